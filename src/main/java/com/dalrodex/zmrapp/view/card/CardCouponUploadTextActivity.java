/*
 * Lets the user paste text for one or more coupons, pulls codes out of each text with the regex
 * rules carried in the launching CommonBean, and uploads them. Each row in list is one
 * CommonListInfoBean: desc holds the typed text, and code holds the extracted codes joined by
 * "#@#". MyAdapter's text watcher writes both fields and then calls setOkEnabled, which arms or
 * disarms the submit button. Submitting rejects repeated codes, joins the codes of all rows into
 * one "#@#"-separated string and posts it as "coupon_deal". The reply arrives in getCommonInfo,
 * which shows a success dialog that closes the screen.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardCouponUploadTextActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_go)
    QMUIRoundButton rbGo;
    private MyAdapter mAdapter;
    /**
     * Parsed from the "json" extra in initDatas; it stays null when that extra is empty.
     */
    private CommonBean mBean;
    /**
     * Sent as "id" with the upload; read from the "id" extra in initDatas.
     */
    private String mId = "";
    /**
     * The same list object is handed to the adapter through setNewData, so changing it and then
     * calling notifyDataSetChanged updates the rows; each entry is one coupon row.
     */
    private ArrayList<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Regex patterns applied to every row's text; when this is empty no code is ever extracted, so
     * submit stays disabled.
     */
    private List<String> rule = new ArrayList<>();

    /**
     * The bean travels as JSON under "json" and the id under "id"; initDatas reads both back.
     */
    public static void startActivity(Context context, String id, CommonBean bean) {
        Intent intent = new Intent(context, CardCouponUploadTextActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("券码上传");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        AppUtils.hideKeyBroad(CardCouponUploadTextActivity.this);
                        // A row is deleted only after the user confirms in the dialog; the
                        // keyboard is hidden first so the dialog is not covered.
                        UIHelper.showCommonRightBlueDialog(CardCouponUploadTextActivity.this, "是否删除券码？", "删除券码后数据将丢失，再次上传将重新手动录入信息。", "删除", "取消", true, new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object o) {
                                PromptManager.closeCustomDialog();
                                // If the last row is removed, the list is empty and setOkEnabled
                                // leaves submit disabled.
                                list.remove(position);
                                // notifyDataSetChanged rebinds every row, so each row's watcher
                                // picks up its shifted position after the removal.
                                mAdapter.notifyDataSetChanged();
                                setOkEnabled();
                            }

                            @Override
                            public void onTwoClick(Object o) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                        break;
                }
            }
        });
        // The screen starts with one empty row, so submit begins disabled because that row's code
        // is empty.
        list.clear();
        list.add(new CommonListInfoBean());
        mAdapter.setNewData(list);
        setOkEnabled();
    }

    private void loadData() {

    }


    @Override
    protected void initDatas() {
        super.initDatas();
        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        // With no "json" extra, mBean stays null and rule stays empty, so no text can produce a
        // code.
        if (!TextUtils.isEmpty(json)) {
            mBean = GsonUtils.jsonToBean(json, CommonBean.class);
            tvTitle.setText(mBean.getName());
            tvBonus.setText("￥" + mBean.getBonus());
            tvDesc.setText(mBean.getTxt());
            // rule is refilled in place rather than replaced, so the watchers that read the field
            // see the new patterns.
            rule.clear();
            if (EmptyUtils.isNotEmpty(mBean.getRule())) {
                rule.addAll(mBean.getRule());
            }
        }

        ivAdd.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                AppUtils.hideKeyBroad(CardCouponUploadTextActivity.this);
                // Appending an empty row disables submit until that row also yields a code.
                list.add(list.size(), new CommonListInfoBean());
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            }
        });
    }

    /**
     * 数据回调
     *
     * @param result
     */
    @Override
    public void getCommonInfo(String result, String type) {
        // This hides the progress dialog shown by the submit handler; only the "coupon_deal" reply
        // is handled, and a failure shows the server message or an empty toast.
        hideProgressDialog();
        if (TextUtils.equals(type, "coupon_deal")) {
            BaseBean bean = GsonUtils.jsonToBean(result, BaseBean.class);
            if (bean != null && bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(CardCouponUploadTextActivity.this, "上传成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object o) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coupon_upload_img;
    }

    /**
     * Submit is enabled only when list is not empty and each row has a non-empty code; for
     * example, rows with codes "A1" and "" leave it disabled. Each call replaces rbGo's listener,
     * so a click follows the state from the latest call rather than checking again. It is called
     * after each edit, add and delete.
     */
    public void setOkEnabled() {
        boolean isCanOk = !list.isEmpty();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getCode())) {
                isCanOk = false;
                break;
            }
        }
        if (isCanOk) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbGo, R.color.app_main);
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    AppUtils.hideKeyBroad(CardCouponUploadTextActivity.this);
                    //先判断用户上传的券码是否重复
                    ArrayList<CommonListInfoBean> listDupl = new ArrayList<>();
                    // Codes from all rows go into one set, and a row is flagged at its first code
                    // already seen. For example, row 1 "1234#@#5678" and row 2 "5678" flag row 2.
                    // A code matched twice within one row, such as by two rules, also counts as a
                    // repeat.
                    Set<String> set = new HashSet<>();
                    for (CommonListInfoBean infoBean : CardCouponUploadTextActivity.this.list) {
                        for (String code : infoBean.getCode().split("#@#")) {
                            if (!set.add(code)) {
                                listDupl.add(infoBean);
                                break;
                            }
                        }
                    }

                    if (listDupl.size() > 0) {
                        ToastUtils.showCenterToast4Api("请勿上传重复券码");
                    } else {
                        showProgressDialog();
                        // Rows "1234#@#5678" and "9999" become "1234#@#5678#@#9999", so the
                        // request carries one flat list with no row boundaries.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < CardCouponUploadTextActivity.this.list.size(); i++) {
                            if (i != 0) {
                                buffer.append("#@#");
                            }
                            buffer.append(CardCouponUploadTextActivity.this.list.get(i).getCode());
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mId);
                        map.put("trade", buffer.toString());
                        // The reply comes back to getCommonInfo with type "coupon_deal".
                        NetworkUtils.postData(map, getPresenter(), "coupon_deal", "Card");

                    }

                }
            });
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbGo, R.color.app_main_50);
            // The disabled state installs a do-nothing listener so that the upload listener from
            // an earlier enabled state does not stay on the button.
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {

                }
            });
        }
    }

    /**
     * 获取指定字符串中的匹配内容
     *
     * @param str
     * @param regex
     * @return
     */
    private List<String> getPatternList(String str, String regex) {
        // Matches are collected in the order found, and repeats are skipped. For example, "\\d{3}"
        // on "111 222 111" gives ["111", "222"]. An invalid regex fails at compile and is caught,
        // which gives an empty list.
        List<String> list = new ArrayList<>();
        try {
            //1.创建一个Pattern对象（模式对象）
            Pattern pattern = Pattern.compile(regex);
            //2.创建一个Matcher对象（匹配器对象）进行正则匹配
            Matcher matcher = pattern.matcher(str);
            //获取指定字符串中满足正则条件的字符串
            while (matcher.find()) {
                //重叠的过滤
                if (!list.contains(matcher.group())) {
                    list.add(matcher.group());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Each row shows the raw text in et_code and the extracted codes in tv_code, and it keeps both
     * in sync with the matching list entry.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_card_coupon_upload_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            TextView tvCode = helper.getView(R.id.tv_code);
            EditText etCode = helper.getView(R.id.et_code);
            if (!TextUtils.isEmpty(item.getCode())) {
                tvCode.setText("兑换码：".concat(item.getCode()));
            } else {
                tvCode.setText("兑换码：");
            }

            //要先移除内容变化监听
            if (etCode.getTag() instanceof TextWatcher) {
                // A recycled view still carries the watcher of its previous row in its tag.
                // Removing that watcher before setText stops it from writing this row's text into
                // the old position. Clearing focus also helps, because the watcher acts only while
                // the field has focus.
                etCode.removeTextChangedListener((TextWatcher) etCode.getTag());
                etCode.clearFocus();
            }

            // The new watcher is added only after this, so restoring the saved text does not
            // recompute the codes.
            if (!TextUtils.isEmpty(item.getDesc())) {
                etCode.setText(item.getDesc());
                etCode.setSelection(item.getDesc().length());
            } else {
                etCode.setText("");
            }

            // pos is fixed at bind time; it stays valid because every change to list is followed
            // by notifyDataSetChanged, which rebinds all rows.
            int pos = helper.getAdapterPosition();
            //当输入框内容变化的时候
            TextWatcher listener = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Only typing into the focused field updates the model; programmatic setText
                    // on an unfocused field is ignored.
                    if (etCode.hasFocus()) {
                        //将描述信息取出
                        String content = s.toString().trim();
                        //解析券码
                        StringBuffer buffer_code = new StringBuffer();
                        // Rules are applied in order, and each rule's distinct matches are
                        // appended with "#@#" between them. For example, rules "\\d{4}" and
                        // "[A-Z]{4}" on "ABCD 1234 5678" give "1234#@#5678#@#ABCD". Empty text or
                        // an empty rule list gives "".
                        if (!TextUtils.isEmpty(content) && EmptyUtils.isNotEmpty(rule)) {
                            for (int j = 0; j < rule.size(); j++) {
                                List<String> codeList = getPatternList(content, rule.get(j));
                                if (EmptyUtils.isNotEmpty(codeList)) {
                                    if (buffer_code.length() != 0) {
                                        buffer_code.append("#@#");
                                    }
                                    for (int z = 0; z < codeList.size(); z++) {
                                        if (z != 0) {
                                            buffer_code.append("#@#");
                                        }
                                        buffer_code.append(codeList.get(z));
                                    }
                                }
                            }
                        }

                        tvCode.setText("兑换码：".concat(buffer_code.toString()));
                        // desc keeps the trimmed text so a rebind can restore it; code is the
                        // value that setOkEnabled and the submit handler read.
                        list.get(pos).setDesc(content);
                        list.get(pos).setCode(buffer_code.toString());
                        setOkEnabled();

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            etCode.addTextChangedListener(listener);
            // The tag holds this watcher so that the next bind of this view can remove it.
            etCode.setTag(listener);

            // Row labels are 1-based, so position 0 shows "券1".
            helper.setText(R.id.tv_number, "券" + (helper.getAdapterPosition() + 1))
                    .addOnClickListener(R.id.iv_del, R.id.iv_img);


        }
    }
}
