/*
 * Shows progress through a staged campaign: a row of seven day markers, three cycle steps with
 * titles and dates, and a list of people for the chosen cycle. On start it requests coin_detail. A
 * successful reply fills the header, the day row and the cycle steps, then immediately requests
 * coin_person for the returned cycle; that reply fills the list. Picking a cycle from the popup
 * menu under the cycle label sends coin_person again for cycle 1, 2 or 3. Both replies arrive in
 * getCommonInfo, which tells them apart by the type string given to NetworkUtils.postData.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ScreenUtil;
import com.dalrodex.zmrapp.util.TDevice;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开疆拓土明细
 */
public class CoinDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_one_title)
    TextView tvOneTitle;
    @BindView(R.id.tv_one_date)
    TextView tvOneDate;
    @BindView(R.id.tv_two_title)
    TextView tvTwoTitle;
    @BindView(R.id.tv_two_date)
    TextView tvTwoDate;
    @BindView(R.id.tv_three_title)
    TextView tvThreeTitle;
    @BindView(R.id.tv_three_date)
    TextView tvThreeDate;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_phaze)
    TextView tvPhaze;

    /**
     * Days already run, held as a string. It starts at "0", is replaced from the coin_detail
     * reply, and is compared with each day marker's label in DayAdapter.
     */
    private String day_num = "0";

    /**
     * Starts the screen with no extras; everything it shows comes from the two requests.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CoinDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_detail;
    }

    @Override
    protected void initViews() {
        viewLineBottom.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.VISIBLE);
        mTvTopTitle.setText("开疆拓土");

        ivTitleRight.setImageResource(R.mipmap.ic_explain_blue);

        // Day markers scroll horizontally, while the people rows in rvList stack vertically.
        rvDay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dayAdapter = new DayAdapter();
        rvDay.setAdapter(dayAdapter);


        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);

        // Child clicks reach this listener because MyAdapter registers rl_item_all on each row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean commonListInfoBean = mAdapter.getData().get(position);

            }
        });
    }


    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is hidden when the first reply reaches getCommonInfo.
        showProgressDialog();
        loadData();
    }

    /**
     * 请求数据
     */
    private void loadData() {
        //网络请求
        Map<String, String> map = new HashMap<>();

        // No parameters are put in the map here; the type coin_detail is what selects the first
        // branch of getCommonInfo.
        NetworkUtils.postData(map, getPresenter(), "coin_detail", "Coin");
    }


    @Override
    public void getCommonInfo(String data, String type) {
        // Hiding runs for every reply type; the coin_detail branch shows the dialog again for the
        // follow-up request it sends.
        hideProgressDialog();
        if (type.equals("coin_detail")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);

            if (commonBean.isSucceed()) {
                // The explanation dialog is attached only after a successful reply, because it
                // shows that reply's content text; before then this class sets no handler on the
                // icon.
                ivTitleRight.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Both button callbacks are empty, so this class does nothing beyond
                        // showing the text.
                        UIHelper.showCommonDialog(CoinDetailActivity.this,
                                "开疆拓土",
                                commonBean.getContent(),
                                "", "",
                                true, new ITwoClickListener() {
                                    @Override
                                    public void onOneClick(Object o) {

                                    }

                                    @Override
                                    public void onTwoClick(Object o) {

                                    }
                                });
                    }
                });

                /**
                 * 进行几天
                 */
                if (!TextUtils.isEmpty(commonBean.getDay_num())) {
                    tvTitle.setText("已进行" + commonBean.getDay_num() + "天");
                    day_num = commonBean.getDay_num();
                    // The day row always holds seven markers labelled 1 to 7 and is rebuilt on
                    // each reply. How many appear checked depends on day_num, which is set just
                    // above so DayAdapter sees the new value when it binds.
                    List<CommonListInfoBean> infoBeans = new ArrayList<>();

                    for (int i = 0; i < 7; i++) {
                        CommonListInfoBean commonListInfoBean = new CommonListInfoBean();
                        commonListInfoBean.setName((i + 1) + "");
                        infoBeans.add(commonListInfoBean);
                    }
                    dayAdapter.setNewData(infoBeans);
                }

                /**
                 * 几个周期
                 */
                if (!TextUtils.isEmpty(commonBean.getPhaze())) {

                    // The three checks are separate ifs, not else-ifs, so several can apply on one
                    // reply. Each one that applies colours the next step marker and, after the
                    // first, the connector leading to it.
                    if (BigDecimalUtils.compareBig(commonBean.getPhaze(), "0")) {
                        ivOne.setImageResource(R.mipmap.ic_coin_checked);
                    }
                    if (BigDecimalUtils.compareBig(commonBean.getPhaze(), "1")) {
                        viewOne.setBackgroundResource(R.color.app_main);
                        ivTwo.setImageResource(R.mipmap.ic_coin_checked);
                    }
                    if (BigDecimalUtils.compareBig(commonBean.getPhaze(), "2")) {
                        viewTwo.setBackgroundResource(R.color.app_main);
                        ivThree.setImageResource(R.mipmap.ic_coin_checked);
                    }
                    // The label shows the returned cycle until the user picks another one from the
                    // menu.
                    tvPhaze.setText("第" + AppUtils.getNumStr(commonBean.getPhaze()) + "周期");

                    // These exact strings must match the case labels in showMenuDialog, since the
                    // chosen title decides which cycle is requested.
                    List<String> titles = new ArrayList<>();
                    titles.add("第一周期");
                    titles.add("第二周期");
                    titles.add("第三周期");

                    // Each successful reply replaces this listener with one bound to a fresh
                    // titles list.
                    tvPhaze.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            showMenuDialog(tvPhaze, titles);
                        }
                    });

                }

                // Up to three cycle entries fill the three title and date rows in order. Entries
                // beyond the third are ignored, and when there are fewer entries the remaining
                // rows keep their earlier text.
                if (EmptyUtils.isNotEmpty(commonBean.getPhazes())) {
                    int size = commonBean.getPhazes().size();
                    if (size > 0) {
                        CommonListInfoBean commonListInfoBean = commonBean.getPhazes().get(0);
                        tvOneTitle.setText(commonListInfoBean.getName());
                        tvOneDate.setText(commonListInfoBean.getDate());
                        if (size > 1) {
                            CommonListInfoBean commonListInfoBean1 = commonBean.getPhazes().get(1);
                            tvTwoTitle.setText(commonListInfoBean1.getName());
                            tvTwoDate.setText(commonListInfoBean1.getDate());
                            if (size > 2) {
                                CommonListInfoBean commonListInfoBean2 = commonBean.getPhazes().get(2);
                                tvThreeTitle.setText(commonListInfoBean2.getName());
                                tvThreeDate.setText(commonListInfoBean2.getDate());
                            }
                        }
                    }
                }

                // The detail request's dialog was hidden on entry, so it is shown again for this
                // chained request, which asks for the list of the cycle just returned.
                showProgressDialog();

                Map<String, String> map = new HashMap<>();
                map.put("phaze", commonBean.getPhaze());

                NetworkUtils.postData(map, getPresenter(), "coin_person", "Coin");
            } else {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }

        } else if (type.equals("coin_person")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);

            if (commonBean.isSucceed()) {

                // An empty or missing list clears the previous rows.
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAdapter.setNewData(commonBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }
        }
    }


    /**
     * Draws one day marker per item. The label is the day number as a string, and it drives both
     * the layout and the checked state.
     */
    private class DayAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public DayAdapter() {
            super(R.layout.item_coin_detail_day);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            LinearLayout llItemAll = helper.getView(R.id.ll_item_all);
            View view_line = helper.getView(R.id.view_line);
            ImageView ivImg = helper.getView(R.id.iv_img);

            ViewGroup.LayoutParams layoutParams = llItemAll.getLayoutParams();
            // Day 1 has no connector before it and wraps its content. Every other day shows the
            // connector and takes a sixth of the screen width left after 71dp. For example, at
            // 1080px wide and density 3, 71dp is 213px, so each marker is (1080 − 213) / 6 = 144px
            // with integer division.
            if (TextUtils.equals("1", item.getName())) {
                view_line.setVisibility(View.GONE);
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                view_line.setVisibility(View.VISIBLE);
                int screenWidth = ScreenUtil.getScreenWidth(CoinDetailActivity.this);
                int dp58 = DensityUtil.dp2px(13 + 58);
                layoutParams.width = (screenWidth - dp58) / 6;
            }
            llItemAll.setLayoutParams(layoutParams);

            // This single comparison of day_num against the day's label decides the connector
            // colour, the marker icon and the label colour together, so they always agree.
            boolean compare = BigDecimalUtils.compare(day_num, item.getName());
            if (compare) {
                view_line.setBackgroundResource(R.drawable.line_gray_blue);
                ivImg.setImageResource(R.mipmap.ic_coin_checked);
            } else {
                view_line.setBackgroundResource(R.drawable.line_gray_999);
                ivImg.setImageResource(R.mipmap.ic_coin_checked_un);
            }

            helper.setText(R.id.tv_title, item.getName())
                    .setTextColor(R.id.tv_title, AppUtils.getColor(compare ? R.color.app_main : R.color.c_999999));
        }
    }

    /**
     * Holds the most recent popup. showMenuDialog builds a new one on each call, and the item
     * listener dismisses it through this field.
     */
    private ListPopupWindow mListPopupWindow;

    /**
     * 菜单
     *
     * @param v
     */
    private void showMenuDialog(View v, List<String> list) {
        mListPopupWindow = new ListPopupWindow(this);
        MenuApader mTypeAdapter = new MenuApader(this, list);
        mListPopupWindow.setAdapter(mTypeAdapter);
        mListPopupWindow.setAnchorView(v);
        // The popup is 95dp wide and wraps its height. It is shifted up 8dp and aligned to the
        // anchor's end edge, and it is modal, so it holds focus while open.
        mListPopupWindow.setWidth((int) TDevice.dp2px(95));
        mListPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        mListPopupWindow.setVerticalOffset(-(int) TDevice.dp2px(8));
        mListPopupWindow.setModal(true);
        mListPopupWindow.setDropDownGravity(Gravity.END);//设置右对齐
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Dismissed first so the popup is gone before the progress dialog appears.
                mListPopupWindow.dismiss();
                String title = list.get(position);
                // The label is set to the chosen title before the request, so it changes even if
                // the request then fails.
                tvPhaze.setText(title);

                // Titles map to cycle numbers 1, 2 and 3. A title that matches no case changes the
                // label but sends no request.
                switch (title) {
                    case "第一周期":
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("phaze", "1");

                        NetworkUtils.postData(map, getPresenter(), "coin_person", "Coin");
                        break;
                    case "第二周期":
                        showProgressDialog();
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("phaze", "2");

                        NetworkUtils.postData(map1, getPresenter(), "coin_person", "Coin");
                        break;
                    case "第三周期":
                        showProgressDialog();
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("phaze", "3");

                        NetworkUtils.postData(map2, getPresenter(), "coin_person", "Coin");
                        break;
                }

            }
        });
        mListPopupWindow.show();
    }


    /**
     * Plain list adapter for the popup. It makes one text row per title and reuses a recycled row
     * view when one is passed in.
     */
    private class MenuApader extends BaseAdapter {
        private Context context;
        private List<String> mList;

        public MenuApader(Context context, List<String> mList) {
            this.context = context;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of an exception.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_coin_detail_menu, null);
            }

            TextView tvPhaze = convertView.findViewById(R.id.tv_phaze);
            tvPhaze.setText(mList.get(position));

            return convertView;
        }
    }


    private DayAdapter dayAdapter;

    /**
     * Draws one person row: the avatar, the name, the registration time from ymd and the added
     * count from num. rl_item_all is registered so taps reach the child click listener set in
     * initViews.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_coin_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            // Without an avatar URL the image view is cleared.
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(ivAvatar);
            } else {
                // Loading null instead of skipping the call matters because rows are recycled;
                // otherwise a row without an avatar could keep the image of the row it was reused
                // from.
                Glide.with(mContext).load((String) null).into(ivAvatar);
            }
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, String.format("注册时间：%s", item.getYmd()))
                    .setText(R.id.tv_number, String.format("新增:%s台", item.getNum()))
                    .addOnClickListener(R.id.rl_item_all);
        }
    }


    private MyAdapter mAdapter;

    /**
     * Only the back icon is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
