/*
 * Builds a screen from one server request: a banner carousel, a four-column grid of app shortcuts,
 * and a tab strip with one CardIndexFragment per group. initDatas shows a progress dialog and
 * posts the "card_index" request. The reply comes back through getCommonInfo, which parses a
 * CardIndexBean and shows or hides each section depending on whether its list has items. Taps on
 * banners and grid items call AppUtils.onParamClicked with the item's type, param and title, and
 * are ignored when param is empty. Each group reaches its fragment as JSON, after account fields
 * from the top-level reply are copied onto it.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CardIndexBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 增值业务
 */
public class CardIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.banner_list)
    BGABanner bannerList;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private AppAdapter appAdapter;
    private TabFragmentAdapter fragmentAdapter;

    /**
     * Both lists are filled in the same loop, so index i in each belongs to the same tab.
     * TabFragmentAdapter receives both lists together.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, CardIndexActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_index;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        tvTopTitle.setText("增值业务");

        // Uses four columns per row; each cell's layout comes from item_card_index_app through
        // AppAdapter.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvApp.setLayoutManager(manager);
        appAdapter = new AppAdapter();
        rvApp.setAdapter(appAdapter);

        // Fires for the rl_all view that convert registers with addOnClickListener. position
        // indexes the adapter's current data list.
        appAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean itemBean = appAdapter.getData().get(position);
                if (itemBean != null && !TextUtils.isEmpty(itemBean.getParam())) {
                    AppUtils.onParamClicked(CardIndexActivity.this, itemBean.getType(), itemBean.getParam(), itemBean.getTitle());
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Sends an empty parameter map. getCommonInfo matches replies by the "card_index" tag;
        // "Card" is passed alongside it.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "card_index", "Card");
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        // The dialog is hidden before the tag check, so the dialog shown in initDatas closes for
        // any reply, failures included.
        hideProgressDialog();
        if (TextUtils.equals(tag, "card_index")) {
            CardIndexBean indexBean = GsonUtils.jsonToBean(result, CardIndexBean.class);
            if (indexBean != null && indexBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(indexBean.getBanner())) {
                    bannerList.setVisibility(View.VISIBLE);
                    // The width is the screen width minus 32dp, and the height keeps a fixed
                    // ratio. For example, a 1000px target width gives a height of (int)(1000 /
                    // 3.0252101f) = 330px.
                    int targetWidth = ScreenUtil.getScreenWidth(CardIndexActivity.this) - DensityUtil.dp2px(32);
                    ViewGroup.LayoutParams lp = bannerList.getLayoutParams();
                    lp.width = targetWidth;
                    lp.height = (int) (targetWidth / 3.0252101f);
                    bannerList.setLayoutParams(lp);

                    // Auto play is on only when there are two or more banners, so a single banner
                    // stays still.
                    bannerList.setAutoPlayAble(indexBean.getBanner().size() > 1);
                    bannerList.setAdapter((BGABanner.Adapter<ImageView, CommonListInfoBean>) (banner, itemView, model, position) -> {
                        // FIT_XY stretches each image to the banner size set above, whatever the
                        // image's own proportions.
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (!TextUtils.isEmpty(model.getImage())) {
                            Glide.with(CardIndexActivity.this)
                                    .load(model.getImage())
                                    .into(itemView);
                        }
                        itemView.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (model != null && !TextUtils.isEmpty(model.getParam())) {
                                    AppUtils.onParamClicked(CardIndexActivity.this, model.getType(), model.getParam(), model.getTitle());
                                }
                            }
                        });
                    });
                    bannerList.setData(indexBean.getBanner(),null);
                } else {
                    bannerList.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(indexBean.getApp())) {
                    rvApp.setVisibility(View.VISIBLE);
                    appAdapter.setNewData(indexBean.getApp());
                } else {
                    rvApp.setVisibility(View.GONE);
                }
                // Both lists are cleared before rebuilding so a repeated reply does not append
                // duplicate tabs. When the group list is empty, the pager and tab strip are left
                // as they were.
                titleList.clear();
                mFragmentList.clear();
                if (EmptyUtils.isNotEmpty(indexBean.getGroup())) {
                    for (int i = 0; i < indexBean.getGroup().size(); i++) {

                        CardIndexBean.CardIndexListInfoBean itemBean = indexBean.getGroup().get(i);
                        titleList.add(itemBean.getName());

                        // Changes the group bean inside indexBean in place: account-level values
                        // from the top of the reply are copied onto it before it is serialized for
                        // its fragment.
                        itemBean.setTrue_name(indexBean.getTrue_name());
                        itemBean.setShare_code(indexBean.getShare_code());
                        itemBean.setAccount(indexBean.getAccount());
                        itemBean.setCard_id(indexBean.getCard_id());
                        mFragmentList.add(CardIndexFragment.newInstance(GsonUtils.toJson(itemBean)));
                    }

                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    viewPager.setAdapter(fragmentAdapter);
                    // The off-screen limit equals the tab count, so every group fragment stays
                    // alive once created instead of being recreated while swiping.
                    viewPager.setOffscreenPageLimit(mFragmentList.size());

                    tabLayout.setViewPager(viewPager);
                    tabLayout.setCurrentTab(0);
                }
            } else {
                if (indexBean != null && !TextUtils.isEmpty(indexBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(indexBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Binds CommonListInfoBean items to grid cells: the image comes from getImage, the text from
     * getTitle, and rl_all is registered as the clickable child.
     */
    public class AppAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public AppAdapter() {
            super(R.layout.item_card_index_app);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean bean) {
            // With no image URL the image view is cleared.
            if (EmptyUtils.isNotEmpty(bean.getImage())) {
                Glide.with(mContext)
                        .load(bean.getImage())
                        .into((ImageView) holder.getView(R.id.iv_img));
            } else {
                // Clearing the Glide request first cancels any load still pending for this
                // recycled view. Without it, an image from an earlier item could arrive after the
                // drawable is set to null.
                Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_img));
                ((ImageView) holder.getView(R.id.iv_img)).setImageDrawable(null);
            }
            holder.setText(R.id.tv_title, bean.getTitle())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
