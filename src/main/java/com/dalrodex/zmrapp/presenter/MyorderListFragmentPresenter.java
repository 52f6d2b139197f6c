/*
 * Serves the order list fragment with two RetrofitHelper requests. getZmrInfo loads a
 * MyOrderListBean through getMyOrderList and reports it to getZmrInfoSuccess. getCheckorder loads
 * a GoodsDetailsBean through getGoodsDetails and reports it to getGoodsDetails. Each stream passes
 * through RxUtils' transformer and is registered with BasePresenter through addDisposable, so both
 * can run at once with no ordering between them. Every reply carries the caller's action, and a
 * failure arrives as a newly constructed bean of the expected type rather than as an error.
 * getInstance builds a new presenter on each call.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMyorderListFragmentContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyorderListFragmentPresenter extends BasePresenter<IMyorderListFragmentContract.IMessageActivityView> implements IMyorderListFragmentContract.IPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MyorderListFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * Each caller gets its own presenter object; nothing here keeps or reuses a previous instance.
     */
    public static MyorderListFragmentPresenter getInstance() {
        return new MyorderListFragmentPresenter();
    }

    /**
     * param fills the fifth slot of getMyOrderList. action is handed back with the result.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig, String  param, String token) {
        addDisposable(mRetrofitHelper.getMyOrderList(app_id, action, m, sig,  param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean response) {
                        // An emission is delivered only when it is non-null and a view is
                        // attached; otherwise it is dropped.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure calls the same success method with an empty MyOrderListBean
                        // and drops the Throwable, so the view cannot see why the call failed.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new MyOrderListBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches goods details for one order through getGoodsDetails. param and token take
     * the last two slots, and the result goes to getGoodsDetails on the view.
     */
    @Override
    public void getCheckorder(String app_id, String action, String m, String sig, String param, String token) {
        // This request is independent of getZmrInfo. The two subscriptions are separate, so a
        // details reply may arrive before or after the list reply.
        addDisposable(mRetrofitHelper.getGoodsDetails(app_id, action, m, sig,  param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean response) {
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getGoodsDetails(response, action);
                            }
                        }
                    }

                    // On failure the view receives an empty GoodsDetailsBean with the same action.
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getGoodsDetails(new GoodsDetailsBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
