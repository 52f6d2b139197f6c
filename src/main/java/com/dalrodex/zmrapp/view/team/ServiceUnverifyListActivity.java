/*
 * Shows a list fetched under the tag "service_unverify_list" with a count label above it.
 * initViews binds the views and sets up the RecyclerView with MyAdapter and an empty-state view.
 * initDatas shows a progress dialog and posts the request through the presenter. The response
 * arrives in getCommonInfo, which fills the count and the adapter or shows a toast. Tapping a
 * row's phone icon opens the system dialer with that row's full phone number.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives network responses through getCommonInfo, which is the only IPoetryView method
 * implemented here.
 */
public class ServiceUnverifyListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    /**
     * Created in initViews; both getCommonInfo and the child click listener use it, so a response
     * handled before initViews would hit null.
     */
    private MyAdapter mAdapter;

    /**
     * Starts this screen with a plain intent that carries no extras; the list depends only on the
     * request sent from loadData.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ServiceUnverifyListActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Uses the shared instance returned by getInstance rather than a new presenter for each
        // activity.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("未实名服务商");

        // The bottom divider from the shared layout is hidden on this screen.
        viewLineBottom.setVisibility(View.GONE);

        LinearLayoutManager manger = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(manger);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // BaseQuickAdapter shows this view whenever its data is empty, for example after
        // getCommonInfo sets an empty list.
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data; a null entry is skipped rather than
                // dialled.
                CommonListInfoBean itemData = mAdapter.getData().get(position);
                if (null == itemData) {
                    return;
                }
                // Dials the full number from getPhone, while each row displays getPhone_cover.
                CommonUtils.skipSystemDial(ServiceUnverifyListActivity.this, itemData.getPhone());
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        // Sends an empty parameter map; getCommonInfo acts only on a response whose tag equals
        // "service_unverify_list".
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "service_unverify_list", "Team");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_unverify_list;
    }

    /**
     * Only the back icon is wired here; any other id falls through to default and does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void getCommonInfo(String response, String tag) {
        // The dialog is hidden for every tag, including responses that the check below ignores.
        hideProgressDialog();

        if (tag.equals("service_unverify_list")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (null != bean && bean.isSucceed()) {
                // With three items, llNumber becomes visible, tvNumber shows "3" followed by the
                // suffix, and the adapter receives those three items.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    llNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(bean.getList().size() + "户");
                    mAdapter.setNewData(bean.getList());
                } else {
                    // INVISIBLE keeps the row's space in the layout, unlike GONE, so the list
                    // below does not shift.
                    llNumber.setVisibility(View.INVISIBLE);
                    tvNumber.setText("");
                    // Replacing the data with an empty list clears stale rows and brings up the
                    // empty view.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // If parsing gave null or the message is empty, an empty string is passed and
                // ToastUtils decides what appears.
                if (null != bean && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            // Every row inflates item_service_unverify_list; convert fills one row for each item.
            super(R.layout.item_service_unverify_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            CircleImageView civAvatar = (CircleImageView) helper.getView(R.id.civ_avatar);
            ImageView ivPhone = (ImageView) helper.getView(R.id.iv_phone);

            // When CommonUtils.getIsWar() is true, the avatar and phone icons are replaced with
            // the _war images.
            if (CommonUtils.getIsWar()) {
                civAvatar.setImageResource(R.mipmap.ic_avatar_war);
                ivPhone.setImageResource(R.mipmap.ic_phone_blue_war);
            }

            // addOnClickListener registers iv_phone as a child view, so its clicks reach the
            // OnItemChildClickListener set in initViews.
            helper.setText(R.id.tv_phone, item.getPhone_cover())
                    .setText(R.id.tv_time, "注册时间：" + item.getReg())
                    .addOnClickListener(R.id.iv_phone);
        }
    }
}
