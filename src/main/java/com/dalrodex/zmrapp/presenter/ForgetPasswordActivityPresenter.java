/*
 * Sends the caller-built request through LoginModel.getZmrInfo, not RetrofitHelper, and hands the
 * resulting RespBean to the view's getZmrInfoSuccess callback with the request's action.
 * getInstance returns one shared instance created by the Inner holder. Callbacks reach the view
 * only while getMvpView() is non-null, and a failure is delivered as an empty RespBean through the
 * same success callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IForgetPasswordActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.LoginModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ForgetPasswordActivityPresenter extends BasePresenter<IForgetPasswordActivityContract.IPoetryView> implements IForgetPasswordActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    /**
     * Assigned once from LoginModel.getInstance() in the private constructor and used for every
     * request.
     */
    private LoginModel mPoetryModel;

    private ForgetPasswordActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }

    /**
     * 获取ForgetPasswordActivityPresenter实例
     */
    public static ForgetPasswordActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * 获取忘记密码数据
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The subscriber goes to addDisposable. The final action is captured by the anonymous
        // class and returned unchanged.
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
                        // The Throwable is dropped. The view sees a default-constructed RespBean
                        // and must recognise it as the failure case.
                        if (getMvpView() != null)
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final ForgetPasswordActivityPresenter instance = new ForgetPasswordActivityPresenter();
    }

}
