/*
 * Shows the machines chosen for a traffic-fee setting and submits them on confirm. startActivity
 * packs the machine list as a JSON string, along with the text, agent and code extras. initViews
 * unpacks these into fields and sets up the list, and initDatas fills in the totals and the
 * adapter. Pressing confirm posts the serial numbers with the code and both bonus types as
 * "fee_done2". A success reply broadcasts an ExploreEvent on EventBus and shows a dialog whose
 * button closes the page.
 */
package com.dalrodex.zmrapp.view.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.event.ExploreEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 流量费管理 - 设置确认页：展示已选定机器，确认后提交设置
 */
public class SnFeeConfirmActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;// 标题
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;// 总数
    @BindView(R.id.tv_explain)
    TextView tvExplain;// 说明
    @BindView(R.id.tv_number)
    TextView tvNumber;// 共n台设备
    @BindView(R.id.rv_list)
    RecyclerView rvList;// list
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;//确认按钮

    private MyAdapter mAdapter;

    /**
     * The list travels as one JSON string rather than as parcelable items, and initViews parses it
     * back with a matching TypeToken.
     */
    public static void startActivity(Context mContext, String txt, String agent_name, List<MachineBindBean.ListBean> list,
                                     String hx_code, String bonus_type_1, String bonus_type_2) {
        Intent intent = new Intent(mContext, SnFeeConfirmActivity.class);
        intent.putExtra("txt", txt);
        intent.putExtra("agent_name", agent_name);
        intent.putExtra("json", GsonUtils.toJson(list));
        intent.putExtra("hx_code", hx_code);
        intent.putExtra("bonus_type_1", bonus_type_1);
        intent.putExtra("bonus_type_2", bonus_type_2);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_fee_confirm;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // getStringExtra returns null for any extra that was not supplied, which replaces the
        // empty-string defaults of the fields.
        txt = getIntent().getStringExtra("txt");
        agent_name = getIntent().getStringExtra("agent_name");
        hx_code = getIntent().getStringExtra("hx_code");
        bonus_type_1 = getIntent().getStringExtra("bonus_type_1");
        bonus_type_2 = getIntent().getStringExtra("bonus_type_2");
        String json = getIntent().getStringExtra("json");
        // Starts from an empty list, so a missing or empty JSON extra leaves no machines to show
        // or submit.
        nowList.clear();
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken gives Gson the generic element type, which erasure would
            // otherwise lose.
            List<MachineBindBean.ListBean> list = (List<MachineBindBean.ListBean>) GsonUtils.parseJsonToList(json,
                    new TypeToken<ArrayList<MachineBindBean.ListBean>>() {
                    }.getType());
            if (EmptyUtils.isNotEmpty(list)) {
                nowList.addAll(list);
            }
        }
        mTvTopTitle.setText("已选定机器");

        rvList.setLayoutManager(new LinearLayoutManager(SnFeeConfirmActivity.this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);

        // Unlike in SnFeeActivity, the explain link is active as soon as the page opens.
        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //说明
                UIHelper.showSnFeeExplainDialog(SnFeeConfirmActivity.this);
            }
        });
    }

    /**
     * These fields are declared below initViews but are initialized when the object is
     * constructed, before initViews runs.
     */
    private List<MachineBindBean.ListBean> nowList = new ArrayList<>();//传递过来存储机器信息的集合
    private String txt = "";//传递过来的说明文字
    private String hx_code = "";//code
    private String bonus_type_1 = "";
    private String bonus_type_2 = "";
    private String agent_name = "";//代理商名称

    @Override
    protected void initDatas() {
        super.initDatas();

        // Relies on initViews having filled nowList and created mAdapter. For example, agent_name
        // "A", hx_code "H1" and three machines give a total of 3 and the line 划拨给 A(H1)3台 followed
        // by the check prompt.
        String count = nowList.size() + "";
        mTvTotalNum.setText(String.format("总计：%s台", count));
        tvNumber.setText(String.format("划拨给 %s(%s)%s台，请核对信息是否无误", agent_name, hx_code, count));
        if (EmptyUtils.isNotEmpty(nowList)) {
            mAdapter.setNewData(nowList);
        } else {
            // An empty list clears any rows the adapter held.
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void getCommonInfo(String response, String requestName) {
        // Any reply closes the progress dialog opened when confirm was pressed.
        hideProgressDialog();
        if (requestName.equals("fee_done2")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean.getCode() == 0) {
                // Notifies EventBus subscribers of the successful setting before the dialog
                // appears.
                EventBus.getDefault().post(new ExploreEvent());

                UIHelper.showCommonSucceedDialog(this, "设置成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object o) {
                        // The dialog is closed first, then the page finishes.
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_confirm:
                //设置
                showProgressDialog();
                //SN 以逗号分隔
                StringBuffer sbSnCode = new StringBuffer();
                // Joins the serial numbers with commas and no trailing separator, so "S1", "S2",
                // "S3" becomes "S1,S2,S3"; an empty list sends an empty string.
                for (int i = 0; i < nowList.size(); i++) {
                    if (i != 0) {
                        sbSnCode.append(",");
                    }
                    sbSnCode.append(nowList.get(i).getSn());
                }
                Map<String, Object> map = new HashMap<>();
                map.put("sn", sbSnCode.toString());
                map.put("hx_code", hx_code);
                map.put("bonus_type_1", bonus_type_1);
                map.put("bonus_type_2", bonus_type_2);
                // The reply comes back to getCommonInfo under the name "fee_done2".
                NetworkUtils.postData(map, getPresenter(), "fee_done2", "Explore");
                break;
        }
    }


    /**
     * Static, so it holds no reference to the activity; each row shows one machine's serial number
     * with a copy button.
     */
    public static class MyAdapter extends BaseQuickAdapter<MachineBindBean.ListBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_sn_fee);
        }

        @Override
        protected void convert(BaseViewHolder holder, MachineBindBean.ListBean item) {
            holder.setText(R.id.tv_sn_no, item.getSn());
            // The listener is replaced on every bind, so a recycled row copies the serial number
            // of the item it currently shows.
            holder.getView(R.id.iv_copy).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    ClipboardUtils.copyText(item.getSn());
                    ToastUtils.showToast("复制成功");
                }
            });
        }
    }
}
