/*
 * Runs PoetryModel.getZmrInfo and passes the RespBean and action to the view's getZmrInfoSuccess.
 * The request and its handling match ServiceCenterActivityPresenter and differ only in being typed
 * against IServiceListActivityContract. getInstance returns a single lazily created instance.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IServiceListActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.PoetryModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @func MVP请求
 */
public class ServiceListActivityPresenter extends BasePresenter<IServiceListActivityContract.IPoetryView> implements IServiceListActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private PoetryModel mPoetryModel;

    private ServiceListActivityPresenter() {
        mPoetryModel = PoetryModel.getInstance();
    }

    /**
     * 静态内部类方式实现单例
     */
    private static class Inner {
        /**
         * Built on the first getInstance call, when the JVM initializes Inner; class
         * initialization guarantees one instance across threads.
         */
        private static final ServiceListActivityPresenter instance = new ServiceListActivityPresenter();
    }

    public static ServiceListActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The stream passes through RxUtils.rxSchedulerHelper before subscribing, and the
        // subscriber is the returned Disposable.
        Disposable disposable = mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // A failed call is reported as a success with a fresh RespBean, and
                            // the error object is discarded.
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }


}
