/*
 * Sends the generic getZmrInfo request through PoetryModel and delivers the RespBean, along with
 * the action string, to the attached view's getZmrInfoSuccess. The presenter is a lazy singleton,
 * so every caller of getInstance shares one presenter object. Errors surface as an empty RespBean
 * through that same callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IServiceCenterActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.PoetryModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @func MVP请求
 */
public class ServiceCenterActivityPresenter extends BasePresenter<IServiceCenterActivityContract.IPoetryView> implements IServiceCenterActivityContract.IPoetryPresenter{

    private static final String TAG = "PoetryPresenter";
    private PoetryModel mPoetryModel;

    private ServiceCenterActivityPresenter() {
        // The model comes from PoetryModel.getInstance() once, when the singleton is first built.
        mPoetryModel = PoetryModel.getInstance();
    }

    /** 静态内部类方式实现单例 */
    private static class Inner {
        private static final ServiceCenterActivityPresenter instance = new ServiceCenterActivityPresenter();
    }

    public static ServiceCenterActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        Disposable disposable = mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    // The action captured from the call goes back with each RespBean, so the view
                    // can tell apart responses to different actions.
                    @Override
                    public void onNext(RespBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // On error the view still gets getZmrInfoSuccess, with an empty
                            // RespBean, so it must recognise a default bean as the failure case.
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }


}
