package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMyorderListFragmentContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Presenter for the order list. It serves two requests, the order list and an order's goods
 * details.
 */
public class MyorderListFragmentPresenter extends BasePresenter<IMyorderListFragmentContract.IMessageActivityView> implements IMyorderListFragmentContract.IPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MyorderListFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * Each call creates a fresh presenter, so callers never share a view or subscriptions.
     */
    public static MyorderListFragmentPresenter getInstance() {
        return new MyorderListFragmentPresenter();
    }

    /**
     * zmrOrderStatus fills the fifth slot of getMyOrderList. flag is handed back with the result.
     */
    public void getZmrInfo(String zmrPc, String flag, String phoneIP, String id, String  zmrOrderStatus, String zmrUserKey) {
        addDisposable(mRetrofitHelper.getMyOrderList(zmrPc, flag, phoneIP, id,  zmrOrderStatus, zmrUserKey)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean s) {
                        // Null results are dropped, and the view is only called while attached.
                        if (s != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(s, flag);
                            }
                        }
                    }

                    // Errors become an empty MyOrderListBean, so the list view always gets a
                    // callback.
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new MyOrderListBean(), flag);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches goods details for one order through getGoodsDetails. zmrOrderId and zmrOrderKey take
     * the last two slots, and the result goes to getGoodsDetails on the view.
     */
    @Override
    public void getCheckorder(String zmrPc, String flag, String phoneIP, String id, String zmrOrderId, String zmrOrderKey) {
        addDisposable(mRetrofitHelper.getGoodsDetails(zmrPc, flag, phoneIP, id,  zmrOrderId, zmrOrderKey)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean s) {
                        if (s != null) {
                            if (getMvpView() != null) {
                                getMvpView().getGoodsDetails(s, flag);
                            }
                        }
                    }

                    // On failure the view receives an empty GoodsDetailsBean with the same flag.
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getGoodsDetails(new GoodsDetailsBean(), flag);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
