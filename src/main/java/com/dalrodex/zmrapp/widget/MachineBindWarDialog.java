/*
 * A bottom popup that takes the code of the service provider who should receive the selected
 * machines, posts it to the server and passes the returned uid back to the caller. The constructor
 * stores the machine list and the listener, and onCreate binds the views and joins the machines'
 * SNs. The next button checks the input and starts the request, whose response goes through
 * getGoodsDetails. Every subscription goes into one CompositeDisposable, which the close icon and
 * detaching from the window both dispose.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.RxUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述： 机具划拨弹窗
 */
public class MachineBindWarDialog extends BottomPopupView {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.epc_num)
    EditPhoneCode mEpcNum;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    /**
     * Machines passed in by the caller; initView reads only their SNs.
     */
    private List<MachineBindBean.ListBean> listBeanList;
    private String snData;
    private Context mContext;
    private RetrofitHelper mRetrofitHelper;
    /**
     * Holds the pending request subscriptions; addDisposable creates it on first use and replaces
     * it once it has been disposed.
     */
    private CompositeDisposable mCompositeDisposable;
    private OnPayDialogListener mOnListener;

    public MachineBindWarDialog(Context context, List<MachineBindBean.ListBean> mWarIdList, OnPayDialogListener mOnListener) {
        super(context);
        this.mContext = context;
        this.listBeanList = mWarIdList;
        this.mOnListener = mOnListener;
    }

    /**
     * A new container is needed after dispose, because a disposed CompositeDisposable disposes
     * anything added to it straight away, which would cancel the new request.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels every pending request, so no response reaches a dialog that has been closed.
     */
    public void detachView() {
        if (mCompositeDisposable != null) mCompositeDisposable.dispose();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to happen in onCreate, after the layout from getImplLayoutId has been
        // inflated, so that the ids can be found.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRetrofitHelper = RetrofitHelper.getInstance();
        StringBuilder sb = new StringBuilder();
        // Each SN is followed by a comma, e.g. "A1" and "B2" give "A1,B2,".
        for (int i = 0; i < listBeanList.size(); i++) {
            sb.append(listBeanList.get(i).getSn());
            sb.append(",");
        }
        // Cuts off the trailing comma, so "A1,B2," becomes "A1,B2"; the list must hold at least
        // one machine, since an empty one gives substring(0, -1).
        snData = sb.substring(0, sb.length() - 1);
    }

    @OnClick({R.id.iv_close, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                detachView();
                dismiss();
                break;
            case R.id.tv_next:
                // An empty code shows a toast and sends no request.
                if (EmptyUtils.isEmpty(mEpcNum.getPhoneCode())) {
                    ToastUtils.showCenterToast4Api("请输入需划拨服务商的编号");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // The server gets the typed code with a "ZM" prefix, e.g. 1234 is sent as
                // "ZM1234".
                params.put("hx_code", "ZM" + mEpcNum.getPhoneCode());
                // The action "trans_code" is carried in postData and handed back to
                // getGoodsDetails, which handles only that action.
                AppRequest postData = NetworkUtils.getPostData(params, "trans_code", "War");
                postData(postData);
                break;
            default:
                break;
        }
    }
    //-----------------------网路请求相关------------------------------
    private void postData(AppRequest postData) {
        // The subscription is registered through addDisposable, so closing the dialog cancels a
        // request that is still running.
        addDisposable(mRetrofitHelper.getCommonInfo(postData.getApp_id(), postData.getAction(), postData.getM(), postData.getSig(), postData.getParam(), postData.getToken())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                // A null body is ignored and the dialog stays open.
                                if (s != null) {
                                    getGoodsDetails(s, postData.getAction());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showCenterToast4Api("");
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Hides the keyboard first, then parses the body as a CommonBean. Code 0 counts as success:
     * the uid goes to the listener as agent_id and the dialog closes. Any other code shows the
     * server's message and leaves the dialog open, so the user can correct the code and try again.
     */
    private void getGoodsDetails(String info, String action) {
        //隐藏软键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEpcNum.getWindowToken(), 0);
        if (action.equals("trans_code")) {
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean.getCode() == 0) {
                if (mOnListener != null) {
                    // Only agent_id is set on this bean; it is the one value the caller receives.
                    CommonListInfoBean agentBean=new CommonListInfoBean();
                    agentBean.setAgent_id(bean.getUid());
                    mOnListener.checkOrderState(agentBean);
                }
                dismiss();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_machine_bind_war;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing by any path (back press, outside tap or the close icon) cancels pending requests.
        detachView();
        super.onDetachedFromWindow();
    }

    /**
     * Callback for a successful transfer; it is called at most once, just before the dialog
     * dismisses itself.
     */
    public interface OnPayDialogListener {
        void checkOrderState(CommonListInfoBean resultBean);
    }
}
