/*
 * Sends a ZmrInfo request through the PoetryModel singleton and delivers the RespBean reply, with
 * the caller's action, to the attached view. The call is composed with RxUtils.rxSchedulerHelper,
 * subscribed with a DisposableSubscriber and kept through addDisposable. The view is looked up
 * with getMvpView only when a result or an error arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IBankListActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.PoetryModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class BankListActivityPresenter extends BasePresenter<IBankListActivityContract.IPoetryView>
        implements IBankListActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private PoetryModel mPoetryModel;

    private BankListActivityPresenter() {
        mPoetryModel = PoetryModel.getInstance();
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the constructor and
     * its PoetryModel lookup run a single time.
     */
    private static class Inner {
        private static final BankListActivityPresenter instance = new BankListActivityPresenter();
    }

    public static BankListActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action is returned unchanged with the reply, so the view can tell which request it
        // answers.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // A null reply or a detached view means the result is silently dropped.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is discarded, and the view gets a new RespBean through the
                        // success callback instead.
                        if(getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
