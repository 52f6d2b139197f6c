/*
 * Sends a ZmrInfo request through the PoetryModel singleton and passes the RespBean reply,
 * together with the caller's action, to the attached view. The call is composed with
 * RxUtils.rxSchedulerHelper, subscribed with a DisposableSubscriber and registered through
 * addDisposable. The view is looked up with getMvpView only when a result or an error arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ICheckPswActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.PoetryModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class CheckPswActivityPresenter extends BasePresenter<ICheckPswActivityContract.IPoetryView>
        implements ICheckPswActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private PoetryModel mPoetryModel;

    private CheckPswActivityPresenter() {
        mPoetryModel = PoetryModel.getInstance();
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the constructor and
     * its PoetryModel lookup run a single time.
     */
    private static class Inner {
        private static final CheckPswActivityPresenter instance = new CheckPswActivityPresenter();
    }

    public static CheckPswActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action goes back with the reply unchanged, so one view callback can handle replies
        // to several actions.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // A reply that is null, or that arrives with no view attached, is silently
                        // dropped.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure reaches the view as a new RespBean on the success path, and
                        // the Throwable is not passed on.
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
