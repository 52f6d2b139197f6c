/*
 * Handles the real-name authentication upload screen's two calls to UploadModel. getZmrInfo sends
 * six text fields, and getZmrInfo2 sends the same fields plus one OkHttp multipart file part. Both
 * streams pass through RxUtils' transformer and are registered with BasePresenter through
 * addDisposable. Every result, success or failure, goes to the one view method getZmrInfoSuccess
 * with the caller's action, and a failure arrives as a newly constructed RespBean with the
 * Throwable discarded. The Inner holder keeps a single presenter.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IRealnameActivityUploadContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.UploadModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

public class RealnameAuthActivityUploadPresenter extends BasePresenter<IRealnameActivityUploadContract.IPoetryView> implements IRealnameActivityUploadContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private UploadModel mPoetryModel;

    /**
     * Private, so callers must go through getInstance. The model from UploadModel.getInstance is
     * fetched once here and serves both requests.
     */
    private RealnameAuthActivityUploadPresenter() {
        mPoetryModel = UploadModel.getInstance();
    }

    public static RealnameAuthActivityUploadPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Sends the six fields to UploadModel.getZmrInfo in order. action is echoed back with the
     * result.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                String param, String token) {
        addDisposable(mPoetryModel.getZmrInfo( app_id, action, m, sig,
                param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        // Combined check: the reply is forwarded only when it is non-null and a
                        // view is attached, so a detached view simply misses it.
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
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
     * Sends the six fields plus one multipart file part. A success uses the same getZmrInfoSuccess
     * callback as getZmrInfo, so the view tells the two apart by action.
     */
    @Override
    public void getZmrInfo2(String app_id, String action, String m, String sig,
                             String param, String token, MultipartBody.Part file) {
        // file is handed to the model as it is; this method neither reads nor checks it.
        addDisposable(mPoetryModel.getZmrInfo2(app_id, action, m, sig,
                param, token, file)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An upload failure is indistinguishable by callback from a failure of the
                        // plain getZmrInfo request, except through action.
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
     * Initialized on the first getInstance call, which creates the presenter once; all later calls
     * share that object.
     */
    private static class Inner{
        private static final RealnameAuthActivityUploadPresenter instance = new RealnameAuthActivityUploadPresenter();
    }
}
