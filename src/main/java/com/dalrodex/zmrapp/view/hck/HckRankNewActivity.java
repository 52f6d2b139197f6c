/*
 * Shows a season ranking screen with two tabs, team and personal. On start it posts category 2
 * under the tag hck_season. getCommonInfo then builds the season picker from the returned list,
 * and if the reply names a current season it creates one HckRankNewFragment of type 1 and one of
 * type 2 for that season id. Tapping the right title opens the picker. Choosing a season updates
 * the title and makes every fragment in mFragmentList reload with the new id.
 */
package com.dalrodex.zmrapp.view.hck;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HckRankNewActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;

    private TabFragmentAdapter fragmentAdapter;
    //存放标题
    private List<String> titleList = new ArrayList<>();
    //存放Fragment
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Id of the season being shown; first set from the server's current season, then replaced by
     * each picker choice.
     */
    private String mSeasonId = "";
    /**
     * Stays null until a non-empty season list arrives, so tapping the right title before then
     * does nothing.
     */
    private OptionsPickerView opvSeason = null;
    /**
     * Season labels for the picker, kept in the same order as the list passed to initPicker, so a
     * picker index maps straight back to that list.
     */
    private List<String> mList = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HckRankNewActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_rank_new;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTopTitle.setText("排行榜");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is closed in getCommonInfo when the reply arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("category", "2");
        // The reply comes back through getCommonInfo with the tag hck_season; replies with any
        // other tag are ignored there.
        NetworkUtils.postData(map, getPresenter(), "hck_season", "Hck");
    }

    @Override
    public void getCommonInfo(String result, String tags) {
        hideProgressDialog();
        if (tags.equals("hck_season")) {
            CommonListDataBean data = GsonUtils.jsonToBean(result, CommonListDataBean.class);
            if (data != null && data.isSucceed()) {
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    initPicker(data.getList());
                }
                // Tabs are built only when the server names a current season. Without one the
                // pager stays empty, and a later picker choice reloads nothing because
                // mFragmentList is empty.
                if (data.getCurrent() != null) {
                    mSeasonId = data.getCurrent().getId();
                    tvTitleRight.setText(data.getCurrent().getSeason());
                    // Both lists are cleared together so titles and pages stay paired one to one
                    // if this reply is handled again.
                    titleList.clear();
                    mFragmentList.clear();
                    titleList.add("团队排行");
                    // Type 1 is the team ranking and type 2 the personal one; both pages start on
                    // the same season id.
                    mFragmentList.add(HckRankNewFragment.newInstance(mSeasonId, "1"));
                    titleList.add("个人排行");
                    mFragmentList.add(HckRankNewFragment.newInstance(mSeasonId, "2"));
                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    vpViewpager.setAdapter(fragmentAdapter);
                    // With a limit equal to the page count, which is 2 here, both fragments stay
                    // created while swiping between them.
                    vpViewpager.setOffscreenPageLimit(mFragmentList.size());
                    tabLayout.setViewPager(vpViewpager);
                    tabLayout.setCurrentTab(0);
                }
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                // Used when the body could not be parsed, or when it failed without a message; the
                // empty text is passed on as is.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * 初始化赛段选择器
     */
    private void initPicker(List<CommonListInfoBean> list) {
        // Cleared first so that a repeated reply does not append its labels to the old ones.
        mList.clear();
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i).getSeason());
        }
        opvSeason = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the selected row of the single picker column, and it indexes both
                // mList and list.
                if (EmptyUtils.isNotEmpty(list)) {
                    CommonListInfoBean bean = list.get(options1);
                    setSeasonData(bean);
                }
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.app_line))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("选择赛段")
                .setContentTextSize(24)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.color_F7F7FF))
                .isRestoreItem(true)
                .isDialog(true)
                .build();
        // The dialog container is resized to full width with no side margins, and the window is
        // centered.
        Dialog mDialog = opvSeason.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvSeason.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
        // Labels are set after build; until then the picker has no rows.
        opvSeason.setPicker(mList);
    }

    /**
     * Applies a season to every tab: the right title shows its label, and each fragment reloads
     * with the new id. The cast holds because getCommonInfo adds only HckRankNewFragment pages.
     */
    public void setSeasonData(CommonListInfoBean bean) {
        if (bean != null) {
            mSeasonId = bean.getId();
            tvTitleRight.setText(bean.getSeason());
            for (int i = 0; i < mFragmentList.size(); i++) {
                HckRankNewFragment fragment = (HckRankNewFragment) mFragmentList.get(i);
                fragment.onRefresh(mSeasonId);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Guards the case where no season list has arrived yet.
                if (opvSeason != null) {
                    opvSeason.show();
                }
                break;
        }
    }
}
