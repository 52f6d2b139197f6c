/*
 * Shows one pickup order, lets the user collect terminal SNs for it by camera scan, by box number
 * or by single SN, and submits them. initViews reads order_id and style from the intent and sets
 * up two list adapters. initDatas asks for the order details, and getZmrInfoSuccess fills the
 * header and sets expressType and totalNum. Picks return through onActivityResult, which swaps
 * mRvList's adapter and sets addType, and updataUi recomputes the remaining count after each
 * change. On confirm the chosen SNs are joined and checked with repertory_check_pickup; on success
 * a mailing order opens SortExpressActivity, and a pickup order posts deal and then finishes.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.SortDetailsListAdapter;
import com.dalrodex.zmrapp.adapter.SortDetailsSnListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ISnSortDetailsActivityContract;
import com.dalrodex.zmrapp.entity.ChoiceSnBean.ListBean;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;
import com.dalrodex.zmrapp.event.SortSuccessEvent;
import com.dalrodex.zmrapp.presenter.SnSortDetailsActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.SnScanTwoActivity;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单分拣SN
 */
public class SnSortDetailActivity extends BaseMvpActivity<SnSortDetailsActivityPresenter> implements ISnSortDetailsActivityContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_receiver)
    LinearLayout mLlReceiver;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_receiver_phone)
    TextView mTvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView mTvReceiverAddress;
    @BindView(R.id.tv_sorting_num_text)
    TextView mTvSortingNumText;
    @BindView(R.id.tv_sorting_num)
    TextView mTvSortingNum;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_repetory)
    TextView mTvRepetory;
    @BindView(R.id.rl_choice_box)
    RelativeLayout mRlChoiceBox;
    @BindView(R.id.rl_choice_sn)
    RelativeLayout mRlChoiceSn;
    @BindView(R.id.tv_sn_total_num)
    TextView mTvSnTotalNum;
    @BindView(R.id.tv_sn_surplus_num)
    TextView mTvSnSurplusNum;
    @BindView(R.id.tv_add_sn_type)
    TextView mTvAddSnType;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Records which source filled the list: 0 before any pick, 1 camera scan, 2 box number, 3
     * single terminal SN. Only onActivityResult sets it. It decides which adapter updataUi and the
     * confirm handler read, so it has to match the adapter currently on mRvList.
     */
    private int addType;
    /**
     * Holds the box-grouped results of requests 102 and 103, where each ListBean carries its own
     * SN list. It is mRvList's adapter from initViews until a scan result replaces it.
     */
    private SortDetailsListAdapter mSortDetailsListAdapter;
    private List<ListBean> mListBeanList;
    /**
     * Holds the flat SN list from a camera scan (request 101). It is attached to mRvList only once
     * a scan result arrives.
     */
    private SortDetailsSnListAdapter mSnListAdapter;
    /**
     * style is read from the intent and only passed on to ChoiceBoxActivity. snData is set on
     * confirm and reused after the check reply, either by the deal request or by
     * SortExpressActivity, so it has to outlive the first server round trip.
     */
    private String order_id,//订单编号
            snData, // 提交的sn，逗号分隔
            style;
    /**
     * Number of SNs the order needs, taken from the repertory_pickup reply. It stays 0 until that
     * reply arrives, so a pick screen opened earlier receives snNum 0.
     */
    private int totalNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_sort_detail;
    }

    @Override
    protected SnSortDetailsActivityPresenter createPresenter() {
        return SnSortDetailsActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null for a missing extra, and order_id is then sent as-is in
        // every request.
        order_id = this.getIntent().getStringExtra("order_id");
        style = this.getIntent().getStringExtra("style");
        mTvTopTitle.setText("分拣SN");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        // The box adapter is attached first, so the list shows it empty until a pick result
        // chooses the adapter.
        mSortDetailsListAdapter = new SortDetailsListAdapter();
        mRvList.setAdapter(mSortDetailsListAdapter);

        mSnListAdapter = new SortDetailsSnListAdapter();
        mListBeanList = new ArrayList<>();

        // Fires for any child click on a box row and removes the whole box. All of its SNs leave
        // at once, so the remaining count rises by that box's size.
        mSortDetailsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mSortDetailsListAdapter.getData().remove(position);
                mSortDetailsListAdapter.notifyDataSetChanged();
                updataUi(1);
            }
        });

        // Deleting the last SN of a box removes the box itself instead of leaving an empty group.
        // For example, a box with 1 SN disappears, while a box with 3 keeps the other 2.
        mSortDetailsListAdapter.setChildDeleteListener(new SortDetailsListAdapter.ChildDeleteListener() {
            @Override
            public void onChildDelete(ListBean bean, int index) {
                if (bean.getSn().size() == 1) {
                    mSortDetailsListAdapter.getData().remove(bean);
                } else {
                    bean.getSn().remove(index);
                }
                mSortDetailsListAdapter.notifyDataSetChanged();
                updataUi(1);
            }
        });


        // In scan mode a child click removes that single scanned SN, and the remaining count goes
        // up by one.
        mSnListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mSnListAdapter.getData().remove(position);
                mSnListAdapter.notifyDataSetChanged();
                updataUi(1);
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getZmrInfoSuccess hides this dialog as its first step, whatever the action.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // The last argument comes back as action in getZmrInfoSuccess, which routes the response by
        // it.
        NetworkUtils.postData(map, getPresenter(), "repertory_pickup");
    }

    @Override
    public void getZmrInfoSuccess(SnSortDetailBean bean, String action) {
        hideProgressDialog();
        // Three actions chain here. repertory_pickup loads the order, repertory_check_pickup
        // checks the chosen SNs, and deal completes pickup orders only. A non-zero code shows the
        // server message only when one is present.
        if (action.equals("repertory_pickup")) {
            // 拣货单详情
            if (bean.getCode() == 0) {
                // The display name is the true name, with "-" and the boss name appended when a
                // boss name exists. For example, "A" and "B" give "A-B".
                String name = bean.getTrue_name();
                if (EmptyUtils.isNotEmpty(bean.getBoss_name()))
                    name += "-" + bean.getBoss_name();
                mTvName.setText(name);
                mTvPhone.setText(bean.getAccount());

                // Type "2" means mailing: the receiver block is shown and expressType becomes 2.
                // Any other type hides the block and sets 3 (pickup). expressType later chooses
                // the path taken after the SN check.
                if (TextUtils.equals("2", bean.getType())) {
                    mTvReceiver.setText("收  货  人: " + bean.getReceiver());
                    mTvReceiverPhone.setText("收货电话: " + bean.getConnect_phone());
                    mTvReceiverAddress.setText("收货地址: " + bean.getAddress());
                    mLlReceiver.setVisibility(View.VISIBLE);
                    expressType = 2;
                } else {
                    mLlReceiver.setVisibility(View.GONE);
                    expressType = 3;
                }

                mTvSortingNum.setText(bean.getNum() + "台");
                mTvRepetory.setText("下单仓库" + bean.getRepetory());
                mTvSnTotalNum.setText("分拣数量" + bean.getNum() + "台");
                // Remaining starts equal to the total because nothing is picked yet. updataUi
                // overwrites it after each pick.
                mTvSnSurplusNum.setText("剩余数量" + bean.getNum() + "台");

                totalNum = bean.getNum();
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (action.equals("repertory_check_pickup")) {
            // 库存拣货判断
            if (bean.getCode() == 0) {

                // Posted whenever the check succeeds, in both branches. The pickup branch posts it
                // a second time once deal succeeds.
                EventBus.getDefault().post(new SortSuccessEvent());
                if (expressType == 2) {// 邮寄
                    ToastUtils.showCenterToast4Api("成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("snData", snData);
                    bundle.putString("order_id", order_id);
                    // The receiver values are read back from the TextViews, so they travel with
                    // their display labels attached.
                    bundle.putString("receiver", mTvReceiver.getText().toString());
                    bundle.putString("receiverPhone", mTvReceiverPhone.getText().toString());
                    bundle.putString("receiverAddress", mTvReceiverAddress.getText().toString());
                    ActivityTool.skipActivity(this, SortExpressActivity.class, bundle);
                } else {// 自提
                    // Pickup orders have no shipping step, so the same SN string goes straight to
                    // deal.
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", order_id);
                    map.put("sn", snData);
                    NetworkUtils.postData(map, getPresenter(), "deal");
                }
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (action.equals("deal")) {
            if (bean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("成功");
                EventBus.getDefault().post(new SortSuccessEvent());
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    /**
     * 计算剩余的数量
     */
    private void updataUi(int num) {
        // remaining = totalNum minus the SNs across all boxes, or minus the scanned SNs when
        // addType is 1. For example, 10 with boxes of 3 and
        // 4 SNs gives 3. It can go below zero when more are chosen.
        int total = 0;
        for (int i = 0; i < mSortDetailsListAdapter.getData().size(); i++) {
            total = total + mSortDetailsListAdapter.getData().get(i).getSn().size();
        }
        if (addType == 1) {
            total = mSnListAdapter.getData().size();
        }
        int remaining = totalNum - total;
        mTvSnSurplusNum.setText("剩余数量" + remaining + "台");

        // The label shows how the current list was filled. With addType 0 (nothing picked yet) it
        // stays hidden.
        if (addType == 1) {
            mTvAddSnType.setVisibility(View.VISIBLE);
            mTvAddSnType.setText("通过扫码添加");
        } else if (addType == 2) {
            mTvAddSnType.setVisibility(View.VISIBLE);
            mTvAddSnType.setText("通过箱号添加");
        } else if (addType == 3) {
            mTvAddSnType.setVisibility(View.VISIBLE);
            mTvAddSnType.setText("通过终端SN添加");
        } else {
            mTvAddSnType.setVisibility(View.GONE);
        }

    }

    /**
     * Starts at 2 (mail) until the order details reply sets it. It is read only when
     * repertory_check_pickup succeeds.
     */
    private int expressType = 2; // 2 邮寄  3 自提

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.iv_scan, R.id.rl_choice_box, R.id.rl_choice_sn, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // A fresh bundle on each click carries totalNum as snNum to whichever pick screen opens.
        // The back and copy cases ignore it.
        Bundle bundle = new Bundle();
        bundle.putInt("snNum", totalNum);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // 复制
                String content = mTvReceiver.getText().toString() + "\n" + mTvReceiverPhone.getText().toString() + "\n" + mTvReceiverAddress.getText().toString();
                ClipboardUtils.copyText(content);
                ToastUtils.showToast("复制成功");
                break;
            case R.id.iv_scan:
                // The scanner opens only once the camera permission is granted. If permission is
                // refused, a dialog explains the named permission; if no permission is named,
                // nothing happens.
                PermissionUtils.checkCameraPermission(this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        ActivityTool.skipActivityForResult(SnSortDetailActivity.this, SnScanTwoActivity.class, bundle, 101);
                    }

                    @Override
                    public void failed(String permission, boolean de_check) {
                        if (!TextUtils.isEmpty(permission)) {
                            UIHelper.showPermissionDialog(SnSortDetailActivity.this, permission);
                        }
                    }
                });
                break;
            case R.id.rl_choice_box:
                //选择箱号
                bundle.putString("type", "box");
                bundle.putString("style", style);
                ActivityTool.skipActivityForResult(this, ChoiceBoxActivity.class, bundle, 102);
                break;
            case R.id.rl_choice_sn:
                // 选择sn
                bundle.putString("type", "sn");
                bundle.putString("style", style);
                ActivityTool.skipActivityForResult(this, ChoiceBoxActivity.class, bundle, 103);
                break;
            case R.id.tv_confirm:
                //确定
                StringBuilder builder = new StringBuilder();
                // Reads the adapter that matches addType. Any value other than 1, including 0,
                // reads the box adapter.
                if (addType == 1) {
                    // 通过扫码
                    for (int i = 0; i < mSnListAdapter.getData().size(); i++) {
                        builder.append(mSnListAdapter.getData().get(i).getSn());
                        builder.append(",");
                    }
                } else {
                    // sn箱号
                    for (int j = 0; j < mSortDetailsListAdapter.getData().size(); j++) {
                        for (int k = 0; k < mSortDetailsListAdapter.getData().get(j).getSn().size(); k++) {
                            builder.append(mSortDetailsListAdapter.getData().get(j).getSn().get(k).getSn());
                            builder.append(",");
                        }
                    }
                }
                // An empty builder means no SN was picked, so no request is sent.
                if (builder.length() == 0) {
                    ToastUtils.showCenterToast4Api("请添加终端");
                    return;
                }

                // Drops the trailing comma, so "A,B," becomes "A,B". The same string is sent as sn
                // below and kept in snData for the follow-up step.
                snData = builder.substring(0, builder.length() - 1);
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                // The phone stored under key_phone goes with the request, or an empty string if
                // none is stored.
                map.put("phone", SPUtils.getInstance().getString("key_phone", ""));
                map.put("order_id", order_id);
                map.put("sn", builder.substring(0, builder.length() - 1));
                NetworkUtils.postData(map, getPresenter(), "repertory_check_pickup");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, which leaves the current list
        // and addType unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                // Each scanned string becomes an SnBean. An empty or missing list changes nothing.
                ArrayList<String> scanlist = data.getStringArrayListExtra("scanlist");
                List<ListBean.SnBean> snBeanList = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(scanlist)) {
                    int snNum = scanlist.size();
                    for (int i = 0; i < snNum; i++) {
                        ListBean.SnBean snBean = new ListBean.SnBean();
                        snBean.setSn(scanlist.get(i));
                        snBean.setShowPosition(true);
                        snBeanList.add(snBean);
                    }

                    // 设置适配器
                    mRvList.setAdapter(mSnListAdapter);
                    mSnListAdapter.setNewData(snBeanList);
                    addType = 1;
                    updataUi(snNum);
                }
            } else if (requestCode == 102) {
                // The result replaces any earlier box or scan selection instead of adding to it.
                // The cast assumes boxlist holds a List of ListBean.
                mListBeanList = (List<ListBean>) data.getSerializableExtra("boxlist");
                // 设置适配器
                mRvList.setAdapter(mSortDetailsListAdapter);
                mSortDetailsListAdapter.setNewData(mListBeanList);
                addType = 2;
                updataUi(0);

            } else if (requestCode == 103) {
                mListBeanList = (List<ListBean>) data.getSerializableExtra("boxlist");
                // 设置适配器
                mRvList.setAdapter(mSortDetailsListAdapter);
                mSortDetailsListAdapter.setNewData(mListBeanList);
                addType = 3;
                updataUi(0);
            }
        }
    }
}
