/*
 * Sends the shared ZmrInfo request through the UploadModel singleton in two forms, plain string
 * fields or string fields plus a multipart file part, and hands each reply to the attached view.
 * Both methods compose the model call with RxUtils.rxSchedulerHelper, subscribe with an anonymous
 * DisposableSubscriber and give the subscription to addDisposable from BasePresenter. Both report
 * through the view's getZmrInfoSuccess with the caller's action. The view is looked up with
 * getMvpView when a result arrives, not when the request is made, so a reply reaches whatever view
 * is attached at that time.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IChangeDebitCardActivityUploadContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.UploadModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

/**
 * A single shared instance serves every caller, so overlapping requests report to the same
 * attached view.
 */
public class ChangeDebitCardActivityUploadPresenter extends BasePresenter<IChangeDebitCardActivityUploadContract.IPoetryView>
        implements IChangeDebitCardActivityUploadContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private UploadModel mPoetryModel;

    private ChangeDebitCardActivityUploadPresenter() {
        mPoetryModel = UploadModel.getInstance();
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the
     * UploadModel lookup in the constructor runs a single time.
     */
    private static class Inner {
        private static final ChangeDebitCardActivityUploadPresenter instance = new ChangeDebitCardActivityUploadPresenter();
    }

    public static ChangeDebitCardActivityUploadPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action is echoed back with the reply, so the view can match it to the request that
        // produced it.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // A result is dropped when it is null or when no view is attached.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is ignored, and the view gets a new RespBean through the
                        // success callback, so it sees the same call for an error as for a reply.
                        if(getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void getZmrInfo2(final String app_id, final String action, String m, String sig, String param, String token, MultipartBody.Part file) {
        // The file part goes to the model alongside the string fields; the reply handling below
        // mirrors getZmrInfo.
        addDisposable(mPoetryModel.getZmrInfo2(app_id, action, m, sig, param, token,file)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // Null replies and replies that arrive with no view attached are
                        // discarded.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    // A failed upload reaches the view as an empty RespBean.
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
