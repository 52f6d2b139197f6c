/*
 * Shows a bottom filter popup with three separate choices: one sort option out of four fixed ones
 * spread over two grids, one style out of the caller's list, and up to five tags out of
 * tagsAllList. typeOne picks the starting sort option by type code, typeTwo the starting style by
 * style value, and tagsNowList the starting tags. onCreate runs initView first, since initView
 * creates mMachineTypeListAdapter. Confirm reports the sort bean, the chosen style bean and the
 * checked tag titles; reset reports three nulls.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.BottomDialogItemAdapter;
import com.dalrodex.zmrapp.adapter.MachineTypeListAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopIndexBottomDialog extends BottomPopupView {
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    @BindView(R.id.rv_list_three)
    RecyclerView rvListThree;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context mContext;

    private BottomDialogItemAdapter mTopAdapter;
    private BottomDialogItemAdapter mBottomAdapter;

    private List<CommonListInfoBean> mTopList = new ArrayList<>();
    private List<CommonListInfoBean> mBottomList = new ArrayList<>();
    /**
     * The selected sort option across both sort grids; it stays null when typeOne matches none of
     * the four codes and no sort item is tapped, and confirm then passes null.
     */
    private CommonListInfoBean mBean;
    /**
     * typeOne is compared with the type codes "1" to "4"; typeTwo is compared with each style
     * bean's getStyle().
     */
    private String typeOne;
    private String typeTwo;

    private MachineTypeListAdapter mMachineTypeListAdapter;
    /**
     * Holds the caller's own list, so the choice flags set in onCreate and on tap change the
     * caller's bean objects.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    private BottomDialogItemAdapter mThreeAdapter;
    private List<CommonListInfoBean> mThreeList = new ArrayList<>();
    private List<String> tagsAllList = new ArrayList<>();
    private List<String> tagsNowList = new ArrayList<>();

    public interface OnListener {
        void confirm(CommonListInfoBean bean,CommonListInfoBean typeBean, List<String> list);
    }

    private OnListener mListener;


    public ShopIndexBottomDialog(Context context, String typeOne, String typeTwo, List<CommonListInfoBean> list, List<String> tagsAllList, List<String> tagsNowList, OnListener listener) {
        super(context);
        this.mContext = context;
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.styleList = list;
        this.tagsAllList = tagsAllList;
        this.tagsNowList = tagsNowList;
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        initView();
        // With an empty typeTwo the choice flags stay as the caller left them; otherwise every
        // bean whose style equals typeTwo is marked and all others are cleared.
        if (!TextUtils.isEmpty(typeTwo)) {
            for (int i = 0; i < styleList.size(); i++) {
                if (TextUtils.equals(styleList.get(i).getStyle(), typeTwo)) {
                    styleList.get(i).setChoice(true);
                }else {
                    styleList.get(i).setChoice(false);
                }
            }
        }
        // Must come after initView, which creates this adapter; called earlier, it would hit a
        // null field.
        mMachineTypeListAdapter.setNewData(styleList);
    }

    private void initView() {
        if (CommonUtils.getIsWar()){
            tvReset.setBackgroundResource(R.drawable.r8_null_blue_war_1dp);
            tvReset.setTextColor(mContext.getResources().getColor(R.color.app_main_war));

            tvConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }

        // Each grid has nested scrolling turned off, so it does not take part in nested scrolling
        // with the layout around it.
        rvTop.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvTop.setLayoutManager(manager);
        mTopAdapter = new BottomDialogItemAdapter();
        rvTop.setAdapter(mTopAdapter);
        mTopList.clear();
        // The top grid holds codes "1" and "2"; the bottom grid holds "4" and then "3", so display
        // order and code order differ there.
        CommonListInfoBean bean1 = new CommonListInfoBean();
        bean1.setTitle("由高到低");
        bean1.setTag("由高到低");
        bean1.setType("1");
        mTopList.add(bean1);
        CommonListInfoBean bean2 = new CommonListInfoBean();
        bean2.setTitle("由低到高");
        bean2.setTag("由低到高");
        bean2.setType("2");
        mTopList.add(bean2);
        // break stops at the first match, so at most one top item starts checked.
        for (int i = 0; i < mTopList.size(); i++) {
            if (TextUtils.equals(typeOne, mTopList.get(i).getType())) {
                mTopList.get(i).setMyChecked(true);
                mBean = mTopList.get(i);
                break;
            }
        }
        mTopAdapter.setNewData(mTopList);


        rvBottom.setNestedScrollingEnabled(false);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        rvBottom.setLayoutManager(manager1);
        mBottomAdapter = new BottomDialogItemAdapter();
        rvBottom.setAdapter(mBottomAdapter);
        mBottomList.clear();
        CommonListInfoBean bean3 = new CommonListInfoBean();
        bean3.setTitle("由远到近");
        bean3.setTag("由远到近");
        bean3.setType("4");
        mBottomList.add(bean3);
        CommonListInfoBean bean4 = new CommonListInfoBean();
        bean4.setTitle("由近到远");
        bean4.setTag("由近到远");
        bean4.setType("3");
        mBottomList.add(bean4);
        // Runs whatever the top loop found, but the four codes are distinct, so at most one of the
        // two loops sets mBean.
        for (int i = 0; i < mBottomList.size(); i++) {
            if (TextUtils.equals(typeOne, mBottomList.get(i).getType())) {
                mBottomList.get(i).setMyChecked(true);
                mBean = mBottomList.get(i);
                break;
            }
        }
        mBottomAdapter.setNewData(mBottomList);

        // A tap in either grid first clears every flag in both grids, so exactly one sort item is
        // checked afterwards. Tapping the already checked item keeps it checked rather than
        // clearing it. Both adapters are refreshed because both changed.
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

        // Same as the top-grid handler, with mBean taken from the bottom grid instead.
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

        rvListTwo.setNestedScrollingEnabled(false);
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 3);
        rvListTwo.setLayoutManager(manager2);
        mMachineTypeListAdapter = new MachineTypeListAdapter();
        rvListTwo.setAdapter(mMachineTypeListAdapter);

        mMachineTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: all flags are cleared and then the tapped one is set, so tapping
                // the chosen style again keeps it chosen.
                for (int i = 0; i < mMachineTypeListAdapter.getData().size(); i++) {
                    mMachineTypeListAdapter.getData().get(i).setChoice(false);
                }
                mMachineTypeListAdapter.getData().get(position).setChoice(true);
                mMachineTypeListAdapter.notifyDataSetChanged();
            }
        });



        rvListThree.setNestedScrollingEnabled(false);
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 3);
        rvListThree.setLayoutManager(manager3);
        mThreeAdapter = new BottomDialogItemAdapter();
        rvListThree.setAdapter(mThreeAdapter);
        // Each tag that appears in tagsNowList checks its bean, and nothing caps how many start
        // checked.
        for (int i = 0; i < tagsAllList.size(); i++) {
            String item = tagsAllList.get(i);
            CommonListInfoBean bean = new CommonListInfoBean();
            bean.setTitle(item);
            for (int j = 0; j < tagsNowList.size(); j++) {
                if (TextUtils.equals(tagsNowList.get(j), item)) {
                    bean.setMyChecked(true);
                }
            }
            mThreeList.add(bean);
        }
        mThreeAdapter.setNewData(mThreeList);
        int checkedNum = 0;
        for (CommonListInfoBean tag : mThreeList) {
            if (tag.isMyChecked()) {
                checkedNum++;
            }
        }
        // With no preselected tags, tvNumber keeps the layout's text until the first tap.
        if (checkedNum > 0) {
            tvNumber.setText(checkedNum + "/5");
        }
        mThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ends as the checked count plus one: with two checked it is 3, so unchecking shows
            // 1/5 and checking shows 3/5. With five checked it is 6, so the toast is shown
            // instead.
            int ThreeListCheckNum = 1;
            for (int i = 0; i < mThreeAdapter.getData().size(); i++) {
                if (mThreeAdapter.getData().get(i).isMyChecked()){
                    ThreeListCheckNum++;
                }
            }

            if (mThreeAdapter.getData().get(position).isMyChecked()){
                // tvNumber shows the preselected count, if any, once, then is updated on each tap.
                tvNumber.setText((ThreeListCheckNum-2)+"/5");
                mThreeAdapter.getData().get(position).setMyChecked(false);
                mThreeAdapter.notifyDataSetChanged();
            }else {
                if (ThreeListCheckNum<6){
                    tvNumber.setText(ThreeListCheckNum+"/5");
                    mThreeAdapter.getData().get(position).setMyChecked(true);
                    mThreeAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showCenterToast4Api("标签最多选择五个");
                }
            }
        });
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                dismiss();
                if (mListener != null) {
                    // Reset leaves this dialog's selections unchanged and reports all three values
                    // as null rather than empty.
                    mListener.confirm(null, null, null);
                }
                break;

            case R.id.tv_confirm:
                dismiss();
                if (mListener != null) {
                    CommonListInfoBean commonListInfoBean = null;
                    // Takes the first chosen style, or null when none is chosen, for example when
                    // typeTwo was empty, no caller bean was marked and the user tapped none.
                    for (int i = 0; i < mMachineTypeListAdapter.getData().size(); i++) {
                        if (mMachineTypeListAdapter.getData().get(i).isChoice()){
                            commonListInfoBean = mMachineTypeListAdapter.getData().get(i);
                            break;
                        }
                    }
                    // Tag titles come out in grid order, which is tagsAllList order, not the order
                    // in which they were tapped.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < mThreeAdapter.getData().size(); i++) {
                        if (mThreeAdapter.getData().get(i).isMyChecked()){
                            list.add(mThreeAdapter.getData().get(i).getTitle());
                        }
                    }
                    mListener.confirm(mBean,commonListInfoBean, list);
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_index;
    }
}
