/*
 * Read-only screen for one refund order, started through startActivity with an id extra. initDatas
 * reads that id, and loadData posts two requests: the order detail for that id and the return
 * address. Both answers come back through getCommonInfo and are routed by action. The detail
 * answer drives a three-step status strip, recipient, tracking and product text, an optional
 * description, and a three-column grid of proof images through MyAdapter. The address answer is
 * joined into one line with a tappable copy link. The back icon is the only click handler. It
 * hides the keyboard and closes the screen.
 */
package com.dalrodex.zmrapp.view.refund;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.TextViewUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查看退货单详情页面
 */
public class RefundDetailShowActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cv_address)
    CardView cvAddress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.ll_express_one)
    LinearLayout llExpressOne;
    @BindView(R.id.tv_express_one)
    TextView tvExpressOne;
    @BindView(R.id.ll_express_one_no)
    LinearLayout llExpressOneNo;
    @BindView(R.id.tv_express_one_no)
    TextView tvExpressOneNo;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_problem_two)
    TextView tvProblemTwo;
    @BindView(R.id.tv_up_pic)
    TextView tvUpPic;
    @BindView(R.id.rv_up_pic)
    RecyclerView rvUpPic;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one_title)
    TextView tvOneTitle;
    @BindView(R.id.tv_one_time)
    TextView tvOneTime;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two_title)
    TextView tvTwoTitle;
    @BindView(R.id.tv_two_time)
    TextView tvTwoTime;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three_title)
    TextView tvThreeTitle;
    @BindView(R.id.tv_three_time)
    TextView tvThreeTime;

    /**
     * This list is the adapter's data. Each detail reply clears it and fills it again.
     */
    private ArrayList<String> list = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * Starts empty and is replaced in initDatas. It becomes null if the intent carries no "id"
     * extra.
     */
    private String mId = "";
    @BindView(R.id.tv_id)
    TextView tvId;


    /**
     * The id is stored under the "id" key, the same key initDatas reads back.
     */
    public static void startActivity(Context context,String id) {
        Intent intent = new Intent(context, RefundDetailShowActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Must run before any bound field is used. rvUpPic is touched just below.
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_main);
        // Three columns, so two proof images take two cells of one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvUpPic.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvUpPic.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getStringExtra returns null when the extra is missing, and loadData sends whatever value
        // is here.
        mId = getIntent().getStringExtra("id");
        loadData();
    }

    /**
     * 获取退货单接口数据
     */
    private void loadData() {
        // A single dialog covers both requests. getCommonInfo hides it on the first reply of
        // either kind.
        showProgressDialog();
        Map map = new HashMap<>();
        map.put("id",mId);
        // Both requests go out together. Replies come back through getCommonInfo and are told
        // apart by the action string.
        NetworkUtils.postData(map,getPresenter(),"refund_detail","Refund");
        // The address request sends an empty parameter map.
        NetworkUtils.postData(new HashMap(),getPresenter(),"refund_address","Refund");
    }

    /**
     * Only iv_back is bound to this handler. Other ids fall to the empty default.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        AppUtils.hideKeyBroad(this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Parses result by action and fills the screen. An action other than the two known ones only
     * hides the progress dialog.
     */
    @Override
    public void getCommonInfo(String result, String action) {
        hideProgressDialog();
        if (action.equals("refund_detail")) {
            CommonDataBean retBean = GsonUtils.jsonToBean(result, CommonDataBean.class);
            // A detail object is required. A successful reply without one falls through to the
            // message toast.
            if (retBean != null && retBean.isSucceed() && retBean.getDetail() != null) {
                //初始化数据
                if (TextUtils.equals("已提交", retBean.getDetail().getType())) {//退货单状态：已提交、已收货、已寄回
                    //时间1有  其他两个时间没有
                    tvOneTime.setText(retBean.getDetail().getSubmit_ymd());
                } else if (TextUtils.equals("已收货", retBean.getDetail().getType())) {
                    // The second status lights step two: its icon, connector, title colour and
                    // time. The third status repeats this and also lights step three, so the steps
                    // build up. The first status only fills step one's time. Any other type leaves
                    // all three steps as the layout draws them.
                    ivTwo.setImageResource(R.drawable.r15_null_blue_2dp);
                    viewTwo.setBackgroundResource(R.color.app_main);
                    tvTwoTitle.setTextColor(getResources().getColor(R.color.app_main));
                    tvTwoTime.setText(retBean.getDetail().getReceive_ymd());
                    tvTwoTime.setTextColor(getResources().getColor(R.color.app_black));
                } else if (TextUtils.equals("已寄回", retBean.getDetail().getType())) {
                    ivTwo.setImageResource(R.drawable.r15_null_blue_2dp);
                    viewTwo.setBackgroundResource(R.color.app_main);
                    tvTwoTitle.setTextColor(getResources().getColor(R.color.app_main));
                    tvTwoTime.setText(retBean.getDetail().getReceive_ymd());
                    tvTwoTime.setTextColor(getResources().getColor(R.color.app_black));
                    // Step three has no connector after it, so only its icon, title and time
                    // change.
                    ivThree.setImageResource(R.drawable.r15_null_blue_2dp);
                    tvThreeTitle.setTextColor(getResources().getColor(R.color.app_main));
                    tvThreeTime.setText(retBean.getDetail().getSend_ymd());
                    tvThreeTime.setTextColor(getResources().getColor(R.color.app_black));
                }
                // When the id is empty, tvId keeps its layout text.
                if (!TextUtils.isEmpty(retBean.getDetail().getId())) {
                    String content = retBean.getDetail().getId();
                    // Without LinkMovementMethod the link in the text would not receive taps.
                    tvId.setMovementMethod(LinkMovementMethod.getInstance());
                    // The HTML non-breaking space keeps the link label next to the value. For an
                    // id "R100", the text is "R100", a non-breaking space, then the blue link
                    // label.
                    String copy = content + "&#160;<font color=#3963F5><a href='www.copy.com'>复制</a></font>";
                    tvId.setText(TextViewUtils.getClickableHtml2(copy, new TextViewUtils.OnUrlClickListener() {
                        @Override
                        public void onUrlClick(String url) {
                            // Copies only the raw id captured above, never the link label.
                            ClipboardUtils.copyText(content);
                            ToastUtils.showToast("复制成功");
                        }
                    }));
                }


                //收件人信息
                if (!TextUtils.isEmpty(retBean.getDetail().getName())
                        && !TextUtils.isEmpty(retBean.getDetail().getPhone())
                        && !TextUtils.isEmpty(retBean.getDetail().getAddress())) {
                    // All three fields must be non-empty. If any is missing, none of the three
                    // views is updated.
                    tvName.setText(retBean.getDetail().getName());
                    tvPhone.setText(retBean.getDetail().getPhone());
                    tvAddress.setText(retBean.getDetail().getAddress());
                }

                //物流信息
                if (!TextUtils.isEmpty(retBean.getDetail().getExpress_receiver())) {
                    // The tracking rows are hidden when their value is empty. The product and
                    // problem fields below instead keep their previous text.
                    llExpressOne.setVisibility(View.VISIBLE);
                    tvExpressOne.setText(retBean.getDetail().getExpress_receiver());
                } else {
                    llExpressOne.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(retBean.getDetail().getExpress_receiver_no())) {
                    llExpressOneNo.setVisibility(View.VISIBLE);

                    // Uses the same copy-link pattern as the id line, copying only the tracking
                    // number.
                    String content = retBean.getDetail().getExpress_receiver_no();
                    tvExpressOneNo.setMovementMethod(LinkMovementMethod.getInstance());
                    String copy = content + "&#160;<font color=#3963F5><a href='www.copy.com'>复制</a></font>";
                    tvExpressOneNo.setText(TextViewUtils.getClickableHtml2(copy, new TextViewUtils.OnUrlClickListener() {
                        @Override
                        public void onUrlClick(String url) {
                            ClipboardUtils.copyText(content);
                            ToastUtils.showToast("复制成功");
                        }
                    }));
                } else {
                    llExpressOneNo.setVisibility(View.GONE);
                }


                //商品信息
                if (!TextUtils.isEmpty(retBean.getDetail().getSn())) {
                    tvSn.setText(retBean.getDetail().getSn());
                }
                if (!TextUtils.isEmpty(retBean.getDetail().getMethod())) {
                    tvMethod.setText(retBean.getDetail().getMethod());
                }

                //问题描述
                if (!TextUtils.isEmpty(retBean.getDetail().getShort_desc())) {
                    tvProblemTwo.setText(retBean.getDetail().getShort_desc());
                }

                //上传故障凭证
                list.clear();
                // A null or empty image list leaves the grid empty.
                if (EmptyUtils.isNotEmpty(retBean.getDetail().getImages())) {
                    list.addAll(retBean.getDetail().getImages());
                }
                // The same list instance is handed to the adapter on every reply.
                mAdapter.setNewData(list);
                // The count is list.size() over a fixed 2. One image gives "（1/2）".
                tvUpPic.setText("上传故障凭证（" + list.size() + "/2）");

                //补充时显示
                if (!TextUtils.isEmpty(retBean.getDetail().getDesc())) {
                    // The title and body are shown or hidden together, based only on whether desc
                    // is empty.
                    tvDescTitle.setVisibility(View.VISIBLE);
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(retBean.getDetail().getDesc());
                } else {
                    tvDescTitle.setVisibility(View.GONE);
                    tvDesc.setVisibility(View.GONE);
                }

            } else if (retBean != null && !TextUtils.isEmpty(retBean.getMsg())) {
                // A failure that carries a message shows it. Otherwise an empty string is passed.
                ToastUtils.showCenterToast4Api(retBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("refund_address")) {
            CommonBean retBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (retBean != null && retBean.isSucceed()) {
                // Joins address, user and phone, putting a full-width comma after each of the
                // first two when present. Address "A", empty user and phone "123" give "A，123".
                // Address "A" alone gives "A，". If all three are empty, the copy link still
                // appears, after an empty string.
                StringBuilder content = new StringBuilder();
                if (!TextUtils.isEmpty(retBean.getAddress())) {
                    content.append(retBean.getAddress());
                    content.append("，");
                }
                if (!TextUtils.isEmpty(retBean.getUser())) {
                    content.append(retBean.getUser());
                    content.append("，");
                }
                if (!TextUtils.isEmpty(retBean.getPhone())) {
                    content.append(retBean.getPhone());
                }
                String addressText = content.toString();
                tvExpress.setMovementMethod(LinkMovementMethod.getInstance());
                String copy = addressText + "&#160;<font color=#3963F5><a href='www.copy.com'>复制</a></font>";
                tvExpress.setText(TextViewUtils.getClickableHtml2(copy, new TextViewUtils.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        // Copies the joined address line without the link label.
                        ClipboardUtils.copyText(addressText);
                        ToastUtils.showToast("复制成功");
                    }
                }));
            } else if (retBean != null && !TextUtils.isEmpty(retBean.getMsg())) {
                ToastUtils.showCenterToast4Api(retBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail_show;
    }


    /**
     * Non-static inner class, so it reads the activity's context through the adapter's mContext.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter() {
            // Each cell inflates item_refund_img, which holds the image and a delete icon.
            super(R.layout.item_refund_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_img);
            ImageView ivDel = helper.getView(R.id.iv_del);
            // Holders are reused, so visibility is set on every bind. This screen never shows the
            // delete icon.
            imageView.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
            // An empty URL clears the view instead of leaving what it last displayed.
            if (!TextUtils.isEmpty(item)) {
                // Glide.with(mContext) ties the load to that context's lifecycle.
                Glide.with(mContext).load(item).into(imageView);
            } else {
                Glide.with(mContext).clear(imageView);
            }
        }
    }

}
