/*
 * Screen that checks whether a merchant is already registered, given a name and a card id. Two
 * text watchers recolour the search button as the fields gain or lose non-blank text; tapping
 * search validates the trimmed values again, shows a progress dialog and posts them through
 * NetworkUtils with the tag merchant_check. The answer arrives in getCommonInfo, which dismisses
 * the progress dialog and either shows a result dialog driven by check_flag or toasts the server
 * message. ButterKnife binding in initViews must come before any bound field is used.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class MerchantCheckActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_code)
    ClearEditText etCode;

    @BindView(R.id.rb_search)
    QMUIRoundButton rbSearch;

    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    /**
     * Needs no extras, since the screen starts with empty fields.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MerchantCheckActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_check;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Fills the @BindView fields and wires the @OnClick handler; it must run before the title
        // and watchers below dereference them.
        ButterKnife.bind(this);
        mTvTopTitle.setText("商户重复查询");
        viewLineBottom.setVisibility(View.GONE);

        // Only onTextChanged does work; both watchers call the same check, so editing either field
        // re-evaluates the pair.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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

    /**
     * =============================回调=========================================
     */
    @Override
    public void getCommonInfo(String response, String tag) {
        // Dismissed before the tag test, so any response, including one for another tag, ends the
        // progress dialog shown by the search.
        hideProgressDialog();
        if (tag.equals("merchant_check")) {
            // The null checks below cover a missing bean: a null or unsuccessful result goes to
            // the toast branch.
            final CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // check_flag decides which image and text the result dialog shows; see showDialog.
                showDialog(bean.getCheck_flag());
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Only changes the button colour, app_main when both trimmed fields are non-empty and
     * app_main_50 otherwise; the button stays clickable, so onViewClicked repeats the check. For
     * example, a name of three spaces trims to empty and keeps the faded colour.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(etName.getText().toString().trim()) &&
                !TextUtils.isEmpty(etCode.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(MerchantCheckActivity.this, rbSearch, R.color.app_main);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(MerchantCheckActivity.this, rbSearch, R.color.app_main_50);
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_search:
                // Same trimmed blank test as setOkEnabled; on failure it shows a prompt to fill in
                // the query and sends nothing.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) ||
                        TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请填写查询信息");
                    return;
                }
                showProgressDialog();
                // Server keys are username and cardid; values are sent trimmed, matching the blank
                // test above.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("username", etName.getText().toString().trim());
                paramsMap.put("cardid", etCode.getText().toString().trim());
                // The tag merchant_check is what getCommonInfo compares against, so the two
                // strings must stay equal.
                NetworkUtils.postData(paramsMap, getPresenter(), "merchant_check", "Shop");
                break;
        }
    }

    private void showDialog(String check_flag) {
        // Inflated without a parent because PromptManager hosts it in a dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_merchant_check, null);
        ImageView ivPic = dialogView.findViewById(R.id.iv_pic);
        TextView tvDesc = dialogView.findViewById(R.id.tv_desc);
        // TextUtils.equals tolerates a null flag; only the exact string "1" counts as registered,
        // while null, empty or any other value shows the not-found image and text.
        if (TextUtils.equals("1", check_flag)) {
            ivPic.setImageResource(R.mipmap.ic_merchant_check_yes);
            tvDesc.setText("该商户已注册");
        } else {
            ivPic.setImageResource(R.mipmap.ic_merchant_check_no);
            tvDesc.setText("没有查询到该商户");
        }
        PromptManager.showCommonDialog(this, dialogView, true);
    }
}
