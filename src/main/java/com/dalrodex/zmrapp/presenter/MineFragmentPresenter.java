/*
 * Drives two independent requests for the mine fragment through RetrofitHelper and routes each one
 * to its own view callback. getZmrInfo calls getZmrMineInfo and reports a RespMineBean to
 * getZmrInfoSuccess. getZmrUserInfo calls getZmrInfo and reports a RespBean to the view's
 * getZmrUserInfo. The names cross: this presenter's getZmrInfo does not call
 * RetrofitHelper.getZmrInfo. Each request is wrapped by RxUtils' transformer and registered
 * through addDisposable, and nothing orders the two, so they can be in flight together and reply
 * in either order. A single shared presenter comes from the Inner holder.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMineFragmentContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.entity.RespMineBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class MineFragmentPresenter extends BasePresenter<IMineFragmentContract.IView> implements IMineFragmentContract.IPresenter {
    private RetrofitHelper mRetrofitHelper;

    private MineFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    public static MineFragmentPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Sends the six arguments unchanged to getZmrMineInfo. action is echoed so the view can match
     * the reply to its request.
     */
    @Override
    public void getZmrInfo(String app_id, String action, String m, String sig,
                           String param, String token) {
        addDisposable(mRetrofitHelper.getZmrMineInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespMineBean>() {
                    @Override
                    public void onNext(RespMineBean response) {
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(response, action);
                            }
                        }
                    }

                    // On failure the view receives an empty RespMineBean with the same action.
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RespMineBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Sends the same six-argument shape to RetrofitHelper.getZmrInfo. Its results, including the
     * empty RespBean built on failure, go only to getZmrUserInfo and never to getZmrInfoSuccess.
     */
    @Override
    public void getZmrUserInfo(String app_id, String action, String m, String sig,
                               String param, String token) {
        addDisposable(mRetrofitHelper.getZmrInfo(app_id, action, m, sig, param, token)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean response) {
                        if (response != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrUserInfo(response, action);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure still reaches the view as a RespBean, and the Throwable itself
                        // is not passed on.
                        if (getMvpView() != null) {
                            getMvpView().getZmrUserInfo(new RespBean(), action);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * This holder is initialized on the first getInstance call, so the presenter is created once
     * and shared by every caller.
     */
    private static class Inner{
        private static final MineFragmentPresenter instance = new MineFragmentPresenter();
    }
}
