/*
 * Calls RetrofitHelper.getSnSortDetail, the same request SnSortDetailsActivityPresenter makes, and
 * reports the SnSortDetailBean and action to the ISortExpressActivityContract view through
 * getZmrInfoSuccess. getInstance returns one shared presenter that is created lazily. A request
 * error yields a default-constructed bean through the same callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ISortExpressActivityContract;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @func MVP请求
 */
public class SortExpressActivityPresenter extends BasePresenter<ISortExpressActivityContract.IPoetryView> implements ISortExpressActivityContract.IPoetryPresenter{

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private SortExpressActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /** 静态内部类方式实现单例 */
    private static class Inner {
        /**
         * The holder's field is initialized once, on first access, under the JVM's
         * class-initialization lock.
         */
        private static final SortExpressActivityPresenter instance = new SortExpressActivityPresenter();
    }

    public static SortExpressActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // compose applies RxUtils.rxSchedulerHelper to the flow before the subscriber is attached,
        // and action is final so the subscriber can capture it.
        Disposable disposable = mRetrofitHelper.getSnSortDetail(app_id, action, m, sig,  param, token)
                .compose(RxUtils.<SnSortDetailBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<SnSortDetailBean>() {
                    @Override
                    public void onNext(SnSortDetailBean response) {
                        if (response != null && getMvpView() != null) {
                            // Delivered only while a view is attached; otherwise the response is
                            // dropped.
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new SnSortDetailBean(), action);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        // The returned Disposable is registered with the base presenter.
        addDisposable(disposable);
    }


}
