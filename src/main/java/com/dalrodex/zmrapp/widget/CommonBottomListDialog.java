/*
 * Bottom-sheet popup that lists items in a three-column grid, lets the user select one, and passes
 * the selection to a listener on confirm. The constructors only store their arguments; onCreate
 * binds the views, and initView then fills them and sets up the adapter. Tapping an item unchecks
 * every item, checks the tapped one and records it in nowBean. Confirm dismisses the popup and
 * calls the listener only if an item was tapped. The type string both picks which close control
 * shows and is passed to the item adapter.
 */
package com.dalrodex.zmrapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.CommonBottomListItemAdapter;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CommonBottomListDialog extends BottomPopupView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private Context mContext;
    private String mType;
    private String mTitle;
    private String mSubTitle;
    private IOneClickListener<CommonListInfoBean> mListener;
    private List<CommonListInfoBean> mList = new ArrayList<>();
    private CommonBottomListItemAdapter mAdapter;
    /**
     * Stays null until the first item tap, so confirming without a tap invokes no callback.
     */
    private CommonListInfoBean nowBean = null;

    public CommonBottomListDialog(@NonNull Context context, String type, String title, String subTitle, List<CommonListInfoBean> list
            , IOneClickListener<CommonListInfoBean> listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mSubTitle = subTitle;
        mList = list;
        mListener = listener;
    }

    /**
     * Without a subtitle, mSubTitle stays null and initView hides the subtitle line.
     */
    public CommonBottomListDialog(@NonNull Context context, String type, String title, List<CommonListInfoBean> list
            , IOneClickListener<CommonListInfoBean> listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mList = list;
        mListener = listener;
    }

    /**
     * mType stays null here, which is not "3", so the text close button shows and the adapter
     * receives a null type.
     */
    public CommonBottomListDialog(@NonNull Context context, String title, List<CommonListInfoBean> list
            , IOneClickListener<CommonListInfoBean> listener) {
        super(context);
        mContext = context;
        mTitle = title;
        mList = list;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_bottom_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which reads every bound view field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mSubTitle)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(mSubTitle);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        // TextUtils.equals accepts a null mType and returns false, so no null check is needed.
        if (TextUtils.equals("3", mType)) {
            tvClose.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        }
        // Three items per row; for example, seven items take three rows, the last holding one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvList.setLayoutManager(gridLayoutManager);
        mAdapter = new CommonBottomListItemAdapter(mType);
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(mList);

        // single choice: only the tapped item stays checked
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setMyChecked(false);
            }
            // The position indexes the adapter's data, so nowBean is the same object whose checked
            // flag is set next.
            nowBean = mAdapter.getData().get(position);
            mAdapter.getData().get(position).setMyChecked(true);
            // A full refresh is used because the previously checked row's position is not stored,
            // so only redrawing every row clears its check.
            mAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The popup is dismissed before the listener runs, so the callback fires only
                // after the dismiss request has been made.
                dismiss();
                if (mListener != null) {
                    if (nowBean != null) {
                        mListener.onClick(nowBean);
                    }
                }
                break;
            default:
                break;
        }
    }
}
