/*
 * Sends generic requests and image uploads through RetrofitHelper and returns the raw response
 * body as a String to the view's getCommonInfo callback, tagged with the request's action. Both
 * methods follow the same path: build the request, apply the RxUtils transformer, register the
 * subscriber with addDisposable, then deliver. An empty or null body and a failed request are both
 * replaced by the JSON form of a new BaseBean, so every delivery the view receives is a string to
 * parse. Nothing reaches the view while getMvpView() returns null.
 */
package com.dalrodex.zmrapp.presenter;

import android.text.TextUtils;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.MultipartBody;

public class CommonPresenter extends BasePresenter<ICommonContract.IPoetryView> implements ICommonContract.IPoetryPresenter {
    private static final String TAG = "CommonPresenter";
    private RetrofitHelper mRetrofitHelper;

    private CommonPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取CommonPresenter实例
     */
    public static CommonPresenter getInstance() {
        // Each call builds a separate presenter. Callers that want the same one must keep the
        // returned reference.
        return new CommonPresenter();
    }

    private static class Inner {
        private static final CommonPresenter instance = new CommonPresenter();
    }

    /**
     * 获取通用数据
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // action is final so the anonymous subscriber can capture it and hand it back, letting one
        // view tell its different requests apart.
        addDisposable(mRetrofitHelper
                .getCommonInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String response) {
                        if (getMvpView() != null) {
                            // TextUtils.isEmpty treats both null and "" as empty, so either case
                            // falls through to the serialized default BaseBean.
                            if (!TextUtils.isEmpty(response))
                                getMvpView().getCommonInfo(response, action);
                            else
                                getMvpView().getCommonInfo(GsonUtils.toJson(new BaseBean()), action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is dropped. The view sees the same default JSON as for an
                        // empty body, so the payload alone does not separate the two cases.
                        if (getMvpView() != null)
                            getMvpView().getCommonInfo(GsonUtils.toJson(new BaseBean()), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 获取上传图片数据
     */
    @Override
    public void getZmrUploadPic(String app_id, final String action, String m, String sig, String param, String token, MultipartBody.Part file) {
        // Uses the same delivery as getZmrInfo, but the request also carries the multipart file
        // part. The upload response goes to getCommonInfo as well, told apart only by action.
        addDisposable(mRetrofitHelper
                .getZmrUploadPic(app_id, action, m, sig, param, token, file)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String response) {
                        if (getMvpView() != null) {
                            // A non-empty body is passed through as received. It is not parsed
                            // here; the view does that.
                            if (!TextUtils.isEmpty(response))
                                getMvpView().getCommonInfo(response, action);
                            else
                                getMvpView().getCommonInfo(GsonUtils.toJson(new BaseBean()), action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null)
                            getMvpView().getCommonInfo(GsonUtils.toJson(new BaseBean()), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
