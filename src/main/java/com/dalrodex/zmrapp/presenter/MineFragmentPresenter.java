package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IMineFragmentContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.entity.RespMineBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Presenter for the "mine" screen. Its two requests run independently and report through separate
 * view callbacks.
 */
public class MineFragmentPresenter extends BasePresenter<IMineFragmentContract.IView> implements IMineFragmentContract.IPresenter {
    private RetrofitHelper mRetrofitHelper;

    private MineFragmentPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /**
     * One shared instance, created lazily by the Inner holder.
     */
    public static MineFragmentPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * This getZmrInfo calls getZmrMineInfo and yields a RespMineBean, not a RespBean. The view's
     * getZmrInfoSuccess must accept that type.
     */
    @Override
    public void getZmrInfo(String zmrPc, String flag, String phoneIP, String id,
                           String zmrUserId, String zmrUserKey) {
        addDisposable(mRetrofitHelper.getZmrMineInfo(zmrPc, flag, phoneIP, id, zmrUserId, zmrUserKey)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespMineBean>() {
                    @Override
                    public void onNext(RespMineBean s) {
                        if (s != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(s, flag);
                            }
                        }
                    }

                    // On failure the view receives an empty RespMineBean with the same flag.
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RespMineBean(), flag);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * This method is the one that calls RetrofitHelper.getZmrInfo. Its result goes to the view's
     * getZmrUserInfo, not getZmrInfoSuccess.
     */
    @Override
    public void getZmrUserInfo(String zmrPc, String flag, String phoneIP, String id,
                               String zmrUserId, String zmrUserKey) {
        addDisposable(mRetrofitHelper.getZmrInfo(zmrPc, flag, phoneIP, id, zmrUserId, zmrUserKey)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RespBean>() {
                    @Override
                    public void onNext(RespBean s) {
                        if (s != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrUserInfo(s, flag);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the view gets an empty RespBean through getZmrUserInfo.
                        if (getMvpView() != null) {
                            getMvpView().getZmrUserInfo(new RespBean(), flag);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Lazy, thread-safe holder for the shared instance.
     */
    private static class Inner{
        private static final MineFragmentPresenter instance = new MineFragmentPresenter();
    }
}
