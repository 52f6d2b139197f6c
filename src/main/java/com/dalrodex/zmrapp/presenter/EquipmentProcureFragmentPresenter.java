package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IEquipmentProcureFragmentContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Same request and EquipmentBean as the activity presenter, delivered through getEquipmentInfo
 * with the action.
 */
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
        // One shared instance, created lazily and thread-safely when Inner is first loaded.
        return Inner.instance;
    }

    /**
     * 获取机器列表
     */
    @Override
    public void getZmrInfo(String token, final String action, String userId, String sign, String application, String timestamp) {
        addDisposable(mRetrofitHelper
                .getEquipmentInfo(token, action, userId, sign, application, timestamp)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<EquipmentBean>() {
                    @Override
                    public void onNext(EquipmentBean variousTrickListBean) {
                        // Nothing is delivered if the view is gone or the result is null.
                        if (variousTrickListBean != null && getMvpView() != null) {
                            getMvpView().getEquipmentInfo(variousTrickListBean, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors become a default-constructed EquipmentBean, so the view sees no
                        // separate failure path.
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
