/*
 * Sends a machine-management request through RetrofitHelper and passes the outcome to the attached
 * view. getZmrInfo moves the call onto the schedulers from RxUtils.rxSchedulerHelper and registers
 * the subscriber through addDisposable. The view's getEquipmentInfo receives the result together
 * with the action string.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMachinesManageActivityContract;
import com.dalrodex.zmrapp.entity.MachineManageBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MachinesManageActivityPresenter extends BasePresenter<IMachinesManageActivityContract.IPoetryView> implements IMachinesManageActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    /**
     * Private, so instances come only from getInstance; each one takes the object returned by
     * RetrofitHelper.getInstance.
     */
    private MachinesManageActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * 每次返回新的实例
     *
     * @return
     */
    public static MachinesManageActivityPresenter getInstance() {
        return new MachinesManageActivityPresenter();
    }

    private static class Inner {
        private static final MachinesManageActivityPresenter instance = new MachinesManageActivityPresenter();
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        addDisposable(mRetrofitHelper.getMachineManageInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineManageBean>() {
                    @Override
                    public void onNext(MachineManageBean response) {
                        // A null response, or no attached view, drops the result without a
                        // callback.
                        if (null!=response &&null != getMvpView()) {
                            getMvpView().getEquipmentInfo(response,action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the view still gets a callback, with an empty
                        // MachineManageBean, so the view's handler for this action runs on both
                        // success and error.
                        if (null != getMvpView()) {
                            getMvpView().getEquipmentInfo(new MachineManageBean(),action);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }
}
