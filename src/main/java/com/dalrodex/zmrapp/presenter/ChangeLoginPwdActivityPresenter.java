/*
 * Sends a ZmrInfo request through the LoginModel singleton and passes the RespBean reply, together
 * with the caller's action, to the attached view. The call is composed with
 * RxUtils.rxSchedulerHelper, subscribed with a DisposableSubscriber and registered through
 * addDisposable. The view is fetched with getMvpView only when a result or an error arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IChangeLoginPwdActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.LoginModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ChangeLoginPwdActivityPresenter extends BasePresenter<IChangeLoginPwdActivityContract.IPoetryView>
        implements IChangeLoginPwdActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private LoginModel mPoetryModel;

    private ChangeLoginPwdActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }

    /**
     * This lazy holder is initialized once, on the first getInstance call, so every caller shares
     * one presenter and one LoginModel reference.
     */
    private static class Inner {
        private static final ChangeLoginPwdActivityPresenter instance = new ChangeLoginPwdActivityPresenter();
    }

    public static ChangeLoginPwdActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action string comes back unchanged, so one view callback can handle several kinds of
        // request.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // If the reply is null or no view is attached, the result is lost with no
                        // report.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is swallowed, and a new RespBean is sent through the success
                        // callback in place of a reply.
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
