/*
 * Shows a list of named amounts for a report date and type that arrive in the launching intent.
 * startActivity puts both values into extras, and initViews reads them and sets up a vertical list
 * with an empty-state view. initDatas then calls loadData, which posts the non-empty values
 * through the shared presenter under the tag "wallet_report_sub". The reply comes back in
 * getCommonInfo, which parses it and either replaces the adapter's rows or shows a toast.
 * MyAdapter renders each entry as its name and a formatted amount with a ¥ prefix.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 报表--服务费明细
 */
public class WalletReportSubActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Filled in by WalletReportSubActivity_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Either argument may be null or empty; loadData then leaves that key out of the request
     * instead of sending a blank value.
     */
    public static void startActivity(Context context, String ymd, String type) {
        Intent intent = new Intent(context, WalletReportSubActivity.class);
        intent.putExtra("tag_ymd", ymd);
        intent.putExtra("tag_type", type);
        context.startActivity(intent);
    }

    private MyAdapter mAdapter;
    /**
     * Set once from the intent in initViews and read by each loadData call.
     */
    private String ymd, type;

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ymd = getIntent().getStringExtra("tag_ymd");
        type = getIntent().getStringExtra("tag_type");
        tvTopTitle.setText("服务费明细");
        viewLineBottom.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this layout whenever its data list is empty, and the empty-list branch
        // of getCommonInfo relies on that.
        View emptyView = View.inflate(WalletReportSubActivity.this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        // The listener body is empty, so taps on child views of a row do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        // The dialog is hidden at the start of getCommonInfo, whatever tag the reply carries.
        showProgressDialog();
        Map map = new HashMap();
        if (!TextUtils.isEmpty(ymd)) {
            map.put("ymd", ymd);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // The tag is passed back into getCommonInfo, which uses it to pick this request's
        // handling.
        NetworkUtils.postData(map, getPresenter(), "wallet_report_sub", "Wallet");
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();//隐藏加载loading
        // A reply with any other tag only hides the dialog and is otherwise ignored.
        if (tag.equals("wallet_report_sub")) {
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);//解析基类bean
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // Setting an empty list clears rows from an earlier load and lets the empty
                    // view appear.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());//刷新适配器
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Reached when the reply could not be parsed, or when it failed without a message.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_wallet_report_sub);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_money, "¥" + BigDecimalUtils.format(item.getMoney()));
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
