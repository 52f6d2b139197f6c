/*
 * A bottom popup offering four sort choices in two two-column grids: the top pair has types "1"
 * and "2", the bottom pair "4" and "3". Both grids act as one single-choice group. onCreate binds
 * the views and builds both lists, pre-checking the item whose type equals the type passed in.
 * Tapping any item clears every check in both adapters, checks the tapped item and stores it in
 * mBean. Confirm dismisses the popup and hands mBean to the listener, while reset only dismisses.
 */
package com.dalrodex.zmrapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class OrderTypeBottomDialog extends BottomPopupView {

    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The lists are fields so the adapters and the click handlers work on the same items.
     */
    private List<CommonListInfoBean> mTopList = new ArrayList<>();
    private BottomDialogItemAdapter mTopAdapter;
    private List<CommonListInfoBean> mBottomList = new ArrayList<>();
    private BottomDialogItemAdapter mBottomAdapter;

    private Context mContext;
    private OnListener mListener;
    private String mTitle;
    private String mType;
    /**
     * The selected item; it stays null if the given type matches no item and nothing is tapped,
     * and confirm then passes null.
     */
    private CommonListInfoBean mBean;

    /**
     * Without a title, the layout's own title text stays in place.
     */
    public OrderTypeBottomDialog(@NonNull Context context, String type, OnListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mListener = listener;
    }

    public OrderTypeBottomDialog(@NonNull Context context, String type, String title, OnListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_order_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The confirm text is recoloured when CommonUtils.getIsWar() returns true.
        if (CommonUtils.getIsWar()) {
            tvConfirm.setTextColor(mContext.getResources().getColor(R.color.app_main_war));
        }

        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        GridLayoutManager topLayoutManager = new GridLayoutManager(mContext, 2);
        rvTop.setLayoutManager(topLayoutManager);
        mTopAdapter = new BottomDialogItemAdapter("order_type");
        rvTop.setAdapter(mTopAdapter);

        // Cleared so each run of initView starts from exactly two items.
        mTopList.clear();
        //创建item实体类并设值
        CommonListInfoBean item1 = new CommonListInfoBean();
        item1.setTitle("由高到低");
        item1.setTag("由高到低");
        item1.setType("1");
        mTopList.add(item1);

        CommonListInfoBean item2 = new CommonListInfoBean();
        item2.setTitle("由低到高");
        item2.setTag("由低到高");
        item2.setType("2");
        mTopList.add(item2);


        // Preselection: for example, type "2" checks the second top item and sets mBean to it;
        // break stops at the first match.
        for (int i = 0; i < mTopList.size(); i++) {
            if (TextUtils.equals(mType, mTopList.get(i).getType())) {
                mTopList.get(i).setMyChecked(true);
                mBean = mTopList.get(i);
                break;
            }
        }

        mTopAdapter.setNewData(mTopList);

        //创建一个网格布局，也可以是线性布局或瀑布流布局
        GridLayoutManager bottomLayoutManager = new GridLayoutManager(mContext, 2);
        rvBottom.setLayoutManager(bottomLayoutManager);
        mBottomAdapter = new BottomDialogItemAdapter("order_type");
        rvBottom.setAdapter(mBottomAdapter);

        mBottomList.clear();
        //创建item实体类并设值
        CommonListInfoBean item3 = new CommonListInfoBean();
        item3.setTitle("由远到近");
        item3.setTag("由远到近");
        item3.setType("4");
        mBottomList.add(item3);

        CommonListInfoBean item4 = new CommonListInfoBean();
        item4.setTitle("由近到远");
        item4.setTag("由近到远");
        item4.setType("3");
        mBottomList.add(item4);


        // The same search runs on the bottom list; its type values do not overlap the top ones, so
        // at most one item starts checked.
        for (int i = 0; i < mBottomList.size(); i++) {
            if (TextUtils.equals(mType, mBottomList.get(i).getType())) {
                mBottomList.get(i).setMyChecked(true);
                mBean = mBottomList.get(i);
                break;
            }
        }

        mBottomAdapter.setNewData(mBottomList);


        //为RecyclerView的Item设置Click事件
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                mTopAdapter.getData().get(i).setMyChecked(false);
            }
            for (int i = 0; i < mBottomAdapter.getData().size(); i++) {
                mBottomAdapter.getData().get(i).setMyChecked(false);
            }
            mBean = mTopAdapter.getData().get(position);
            mTopAdapter.getData().get(position).setMyChecked(true);
            mTopAdapter.notifyDataSetChanged();
            mBottomAdapter.notifyDataSetChanged();
        });

        // Mirrors the top handler for taps in the bottom grid.
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                mTopAdapter.getData().get(i).setMyChecked(false);
            }
            for (int i = 0; i < mBottomAdapter.getData().size(); i++) {
                mBottomAdapter.getData().get(i).setMyChecked(false);
            }
            mBean = mBottomAdapter.getData().get(position);
            mBottomAdapter.getData().get(position).setMyChecked(true);
            mTopAdapter.notifyDataSetChanged();
            mBottomAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset closes the popup without calling the listener, so no selection is
                // reported.
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // The popup is dismissed before the callback runs; the listener gets mBean, which
                // may be null.
                this.dismiss();
                if (mListener != null) {
                    mListener.confirm(mBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback that receives the chosen item when confirm is tapped.
     */
    public interface OnListener {

        void confirm(CommonListInfoBean bean);
    }

}
