/*
 * Shows a read-only summary of the user's submitted authentication details and its review status,
 * fetched from the server. After the views are bound, initDatas shows a progress dialog and posts
 * a request tagged "detail". The presenter returns the raw reply to getCommonInfo, which hides the
 * dialog, parses the JSON and fills the text views. Status "4" shows an approved message; any
 * other status opens a dialog that closes this screen when confirmed, and a failed reply shows a
 * toast.
 */
package com.dalrodex.zmrapp.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationDetailActivity extends BaseMvpActivity<CommonPresenter>
    implements ICommonContract.IPoetryView {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_true_name)
  TextView tvTrueName;
  @BindView(R.id.tv_license_name)
  TextView tvLicenseName;
  @BindView(R.id.tv_license_no)
  TextView tvLicenseNo;
  @BindView(R.id.tv_manager)
  TextView tvManager;
  @BindView(R.id.tv_manager_account)
  TextView tvManagerAccount;
  @BindView(R.id.tv_bank_pca)
  TextView tvBankPca;
  @BindView(R.id.tv_bank_type)
  TextView tvBankType;
  @BindView(R.id.tv_succeed)
  TextView tvSucceed;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;

  public static void startActivity(Context context) {
    context.startActivity(new Intent(context, AuthenticationDetailActivity.class));
  }

  @Override
  protected CommonPresenter createPresenter() {
    return CommonPresenter.getInstance();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_authentication_detail;
  }

  @Override
  protected void initViews() {
    // The text fields stay null until this runs, and getCommonInfo writes to them, so binding has
    // to happen before a reply can arrive.
    ButterKnife.bind(this);
  }

  @Override
  protected void initDatas() {
    super.initDatas();
    // The dialog stays up until getCommonInfo hides it.
    showProgressDialog();
    loadData();
  }

  /**
   * 请求认证详情数据
   */
  private void loadData() {
    // The parameter map is empty; the "detail" tag passed here is the value getCommonInfo checks
    // to recognise this reply.
    Map<String, Object> paramsMap = new HashMap<>();
    NetworkUtils.postData(paramsMap, getPresenter(), "detail", "Invoice");
  }

  @Override
  public void getCommonInfo(String content, String tag) {
    // Hidden for every reply, whatever its tag, before any parsing.
    hideProgressDialog();
    if (tag.equals("detail")) {
      CommonDataBean bean = GsonUtils.jsonToBean(content, CommonDataBean.class);
      if (bean != null && bean.isSucceed()) {
        // A reply with no detail object leaves the text views as they are but still goes on to the
        // status check.
        if (bean.getDetail() != null) {
          tvTrueName.setText(bean.getDetail().getTrue_name());
          tvLicenseName.setText(bean.getDetail().getLicense_name());
          tvLicenseNo.setText(bean.getDetail().getLicense_no());
          tvManager.setText(bean.getDetail().getManager());
          tvManagerAccount.setText(bean.getDetail().getManager_account());
          tvBankPca.setText(bean.getDetail().getBank_pca());
          tvBankType.setText(bean.getDetail().getBank_type());
        }
        // TextUtils.equals also accepts a null status: "4" gives the approved text, while "1", ""
        // or null all take the dialog branch.
        if (TextUtils.equals("4", bean.getStatus())) {
          tvSucceed.setText("您已通过企业认证！");
        } else {
          tvSucceed.setText("");
          // Confirming closes the custom dialog and finishes the activity, so the user cannot stay
          // on this screen while the review is pending.
          UIHelper.showCommonSucceedDialog(this, "审核认证中", "确认", new IOneClickListener() {
            @Override
            public void onClick(Object object) {
              PromptManager.closeCustomDialog();
              finish();
            }

          });
        }
      } else {
        // Shows the server's message when there is one, otherwise passes an empty string to the
        // toast helper.
        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
          ToastUtils.showCenterToast4Api(bean.getMsg());
        } else {
          ToastUtils.showCenterToast4Api("");
        }
      }
    }
  }

  @Override
  public void onError(String msg) {
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    // The back arrow is the only view bound to this handler, so this id check always matches here.
    if (view.getId() == R.id.iv_back) {
      finish();
    }
  }
}
