/*
 * Fetches a RespBean through RetrofitHelper.getZmrInfo for a message fragment and hands it to the
 * attached view. The stream passes through RxUtils' shared transformer, and its subscription is
 * registered with BasePresenter through addDisposable. Success and failure both reach the view's
 * getZmrInfoSuccess with the caller's action. A failure carries a newly constructed RespBean in
 * place of the Throwable.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMessageFragmentContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MessageFragmentPresenter extends BasePresenter<IMessageFragmentContract.IMessageActivityView> implements IMessageFragmentContract.IMessageActivityPresenter {
    private RetrofitHelper mRetrofitHelper;

    private MessageFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * Builds a fresh presenter on every call, so two callers never share one presenter object.
     */
    public static MessageFragmentPresenter getInstance() {
        return new MessageFragmentPresenter();
    }

    /**
     * Forwards all six arguments to RetrofitHelper.getZmrInfo in order. action is returned with the
     * result.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                           String param, String token) {
        addDisposable(mRetrofitHelper.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        // Delivery needs both a response and an attached view; otherwise the
                        // emission is dropped and the view hears nothing.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // The Throwable is not passed on, so the empty bean and the echoed
                            // action are all the view learns about the failure.
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
    private static class Inner{
        private static final MessageFragmentPresenter instance = new MessageFragmentPresenter();
    }
}
