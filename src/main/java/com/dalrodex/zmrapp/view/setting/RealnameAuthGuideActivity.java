/*
 * Starts the real-name authentication flow by tying the user to a recommender before
 * RealnameAuthActivity opens. A visitor, as CommonUtils.getIsVisitor() reports, sees the
 * recommendation code input and has the recommender card hidden. Confirm posts a "boss_info"
 * lookup, and its result appears in a dialog whose OK button opens RealnameAuthActivity with the
 * code. Other users first load "boss" data to fill the recommender card, and confirm opens
 * RealnameAuthActivity straight away. Both responses come back to getCommonInfo as raw JSON
 * strings, parsed according to the request name.
 */
package com.dalrodex.zmrapp.view.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RealnameAuthGuideActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_recommendation_code)
    EditText mEtRecommendationCode;
    @BindView(R.id.cv_user)
    CardView cvUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rb_log_out)
    QMUIRoundButton rbLogOut;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Launches this screen with no extras. Whether the user is a visitor is read from CommonUtils
     * each time it is needed.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RealnameAuthGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binds the @BindView fields here, before tvTopTitle is used on the following lines.
        ButterKnife.bind(this);

        tvTopTitle.setText("实名认证");
        // This prompt appears each time the screen's views are initialized.
        ToastUtils.showCenterToast4Api("为了保障您的权益请先实名认证");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The visitor check decides the path. Visitors get the code input and hidden user rows,
        // and no request is sent. Everyone else waits for the "boss" response, which alone may
        // make the recommender card visible.
        if (CommonUtils.getIsVisitor()) {
            mEtRecommendationCode.setVisibility(View.VISIBLE);
            cvUser.setVisibility(View.GONE);
            rlUser.setVisibility(View.GONE);
        } else {
            showProgressDialog();
            loadData();
        }
    }

    private void loadData() {
        Map map = new HashMap();
        // Unlike the "boss_info" call, this request passes an extra "Api" argument to postData.
        NetworkUtils.postData(map, getPresenter(), "boss", "Api");
    }

    @Override
    public void getCommonInfo(String result, String requestName) {
        // Hides the dialog for every response, including ones whose request name matches neither
        // branch.
        hideProgressDialog();
        if (requestName.equals("boss")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The card is shown only when name, code and phone are all non-empty. If only the
                // phone is empty, for example, the card keeps its current visibility and no
                // message appears.
                if (!TextUtils.isEmpty(bean.getBoss_name()) && !TextUtils.isEmpty(bean.getBoss_code()) && !TextUtils.isEmpty(bean.getBoss_phone())) {
                    cvUser.setVisibility(View.VISIBLE);
                    rlUser.setVisibility(View.VISIBLE);
                    tvName.setText(bean.getBoss_name());
                    tvCode.setText(bean.getBoss_code());
                    tvPhone.setText(bean.getBoss_phone());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())){
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (requestName.equals("boss_info")) {
            // This response is parsed as RespBean and judged by code 0, while the "boss" response
            // uses CommonBean and isSucceed.
            RespBean bean = GsonUtils.jsonToBean(result, RespBean.class);
            if (bean != null && bean.getCode() == 0) {
                String bossName = bean.getBoss_name();
                String bossPhone = bean.getBoss_phone();
                // The text is built before the name check and is used only when the name is
                // non-empty. A successful response with an empty recommender name counts as a
                // wrongly entered code.
                String message = "推荐人姓名：" + bossName + "\n推荐码：" + bean.getBoss_code() + "\n推荐人手机号：" + bossPhone;
                if (EmptyUtils.isNotEmpty(bossName)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RealnameAuthGuideActivity.this);
                    builder.setMessage(message);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads and trims the code field again when OK is tapped. The guide
                            // then finishes, so going back from the auth screen skips it.
                            RealnameAuthActivity.startActivity(RealnameAuthGuideActivity.this, mEtRecommendationCode.getText().toString().trim());
                            finish();
                        }
                    });
                    builder.show();
                } else {
                    ToastUtils.showCenterToast4Api("推荐码填写错误");
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())){
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_log_out, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_log_out:
                // Log out is handled entirely by CommonUtils.setLogout. Nothing else happens on
                // this screen.
                CommonUtils.setLogout(this);
                break;
            case R.id.rb_confirm:
                String recommendationCode = mEtRecommendationCode.getText().toString().trim();
                // For visitors, the code is trimmed before the empty check, so input of only
                // spaces counts as empty and shows the prompt without sending a request.
                if (CommonUtils.getIsVisitor() && TextUtils.isEmpty(recommendationCode)) {
                    ToastUtils.showCenterToast4Api("请输入推荐码");
                } else {
                    if (CommonUtils.getIsVisitor()) {
                        showProgressDialog();
                        Map map = new HashMap();
                        // The trimmed value checked above is sent.
                        map.put("share_code", recommendationCode);
                        NetworkUtils.postData(map, getPresenter(), "boss_info");
                    } else {
                        // Non-visitors are never prompted, so the code passed here may be empty.
                        RealnameAuthActivity.startActivity(this, recommendationCode);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_auth_guide;
    }
}
