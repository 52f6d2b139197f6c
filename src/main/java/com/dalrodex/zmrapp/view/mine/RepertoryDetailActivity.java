/*
 * Shows one transfer record. initViews sets the title, reads the order_id extra from the launching
 * intent and posts it through the presenter with the tag repertory_in_detail. The reply comes back
 * in getZmrInfoSuccess, which copies the detail fields into the text views and hides the origin
 * and destination rows when their values are empty. Tapping the back icon closes the screen.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IRepertoryDetailActivityContract;
import com.dalrodex.zmrapp.entity.RepertoryDetailBean;
import com.dalrodex.zmrapp.presenter.RepertoryDetailActivityPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 库存详情
 */
public class RepertoryDetailActivity extends BaseMvpActivity<RepertoryDetailActivityPresenter> implements IRepertoryDetailActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_origin_repertory)
    TextView mTvOriginRepertory;
    @BindView(R.id.tv_repertory)
    TextView mTvRepertory;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_creat_time)
    TextView mTvCreatTime;
    @BindView(R.id.ll_origin_repertory)
    LinearLayout mLlOriginRepertory;
    @BindView(R.id.ll_repertory)
    LinearLayout mLlRepertory;
    /**
     * Read once from the intent in initViews and sent unchanged, so it is null if the caller
     * leaves out the extra.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_detail;
    }

    @Override
    protected RepertoryDetailActivityPresenter createPresenter() {
        return RepertoryDetailActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("调拨详情");
        orderId = getIntent().getStringExtra("order_id");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // The tag string has to match the one tested in getZmrInfoSuccess, or the reply is
        // ignored.
        NetworkUtils.postData(map, getPresenter(), "repertory_in_detail");
    }

    @Override
    public void getZmrInfoSuccess(RepertoryDetailBean bean, String tag) {
        // Replies with another tag or a non-zero code change nothing, so the views keep their
        // layout defaults.
        if (tag.equals("repertory_in_detail")){
            if (bean.getCode()==0){
                mTvOriginRepertory.setText(bean.getDetail().getOrigin_repertory());
                // Each row's visibility follows the same value its text shows, so an empty origin
                // hides the whole row instead of leaving a blank label.
                mLlOriginRepertory.setVisibility(EmptyUtils.isNotEmpty(bean.getDetail().getOrigin_repertory()) ? View.VISIBLE:View.GONE);
                mTvRepertory.setText(bean.getDetail().getRepertory());
                mLlRepertory.setVisibility(EmptyUtils.isNotEmpty(bean.getDetail().getRepertory()) ? View.VISIBLE:View.GONE);
                mTvState.setText(bean.getDetail().getCategory());
                mTvNum.setText(bean.getDetail().getNum());
                mTvCreatTime.setText(bean.getDetail().getYmd());
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
