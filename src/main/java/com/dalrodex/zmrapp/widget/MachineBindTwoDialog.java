/*
 * Shows a bottom popup that sends a chosen list of items, by their sn values, under a code the
 * user types, in two steps: a check, then a submit. The constructor stores the list, and onCreate
 * binds the views before initView runs. initView joins the sn values into one comma string and
 * uses the first item's color to decide which of the two bonus choices can be toggled and which
 * are preset. The iv_next click sends action sn_trade_check2, and a code-0 reply reveals the list
 * and the submit button. tv_submit sends sn_trade2 with the same four parameters, and a code-0
 * reply notifies the listener and dismisses. Both requests go through postData, which tracks each
 * subscription in a shared CompositeDisposable that closing or detaching disposes.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.BindSnItemListAdapter;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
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
 * ButterKnife.bind in onCreate needs the layout named by getImplLayoutId to be inflated already,
 * since each bound id is looked up inside this view.
 */
public class MachineBindTwoDialog extends BottomPopupView {


    @BindView(R.id.iv_next)
    TextView ivNext;


    @BindView(R.id.rv_sn_list)
    RecyclerView mRvSnList;
    @BindView(R.id.tv_context_top)
    TextView tvContextTop;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.ll_award_parent)
    LinearLayout mLlAwardParent;
    @BindView(R.id.epc_num)
    EditPhoneCode mEpcNum;
    @BindView(R.id.tv_self)
    TextView mTvSelf;
    @BindView(R.id.tv_friend)
    TextView mTvFriend;

    @BindView(R.id.tv_self2)
    TextView mTvSelf2;
    @BindView(R.id.tv_friend2)
    TextView mTvFriend2;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;


    private Context mContext;
    private String colorSn;
    /**
     * When true, initView hides both friend options and sets every bonus type the color leaves
     * toggleable to "2" with its self option filled.
     */
    private boolean isDuiHuan = false;


    /**
     * Gates the tv_self and tv_friend clicks: while false, those clicks change neither bonus_type1
     * nor any view. initView sets it from the color.
     */
    private boolean is_checked_bonus_type1 = true;
    /**
     * Sent as bonus_type_1 in both requests; tv_friend sets "1" and tv_self sets "2". bonus_type2
     * follows the same rules with the second pair of options.
     */
    private String bonus_type1 = "1";
    private boolean is_checked_bonus_type2 = true;
    private String bonus_type2 = "1";
    /**
     * Every item's sn joined by commas, e.g. items A, B and C give "A,B,C". Sent as sn in both
     * requests.
     */
    private String snData;

    private CompositeDisposable mCompositeDisposable;
    private BindSnItemListAdapter mBindSnItemListAdapter;
    private List<MachineBindBean.ListBean> listBeanList;
    private RetrofitHelper mRetrofitHelper;

    /**
     * Creates a new container when none exists or the old one is disposed. Adding to a disposed
     * CompositeDisposable disposes the new item at once, so without this a request sent after
     * detachView would be cancelled immediately.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels every tracked request. The null check covers closing before any request was sent.
     */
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

    /**
     * Called only after sn_trade2 returns code 0, just before the dialog dismisses.
     */
    public interface OnPayDialogListener {
        void checkOrderState();
    }

    private OnPayDialogListener mOnPayDialogListener;


    /**
     * listBeanList must hold at least one item, because initView reads item 0 and cuts the last
     * character of the joined string. onPayDialogListener may be null.
     */
    public MachineBindTwoDialog(Context context, List<MachineBindBean.ListBean> listBeanList, boolean
            isDuiHuan, OnPayDialogListener onPayDialogListener) {
        super(context);
        this.mContext = context;
        this.listBeanList = listBeanList;
        this.isDuiHuan = isDuiHuan;
        this.mOnPayDialogListener = onPayDialogListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRetrofitHelper = RetrofitHelper.getInstance();
        // The same getIsWar flag also picks the drawable and color variant in every later
        // highlight.
        if (CommonUtils.getIsWar()) {
            ivNext.setTextColor(AppUtils.getColor(R.color.app_main_war));
            mTvSubmit.setBackgroundResource(R.drawable.r8_blue_war_null);
        }

        mRvSnList.setLayoutManager(new LinearLayoutManager(mContext));
        mBindSnItemListAdapter = new BindSnItemListAdapter();
        mRvSnList.setAdapter(mBindSnItemListAdapter);

        mBindSnItemListAdapter.setNewData(listBeanList);

        // The first item's color alone decides the bonus layout for the whole list.
        colorSn = listBeanList.get(0).getColor();
        mTvContext.setText(String.format("您已选择划拨%s台，请输入需划拨服务商的编号", listBeanList.size() + ""));
        StringBuilder snBuilder = new StringBuilder();
        for (int i = 0; i < listBeanList.size(); i++) {
            snBuilder.append(listBeanList.get(i).getSn()).append(",");
        }
        // Drops the trailing comma: for items A and B the builder holds "A,B," and the substring
        // gives "A,B".
        snData = snBuilder.substring(0, snBuilder.length() - 1);

        //更改奖励样式
        if (TextUtils.equals("red", colorSn)) {
            // red: only bonus type 2 can be toggled, and the first pair is grayed. With isDuiHuan,
            // type 2 is fixed to "2" with tv_self2 filled and both friend options hidden.
            is_checked_bonus_type1 = false;
            is_checked_bonus_type2 = true;
            if (isDuiHuan) {
                mTvFriend.setVisibility(View.GONE);
                bonus_type2 = "2";
                mTvSelf2.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable
                        .r100_blue);
                mTvSelf2.setTextColor(AppUtils.getColor(R.color.app_white));
                mTvFriend2.setVisibility(View.GONE);
            }
            mTvSelf.setBackgroundResource(R.drawable.r100_gray_999);
            mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvFriend.setBackgroundResource(R.drawable.r100_gray_999);
            mTvFriend.setTextColor(AppUtils.getColor(R.color.app_white));
        } else if (TextUtils.equals("blue", colorSn)) {
            is_checked_bonus_type1 = false;
            is_checked_bonus_type2 = false;
            if (isDuiHuan) {
                mTvFriend.setVisibility(View.GONE);
                mTvFriend2.setVisibility(View.GONE);
            }
            mTvSelf.setBackgroundResource(R.drawable.r100_gray_999);
            mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvFriend.setBackgroundResource(R.drawable.r100_gray_999);
            mTvFriend.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvSelf2.setBackgroundResource(R.drawable.r100_gray_999);
            mTvSelf2.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvFriend2.setBackgroundResource(R.drawable.r100_gray_999);
            mTvFriend2.setTextColor(AppUtils.getColor(R.color.app_white));
        } else if (TextUtils.equals("purple", colorSn)) {
            is_checked_bonus_type1 = true;
            is_checked_bonus_type2 = false;
            if (isDuiHuan) {
                bonus_type1 = "2";
                mTvSelf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
                mTvFriend.setVisibility(View.GONE);
                mTvFriend2.setVisibility(View.GONE);
            }

            mTvSelf2.setBackgroundResource(R.drawable.r100_gray_999);
            mTvSelf2.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvFriend2.setBackgroundResource(R.drawable.r100_gray_999);
            mTvFriend2.setTextColor(AppUtils.getColor(R.color.app_white));

        } else {
            is_checked_bonus_type1 = true;
            is_checked_bonus_type2 = true;
            if (isDuiHuan) {
                bonus_type1 = "2";
                mTvSelf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
                mTvFriend.setVisibility(View.GONE);

                bonus_type2 = "2";
                mTvSelf2.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable.r100_blue);
                mTvSelf2.setTextColor(AppUtils.getColor(R.color.app_white));
                mTvFriend2.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Dispatches by view id. Each self/friend pair works as a two-way choice for its bonus type: a
     * click sets the value, fills the chosen option and outlines the other.
     */
    @OnClick({R.id.tv_friend, R.id.tv_friend2, R.id.tv_close, R.id.tv_submit, R.id.tv_self, R.id.tv_close_bottom, R
            .id.tv_self2, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // An empty code shows a toast and sends nothing.
                if (EmptyUtils.isEmpty(mEpcNum.getPhoneCode())) {
                    ToastUtils.showCenterToast4Api("请输入需划拨服务商的编号");
                    break;
                }


                Map<String, String> map = new HashMap<>();
                map.put("sn", snData);
                // The typed code is sent with a fixed ZM prefix, e.g. input 1234 becomes ZM1234.
                map.put("share_code", "ZM" + mEpcNum.getPhoneCode());
                map.put("bonus_type_1", bonus_type1);
                map.put("bonus_type_2", bonus_type2);

                // The action name is also what getGoodsDetails uses to pick its response branch.
                AppRequest appRequest = NetworkUtils.getPostData(map, "sn_trade_check2");
                postData(appRequest);


                break;

            case R.id.tv_friend:
                // Ignored when initView locked this bonus type.
                if (is_checked_bonus_type1) {
                    bonus_type1 = "1";
                    mTvSelf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R
                            .drawable.r100_blue_2dp);
                    mTvSelf.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils
                            .getColor(R.color.app_main));

                    mTvFriend.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable
                            .r100_blue);
                    mTvFriend.setTextColor(AppUtils.getColor(R.color.app_white));
                }

                break;
            case R.id.tv_friend2:
                if (is_checked_bonus_type2) {
                    bonus_type2 = "1";
                    mTvSelf2.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R
                            .drawable.r100_blue_2dp);
                    mTvSelf2.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils
                            .getColor(R.color.app_main));

                    mTvFriend2.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R.drawable
                            .r100_blue);
                    mTvFriend2.setTextColor(AppUtils.getColor(R.color.app_white));
                }

                break;
            case R.id.tv_close:
            case R.id.tv_close_bottom:
                // Disposes before dismiss so a late response is dropped. The later
                // onDetachedFromWindow call disposes again, which does nothing on an already
                // disposed container.
                detachView();
                dismiss();
                break;
            case R.id.tv_self:
                if (is_checked_bonus_type1) {
                    bonus_type1 = "2";
                    mTvSelf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R
                            .drawable.r100_blue);
                    mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
                    mTvFriend.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R
                            .drawable.r100_blue_2dp);
                    mTvFriend.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils
                            .getColor(R.color.app_main));
                }

                break;
            case R.id.tv_self2:
                if (is_checked_bonus_type2) {
                    bonus_type2 = "2";
                    mTvSelf2.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war : R
                            .drawable.r100_blue);
                    mTvSelf2.setTextColor(AppUtils.getColor(R.color.app_white));
                    mTvFriend2.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r100_blue_war_1dp : R
                            .drawable.r100_blue_2dp);
                    mTvFriend2.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) :
                            AppUtils.getColor(R.color.app_main));
                }
                break;
            case R.id.tv_submit:
                // Parameter values are read at click time, under action sn_trade2, whose code-0
                // reply closes the dialog.
                Map<String, String> map1 = new HashMap<>();
                map1.put("sn", snData);
                map1.put("share_code", "ZM" + mEpcNum.getPhoneCode());
                map1.put("bonus_type_1", bonus_type1);
                map1.put("bonus_type_2", bonus_type2);
                AppRequest appRequest1 = NetworkUtils.getPostData(map1, "sn_trade2");
                postData(appRequest1);
                break;
            default:
                break;
        }
    }

    /**
     * Both actions call one endpoint with the request's app id, action, m, sig, param and token,
     * passed through RxUtils.rxSchedulerHelper. A null body is ignored, and any error shows a
     * toast with empty text.
     */
    private void postData(final AppRequest appRequest) {
        addDisposable(mRetrofitHelper.getMachineBindInfo(appRequest.getApp_id(), appRequest.getAction(), appRequest
                .getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineBindBean>() {
                    @Override
                    public void onNext(MachineBindBean machineBindBean) {
                        if (machineBindBean != null) {
                            getGoodsDetails(machineBindBean, appRequest.getAction());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showCenterToast4Api("");
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * action is the action name of the request. Code 0 means success; any other code shows the
     * server's msg.
     */
    private void getGoodsDetails(MachineBindBean bean, String action) {
        // Check passed: hides the keyboard and the award choices, then shows the list and the
        // submit button.
        if (action.equals("sn_trade_check2")) {
            if (bean.getCode() == 0) {

                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(mEpcNum.getWindowToken(), 0);
                ivNext.setVisibility(View.GONE);
                mLlAwardParent.setVisibility(View.GONE);
                mRvSnList.setVisibility(View.VISIBLE);
                mTvSubmit.setVisibility(View.VISIBLE);
                // E.g. trader T, code 1234 and count 3 give "T(ZM1234)3台" inside the tip.
                setTip1(bean.getTrader() + "(ZM" + mEpcNum.getPhoneCode() + ")" + bean.getCount() + "台");
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (action.equals("sn_trade2")) {
            if (bean.getCode() == 0) {

                // The listener may be null, so the dialog dismisses either way.
                if (mOnPayDialogListener != null) {
                    mOnPayDialogListener.checkOrderState();
                }
                dismiss();
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }

    }


    /**
     * Builds HTML with a gray lead-in, the given text in black padded with spaces, and a fixed
     * tail, then renders it with Html.fromHtml. The text is inserted as is.
     */
    private void setTip1(String str) {
        tvContextTop.setVisibility(View.VISIBLE);
        String fontStr = "<font color= \"" + "#ff898989" + "\">划拨给</font>";
        String fontStrConnect = "<font color= \"" + "#000000" + "\"> " + str + " </font>";
        String fontStrEnd = "，请核对信息是否无误";

        String htmlText = fontStr + fontStrConnect + fontStrEnd;
        tvContextTop.setText(Html.fromHtml(htmlText));

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_machine_bind_two;
    }

}
