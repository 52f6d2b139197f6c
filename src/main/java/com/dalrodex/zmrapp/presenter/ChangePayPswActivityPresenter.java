/*
 * Sends a ZmrInfo request through the PoetryModel singleton and delivers the RespBean reply, along
 * with the caller's action, to the attached view. The call is composed with
 * RxUtils.rxSchedulerHelper, subscribed with a DisposableSubscriber and kept through
 * addDisposable. The view is looked up with getMvpView only when a result arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IChangePayPswActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.PoetryModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ChangePayPswActivityPresenter extends BasePresenter<IChangePayPswActivityContract.IPoetryView>
        implements IChangePayPswActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private PoetryModel mPoetryModel;

    private ChangePayPswActivityPresenter() {
        mPoetryModel = PoetryModel.getInstance();
    }

    /**
     * The JVM runs this holder's initializer once, on the first getInstance call, which keeps the
     * presenter a thread-safe singleton.
     */
    private static class Inner {
        private static final ChangePayPswActivityPresenter instance = new ChangePayPswActivityPresenter();
    }

    public static ChangePayPswActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action is passed back with the reply, so the view can tell which request it answers.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // A reply reaches the view only if it is non-null and a view is attached.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is dropped, and the view receives a new RespBean through
                        // getZmrInfoSuccess, the same method used for a real reply.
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
