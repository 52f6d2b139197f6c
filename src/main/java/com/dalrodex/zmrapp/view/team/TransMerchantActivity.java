/*
 * startActivity puts the merchant id and the merchant as JSON in the Intent, and initViews shows
 * the name and product from that JSON. Confirm checks the phone, hides the keyboard, shows
 * progress and posts "shop_trans" with id and phone through CommonPresenter. The reply comes back
 * in getCommonInfo, which hides the progress and shows a success dialog that closes the screen, or
 * a failure dialog with the server's message.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 商户转移
 * Transfers one of my merchants (ShopDetailActivity 转移) to the partner whose phone number is
 * entered. The merchant detail travels as JSON, as for ShopDetailInfoActivity.
 */
public class TransMerchantActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private EditText etPhone;
    /**
     * Replaced in initViews by the "id" extra, which is null when the Intent lacks it.
     */
    private String mId = "";

    public static void startActivity(Context context, String id, CommonBean data) {
        Intent intent = new Intent(context, TransMerchantActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(data));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_merchant;
    }

    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvPosNo = findViewById(R.id.tv_pos_no);
        etPhone = findViewById(R.id.et_phone);
        QMUIRoundButton rbConfirm = findViewById(R.id.rb_confirm);

        tvTopTitle.setText("商户转移");
        if (CommonUtils.getIsWar()) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main_war);
        }
        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        // With missing, empty or unparseable JSON the name and product texts stay as the layout
        // sets them.
        if (!TextUtils.isEmpty(json)) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null) {
                tvName.setText(bean.getUsername());
                tvPosNo.setText("绑定产品：" + bean.getTitle());
            }
        }

        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        rbConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Trimmed so spaces around the number don't fail the length check.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }
                // Both tests must pass: a 10-digit entry is rejected by its length before isPhone
                // is asked.
                if (phone.length() != 11 || !CheckUtils.isPhone(phone)) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                // The progress shown here is hidden in getCommonInfo.
                AppUtils.hideKeyBroad(TransMerchantActivity.this);
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("id", mId);
                map.put("phone", phone);
                NetworkUtils.postData(map, getPresenter(), "shop_trans", "Team");
            }
        });
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Progress is hidden for every reply, before the action is checked.
        hideProgressDialog();
        if (TextUtils.equals("shop_trans", action)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            // A reply that doesn't parse gives a null bean and takes the failure branch.
            if (bean != null && bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(this, "转移成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object value) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                // The failure message is the server's msg, or empty when there is none; the null
                // listener leaves closing to the dialog.
                UIHelper.showCommonFailureDialog(this, "转移失败", bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "", "确认", null);
            }
        }
    }
}
