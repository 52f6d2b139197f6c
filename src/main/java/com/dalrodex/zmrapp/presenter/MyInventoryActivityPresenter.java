/*
 * Loads inventory data as a RepertoryInfoBean through RetrofitHelper.getRepertoryInfo and passes
 * it to the attached view. The stream goes through RxUtils' transformer, and addDisposable
 * registers its subscriber with BasePresenter. Both outcomes call getZmrInfoSuccess with the
 * caller's action. On error the view gets a newly constructed RepertoryInfoBean instead of the
 * exception. getInstance returns one shared presenter held by Inner.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMyInventoryActivityContract;
import com.dalrodex.zmrapp.entity.RepertoryInfoBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyInventoryActivityPresenter extends BasePresenter<IMyInventoryActivityContract.IPoetryView> implements IMyInventoryActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MyInventoryActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static MyInventoryActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Calls getRepertoryInfo with the six arguments in the given order. action comes back with the
     * result.
     */
    public void getZmrInfo(String app_id, String action, String m, String sig,
                                final String param, String token) {
        addDisposable(mRetrofitHelper.getRepertoryInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RepertoryInfoBean>() {
                    @Override
                    public void onNext(RepertoryInfoBean response) {
                        // A reply is forwarded only when it is non-null and a view is attached;
                        // otherwise it is dropped.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failure is reported through the success callback, so the view can tell a
                        // failed call from an empty reply only by inspecting the bean.
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RepertoryInfoBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Created once, the first time getInstance touches this holder class, and every later call
     * shares it.
     */
    private static class Inner{
        private static final MyInventoryActivityPresenter instance = new MyInventoryActivityPresenter();
    }
}
