/*
 * Screen with a banner carousel, a four-column grid of categories and a list of hot entries, all
 * filled from one request tagged "school_cate" that initDatas starts. initViews binds the views
 * and sets up both adapters and their click routing before any data arrives. getCommonInfo then
 * parses the reply into an AdvertiseBean and hands its banners, lists and hot parts to the banner
 * and the two adapters. Category taps go to AppUtils.onParamClicked or SchoolDetailActivity, while
 * hot entries and banners open WebviewActivity.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.AdvertiseBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.card.SchoolDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class SchoolListActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.banner_top)
    BGABanner mBannerTop;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyTypeAdapter mTypeAdapter;
    private MyListAdapter mListAdapter;

    /**
     * Callers should pass an Activity context, since no new-task flag is set on the Intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SchoolListActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must come first, because the view fields used below stay null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this);
        mTvTopTitle.setText("掌门学院");

        // Shows four categories per row. Both adapters are kept in fields so getCommonInfo can
        // later replace their data.
        GridLayoutManager typeLayoutManager = new GridLayoutManager(this, 4);
        rvType.setLayoutManager(typeLayoutManager);
        mTypeAdapter = new MyTypeAdapter();
        rvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AdvertiseBean.CategoryBean bean = mTypeAdapter.getData().get(position);
                if (bean != null) {
                    // A category with a link is routed by its type through
                    // AppUtils.onParamClicked. One without a link opens SchoolDetailActivity with
                    // its title and id instead.
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        AppUtils.onParamClicked(SchoolListActivity.this, bean.getType(),
                                bean.getLink(), bean.getTitle());
                    } else {
                        SchoolDetailActivity.startActivity(SchoolListActivity.this,
                                bean.getTitle(), bean.getId());
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mListAdapter = new MyListAdapter();
        rvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the data most recently passed to setNewData on this
                // adapter.
                CommonListInfoBean bean = mListAdapter.getData().get(position);
                if (bean != null) {
                    WebviewActivity.startActivity(SchoolListActivity.this,
                            bean.getLink(), bean.getTitle());
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        // getCommonInfo hides this dialog, and the request carries no parameters.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "school_cate", "Team");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();
        // TextUtils.equals tolerates null, so a null type just skips this block after the dialog
        // is hidden.
        if (TextUtils.equals(type, "school_cate")) {
            AdvertiseBean bean = GsonUtils.jsonToBean(result, AdvertiseBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getBanners())) {
                    cvBanner.setVisibility(View.VISIBLE);
                    // 设置banner尺寸
                    int width = ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(32.0f);
                    // The banner spans the screen width less 32 dp, and its height is that width
                    // divided by this ratio. For example, a 1080 px screen at density 3 gives 1080
                    // − 96 = 984 px wide and (int)(984 / 2.264516) = 434 px high.
                    float scaleNormal = 2.264516f;
                    ViewGroup.LayoutParams params = mBannerTop.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / scaleNormal);
                    mBannerTop.setLayoutParams(params);
                    // Autoplay runs only with two or more banners, so a single image stays still.
                    mBannerTop.setAutoPlayAble(bean.getBanners().size() > 1);
                    // fillBannerItem is called for each page with the model at that position in
                    // the list passed to setData below.
                    mBannerTop.setAdapter(new BGABanner.Adapter<ImageView, AdvertiseBean.BannersBean>() {
                        @Override
                        public void fillBannerItem(BGABanner bgaBanner, ImageView item,
                                                   AdvertiseBean.BannersBean model, int position) {
                            // FIT_XY stretches the image to the box computed above, so the layout
                            // params, not the image, set the shape.
                            item.setScaleType(ImageView.ScaleType.FIT_XY);
                            // With an empty image URL, nothing is loaded into the page.
                            if (!TextUtils.isEmpty(model.getImage())) {
                                Glide.with(SchoolListActivity.this)
                                        .load(model.getImage())
                                        .into(item);
                            }
                            // A banner without a link ignores taps; one with a link opens it with
                            // an empty title.
                            item.setOnClickListener(new OnClickMultiListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    if (!TextUtils.isEmpty(model.getLink())) {
                                        WebviewActivity.startActivity(SchoolListActivity.this,
                                                model.getLink(), "");
                                    }
                                }
                            });
                        }
                    });
                    // The second argument is null, so no per-page tip texts are shown.
                    mBannerTop.setData(bean.getBanners(), null);
                } else {
                    // With no banners, the whole card is hidden, including its space in the
                    // layout.
                    cvBanner.setVisibility(View.GONE);
                }

                // An empty category or hot list leaves that adapter's current rows in place rather
                // than clearing them.
                if (EmptyUtils.isNotEmpty(bean.getLists())) {
                    mTypeAdapter.setNewData(bean.getLists());
                }
                if (EmptyUtils.isNotEmpty(bean.getHot())) {
                    mListAdapter.setNewData(bean.getHot());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_list;
    }

    public class MyTypeAdapter extends BaseQuickAdapter<AdvertiseBean.CategoryBean, BaseViewHolder> {

        public MyTypeAdapter() {
            super(R.layout.item_school_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdvertiseBean.CategoryBean item) {
            // Rows are recycled, so a missing icon clears any Glide request on the reused
            // ImageView.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_img));
            }
            // rl_all clicks reach the OnItemChildClickListener set in initViews, along with this
            // row's position.
            helper.setText(R.id.tv_title, item.getTitle())
                    .addOnClickListener(R.id.rl_all);

        }
    }

    public class MyListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyListAdapter() {
            super(R.layout.item_school_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Uses the same recycle handling as the category grid, here for the cover image.
            if (EmptyUtils.isNotEmpty(item.getCover())) {
                Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_img));
            }
            // The hot line shows a fixed label, a space and the fire value; string concatenation
            // prints a null fire as "null".
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_sub_title, item.getSub_title())
                    .setText(R.id.tv_hot, "热度 " + item.getFire())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
