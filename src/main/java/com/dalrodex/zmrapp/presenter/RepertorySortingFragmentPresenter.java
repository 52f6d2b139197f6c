/*
 * Loads a RepertorySortBean through RetrofitHelper.getRepertorySorting and passes it to the
 * attached view's getZmrInfoSuccess, together with the action that triggered it. Unlike the
 * holder-based presenters, getInstance builds a new presenter on every call, so each caller gets
 * its own object and its own presenter state.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IRepertorySortFragmentContract;
import com.dalrodex.zmrapp.entity.RepertorySortBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * MVP请求
 */
public class RepertorySortingFragmentPresenter extends BasePresenter<IRepertorySortFragmentContract.IMessageActivityView> implements IRepertorySortFragmentContract.IMessageActivityPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private RepertorySortingFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static RepertorySortingFragmentPresenter getInstance() {
        // Nothing is cached here: two calls give two distinct presenters, each holding the
        // RetrofitHelper obtained in its constructor.
        return new RepertorySortingFragmentPresenter();
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // action is final so the anonymous subscriber below can capture it and return it with the
        // result.
        Disposable disposable = mRetrofitHelper.getRepertorySorting(app_id, action, m, sig,  param, token)
                .compose(RxUtils.<RepertorySortBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RepertorySortBean>() {
                    @Override
                    public void onNext(RepertorySortBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // An error reaches the view through the success callback as a new
                            // empty RepertorySortBean; the Throwable itself goes no further.
                            getMvpView().getZmrInfoSuccess(new RepertorySortBean(), action);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }


}
