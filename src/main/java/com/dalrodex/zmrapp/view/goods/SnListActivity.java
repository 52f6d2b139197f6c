/*
 * Shows the SNs of one inbound order grouped by box. initViews reads the "order_id" extra and sets
 * up a list whose rows toggle an unfold flag when tapped. initDatas then posts that id as request
 * "repertory_in_sn", so it depends on initViews having run first. On success, getZmrInfoSuccess
 * uses dealData to turn the flat item list into one group per run of equal box values. It then
 * shows the groups and writes the totals of boxes and units.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.SnListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ISnActivityContract;
import com.dalrodex.zmrapp.entity.SnListBean;
import com.dalrodex.zmrapp.presenter.SnListActivityPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 入库单sn列表
 */
public class SnListActivity extends BaseMvpActivity<SnListActivityPresenter> implements ISnActivityContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    private String order_id;


    private SnListAdapter mSnListAdapter;

    @Override
    protected SnListActivityPresenter createPresenter() {
        return SnListActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_list;
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("SN列表");
        order_id = getIntent().getStringExtra("order_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        mSnListAdapter = new SnListAdapter();
        mRvList.setAdapter(mSnListAdapter);
        mSnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped group's unfold flag in the adapter's own data, then redraws the
                // whole list so the row shows the new state.
                mSnListAdapter.getData().get(position).setUnfold(!mSnListAdapter.getData().get(position).isUnfold());
                mSnListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initDatas() {
        // order_id is sent as read in initViews, so it is null when the launching Intent carried
        // no such extra.
        super.initDatas();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        NetworkUtils.postData(params, getPresenter(), "repertory_in_sn");
    }

    @Override
    public void getZmrInfoSuccess(SnListBean zmrBean, String requestName) {
        if (requestName.equals("repertory_in_sn")) {
            if (zmrBean.getCode() == 0) {
                List<SnListBean> listBeans = dealData(zmrBean.getList());
                mSnListAdapter.setNewData(listBeans);
                // sum counts the items in every group; for example, groups of 3, 2 and 5 SNs give
                // 3 boxes and 10 units in the total line.
                int sum = 0;
                for (int i = 0; i < mSnListAdapter.getData().size(); i++) {
                    sum = sum + mSnListAdapter.getData().get(i).getList().size();
                }
                mTvTotalNum.setText("总计:" + mSnListAdapter.getData().size() + "箱  " + sum + "台");
                mTvTotalNum.setVisibility(View.VISIBLE);
            } else {
                // A failed response with an empty message shows nothing.
                if (EmptyUtils.isNotEmpty(zmrBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(zmrBean.getMsg());
                }
            }
        }
    }

    /**
     * Groups consecutive items with the same box into one SnListBean each.
     */
    private List<SnListBean> dealData(List<SnListBean.ListBean> list) {
        // cur holds the box of the group being built. A group is closed when the box changes, and
        // the last group is closed when the final index is reached. An empty input returns an
        // empty list.
        String cur = "";
        List<SnListBean> snListBeanList = new ArrayList<>();
        List<SnListBean.ListBean> snList = null;
        SnListBean snListBean = null;
        String key = "";
        for (int i = 0; i < list.size(); i++) {
            // Trace for boxes A, A, B. At i=0 a group for A starts. At i=1 the item joins it. At
            // i=2 the box differs, so A is closed with 2 items, and B starts and is closed at once
            // as the last item. Non-adjacent repeats such as A, B, A yield three groups.
            if (snListBean == null || !cur.equals(list.get(i).getBox())) {
                if (snListBean != null) {
                    snListBean.setParentbox(key);
                    snListBean.setList(snList);
                    snListBeanList.add(snListBean);
                }
                snListBean = new SnListBean();
                List<String> parents = new ArrayList<>();
                key = list.get(i).getBox();
                snList = new ArrayList<>();
                parents.add(key);
                snList.add(list.get(i));
                // A group that starts on the last element has to be added here, because the loop
                // ends before a later box change could close it.
                if (i == list.size() - 1) {
                    snListBean.setParentbox(key);
                    snListBean.setList(snList);
                    snListBeanList.add(snListBean);
                }
                cur = key;
            } else {
                snList.add(list.get(i));
                // Closing at the last index is what adds a final group of two or more items; no
                // code after the loop does it.
                if (i == list.size() - 1) {
                    snListBean.setParentbox(key);
                    snListBean.setList(snList);
                    snListBeanList.add(snListBean);
                }
            }

        }
        return snListBeanList;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
