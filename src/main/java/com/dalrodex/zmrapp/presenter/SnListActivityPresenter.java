/*
 * Fetches an SnListBean through RetrofitHelper.getSnList and delivers it, with the action, to the
 * view's getZmrInfoSuccess. All callers of getInstance share one lazily built presenter. Errors
 * also arrive as a new SnListBean, so the callback alone does not tell a failure apart from an
 * empty response.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ISnActivityContract;
import com.dalrodex.zmrapp.entity.SnListBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @func MVP请求
 */
public class SnListActivityPresenter extends BasePresenter<ISnActivityContract.IPoetryView> implements ISnActivityContract.IPoetryPresenter{

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private SnListActivityPresenter() {
        // The helper is obtained once, when the single instance is constructed.
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /** 静态内部类方式实现单例 */
    private static class Inner {
        /**
         * Holder-class singleton: the JVM initializes it at most once, on the first getInstance
         * call.
         */
        private static final SnListActivityPresenter instance = new SnListActivityPresenter();
    }

    public static SnListActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * The arguments go to getSnList in this order: m, sig, param, token.
     * Swapping same-typed strings would still compile.
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        Disposable disposable = mRetrofitHelper.getSnList(app_id, action, m, sig,  param, token)
                .compose(RxUtils.<SnListBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<SnListBean>() {
                    @Override
                    public void onNext(SnListBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // The new SnListBean stands for the failed request, and the same
                            // action string goes back so the view can match it.
                            getMvpView().getZmrInfoSuccess(new SnListBean(), action);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        // Keeps the subscription handle with BasePresenter instead of discarding it.
        addDisposable(disposable);
    }


}
