/*
 * Screen that looks up machine records by serial number. The user types or scans an SN, and an
 * editor action posts it as request "sn_list" together with the style and type taken from the
 * launching Intent. getEquipmentInfo then fills the list or shows the server message. Scanning
 * runs through a camera-permission check and then QrCodeScanActivity with request code 101.
 * onActivityResult copies a non-empty scan into the search box but sends nothing itself, so the
 * user must still fire the editor action. initViews sets the filter fields once, and the listener
 * reads them on every search.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.MachineBindListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ISearchSnActivityContract;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.presenter.SearchSnActivityPresenter;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: SN搜索查询
 */
@Deprecated
public class SearchSnActivity extends BaseMvpActivity<SearchSnActivityPresenter> implements ISearchSnActivityContract.IPoetryView {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.etSearchContent)
    EditText mEtSearchContent;
    @BindView(R.id.rl_top_search)
    RelativeLayout mRlTopSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Created in initViews; each successful "sn_list" response replaces its whole data set.
     */
    private MachineBindListAdapter mMachineBindListAdapter;

    /**
     * initViews overwrites this default with the "sntype" extra, which is null when the launching
     * Intent lacks that extra.
     */
    private String type = "1";
    private String style;
    private String search;
    /**
     * Sent as the "page" parameter; nothing in this class changes it, so every search asks for
     * page 1.
     */
    private int page = 1;

    @Override
    protected SearchSnActivityPresenter createPresenter() {
        return SearchSnActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_sn;
    }

    @Override
    protected void initViews() {
        // The extras are read here, before any search can run, because the editor listener reads
        // style and type at the moment of each action.
        search = getIntent().getStringExtra("search");
        style = getIntent().getStringExtra("snstyle");
        type = getIntent().getStringExtra("sntype");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        mMachineBindListAdapter = new MachineBindListAdapter(false);
        mRvList.setAdapter(mMachineBindListAdapter);

        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the value reported for the Enter key, and IME_ACTION_SEARCH is the
                // soft keyboard's search button.
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A request is sent only when a KeyEvent comes with the action; an action
                    // delivered with a null event sends nothing.
                    if (event != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("style", style);
                        params.put("type", type);
                        params.put("page", page + "");
                        // The query is the box's current text, not the "search" extra, so an SN
                        // placed there by the scanner is what gets sent.
                        params.put("search", v.getText().toString());
                        NetworkUtils.postData(params, getPresenter(), "sn_list");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }


    @Override
    public void getEquipmentInfo(MachineBindBean equipmentInfoBean, String requestName) {
        // Only responses tagged "sn_list" are handled here, and a code of 0 counts as success.
        if (requestName.equals("sn_list")) {
            if (equipmentInfoBean.getCode() == 0) {
                // setNewData replaces rather than appends, so the list shows only the latest
                // search's results.
                mMachineBindListAdapter.setNewData(equipmentInfoBean.getList());
            } else {
                ToastUtils.showCenterToast4Api(equipmentInfoBean.getMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 101 matches the request code passed to QrCodeScanActivity in onViewClicked.
            if (requestCode == 101) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(scanResult)) {
                    // This only fills the box; no search is sent until the editor action fires.
                    mEtSearchContent.setText(scanResult);
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }

    @OnClick({R.id.iv_scan, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The scanner opens only after camera permission is granted. On failure, a dialog
                // is shown only when the callback names the permission.
                PermissionUtils.checkCameraPermission(SearchSnActivity.this, new PermissionUtils.OnPermissionListener() {

                    @Override
                    public void success() {
                        QrCodeScanActivity.startActivity(SearchSnActivity.this, "扫码终端SN", 101);
                    }

                    @Override
                    public void failed(String permission, boolean isAlwaysDenied) {
                        if (!TextUtils.isEmpty(permission)) {
                            UIHelper.showPermissionDialog(SearchSnActivity.this, permission);
                        }
                    }
                });
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
