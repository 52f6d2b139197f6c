/*
 * Drives a registration screen in which the user picks one style and one warehouse, then confirms.
 * The style choices arrive as JSON in the launching intent. The warehouse comes back as a result
 * from ChoiceWarehouseActivity. The user's name, phone and share code are fetched from the server.
 * Both server replies come back through getCommonInfo, told apart by their flag string. The two
 * selections live in repertory_id and style; setOkEnabled keeps the confirm button inert until
 * both are non-empty, and a successful submit posts a FireEvent and closes the screen.
 */
package com.dalrodex.zmrapp.view.fire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.event.FireEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.goods.ChoiceWarehouseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's view callback, so the network replies started in loadData and in the
 * confirm dialog both come back to getCommonInfo.
 */
public class FireRegActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_warehouse)
    RelativeLayout rlWarehouse;
    @BindView(R.id.tv_warehouse_name)
    TextView tvWarehouseName;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    @BindView(R.id.tv_warehouse_contacts)
    TextView tvWarehouseContacts;
    @BindView(R.id.tv_warehouse_phone)
    TextView tvWarehousePhone;
    @BindView(R.id.tv_warehouse_address)
    TextView tvWarehouseAddress;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * An empty string means not chosen yet: repertory_id is set only in onActivityResult and style
     * only by a row tap, and setOkEnabled reads both.
     */
    private String repertory_id="";
    private String style="";

    /**
     * This one list instance is handed to the adapter in initViews. It is then refilled in
     * initDatas and mutated on taps, each time followed only by notifyDataSetChanged, so rows
     * update only while the adapter works on this same instance.
     */
    private List<CommonListInfoBean> mList=new ArrayList<>();
    private MyAdapter mAdapter;

    /**
     * Serializes the bean to JSON under the "json" key, which initDatas parses back; only its
     * style_list is used by this screen.
     */
    public static void startActivity(Context context, CommonBean commonBean) {
        Intent intent = new Intent(context, FireRegActivity.class);
        intent.putExtra("json", GsonUtils.toJson(commonBean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_reg;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mTvTopTitle.setText("报名信息");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        // Single selection: every flag is cleared, then the tapped row is set. For example,
        // tapping row 1 of three leaves only row 1 checked and style set to that row's style.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean commonListInfoBean = mAdapter.getData().get(position);
                if (commonListInfoBean != null) {

                    for (int i=0;i<mList.size();i++){
                        mList.get(i).setMyChecked(false);
                    }
                    mList.get(position).setMyChecked(true);
                    mAdapter.notifyDataSetChanged();

                    style=commonListInfoBean.getStyle();

                    // Re-checks the button now that style may be set; it stays disabled if no
                    // warehouse has been picked yet.
                    setOkEnabled();

                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        mList.clear();
        // If the extra is missing or does not parse, the list stays empty, so no style can ever be
        // chosen and confirm stays disabled.
        String commonBeanJson = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(commonBeanJson)) {
            CommonBean commonBean = GsonUtils.jsonToBean(commonBeanJson, CommonBean.class);
            if (commonBean != null && EmptyUtils.isNotEmpty(commonBean.getStyle_list())) {
                mList.addAll(commonBean.getStyle_list());
            }
        }

        mAdapter.notifyDataSetChanged();

        // The dialog is closed in getCommonInfo when the user_card reply arrives.
        showProgressDialog();
        loadData();

        // Both selections are still empty at this point, so this always leaves the button disabled
        // and dimmed.
        setOkEnabled();

    }

    /**
     * Enables confirm only when both selections are non-empty. A non-clickable view does not pass
     * taps to its click listener, so the dimmed state also blocks the submit dialog.
     */
    private void setOkEnabled(){
        if (TextUtils.isEmpty(repertory_id)||TextUtils.isEmpty(style)){
            tvConfirm.setBackgroundResource(R.color.app_main_50);
            tvConfirm.setClickable(false);
            return;
        }
        tvConfirm.setBackgroundResource(R.color.app_main);
        tvConfirm.setClickable(true);
    }

    /**
     * Sends an empty parameter map; the flag "user_card" is what routes the reply to the first
     * branch of getCommonInfo.
     */
    private void loadData() {
        Map<String, String> paramsMap = new HashMap<>();
        NetworkUtils.postData(paramsMap, getPresenter(), "user_card");
    }

    @Override
    public void getCommonInfo(String data, String flag) {
        // Hidden before branching, because both the user_card load and the fire_reg_two submit
        // show the same dialog.
        hideProgressDialog();

        if (flag.equals("user_card")){
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                tvName.setText(commonBean.getTrue_name());
                tvPhone.setText(commonBean.getPhone());
                tvCode.setText(commonBean.getShare_code());
            } else {
                // Shows the server's message when there is one; otherwise an empty string is
                // passed to the toast helper.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if (flag.equals("fire_reg_two")){
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {

                // An empty event on the default bus, for any subscriber, posted before the screen
                // closes.
                FireEvent fireEvent=new FireEvent();
                EventBus.getDefault().post(fireEvent);

                finish();
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_warehouse, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_warehouse:
                // Request code 1110 is the one onActivityResult checks; any other code is ignored
                // there.
                ActivityTool.skipActivityForResult(FireRegActivity.this, ChoiceWarehouseActivity.class, 1110);
                break;
            case R.id.tv_confirm:

                // The first button submits and the second only dismisses; the custom dialog is
                // closed explicitly in both callbacks.
                UIHelper.showCommonRightBlueDialog(this, "确认报名", "", "确认", "取消", true, new ITwoClickListener() {
                    @Override
                    public void onOneClick(Object obj) {

                        PromptManager.closeCustomDialog();

                        showProgressDialog();
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("repertory_id", repertory_id);
                        paramsMap.put("style", style);
                        // Sends both selections; the "fire_reg_two" flag routes the reply to the
                        // second branch of getCommonInfo.
                        NetworkUtils.postData(paramsMap, getPresenter(), "fire_reg_two","Leader");

                    }

                    @Override
                    public void onTwoClick(Object obj) {
                        PromptManager.closeCustomDialog();
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the warehouse picker with data is handled; a cancelled
        // pick leaves any earlier warehouse and repertory_id as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 1110 && data != null) {

            GoodsDetailsBean.RepertoryBean repertoryBean = (GoodsDetailsBean.RepertoryBean) data.getSerializableExtra("repertoryData");

            // The details block is made visible here and filled from the returned bean.
            llWarehouse.setVisibility(View.VISIBLE);
            repertory_id=repertoryBean.getRepertory_id();
            tvWarehouseName.setText("仓库：" + repertoryBean.getRepertory_name());
            tvWarehouseContacts.setText(repertoryBean.getRepertory_connector());
            tvWarehousePhone.setText(repertoryBean.getRepertory_phone());
            tvWarehouseAddress.setText(repertoryBean.getRepertory_address());

            // Confirm may turn on now if a style was already tapped.
            setOkEnabled();
        }
    }

    /**
     * Rows show a checked or unchecked icon from each item's flag. Registering ll_all as a child
     * click target is what makes the listener in initViews fire on taps.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_fire_reg_style);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView ivChecked = helper.getView(R.id.iv_checked);
            if (item.isMyChecked()) {
                ivChecked.setImageResource(R.mipmap.ic_choose_sel);
            } else {
                ivChecked.setImageResource(R.mipmap.ic_choose_nor);
            }
            helper.setText(R.id.tv_title, item.getName()).addOnClickListener(R.id.ll_all);
        }
    }
}
