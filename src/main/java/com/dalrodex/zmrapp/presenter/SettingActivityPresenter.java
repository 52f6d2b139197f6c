/*
 * Issues PoetryModel.getZmrInfo with the caller's six strings and returns the outcome, tagged with
 * action, to the ISettingActivityContract view through getZmrInfoSuccess. getInstance always
 * returns the one presenter created by the holder class. Errors surface as an empty RespBean
 * through the same callback.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ISettingActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.PoetryModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 *
 * @func MVP请求
 */
public class SettingActivityPresenter extends BasePresenter<ISettingActivityContract.IPoetryView> implements ISettingActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private PoetryModel mPoetryModel;

    private SettingActivityPresenter() {
        mPoetryModel = PoetryModel.getInstance();
    }

    /** 静态内部类方式实现单例 */
    private static class Inner {
        /**
         * Created once, on first access to Inner, with the model fetched in the private
         * constructor.
         */
        private static final SettingActivityPresenter instance = new SettingActivityPresenter();
    }

    public static SettingActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        Disposable disposable = mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        // Both the response and the view are checked; a missing view means the
                        // result is silently ignored.
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RespBean(), action);
                        }
                    }
                    // Nothing happens on completion, because the view was already called from
                    // onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                });
        // Registering the Disposable with the base presenter keeps it reachable after this method
        // returns.
        addDisposable(disposable);
    }


}
