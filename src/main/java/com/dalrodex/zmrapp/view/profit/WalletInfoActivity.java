/*
 * Hosts two tabs of WalletInfoFragment for one wallet type: a by-day query with cate "1" and a
 * by-month query with cate "2". The tabs sit in a ViewPager driven by a sliding tab strip. The
 * title and type come from the Intent built by startActivity, and the back button closes the
 * screen.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 钱包-详情
 * </pre>
 */
@Deprecated
public class WalletInfoActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Entry point. The title goes to the top bar, and the type is passed unchanged to both tab
     * fragments.
     */
    public static void startActivity(Context context, String title, String type) {
        Intent intent = new Intent(context, WalletInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_info;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        // Binding has to happen before any bound field below is used.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("type");

        mTvTopTitle.setText(title);

        viewLineBottom.setVisibility(View.GONE);

        // The lists are cleared first so a repeated initViews does not double the tabs. Titles and
        // fragments are added in pairs, so index i of one list matches index i of the other.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("按日查询");
        mFragmentList.add(WalletInfoFragment.newInstance("1", type));
        titleList.add("按月查询");
        mFragmentList.add(WalletInfoFragment.newInstance("2", type));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the tab count, which is 2, so both fragments stay alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    /**
     * Only the back icon is wired; any other id does nothing.
     */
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
