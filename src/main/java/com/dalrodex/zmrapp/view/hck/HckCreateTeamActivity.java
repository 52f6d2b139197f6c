/*
 * Hosts a three-step team creation flow: a banner image from the JSON extra is scaled to screen
 * width, and a pager holds the three step fragments in order. The fragments reach this activity
 * through the static getInstance, which reads a weak reference set in initViews. They move it
 * forward with setNext or close it with finish. setNext and goBack both change the pager page and
 * then call setType, so the step indicator row matches the page. The back key goes through goBack,
 * which steps from page 1 to page 0 and otherwise closes the screen.
 */
package com.dalrodex.zmrapp.view.hck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建团队
 */

public class HckCreateTeamActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Weak so that the static field does not keep a finished activity alive; it is reassigned on
     * each initViews, so it points at the most recently initialised instance.
     */
    private static WeakReference<HckCreateTeamActivity> mActivityRef;

    /**
     * Returns null before any initViews has run or once the referenced activity has been garbage
     * collected; the fragments check for null before calling into it.
     */
    public static HckCreateTeamActivity getInstance() {
        if (mActivityRef == null) {
            return null;
        }
        return mActivityRef.get();
    }

    /**
     * The JSON string is stored under the "json" key and read back in initViews, where an empty or
     * absent value skips the banner but still builds the pages.
     */
    public static void startActivity(Context context, String json) {
        Intent intent = new Intent(context, HckCreateTeamActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.iv_icon_one)
    ImageView ivIconOne;
    @BindView(R.id.view_line_one)
    View viewLineOne;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.iv_icon_two)
    ImageView ivIconTwo;
    @BindView(R.id.view_line_two_left)
    View viewLineTwoLeft;
    @BindView(R.id.view_line_two_right)
    View viewLineTwoRight;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.iv_icon_three)
    ImageView ivIconThree;
    @BindView(R.id.view_line_three)
    View viewLineThree;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    /**
     * List order is the step order used by setNext, setType and goBack: index 0, 1, 2.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void getCommonInfo(String datas, String action) {

    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_create_team;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Set before the fragments are created, so their clicks can find this activity through
        // getInstance.
        mActivityRef = new WeakReference<HckCreateTeamActivity>(HckCreateTeamActivity.this);
        final String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            // A null parse result skips only the banner load; the pager setup below still runs.
            final CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null) {
                Glide.with(this).asBitmap().load(bean.getBanner()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int widthSize = ScreenUtil.getScreenWidth(HckCreateTeamActivity.this);
                        // The float cast keeps the aspect ratio from integer truncation; e.g. a
                        // 1080x540 bitmap gives rate 2.0, so on a 1080 px wide screen ivLogo
                        // becomes 1080 x 540.
                        float rate = (float) bitmap.getWidth() / bitmap.getHeight();
                        ViewGroup.LayoutParams linearParams = ivLogo.getLayoutParams();
                        linearParams.width = widthSize;
                        linearParams.height = (int) (widthSize / rate);
                        ivLogo.setLayoutParams(linearParams);
                        ivLogo.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Falls back to a plain Glide load into ivLogo, which keeps the view's
                        // existing layout size instead of the computed one.
                        Glide.with(HckCreateTeamActivity.this).load(bean.getBanner()).into(ivLogo);
                    }
                });
            }
        }
        tvTopTitle.setText("创建团队");
        mFragmentList.clear();
        mFragmentList.add(HckCreateTeamOneFragment.newInstance());
        // The second step receives the same JSON string the activity was started with.
        mFragmentList.add(HckCreateTeamTwoFragment.newInstance(json));
        mFragmentList.add(HckCreateTeamThreeFragment.newInstance("3"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setNoScroll(true);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (3) keeps every page alive, so state such as the first
        // page's checkbox survives moving back and forth.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        setType(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Called by the fragments with the target page index; for values outside 0 to 2, setType
     * matches no case and leaves the indicator unchanged.
     */
    public void setNext(int index) {
        viewPager.setCurrentItem(index);
        setType(index);
    }

    /**
     * Cumulative: page n turns steps 0 through n blue. Call order matters because setTypeOne and
     * setTypeTwo both write viewLineOne, so the later setTypeTwo call decides its colour: app_main
     * from page 1 on, grey on page 0.
     */
    private void setType(int index) {
        switch (index) {
            case 0:
                setTypeOne(true);
                setTypeTwo(false);
                setTypeThree(false);
                break;
            case 1:
                setTypeOne(true);
                setTypeTwo(true);
                setTypeThree(false);
                break;
            case 2:
                setTypeOne(true);
                setTypeTwo(true);
                setTypeThree(true);
                break;
        }
    }

    /**
     * Sets only the first icon's colour; viewLineOne is reset to grey either way and is then
     * recoloured by setTypeTwo.
     */
    private void setTypeOne(boolean isSelect) {
        if (isSelect) {
            viewLineOne.setBackgroundResource(R.color.color_9c9c9c);
            ivIconOne.setImageResource(R.drawable.r15_null_blue_2dp);
        } else {
            viewLineOne.setBackgroundResource(R.color.color_9c9c9c);
            ivIconOne.setImageResource(R.drawable.r15_null_gray_2dp);
        }
    }

    /**
     * Besides icon two, this sets the colour of viewLineOne and viewLineTwoLeft.
     */
    private void setTypeTwo(boolean isSelect) {
        if (isSelect) {
            viewLineOne.setBackgroundResource(R.color.app_main);
            viewLineTwoLeft.setBackgroundResource(R.color.app_main);
            ivIconTwo.setImageResource(R.drawable.r15_null_blue_2dp);
        } else {
            viewLineOne.setBackgroundResource(R.color.color_9c9c9c);
            viewLineTwoLeft.setBackgroundResource(R.color.color_9c9c9c);
            ivIconTwo.setImageResource(R.drawable.r15_null_gray_2dp);
        }
    }

    /**
     * Besides icon three, this sets the colour of viewLineTwoRight and viewLineThree.
     */
    private void setTypeThree(boolean isSelect) {
        if (isSelect) {
            viewLineTwoRight.setBackgroundResource(R.color.app_main);
            viewLineThree.setBackgroundResource(R.color.app_main);
            ivIconThree.setImageResource(R.drawable.r15_null_blue_2dp);
        } else {
            viewLineTwoRight.setBackgroundResource(R.color.color_9c9c9c);
            viewLineThree.setBackgroundResource(R.color.color_9c9c9c);
            ivIconThree.setImageResource(R.drawable.r15_null_gray_2dp);
        }
    }

    /**
     * The back icon finishes at once, unlike the system back key, which goes through goBack.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Only page 1 steps back: count becomes 0 and the indicator returns to step one. On page 0 or
     * page 2 the activity finishes, so back from the last step does not return to step two.
     */
    public void goBack() {
        if (viewPager != null && viewPager.getCurrentItem() > 0 && viewPager.getCurrentItem() < 2) {
            int count = viewPager.getCurrentItem() - 1;
            viewPager.setCurrentItem(count);
            setType(count);
        } else {
            finish();
        }
    }
}
