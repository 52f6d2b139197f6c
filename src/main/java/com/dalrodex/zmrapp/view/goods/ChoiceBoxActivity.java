/*
 * Picking screen that loads boxes with their terminal SNs and returns the user's choice to the
 * caller, either as whole boxes or as single SNs grouped by box, depending on the type extra.
 * initViews reads the extras, attaches one of two adapters and installs the tap and search
 * listeners; initDatas sends the request, and getZmrInfoSuccess fills the adapter and points
 * allList at its data. Every selection rule first adds up what is already chosen across allList
 * and refuses a pick that would push the total past choiceNum. Choices are stored as flags on the
 * shared list items, so a search filter keeps them, and the confirm button reads those flags to
 * build the result intent.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.ChoiceBoxListAdapter;
import com.dalrodex.zmrapp.adapter.ChoiceSnListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IChoiceBoxActivityContract;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;
import com.dalrodex.zmrapp.presenter.ChoiceBoxActivityPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceBoxActivity extends BaseMvpActivity<ChoiceBoxActivityPresenter> implements IChoiceBoxActivityContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rl_top_search)
    RelativeLayout mRlTopSearch;
    private ChoiceBoxListAdapter mChoiceBoxListAdapter;
    private ChoiceSnListAdapter mChoiceSnListAdapter;
    /**
     * Value of the type extra: "box" selects box mode in initViews and anything else gets the SN
     * adapter, but confirm only returns a result for "box" or "sn".
     */
    private String from;
    /**
     * Passed unchanged as the style field of the load request.
     */
    private String style;
    /**
     * Largest total number of SNs that may be chosen, taken from the snNum extra and 5 when that
     * extra is absent; box mode counts a box as all of its SNs.
     */
    private int choiceNum;
    /**
     * Starts empty, so every count is zero before the load; after a successful load it is the
     * adapter's data list from that load. Search results are new lists holding the same item
     * objects, so flags set on filtered rows still show up here.
     */
    private List<ChoiceSnBean.ListBean> allList = new ArrayList<>();

    @Override
    protected ChoiceBoxActivityPresenter createPresenter() {
        return ChoiceBoxActivityPresenter.getInstance();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_box;
    }

    @Override
    protected void initViews() {
        style = getIntent().getStringExtra("style");
        from = getIntent().getStringExtra("type");
        choiceNum = getIntent().getIntExtra("snNum", 5);
        viewLineBottom.setVisibility(View.GONE);
        mRlTopSearch.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        mRvList.setLayoutManager(manager);
        // Both adapters are built and both get listeners below, but only the one matching the mode
        // is attached to the list, so the other never receives taps. They share one empty view,
        // which appears when the attached adapter has no rows.
        mChoiceBoxListAdapter = new ChoiceBoxListAdapter();
        mChoiceSnListAdapter = new ChoiceSnListAdapter();
        //设置空布局
        View view = View.inflate(this, R.layout.common_layout_error, null);
        if (from.equals("box")) {
            mTvTopTitle.setText("选择箱号");
            etSearch.setHint("请输入箱号进行搜索");
            mRvList.setAdapter(mChoiceBoxListAdapter);
            //如果数据为空的时候显示此View
            mChoiceBoxListAdapter.setEmptyView(view);
        } else {
            mTvTopTitle.setText("选择终端SN");
            etSearch.setHint("请输入终端SN进行搜索");
            mRvList.setAdapter(mChoiceSnListAdapter);
            //如果数据为空的时候显示此View
            mChoiceSnListAdapter.setEmptyView(view);
        }


        // Box mode. A tap on a chosen box deselects it. Otherwise it first counts the SNs held by
        // every chosen box and chooses the box only when that count is below choiceNum and the
        // count plus this box's SN count fits. Example
        // with choiceNum 5 and 3 SNs already chosen: a 2-SN box is accepted (5), a 3-SN box is
        // rejected (6).
        mChoiceBoxListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows, which may be a search result; the
                // item object is shared with allList, so changing its flag also changes later
                // totals.
                if (mChoiceBoxListAdapter.getData().get(position).isChoice()) {
                    mChoiceBoxListAdapter.getData().get(position).setChoice(false);
                    mChoiceBoxListAdapter.notifyDataSetChanged();
                    return;
                }
                int num = 0;
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).isChoice()) {
                        num = num + allList.get(i).getSn().size();
                    }
                }
                if (num < choiceNum) {
                    if ((num + mChoiceBoxListAdapter.getData().get(position).getSn().size()) <= choiceNum) {

                        mChoiceBoxListAdapter.getData().get(position).setChoice(!mChoiceBoxListAdapter.getData().get(position).isChoice());
                        mChoiceBoxListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showCenterToast4Api("超出可选数量");
                    }
                } else {
                    ToastUtils.showCenterToast4Api("超出可选数量");
                }

            }
        });

        // SN mode, a tap on a group's child view selects or clears the whole group. choiceState is
        // 0 for none, 1 for all and 2 for some SNs checked, as set in onChoiceChild. A full or
        // partial group is cleared outright, and any other state tries to check every SN in the
        // group.
        mChoiceSnListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mChoiceSnListAdapter.getData().get(position).getChoiceState() == 1) {
                    for (int j = 0; j < mChoiceSnListAdapter.getData().get(position).getSn().size(); j++) {
                        mChoiceSnListAdapter.getData().get(position).getSn().get(j).setCheck(false);
                    }
                    mChoiceSnListAdapter.getData().get(position).setChoiceState(0);
                } else if (mChoiceSnListAdapter.getData().get(position).getChoiceState() == 2) {
                    for (int j = 0; j < mChoiceSnListAdapter.getData().get(position).getSn().size(); j++) {
                        mChoiceSnListAdapter.getData().get(position).getSn().get(j).setCheck(false);
                    }
                    mChoiceSnListAdapter.getData().get(position).setChoiceState(0);
                } else {
                    // Running total: a group at state 1 adds its whole SN count without reading
                    // flags, a group at any other non-zero state adds only its checked SNs, and
                    // groups at 0 add nothing. Example with choiceNum 5, one full 2-SN group and a
                    // partial group with 1 checked: the total is 3, so a 2-SN group is accepted
                    // (5) and a 3-SN group is refused (6).
                    int checkedNum = 0;
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).getChoiceState() == 1) {
                            checkedNum = checkedNum + allList.get(i).getSn().size();
                        } else if (allList.get(i).getChoiceState() != 0) {
                            for (int j = 0; j < allList.get(i).getSn().size(); j++) {
                                if (allList.get(i).getSn().get(j).isCheck()) {
                                    checkedNum++;
                                }
                            }
                        }
                    }
                    if (checkedNum < choiceNum) {
                        if ((checkedNum + mChoiceSnListAdapter.getData().get(position).getSn().size()) <= choiceNum) {
                            for (int j = 0; j < mChoiceSnListAdapter.getData().get(position).getSn().size(); j++) {
                                mChoiceSnListAdapter.getData().get(position).getSn().get(j).setCheck(true);
                            }
                            mChoiceSnListAdapter.getData().get(position).setChoiceState(1);
                        } else {
                            ToastUtils.showCenterToast4Api("超出可选数量");
                        }


                    } else {
                        ToastUtils.showCenterToast4Api("超出可选数量");
                    }

                }

                // Redraws after every branch, including the refused ones where nothing changed.
                mChoiceSnListAdapter.notifyDataSetChanged();
            }
        });
        // SN mode, a tap on a single SN toggles it and then sets the group's state from how many
        // of its SNs are checked.
        mChoiceSnListAdapter.setOnChoiceChildListener(new ChoiceSnListAdapter.OnChoiceChildListener() {
            @Override
            public void onChoiceChild(ChoiceSnBean.ListBean listBean, int pos) {

                // A checked SN is unchecked before counting, so the total leaves it out;
                // unchecking is then always allowed, while checking needs the total to be below
                // choiceNum.
                boolean wasChecked = listBean.getSn().get(pos).isCheck();
                if (listBean.getSn().get(pos).isCheck()) {
                    listBean.getSn().get(pos).setCheck(false);
                }
                int checkedNum = 0;
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).getChoiceState() == 1) {
                        checkedNum = checkedNum + allList.get(i).getSn().size();

                    } else if (allList.get(i).getChoiceState() != 0) {
                        for (int j = 0; j < allList.get(i).getSn().size(); j++) {
                            if (allList.get(i).getSn().get(j).isCheck()) {
                                checkedNum++;
                            }
                        }
                    }
                }
                if (wasChecked || checkedNum < choiceNum) {

                    // When wasChecked is true the flag is already false and stays false; otherwise
                    // this checks the SN.
                    listBean.getSn().get(pos).setCheck(!wasChecked);
                    // Example: a 3-SN group with 2 checked gets state 2, checking the third makes
                    // 3 of 3 and state 1, and clearing every SN gives state 0.
                    int checkNum = 0;
                    for (int i = 0; i < listBean.getSn().size(); i++) {
                        if (listBean.getSn().get(i).isCheck()) {
                            checkNum++;
                        }
                    }
                    if (checkNum == listBean.getSn().size()) { //全部选中
                        listBean.setChoiceState(1);
                    } else if (checkNum == 0) { //全部都不选
                        listBean.setChoiceState(0);
                    } else {
                        listBean.setChoiceState(2);
                    }
                } else {
                    ToastUtils.showCenterToast4Api("超出可选数量");
                }
                mChoiceSnListAdapter.notifyDataSetChanged();
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only when a KeyEvent comes with the action. Returning false leaves
                // the default editor handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!(event == null)) {
                        List<ChoiceSnBean.ListBean> list = new ArrayList<>();
                        // The matches from the full load replace the adapter data. Empty text
                        // matches every entry.
                        if (from.equals("box")) {
                            for (int i = 0; i < allList.size(); i++) {
                                // Box mode keeps a box whose box number contains the typed text as
                                // a case-sensitive substring.
                                if (allList.get(i).getBox().contains(v.getText().toString())) {
                                    list.add(allList.get(i));
                                }
                            }
                            mChoiceBoxListAdapter.setNewData(list);
                        } else {
                            for (int i = 0; i < allList.size(); i++) {
                                // SN mode keeps the whole group when any of its SNs contains the
                                // text; the break stops at the first hit, so each group is added
                                // only once.
                                for (int j = 0; j < allList.get(i).getSn().size(); j++) {
                                    if (allList.get(i).getSn().get(j).getSn().contains(v.getText().toString())) {
                                        list.add(allList.get(i));
                                        break;
                                    }
                                }
                            }
                            mChoiceSnListAdapter.setNewData(list);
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
        // The reply is handled in getZmrInfoSuccess, which acts only on this same tag.
        Map<String, String> datas = new HashMap<>();
        datas.put("style", style);
        NetworkUtils.postData(datas, getPresenter(), "repertory_box_sn");

    }

    @Override
    public void getZmrInfoSuccess(ChoiceSnBean choiceSnBean, String requestTag) {
        // Replies with other tags are ignored. Code 0 loads the list into the adapter for the
        // current mode, and any other code only shows the server message when there is one.
        if (requestTag.equals("repertory_box_sn")) {
            if (choiceSnBean.getCode() == 0) {
                if (from.equals("box")) {
                    mChoiceBoxListAdapter.setNewData(choiceSnBean.getList());
                    // allList is read back from the adapter instead of from the bean, so later
                    // counts and confirm work on the same item objects the rows show.
                    allList = mChoiceBoxListAdapter.getData();
                } else {
                    mChoiceSnListAdapter.setNewData(choiceSnBean.getList());
                    allList = mChoiceSnListAdapter.getData();
                }
            } else {
                if (EmptyUtils.isNotEmpty(choiceSnBean.getMsg()))
                    ToastUtils.showCenterToast4Api(choiceSnBean.getMsg());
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
                // Any type value other than "box" or "sn" makes confirm do nothing, and the screen
                // stays open.
                if (from.equals("box")) {
                    // Box mode returns every chosen box object with all its SNs, taken from the
                    // full list, including boxes that the current search hides.
                    List<ChoiceSnBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).isChoice()) {
                            list.add(allList.get(i));
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("boxlist", (Serializable) list);
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (from.equals("sn")) {
                    // SN mode builds new beans: for each group, one holding only its checked SNs,
                    // each as a new SnBean carrying just the sn string. The box is set only when
                    // at least one SN is checked, so groups with no checks are left out, and kept
                    // groups are marked unfolded. Example: a box with SNs a, b, c where only b is
                    // checked comes back as that box with the single SN b. This reads the isCheck
                    // flags, not choiceState.
                    ArrayList<ChoiceSnBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {
                        ChoiceSnBean.ListBean listBean = new ChoiceSnBean.ListBean();
                        List<ChoiceSnBean.ListBean.SnBean> snBeans = new ArrayList<>();
                        for (int j = 0; j < allList.get(i).getSn().size(); j++) {
                            if (allList.get(i).getSn().get(j).isCheck()) {
                                ChoiceSnBean.ListBean.SnBean snBean = new ChoiceSnBean.ListBean.SnBean();
                                snBean.setSn(allList.get(i).getSn().get(j).getSn());
                                snBeans.add(snBean);
                                listBean.setBox(allList.get(i).getBox());
                            }
                        }
                        if (EmptyUtils.isNotEmpty(listBean.getBox())) {
                            listBean.setSn(snBeans);
                            listBean.setUnfold(true);
                            list.add(listBean);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("boxlist", list);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }

}
