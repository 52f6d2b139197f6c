/*
 * Shows a seven-day progress grid, a three-step milestone track and a list of reached entries, all
 * filled from one presenter request. initDatas opens a progress dialog and posts the request. The
 * presenter answers through getCommonInfo, which closes the dialog and parses the response into
 * CommonBean. On success it updates the title, the explain button, both adapters and the milestone
 * colors. day_num is state shared between the response handler, which writes it, and DayAdapter,
 * which reads it while binding each day cell, so it is assigned before dayAdapter.setNewData.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 全民拓新
 */
public class CoinDetailTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Filled by CoinDetailTwoActivity_ViewBinding, which throws if any of these ids is missing
     * from the bound layout or has a different view type.
     */
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    /**
     * ivOne, viewOne, ivTwo, viewTwo and ivThree form the milestone track, which getCommonInfo
     * recolors according to the size of the returned list.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_one_title)
    TextView tvOneTitle;
    @BindView(R.id.tv_two_title)
    TextView tvTwoTitle;
    @BindView(R.id.tv_three_title)
    TextView tvThreeTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyAdapter mAdapter;
    private DayAdapter dayAdapter;

    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy.M.d", Locale.getDefault());
    /**
     * Days elapsed as reported by the server, kept as a string and compared with each day cell's
     * type; it stays "0" until a successful response carries a non-empty day_num.
     */
    private String day_num = "0";

    /**
     * Starts the screen with no extras; everything shown is loaded from the network afterwards.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CoinDetailTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Returns the shared presenter from getInstance rather than creating one per activity.
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_detail_two;
    }

    @Override
    protected void initViews() {
        viewLineBottom.setVisibility(View.GONE);
        mTvTopTitle.setText("全民拓新");
        ivTitleRight.setImageResource(R.mipmap.ic_explain_blue);
        // Four columns make the seven day cells wrap into a row of four and a row of three.
        rvDay.setLayoutManager(new GridLayoutManager(this,4));
        dayAdapter = new DayAdapter();
        rvDay.setAdapter(dayAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog opened here is closed at the top of getCommonInfo, before the tag is checked,
        // so any response closes it.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        // Posts an empty parameter map; getCommonInfo acts only on the tag "coin_lottery_agents",
        // the same string passed here, so the two must stay in step.
        NetworkUtils.postData(params, getPresenter(), "coin_lottery_agents", "Coin");
    }

    @Override
    public void getCommonInfo(String responMsg, String tag) {
        hideProgressDialog();
        // Responses with any other tag do nothing beyond closing the dialog.
        if (tag.equals("coin_lottery_agents")) {
            final CommonBean data = GsonUtils.jsonToBean(responMsg, CommonBean.class);
            if (data.isSucceed()){
                ivTitleRight.setVisibility(View.VISIBLE);
                // The explain button is shown and wired only after a successful load, and its
                // dialog displays the content text captured from that same response.
                ivTitleRight.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        UIHelper.showCommonDialog(CoinDetailTwoActivity.this, "全民拓新", data.getContent(), "", "", true, new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object tag) {

                            }

                            @Override
                            public void onTwoClick(Object tag) {

                            }
                        });
                    }
                });
                // An empty day_num leaves both the title text and the previous day_num value
                // unchanged.
                if (!TextUtils.isEmpty(data.getDay_num())){
                    tvTitle.setText("已进行"+data.getDay_num()+"天");
                    day_num = data.getDay_num();
                }
                // 构建7天达标列表
                List<CommonListInfoBean> dayList = new ArrayList<>();
                // The seven cells are built locally rather than taken from the response: cell i
                // gets a name from AppUtils.getNumStr and a type equal to i as text, so i = 3
                // gives type "3", which DayAdapter later compares with day_num.
                for (int i = 1;i<=7;i++){
                    CommonListInfoBean bean = new CommonListInfoBean();
                    bean.setName("达标第"+ AppUtils.getNumStr(""+i)+"天");
                    bean.setType(""+i);
                    dayList.add(bean);
                }
                dayAdapter.setNewData(dayList);

                // Steps light up cumulatively by list size: size 1 reddens step one; size 2 also
                // reddens the first connector and step two; size 3 or more reddens all three steps
                // and both connectors. Nothing is reset for smaller sizes, and a list that
                // EmptyUtils treats as empty leaves the track and mAdapter unchanged.
                if (EmptyUtils.isNotEmpty(data.getList())){
                    int size = data.getList().size();
                    if (size>=1){
                        ivOne.setImageResource(R.drawable.r100_red_fa3a23);
                        tvOneTitle.setTextColor(getResources().getColor(R.color.c_FA3A23));
                    }
                    if (size>=2){
                        viewOne.setBackgroundResource(R.color.c_FA3A23);
                        ivTwo.setImageResource(R.drawable.r100_red_fa3a23);
                        tvTwoTitle.setTextColor(getResources().getColor(R.color.c_FA3A23));
                    }
                    if (size>=3){
                        viewTwo.setBackgroundResource(R.color.c_FA3A23);
                        ivThree.setImageResource(R.drawable.r100_red_fa3a23);
                        tvThreeTitle.setTextColor(getResources().getColor(R.color.c_FA3A23));
                    }

                    mAdapter.setNewData(data.getList());
                }
            }else {
                // On failure the server message is shown as a toast and no view is changed.
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Each row shows the entry name and its reach time from getYmd, and registers rl_item_all as a
     * child-click target so the listener set in initViews receives taps on it.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_coin_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, String.format("达标时间：%s",item.getYmd()))
                    .addOnClickListener(R.id.rl_item_all);
        }
    }

    /**
     * Reads the outer day_num at bind time, so a new day_num only shows once the cells are bound
     * again.
     */
    private class DayAdapter extends BaseQuickAdapter<CommonListInfoBean,BaseViewHolder>{
        public DayAdapter() {
            super(R.layout.item_coin_detail_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            // The same boolean picks both the icon and the title color, so a cell is either fully
            // highlighted or fully grey.
            boolean compare = BigDecimalUtils.compare(day_num, item.getType());
            if (compare){
                iv_img.setImageResource(R.mipmap.ic_coin_detail_day);
            }else {
                iv_img.setImageResource(R.mipmap.ic_coin_detail_day_un);
            }
            helper.setText(R.id.tv_title,item.getName())
                    .setTextColor(R.id.tv_title, AppUtils.getColor(compare?R.color.c_F95224:R.color.c_999999));
        }
    }
}
