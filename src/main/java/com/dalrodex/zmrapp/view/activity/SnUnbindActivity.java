/*
 * Lets the user unbind a payment terminal by its serial number. The serial is typed, or filled in
 * from QrCodeScanActivity (request code 101). Picking a terminal type in MachineTypeDialog sets
 * `style` and shows or hides the SMS code row. The code button posts "unbind_sms" and, on success,
 * starts a 120-second TimeCount that locks the button. The confirm button validates the fields,
 * asks for confirmation, then posts "unbind". Both responses return through getCommonInfo, which
 * tells them apart by the action string.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.MachineTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IPoetryView so that the shared CommonPresenter hands each network reply back to
 * getCommonInfo together with the action key it was posted under.
 */
public class SnUnbindActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    /**
     * Whether this row is visible also decides whether a code is required on confirm and whether a
     * "code" parameter is sent.
     */
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * This button is made unclickable while a countdown runs, and it shows the remaining seconds
     * as its label.
     */
    @BindView(R.id.rb_verification_code)
    QMUIRoundButton rb_verification_code;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * A new timer is created on each successful SMS send and cancelled in onDestroy, so it never
     * ticks after the screen is gone.
     */
    private TimeCount timeCount;
    /**
     * Holds the style code of the chosen terminal type ("1" to "6"). It stays empty until a type
     * is picked, is sent as the "type" parameter, and is handed back to the dialog whenever it
     * reopens.
     */
    private String style = "";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SnUnbindActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Returns the presenter from CommonPresenter.getInstance rather than creating one per
        // screen.
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_unbind;
    }

    @Override
    protected void initViews() {
        setStatusBar(false, R.color.app_main);
        mRlTopParent.setBackgroundColor(AppUtils.getColor(R.color.app_main));
        mIvBack.setImageResource(R.mipmap.draw_ic_back_white);
        mTvTopTitle.setTextColor(AppUtils.getColor(R.color.app_white));
        mTvTopTitle.setText("机具解绑");

        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setTextColor(AppUtils.getColor(R.color.app_white));
        mTvTitleRight.setText("解绑记录");

        // The description counter only displays a length; this watcher does not trim the text
        // itself.
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 70, e.g. 12 characters gives "12/70".
                tvDescNumber.setText(s.length() + "/70");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Both requests show a progress dialog before posting, so it is hidden first, whichever
        // action answered.
        hideProgressDialog();
        // The action string is the same key that onViewClicked passed to NetworkUtils.postData.
        if (action.equals("unbind_sms")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean.isSucceed()) {
                ToastUtils.showCenterToast4Api(TextUtils.isEmpty(bean.getMsg()) ? "发送成功" : bean.getMsg());
                if (rb_verification_code != null) {
                    rb_verification_code.setClickable(false);
                }
                // 初始化CountDownTimer
                timeCount = new TimeCount(120000, 1000);
                timeCount.start();
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("unbind")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean.isSucceed()) {
                // On success the entered fields are left as they are; only a dialog is shown.
                UIHelper.showCommonSucceedDialog(this, "机具解绑成功", "确认", null);
            } else {
                // If the failure carries no message, nothing is shown to the user.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    UIHelper.showCommonTypeDialog(this, R.mipmap.ic_merchant_check_yellow, bean.getMsg(), "", "确认", true, null);
                }
            }
        }
    }

    public void loadData() {

    }

    /**
     * One handler for all seven clickable views. SnUnbindActivity_ViewBinding attaches a
     * debouncing listener to each of them that forwards here.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.tv_look_sn, R.id.iv_scan,
            R.id.ll_select_type, R.id.rb_verification_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                SnUnbindListActivity.startActivity(this);
                break;
            case R.id.tv_look_sn:
                UIHelper.showLookSNDialog(this);
                break;
            case R.id.iv_scan:
                // The scanner opens only after the camera permission check succeeds. Request code
                // 101 is the one onActivityResult checks before reading "SCAN_RESULT".
                PermissionUtils.checkCameraPermission(this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        QrCodeScanActivity.startActivity(SnUnbindActivity.this, "", 101);
                    }

                    @Override
                    public void failed(String message, boolean openSetting) {
                        if (!TextUtils.isEmpty(message)) {
                            UIHelper.showPermissionDialog(SnUnbindActivity.this, message);
                        }
                    }
                });
                break;
            case R.id.ll_select_type:
                showMachineTypeDialog();
                break;
            case R.id.rb_verification_code:
                // Requesting a code needs only the serial; the terminal type is not checked here.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请扫码或输入机具SN号");
                    return;
                }
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("sn", etSearch.getText().toString().trim());
                NetworkUtils.postData(params, getPresenter(), "unbind_sms", "Unbind");
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请扫码或输入机具SN号");
                    return;
                }
                // This check relies on the label text staying empty until showMachineTypeDialog's
                // callback sets a title.
                if (TextUtils.isEmpty(mTvSelectType.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请选择机具类型");
                    return;
                }
                // A code is required only when the code row is visible, that is, for the type
                // whose title matches in showMachineTypeDialog.
                if ((llCode.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入验证码");
                    return;
                }
                // The dialog is closed on any callback, but the unbind request is sent only when
                // the callback value equals "close".
                UIHelper.showCommonTypeDialog(this, R.mipmap.ic_merchant_check_yes, "确认解绑机具", "", "确认", "取消", true, new IOneClickListener() {
                    @Override
                    public void onClick(Object obj) {
                        PromptManager.closeCustomDialog();
                        if (TextUtils.equals("close", (String) obj)) {
                            SnUnbindActivity.this.showProgressDialog();
                            // The fields are read again at the moment the dialog answers, not at
                            // validation time, so any edits made in between are what gets sent.
                            Map<String, String> params = new HashMap<>();
                            params.put("type", style);
                            params.put("sn", etSearch.getText().toString().trim());
                            // "code" is included only while the code row is visible, and "memo"
                            // only when the description is non-blank after trimming.
                            if (llCode.getVisibility() == View.VISIBLE) {
                                params.put("code", etCode.getText().toString().trim());
                            }
                            if (!TextUtils.isEmpty(etDesc.getText().toString().trim())) {
                                params.put("memo", etDesc.getText().toString().trim());
                            }
                            NetworkUtils.postData(params, getPresenter(), "unbind", "Unbind");
                        }
                    }
                });
                break;
        }
    }

    public void showMachineTypeDialog() {
        // The six type entries are rebuilt on every call, with style codes "1" to "6" paired with
        // their display titles.
        List<CommonListInfoBean> list = new ArrayList<>();
        CommonListInfoBean info1 = new CommonListInfoBean();
        info1.setStyle("1");
        info1.setTitle("杉易宝");
        list.add(info1);
        CommonListInfoBean info2 = new CommonListInfoBean();
        info2.setStyle("2");
        info2.setTitle("联动");
        list.add(info2);
        CommonListInfoBean info3 = new CommonListInfoBean();
        info3.setStyle("3");
        info3.setTitle("银盛");
        list.add(info3);
        CommonListInfoBean info4 = new CommonListInfoBean();
        info4.setStyle("4");
        info4.setTitle("乐盈宝");
        list.add(info4);
        CommonListInfoBean info5 = new CommonListInfoBean();
        info5.setStyle("5");
        info5.setTitle("通用终端");
        list.add(info5);
        CommonListInfoBean info6 = new CommonListInfoBean();
        info6.setStyle("6");
        info6.setTitle("拉卡拉");
        list.add(info6);

        // The current `style` is passed along with the list, and the callback writes the picked
        // entry back into it.
        MachineTypeDialog customDialog = new MachineTypeDialog(this, style, "请选择机具类型", list, new MachineTypeDialog.OnPayDialogListener() {
            @Override
            public void checkOrderState(CommonListInfoBean bean) {
                style = bean.getStyle();
                // The label turns black once a real type replaces the initial placeholder state.
                mTvSelectType.setTextColor(AppUtils.getColor(R.color.app_black));
                mTvSelectType.setText(bean.getTitle());
                // The code row is shown when the picked title contains the style "1" title, and
                // hidden for every other entry. This is matched by title text, not by style code.
                if (bean.getTitle().contains("杉易宝")) {
                    llCode.setVisibility(View.VISIBLE);
                } else {
                    llCode.setVisibility(View.GONE);
                }
            }
        });
        new XPopup.Builder(this).asCustom(customDialog).show();
    }

    /**
     * Drives the SMS button's countdown label and unlocks the button when the time runs out.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The view fields are set to null by SnUnbindActivity_ViewBinding.unbind, so each
            // callback checks for null before touching the button.
            if (rb_verification_code != null) {
                rb_verification_code.setClickable(true);
                rb_verification_code.setText("重新发送");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (rb_verification_code != null) {
                // Whole seconds are shown by integer division, e.g. 45300 ms left becomes "45s".
                rb_verification_code.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent successfully.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled scans and results without data are ignored without comment.
        if (resultCode == RESULT_OK && intent != null) {
            if (requestCode == 101) {
                // 处理扫描结果（在界面上显示）
                String scanResult = intent.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(scanResult)) {
                    // The keyboard is hidden before the scanned serial replaces whatever was typed
                    // in the search field.
                    AppUtils.hideSoftKeyBroad(this, etSearch);
                    etSearch.setText(scanResult);
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }
}
