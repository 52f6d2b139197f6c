/*
 * Sends the generic PoetryModel.getZmrInfo request and returns the RespBean, tagged with the
 * caller's action, to the IUserBaseActivityContract view's getZmrInfoSuccess. getInstance hands
 * out one shared presenter that the holder class builds lazily. Failures reach the same callback
 * as an empty RespBean, so the view sees one callback for both outcomes.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IUserBaseActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.model.PoetryModel;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 *
 * @func MVP请求
 */
public class UserBaseActivityPresenter extends BasePresenter<IUserBaseActivityContract.IPoetryView> implements IUserBaseActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private PoetryModel mPoetryModel;

    private UserBaseActivityPresenter() {
        mPoetryModel = PoetryModel.getInstance();
    }

    /** 静态内部类方式实现单例 */
    private static class Inner {
        /**
         * Initialized on the first getInstance call; the JVM runs this initializer once, even with
         * concurrent callers.
         */
        private static final UserBaseActivityPresenter instance = new UserBaseActivityPresenter();
    }

    public static UserBaseActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * PoetryModel.getZmrInfo takes six positional strings, the same six fields the other
     * presenters pass.
     */
    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        Disposable disposable = mPoetryModel.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.<RespBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        // Nothing is delivered if getMvpView() returns null at the moment the
                        // response arrives.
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
                    @Override
                    public void onComplete() {
                    }
                });
        // Registering the Disposable keeps a handle to the running request in the base presenter.
        addDisposable(disposable);
    }


}
