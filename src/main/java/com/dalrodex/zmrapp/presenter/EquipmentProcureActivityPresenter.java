/*
 * Loads the equipment list through RetrofitHelper.getEquipmentInfo and passes the EquipmentBean,
 * together with the request's action, to the view's getEquipmentInfo callback. getInstance returns
 * the one instance held by Inner, so its state is shared across callers. A result is forwarded
 * only while getMvpView() is non-null. A failed request is reported as an empty EquipmentBean
 * through the same callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IEquipmentProcureActivityContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class EquipmentProcureActivityPresenter extends BasePresenter<IEquipmentProcureActivityContract.IPoetryView> implements IEquipmentProcureActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private EquipmentProcureActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取EquipmentProcureActivityPresenter实例
     */
    public static EquipmentProcureActivityPresenter getInstance() {
        // Inner.instance is created once by the JVM when Inner is first initialized, on the first
        // call here.
        return Inner.instance;
    }

    /**
     * 获取机器列表
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The subscriber returned by subscribeWith goes to addDisposable. The final action is
        // captured and echoed back unchanged with the result.
        addDisposable(mRetrofitHelper
                .getEquipmentInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<EquipmentBean>() {
                    @Override
                    public void onNext(EquipmentBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getEquipmentInfo(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is discarded. The view must treat a default-constructed
                        // EquipmentBean as the failure case.
                        if (getMvpView() != null)
                            getMvpView().getEquipmentInfo(new EquipmentBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final EquipmentProcureActivityPresenter instance = new EquipmentProcureActivityPresenter();
    }

}
