/*
 * Fetches repertory details as a RepertoryDetailBean through RetrofitHelper.getRepertoryDetail and
 * reports them to the attached view's getZmrInfoSuccess with the caller's action. The stream is
 * composed with RxUtils' transformer and subscribed through addDisposable, which registers it with
 * BasePresenter. A failure also reaches getZmrInfoSuccess, carrying a newly constructed
 * RepertoryDetailBean. The view therefore hears back on both success and failure as long as it is
 * attached. The Inner holder keeps a shared presenter.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IRepertoryDetailActivityContract;
import com.dalrodex.zmrapp.entity.RepertoryDetailBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RepertoryDetailActivityPresenter extends BasePresenter<IRepertoryDetailActivityContract.IPoetryView> implements IRepertoryDetailActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private RepertoryDetailActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static RepertoryDetailActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Calls getRepertoryDetail with the six arguments in this order. action comes back with the
     * result.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                final String param, String token) {
        addDisposable(mRetrofitHelper.getRepertoryDetail(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RepertoryDetailBean>() {
                    @Override
                    public void onNext(RepertoryDetailBean response) {
                        // Forwarded only when the response is non-null and a view is attached;
                        // otherwise it is dropped.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is discarded, so the empty bean and the echoed action are
                        // all the view receives.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RepertoryDetailBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * This holder is initialized on the first getInstance call, and every caller then shares this
     * one presenter.
     */
    private static class Inner{
        private static final RepertoryDetailActivityPresenter instance = new RepertoryDetailActivityPresenter();
    }

}
