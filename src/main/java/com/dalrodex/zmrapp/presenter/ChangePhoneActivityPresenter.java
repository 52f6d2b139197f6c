/*
 * Sends a ZmrInfo request through the LoginModel singleton and hands the RespBean reply, with the
 * caller's action, to the attached view. The call is composed with RxUtils.rxSchedulerHelper,
 * subscribed with a DisposableSubscriber and registered through addDisposable. The view is fetched
 * with getMvpView only when a result arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IChangePhoneActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.LoginModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ChangePhoneActivityPresenter extends BasePresenter<IChangePhoneActivityContract.IPoetryView>
        implements IChangePhoneActivityContract.IPoetryPresenter {

    private LoginModel mPoetryModel;

    private ChangePhoneActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }

    /**
     * Holder-class initialization happens once, on the first getInstance call, so every caller
     * gets the same presenter.
     */
    private static class Inner {
        private static final ChangePhoneActivityPresenter instance = new ChangePhoneActivityPresenter();
    }

    public static ChangePhoneActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action string comes back to the view unchanged, so the view can tell which request a
        // reply belongs to.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // A null reply or a missing view ends the call without any report.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is discarded, and the view receives a new RespBean through the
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
