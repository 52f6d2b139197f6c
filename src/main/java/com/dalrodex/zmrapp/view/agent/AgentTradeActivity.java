/*
 * Lists machines for transfer and sends the chosen ones. Data comes in two stages through the same
 * "agent_trade" request. The first, sent with no style, returns the style options; getCommonInfo
 * then selects the first style and sends a second request whose response is the machine list.
 * Whether styleList is filled and whether mStyle is set decide both what loadData sends and how a
 * response is parsed. The user checks machines of one colour, taps transfer and confirms, and the
 * serial numbers go out as "agent_deal" with the launch id.
 */
package com.dalrodex.zmrapp.view.agent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.MachineBindListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.event.AgentIndexEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.MachineTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName AgentTradeActivity
 * @Description 机具划拨
 */
public class AgentTradeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Taken from the "id" launch extra and sent with each transfer; getStringExtra gives null if
     * the extra was not supplied.
     */
    private String mId = "";
    private MachineBindListAdapter mMachineBindListAdapter;
    /**
     * Style options from the first agent_trade response. While this list is empty, getCommonInfo
     * reads the next agent_trade response as options rather than as the machine list.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Style currently filtered on. It stays empty until the options arrive, and loadData leaves
     * out the style parameter while it is empty.
     */
    private String mStyle = "";

    /**
     * Launch entry point; initViews reads the id back from the intent.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, AgentTradeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {

        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_trade;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mId = getIntent().getStringExtra("id");

        tvTopTitle.setText("机具调拨");
        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms before reloading. finishRefresh runs right after the request is
                // sent, so the indicator closes without waiting for the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();//传入false表示刷新失败
                    }
                }, 500);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mMachineBindListAdapter = new MachineBindListAdapter(true);
        rvCommonList.setAdapter(mMachineBindListAdapter);
        // The adapter shows this view when its data is empty, including after a machine list
        // response with no entries.
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mMachineBindListAdapter.setEmptyView(errorView);
        // Toggles the check on a tapped row while keeping every checked row the same colour.
        mMachineBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item_all) {
                    // A checked row is just unchecked, because the colour rule applies only when
                    // checking.
                    if (mMachineBindListAdapter.getData().get(position).isCheck()) {
                        mMachineBindListAdapter.getData().get(position).setCheck(false);
                    } else {
                        // Takes the colour of a checked row; it stays empty when none is checked.
                        // All checked rows share one colour, so it does not matter which of them
                        // is found.
                        String checkedColor = "";
                        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                            if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                                checkedColor = mMachineBindListAdapter.getData().get(i).getColor();
                            }
                        }

                        // Example: a checked row has colour red and the user taps an unchecked
                        // blue row. checkedColor is red, which differs from blue, so the toast
                        // shows and the blue row stays unchecked. With nothing checked, any row
                        // can be checked.
                        if (!checkedColor.equals("") && !mMachineBindListAdapter.getData().get(position).getColor().equals(checkedColor)) {
                            ToastUtils.showCenterToast4Api("不同类型不可同时划拨");
                        } else {
                            mMachineBindListAdapter.getData().get(position).setCheck(true);
                        }
                    }

                    // Redraws the whole list, because the checked flag was changed on the data
                    // object itself.
                    mMachineBindListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        // The first call runs with mStyle empty, so it fetches the style options.
        loadData();
    }

    /**
     * Both the style options and the machine list come back under the "agent_trade" action.
     * getCommonInfo tells them apart by whether styleList is filled.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(mStyle)) {
            map.put("style", mStyle);
        }
        // The "agent_trade" action is what getCommonInfo branches on for this response.
        NetworkUtils.postData(map, getPresenter(), "agent_trade", "Leader");
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Handles every response, routed by action. The progress dialog is hidden first for all of them.
     */
    @Override
    public void getCommonInfo(String resultJson, String action) {
        hideProgressDialog();
        if (action.equals("agent_trade")) {
            // The options are already loaded, so this response is the machine list for mStyle.
            if (EmptyUtils.isNotEmpty(styleList)) {
                MachineBindBean machineBindBean = GsonUtils.jsonToBean(resultJson, MachineBindBean.class);
                if (machineBindBean != null && machineBindBean.getCode() == 0) {
                    if (EmptyUtils.isNotEmpty(machineBindBean.getList())) {
                        mMachineBindListAdapter.setNewData(machineBindBean.getList());
                    } else {
                        // An empty list replaces the old rows, so the empty view appears instead
                        // of stale machines.
                        mMachineBindListAdapter.setNewData(new ArrayList<MachineBindBean.ListBean>());
                    }
                } else if (machineBindBean != null && !TextUtils.isEmpty(machineBindBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(machineBindBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            } else {
                // 筛选条件
                CommonListBean commonListBean = GsonUtils.jsonToBean(resultJson, CommonListBean.class);
                if (commonListBean != null && commonListBean.isSucceed()) {
                    if (EmptyUtils.isNotEmpty(commonListBean.getList())) {
                        // Replaces any previous options, marks the first as chosen and makes it
                        // the filter and label, then sends the second request, which now carries a
                        // style. If the returned option list is empty, nothing more loads and
                        // styleList stays empty, so the next agent_trade response is again read as
                        // options.
                        styleList.clear();
                        styleList.addAll(commonListBean.getList());
                        styleList.get(0).setChoice(true);
                        CommonListInfoBean firstStyle = styleList.get(0);
                        mStyle = firstStyle.getStyle();
                        tvType.setText(firstStyle.getName());
                        showProgressDialog();
                        loadData();
                    }
                } else if (commonListBean != null && !TextUtils.isEmpty(commonListBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonListBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("agent_deal")) {
            CommonListBean commonListBean = GsonUtils.jsonToBean(resultJson, CommonListBean.class);
            if (commonListBean != null && commonListBean.isSucceed()) {
                // Posts an AgentIndexEvent for subscribers, then reloads the machine list for the
                // current style.
                EventBus.getDefault().post(new AgentIndexEvent());
                loadData();
            } else if (commonListBean != null && !TextUtils.isEmpty(commonListBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonListBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_select, R.id.tv_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select:
                // Opens the style picker once options exist; otherwise it retries the options
                // request, whose response then selects the first style.
                if (EmptyUtils.isNotEmpty(styleList)) {
                    showMachineTypeDialog();
                } else {
                    showProgressDialog();
                    loadData();
                }
                break;
            case R.id.tv_transfer:
                // Collects the checked rows, which all share one colour because of the rule in the
                // row click handler.
                final List<MachineBindBean.ListBean> checkedList = new ArrayList<>();
                for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                    if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                        checkedList.add(mMachineBindListAdapter.getData().get(i));
                    }
                }
                if (checkedList.size() <= 0) {
                    ToastUtils.showCenterToast4Api("请选择机具");
                    return;
                }

                // Example: 51 checked rows stop here, while 50 go on to the confirmation dialog.
                if (checkedList.size() > 50) {
                    ToastUtils.showCenterToast4Api("一次划拨最多50台");
                    return;
                }

                // The request is sent only from onOneClick, after the dialog is closed; onTwoClick
                // only closes it.
                UIHelper.showCommonDialog(this, "确认调拨", "", "确认", "取消", true, new ITwoClickListener() {
                    @Override
                    public void onOneClick(Object obj) {
                        PromptManager.closeCustomDialog();
                        showProgressDialog();
                        // Joins the serial numbers with commas and no trailing separator; for
                        // example SN1, SN2 and SN3 become "SN1,SN2,SN3".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < checkedList.size(); i++) {
                            if (i != 0) {
                                stringBuffer.append(",");
                            }
                            stringBuffer.append(checkedList.get(i).getSn());
                        }
                        Map<String, Object> map = new HashMap<>();
                        // The launch id and the joined serials make up the agent_deal request, and
                        // getCommonInfo handles its response.
                        map.put("id", mId);
                        map.put("sn", stringBuffer.toString());
                        NetworkUtils.postData(map, getPresenter(), "agent_deal", "Leader");
                    }

                    @Override
                    public void onTwoClick(Object obj) {
                        PromptManager.closeCustomDialog();
                    }
                });
                break;
        }
    }

    /**
     * Passes the current style and the loaded options to the picker and shows it through XPopup.
     */
    public void showMachineTypeDialog() {
        MachineTypeDialog machineTypeDialog = new MachineTypeDialog(this, mStyle, "选择机具", styleList, new MachineTypeDialog.OnPayDialogListener() {
            @Override
            public void checkOrderState(CommonListInfoBean commonListInfoBean) {
                // The picked style becomes the filter and the label, and the list reloads for it.
                mStyle = commonListInfoBean.getStyle();
                tvType.setText(commonListInfoBean.getName());
                showProgressDialog();
                loadData();
            }
        });
        new XPopup.Builder(this)
                .asCustom(machineTypeDialog).show();
    }
}
