/*
 * Loads goods details through the RetrofitHelper singleton and passes the GoodsDetailsBean reply,
 * with the caller's action, to the view's getGoodsDetails callback. The request is composed with
 * RxUtils.rxSchedulerHelper, subscribed with a DisposableSubscriber and registered through
 * addDisposable. The view is read with getMvpView only when a result arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IBuyMachineActivityContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class BuyMachineActivityPresenter extends BasePresenter<IBuyMachineActivityContract.IPoetryView>
        implements IBuyMachineActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private RetrofitHelper mRetrofitHelper;

    private BuyMachineActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * This holder class is initialized once, on the first getInstance call, and the JVM guarantees
     * it is thread-safe.
     */
    private static class Inner {
        private static final BuyMachineActivityPresenter instance = new BuyMachineActivityPresenter();
    }

    public static BuyMachineActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // Although the method is named getZmrInfo, it calls getGoodsDetails on the helper, and the
        // action is handed back to the view unchanged.
        addDisposable(mRetrofitHelper.getGoodsDetails(app_id, action, m, sig, param, token)
                .compose(RxUtils.<GoodsDetailsBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean response) {
                        // When the reply is null or no view is attached, nothing is reported.
                        if(response != null && getMvpView() != null){
                            getMvpView().getGoodsDetails(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the Throwable is dropped and the view receives a new
                        // GoodsDetailsBean through the same callback.
                        if(getMvpView() != null){
                            getMvpView().getGoodsDetails(new GoodsDetailsBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
