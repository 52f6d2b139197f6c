/*
 * Entry screen of the feature. On start, and again whenever a FireEvent is posted on EventBus, it
 * sends a "fire_detail_two" request. getCommonInfo loads the reply's content into ivPic as an
 * image and, depending on the status, shows either the title-right link or the confirm area. The
 * link opens FireDetailTwoActivity and the confirm area opens FireRegActivity, and both receive
 * the reply's CommonBean, so data flows from this reply into whichever screen the user opens next.
 */
package com.dalrodex.zmrapp.view.fire;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.event.FireEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 过期排位  首页
 */
public class FireHomeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, FireHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Without this registration onEventMain is never called; it runs after binding, so a
        // reload triggered by an event can touch the bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is shown only on this first load; a reload from onEventMain shows none,
        // though the reply still calls hideProgressDialog.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // No parameters are sent; the tag is the api value that getCommonInfo checks.
        NetworkUtils.postData(new HashMap(), getPresenter(), "fire_detail_two", "Leader");
    }
    @Override
    public void getCommonInfo(String result, String api) {
        // Closed for a reply under any tag, before the tag is even checked.
        hideProgressDialog();
        if(api.equals("fire_detail_two")){
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk,
                // so a reload with the same content can be served from the cache.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this)
                        .load(commonBean.getContent())
                        .apply(options)
                        .into(ivPic);
               // Only exactly "1" counts as signed up; null or any other status shows the confirm
               // area instead, and each branch hides the other control.
               if (TextUtils.equals("1",commonBean.getStatus())){
                   //报过名
                   mTvTitleRight.setVisibility(View.VISIBLE);
                   rlConfirm.setVisibility(View.GONE);
                   // Each reply sets a new listener that replaces the earlier one, so a click
                   // always passes the bean from the latest reply, captured here.
                   mTvTitleRight.setOnClickListener(new OnClickMultiListener() {
                       @Override
                       public void onMultiClick(View v) {
                           FireDetailTwoActivity.startActivity(FireHomeActivity.this,commonBean);
                       }
                   });
               }else {
                   //没报名
                   mTvTitleRight.setVisibility(View.GONE);
                   rlConfirm.setVisibility(View.VISIBLE);
                   rlConfirm.setOnClickListener(new OnClickMultiListener() {
                       @Override
                       public void onMultiClick(View v) {
                           // The registration screen gets the same bean; the FireEvent subscriber
                           // below is what reloads this screen when such an event arrives.
                           FireRegActivity.startActivity(FireHomeActivity.this,commonBean);
                       }
                   });
               }

            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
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
    /**
     * Runs on the main thread, so loadData and the later view updates happen on the UI thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMain(FireEvent event) {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_home;
    }
}
