/*
 * Rebuilds its children from the adapter whenever the adapter, its data, the tag mode or the click
 * listener changes, and keeps the tapped-on selection in mSelected, which survives those rebuilds
 * so rebuilt tags come back selected. A tap on a tag goes to onTagClicked, which updates mSelected
 * and the tags' selected state before calling the listener that fits the mode. onMeasure and
 * onLayout walk the visible children with the same wrap test, counting each child's margins into
 * its size. Every child must carry MarginLayoutParams, because both passes cast to that type and
 * the layout-params overrides supply it.
 */
package com.dalrodex.zmrapp.view.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a ListAdapter as tags, left to right, wrapping onto a new row when a
 * row is full. The tag-checked mode says what a tap does: NONE only reports it to the
 * OnTagClickListener, SINGLE / MULTI also toggle the tapped tag's selected state and report
 * the selected positions to the OnTagSelectListener.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    /**
     * The observer registered on mAdapter, kept so setAdapter can unregister it from the old
     * adapter before switching.
     */
    private DataSetObserver mObserver;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Selected adapter positions, held as values; emptied on a mode change or a new adapter, but
     * not when the adapter's data changes.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the selection and rebuilds, since whether tags get a click handler depends on the
     * mode.
     */
    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
        mSelected.clear();
        reloadData();
    }

    /**
     * Rebuilds because in NONE mode a tag only gets this layout's click handler once a click
     * listener is set.
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        reloadData();
    }

    /**
     * No rebuild is needed: the select listener is only read at tap time.
     */
    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    /**
     * Unregistering first stops the old adapter from rebuilding this layout later; a null adapter
     * just leaves the layout empty after reloadData.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mSelected.clear();
        if (mAdapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /**
     * Tag i is offered old child i as convertView, so with 3 old tags and 5 items, items 3 and 4
     * get null and the adapter must inflate them.
     */
    private void reloadData() {
        // Old tag views are handed back as convertView so the adapter can reuse them.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        // Children are detached before getView so a reused convertView has no parent when addView
        // adds it back; a view that still has a parent can't be added again.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View convert = i < old.size() ? old.get(i) : null;
            final View child = mAdapter.getView(i, convert, this);
            // Restores the selection on the rebuilt tag from mSelected.
            child.setSelected(mSelected.contains(i));
            addView(child);
            // In NONE mode without a click listener the tag keeps the adapter's own click handling
            // (a tag view may be the very view the adapter put its listener on).
            if (mTagCheckMode != FLOW_TAG_CHECKED_NONE || mOnTagClickListener != null) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTagClicked(child, position);
                    }
                });
            }
        }
    }

    /**
     * SINGLE keeps at most one position: with mSelected [2], tapping 5 gives [5] and tapping 5
     * again gives []. MULTI toggles the tapped position only. Each listener call gets a new list,
     * so later taps don't change a list it already holds.
     */
    private void onTagClicked(View child, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean wasSelected = mSelected.contains(position);
            mSelected.clear();
            if (!wasSelected) {
                mSelected.add(position);
            }
            // Every child is refreshed because the tag losing its selection may be another child
            // than the tapped one.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(mSelected.contains(i));
            }
            if (mOnTagSelectListener != null) {
                mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mSelected));
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            if (mSelected.contains(position)) {
                // Integer.valueOf makes this remove the position by value; remove(int) would
                // remove by index.
                mSelected.remove(Integer.valueOf(position));
            } else {
                mSelected.add(position);
            }
            child.setSelected(mSelected.contains(position));
            if (mOnTagSelectListener != null) {
                mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mSelected));
            }
        } else if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, child, position);
        }
    }

    /**
     * With 300 px available and tags 120, 120 and 100 px wide, the third would make 340, so it
     * starts row two; the width is the widest row, 240, and the height the sum of each row's
     * tallest tag.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // With no width limit every tag stays in a single row.
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;

        int lineWidth = 0, lineHeight = 0, maxLineWidth = 0, totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test gives a tag wider than the row a row of its own instead of
            // first closing an empty row.
            if (!unbounded && lineWidth > 0 && lineWidth + cw > available) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the parent's width; otherwise the widest row plus padding, capped at the
        // given size under AT_MOST.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : maxLineWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            w = Math.min(w, widthSize);
        }
        int h = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is measured from this view's left edge while x starts at the left
        // padding, so x + cw > available is the same test as in onMeasure.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child is placed inside its margins; the margins count toward the row width but
            // not the child's bounds.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for other types makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in onMeasure and
     * onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
