/*
 * Runs one remote request for a message screen and reports its outcome to the attached view.
 * getZmrInfo asks MessageActivityModel for a RespBean stream, passes it through RxUtils' shared
 * transformer, and registers the subscriber with BasePresenter through addDisposable. Success and
 * failure both end in the view's getZmrInfoSuccess, tagged with the caller's action. On failure
 * the view gets a newly constructed RespBean and the Throwable is dropped. Only one presenter
 * exists, built lazily by the Inner holder.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMessageActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.MessageActivityModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MessageActivityPresenter extends BasePresenter<IMessageActivityContract.IMessageActivityView> implements IMessageActivityContract.IMessageActivityPresenter {
    private static final String TAG = "PoetryPresenter";
    private MessageActivityModel mPoetryModel;

    /**
     * Private, so the only instance is the one Inner creates. The model is fetched once here and
     * reused for every request.
     */
    private MessageActivityPresenter() {
        mPoetryModel = MessageActivityModel.getInstance();
    }

    public static MessageActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * The six arguments go to the model unchanged and in this order. action is handed back with the
     * result so the view can tell which request answered.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                String param, String token) {
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        // A reply is forwarded only when it is non-null and a view is attached;
                        // otherwise the emission is dropped.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // If the view has been detached by the time the request fails, the failure
                        // goes unreported.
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
     * The JVM initializes this holder on the first getInstance call, so the presenter is created
     * exactly once and every later call returns that same object.
     */
    private static class Inner{
        private static final MessageActivityPresenter instance = new MessageActivityPresenter();
    }
}
