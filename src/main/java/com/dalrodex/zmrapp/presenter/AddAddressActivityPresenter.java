/*
 * Fetches address data through the RetrofitHelper singleton and passes the typed AddressBean
 * reply, together with the caller's action, to the attached view. The request is composed with
 * RxUtils.rxSchedulerHelper, subscribed with a DisposableSubscriber and registered through
 * addDisposable. The view is fetched with getMvpView only when a result arrives.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IAddAddressActivityContract;
import com.dalrodex.zmrapp.entity.AddressBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class AddAddressActivityPresenter extends BasePresenter<IAddAddressActivityContract.IPoetryView>
        implements IAddAddressActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";

    private RetrofitHelper mRetrofitHelper;

    private AddAddressActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * This lazy holder is initialized once on the first getInstance call, which gives a single
     * shared presenter without explicit locking.
     */
    private static class Inner {
        private static final AddAddressActivityPresenter instance = new AddAddressActivityPresenter();
    }

    public static AddAddressActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(final String app_id, final String action, String m, String sig, String param, String token) {
        // The action is echoed back to the view so that it knows which address request answered.
        addDisposable(mRetrofitHelper.getAddressInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<AddressBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<AddressBean>() {
                    @Override
                    public void onNext(AddressBean response) {
                        // A null reply or a missing view drops the result silently.
                        if(response != null && getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the error is thrown away, and the view receives a new
                        // AddressBean through the same success callback.
                        if(getMvpView() != null){
                            getMvpView().getZmrInfoSuccess(new AddressBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
