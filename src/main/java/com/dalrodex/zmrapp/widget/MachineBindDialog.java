/*
 * Drives a two-step server exchange for the given devices from a bottom sheet. The first tap sends
 * the devices' comma-joined serial numbers and the typed code, prefixed with "ZM", under action
 * sn_trade_check. A zero code switches the sheet to a confirmation view. Submit then sends the
 * same fields under action sn_trade, and a zero code there calls the listener and closes the
 * sheet; a non-zero code at either step shows the server message. Each request's Disposable goes
 * into one CompositeDisposable, which closing disposes.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 绑定机器
 */

public class MachineBindDialog extends BottomPopupView {

    @BindView(R.id.iv_nex)
    TextView mIvNex;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.rv_sn_list)
    RecyclerView mRvSnList;
    @BindView(R.id.epc_num)
    EditPhoneCode mEpcNum;
    @BindView(R.id.tv_no_award)
    TextView mTvNoAward;
    @BindView(R.id.tv_award_context)
    TextView mTvAwardContext;
    @BindView(R.id.tv_self)
    TextView mTvSelf;
    @BindView(R.id.tv_friend)
    TextView mTvFriend;
    @BindView(R.id.rl_award)
    RelativeLayout mRlAward;
    @BindView(R.id.ll_award_parent)
    LinearLayout mLlAwardParent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private Context mContext;
    private OnPayDialogListener mOnPayDialogListener;
    private List<MachineBindBean.ListBean> listBeanList;
    /**
     * Color of the first listed device only, and it governs the whole batch: "red" hides the
     * reward choice, while "green" or "blue" add bonus_type to both requests.
     */
    private String colorSn;


    private CompositeDisposable mCompositeDisposable;
    private RetrofitHelper mRetrofitHelper;
    private BindSnItemListAdapter mBindSnItemListAdapter;
    /**
     * When true, bonus_type is fixed to "2" and the friend option is hidden.
     */
    private boolean isDuiHuan = false;
    /**
     * Reward choice sent for green or blue batches: "1" by default and after tapping friend, "2"
     * after tapping self.
     */
    private String bonus_type = "1";
    /**
     * Comma-joined serial numbers, built once in initView and reused by both requests.
     */
    private String snData;

    public void addDisposable(Disposable subscription) {
        // A disposed CompositeDisposable disposes anything added to it immediately, so a new one
        // is created after a dispose to let later requests run.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * Disposing cancels pending requests so their callbacks cannot update views after close.
     * Calling it again does nothing more, because disposing a CompositeDisposable twice has no
     * further effect.
     */
    public void detachView() {
        if (mCompositeDisposable != null) {
            //取消所有正在执行的订阅
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing by an outside tap or back also cancels the pending request.
        detachView();
        super.onDetachedFromWindow();
    }

    //Callback接口
    public interface OnPayDialogListener {
        void checkOrderState();
    }


    /**
     * The list must hold at least one entry, because initView reads element 0 and trims the last
     * character of the joined serials.
     */
    public MachineBindDialog(Context context, List<MachineBindBean.ListBean> list,
                             boolean isDuiHuan, OnPayDialogListener onPayDialogListener) {
        super(context);
        this.mContext = context;
        this.listBeanList = list;
        this.isDuiHuan = isDuiHuan;
        this.mOnPayDialogListener = onPayDialogListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_machine_bind;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRetrofitHelper = RetrofitHelper.getInstance();

        if (CommonUtils.getIsWar()) {
            mIvNex.setTextColor(AppUtils.getColor(R.color.app_main_war));
            mTvSubmit.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvSnList.setLayoutManager(linearLayoutManager);
        mBindSnItemListAdapter = new BindSnItemListAdapter();
        mRvSnList.setAdapter(mBindSnItemListAdapter);
        mBindSnItemListAdapter.setNewData(listBeanList);
        colorSn = listBeanList.get(0).getColor();
        // Both texts show the device count; three devices give "3台" in the intro tip and "3" in
        // the reward line.
        setTip2(listBeanList.size() + "台");
        setTip3(listBeanList.size() + "");

        StringBuilder xlhBuilder = new StringBuilder();
        for (int i = 0; i < listBeanList.size(); i++) {
            xlhBuilder.append(listBeanList.get(i).getSn());
            xlhBuilder.append(",");
        }
        // Drops the trailing comma: serials "A" and "B" build "A,B," and become "A,B".
        snData = xlhBuilder.substring(0, xlhBuilder.length() - 1);
        if (TextUtils.equals("red", colorSn)) {
            mTvNoAward.setVisibility(View.VISIBLE);
            mRlAward.setVisibility(View.GONE);
        } else {
            mTvNoAward.setVisibility(View.GONE);
            mRlAward.setVisibility(View.VISIBLE);
        }

        // Sets the same state a tap on self would produce, so requests send "2" with no tap
        // needed.
        if (isDuiHuan) {
            //兑换机器  默认自己
            bonus_type = "2";
            mTvSelf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r5_blue_war : R.drawable.r5_blue);
            mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
            mTvFriend.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_nex, R.id.tv_self, R.id.tv_friend, R.id.tv_submit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                detachView();
                dismiss();
                break;
            case R.id.iv_nex:
                // Shows a toast and sends nothing when no code has been entered.
                if (EmptyUtils.isEmpty(mEpcNum.getPhoneCode())) {
                    ToastUtils.showCenterToast4Api("请输入需划拨服务商的编号");
                    return;
                }
                Map map = new HashMap();
                map.put("sn", snData);
                map.put("share_code", "ZM" + mEpcNum.getPhoneCode());
                // Batches of any other color, including red, send no bonus_type.
                if (TextUtils.equals("green", colorSn) ||
                        TextUtils.equals("blue", colorSn)) {
                    map.put("bonus_type", bonus_type);
                }
                AppRequest postData = NetworkUtils.getPostData(map, "sn_trade_check");
                postData(postData);
                break;
            case R.id.tv_self:
                bonus_type = "2";
                // The friend button is hidden in this mode, so self gets the r5 drawable instead
                // of the left-half one.
                if (isDuiHuan) {
                    mTvSelf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.r5_blue_war : R.drawable.r5_blue);
                } else {
                    mTvSelf.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.bg_circle_rectangle_blue_war_r4_left_half : R.drawable.bg_circle_rectangle_blue_r4_left_half);
                }
                mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));

                // The other button's highlight is cleared so only one option looks selected.
                mTvFriend.setBackgroundColor(AppUtils.getColor(R.color.app_transparent));
                mTvFriend.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main));
                break;
            case R.id.tv_friend:
                bonus_type = "1";
                mTvSelf.setBackgroundColor(AppUtils.getColor(R.color.app_transparent));
                mTvSelf.setTextColor(CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main));
                mTvFriend.setBackgroundResource(CommonUtils.getIsWar() ? R.drawable.bg_circle_rectangle_blue_war_r4_right_half : R.drawable.bg_circle_rectangle_blue_r4_right_half);
                mTvFriend.setTextColor(AppUtils.getColor(R.color.app_white));
                break;
            case R.id.tv_submit:
                // Sends the same fields as the check step under action sn_trade, reading the code
                // field again at tap time.
                Map map1 = new HashMap();
                map1.put("sn", snData);
                map1.put("share_code", "ZM" + mEpcNum.getPhoneCode());
                if (TextUtils.equals("green", colorSn) ||
                        TextUtils.equals("blue", colorSn)) {
                    map1.put("bonus_type", bonus_type);
                }
                AppRequest postData1 = NetworkUtils.getPostData(map1, "sn_trade");
                postData(postData1);
                break;
        }
    }

    /**
     * Both steps go through getMachineBindInfo. The request is final so the subscriber can pass
     * its action to getGoodsDetails, which uses it to tell which step answered. The Disposable is
     * registered so that closing the sheet cancels the request.
     */
    private void postData(final AppRequest postData) {
        Disposable disposable = mRetrofitHelper.getMachineBindInfo(
                postData.getApp_id(),
                postData.getAction(),
                postData.getM(),
                postData.getSig(),
                postData.getParam(),
                postData.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineBindBean>() {
                    @Override
                    public void onNext(MachineBindBean machineBindBean) {
                        // A null body is ignored and leaves the sheet unchanged.
                        if (machineBindBean != null) {
                            getGoodsDetails(machineBindBean, postData.getAction());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showCenterToast4Api("");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    private void getGoodsDetails(MachineBindBean machineBindBean, String action) {
        /**
         * 1.首次划拨调用sn_trade_check  ，返回json中返回code=0的级别继续下一步，非0则弹出msg内容
         * 2.点击确认划拨按钮调用sn_trade ，返回code=0则回调通知并关闭弹窗,非0则弹出msg内容
         * */
        if (action.equals("sn_trade_check")) {
            // On success the keyboard for the code field is closed, the next button and reward
            // settings are hidden, the device list and submit appear, and the tip shows the
            // returned name, the code and the returned count.
            if (machineBindBean.getCode() == 0) {
                /**隐藏键盘*/
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEpcNum.getWindowToken(), 0);

                mIvNex.setVisibility(View.GONE);
                mLlAwardParent.setVisibility(View.GONE);
                mRvSnList.setVisibility(View.VISIBLE);
                mTvSubmit.setVisibility(View.VISIBLE);
                setTip1(machineBindBean.getTrader() + "(ZM" + mEpcNum.getPhoneCode() + ")" + machineBindBean.getCount() + "台");
            } else {
                ToastUtils.showCenterToast4Api(machineBindBean.getMsg());
            }
        } else if (action.equals("sn_trade")) {
            if (machineBindBean.getCode() == 0) {
                if (mOnPayDialogListener != null) {
                    mOnPayDialogListener.checkOrderState();
                }
                dismiss();
            } else {
                ToastUtils.showCenterToast4Api(machineBindBean.getMsg());
            }
        }

    }


    /**
     * Html.fromHtml turns the font tags into colored spans around the given text; setTip2 and
     * setTip1 write the same view, so the later call replaces the earlier text.
     */
    private void setTip1(String str) {
        String pattern1 = "<font color= \"#ff898989\">划拨给</font><font color= \"#000000\"> " + str + " </font>，请核对信息是否无误";
        mTvContext.setText((Html.fromHtml(pattern1)));
    }

    private void setTip2(String str) {
        String pattern2 = "<font color= \"#ff898989\">您已选择划拨</font><font color= \"#000000\"> " + str + " </font><font color= \"#ff898989\">，请输入需划拨服务商的编号</font>";
        mTvContext.setText((Html.fromHtml(pattern2)));
    }

    private void setTip3(String str) {
        String pattern3 = "<font color= \"#000000\"> " + str + " </font>个终端设备可设置激活奖励";
        mTvAwardContext.setText((Html.fromHtml(pattern3)));
    }
}
