/*
 * Shows the current entry's date and list without a request of its own. The caller serializes a
 * CommonBean to JSON in the "json" extra, and initDatas parses it back. It then sets the date,
 * decides whether the history link tv_old is shown and loads the rows into MyListAdapter. Tapping
 * tv_old opens FireDetailActivity, which fetches past data itself, and back finishes the screen.
 */
package com.dalrodex.zmrapp.view.fire;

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
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;

public class FireDetailTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyListAdapter mListAdapter;

    /**
     * The bean travels as a JSON string, so only what survives a GsonUtils round trip reaches the
     * new screen.
     */
    public static final void startActivity(Context context,CommonBean commonBean) {
        Intent intent = new Intent(context, FireDetailTwoActivity.class);
        intent.putExtra("json", GsonUtils.toJson(commonBean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mListAdapter = new MyListAdapter();
        rvList.setAdapter(mListAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        String stringExtra = getIntent().getStringExtra("json");
        // A missing or empty extra skips all filling: the date stays blank, tv_old keeps its
        // layout visibility and the list stays empty.
        if (!TextUtils.isEmpty(stringExtra)){
            CommonBean commonBean = GsonUtils.jsonToBean(stringExtra,CommonBean.class);
            if (commonBean!=null){
                // The date comes from getYmd here, whereas FireDetailActivity uses getFirst_time
                // from its own reply.
                tvDate.setText("报名时间："+commonBean.getYmd());
                // Only exactly "1" shows the link; null or any other value uses GONE, so the link
                // takes no space.
                if (TextUtils.equals("1",commonBean.getShow_history())){ //是否需要展示查看历史
                    tvOld.setVisibility(View.VISIBLE);
                }else {
                    tvOld.setVisibility(View.GONE);
                }
                // A null or empty list leaves the adapter with no rows.
                if (EmptyUtils.isNotEmpty(commonBean.getList())){
                    mListAdapter.setNewData(commonBean.getList());
                }
            }
        }
    }
    @Override
    public void getCommonInfo(String result, String api) {

    }

    @OnClick({R.id.iv_back, R.id.tv_old})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_old:
                // Opens the history screen with no data attached; FireDetailActivity loads its own
                // list from the server.
                FireDetailActivity.startActivity(this);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_detail_two;
    }


    /**
     * Same row rules as FireDetailActivity's adapter, but it also colours the view_item strip to
     * match the row's border.
     */
    public class MyListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyListAdapter() {
            super(R.layout.item_fire_detail_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Both views are set in every branch, so a recycled row never keeps a stale border or
            // strip. A focus of "1" is checked first and wins even when the rank is empty, and a
            // null rank falls to the last branch.
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            View view_item = helper.getView(R.id.view_item);
            if (TextUtils.equals("1",item.getFocus())){//已关注
                ll_item.setBackgroundResource(R.drawable.r12_null_blue_4dp);
                view_item.setBackgroundResource(R.drawable.r12_blue_lt_lb);
            }else if (TextUtils.equals("",item.getRank())){//未上榜
                ll_item.setBackgroundResource(R.drawable.r12_null_a4_1dp);
                view_item.setBackgroundResource(R.drawable.r12_a4_lt_lb);
            }else {
                ll_item.setBackgroundResource(0);
                view_item.setBackgroundResource(R.color.app_line);
            }
            // For name "A", period "5" and num "12", the left text reads "A（5）" and the right text
            // is the label followed by "12".
            helper.setText(R.id.tv_left,item.getName()+"（"+item.getPeriod()+"）")
                    .setText(R.id.tv_right,"达标台数："+item.getNum());
        }
    }
}
