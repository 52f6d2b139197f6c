/*
 * Lets the user attach one device SN to the merchant record named by the id argument, as one page
 * of the pager owned by MerchantCertifiedThreeActivity. The slot starts hidden unless
 * GlobalParams.mdThreeData already holds an SN; in that case setData fills it and records that SN
 * and style as the saved pair, and otherwise tv_add takes its style from the first entry of
 * GlobalParams.mcThreeData. The next button posts merchant_sn_check only when the SN or style
 * differs from the saved pair, and getCommonInfo chains a passed check into the reg_four save. A
 * successful save updates the saved pair, posts RefreshMerchantThreeEvent(1) and moves the pager
 * to item 4.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联机具
 */
public class MerchantCertifiedThreeFourFragment extends BaseFragment<CommonPresenter>

implements ICommonContract.IPoetryView{

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_sn_title)
    TextView tvSnTitle;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.iv_sn_scan)
    ImageView ivSnScan;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    /**
     * Record id sent as "id" with reg_four; read from the arguments in initView or replaced later
     * by setId.
     */
    private String mId = "";
    /**
     * SN last loaded or saved; it is compared with the typed SN to decide whether the server check
     * can be skipped.
     */
    private String mOldSn = "";
    //原来的style值
    private String mOldStyle = "";
    //新的style值
    private String mNewStyle = "";

    /**
     * The only shown way to pass the id; initView reads it back with an empty-string default when
     * the key is absent.
     */
    public static MerchantCertifiedThreeFourFragment newInstance(String id) {
        MerchantCertifiedThreeFourFragment fragment = new MerchantCertifiedThreeFourFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mId = getArguments().getString("id","");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Re-evaluates the next button on every edit, including the programmatic setText
                // in setData and after a scan.
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etSnCode.addTextChangedListener(textWatcher);

        // Runs after the watcher is attached, so prefilling the EditText also goes through
        // setOkEnabled; setData calls it once more at its end to cover the case with no saved SN.
        setData();
    }

    private void loadData() {
        // Saves the trimmed SN against mId; it is called directly when nothing changed or after
        // merchant_sn_check succeeds, and its reply arrives in getCommonInfo under type reg_four.
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("sn", etSnCode.getText().toString().trim());
        NetworkUtils.postData(params, getPresenter(), "reg_four", "Merchant3");
    }

    @Override
    public void getCommonInfo(String jsonStr, String type) {
        // Both request types show the dialog in onClick, so it is hidden before branching; the
        // reg_four call chained from a passed check runs without a dialog.
        hideProgressDialog();
        if (type.equals("reg_four")) {
            CommonBean bean = GsonUtils.jsonToBean(jsonStr, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshMerchantThreeEvent(1));
                // Stores the submitted pair as saved, so pressing next again with the same SN and
                // style posts reg_four without another check.
                mOldSn = etSnCode.getText().toString().trim();
                mOldStyle = mNewStyle;
                if (MerchantCertifiedThreeActivity.getInstance() != null) {
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(4);
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("merchant_sn_check")) {
            BaseBean bean = GsonUtils.jsonToBean(jsonStr, BaseBean.class);
            if (bean != null && bean.isSucceed()) {
                // The check passed, so the save goes ahead with the SN currently in the field.
                loadData();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    private void setData() {
        // Only the first element of the saved SN list is used; with no data the slot keeps its
        // layout state and only the button state is refreshed.
        if (GlobalParams.mdThreeData != null && EmptyUtils.isNotEmpty(GlobalParams.mdThreeData.getSn())) {
            CommonListInfoBean bean = GlobalParams.mdThreeData.getSn().get(0);
            tvAdd.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            mOldSn = bean.getSn();
            // Old and new style start equal, so an untouched slot skips merchant_sn_check when
            // next is pressed.
            mOldStyle = bean.getStyle();
            mNewStyle = bean.getStyle();
            tvSnTitle.setText(bean.getName());
            etSnCode.setText(bean.getSn());
        }

        setOkEnabled();
    }

    /**
     * Example: with the slot visible and the text "  ", trimming leaves it empty, so the button
     * turns grey and unclickable; typing any non-space character makes it app_main and clickable.
     */
    private void setOkEnabled() {
        //当点击添加不为空并且输入框不为空才能点下一步
        if (llInfo.getVisibility() == View.GONE || TextUtils.isEmpty(etSnCode.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.iv_sn_scan, R.id.rb_back, R.id.rb_next, R.id.tv_del, R.id.tv_add})
    public void onClick(View view) {
        // Closes the soft keyboard before handling any of the five bound views.
        AppUtils.hideKeyBroad(mContext);
        switch (view.getId()) {
            case R.id.tv_add:
                // Does nothing when no style list is loaded; otherwise it takes the first style
                // and shows its name as the slot title.
                if (GlobalParams.mcThreeData != null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getStyles())) {
                    CommonListInfoBean bean = GlobalParams.mcThreeData.getStyles().get(0);
                    tvAdd.setVisibility(View.GONE);
                    llInfo.setVisibility(View.VISIBLE);
                    mNewStyle = bean.getStyle();
                    tvSnTitle.setText(bean.getName());
                    setOkEnabled();
                }
                break;
            case R.id.tv_del://删除
                // Only hides the slot: the typed SN and mNewStyle stay, so adding again shows the
                // old text and resets the style from the first entry.
                tvAdd.setVisibility(View.VISIBLE);
                llInfo.setVisibility(View.GONE);
                setOkEnabled();
                break;
            case R.id.iv_sn_scan:
                PermissionUtils.checkCameraPermission(mActivity, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(mContext, QrCodeScanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "扫描机具SN号");
                        intent.putExtras(bundle);
                        // Request code 101 is matched in onActivityResult, which reads the
                        // SCAN_RESULT extra.
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void failed(String msg, boolean neverAsk) {
                        // Nothing is shown when the failure carries no message.
                        if (!TextUtils.isEmpty(msg)) {
                            UIHelper.showPermissionDialog(mActivity, msg);
                        }
                    }
                });
                break;
            case R.id.rb_next:
                //点击下一步时判断是否添加机具
                if (llInfo.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etSnCode.getText().toString().trim())) {
                    String mySn = etSnCode.getText().toString().trim();
                    showProgressDialog();
                    // SN和style都未改变时直接保存，否则先校验SN
                    if (TextUtils.equals(mOldSn, mySn) && TextUtils.equals(mOldStyle, mNewStyle)) {
                        loadData();
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("sn", mySn);
                        params.put("style", mNewStyle);
                        NetworkUtils.postData(params, getPresenter(), "merchant_sn_check", "Merchant3");
                    }
                } else {
                    ToastUtils.showCenterToast4Api("请添加智富猫码牌");
                }
                break;
            case R.id.rb_back:
                if (MerchantCertifiedThreeActivity.getInstance() != null) {
                    // Going back moves the pager to item 2 and saves nothing; a null activity
                    // instance makes both navigation buttons do nothing.
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, and a blank scan string only shows a toast and
        // keeps the current text.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                String snCode = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(snCode)) {
                    etSnCode.setText(snCode);
                    setOkEnabled();
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }

    //设置id
    public void setId(String id) {
        // Replaces the id later sent with reg_four, overriding the one taken from the arguments.
        mId = id;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_three_four;
    }

}
