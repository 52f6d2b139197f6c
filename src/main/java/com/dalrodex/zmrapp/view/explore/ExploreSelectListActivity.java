/*
 * Loads the switchable terminals for one product, keeps a selection of at most 50 and submits
 * their SNs. The type and optional style from the launch extras go into every request through
 * getTypeParams, and getModule picks the module on each call from CommonUtils.getIsWar(). The
 * "trans_list" reply fills MachineBindListAdapter. Row taps flip each row's check flag, which is
 * the only record of the selection, and getCheckedList rebuilds the selection by scanning all
 * rows. Confirming shows a dialog and then posts "trans_deal" with the joined SNs; on success it
 * shows a dialog and reloads the list, which clears the selection.
 */
package com.dalrodex.zmrapp.view.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.MachineBindListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Terminal switch, second step: lists my terminals that can be switched to the product chosen on
 * ExploreActivity / ExploreWarActivity, lets the user pick up to 50 and submits them. Requests go
 * to module War in war mode, otherwise to Explore.
 */
public class ExploreSelectListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private SmartRefreshLayout srlCommonRefresh;
    private QMUIRoundButton rbConfirm;
    private MachineBindListAdapter mAdapter;
    /**
     * The chosen product: type (single), rate, tag, title and its category in name.
     */
    private CommonListInfoBean mBean = new CommonListInfoBean();
    /**
     * The type picked in ExploreTypeDialog; empty when the product has a single type.
     */
    private String mStyle = "";

    /**
     * The bean travels as a JSON string extra, as in the other screens.
     */
    public static void startActivity(Context context, String style, CommonListInfoBean bean) {
        Intent intent = new Intent(context, ExploreSelectListActivity.class);
        intent.putExtra("style", style);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explore_select_list;
    }

    @Override
    protected void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        TextView tvRate = findViewById(R.id.tv_rate);
        TextView tvTag = findViewById(R.id.tv_tag);
        srlCommonRefresh = findViewById(R.id.srl_common_refresh);
        RecyclerView rvCommonList = findViewById(R.id.rv_common_list);
        rbConfirm = findViewById(R.id.rb_confirm);

        String style = getIntent().getStringExtra("style");
        // A missing extra becomes "", so getTypeParams leaves style out of the request.
        mStyle = style == null ? "" : style;
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            CommonListInfoBean bean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            if (bean != null) {
                mBean = bean;
            }
        }
        // Falls back to "终端切换" when the bean has no name; rate and tag are shown as received.
        tvTopTitle.setText(TextUtils.isEmpty(mBean.getName()) ? "终端切换" : mBean.getName());
        tvRate.setText(mBean.getRate());
        tvTag.setText(mBean.getTag());

        ivBack.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        // Closes the header as soon as the request is posted, before the reply
                        // arrives.
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MachineBindListAdapter(true);
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the whole-row view rl_item_all change the selection; other child
                // clicks are ignored.
                if (view.getId() != R.id.rl_item_all) {
                    return;
                }
                MachineBindBean.ListBean item = mAdapter.getData().get(position);
                // A checked row is always unchecked. An unchecked row is checked only while fewer
                // than 50 are checked, so with 50 already checked, tapping a 51st shows the limit
                // toast and leaves it unchecked.
                if (item.isCheck()) {
                    item.setCheck(false);
                } else if (getCheckedList().size() < 50) {
                    item.setCheck(true);
                } else {
                    ToastUtils.showCenterToast4Api("最多选择50个");
                }
                // Redraws every row so the new check state shows, then recolors the confirm button
                // from the new count.
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            }
        });

        rbConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Taken once at tap time, so the dialog callback submits exactly the rows counted
                // in its message.
                final List<MachineBindBean.ListBean> checked = getCheckedList();
                // The button is never disabled, only greyed, so this check is what stops an empty
                // submit.
                if (checked.isEmpty()) {
                    ToastUtils.showCenterToast4Api("请先选择");
                    return;
                }
                // The message gives the count, e.g. "已选3台" for three checked rows.
                UIHelper.showCommonDialog(ExploreSelectListActivity.this, "确认切换", "已选" + checked.size() + "台", "确认", "取消", true, new ITwoClickListener() {
                    @Override
                    public void onOneClick(Object model) {
                        // Both dialog buttons close the dialog first; only this one goes on to
                        // submit.
                        PromptManager.closeCustomDialog();
                        // SNs joined with commas in list order, e.g. "A1,B2".
                        StringBuilder sns = new StringBuilder();
                        for (int i = 0; i < checked.size(); i++) {
                            if (i != 0) {
                                sns.append(",");
                            }
                            sns.append(checked.get(i).getSn());
                        }
                        showProgressDialog();
                        // The submit carries the same type and style as the list request, plus sn.
                        Map<String, String> map = getTypeParams();
                        map.put("sn", sns.toString());
                        NetworkUtils.postData(map, getPresenter(), "trans_deal", getModule());
                    }

                    @Override
                    public void onTwoClick(Object model) {
                        PromptManager.closeCustomDialog();
                    }
                });
            }
        });
        // The list is still empty at this point, so the button starts grey.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private String getModule() {
        // Read on every call, so the list and submit requests both follow the current war flag.
        return CommonUtils.getIsWar() ? "War" : "Explore";
    }

    /**
     * The product's type, plus the picked style when there is one.
     */
    private Map<String, String> getTypeParams() {
        // Builds a new map on each call, so the sn added for a submit never carries into a later
        // list request.
        Map<String, String> map = new HashMap<>();
        map.put("type", mBean.getType());
        if (!TextUtils.isEmpty(mStyle)) {
            map.put("style", mStyle);
        }
        return map;
    }

    private void loadData() {
        NetworkUtils.postData(getTypeParams(), getPresenter(), "trans_list", getModule());
    }

    /**
     * Scans all rows on each call. The result keeps list order, which is also the order of the
     * submitted SNs.
     */
    private List<MachineBindBean.ListBean> getCheckedList() {
        List<MachineBindBean.ListBean> list = new ArrayList<>();
        for (MachineBindBean.ListBean item : mAdapter.getData()) {
            if (item.isCheck()) {
                list.add(item);
            }
        }
        return list;
    }

    private void setOkEnabled() {
        // Grey when nothing is checked; otherwise the war or normal main color, chosen by the same
        // flag as getModule.
        QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, getCheckedList().isEmpty() ? R.color.c_979797
                : (CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main));
    }

    @Override
    public void getCommonInfo(String result, String action) {
        hideProgressDialog();
        // Replies to both actions are parsed as MachineBindBean. A reply that does not parse
        // leaves bean null and falls to the failure branches.
        MachineBindBean bean = GsonUtils.jsonToBean(result, MachineBindBean.class);
        if (TextUtils.equals("trans_list", action)) {
            if (bean != null && bean.isSucceed()) {
                // A reload also drops the selection, because the rows are new objects.
                mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<MachineBindBean.ListBean>());
                // Greys the button again, since no row is checked after the new data is set.
                setOkEnabled();
            } else {
                showMsg(bean);
            }
        } else if (TextUtils.equals("trans_deal", action)) {
            if (bean != null && bean.isSucceed()) {
                // After the success dialog the list is requested again, which replaces the rows
                // and clears the selection.
                UIHelper.showCommonSucceedDialog(this, "切换成功", "确认", null);
                loadData();
            } else {
                // On failure the rows keep their checks, so the same selection can be submitted
                // again.
                UIHelper.showCommonFailureDialog(this, "切换失败", bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "", "确认", null);
            }
        }
    }

    /**
     * Used only for failed "trans_list" replies; it passes an empty string when the reply carries
     * no msg.
     */
    private void showMsg(MachineBindBean bean) {
        ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
    }
}
