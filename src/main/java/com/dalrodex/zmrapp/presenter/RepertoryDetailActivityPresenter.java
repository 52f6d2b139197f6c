package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.IRepertoryDetailActivityContract;
import com.dalrodex.zmrapp.entity.RepertoryDetailBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Presenter for the repertory detail screen. It loads RepertoryDetailBean through RetrofitHelper.
 */
public class RepertoryDetailActivityPresenter extends BasePresenter<IRepertoryDetailActivityContract.IPoetryView> implements IRepertoryDetailActivityContract.IPoetryPresenter {
    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mPoetryModel;

    private RepertoryDetailActivityPresenter() {
        mPoetryModel = RetrofitHelper.getInstance();
    }

    /**
     * Returns the one shared instance from Inner.
     */
    public static RepertoryDetailActivityPresenter getInstance() {
        return Inner.instance;
    }

    /**
     * Calls getRepertoryDetail with the six arguments in this order. flag comes back with the
     * result.
     */
    public void getZmrInfo(String zmrPc, String flag, String phoneIP, String id,
                                final String zmrUserId, String zmrUserKey) {
        addDisposable(mPoetryModel.getRepertoryDetail(zmrPc, flag, phoneIP, id, zmrUserId, zmrUserKey)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<RepertoryDetailBean>() {
                    @Override
                    public void onNext(RepertoryDetailBean s) {
                        // Null results are dropped, and the view is only called while it is
                        // attached.
                        if (s != null) {
                            if (getMvpView() != null) {
                                getMvpView().getZmrInfoSuccess(s, flag);
                            }
                        }
                    }

                    // Errors become an empty RepertoryDetailBean, so the view is called on both
                    // paths.
                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(new RepertoryDetailBean(), flag);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Holder idiom: the instance is built on first getInstance call, with thread safety from class
     * initialization.
     */
    private static class Inner{
        private static final RepertoryDetailActivityPresenter instance = new RepertoryDetailActivityPresenter();
    }

}
