/*
 * Fetches goods details through RetrofitHelper.getGoodsDetails, the same request
 * ChoiceWarehouseActivityPresenter makes, and passes the GoodsDetailsBean with its action to the
 * view's getGoodsDetails callback. getInstance returns the one instance held by Inner, so it is
 * shared across callers. Delivery is skipped while getMvpView() is null, and a failed request
 * becomes an empty GoodsDetailsBean.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IGoodsDetailsActivityContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class GoodsDetailsActivityPresenter extends BasePresenter<IGoodsDetailsActivityContract.IPoetryView> implements IGoodsDetailsActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private GoodsDetailsActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取GoodsDetailsActivityPresenter实例
     */
    public static GoodsDetailsActivityPresenter getInstance() {
        // Returns the holder's instance, created by the JVM once, when Inner is first initialized
        // by this call.
        return Inner.instance;
    }

    /**
     * 获取商品详细
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The subscriber is registered through addDisposable. The final action is captured and
        // returned with the result so the view can match the response.
        addDisposable(mRetrofitHelper
                .getGoodsDetails(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getGoodsDetails(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is discarded. The view must handle a default-constructed
                        // GoodsDetailsBean as the failure case.
                        if (getMvpView() != null)
                            getMvpView().getGoodsDetails(new GoodsDetailsBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final GoodsDetailsActivityPresenter instance = new GoodsDetailsActivityPresenter();
    }

}
