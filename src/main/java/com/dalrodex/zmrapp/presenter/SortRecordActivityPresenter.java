/*
 * Requests a SortRecordBean through RetrofitHelper.getSortRecordInfo and gives it, with the
 * action, to the view's getEquipmentInfo rather than getZmrInfoSuccess. Every getInstance call
 * builds a new presenter, so callers do not share one object. A failure also calls
 * getEquipmentInfo, with a new empty SortRecordBean.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ISortRecordActivityContract;
import com.dalrodex.zmrapp.entity.SortRecordBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * MVP请求
 */
public class SortRecordActivityPresenter extends BasePresenter<ISortRecordActivityContract.IPoetryView> implements ISortRecordActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private SortRecordActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    private static class Inner {
        private static final SortRecordActivityPresenter instance = new SortRecordActivityPresenter();
    }

    public static SortRecordActivityPresenter getInstance() {
        // Each call runs the private constructor again and fetches the RetrofitHelper anew.
        return new SortRecordActivityPresenter();
    }

    /**
     * The parameter order must match getSortRecordInfo.
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        Disposable disposable = mRetrofitHelper.getSortRecordInfo(app_id, action, m, sig,  param, token)
                .compose(RxUtils.<SortRecordBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<SortRecordBean>() {
                    @Override
                    public void onNext(SortRecordBean response) {
                        // Delivery needs both a response and a view; otherwise nothing reaches the
                        // view.
                        if (response != null && getMvpView() != null) {
                            getMvpView().getEquipmentInfo(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // The error itself is not forwarded; only the empty bean and the
                            // original action are.
                            getMvpView().getEquipmentInfo(new SortRecordBean(), action);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        // subscribeWith yielded this subscriber as a Disposable, which is kept with the base
        // presenter.
        addDisposable(disposable);
    }


}
