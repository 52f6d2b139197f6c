/*
 * Fetches the equipment list for a fragment view via RetrofitHelper.getEquipmentInfo, the same
 * request EquipmentProcureActivityPresenter makes, and delivers the EquipmentBean with its action
 * to getEquipmentInfo. One shared instance is handed out by getInstance, so callers reuse its
 * state. Delivery happens only while getMvpView() is non-null, and a failure arrives as an empty
 * EquipmentBean.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IEquipmentProcureFragmentContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class EquipmentProcureFragmentPresenter extends BasePresenter<IEquipmentProcureFragmentContract.IPoetryView> implements IEquipmentProcureFragmentContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private EquipmentProcureFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取EquipmentProcureFragmentPresenter实例
     */
    public static EquipmentProcureFragmentPresenter getInstance() {
        // Returns the single Inner.instance, which the JVM builds when Inner is first initialized
        // by this call.
        return Inner.instance;
    }

    /**
     * 获取机器列表
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The subscriber is registered through addDisposable. action is final so the anonymous
        // class can capture it and return it alongside the result.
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
                        // No error object reaches the view. It receives a fresh EquipmentBean with
                        // the original action instead.
                        if (getMvpView() != null)
                            getMvpView().getEquipmentInfo(new EquipmentBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static class Inner {
        private static final EquipmentProcureFragmentPresenter instance = new EquipmentProcureFragmentPresenter();
    }

}
