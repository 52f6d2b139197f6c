package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ILoginActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.LoginModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Sends login requests through LoginModel; replies and failures both come back via
 * getZmrInfoSuccess with the action.
 */
public class LoginActivityPresenter extends BasePresenter<ILoginActivityContract.IPoetryView> implements ILoginActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private LoginModel mPoetryModel;

    private LoginActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }

    /**
     * 获取LoginActivityPresenter实例
     */
    public static LoginActivityPresenter getInstance() {
        // One instance serves all callers, created on the first call by loading Inner.
        return Inner.instance;
    }

    /**
     * 获取登录数据
     */
    @Override
    public void getZmrInfo(String token, final String action, String userId, String sign, String application, String timestamp) {
        addDisposable(mPoetryModel
                .getZmrInfo(token, action, userId, sign, application, timestamp)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean variousTrickListBean) {
                        // Does nothing when the view is gone or the result is null.
                        if (variousTrickListBean != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(variousTrickListBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed login reaches the view as a default-constructed RespBean, not
                        // as an error.
                        if (getMvpView() != null)
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final LoginActivityPresenter instance = new LoginActivityPresenter();
    }

}
