/*
 * An activity for choosing exactly the required number of devices, by serial number (SN), to
 * exchange for a point item, then submitting that exchange. startActivity passes the item as JSON.
 * initDatas reads its id, style and required count (allNumber) and loads "point_good_list" for
 * that style into the full list. The adapter shows either that list or an SN-filtered subset.
 * Check flags live on the shared item objects, so toggling a filtered row also changes list.
 * getTotalPrice enables submit only when the checked count reaches allNumber. Submitting goes
 * through a pay-password dialog and a confirmation dialog, then posts the comma-joined SNs to
 * "point_trade_deal"; on success it fires RefreshPointTradeDealEvent and finishes.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.lxj.xpopup.XPopup;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.PointListBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.PayPasswordDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PointTradeDealActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rv_list)
    RecyclerView rvCommonList;
    @BindView(R.id.iv_box_choice)
    ImageView ivBoxChoice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private MyAdapter mAdapter;
    private String mStyle = "";
    /**
     * The number of devices that must be selected. It stays 0 if no JSON extra was passed.
     */
    private int allNumber = 0;
    private String goodsId;
    /**
     * The full list from the last "point_good_list" response. Selection counts and select-all
     * always work on this list, never on the filtered rows.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    private String mSearch = "";
    /**
     * Set while a "point_trade_deal" request is in flight, so submitOrder ignores repeat calls
     * until the response resets it.
     */
    private boolean isGet = false;

    public static void startActivity(Context context, PointListBean.ListBean bean) {
        Intent intent = new Intent(context, PointTradeDealActivity.class);
        // The item is serialized with Gson and read back in initDatas under the same "json" key.
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_trade_deal;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs only when a KeyEvent comes with the action. Filtering is done locally
                // against the cached list, with no network call.
                if (event != null) {
                    // 隐藏键盘
                    AppUtils.hideSoftKeyBroad(PointTradeDealActivity.this, etSearch);
                    setSearchData(list, etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new PointTradeDealActivity.MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean listBean = mAdapter.getData().get(position);
                if (listBean != null) {
                    // The count covers the full list, not only the visible rows. For example, with
                    // allNumber 3 and three items checked, tapping an unchecked row only shows the
                    // limit toast, while tapping a checked row unchecks it.
                    int selectedNum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isMyChecked()) {
                            selectedNum++;
                        }
                    }
                    boolean wasChecked = listBean.isMyChecked();
                    if (selectedNum >= allNumber && !wasChecked) {
                        ToastUtils.showCenterToast4Api("最多选择" + allNumber + "台");
                    } else {
                        listBean.setMyChecked(!wasChecked);
                        // The redraw updates the check icons, and getTotalPrice then refreshes the
                        // count and the submit button's state.
                        mAdapter.notifyDataSetChanged();
                        getTotalPrice();
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            PointListBean.ListBean bean = GsonUtils.jsonToBean(json, PointListBean.ListBean.class);
            goodsId = bean.getId();
            mStyle = bean.getStyle();
            // num must be a decimal integer string; Integer.parseInt throws otherwise. The same
            // text also appears in the submit label.
            allNumber = Integer.parseInt(bean.getNum());
            mTvTopTitle.setText("选机兑换-" + bean.getStyle_str());
            tvSubmit.setText("兑换申请" + bean.getNum() + "台");
        }
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // mStyle is the empty string when no JSON extra was supplied.
        params.put("style", mStyle);
        NetworkUtils.postData(params, getPresenter(), "point_good_list", "Team");
    }


    @Override
    public void getCommonInfo(String apiResult, String apiName) {
        hideProgressDialog();
        if (apiName.equals("point_good_list")) {
            CommonListBean bean = GsonUtils.jsonToBean(apiResult, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // The cache is cleared and refilled from the response before the stored query is
                // applied again, so a reload keeps the user's current filter.
                list.clear();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    tvNumber.setText("共有" + bean.getList().size() + "台可兑换机具");
                    list.addAll(bean.getList());
                } else {
                    tvNumber.setText("共有0台可兑换机具");
                }
                setSearchData(list, mSearch);
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (apiName.equals("point_trade_deal")) {
            // The guard is reset whatever the outcome, so a failed submission can be tried again.
            isGet = false;
            CommonBean bean = GsonUtils.jsonToBean(apiResult, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshPointTradeDealEvent());
                finish();
            } else {
                ToastUtils.showCenterToast4Api(bean != null ? bean.getMsg() : "");
            }
        }
    }

    /**
     * Stores the query so later reloads reuse it. A non-empty query keeps only items whose SN
     * contains it as a substring; for example, "12" matches "A123" but not "A213", and items with
     * an empty SN are dropped. Empty or null data always yields an empty adapter list.
     */
    public void setSearchData(List<CommonListInfoBean> data, String search) {
        mSearch = search;
        if (EmptyUtils.isNotEmpty(data)) {
            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> data_search = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    CommonListInfoBean item = data.get(i);
                    if (!TextUtils.isEmpty(item.getSn()) && item.getSn().contains(search)){
                        data_search.add(item);
                    }
                }
                mAdapter.setNewData(data_search);
            } else {
                mAdapter.setNewData(data);
            }
        } else {
            mAdapter.setNewData(new ArrayList<>());
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_box_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Select-all acts on the full list, including rows hidden by the filter; an empty list
            // does nothing. If fewer than allNumber items are checked, unchecked items are checked
            // in list order until the limit is reached. For example, with allNumber 5 and 2
            // checked, choiceNum is 3, so the next three unchecked items get checked, or fewer if
            // the list runs out. Otherwise every item is unchecked.
            case R.id.iv_box_choice:// 全选
                if (EmptyUtils.isNotEmpty(list)) {
                    int selectedNum = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isMyChecked()) {
                            selectedNum++;
                        }
                    }
                    if (selectedNum < allNumber) {
                        int choiceNum = allNumber - selectedNum;
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).isMyChecked()) {
                                list.get(i).setMyChecked(true);
                                choiceNum--;
                                if (choiceNum == 0) {
                                    break;
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setMyChecked(false);
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    getTotalPrice();
                }
                break;
        }
    }

    /**
     * Each row shows the SN and its category. The category text is colored by the item's color
     * keyword, and values other than the four listed leave the text color unchanged.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_point_trade_deal);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonListInfoBean item) {
            helper.setText(R.id.tv_sn_no, "SN：" + item.getSn());
            helper.setText(R.id.tv_type, item.getCate());

            if (item.getColor().equals("red")){
                helper.setTextColor(R.id.tv_type , AppUtils.getColor(R.color.app_red));
            } else if (item.getColor().equals("green")){
                helper.setTextColor(R.id.tv_type , AppUtils.getColor(R.color.c_45B035));
            } else if (item.getColor().equals("blue")){
                helper.setTextColor(R.id.tv_type , AppUtils.getColor(R.color.app_main));
            } else if (item.getColor().equals("purple")){
                helper.setTextColor(R.id.tv_type , AppUtils.getColor(R.color.c_8B33FF));
            }

            ImageView view = helper.getView(R.id.cb_check);
            // The selected state drives the check icon's look, which mirrors the item's flag.
            view.setSelected(item.isMyChecked());
            helper.setGone(R.id.cb_check, true);
            // Clicks on both the check icon and the SN text go to the onItemChildClick handler in
            // initViews.
            helper.addOnClickListener(R.id.cb_check, R.id.tv_sn_no);
            // The copy listener is set directly on each bind, so a recycled row always copies the
            // SN of the item it currently shows.
            helper.getView(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 复制
                    ClipboardUtils.copyText(item.getSn());
                    ToastUtils.showToast("复制成功");
                }
            });
        }
    }

    /**
     * Counts checked items across the full list, shows that count, and rebuilds the submit
     * listener. Below allNumber the button gets the faded background and a listener that does
     * nothing; at allNumber it gets the main color and the real submit flow.
     */
    private void getTotalPrice() {
        int selectedNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isMyChecked()) {
                selectedNum++;
            }
        }

        tvTotalPrice.setText("" + selectedNum);
        if (selectedNum < allNumber) {
            tvSubmit.setBackgroundResource(R.color.app_main_50);
            tvSubmit.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                }
            });
        } else {
            tvSubmit.setBackgroundResource(R.color.app_main);
            tvSubmit.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    new XPopup.Builder(PointTradeDealActivity.this)
                            .asCustom(new PayPasswordDialog(PointTradeDealActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                                @Override
                                public void checkOrderState() {
                                    // After the pay-password dialog calls back, the checked items
                                    // are collected for the confirmation dialog.
                                    List<CommonListInfoBean> list_select = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).isMyChecked()) {
                                            list_select.add(list.get(i));
                                        }
                                    }
                                    UIHelper.showPointTradeDealDialog(PointTradeDealActivity.this, list_select, new ITwoClickListener() {
                                        @Override
                                        public void onOneClick(Object object) {// 取消
                                            // Cancel clears every selection and recomputes, which
                                            // also turns the submit button back to its inactive
                                            // state.
                                            PromptManager.closeCustomDialog();
                                            for (int i = 0; i < list.size(); i++) {
                                                list.get(i).setMyChecked(false);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            getTotalPrice();
                                        }

                                        @Override
                                        public void onTwoClick(Object object) {// 提交
                                            // Confirm closes the dialog and sends the order; isGet
                                            // inside submitOrder blocks duplicate requests.
                                            PromptManager.closeCustomDialog();
                                            showProgressDialog();
                                            submitOrder();
                                        }
                                    });
                                }
                            })).show();
                }
            });
        }
    }

    /**
     * Sends the goods id plus the SNs of the checked items in list order, joined by commas, e.g.
     * three items give "A1,B2,C3". The response is handled in the "point_trade_deal" branch of
     * getCommonInfo.
     */
    private void submitOrder() {
        if (isGet){
            return;
        }
        isGet = true;
        showProgressDialog();
        List<CommonListInfoBean> list_select = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isMyChecked()) {
                list_select.add(list.get(i));
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list_select.size(); i++) {
            stringBuilder.append(list_select.get(i).getSn());
            // The comma goes only between entries, so there is no trailing separator; a single
            // item sends just its SN.
            if (i < list_select.size() - 1) {
                stringBuilder.append(",");
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", goodsId);
        params.put("sn", stringBuilder.toString());
        NetworkUtils.postData(params, getPresenter(), "point_trade_deal", "Team");
    }
}
