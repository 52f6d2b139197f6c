package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的排名
 * Host of RankFragment (home route app://goods/rank): one tab per ranking cate, and below the
 * pages the current user's own entry, taken from the visible tab's last "rank" reply.
 */
public class RankActivity extends BaseActivity {

    /**
     * Weak so this static handle never keeps a finished activity alive; null before initViews.
     */
    private static WeakReference<RankActivity> mActivityRef;

    private ViewPager viewPager;
    private LinearLayout llMe;
    private CircleImageView ivAvatar;
    private TextView tvRank;
    private TextView tvName;
    private TextView tvNumber;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    /**
     * Callers must null-check the result.
     */
    public static RankActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        llMe = findViewById(R.id.ll_me);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvRank = findViewById(R.id.tv_rank);
        tvName = findViewById(R.id.tv_name);
        tvNumber = findViewById(R.id.tv_number);
        mActivityRef = new WeakReference<>(this);

        tvTopTitle.setText("我的排名");
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        // Hidden until a tab has received its own entry.
        llMe.setVisibility(View.GONE);

        // Titles and fragments stay index-aligned; cate "1" is the team ranking, "2" the personal
        // one, both of type "1".
        mFragmentList.clear();
        titleList.clear();
        titleList.add("团队排名");
        mFragmentList.add(RankFragment.newInstance("1", "1"));
        titleList.add("个人排名");
        mFragmentList.add(RankFragment.newInstance("1", "2"));
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList));
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setMeData();
            }
        });
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    /**
     * Shows the visible tab's own entry; a tab that has none yet hides the row.
     */
    public void setMeData() {
        int position = viewPager.getCurrentItem();
        CommonBean bean = null;
        if (position >= 0 && position < mFragmentList.size()) {
            bean = ((RankFragment) mFragmentList.get(position)).getMeBean();
        }
        if (bean == null) {
            llMe.setVisibility(View.GONE);
            return;
        }
        llMe.setVisibility(View.VISIBLE);
        if (EmptyUtils.isNotEmpty(bean.getAvatar())) {
            Glide.with(this).load(bean.getAvatar()).into(ivAvatar);
        } else {
            Glide.with(this).clear(ivAvatar);
        }
        tvRank.setText(bean.getRank());
        tvName.setText(bean.getName());
        tvNumber.setText(bean.getNum());
    }
}
