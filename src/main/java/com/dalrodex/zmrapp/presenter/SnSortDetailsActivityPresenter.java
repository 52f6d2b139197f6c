/*
 * Retrieves an SnSortDetailBean with RetrofitHelper.getSnSortDetail and hands it, paired with the
 * action, to the view's getZmrInfoSuccess. The single shared instance comes from the holder class.
 * SortExpressActivityPresenter makes the same getSnSortDetail call with the same handling under a
 * different contract.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ISnSortDetailsActivityContract;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @func MVP请求
 */
public class SnSortDetailsActivityPresenter extends BasePresenter<ISnSortDetailsActivityContract.IPoetryView> implements ISnSortDetailsActivityContract.IPoetryPresenter{

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private SnSortDetailsActivityPresenter() {
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    /** 静态内部类方式实现单例 */
    private static class Inner {
        /**
         * Lazily created when getInstance first touches Inner; JVM class initialization makes it a
         * thread-safe singleton.
         */
        private static final SnSortDetailsActivityPresenter instance = new SnSortDetailsActivityPresenter();
    }

    public static SnSortDetailsActivityPresenter getInstance() {
        return Inner.instance;
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // All six strings pass through unchanged and in order, and the presenter adds no
        // validation of its own.
        Disposable disposable = mRetrofitHelper.getSnSortDetail(app_id, action, m, sig,  param, token)
                .compose(RxUtils.<SnSortDetailBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<SnSortDetailBean>() {
                    @Override
                    public void onNext(SnSortDetailBean response) {
                        if (response != null && getMvpView() != null) {
                            getMvpView().getZmrInfoSuccess(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            // Errors become an empty SnSortDetailBean on the success path, and the
                            // Throwable is dropped.
                            getMvpView().getZmrInfoSuccess(new SnSortDetailBean(), action);
                        }
                    }
                    // onComplete is empty because results are already delivered in onNext or
                    // onError.
                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }


}
