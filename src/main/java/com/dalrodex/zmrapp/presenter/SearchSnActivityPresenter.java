/*
 * Looks up a MachineBindBean through RetrofitHelper.getMachineBindInfo and reports it to the view
 * through getEquipmentInfo, echoing the action string. getInstance creates a new presenter on each
 * call. A failed request still calls getEquipmentInfo, with a default-constructed bean, so the
 * view sees one callback either way.
 */
package com.dalrodex.zmrapp.presenter;

import com.dalrodex.zmrapp.base.BasePresenter;
import com.dalrodex.zmrapp.contract.ISearchSnActivityContract;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @func MVP请求
 */
public class SearchSnActivityPresenter extends BasePresenter<ISearchSnActivityContract.IPoetryView> implements ISearchSnActivityContract.IPoetryPresenter {

    private static final String TAG = "PoetryPresenter";
    private RetrofitHelper mRetrofitHelper;

    private SearchSnActivityPresenter() {
        // The helper is fetched once per presenter and reused for every request that presenter
        // makes.
        mRetrofitHelper = RetrofitHelper.getInstance();
    }

    private static class Inner {
        private static final SearchSnActivityPresenter instance = new SearchSnActivityPresenter();
    }

    public static SearchSnActivityPresenter getInstance() {
        return new SearchSnActivityPresenter();
    }

    @Override
    public void getZmrInfo(String app_id, final String action, String m, String sig, String param, String token) {
        // The six strings go to getMachineBindInfo in the order they arrive; all are Strings, so a
        // swapped pair would still compile.
        Disposable disposable = mRetrofitHelper.getMachineBindInfo(app_id, action, m, sig,  param, token)
                .compose(RxUtils.<MachineBindBean>rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineBindBean>() {
                    @Override
                    public void onNext(MachineBindBean response) {
                        // Skipped when getMvpView() returns null, which drops the result.
                        if (response != null && getMvpView() != null) {
                            getMvpView().getEquipmentInfo(response, action);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getMvpView() != null) {
                            getMvpView().getEquipmentInfo(new MachineBindBean(), action);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }


}
