/*
 * Sends the shared ZmrInfo request through the UploadModel singleton, either as string fields
 * alone or with an added multipart file part, and reports each reply to the attached view. Each
 * method composes the model call with RxUtils.rxSchedulerHelper, subscribes with an anonymous
 * DisposableSubscriber and hands the subscription to addDisposable from BasePresenter. Both
 * methods report through the same view callback with the caller's action. The view is read through
 * getMvpView at delivery time, so a reply goes to whatever view is attached then.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IAuthBookActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.UploadModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

/**
 * Because the instance is a process-wide singleton, the view it reports to depends on what is
 * attached when each reply lands.
 */
public class AuthBookActivityPresenter extends BasePresenter<IAuthBookActivityContract.IPoetryView>
        implements IAuthBookActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private UploadModel mPoetryModel;

    private AuthBookActivityPresenter() {
        mPoetryModel = UploadModel.getInstance();
    }

    /**
     * Holder-class initialization runs once, on the first getInstance call, and the JVM makes it
     * thread-safe.
     */
    private static class Inner {
        private static final AuthBookActivityPresenter instance = new AuthBookActivityPresenter();
    }

    public static AuthBookActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action travels back with the reply, so the view can tell this string-only request
        // apart from other requests.
        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // A null reply or an absent view ends the call here with no notice.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is dropped, and a new RespBean stands in for the reply, so
                        // a failure shows up on the success callback.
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
        // The multipart file part is passed to the model as well; apart from the model call, the
        // handling matches getZmrInfo.
        addDisposable(mPoetryModel.getZmrInfo2(app_id, action, m, sig, param, token,file)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // Results that are null, or that arrive with no view attached, are
                        // discarded.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    // A failed upload calls getZmrInfoSuccess with a new empty RespBean.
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
