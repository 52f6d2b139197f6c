/*
 * Lets the user pick a merchant type, choose brands under that type, and give each brand a title
 * and a three-level range before submitting. initDatas copies the type and brand catalogs from
 * GlobalParams.mcRegData into typeList and brandsList and resets their flags. When mId names an
 * existing record, it requests "merchant_detail", and setData restores the saved choices from the
 * reply. The type dialog, the brand dialog and the range dialog all edit mList, which backs
 * MyAdapter, and each edit re-runs setOkEnabled to gate the Next button. Next posts "skip_zero";
 * on success it posts RefreshRegEvent and opens RegInfoActivity.
 */
package com.dalrodex.zmrapp.view.reg;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.PcaBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.Base64Utils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.CommonBottomThreeListDialog;
import com.dalrodex.zmrapp.widget.RegZeroDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegZeroTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * ButterKnife fills these fields through RegZeroTwoActivity_ViewBinding, and unbind sets them
     * back to null.
     */
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_brands_type)
    TextView tvBrandsType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    /**
     * Comes from the "channel" extra and is sent as the "channel" parameter of skip_zero and
     * passed on to RegInfoActivity.
     */
    private String mChannel = "";
    /**
     * Replaced in initViews by the "id" extra, which may be null. An empty value or "0" means a
     * new record: no detail is loaded and no "id" is sent on submit.
     */
    private String mId = "0";
    private String mSn = "";
    /**
     * Id of the chosen merchant type. While it is empty, the brand dialog is refused. In setData,
     * "2" keeps every matched saved brand and any other value keeps only the first.
     */
    private String mType = "";
    /**
     * typeList holds the merchant types. brandsList holds brand groups whose names match type
     * names; each group's getList() holds the selectable brands.
     */
    private List<CommonListInfoBean> typeList = new ArrayList<>();
    private List<CommonListInfoBean> brandsList = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * Brands currently chosen, shown one per row. Each needs a non-empty title and range_name
     * before Next is enabled.
     */
    private List<CommonListInfoBean> mList = new ArrayList<>();


    /**
     * Passes an empty id and sn, so the screen opens as a new registration with no detail request.
     */
    public static void startActivity(Context context, String channel) {
        startActivity(context, channel, "", "");
    }

    /**
     * initViews reads these three extras back.
     */
    public static void startActivity(Context context, String channel, String id, String sn) {
        Intent intent = new Intent(context, RegZeroTwoActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("id", id);
        intent.putExtra("sn", sn);

        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_zero_two;
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null for a missing extra, so mId and mSn can be null here.
        mChannel = getIntent().getStringExtra("channel");
        mId = getIntent().getStringExtra("id");
        mSn = getIntent().getStringExtra("sn");

        mTvTopTitle.setText("商户进件");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);

        // Later code only mutates mList and calls notifyDataSetChanged, so it treats the adapter's
        // data and mList as one list. The click handler below reads from both by the same
        // position.
        mAdapter.setNewData(mList);

        // The range picker opens only once the mcc tree is loaded; otherwise a tap on the range
        // does nothing. The dialog receives the row's current range_id. The chosen code returned
        // to it is expanded by setRange, and Next is re-checked.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.tv_range:
                            if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getMcc())) {
                                String range_id = mList.get(position).getRange_id();
                                CommonBottomThreeListDialog customDialog = new CommonBottomThreeListDialog(RegZeroTwoActivity.this, "2",
                                        "", GlobalParams.mcRegData.getMcc(),
                                        range_id, new CommonBottomThreeListDialog.ICommonBottomThreeClickListener() {
                                    @Override
                                    public void onClick(String id) {
                                        setRange(position, id);

                                        setOkEnabled();
                                    }
                                });
                                // isDestroyOnDismiss means each tap builds a new dialog instead of
                                // reusing one.
                                new XPopup.Builder(RegZeroTwoActivity.this)
                                        .isDestroyOnDismiss(true)
                                        .asCustom(customDialog)
                                        .show();
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Clearing first keeps the lists from doubling if initDatas runs again.
        typeList.clear();
        brandsList.clear();
        // The catalog beans in GlobalParams are reset in place: checks are cleared and brand
        // titles and ranges are wiped. Values from an earlier visit therefore don't reappear,
        // because these same objects later end up in mList.
        if (GlobalParams.mcRegData != null) {
            if (EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getType())) {
                for (int i = 0; i < GlobalParams.mcRegData.getType().size(); i++) {
                    CommonListInfoBean infoBean = GlobalParams.mcRegData.getType().get(i);
                    infoBean.setMyChecked(false);
                }
                typeList.addAll(GlobalParams.mcRegData.getType());
            }

            if (EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getBrands())) {
                for (int i = 0; i < GlobalParams.mcRegData.getBrands().size(); i++) {
                    CommonListInfoBean infoBean = GlobalParams.mcRegData.getBrands().get(i);
                    if (EmptyUtils.isNotEmpty(infoBean.getList())) {
                        for (int j = 0; j < infoBean.getList().size(); j++) {
                            CommonListInfoBean infoBean1 = infoBean.getList().get(j);
                            infoBean1.setMyChecked(false);
                            infoBean1.setTitle("");
                            infoBean1.setRange_name("");
                            infoBean1.setRange("");
                            infoBean1.setRange_id("");
                        }
                    }
                }
                brandsList.addAll(GlobalParams.mcRegData.getBrands());
            }
        }

        // Edit mode. setData runs only after the detail reply arrives.
        if (!TextUtils.isEmpty(mId) && !TextUtils.equals("0", mId)) {
            loadData();
        }
        // mList is still empty here, so Next starts disabled.
        setOkEnabled();
    }

    /**
     * The reply arrives in getCommonInfo with apiType "merchant_detail", which also hides this
     * progress dialog.
     */
    public void loadData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        NetworkUtils.postData(map, getPresenter(), "merchant_detail", "Business");
    }

    @Override
    public void getCommonInfo(String message, String apiType) {
        // Hidden for both request types before the reply is parsed.
        hideProgressDialog();

        if (apiType.equals("merchant_detail")) {
            MerchantCertifiedThreeBean bean = GsonUtils.jsonToBean(message, MerchantCertifiedThreeBean.class);
            if (bean != null && bean.isSucceed()) {
                // Stored in GlobalParams, where setData reads the detail back.
                GlobalParams.mdRegData = bean;

                GlobalParams.sign_url = bean.getSign_url();
                GlobalParams.sign_url2 = bean.getSign_url2();

                setData();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    // With no server message, an empty text is passed to the toast helper.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (apiType.equals("skip_zero")) {
            CommonBean bean = GsonUtils.jsonToBean(message, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Only reachable through Next, which setOkEnabled leaves clickable only while
                // mList is non-empty, so mList.get(0) has an element. The new record id from the
                // reply is handed on with "0", the channel and the first chosen brand.
                EventBus.getDefault().post(new RefreshRegEvent(1));

                CommonListInfoBean infoBean = mList.get(0);
                RegInfoActivity.startActivity(this, bean.getId(), "0", mChannel, infoBean);
                finish();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Restores a saved record. The type is matched by id, which sets mType and the type label. The
     * brand group is then found by that label's text, and each saved "id#title#range#range_id"
     * entry is matched to a group child by id. For example, "12#Shop#A,B,C#1,10,100" gives title
     * "Shop", range "A,B,C", range_name "C" and range_id "1,10,100".
     */
    private void setData() {
        if (GlobalParams.mdRegData != null && GlobalParams.mdRegData.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detailBean = GlobalParams.mdRegData.getDetail();

            // If no type id matches, mType and the label stay unchanged. With an empty label no
            // brand group is found, and no brand is restored.
            if (!TextUtils.isEmpty(detailBean.getType()) && EmptyUtils.isNotEmpty(typeList)) {
                for (int i = 0; i < typeList.size(); i++) {
                    CommonListInfoBean infoBean = typeList.get(i);
                    if (TextUtils.equals(infoBean.getId(), detailBean.getType())) {
                        infoBean.setMyChecked(true);
                        mType = infoBean.getId();
                        tvSelectType.setText(infoBean.getName());
                    } else {
                        infoBean.setMyChecked(false);
                    }
                }
            }

            // Any failure while decoding or parsing is printed and swallowed; setOkEnabled still
            // runs afterwards.
            try {
                if (!TextUtils.isEmpty(detailBean.getBrands())) {

                    java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    // The brands field is Base64 over a JSON array of strings, the same encoding
                    // that Next produces.
                    ArrayList<String> brandsToList = (ArrayList<String>) GsonUtils.parseJsonToList(Base64Utils.decodeToString(detailBean.getBrands()), type);

                    // mList is cleared only when a brands string is present.
                    mList.clear();

                    if (EmptyUtils.isNotEmpty(brandsToList)) {
                        // The group lookup relies on the label set by the type loop above, so that
                        // loop must run first.
                        String typeName = tvSelectType.getText().toString().trim();
                        List<CommonListInfoBean> list = new ArrayList<>();
                        for (int i = 0; i < brandsList.size(); i++) {
                            CommonListInfoBean infoBean = brandsList.get(i);
                            if (TextUtils.equals(typeName, infoBean.getName())) {
                                list.addAll(infoBean.getList());
                                break;
                            }
                        }

                        // Each saved entry has the form id#title#range#range_id
                        List<CommonListInfoBean> tempList = new ArrayList<>();
                        for (int i = 0; i < brandsToList.size(); i++) {
                            String s = brandsToList.get(i);
                            String[] parts = s.split("#");
                            // String.split never returns an empty array for a non-empty input, so
                            // parts[0] always exists; missing trailing parts simply leave those
                            // fields as reset by initDatas.
                            if (parts.length > 0) {
                                String id = parts[0];
                                for (int j = 0; j < list.size(); j++) {
                                    CommonListInfoBean infoBean = list.get(j);
                                    if (TextUtils.equals(id, infoBean.getId())) {
                                        infoBean.setMyChecked(true);

                                        if (parts.length > 1) {
                                            infoBean.setTitle(parts[1]);
                                        }
                                        if (parts.length > 2) {
                                            infoBean.setRange(parts[2]);
                                            String[] range = parts[2].split(",");
                                            // Only the last comma-separated name is shown. "A,B,C"
                                            // shows as "C".
                                            infoBean.setRange_name(range[range.length - 1]);
                                        }
                                        if (parts.length > 3) {
                                            infoBean.setRange_id(parts[3]);
                                        }

                                        tempList.add(infoBean);
                                    }
                                }
                            }
                        }

                        StringBuffer buffer = new StringBuffer();
                        if (EmptyUtils.isNotEmpty(tempList)) {
                            List<CommonListInfoBean> tempList2 = new ArrayList<>();
                            // Example: three matched brands with mType "2" are all kept; with
                            // mType "1" only the first is kept.
                            if (TextUtils.equals("2", mType)) {
                                tempList2.addAll(tempList);
                            } else {
                                tempList2.add(tempList.get(0));
                            }

                            for (int i = 0; i < tempList2.size(); i++) {
                                if (i != 0) {
                                    buffer.append(",");
                                }
                                buffer.append(tempList2.get(i).getName());
                            }
                            mList.addAll(tempList2);
                        }
                        // Shows the kept brand names joined by commas, or nothing if none matched.
                        tvBrandsType.setText(buffer);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setOkEnabled();
    }

    /**
     * Next is enabled only when a type label is shown and mList is non-empty with every entry
     * having both a title and a range_name. With an empty mList, allFilled stays false. The
     * button's color changes along with its clickability.
     */
    private void setOkEnabled() {
        boolean allFilled = false;
        if (EmptyUtils.isNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                CommonListInfoBean infoBean = mList.get(i);
                if (TextUtils.isEmpty(infoBean.getTitle()) || TextUtils.isEmpty(infoBean.getRange_name())) {
                    allFilled = false;
                    break;
                } else {
                    allFilled = true;
                }
            }
        }

        if (!TextUtils.isEmpty(tvSelectType.getText().toString().trim()) && allFilled) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }
    }

    /**
     * Walks the three-level mcc tree looking for a third-level node whose code equals id. For
     * codes 1 > 10 > 100 named A, B and C, it sets range "A,B,C", range_id "1,10,100" and
     * range_name "C". No match leaves the row unchanged.
     */
    private void setRange(int position, String id) {
        if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getMcc())) {
            for (int i = 0; i < GlobalParams.mcRegData.getMcc().size(); i++) {
                PcaBean pcaBeanl = GlobalParams.mcRegData.getMcc().get(i);
                for (int j = 0; j < pcaBeanl.getList().size(); j++) {
                    PcaBean pcaBeanl2 = pcaBeanl.getList().get(j);
                    for (int k = 0; k < pcaBeanl2.getList().size(); k++) {
                        PcaBean pcaBeanl3 = pcaBeanl2.getList().get(k);

                        if (TextUtils.equals(pcaBeanl3.getCode(), id)) {
                            String range_name = pcaBeanl.getName() + "," + pcaBeanl2.getName()
                                    + "," + pcaBeanl3.getName();
                            String range_id = pcaBeanl.getCode() + "," + pcaBeanl2.getCode()
                                    + "," + pcaBeanl3.getCode();

                            mList.get(position).setRange_name(pcaBeanl3.getName());
                            mList.get(position).setRange(range_name);
                            mList.get(position).setRange_id(range_id);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each row shows a brand's icon, an editable title, its name and its range name. A tap on the
     * range is reported as a child click, which initViews handles.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_reg_zero_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(item.getIcon()).into(iv_img);

            EditText et_title = helper.getView(R.id.et_title);
            // Rows are recycled, so the watcher from the earlier binding is removed first.
            // Otherwise the setText below would run it and write this text into another position's
            // bean.
            if (et_title.getTag() instanceof TextWatcher) {
                et_title.removeTextChangedListener((TextWatcher) et_title.getTag());
            }

            if (!TextUtils.isEmpty(item.getTitle())) {
                et_title.setText(item.getTitle());
                et_title.setSelection(item.getTitle().length());
            } else {
                et_title.setText("");
            }

            // The position is captured at bind time; the watcher writes the title into mList at
            // that index.
            final int pos = helper.getAdapterPosition();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only edits made while the field has focus are saved, so the setText calls
                    // made during binding are not written back.
                    if (et_title.hasFocus()) {
                        String title = s.toString().trim();
                        mList.get(pos).setTitle(title);
                        setOkEnabled();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            et_title.addTextChangedListener(watcher);
            et_title.setTag(watcher);
            // The field is unfocused after binding, so a recycled row does not keep saving text
            // until the user taps it.
            et_title.clearFocus();
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_range, item.getRange_name())
                    .addOnClickListener(R.id.tv_range);
        }
    }

    /**
     * Choosing a different type empties mList and the brand label, because brand groups belong to
     * a type. Re-choosing the same type keeps the current brands.
     */
    public void showMachineTypeDialog() {
        if (EmptyUtils.isNotEmpty(typeList)) {
            RegZeroDialog customDialog = new RegZeroDialog(this, mType, typeList, new IOneClickListener<CommonListInfoBean>() {
                @Override
                public void onClick(CommonListInfoBean data) {
                    if (!TextUtils.equals(mType, data.getId())) {
                        tvBrandsType.setText("");
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mType = data.getId();
                    tvSelectType.setText(data.getName());

                    setOkEnabled();
                }
            });
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(customDialog)
                    .show();
        }
    }

    /**
     * The keyboard is hidden before any action.
     */
    @OnClick({R.id.iv_back, R.id.ll_select_type, R.id.ll_brands_type, R.id.rb_next})
    public void onViewClicked(View view) {
        AppUtils.hideKeyBroad(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_type:
                showMachineTypeDialog();
                break;
            // Needs a type first. The brand group is found by the shown type name. Children
            // already in mList are marked checked and get their title and range_name copied, so
            // the dialog opens with the current choices; if mList is empty, all children are
            // unchecked.
            case R.id.ll_brands_type:
                if (TextUtils.isEmpty(mType)) {
                    ToastUtils.showCenterToast4Api("请先选择商户类型");
                    return;
                }
                String typeName = tvSelectType.getText().toString().trim();
                List<CommonListInfoBean> list = new ArrayList<>();
                for (int i = 0; i < brandsList.size(); i++) {
                    CommonListInfoBean infoBean = brandsList.get(i);
                    if (TextUtils.equals(typeName, infoBean.getName())) {
                        list.addAll(infoBean.getList());
                        break;
                    }
                }

                if (EmptyUtils.isNotEmpty(mList)) {
                    for (int i = 0; i < mList.size(); i++) {
                        CommonListInfoBean bean = mList.get(i);
                        for (int j = 0; j < list.size(); j++) {
                            CommonListInfoBean bean2 = list.get(j);

                            if (TextUtils.equals(bean.getId(), bean2.getId())) {
                                bean2.setMyChecked(true);

                                bean2.setTitle(bean.getTitle());
                                bean2.setRange_name(bean.getRange_name());
                            }
                        }
                    }

                } else {
                    for (int i = 0; i < list.size(); i++) {
                        CommonListInfoBean bean2 = list.get(i);
                        bean2.setMyChecked(false);
                    }
                }

                // The dialog's result replaces mList wholesale, and the label lists the names
                // separated by commas.
                UIHelper.showBrandsListDialog(this, mType, list, new IBrandsClickListener() {
                    @Override
                    public void onClick(List<CommonListInfoBean> list) {
                        mList.clear();
                        if (EmptyUtils.isNotEmpty(list)) {
                            mList.addAll(list);

                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < mList.size(); i++) {
                                if (i != 0) {
                                    buffer.append(",");
                                }
                                buffer.append(mList.get(i).getName());
                            }
                            tvBrandsType.setText(buffer);
                        } else {
                            tvBrandsType.setText("");
                        }
                        mAdapter.notifyDataSetChanged();

                        setOkEnabled();
                    }
                });
                break;
            // Each brand becomes "id#title#range#range_id". The list is turned into JSON and then
            // Base64, the form that setData decodes. A null field is written as the text "null" by
            // string concatenation.
            case R.id.rb_next:
                showProgressDialog();

                List<String> listS = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    CommonListInfoBean infoBean = mList.get(i);
                    String join = infoBean.getId() + "#" + infoBean.getTitle() + "#"
                            + infoBean.getRange() + "#" + infoBean.getRange_id();
                    listS.add(join);
                }

                Map<String, String> map = new HashMap<>();
                // The id is sent only when editing, matching the check in initDatas.
                if (!TextUtils.isEmpty(mId) && !TextUtils.equals("0", mId)) {
                    map.put("id", mId);
                }
                map.put("channel", mChannel);
                map.put("type", mType);
                map.put("brands", Base64Utils.encodeToString(GsonUtils.toJson(listS)));
                NetworkUtils.postData(map, getPresenter(), "skip_zero", "Business");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the brands chosen in the brand dialog.
     */
    public interface IBrandsClickListener {
        void onClick(List<CommonListInfoBean> list);
    }
}
