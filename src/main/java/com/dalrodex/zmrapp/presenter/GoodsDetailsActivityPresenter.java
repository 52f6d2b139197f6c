package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IGoodsDetailsActivityContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Same request and callbacks as ChoiceWarehouseActivityPresenter: goods details go to
 * getGoodsDetails, tagged with the action.
 */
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
        // Lazily created, thread-safe singleton that all callers share.
        return Inner.instance;
    }

    /**
     * 获取商品详细
     */
    @Override
    public void getZmrInfo(String token, final String action, String userId, String sign, String application, String timestamp) {
        addDisposable(mRetrofitHelper
                .getGoodsDetails(token, action, userId, sign, application, timestamp)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean variousTrickListBean) {
                        // Null results and detached views are skipped silently.
                        if (variousTrickListBean != null && getMvpView() != null) {
                            getMvpView().getGoodsDetails(variousTrickListBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error yields a default-constructed GoodsDetailsBean, so its content
                        // is the only failure signal.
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
