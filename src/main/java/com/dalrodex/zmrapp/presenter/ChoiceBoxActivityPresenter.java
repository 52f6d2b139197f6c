package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IChoiceBoxActivityContract;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Results and failures both reach the view through getZmrInfoSuccess, tagged with the requested
 * action.
 */
public class ChoiceBoxActivityPresenter extends BasePresenter<IChoiceBoxActivityContract.IPoetryView> implements IChoiceBoxActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private ChoiceBoxActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * 获取ChoiceBoxActivityPresenter实例
     */
    public static ChoiceBoxActivityPresenter getInstance() {
        // Builds a new presenter on every call, so callers share no attached view or
        // subscriptions.
        return new ChoiceBoxActivityPresenter();
    }

    /**
     * 获取选择列表数据
     */
    @Override
    public void getZmrInfo(String token, final String action, String userId, String sign, String application, String timestamp) {
        addDisposable(mPoetryModel
                .getChoiceBoxList(token, action, userId, sign, application, timestamp)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<ChoiceSnBean>() {
                    @Override
                    public void onNext(ChoiceSnBean variousTrickListBean) {
                        // The view may detach before the response arrives; a null result gets no
                        // callback.
                        if (variousTrickListBean != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(variousTrickListBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure is reported as a default-constructed ChoiceSnBean, which has
                        // the same type as a success.
                        if (getMvpView() != null)
                            getMvpView().getZmrInfoSuccess(new ChoiceSnBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final ChoiceBoxActivityPresenter instance = new ChoiceBoxActivityPresenter();
    }

}
