/*
 * Bottom popup with a twelve-key numeric pad that collects a six-digit payment password and checks
 * it with the server. Taps build mCurrPsw, which is mirrored into the PasswordView. When the entry
 * reaches mPswCount digits, a check_code request is posted. A code 0 reply dismisses the popup and
 * calls OnPayDialogListener.checkOrderState, which lets PayBottomDialog send the actual payment.
 * The request's subscription lives in a CompositeDisposable that is disposed on close or detach.
 */
package com.dalrodex.zmrapp.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.KeyboardGirdViewAdapter;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.KeybordModel;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.RxUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPasswordDialog extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.pv_password)
    PasswordView pvPassword;
    @BindView(R.id.gv_keyboard)
    GridView gvKeyboard;

    private Context mContext; //上下文
    private Activity mActivity;
    /**
     * keys and key_engs are parallel arrays of twelve entries each, in grid order. Index 9 is the
     * blank key and index 11 is delete, matching the cases in the click handler.
     */
    private String[] keys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};
    private String[] key_engs = new String[]{"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "", "delete"};
    private String mCurrPsw = "";//当前输入的密码
    private RetrofitHelper mRetrofitHelper;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Number of digits needed before the check is sent.
     */
    private int mPswCount = 6;
    private OnPayDialogListener mOnPayDialogListener;

    /**
     * context must be an Activity, because it is cast here.
     */
    public PayPasswordDialog(Context context, OnPayDialogListener onPayDialogListener) {
        super(context);
        mContext = context;
        mActivity = (Activity) mContext;
        mOnPayDialogListener = onPayDialogListener;
    }

    /**
     * A disposed composite would dispose new requests at once, so a new one is created after
     * detachView.
     */
    public void addDisposable(Disposable d) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing by an outside tap or back also cancels the pending request.
        detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRetrofitHelper = RetrofitHelper.getInstance();
        List<KeybordModel> list = new ArrayList<>();
        for (int i = 0; i < key_engs.length; i++) {
            KeybordModel model = new KeybordModel();
            model.setKey(keys[i]);
            model.setKeyEng(key_engs[i]);
            list.add(model);
        }
        KeyboardGirdViewAdapter adapter = new KeyboardGirdViewAdapter(mContext, list, R.layout.item_gridview_keyboard);
        gvKeyboard.setAdapter(adapter);
        gvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 9://  空白键，不处理
                        break;
                    case 11://  删除
                        // Delete on an empty entry leaves it empty but still refreshes the view.
                        if (mCurrPsw.length() > 0) {
                            mCurrPsw = mCurrPsw.substring(0, mCurrPsw.length() - 1);
                        }
                        pvPassword.setDatas(mCurrPsw);
                        break;
                    default:
                        // Appends the tapped digit. Only reaching exactly six digits sends the
                        // check: for example, the sixth tap of 1-2-3-4-5-6 posts "123456", while a
                        // further tap makes seven digits and sends nothing. A failed check leaves
                        // the digits in place.
                        mCurrPsw = mCurrPsw + list.get(position).getKey();
                        pvPassword.setDatas(mCurrPsw);
                        if (mCurrPsw.length() == mPswCount) {
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "2");
                            map.put("password", mCurrPsw);
                            AppRequest appRequest = NetworkUtils.getPostData(map, "check_code");
                            postData(appRequest);
                        }
                        break;
                }
            }
        });
    }

    private void postData(AppRequest appRequest) {
        addDisposable(mRetrofitHelper.getGoodsDetails(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean goodsDetailsBean) {
                        // Only a check_code reply is acted on. Code 0 closes this popup and hands
                        // control back to the caller; any other code shows the server's msg.
                        if (goodsDetailsBean != null && appRequest.getAction().equals("check_code")) {
                            if (goodsDetailsBean.getCode() == 0) {
                                dismiss();
                                if (mOnPayDialogListener != null) {
                                    mOnPayDialogListener.checkOrderState();
                                }
                            } else {
                                ToastUtils.showCenterToast4Api(goodsDetailsBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any stream error shows a toast with an empty message, and the popup
                        // stays open.
                        ToastUtils.showCenterToast4Api("");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Close cancels a pending check before dismissing.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                detachView();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_pay_password;
    }

    /**
     * Called only after the server accepts the password.
     */
    public interface OnPayDialogListener {
        void checkOrderState();
    }
}
