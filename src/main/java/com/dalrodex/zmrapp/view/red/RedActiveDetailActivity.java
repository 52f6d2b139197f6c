/*
 * Shows the detail of the second activation target from a RedActiveBean passed in as JSON.
 * startActivity serializes the bean into the intent. initViews parses it, shows all_num2 and
 * builds two tabs of RedActiveDetailFragment over a ViewPager; each tab gets the same list JSON
 * plus a type that tells it which list to show. The screen sends no requests of its own and
 * publishes itself through a static weak reference that getInstance reads.
 */
package com.dalrodex.zmrapp.view.red;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.RedActiveBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:激活分红统计详情
 */
public class RedActiveDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract
        .IPoetryView {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    /**
     * Set in initViews and held weakly, so the static field does not keep a finished activity in
     * memory.
     */
    private static WeakReference<RedActiveDetailActivity> mActivityRef;
    private List<String> titleList = new ArrayList<String>();
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private TabFragmentAdapter fragmentAdapter;

    /**
     * Returns null before any instance has run initViews, or once the referenced activity has been
     * collected.
     */
    public static RedActiveDetailActivity getInstance() {
        if (mActivityRef == null) {
            return null;
        } else {
            return mActivityRef.get();
        }
    }

    public static void startActivity(Context mContext, RedActiveBean bean) {
        Intent intent = new Intent(mContext, RedActiveDetailActivity.class);
        // The bean travels as a JSON string under "json" and is rebuilt in initViews.
        intent.putExtra("json", GsonUtils.toJson(bean));
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_active_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);

        String json = getIntent().getStringExtra("json");
        // Without the extra, the tabs and the pager are left without an adapter.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        RedActiveBean bean = GsonUtils.jsonToBean(json, RedActiveBean.class);
        tvNumber.setText(bean.getAll_num2());
        // Cleared first so a repeated initViews does not add a second pair of tabs.
        titleList.clear();
        mFragmentList.clear();
        titleList.add("个人开机量");
        // Both tabs receive the whole list; inside the fragment, type "1" selects the sn entries
        // and type "2" the agent entries.
        mFragmentList.add(RedActiveDetailFragment.newInstance("1",GsonUtils.toJson(bean.getList())));
        titleList.add("代理型商户");
        mFragmentList.add(RedActiveDetailFragment.newInstance("2",GsonUtils.toJson(bean.getList())));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the tab count of two, so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);

        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * No request is sent from this screen, so presenter results are ignored.
     */
    @Override
    public void getCommonInfo(String json, String action) {

    }
}
