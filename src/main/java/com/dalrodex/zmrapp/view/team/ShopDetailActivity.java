/*
 * Shows one merchant's details and lets the user edit its tags and memo. initViews reads the
 * merchant id from the intent and sets up two ShopDetailFragment tabs. initDatas posts
 * "shop_detail", and getCommonInfo routes each reply by its api key to fill the header, tags, memo
 * and click handlers. Tapping a tag or the memo fetches the tag catalogue once through "tags",
 * then opens an edit sheet whose confirm posts "shop_edit"; the edited values wait in pending
 * fields and become current only when that call succeeds. When the phone is marked fixed, the
 * phone and convert icons open a digit-entry dialog that posts "shop_detail_submit_phone" and
 * reloads on success, as an unbind event does.
 */
package com.dalrodex.zmrapp.view.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.event.ShopUnbindSnEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.tagview.FlowTagLayout;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.ShopEditBottomDialog;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户信息
 * */
public class ShopDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pos_no)
    TextView tvPosNo;
    @BindView(R.id.ftl_tags)
    FlowTagLayout ftlTags;
    @BindView(R.id.rb_memo)
    QMUIRoundButton rbMemo;
    @BindView(R.id.iv_zh)
    ImageView ivZh;
    @BindView(R.id.iv_lx)
    ImageView ivLx;
    @BindView(R.id.tv_lx_not)
    TextView tvLxNot;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();//导航栏标题
    /**
     * Filled only by a successful "tags" reply. While it is empty, tag and memo taps fetch it
     * first; once filled, they open the editor directly.
     */
    private List<String> tagsAllList = new ArrayList<>();//全部标签 固定
    /**
     * Real tags only, without the "点击添加" entry. It is rebuilt from the comma string on each detail
     * load and replaced by pendingTagsList after a successful edit.
     */
    private List<String> tagsNowList = new ArrayList<>();//当前标签 动态
    /**
     * Merchant id from the "id" extra. It is sent in the shop_detail, shop_edit and phone requests
     * and passed to both fragments and to the info and transfer screens.
     */
    private String mId = "";
    private String mMemo = "";//当前备注
    /**
     * Holds what was submitted with "shop_edit" so the success branch can commit it. If the edit
     * fails, tagsNowList and mMemo stay as they were.
     */
    private List<String> pendingTagsList = new ArrayList<>();
    private String pendingMemo = "";


    /**
     * The id must be the merchant id; initViews reads it back under the same "id" key.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Must run before any @BindView field is touched, including the theme recolouring just
        // below.
        ButterKnife.bind(this);
        // Registers this activity so onEventMain receives ShopUnbindSnEvent.
        EventBus.getDefault().register(this);
        // CommonUtils.getIsWar picks the alternate colour set. The same check recurs for the phone
        // icon, the fixed-phone dialog and the tag rows.
        if (CommonUtils.getIsWar()) {
            ivZh.setImageResource(R.mipmap.ic_zhuanhuan_war);
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
            tabLayout.setIndicatorColor(getResources().getColor(R.color.app_main_war));
        }
        mId = getIntent().getStringExtra("id");
        tvTopTitle.setText("商户信息");
        //fragments
        mFragmentList.clear();
        titleList.clear();
        titleList.add("日交易额");
        // Both pages get the same merchant id; only the first argument differs, "1" under 日交易额 and
        // "2" under 月交易额.
        mFragmentList.add(ShopDetailFragment.newInstance("1",mId));
        titleList.add("月交易额");
        mFragmentList.add(ShopDetailFragment.newInstance("2",mId));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (2), so both pages stay loaded while the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());//viewPager加载后面几个界面
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog shown here is hidden at the top of getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> getMap = new HashMap<>();
        getMap.put("id", mId);
        // The reply is handled by the "shop_detail" branch of getCommonInfo.
        NetworkUtils.postData(getMap, getPresenter(), "shop_detail", "Team");
    }

    @Override
    public void getCommonInfo(String info, String api) {
        // Hidden before any branch runs, so both success and failure replies for every api key
        // clear the dialog.
        hideProgressDialog();
        if (api.equals("shop_detail")) {
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getIcon())) {
                    Glide.with(this).load(bean.getIcon()).into(civAvatar);
                }
                tvName.setText(bean.getUsername());
                tvPosNo.setText("绑定产品："+bean.getTitle());
                // Example: tag "a,b" gives tagList ["a","b","点击添加"], and an empty tag gives just
                // ["点击添加"]. TagAdapter styles that trailing entry as the add button.
                List<String> tagList = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getTag())){
                    String[] split = bean.getTag().split(",");
                    for (String s : split) {
                        tagList.add(s);
                    }
                }
                tagList.add("点击添加");
                ftlTags.setTagCheckedMode(0);
                // A new adapter is built on every load instead of updating the old one's list.
                final TagAdapter adapter = new TagAdapter(this, tagList);
                ftlTags.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                //备注
                mMemo = bean.getMemo();
                // An empty memo leaves the button's previous text in place, although mMemo is
                // still overwritten.
                if (!TextUtils.isEmpty(mMemo)){
                    rbMemo.setText(bean.getMemo());
                }

                tvAllMoney.setText(bean.getAll_money());

                // Kept apart from tagList so the editor receives only real tags and never the add
                // entry.
                tagsNowList.clear();
                if (!TextUtils.isEmpty(bean.getTag())){
                    String[] split = bean.getTag().split(",");
                    tagsNowList.addAll(Arrays.asList(split));
                }
                // When fix_phone is set, the not-reachable label and ic_phone_not icon are shown.
                // Both icons then route to the fixed-phone dialog instead of dialling or opening
                // the transfer screen.
                if (bean.isFix_phone()){
                    tvLxNot.setVisibility(View.VISIBLE);
                    ivLx.setImageResource(R.mipmap.ic_phone_not);
                }else {
                    tvLxNot.setVisibility(View.GONE);
                    ivLx.setImageResource(CommonUtils.getIsWar()?R.mipmap.ic_phone_blue_war:R.mipmap.ic_phone_blue);
                }
                // These listeners capture this bean; each reload installs new ones that capture
                // the fresh bean.
                ivLx.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // A missing phone is checked before the fix_phone flag, so it always ends
                        // in the toast.
                        if (!TextUtils.isEmpty(bean.getPhone())){
                            if (bean.isFix_phone()){
                                showFixPhoneDialog(bean);
                            }else {
                                CommonUtils.skipSystemDial(ShopDetailActivity.this, bean.getPhone());
                            }
                        }else {
                            ToastUtils.showCenterToast4Api("商户内容尚未更新，请明天再试");
                        }
                    }
                });
                ivZh.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (!TextUtils.isEmpty(bean.getPhone())){
                            if (bean.isFix_phone()){
                                showFixPhoneDialog(bean);
                            }else {
                                TransMerchantActivity.startActivity(ShopDetailActivity.this,mId,bean);
                            }
                        }else {
                            ToastUtils.showCenterToast4Api("商户内容尚未更新，请明天再试");
                        }
                    }
                });
                rbMemo.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The catalogue is fetched lazily on the first tap. The "tags" success
                        // branch then opens the editor itself.
                        if (EmptyUtils.isNotEmpty(tagsAllList)){
                            showEditDialog();
                        }else {
                            showProgressDialog();
                            NetworkUtils.postData(new HashMap<>(), getPresenter(), "tags", "Team");
                        }
                    }
                });
                tvInfo.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ShopDetailInfoActivity.startActivity(ShopDetailActivity.this,mId,bean);
                    }
                });
            } else {
                // Shows the server message when the bean parsed and carries one; otherwise it
                // falls back to the generic toast call. The other branches repeat this pattern.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if (TextUtils.equals(api,"tags")) {
            CommonListBean bean = GsonUtils.jsonToBean(info, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // A successful reply with no tags counts as a failure, so the editor stays closed.
                if (EmptyUtils.isNotEmpty(bean.getTags())){
                    tagsAllList.clear();
                    tagsAllList.addAll(bean.getTags());

                    showEditDialog();
                }else {
                    ToastUtils.showCenterToast4Api("商户标签获取失败");
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if (TextUtils.equals(api,"shop_edit")) {
            BaseBean bean = GsonUtils.jsonToBean(info, BaseBean.class);
            // Commit happens only here: the pending values become current, and the tag row is
            // rebuilt the same way as on load, again ending with "点击添加".
            if (bean != null && bean.isSucceed()) {
                tagsNowList.clear();
                tagsNowList.addAll(pendingTagsList);
                mMemo = pendingMemo;
                //刷新标签
                List<String> tagList = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(tagsNowList)){
                    tagList.addAll(tagsNowList);
                }
                tagList.add("点击添加");
                ftlTags.setTagCheckedMode(0);
                final TagAdapter adapter = new TagAdapter(this, tagList);
                ftlTags.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                //备注
                if (!TextUtils.isEmpty(mMemo)){
                    rbMemo.setText(mMemo);
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if (TextUtils.equals(api,"shop_detail_submit_phone")) {
            BaseBean bean = GsonUtils.jsonToBean(info, BaseBean.class);
            // Once the server accepts the digits, the whole detail is reloaded, which refreshes
            // fix_phone, the icons and the captured bean.
            if (bean != null && bean.isSucceed()) {
                showProgressDialog();
                loadData();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // Only the back button is wired here; the other clicks are set in getCommonInfo.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the digit-entry dialog and shows it through PromptManager. It returns the inflated
     * view, but the callers here ignore it.
     */
    private View showFixPhoneDialog(CommonBean bean){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fix_phone, null);
        View view_top_bg = view.findViewById(R.id.view_top_bg);
        TextView tv_left = view.findViewById(R.id.tv_left);
        EditText et_phone = view.findViewById(R.id.et_phone);
        QMUIRoundButton rb_left = view.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = view.findViewById(R.id.rb_right);

        if (CommonUtils.getIsWar()) {
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
            rb_left.setTextColor(getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(this, rb_left, R.color.app_main_war);
            QMUIUtils.setQMUIRoundButtonBg(this, rb_right, R.color.app_main_war);
        }

        String phone = bean.getPhone();
        // Example: stored "12300005678" shows "123" as the fixed prefix. A phone of three
        // characters or fewer leaves tv_left with its layout text.
        if (phone.length() > 3) {
            tv_left.setText(phone.substring(0, 3));
        }

        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                String phoneNum = et_phone.getText().toString().trim();
                // At least eight characters are required; longer input is accepted, and only its
                // last four are compared.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length()<8) {
                    ToastUtils.showCenterToast4Api("请输入手机号后八位");
                    return;
                }

                // Example: stored "12300005678" and entered "00005678" both end in "5678", so the
                // check passes. A mismatch shows a toast and keeps the dialog open.
                String storedLastFour = phone.substring(phone.length() - 4, phone.length());
                String enteredLastFour = phoneNum.substring(phoneNum.length() - 4, phoneNum.length());
                // The last-four check applies only when the stored phone is longer than four
                // characters.
                if (phone.length() > 4) {
                    if (!TextUtils.equals(storedLastFour, enteredLastFour)) {
                        ToastUtils.showCenterToast4Api("手机号码后四位不正确");
                        return;
                    }
                }
                String substringLeft = "";
                if (phone.length() > 3){
                    substringLeft = phone.substring(0, 3);
                }

                // The dialog and keyboard are closed before the request; the reply is handled by
                // the "shop_detail_submit_phone" branch.
                PromptManager.closeCustomDialog();
                AppUtils.hideKeyBroad(ShopDetailActivity.this);
                showProgressDialog();
                Map<String, Object> getMap = new HashMap<>();
                getMap.put("id", mId);
                // Sends the stored first three characters plus the typed digits, for example "123"
                // + "00005678" = "12300005678".
                getMap.put("phone_num", substringLeft+phoneNum);
                NetworkUtils.postData(getMap, getPresenter(), "shop_detail_submit_phone", "Team");
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Dismisses the dialog without sending anything.
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(this, view, true);
        return view;
    }

    //商户标签 备注编辑层
    public void showEditDialog() {
        // The dialog gets the live tagsAllList and tagsNowList instances, and a successful edit then
        // overwrites tagsNowList.
        ShopEditBottomDialog shopEditBottomDialog = new ShopEditBottomDialog(this, tagsAllList, tagsNowList, mMemo, new ShopEditBottomDialog.OnListener() {
            @Override
            public void confirm(List<String> keyList, String nowMemo) {
                pendingTagsList.clear();
                String tagsId = "";
                if (EmptyUtils.isNotEmpty(keyList)){
                    pendingTagsList.addAll(keyList);
                    tagsId = TextUtils.join(",",pendingTagsList);
                }
                pendingMemo=nowMemo;
                showProgressDialog();
                Map<String, Object> getMap = new HashMap<>();
                getMap.put("id", mId);
                getMap.put("tag", tagsId);
                getMap.put("memo", nowMemo);
                NetworkUtils.postData(getMap, getPresenter(), "shop_edit", "Team");
            }
        });
        // Nothing on screen changes until the "shop_edit" reply succeeds.
        new XPopup.Builder(this).asCustom(shopEditBottomDialog).show();
    }

    //收到解绑消息后刷新详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ShopUnbindSnEvent shopUnbindSnEvent) {
        // Runs on the main thread because of ThreadMode.MAIN. It reloads without showing the
        // progress dialog, but getCommonInfo still hides it when the reply arrives.
        loadData();
    }

    /**
     * 标签列表适配器
     */
    class TagAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * Holds the caller's list directly; getCount and getView read that same list.
         */
        private List<String> tagList;

        public TagAdapter(Activity activity, List<String> tagList) {
            this.tagList = tagList;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the id, since the tags have no ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Recycled rows reuse the holder stored in the view's tag, so the layout is inflated
            // only for new rows.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_shop_tag, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String tag = tagList.get(position);
            // The "点击添加" entry gets the c_FFA600 colours; real tags use the main or war theme
            // colours. Both kinds share the tap handler below.
            if (TextUtils.equals("点击添加",tag)){
                QMUIUtils.setQMUIRoundButtonBg(ShopDetailActivity.this,viewHolder.rb_tag, R.color.c_20_FFA600);
                viewHolder.rb_tag.setTextColor(getResources().getColor(R.color.c_FFA600));
                viewHolder.rb_tag.setText(tag);
            }else {
                if (CommonUtils.getIsWar()) {
                    QMUIUtils.setQMUIRoundButtonBg(ShopDetailActivity.this,viewHolder.rb_tag, R.color.app_main_war_10);
                    viewHolder.rb_tag.setTextColor(getResources().getColor(R.color.app_main_war));
                }else {
                    QMUIUtils.setQMUIRoundButtonBg(ShopDetailActivity.this,viewHolder.rb_tag, R.color.app_main_10);
                    viewHolder.rb_tag.setTextColor(getResources().getColor(R.color.app_main));
                }
                viewHolder.rb_tag.setText(tag);
            }
            // The listener is reset on every bind, so a recycled row does not keep an old handler.
            // Like the memo button, any tag fetches the catalogue first if it is still empty.
            viewHolder.rb_tag.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (EmptyUtils.isNotEmpty(tagsAllList)){
                        showEditDialog();
                    }else {
                        showProgressDialog();
                        NetworkUtils.postData(new HashMap<>(), getPresenter(), "tags", "Team");
                    }
                }
            });
            return convertView;
        }

        /**
         * ButterKnife.bind fills rb_tag through
         * ShopDetailActivity$TagAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {
            @BindView(R.id.rb_tag)
            QMUIRoundButton rb_tag;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
