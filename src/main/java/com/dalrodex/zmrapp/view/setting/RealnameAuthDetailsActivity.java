/*
 * Shows the signed-in user's verified real-name details. On start, initDatas posts an empty
 * request named "user_verify_info" through the presenter, and the presenter calls
 * getZmrInfoSuccess with the response. On code 0 that callback fills the name, phone, ID card and
 * bank card text views. initViews sets the title and, when CommonUtils.getIsWar() is true,
 * recolors the description strip. The back icon only finishes the screen.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IRealnameDetailsActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.RealnameAuthDetailsActivityPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RealnameAuthDetailsActivity extends BaseMvpActivity<RealnameAuthDetailsActivityPresenter> implements IRealnameDetailsActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_id_card)
    TextView mTvUserIdCard;
    @BindView(R.id.tv_bank_card_num)
    TextView mTvBankCardNum;

    @Override
    protected RealnameAuthDetailsActivityPresenter createPresenter() {
        // Takes the presenter from its getInstance factory instead of constructing a new one.
        return RealnameAuthDetailsActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("实名认证");
        if(CommonUtils.getIsWar()) {
            tvTopDesc.setBackgroundResource(R.color.app_main_war_10);
            tvTopDesc.setTextColor(getResources().getColor(R.color.app_main_war));
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog shown here is hidden at the start of getZmrInfoSuccess, whatever the
        // response is.
        showProgressDialog();
        // The request carries no parameters, and the request name alone selects what the server
        // returns.
        Map map = new HashMap();
        NetworkUtils.postData(map, getPresenter(), "user_verify_info");
    }

    @Override
    public void getZmrInfoSuccess(RespBean bean, String  requestName) {
        hideProgressDialog();
        // For "user_verify_info", a non-zero code changes nothing and shows no message. Any other
        // request name shows the bean's message instead, when a bean is present.
        if (requestName.equals("user_verify_info")) {
            if (bean.getCode() == 0) {
                mTvUserPhone.setText(bean.getPhone());
                mTvUserName.setText(bean.getTrue_name());
                mTvBankCardNum.setText(bean.getBank_id());
                mTvUserIdCard.setText(bean.getCard_id());
            }
        } else {
            if (bean != null) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // iv_back is the only id this handler receives, because it is the only one listed in
        // @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_auth_details;
    }
}
