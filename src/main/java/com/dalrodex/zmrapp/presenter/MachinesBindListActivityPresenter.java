/*
 * Loads the list of bound machines through RetrofitHelper.getMachineBindInfo and passes the
 * MachineBindBean with its action to the view's getEquipmentInfo callback. Unlike the holder-based
 * presenters, getInstance builds a new presenter per call, so each caller keeps its own reference.
 * Results and failures reach the view only while getMvpView() is non-null, and a failure is
 * delivered as an empty MachineBindBean.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMachinesBindListActivityContract;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MachinesBindListActivityPresenter extends BasePresenter<IMachinesBindListActivityContract.IPoetryView> implements IMachinesBindListActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private MachinesBindListActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 获取MachinesBindListActivityPresenter实例
     */
    public static MachinesBindListActivityPresenter getInstance() {
        // Returns a fresh presenter each time. Callers needing the same presenter later must hold
        // the returned reference.
        return new MachinesBindListActivityPresenter();
    }

    private static class Inner {
        private static final MachinesBindListActivityPresenter instance = new MachinesBindListActivityPresenter();
    }

    /**
     * 获取已绑定机器列表
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // subscribeWith returns the subscriber, which addDisposable registers. action is final so
        // the anonymous class can capture it and return it with the result.
        addDisposable(mRetrofitHelper
                .getMachineBindInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineBindBean>() {
                    @Override
                    public void onNext(MachineBindBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getEquipmentInfo(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is dropped. A default-constructed MachineBindBean with the
                        // original action stands for the failure, so the view must recognise an
                        // empty bean.
                        if (getMvpView() != null)
                            getMvpView().getEquipmentInfo(new MachineBindBean(), action);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

}
