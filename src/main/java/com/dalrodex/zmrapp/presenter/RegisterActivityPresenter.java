/*
 * Sends the registration screen's request through LoginModel.getZmrInfo and reports the RespBean
 * to the attached view's getZmrInfoSuccess, along with the caller's action. RxUtils' transformer
 * shapes the stream, and addDisposable registers the subscriber with BasePresenter. A failed
 * request still calls getZmrInfoSuccess, with a newly constructed RespBean and no Throwable. The
 * Inner holder creates one presenter lazily and shares it.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IRegisterActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.LoginModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RegisterActivityPresenter extends BasePresenter<IRegisterActivityContract.IPoetryView> implements IRegisterActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private LoginModel mPoetryModel;

    /**
     * Private. The LoginModel instance is taken once here and reused for each request.
     */
    private RegisterActivityPresenter() {
        mPoetryModel = LoginModel.getInstance();
    }

    public static RegisterActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Passes all six arguments to LoginModel.getZmrInfo in order. action is echoed to the view.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                String param, String token) {
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        // A reply is forwarded only when it is non-null and a view is attached.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view can tell a failure from a reply only by inspecting the empty
                        // bean it receives.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The JVM initializes this holder on first use, so exactly one presenter is created.
     */
    private static class Inner{
        private static final RegisterActivityPresenter instance = new RegisterActivityPresenter();
    }

}
