/*
 * Screen that builds a transfer request from a source repertory, a destination repertory and a
 * list of serial numbers, then posts it as "trade_deal". Each choice is made on
 * TradeRepertoryListActivity, which is opened with type "1", "2" or "3". The result comes back as
 * a TradeRepertoryEvent on EventBus, and onEventMain stores it in one_id, two_id, style and
 * snList. setOkEnabled runs after every event and enables the confirm button only when all three
 * choices are present. Confirm opens a PayPasswordDialog whose callback sends the request, and
 * getCommonInfo handles the reply.
 */
package com.dalrodex.zmrapp.view.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.event.TradeRepertoryEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.PayPasswordDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeRepertoryActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_one_right)
    TextView tvOneRight;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_two_left)
    TextView tvTwoLeft;
    @BindView(R.id.tv_two_right)
    TextView tvTwoRight;

    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_three_left)
    TextView tvThreeLeft;
    @BindView(R.id.tv_three_right)
    TextView tvThreeRight;

    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.ll_sn)
    LinearLayout llSn;

    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * An empty string means "not chosen yet"; each check on these ids uses TextUtils.isEmpty.
     */
    private String one_id = "", two_id = "";
    /**
     * Filled only by a type "3" event and joined with commas when the request is sent.
     */
    private ArrayList<String> snList = new ArrayList<>();
    /**
     * Stays null until a type "3" event carries a non-empty list, and is sent exactly as stored.
     */
    private String style;

    /**
     * No extras are passed, so the screen always opens with nothing selected.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TradeRepertoryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_repertory;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Must be registered before any list screen is opened, or the selection events would never
        // reach onEventMain.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("仓库调拨");
        // With both ids empty and no serials, this leaves the confirm button disabled and dimmed.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }


    /**
     * The presenter callback for every request. The progress dialog is hidden for any action, but
     * only "trade_deal" is handled.
     */
    @Override
    public void getCommonInfo(String json, String action) {
        hideProgressDialog();
        if (action.equals("trade_deal")) {
            // A reply that fails to parse (null bean) and one that reports failure both end here.
            // The server message is shown when there is one; otherwise an empty toast is
            // requested.
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean == null || !bean.isSucceed()) {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                return;
            }
            // On success the dialog's button closes the dialog and finishes the screen, so the
            // user does not return to the filled-in form.
            UIHelper.showCommonSucceedDialog(this, "调拨成功", "确认", new IOneClickListener() {
                @Override
                public void onClick(Object data) {
                    PromptManager.closeCustomDialog();
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_one:
                // Choosing the source needs no precondition; the current destination id is passed
                // along and may still be empty.
                TradeRepertoryListActivity.startActivity(this, "1", two_id);
                break;
            case R.id.ll_two:
                // The destination can only be picked after a source; the source id is what the
                // list screen receives.
                if (TextUtils.isEmpty(one_id)) {
                    ToastUtils.showCenterToast4Api("请先选择调出仓库");
                    return;
                }
                TradeRepertoryListActivity.startActivity(this, "2", one_id);
                break;
            case R.id.ll_three:
                // Products need both ids set, but only the source id is passed to the list screen.
                if (TextUtils.isEmpty(one_id)) {
                    ToastUtils.showCenterToast4Api("请先选择调出仓库");
                    return;
                }
                if (TextUtils.isEmpty(two_id)) {
                    ToastUtils.showCenterToast4Api("请先选择接收仓库");
                    return;
                }
                TradeRepertoryListActivity.startActivity(this, "3", one_id);
                break;
            case R.id.rb_confirm:
                // Nothing is posted when confirm is tapped; the request is built only when the
                // dialog invokes checkOrderState.
                new XPopup.Builder(this).asCustom(new PayPasswordDialog(this, new PayPasswordDialog.OnPayDialogListener() {
                    @Override
                    public void checkOrderState() {
                        showProgressDialog();
                        // Joins the serials with a separator only between items: ["A","B","C"]
                        // gives "A,B,C", and ["A"] gives "A" with no trailing comma.
                        StringBuilder builder = new StringBuilder();
                        int size = snList.size();
                        for (int i = 0; i < size; i++) {
                            builder.append(snList.get(i));
                            if (i < size - 1) {
                                builder.append(",");
                            }
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("from_repertory_id", one_id);
                        map.put("to_repertory_id", two_id);
                        map.put("style", style);
                        map.put("sn", builder.toString());
                        // The reply arrives in getCommonInfo under the same "trade_deal" action.
                        NetworkUtils.postData(map, getPresenter(), "trade_deal", "Trade");
                    }
                })).show();
                break;
        }
    }

    private void setOkEnabled() {
        // Confirm is enabled only when both ids are set and at least one serial is chosen. With
        // three serials, for example, the label reads "（已选3台）确认" on the full-strength colour;
        // otherwise the plain label and the 50% colour are used.
        if (TextUtils.isEmpty(one_id) || TextUtils.isEmpty(two_id) || !EmptyUtils.isNotEmpty(snList)) {
            rbConfirm.setEnabled(false);
            rbConfirm.setText("确认");
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_50);
        } else {
            rbConfirm.setEnabled(true);
            rbConfirm.setText("（已选" + snList.size() + "台）确认");
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(TradeRepertoryEvent event) {
        // The event's type matches the type the list screen was opened with: "1" for source, "2"
        // for destination and "3" for products.
        if (TextUtils.equals("1", event.getType())) {
            // Choosing another source clears any serials already selected.
            if (!TextUtils.equals(one_id, event.getBean().getId())) {
                tvThreeRight.setText("");
                snList.clear();
                llSn.removeAllViews();
                llSn.setVisibility(View.GONE);
            }
            one_id = event.getBean().getId();
            tvOneRight.setText(event.getBean().getName());
            tvTwoLeft.setText("接收仓库：");
            tvTwoRight.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", event.getType())) {
            // Changing the destination replaces it without touching the chosen serials.
            two_id = event.getBean().getId();
            tvTwoRight.setText(event.getBean().getName());
            tvThreeLeft.setText("调出产品：");
            tvThreeRight.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", event.getType())) {
            tvThreeRight.setText(event.getName());
            tvSn.setVisibility(View.VISIBLE);
            // Each type "3" event replaces the previous selection. The rows and style are rebuilt
            // from the event only when its list is non-empty.
            snList.clear();
            if (EmptyUtils.isNotEmpty(event.getList())) {
                this.style = event.getStyle();
                snList.addAll(event.getList());
                llSn.setVisibility(View.VISIBLE);
                llSn.removeAllViews();
                LayoutInflater mInflater = LayoutInflater.from(this);
                for (String key : event.getList()) {
                    // Each serial gets its own inflated row, added to llSn in list order.
                    View addView = mInflater.inflate(R.layout.item_order_sn_list, null);
                    TextView snNo = ((TextView) addView.findViewById(R.id.tv_sn_no));
                    snNo.setText(key);
                    llSn.addView(addView);
                }
            }
        }
        // The button state is recomputed after every event type, since any of them can change one
        // of the three conditions.
        setOkEnabled();
    }

}
