/*
 * A picker screen that loads a list of banks or bank branches from the server, shows it, lets the
 * user narrow it by typed text, and hands the tapped entry back as an activity result. The static
 * launchers put "type", "bank_name" and "area_code" extras, and initViews reads them back.
 * initDatas then calls loadData, whose presenter request answers in getCommonInfo, which refills
 * the shared field list and the adapter. The search box filters that same list, and an item tap
 * marks the row, then after 300 ms sets the result and finishes.
 */
package com.dalrodex.zmrapp.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view callback, so server replies for both "bank_list" and
 * "get_bank_branch" arrive through getCommonInfo.
 */
public class BankListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private BankListAdapter mAdapter;

    @BindView(R.id.rv_bank_list)
    RecyclerView mRvBankList;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Full unfiltered result of the last successful load; it is cleared and refilled on each
     * success, and the search filter always reads from it rather than from the adapter's current
     * data.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Overwritten in initViews by the "type" extra: "3" selects branch mode, and any other value
     * selects the bank list. It becomes null if the activity is started without that extra.
     */
    private String mType = "1";
    private String bank_name = "";
    private String area_code = "";

    /**
     * Launches from an activity in bank mode, type "1", with no bank name or area code.
     */
    public static void startActivityForResult(Activity context, int REQUEST_CODE) {
        startActivityForResult(context, null, "1", "", "", REQUEST_CODE);
    }

    public static void startActivityForResult(Activity context, String type, int REQUEST_CODE) {
        startActivityForResult(context, null, type, "", "", REQUEST_CODE);
    }

    /**
     * Fragment launcher that uses type "2"; with a non-null fragment the result is delivered to
     * that fragment's onActivityResult instead of the activity's.
     */
    public static void startActivityForResult(Activity context, Fragment fragment, int REQUEST_CODE) {
        startActivityForResult(context, fragment, "2", "", "", REQUEST_CODE);
    }

    /**
     * Common launcher that every overload reaches. bank_name and area_code only affect the request
     * when type is "3".
     */
    public static void startActivityForResult(Activity context, Fragment fragment, String type, String bank_name, String area_code, int REQUEST_CODE) {
        Intent intent = new Intent(context, BankListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bank_name", bank_name);
        intent.putExtra("area_code", area_code);
        if (null != fragment) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initViews() {
        mType = getIntent().getStringExtra("type");
        bank_name = getIntent().getStringExtra("bank_name");
        area_code = getIntent().getStringExtra("area_code");

        // The title covers three cases: "1", "2", and everything else, including null, which gets
        // the branch title. Only "3" actually loads branches, though.
        if (TextUtils.equals("1", mType)) {
            mTvTopTitle.setText("所属银行");
        } else if (TextUtils.equals("2", mType)) {
            mTvTopTitle.setText("开户银行");
        } else {
            mTvTopTitle.setText("开户支行");
        }
        mRvBankList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankListAdapter();
        mRvBankList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Flags the tapped bean so convert shows its check mark. The 300 ms delay below
                // lets that mark be seen before the screen closes.
                mAdapter.getData().get(position).setMyChecked(true);
                mAdapter.notifyDataSetChanged();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the bean again by position inside the delayed task. In branch mode
                        // it returns the branch name under "bankname" plus "bankNo" and
                        // "branchBankNo"; otherwise only the bank name under "bankname".
                        CommonListInfoBean bean = mAdapter.getData().get(position);
                        Intent intent = new Intent();
                        if (TextUtils.equals("3", mType)) {
                            intent.putExtra("bankname", bean.getBranchBankName());
                            intent.putExtra("bankNo", bean.getBankNo());
                            intent.putExtra("branchBankNo", bean.getBranchBankNo());
                        } else {
                            intent.putExtra("bankname", bean.getName());
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 300);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The filter only runs when the action comes with a key event; editor actions that
                // report a null event leave the list as it is.
                if (keyEvent != null) {
                    AppUtils.hideSoftKeyBroad(BankListActivity.this, etSearch);
                    String searchStr = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchStr)) {
                        List<CommonListInfoBean> mAdapterList = new ArrayList<>();
                        // A bean is kept when its name or its branch name contains the trimmed
                        // text. The else-if adds a bean that matches both only once. For example,
                        // "工商" keeps "中国工商银行".
                        for (int j = 0; j < list.size(); j++) {
                            CommonListInfoBean bean = list.get(j);
                            if (!TextUtils.isEmpty(bean.getName()) && bean.getName().contains(searchStr)) {
                                mAdapterList.add(bean);
                            } else if (!TextUtils.isEmpty(bean.getBranchBankName()) && bean.getBranchBankName().contains(searchStr)) {
                                mAdapterList.add(bean);
                            }
                        }
                        mAdapter.setNewData(mAdapterList);
                    } else {
                        // Empty search text restores the full last-loaded list.
                        mAdapter.setNewData(list);
                    }
                }
                // Returning false lets the editor still run its default action handling.
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        // Network request. The progress dialog shown above is hidden in getCommonInfo whatever
        // action answers.
        loadData();
    }

    public void loadData() {
        // Branch mode posts the bank name and area code passed by the launcher to action
        // "get_bank_branch" with the extra "Business" argument; every other type posts an empty
        // map to "bank_list".
        if (TextUtils.equals("3", mType)) {
            Map<String, Object> params = new HashMap<>();
            params.put("bank_name", bank_name);
            params.put("area_code", area_code);
            NetworkUtils.postData(params, getPresenter(), "get_bank_branch", "Business");
        } else {
            NetworkUtils.postData(new HashMap<String,Object>(),getPresenter(),"bank_list");
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Hidden first, so the dialog closes even for an action this method does not handle.
        hideProgressDialog();
        if (action.equals("bank_list")) {
            RespBean bean = GsonUtils.jsonToBean(result, RespBean.class);
            // On success the list is replaced even when the response holds no banks, leaving an
            // empty list. On failure list and adapter keep their old contents and only a toast
            // shows, using the server message or an empty string.
            if (bean != null && bean.isSucceed()) {
                list.clear();
                if (EmptyUtils.isNotEmpty(bean.getBank())) {
                    list.addAll(bean.getBank());
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(list);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("get_bank_branch")) {
            // The branch reply is parsed into a different bean type, CommonListBean, whose entries
            // come from getList instead of getBank; the success and failure handling matches the
            // bank branch above.
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                list.clear();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    list.addAll(bean.getList());
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(list);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Row adapter shared by both modes. A row shows the bank name, or the branch name when the
     * name is empty.
     */
    public class BankListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public BankListAdapter() {
            super(R.layout.item_bank_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            CircleImageView civ_bank_icon = helper.getView(R.id.civ_bank_icon);
            // A row without an icon URL hides the icon with GONE, so the name moves left instead
            // of leaving a blank space.
            if (!TextUtils.isEmpty(bean.getIcon())) {
                civ_bank_icon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getIcon()).into(civ_bank_icon);
            } else {
                civ_bank_icon.setVisibility(View.GONE);
            }

            ImageView statusView = helper.getView(R.id.iv_checked);
            // The unchecked state uses INVISIBLE, so the mark's space is kept and rows don't shift
            // when one becomes checked.
            if (bean.isMyChecked()) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_bank_name, !TextUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getBranchBankName());
        }
    }
}
