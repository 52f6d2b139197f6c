/*
 * Shows the merchant-opening screen: a collapsing header, four tabs of merchant lists filtered by
 * status, and three rows that each start opening a merchant of one type. A row click stores a type
 * code in mType and opens an SMS verification dialog whose buttons post requests tagged
 * "merchant_sms" or "merchant_sms_check". getCommonInfo receives each reply with its tag and
 * branches on it. A successful send disables the send button and starts a 120-second TimeCount
 * that relabels it. A successful check shows a status row, then after one second closes the dialog
 * and opens MerchantCertifiedActivity with mType.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: (商户开通)
 */
public class MerchantOpenActivity extends BaseMvpActivity<CommonPresenter> implements
        ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The three merchant-type rows; onViewClicked maps rlXw to type "2", rlGt to "1" and rlQy to
     * "3".
     */
    @BindView(R.id.rl_xw)
    RelativeLayout rlXw;
    @BindView(R.id.rl_gt)
    RelativeLayout rlGt;
    @BindView(R.id.rl_qy)
    RelativeLayout rlQy;

    /**
     * Fragment list
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Kept parallel to mFragmentList, so the title at index i labels the fragment at index i in
     * the adapter.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * A new timer is created for each successful code send. It is cancelled when the dialog is
     * opened again and in onDestroy.
     */
    private TimeCount timeCount;//倒计时
    /**
     * These four fields point into the dialog view most recently inflated by
     * showVerificationDialog and stay null until the first dialog is shown. getCommonInfo and
     * TimeCount reach the dialog through them because replies and ticks arrive after the click
     * handlers have returned.
     */
    private QMUIRoundButton rb_verification_code;
    private LinearLayout ll_status;
    private ImageView iv_status;
    private TextView tv_status;

    /**
     * Callers start this screen through this helper; it needs only a Context and passes no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MerchantOpenActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must happen before any @BindView field is touched; every later line in this
        // method and in initDatas dereferences those fields.
        ButterKnife.bind(this);
        tvTopTitle.setText("开通商户");
        viewLineBottom.setVisibility(View.GONE);
        // Classifies the app bar by its offset: 0 is expanded, an absolute offset at or beyond the
        // total scroll range is collapsed, and anything between is intermediate. For example, with
        // a range of 300, an offset of -120 gives INTERNEDIATE and -300 gives COLLAPSED. The state
        // is written only when it changes; it starts null, so the first callback always sets it.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Both lists are cleared first so that running initDatas again does not duplicate tabs.
        titleList.clear();
        mFragmentList.clear();
        // The tab order does not follow the status code passed to each fragment: 未提交 uses "1", 待修改
        // "4", 审核中 "2" and 已通过 "3".
        titleList.add("未提交");
        mFragmentList.add(MerchantListFragment.newInstance("1"));
        titleList.add("待修改");
        mFragmentList.add(MerchantListFragment.newInstance("4"));
        titleList.add("审核中");
        mFragmentList.add(MerchantListFragment.newInstance("2"));
        String[] titles = {"未提交", "待修改", "审核中", "已通过"};
        titleList.add("已通过");
        mFragmentList.add(MerchantListFragment.newInstance("3"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);

        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (four), so the pager keeps every page alive instead of
        // destroying off-screen pages when the user swipes.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        // The pager is linked only after its adapter is set, so the tab strip is attached to a
        // pager that already has all four pages.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void getCommonInfo(String info, String type) {
        // Every request posted from the dialog is preceded by showProgressDialog, so the progress
        // dialog is hidden first for either reply.
        hideProgressDialog();
        // type is the tag given to NetworkUtils.postData when the request was sent, and it selects
        // how info is parsed and shown.
        if (type.equals("merchant_sms")) {//获取验证码
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The server message is preferred; "发送成功" is shown only when that message is
                // empty.
                ToastUtils.showCenterToast4Api(!TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "发送成功");
                if (rb_verification_code != null) {
                    // The button is disabled until TimeCount.onFinish runs after 120 seconds,
                    // which blocks repeat sends during the countdown.
                    rb_verification_code.setClickable(false);
                }
                // The timer runs 120000 ms with a tick every 1000 ms, so the button label counts
                // down in whole seconds.
                timeCount = new TimeCount(120000, 1000);
                timeCount.start();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("merchant_sms_check")) {//校验验证码
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The status views are non-null here because a check reply only follows a confirm
                // click inside an inflated dialog.
                ll_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_merchant_sms_succeed);
                tv_status.setText("验证成功");
                // After a one-second pause that leaves the success message visible, the dialog is
                // closed and certification starts with mType as it stands when the Runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PromptManager.closeCustomDialog();
                        MerchantCertifiedActivity.startActivity(MerchantOpenActivity.this, mType);
                    }
                }, 1000);
            } else {
                // On failure the status row appears for one second and is then hidden, while the
                // dialog stays open so the user can try again.
                ll_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.ic_merchant_sms_failure);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    tv_status.setText(bean.getMsg());
                } else {
                    tv_status.setText("验证失败");
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_status.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_new_open;
    }

    @OnClick({R.id.iv_back, R.id.rl_xw, R.id.rl_gt, R.id.rl_qy})
    public void onViewClicked(View view) {
        // Each click is dispatched by view id. A type row records mType before the dialog opens,
        // because the later success path reads it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_xw:
                mType = "2";
                showVerificationDialog();
                break;
            case R.id.rl_gt:
                mType = "1";
                showVerificationDialog();
                break;
            case R.id.rl_qy:
                mType = "3";
                showVerificationDialog();
                break;
        }
    }

    /**
     * Holds "" until a type row is clicked. Later clicks overwrite it, so certification uses the
     * type of the most recent row.
     */
    private String mType = "";

    /**
     * 验证码弹框
     */
    private View showVerificationDialog() {
        // The timer writes to rb_verification_code, which is about to point at the new dialog's
        // button. Cancelling it stops an old countdown from relabelling that new button.
        if (timeCount != null) {
            timeCount.cancel();
        }
        View view = LayoutInflater.from(MerchantOpenActivity.this).
                inflate(R.layout.dialog_verification, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        EditText et_phone = view.findViewById(R.id.et_phone);
        EditText et_verification_code = view.findViewById(R.id.et_verification_code);
        // Stored in fields rather than locals so that getCommonInfo and TimeCount can update this
        // dialog later.
        rb_verification_code = view.findViewById(R.id.rb_verification_code);
        QMUIRoundButton rb_confirm = view.findViewById(R.id.rb_confirm);
        ll_status = view.findViewById(R.id.ll_status);
        iv_status = view.findViewById(R.id.iv_status);
        tv_status = view.findViewById(R.id.tv_status);
        // Sending requires a trimmed phone number that is non-empty, exactly 11 characters long
        // and accepted by CheckUtils.isPhone. Each failure shows a toast and posts nothing.
        rb_verification_code.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (EmptyUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入商户手机号码");
                    return;
                } else if (et_phone.getText().toString().trim().length() != 11 ||
                        !CheckUtils.isPhone(et_phone.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("phone", et_phone.getText().toString().trim());
                NetworkUtils.postData(map, getPresenter(), "merchant_sms", "Merchant");
            }
        });
        // Confirming checks only that the phone number and code are non-empty and does not repeat
        // the format check. The phone number is saved to GlobalParams.mMerchantOpenPhone before
        // posting, and onDestroy resets that global to "".
        rb_confirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (EmptyUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入商户手机号码");
                    return;
                } else if (EmptyUtils.isEmpty(et_verification_code.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                AppUtils.hideKeyBroad(MerchantOpenActivity.this);
                showProgressDialog();
                GlobalParams.mMerchantOpenPhone = et_phone.getText().toString().trim();
                Map<String, String> map = new HashMap<>();
                map.put("phone", et_phone.getText().toString().trim());
                map.put("code", et_verification_code.getText().toString().trim());
                NetworkUtils.postData(map, getPresenter(), "merchant_sms_check", "Merchant");
            }
        });
        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(MerchantOpenActivity.this, view, true);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's callbacks from running against the dialog views after the
        // activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        GlobalParams.mMerchantOpenPhone = "";
    }

    /**
     * Drives the send button during the countdown. Each tick shows whole seconds left, so 45300 ms
     * displays "45s". On finish the button is re-enabled and shows "重新发送". Both callbacks check
     * for null because the button field is null until a dialog has been opened.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (rb_verification_code != null) {
                rb_verification_code.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }

    private CollapsingToolbarLayoutState state;
}
