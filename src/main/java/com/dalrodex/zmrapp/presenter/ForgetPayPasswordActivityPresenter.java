/*
 * Sends the caller-built request through RetrofitHelper.getZmrInfo and delivers the RespBean to
 * the view's getZmrInfoSuccess callback together with the request's action. A single instance,
 * created lazily by the Inner holder, is returned from getInstance and shared by all callers. Both
 * success and failure reach the view only while getMvpView() is non-null. A failure is reported as
 * an empty RespBean through the success callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IForgetPayPasswordActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ForgetPayPasswordActivityPresenter extends BasePresenter<IForgetPayPasswordActivityContract.IPoetryView> implements IForgetPayPasswordActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private ForgetPayPasswordActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取ForgetPayPasswordActivityPresenter实例
     */
    public static ForgetPayPasswordActivityPresenter getInstance() {
        // Inner.instance is initialized by the JVM once, when Inner is first touched by this call.
        return Inner.instance;
    }

    /**
     * 获取忘记支付密码数据
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // subscribeWith returns the subscriber, which is registered with addDisposable. action is
        // final so it can be captured and echoed back.
        addDisposable(mRetrofitHelper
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
                        // The error is not forwarded. A fresh RespBean with the same action tells
                        // the view the request failed.
                        if (getMvpView() != null)
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final ForgetPayPasswordActivityPresenter instance = new ForgetPayPasswordActivityPresenter();
    }

}
