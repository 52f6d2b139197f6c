/*
 * Sends the caller-built request through RetrofitHelper.getZmrInfo and delivers the RespBean with
 * its action to the view's getZmrInfoSuccess callback. getInstance returns a single instance
 * created lazily by the Inner holder and shared by all callers. The view is called only while
 * getMvpView() is non-null, and a failure arrives as an empty RespBean through the same callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMainActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MainActivityPresenter extends BasePresenter<IMainActivityContract.IPoetryView> implements IMainActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MainActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取MainActivityPresenter实例
     */
    public static MainActivityPresenter getInstance() {
        // Returns the holder's instance, which the JVM creates once, when Inner is first
        // initialized by this call.
        return Inner.instance;
    }

    /**
     * 获取数据
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The subscriber is registered with addDisposable. The final action is captured and echoed
        // back so the view can match each response.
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
                        // The error is discarded. A fresh RespBean with the same action signals
                        // the failure to the view.
                        if (getMvpView() != null)
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final MainActivityPresenter instance = new MainActivityPresenter();
    }
}
