/*
 * Sends a ZmrInfo request through the RetrofitHelper singleton and passes the RespBean reply,
 * along with the caller's action, to the attached view. The call is composed with
 * RxUtils.rxSchedulerHelper, subscribed with a DisposableSubscriber and registered through
 * addDisposable. The view is looked up with getMvpView only when a result or an error arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IAddressMangerActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class AddressMangerActivityPresenter extends BasePresenter<IAddressMangerActivityContract.IPoetryView>
        implements IAddressMangerActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private RetrofitHelper mRetrofitHelper;

    private AddressMangerActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * This holder class is initialized by the JVM once, on the first getInstance call, so every
     * caller gets the same presenter.
     */
    private static class Inner {
        private static final AddressMangerActivityPresenter instance = new AddressMangerActivityPresenter();
    }

    public static AddressMangerActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action string is passed back unchanged, so one view callback can handle replies to
        // different actions.
        addDisposable(mRetrofitHelper.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean respBean) {
                        // A reply is delivered only when it is non-null and a view is attached;
                        // otherwise it is lost.
                        if(respBean != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(respBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors reach the view as a new RespBean on the success path, and the
                        // Throwable itself is not passed on.
                        if(getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
