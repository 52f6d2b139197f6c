/*
 * Transfers points from the user's balance to another user picked on a search screen. initDatas
 * and pull-to-refresh request the balance as "point_goods", and the recipient arrives as a
 * RefreshPointSearchEvent. Each change to the balance, the recipient or the entered amount re-runs
 * setOkEnabled, which styles the input and enables or disables confirm. Confirming checks the
 * balance left after the transfer, asks for the pay password, and only then posts "point_trans".
 * Both replies return through getCommonInfo keyed by method name, and a successful transfer
 * reloads the balance and posts RefreshPointBuyEvent.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.PayPasswordDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分转让
 *
 */
public class PointTransferActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.cv_user)
    CardView cvUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Balance as a decimal string from the last "point_goods" reply; it stays "0" until a reply
     * succeeds with a non-empty value.
     */
    private String points = "0";
    /**
     * Minimum balance, in points, that both confirm checks compare against.
     */
    private static final String TAG_MIN_POINTS = "1000";
    /**
     * Id of the chosen recipient, set by RefreshPointSearchEvent; while it is empty, the confirm
     * button stays disabled.
     */
    private String uid = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PointTransferActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_transfer;
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Must be registered before the search screen is opened, because the chosen recipient is
        // delivered as an event.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("积分转让");
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs once with the empty field, so the button starts disabled and the clear icon hidden.
        setOkEnabled();
    }

    /**
     * Re-run on every text change, balance load and recipient selection. The first branch only
     * styles the field and toggles the clear icon. The second disables the button when the amount
     * is empty, no recipient is set, or compareBig(TAG_MIN_POINTS, points) holds.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            etNumber.setBackgroundResource(R.drawable.r8_gray_50_999_1dp);
            ivClose.setVisibility(View.GONE);
        } else {
            etNumber.setBackgroundResource(R.drawable.r8_null_blue_1dp);
            ivClose.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())||BigDecimalUtils.compareBig(TAG_MIN_POINTS,points)||TextUtils.isEmpty(uid)) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.c_999999);
            rbConfirm.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
            rbConfirm.setClickable(true);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * Requests the balance with no parameters; pull-to-refresh and a successful transfer also call
     * it.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "point_goods", "Team");
    }

    @Override
    public void getCommonInfo(String result, String methodName) {
        hideProgressDialog();
        if (methodName.equals("point_goods")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null) {
                if (bean.isSucceed()) {
                    // An empty points value leaves the previous balance and its label unchanged.
                    if(!TextUtils.isEmpty(bean.getPoints())){
                        points = bean.getPoints();
                        tvLeft.setText(points);
                        setOkEnabled();
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showCenterToast4Api(bean.getMsg());
                    } else {
                        ToastUtils.showCenterToast4Api("");
                    }
                }
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (methodName.equals("point_trans")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            // A parse failure and a server failure both end in the failure dialog, which shows the
            // server message when there is one and an empty one otherwise.
            if (bean != null && bean.isSucceed()) {
                loadData();
                // Posted so any subscriber to RefreshPointBuyEvent can refresh after the transfer.
                EventBus.getDefault().post(new RefreshPointBuyEvent());
                UIHelper.showCommonSucceedDialog(PointTransferActivity.this, "积分转让成功", "确定", null);
            } else {
                UIHelper.showCommonFailureDialog(PointTransferActivity.this, "积分转让失败", bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "", "确定", null);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.rb_confirm, R.id.cv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                // Clearing the text fires the watcher, which hides this icon and disables confirm.
                etNumber.setText("");
                break;
            case R.id.cv_user:
                PointTransferSearchActivity.startActivity(this);
                break;
            case R.id.rb_confirm:
                // Subtracts the entered amount from the balance and checks the remainder against
                // TAG_MIN_POINTS before asking for the password. For example, a balance of "1500"
                // and an entry of "600" give "900", the value that gets compared. The failure text
                // says the remaining balance would fall below the minimum.
                if (!BigDecimalUtils.compare(BigDecimalUtils.sub(points, etNumber.getText().toString().trim()).toString(), TAG_MIN_POINTS)) {
                    UIHelper.showCommonFailureDialog(PointTransferActivity.this, "积分转让失败", "原因：转让后账户名下积分不足" + TAG_MIN_POINTS + "分", "确定", null);
                    return;
                }
                new XPopup.Builder(PointTransferActivity.this)
                        .asCustom(new PayPasswordDialog(PointTransferActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                            @Override
                            public void checkOrderState() {
                                showProgressDialog();
                                Map<String, String> map = new HashMap<>();
                                map.put("uid", uid);
                                // The amount is read again when the password dialog reports back,
                                // so the field's text at that moment is what gets sent.
                                map.put("score", etNumber.getText().toString().trim());
                                NetworkUtils.postData(map, getPresenter(), "point_trans", "Team");
                            }
                        })).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshPointSearchEvent event) {
        // Stores the recipient id, shows the name and phone, then re-checks the confirm button.
        uid = event.getBean().getId();
        tvName.setText(event.getBean().getName()+"  "+event.getBean().getPhone());
        setOkEnabled();
    }

}
