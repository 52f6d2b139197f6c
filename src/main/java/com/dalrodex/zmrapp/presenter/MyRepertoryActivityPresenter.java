/*
 * Fetches the repertory list as a MyRepertoryListBean through RetrofitHelper.getMyRepertoryList
 * and reports it to the attached view through getZmrInfoSuccess with the caller's action. The
 * stream passes through RxUtils' transformer, and its subscriber is registered with addDisposable.
 * On error the view gets a newly constructed MyRepertoryListBean, so while a view is attached it
 * hears back on both success and failure.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMyRepertoryActivityContract;
import com.dalrodex.zmrapp.entity.MyRepertoryListBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyRepertoryActivityPresenter extends BasePresenter<IMyRepertoryActivityContract.IPoetryView> implements IMyRepertoryActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MyRepertoryActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * Nothing is cached: every call constructs a new presenter, and each one holds the instance
     * returned by RetrofitHelper.getInstance.
     */
    public static MyRepertoryActivityPresenter getInstance() {
        return new MyRepertoryActivityPresenter();
    }

    /**
     * Calls getMyRepertoryList with the six arguments in order. action is returned alongside the
     * result.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                String param, String token) {
        addDisposable(mRetrofitHelper.getMyRepertoryList(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MyRepertoryListBean>() {
                    @Override
                    public void onNext(MyRepertoryListBean response) {
                        // A reply is forwarded only when it is non-null and a view is attached.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is not forwarded, so only the action tells the view which
                        // request this empty bean answers.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new MyRepertoryListBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
