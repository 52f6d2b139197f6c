/*
 * Sends the shared ZmrInfo request through the UploadModel singleton in two forms, one with only
 * string fields and one that also carries a multipart file part, and hands each reply to the
 * attached view. Both methods take the same path: the model call is composed with
 * RxUtils.rxSchedulerHelper, subscribed with an anonymous DisposableSubscriber, and the
 * subscription is handed to addDisposable from BasePresenter. The view is looked up through
 * getMvpView only when a result arrives, so it goes to whichever view is attached at that moment.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IActivityUploadContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.UploadModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

/**
 * One instance serves every caller, so screens that use this presenter share it and its attached
 * view.
 */
public class ActivityUploadPresenter extends BasePresenter<IActivityUploadContract.IPoetryView>
        implements IActivityUploadContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private UploadModel mPoetryModel;

    private ActivityUploadPresenter() {
        mPoetryModel = UploadModel.getInstance();
    }

    /**
     * The JVM initializes this holder class once, thread-safely, on the first getInstance call, so
     * the private constructor runs a single time.
     */
    private static class Inner {
        private static final ActivityUploadPresenter instance = new ActivityUploadPresenter();
    }

    public static ActivityUploadPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action string goes back to the view unchanged with the reply, so one view callback
        // can serve several kinds of request.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // If the reply is null or no view is attached, the result is dropped and
                        // nothing else reports it.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    // The Throwable is discarded, and the view gets a freshly built RespBean
                    // through the success callback, so it cannot tell a failure apart from a reply
                    // whose fields were left unset.
                    @Override
                    public void onError(Throwable t) {
                        if(getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    // Completion does nothing, so the view hears only from onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void getZmrInfo2(final String app_id, final String action, String m, String sig, String param, String token, MultipartBody.Part file) {
        // The file part is passed to the model together with the string fields, and the reply is
        // handled exactly as in getZmrInfo.
        addDisposable(mPoetryModel.getZmrInfo2(app_id, action, m, sig, param, token,file)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    // As in getZmrInfo, a failed upload reaches the success callback as an empty RespBean.
                    @Override
                    public void onError(Throwable t) {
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
