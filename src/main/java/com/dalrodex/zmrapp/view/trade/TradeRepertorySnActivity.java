/*
 * Lets the user pick SNs of one product style in one warehouse and returns them to the caller as
 * the "sn_list" result. loadData posts repertory_id and style. getCommonInfo turns each returned
 * box of plain SN strings into a ChoiceSnBean box with checkable SnBean entries and stores the
 * boxes in list. The adapter shows either list or a filtered subset built from the same box
 * objects, so checks made while a filter is shown stay in list. Toggling an SN updates the count
 * on the confirm label, and confirm returns every checked SN.
 */
package com.dalrodex.zmrapp.view.trade;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.ChoiceSnListNewAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;
import com.dalrodex.zmrapp.entity.ChoiceSnNewBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仓库产品选择SN码
 */
public class TradeRepertorySnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private ChoiceSnListNewAdapter mAdapter;
    /**
     * The full set of boxes from the last successful reply. The search filter and the confirm step
     * both read it, and every successful reply clears and refills it.
     */
    private List<ChoiceSnBean.ListBean> list = new ArrayList<>();

    private String repertory_id;
    private String style;

    /**
     * 打开SN选择页，选择结果通过sn_list返回
     */
    public static void startActivityForResult(Activity activity, String repertory_id, String style, int req) {
        // The caller picks the request code; TradeRepertoryListActivity uses 103 and reads
        // "sn_list" in its onActivityResult.
        Intent intent = new Intent(activity, TradeRepertorySnActivity.class);

        intent.putExtra("repertory_id", repertory_id);
        intent.putExtra("style", style);

        activity.startActivityForResult(intent, req);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_repertory_sn;
    }

    @Override
    protected void initViews() {
        repertory_id = getIntent().getStringExtra("repertory_id");
        style = getIntent().getStringExtra("style");

        mTvTopTitle.setText("选择终端SN");

        viewLineBottom.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new ChoiceSnListNewAdapter();
        rvList.setAdapter(mAdapter);

        final View view = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        // The callback gets a box and the index of an SN inside it. The check is flipped, and then
        // every box is recounted.
        mAdapter.setOnChoiceChildListener(new ChoiceSnListNewAdapter.OnChoiceChildListener() {
            @Override
            public void onChoiceChild(ChoiceSnBean.ListBean listBean, int position) {
                listBean.getSn().get(position).setCheck(!listBean.getSn().get(position).isCheck());
                // A full redraw is used so the box that holds the flipped SN shows its new check
                // state.
                mAdapter.notifyDataSetChanged();

                // All boxes are counted, so checked SNs in boxes hidden by a search filter count
                // too.
                int nowCheckNum = 0;
                //查询所有选择的数据
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getSn().size(); j++) {
                        if (list.get(i).getSn().get(j).isCheck()) {
                            nowCheckNum++;
                        }
                    }
                }

                // With 3 SNs checked the label reads "（已选3台）确认"; with none it goes back to plain
                // "确认".
                if (nowCheckNum > 0) {
                    tvConfirm.setText("（已选" + nowCheckNum + "台）确认");
                } else {
                    tvConfirm.setText("确认");
                }
            }
        });

        // Every callback is empty, so typing alone never filters; the list changes only on the
        // editor action below.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The filter runs only for the search action or an unspecified action, and only
                // when a key event comes with it. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != keyEvent) {
                        if (EmptyUtils.isNotEmpty(list)) {
                            String estring = textView.getText().toString();
                            if (!TextUtils.isEmpty(estring)) {
                                //SN过滤
                                List<ChoiceSnBean.ListBean> mEList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < list.get(i).getSn().size(); j++) {
                                        // A box is kept whole if any of its SNs contains the text,
                                        // and break adds it once. For example, searching "12" with
                                        // box A holding "A123" and "B999" and box B holding "C45"
                                        // shows only box A, with both of its SNs.
                                        if (list.get(i).getSn().get(j).getSn().contains(estring)) {
                                            mEList.add(list.get(i));
                                            break;
                                        }
                                    }
                                }

                                mAdapter.setNewData(mEList);
                            } else {
                                // Empty search text brings back every box.
                                mAdapter.setNewData(list);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The dialog is hidden in getCommonInfo when the reply arrives.
        showProgressDialog();

        loadData();
    }

    private void loadData() {
        Map<String, String> infoBeanMap = new HashMap<>();
        infoBeanMap.put("repertory_id", repertory_id);
        infoBeanMap.put("style", style);

        NetworkUtils.postData(infoBeanMap, getPresenter(), "trade_cate_sn", "Trade");
    }

    @Override
    public void getCommonInfo(String respData, String type) {
        hideProgressDialog();

        if (type.equals("trade_cate_sn")) {
            ChoiceSnNewBean commonBean = GsonUtils.jsonToBean(respData, ChoiceSnNewBean.class);
            // Here a code of 0 means success; any other code, or a reply that cannot be parsed,
            // goes to the toast branch and leaves list as it was.
            if (commonBean != null && commonBean.getCode() == 0) {
                // Cleared before the rebuild, so a repeated reply does not add the same boxes
                // twice.
                list.clear();

                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    for (int i = 0; i < commonBean.getList().size(); i++) {
                        ChoiceSnNewBean.ListBean outlooListBean = commonBean.getList().get(i);

                        ChoiceSnBean.ListBean listBean = new ChoiceSnBean.ListBean();
                        listBean.setBox(outlooListBean.getBox());

                        List<ChoiceSnBean.ListBean.SnBean> snList = new ArrayList<>();
                        // Each plain SN string from the reply is wrapped in an SnBean, so it can
                        // carry the check flag that the adapter toggles.
                        for (int j = 0; j < outlooListBean.getSn().size(); j++) {
                            ChoiceSnBean.ListBean.SnBean sn = new ChoiceSnBean.ListBean.SnBean();
                            sn.setSn(outlooListBean.getSn().get(j));
                            snList.add(sn);
                        }
                        listBean.setSn(snList);
                        list.add(listBean);
                    }

                    // The adapter only gets new data when the reply holds at least one box.
                    mAdapter.setNewData(list);
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                //查询所有选择的数据
                ArrayList<String> snList = new ArrayList<>();
                // Checked SNs in all boxes, shown or hidden by the filter, are returned, in box
                // order and then SN order.
                // If none are checked, the result is still OK with an empty list.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getSn().size(); j++) {
                        if (list.get(i).getSn().get(j).isCheck()) {
                            snList.add(list.get(i).getSn().get(j).getSn());
                        }
                    }
                }

                //选择SN码
                Intent intent = new Intent();
                // An ArrayList is Serializable, and the list page reads it back with
                // getSerializableExtra.
                intent.putExtra("sn_list", snList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
