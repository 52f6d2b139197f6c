/*
 * Shows a bottom popup for choosing tags and writing a memo. Each string in tagsAllList becomes a
 * grid item, items also found in tagsNowList start checked, and taps can raise the checked count
 * to at most five. As the user types, the memo field's length is echoed against 50 in tvLength.
 * onCreate binds views before building the grid. Confirm hands OnListener the checked titles and
 * the trimmed memo, reset hands it an empty list and an empty memo, and close only dismisses.
 */
package com.dalrodex.zmrapp.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.BottomDialogItemAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopEditBottomDialog extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Context mContext;
    private Activity mActivity;

    private BottomDialogItemAdapter mTopAdapter;
    /**
     * The constructor replaces both lists with the caller's lists, which are only read here; a
     * null list would throw at size() in initView.
     */
    private List<String> tagsAllList = new ArrayList<>();
    private List<String> tagsNowList = new ArrayList<>();
    private String mMemo = "";
    /**
     * One bean per tagsAllList entry, in the same order, handed to the adapter; the beans'
     * myChecked flags are the only record of the selection and are read back on confirm.
     */
    private List<CommonListInfoBean> mTopList = new ArrayList<>();
    private String mTag = "";//标签

    public interface OnListener {
        void confirm(List<String> list,String memo);
    }

    private OnListener mListener;

    /**
     * context must be an Activity, because it is cast unconditionally and any other Context throws
     * ClassCastException here.
     */
    public ShopEditBottomDialog(Context context, List<String> tagsAllList, List<String> tagsNowList, String memo, OnListener listener) {
        super(context);
        this.mContext = context;
        this.mActivity = (Activity) context;
        this.tagsAllList = tagsAllList;
        this.tagsNowList = tagsNowList;
        this.mMemo = memo;
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before initView, which dereferences every bound view.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // When CommonUtils.getIsWar() is true, reset and confirm switch to the alternate drawables
        // and reset takes the alternate text colour.
        if (CommonUtils.getIsWar()){
            tvReset.setBackgroundResource(R.drawable.r8_null_blue_war_1dp);
            tvReset.setTextColor(mContext.getResources().getColor(R.color.app_main_war));

            tvConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }

        if (!TextUtils.isEmpty(mMemo)){
            etMemo.setText(mMemo);
        }

        // Counts one per match found in tagsNowList: with all = {A,B,C,D} and now = {B,D}, two
        // items start checked and tvNumber reads 2/5; this starting count is not capped at five.
        int topNumber = 0;
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvTop.setLayoutManager(manager);
        mTopAdapter = new BottomDialogItemAdapter();
        rvTop.setAdapter(mTopAdapter);
        for (int i = 0; i < tagsAllList.size(); i++) {
            String item = tagsAllList.get(i);
            CommonListInfoBean bean = new CommonListInfoBean();
            bean.setTitle(item);
            for (int j = 0; j < tagsNowList.size(); j++) {
                if (TextUtils.equals(tagsNowList.get(j), item)) {
                    bean.setMyChecked(true);
                    topNumber++;
                }
            }
            mTopList.add(bean);
        }
        tvNumber.setText(topNumber+"/5");
        mTopAdapter.setNewData(mTopList);
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Starts at 1, so after the loop it equals the checked count plus one: with three
            // items checked it is 4, so unchecking shows 4-2 = 2/5 and checking shows 4/5.
            int TopListCheckNum = 1;
            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                if (mTopAdapter.getData().get(i).isMyChecked()){
                    TopListCheckNum++;
                }
            }

            if (mTopAdapter.getData().get(position).isMyChecked()){
                tvNumber.setText((TopListCheckNum-2)+"/5");
                mTopAdapter.getData().get(position).setMyChecked(false);
                mTopAdapter.notifyDataSetChanged();
            }else {
                // Checking is allowed only while fewer than five are checked; at five checked the
                // value is 6, so the toast is shown and the item stays unchecked.
                if (TopListCheckNum<6){
                    tvNumber.setText(TopListCheckNum+"/5");
                    mTopAdapter.getData().get(position).setMyChecked(true);
                    mTopAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showCenterToast4Api("标签最多选择五个");
                }
            }
        });

        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length of the whole current text, so "abc" shows 3/50; the watcher
                // itself does not cut input at 50.
                tvLength.setText(s.length()+"/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_reset:
                // Reset does not clear this dialog's grid or memo; it dismisses and reports an
                // empty tag list and an empty memo, so the caller can clear its own state.
                dismiss();
                if (mListener != null) {
                    List<String> list = new ArrayList<>();
                    mListener.confirm(list, "");
                }
                break;

            case R.id.tv_confirm:
                dismiss();
                if (mListener != null) {
                    List<String> list = new ArrayList<>();
                    // Titles come out in grid order, which is tagsAllList order, not the order in
                    // which they were tapped.
                    for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                        if (mTopAdapter.getData().get(i).isMyChecked()){
                            list.add(mTopAdapter.getData().get(i).getTitle());
                        }
                    }
                    // Trimming drops leading and trailing whitespace, so a memo of only spaces is
                    // reported as "".
                    mListener.confirm(list, etMemo.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_edit;
    }
}
