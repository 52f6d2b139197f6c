/*
 * Holds the attached view and collects the Disposable of each request, so that detachView drops
 * the view and stops pending requests in one step. Subclasses register subscriptions through
 * addDisposable and reach the view through getMvpView.
 */
package com.dalrodex.zmrapp.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有View，统一管理网络请求的订阅
 */
public abstract class BasePresenter<V extends BaseView> {

    private V mMvpView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * 绑定View
     */
    public void attachView(V view) {
        this.mMvpView = view;
    }

    /**
     * 解绑View，同时取消所有未完成的请求
     */
    public void detachView() {
        this.mMvpView = null;
        if (mCompositeDisposable != null) {
            // clear disposes the held subscriptions but keeps the container usable, so the
            // presenter can be attached again and add more.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 已解绑时返回null
     */
    public V getMvpView() {
        return mMvpView;
    }

    /**
     * 保存订阅，detachView时统一取消
     */
    protected void addDisposable(Disposable disposable) {
        // A disposed container would dispose anything added to it at once, so a fresh one is made
        // first.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 发起通用请求（index.php的六个表单字段），结果由各Presenter回调给View
     */
    public abstract void getZmrInfo(String app_id, String action, String m, String sig, String param, String token);
}
