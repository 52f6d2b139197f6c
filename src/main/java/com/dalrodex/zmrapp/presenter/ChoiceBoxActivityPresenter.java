/*
 * Requests the choice-box list through RetrofitHelper and hands the parsed ChoiceSnBean to the
 * attached view. getZmrInfo forwards its six parameters unchanged, runs the resulting stream
 * through the shared RxUtils transformer and registers the subscriber with addDisposable. Each
 * callback first checks getMvpView(), so results arriving while no view is returned are dropped. A
 * failed request reaches the view through the same success callback, carrying an empty bean.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IChoiceBoxActivityContract;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ChoiceBoxActivityPresenter extends BasePresenter<IChoiceBoxActivityContract.IPoetryView> implements IChoiceBoxActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private ChoiceBoxActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取ChoiceBoxActivityPresenter实例
     */
    public static ChoiceBoxActivityPresenter getInstance() {
        // Constructs a new presenter on every call, so a caller must keep the returned reference
        // to reach the same presenter again.
        return new ChoiceBoxActivityPresenter();
    }

    /**
     * 获取选择列表数据
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // subscribeWith returns the DisposableSubscriber itself, and that is what addDisposable
        // receives. action is final because the anonymous subscriber captures it and echoes it
        // back, so the view can tell which request answered.
        addDisposable(mRetrofitHelper
                .getChoiceBoxList(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<ChoiceSnBean>() {
                    @Override
                    public void onNext(ChoiceSnBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is not passed on. The view gets a default-constructed
                        // ChoiceSnBean with the same action, so its success handler must cope with
                        // an empty result.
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
