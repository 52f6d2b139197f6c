/*
 * Hosts the agent-selection list for one machine serial. startActivity puts the serial in the
 * Intent under "sn", and initViews reads it back, sets the title and places a
 * MachineWarBindListFragment built from it into fl_container. Loading, selection and the bind
 * check all happen in that fragment: getCommonInfo here ignores every action, and the back button
 * only finishes the screen.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;

/**
 * 功能模块：机器绑定代理
 */

@Deprecated
public class MachineWarBindListActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    /**
     * 打开当前页面
     * @param context 上下文
     */
    public static void startActivity(Context context,String sn){
        Intent intent = new Intent(context,MachineWarBindListActivity.class);
        // The key "sn" must match the one read in initViews, or the fragment receives a null
        // serial.
        intent.putExtra("sn",sn);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container_title;
    }

    @Override
    protected void initViews() {
        String sn = getIntent().getStringExtra("sn");
        mTvTopTitle.setText("代理选择");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace rather than add, so a second initViews call would not stack a second list
        // fragment in the container.
        transaction.replace(R.id.fl_container, MachineWarBindListFragment.newInstance(sn));
        transaction.commit();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String json, String action) {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Closing this screen also ends the fragment, which unregisters itself from EventBus
            // in onDestroyView.
            finish();
        }
    }
}
