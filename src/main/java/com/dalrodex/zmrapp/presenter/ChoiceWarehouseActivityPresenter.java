/*
 * Fetches goods details through RetrofitHelper.getGoodsDetails and delivers the GoodsDetailsBean,
 * with the request's action, to the view's getGoodsDetails callback. getInstance hands out a
 * single process-wide instance, so any view or subscription state held in it is shared by every
 * caller. Results and failures are forwarded only while getMvpView() is non-null, and a failure
 * becomes an empty GoodsDetailsBean.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IChoiceWarehouseActivityContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ChoiceWarehouseActivityPresenter extends BasePresenter<IChoiceWarehouseActivityContract.IPoetryView> implements IChoiceWarehouseActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private ChoiceWarehouseActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取ChoiceWarehouseActivityPresenter实例
     */
    public static ChoiceWarehouseActivityPresenter getInstance() {
        // Returns the one instance held by Inner. The JVM creates it when Inner is first
        // initialized, which happens on the first call here.
        return Inner.instance;
    }

    /**
     * 获取商品详细
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The subscriber returned by subscribeWith is registered through addDisposable. action is
        // final so the anonymous subscriber can capture it and pass it back unchanged.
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
                        // Reports the failure as a default-constructed GoodsDetailsBean with the
                        // same action, dropping the Throwable, so the view must recognise an empty
                        // bean as the error case.
                        if (getMvpView() != null)
                            getMvpView().getGoodsDetails(new GoodsDetailsBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Holder class whose static field is initialized lazily and only once, following the JVM's
     * class-initialization rules.
     */
    private static class Inner {
        private static final ChoiceWarehouseActivityPresenter instance = new ChoiceWarehouseActivityPresenter();
    }

}
