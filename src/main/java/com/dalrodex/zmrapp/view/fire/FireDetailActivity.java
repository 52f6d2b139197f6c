/*
 * Shows a list of past entries fetched from the server. On start it posts an empty parameter map
 * under the "fire_history" tag. The reply comes back through getCommonInfo, which fills the date
 * label and passes the rows to MyListAdapter. ButterKnife binds the views in initViews, where the
 * adapter is also created, and a reply later only swaps the adapter's data. The back button just
 * finishes the screen, and ivPic is bound but never set here.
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
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;

/**
 * 过期排位
 */
public class FireDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created once in initViews; getCommonInfo never replaces it, only its rows.
     */
    private FireDetailActivity.MyListAdapter mListAdapter;

    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, FireDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Layout manager and adapter are attached before any data exists, so setNewData later only
        // has to swap rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mListAdapter = new FireDetailActivity.MyListAdapter();
        rvList.setAdapter(mListAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog opened here is closed at the top of getCommonInfo whatever the tag, so it
        // stays up until the first reply arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // No parameters are sent; the "fire_history" string is the same tag that getCommonInfo
        // receives as api and branches on.
        NetworkUtils.postData(new HashMap(), getPresenter(), "fire_history", "Leader");
    }

    @Override
    public void getCommonInfo(String result, String api) {
        hideProgressDialog();
        // Replies under any other tag do nothing beyond closing the progress dialog.
        if(api.equals("fire_history")){
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                tvDate.setText("报名时间："+bean.getFirst_time());
                // A null or empty list leaves whatever rows the adapter already holds on screen.
                if (EmptyUtils.isNotEmpty(bean.getList())){
                    mListAdapter.setNewData(bean.getList());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }

    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_detail;
    }


    /**
     * Inflates item_fire_detail for each row; convert runs every time a row, possibly a recycled
     * one, is bound to an item.
     */
    public class MyListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyListAdapter() {
            super(R.layout.item_fire_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            // A focus of "1" wins over an empty rank. A row matching neither has its background
            // cleared.
            if (TextUtils.equals("1",item.getFocus())){//已关注
                ll_item.setBackgroundResource(R.drawable.r12_null_blue_4dp);
            }else if (TextUtils.equals("",item.getRank())){//未上榜
                ll_item.setBackgroundResource(R.drawable.r12_null_a4_1dp);
            }else {
                // Resetting to 0 matters because rows are recycled: otherwise a plain row could
                // keep the border of a followed or unranked row shown before. TextUtils.equals
                // treats a null rank as different from "", so null ranks also end here.
                ll_item.setBackgroundResource(0);
            }
            // For name "A", period "5" and num "12", the left text reads "A（5）" and the right text
            // is the label followed by "12"; null values are concatenated as "null".
            helper.setText(R.id.tv_left,item.getName()+"（"+item.getPeriod()+"）")
                    .setText(R.id.tv_right,"达标台数："+item.getNum());
        }
    }
}
