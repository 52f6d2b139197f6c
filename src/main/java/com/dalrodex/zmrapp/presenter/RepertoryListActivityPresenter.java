/*
 * Requests a RepertoryListBean through RetrofitHelper.getRepertoryList and hands it, with the
 * caller's action string, to the attached view's getZmrInfoSuccess. One presenter instance serves
 * every caller, and the holder class creates it lazily. Success and failure reach the view through
 * the same callback; a failure arrives as an empty bean.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IRepertoryActivityContract;
import com.dalrodex.zmrapp.entity.RepertoryListBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @func MVP请求
 */
public class RepertoryListActivityPresenter extends BasePresenter<IRepertoryActivityContract.IPoetryView> implements IRepertoryActivityContract.IPoetryPresenter{

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private RepertoryListActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /** 静态内部类方式实现单例 */
    private static class Inner {
        /**
         * The JVM runs Inner's initializer only on the first read from getInstance, so creation is
         * lazy and class initialization makes it thread-safe.
         */
        private static final RepertoryListActivityPresenter instance = new RepertoryListActivityPresenter();
    }

    public static RepertoryListActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        Disposable disposable = mRetrofitHelper.getRepertoryList(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RepertoryListBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RepertoryListBean>() {
                    @Override
                    public void onNext(RepertoryListBean response) {
                        // With no view attached, getMvpView() is null and the result is dropped.
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RepertoryListBean(), action);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        // subscribeWith returns the subscriber itself, and that subscriber is the Disposable kept
        // by the base presenter.
        addDisposable(disposable);
    }


}
