/*
 * Hub screen for coin features. initDatas shows a progress dialog and posts an empty "coin_index"
 * request through the shared CommonPresenter. The reply comes back to getCommonInfo, which builds
 * a banner carousel and a two-column grid of entries. Tapping a grid entry routes by its title to
 * another screen. One entry can post "coin_open", and on success it opens the detail screen and
 * reloads the index. Both replies arrive through the same callback and are told apart by tag.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.ImageLoadUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.mine.MyorderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoldIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyAdapter mAdapter;
    /**
     * Grid entries taken from the index reply's icons; emptied and refilled on every successful
     * index reply.
     */
    private List<CommonListInfoBean> mList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GoldIndexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        viewLineBottom.setVisibility(View.GONE);
        mTvTopTitle.setText("招财进宝");
        // Two columns, so entries fill the grid left to right in pairs.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // This dialog is hidden at the top of getCommonInfo, whichever tag arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The map is empty, so no parameters are sent; "coin_index" is the tag that getCommonInfo
        // matches when the reply comes back.
        NetworkUtils.postData(map, getPresenter(), "coin_index", "Coin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_index;
    }

    @Override
    public void getCommonInfo(String jsonObject, String tag) {
        hideProgressDialog();
        if (tag.equals("coin_index")) {
            RespBean data = GsonUtils.jsonToBean(jsonObject, RespBean.class);
            // Code 0 means success; any other code only shows the server message in a toast.
            if (data.getCode() == 0) {

                if (EmptyUtils.isNotEmpty(data.getBanner())) {
                    llBanner.setVisibility(View.VISIBLE);
                    // The banner width is the screen width minus 32dp, and its height is width /
                    // 2.2866666. For example, a 1080px screen at density 3 gives 1080 - 96 = 984
                    // wide and 984 / 2.2866666 ≈ 430 high.
                    int width = ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(32f);
                    ViewGroup.LayoutParams layoutParams = mBannerHomeTop.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = (int) ((float) width / 2.2866666f);
                    mBannerHomeTop.setLayoutParams(layoutParams);

                    // Auto-play is on only when there is more than one banner.
                    mBannerHomeTop.setAutoPlayAble(data.getBanner().size() > 1);
                    mBannerHomeTop.setAdapter((BGABanner.Adapter<ImageView, RespBean.BannerBean>) (banner, itemView, model, position) -> {
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (!TextUtils.isEmpty(model.getImage())) {
                            Glide.with(this).load(model.getImage()).into(itemView);
                        }

                        itemView.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // Users who are not verified always get the certification dialog.
                                // Verified users move on only when the banner's param is
                                // non-empty, and its type is passed as a string through
                                // concatenation.
                                if (!CommonUtils.getIsVerify()) {
                                    UIHelper.showCertificationDialog(GoldIndexActivity.this);
                                } else {
                                    if (model != null) {
                                        if (!TextUtils.isEmpty(model.getParam())) {
                                            AppUtils.onParamClicked(GoldIndexActivity.this, model.getType() + "", model.getParam(), model.getTitle());
                                        }
                                    }
                                }
                            }
                        });
                    });
                    // Setting the data after the adapter makes each banner model render through
                    // the lambda above.
                    mBannerHomeTop.setData(data.getBanner(), null);
                } else {
                    llBanner.setVisibility(View.GONE);
                }

                // If icons is empty or null, the list stays empty and the grid shows nothing.
                mList.clear();
                if (EmptyUtils.isNotEmpty(data.getIcons())) {
                    mList.addAll(data.getIcons());
                }
                mAdapter.setNewData(mList);

                // A new listener is set on every successful index reply, replacing the old one.
                // Its closure captures this reply's data, so taps always act on the latest is_open
                // and content.
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the adapter's current data, which is mList after
                        // setNewData.
                        CommonListInfoBean infoBean = mAdapter.getData().get(position);

                        if (infoBean != null) {
                            // Routing is by exact title text; a title that matches no branch does
                            // nothing.
                            if (TextUtils.equals("新人礼", infoBean.getTitle())) {

                                GoldListActivity.startActivity(GoldIndexActivity.this, data);

                            } else if (TextUtils.equals("开疆拓土", infoBean.getTitle())) {

                                // When is_open equals "1", a dialog with the reply's content is
                                // shown and its confirm button posts coin_open. Any other value
                                // opens CoinDetailActivity directly.
                                if (TextUtils.equals("1", data.getIs_open())) {

                                    UIHelper.showCommonDialog(GoldIndexActivity.this, "开疆拓土", data.getContent(), "开始冲刺", "", true, new ITwoClickListener() {
                                        @Override
                                        public void onOneClick(Object verify) {
                                            // The custom dialog is closed before the progress
                                            // dialog opens, so the two do not stack.
                                            PromptManager.closeCustomDialog();
                                            showProgressDialog();
                                            Map<String, String> map = new HashMap<>();
                                            NetworkUtils.postData(map, getPresenter(), "coin_open", "Coin");
                                        }

                                        @Override
                                        public void onTwoClick(Object verify) {

                                        }
                                    });

                                } else {
                                    CoinDetailActivity.startActivity(GoldIndexActivity.this);
                                }

                            } else if (TextUtils.equals("幸运抽奖", infoBean.getTitle())
                                    || TextUtils.equals("开机领好礼", infoBean.getTitle())) {

                                // Two different titles open the same lottery list.
                                LotteryListActivity.startActivity(GoldIndexActivity.this);

                            } else if (TextUtils.equals("全民拓新", infoBean.getTitle())) {

                                LotteryListTwoActivity.startActivity(GoldIndexActivity.this);

                            } else if (TextUtils.equals("我的订单", infoBean.getTitle())) {

                                ActivityTool.skipActivity(GoldIndexActivity.this, MyorderActivity.class);
                            }
                        }

                    }
                });

            } else {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        } else if (tag.equals("coin_open")) {
            // The coin_open reply is parsed as CommonDataBean, and success is read from isSucceed
            // instead of a code.
            CommonDataBean data = GsonUtils.jsonToBean(jsonObject, CommonDataBean.class);
            if (data.isSucceed()) {
                CoinDetailActivity.startActivity(GoldIndexActivity.this);

                // Reloading fetches a fresh is_open and re-registers the grid listener with the
                // new data. No progress dialog is shown for this reload.
                loadData();

            } else {
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Grid adapter that binds each CommonListInfoBean to the item_gold_index layout.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_gold_index);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            // background is a hex color without '#', so "FF8800" becomes "#FF8800".
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            helper.getView(R.id.view_bg).setBackgroundColor(Color.parseColor("#" + item.getBackground()));

            ImageView ivImg = helper.getView(R.id.iv_img);
            ImageLoadUtils.loadCornerImage(mContext, item.getIcon(), ivImg);

            // The click is registered on rl_item_all and reaches the item-child listener that
            // getCommonInfo sets.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getContent())
                    .addOnClickListener(R.id.rl_item_all);
        }
    }

}
