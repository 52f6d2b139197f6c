/*
 * Loads real-name authentication details as a RespBean through UploadModel.getZmrInfo. It reports
 * the result to the attached view's getZmrInfoSuccess together with the caller's action. The
 * stream passes through RxUtils' transformer, and its subscription is registered with
 * BasePresenter through addDisposable. On error the view gets a newly constructed RespBean in
 * place of the Throwable. The Inner holder supplies one shared presenter.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IRealnameDetailsActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.UploadModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class RealnameAuthDetailsActivityPresenter extends BasePresenter<IRealnameDetailsActivityContract.IPoetryView> implements IRealnameDetailsActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private UploadModel mPoetryModel;

    /**
     * The object returned by UploadModel.getInstance is fetched once here and reused for every
     * request.
     */
    private RealnameAuthDetailsActivityPresenter() {
        mPoetryModel = UploadModel.getInstance();
    }

    public static RealnameAuthDetailsActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * The six arguments go to UploadModel.getZmrInfo unchanged. action is returned with the result.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                String param, String token) {

        addDisposable(mPoetryModel.getZmrInfo(app_id, action, m, sig,
                param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        // Forwarded only when the response is non-null and a view is attached;
                        // otherwise it is dropped.
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With no attached view, the failure is dropped without any report.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private static class Inner{
        private static final RealnameAuthDetailsActivityPresenter instance = new RealnameAuthDetailsActivityPresenter();
    }
}
