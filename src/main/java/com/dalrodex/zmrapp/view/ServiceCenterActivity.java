/*
 * Help-center screen that shows service categories in a two-column grid and common questions in a
 * list, both filled by one request, and offers search, phone and in-app chat. initViews builds
 * both lists and their click routes, then prepares the chat helper. initDatas posts the request
 * tagged service_center, and getZmrInfoSuccess fills both adapters from the reply. Category taps
 * open ServiceListActivity, question taps open QuestionDetailsActivity, and onViewClicked
 * dispatches back, search, phone and chat by view id.
 */
package com.dalrodex.zmrapp.view;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.QuestionAdapter;
import com.dalrodex.zmrapp.adapter.SerciveTpyeAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IServiceCenterActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.ServiceCenterActivityPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ServiceCenterActivity extends BaseMvpActivity<ServiceCenterActivityPresenter> implements IServiceCenterActivityContract.IPoetryView {

    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.tvSearchContent)
    TextView mTvSearchContent;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_service_type)
    LinearLayout llServiceType;
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    private SerciveTpyeAdapter mSerciveTpyeAdapter;
    private QuestionAdapter mQuestionAdapter;
    /**
     * Set in initKfHelper during initViews and later passed to initSdk once the chat permission is
     * granted.
     */
    private KfStartHelper helper;

    @Override
    protected ServiceCenterActivityPresenter createPresenter() {
        return ServiceCenterActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initViews() {
        // Two columns, so six categories, for example, show as three rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvServiceType.setLayoutManager(gridLayoutManager);
        mSerciveTpyeAdapter = new SerciveTpyeAdapter();
        rvServiceType.setAdapter(mSerciveTpyeAdapter);
        mSerciveTpyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RespBean.ServiceCernetList serviceCernet = mSerciveTpyeAdapter.getData().get(position);
                // Only a category with a non-empty sub_list opens the list screen; tapping any
                // other category does nothing. The whole category, including its sub_list, travels
                // as the serviceCernet extra.
                if (serviceCernet != null && EmptyUtils.isNotEmpty(serviceCernet.getSub_list())) {
                    Intent intent = new Intent(ServiceCenterActivity.this, ServiceListActivity.class);
                    intent.putExtra("serviceCernet", serviceCernet);
                    startActivity(intent);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvQuestion.setLayoutManager(linearLayoutManager);
        mQuestionAdapter = new QuestionAdapter();
        rvQuestion.setAdapter(mQuestionAdapter);
        mQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RespBean.ServiceCernetSubList serviceCernetSubList = mQuestionAdapter.getData().get(position);
                Intent intent = new Intent(ServiceCenterActivity.this, QuestionDetailsActivity.class);
                // QuestionDetailsActivity reads this same key, so both sides must change together.
                intent.putExtra("questionDetails", serviceCernetSubList);
                startActivity(intent);
            }
        });
        // Sets helper, which the chat click later hands to initSdk.
        initKfHelper();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Map<String, String> data = new HashMap<String, String>();
        // Sends an empty parameter map. The tag service_center is how getZmrInfoSuccess recognises
        // the reply.
        NetworkUtils.postData(data, getPresenter(), "service_center");
    }

    @Override
    public void getZmrInfoSuccess(RespBean body, String requestTag) {
        // Replies with other tags are ignored. For this tag only code 0 updates the screen, so any
        // other code leaves both lists as they were.
        if (requestTag.equals("service_center")) {
            if (body.getCode() == 0) {
                mSerciveTpyeAdapter.setNewData(body.getList());
                mQuestionAdapter.setNewData(body.getOften_list());
                // Each section is hidden when its list is empty. Nothing in this class sets a
                // hidden section visible again.
                if (EmptyUtils.isEmpty(body.getList())) {
                    llServiceType.setVisibility(View.GONE);
                }
                if (EmptyUtils.isEmpty(body.getOften_list())) {
                    llQuestion.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.iv_black, R.id.rl_search, R.id.tc_service_phone, R.id.tc_service_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.rl_search:
                // Search opens the same list screen as a category tap, but with no serviceCernet
                // extra.
                Intent intent = new Intent(ServiceCenterActivity.this, ServiceListActivity.class);
                startActivity(intent);
                break;
            case R.id.tc_service_phone:
                // The number is read from stored preferences under key_service_phone. With no
                // stored number the empty default fails the check, and the toast shows instead of
                // the dialer.
                String kfTel = SPUtils.getInstance().getString("key_service_phone", "");
                if (EmptyUtils.isNotEmpty(kfTel)) {
                    CommonUtils.skipSystemDial(ServiceCenterActivity.this, kfTel);
                } else {
                    ToastUtils.showCenterToast4Api("客服电话获取失败");
                }
                break;
            case R.id.tc_service_im:
                // requestSuccess is the only callback overridden here, so chat starts only once
                // the storage-write permission is granted.
                PermissionXUtil.checkPermission(ServiceCenterActivity.this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        initSdk(helper);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    private void initKfHelper() {
        helper = KfStartHelper.getInstance();
        helper.setHelper(this);
        // Selects the chat SDK's request base before any chat session starts.
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    private void initSdk(KfStartHelper helper) {
        // Starts the chat session with a fixed access id plus the user name and user id taken from
        // CommonUtils.
        helper.initSdkChat("YOUR_KF_ACCESS_ID",
                CommonUtils.getKfUserName(),
                CommonUtils.getKfUserId());
    }

}
