/*
 * Sends the caller-built request through LoginModel.getZmrInfo and passes the RespBean with its
 * action to the view's getZmrInfoSuccess callback. getInstance returns one shared instance created
 * lazily by the Inner holder. The view is called only while getMvpView() is non-null, and a failed
 * request arrives as an empty RespBean through that same callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ILoginActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.LoginModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class LoginActivityPresenter extends BasePresenter<ILoginActivityContract.IPoetryView> implements ILoginActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    /**
     * Set once from LoginModel.getInstance() in the private constructor and used for every
     * request.
     */
    private LoginModel mPoetryModel;

    private LoginActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }

    /**
     * 获取LoginActivityPresenter实例
     */
    public static LoginActivityPresenter getInstance() {
        // The JVM creates Inner.instance once, when Inner is first initialized by this call.
        return Inner.instance;
    }

    /**
     * 获取登录数据
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The subscriber is handed to addDisposable. The final action is captured and echoed back
        // unchanged.
        addDisposable(mPoetryModel
                .getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No Throwable reaches the view. It gets a default-constructed RespBean
                        // with the same action and must treat it as the failure.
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
