/*
 * Requests equipment data for the profit fragment as an EquipmentBean through
 * RetrofitHelper.getEquipmentInfo. The call is shaped by RxUtils' transformer and registered
 * through addDisposable. Results go to the view's getEquipmentInfo, not getZmrInfoSuccess, tagged
 * with the caller's action. A failure sends a newly constructed EquipmentBean and discards the
 * Throwable. One shared presenter is kept by the Inner holder.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMyProfitFragmentContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MyProfitFragmentPresenter extends BasePresenter<IMyProfitFragmentContract.IPoetryView> implements IMyProfitFragmentContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MyProfitFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static MyProfitFragmentPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * param fills the fifth slot of getEquipmentInfo and is passed through unchanged. action is
     * echoed to the view.
     */
    @Override
    public void getZmrInfo(String app_id, String action, String m, String sig, String param, String token) {
        addDisposable(mRetrofitHelper.getEquipmentInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<EquipmentBean>() {
                    @Override
                    public void onNext(EquipmentBean response) {
                        // Both a non-null response and an attached view are needed; if the view is
                        // gone, the result is dropped.
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getEquipmentInfo(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // The same callback serves both outcomes, so only the contents of the
                            // bean show whether the request failed.
                            getMvpView().getEquipmentInfo(new EquipmentBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * The JVM initializes this holder on the first getInstance call, which gives one presenter for
     * all callers.
     */
    private static class Inner{
        private static final MyProfitFragmentPresenter instance = new MyProfitFragmentPresenter();
    }
}
