// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: binds a data list to item layouts, with header,
// footer and empty views, item/child/long click listeners and a load-more callback.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000333;
    private static final int TYPE_EMPTY = 0x10000555;

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;

    // Headers and footers each live in one vertical container, so they take one adapter position each.
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;

    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadMoreEnded;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        this.data = new ArrayList<>();
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /** Replaces the list (the given list object is kept) and re-arms load-more. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        loading = false;
        loadMoreEnded = false;
        loadMoreEnabled = loadMoreListener != null;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row through notifyDataSetChanged, so appended rows get no insert animation.
     * BRVAH 2.x notifies only the inserted range.
     */
    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /** Shown alone, in place of headers, rows and footers, while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        emptyLayout.addView(emptyView, lp == null ? new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : lp);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = newContainer(header.getContext());
        }
        detach(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newContainer(footer.getContext());
        }
        detach(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // A second bind to another RecyclerView just sets this adapter there. BRVAH 2.x throws
        // instead when the adapter is already bound.
        if (this.recyclerView != recyclerView) {
            recyclerView.setAdapter(this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** The listener is asked for the next page when the last row is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnabled = listener != null;
        loading = false;
        loadMoreEnded = false;
        if (this.recyclerView == null && recyclerView != null && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(this);
        }
    }

    /** The requested page arrived; the next last-row bind may ask again. */
    public void loadMoreComplete() {
        // This stub has no load-more footer item, so loadMoreComplete, loadMoreFail and
        // loadMoreEnd change only flags. No loading, retry or no-more-data row is shown, unlike
        // BRVAH 2.x, whose load-more view shows those states.
        loading = false;
    }

    /** The requested page failed; the next last-row bind may ask again. */
    public void loadMoreFail() {
        loading = false;
    }

    /** Whether a requested page has not yet arrived. */
    public boolean isLoading() {
        return loading;
    }

    /** No more pages: no further requests until setNewData. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnded = true;
    }

    /** Turns load-more off, and back on once the rows overflow the list's height. */
    public void disableLoadMoreIfNotFullPage() {
        loadMoreEnabled = false;
        final RecyclerView rv = recyclerView;
        if (rv == null || loadMoreListener == null) {
            return;
        }
        rv.post(() -> {
            if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
            int count = getItemCount();
            boolean full = lm.findFirstCompletelyVisibleItemPosition() > 0
                    || (lm.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION
                    && lm.findLastCompletelyVisibleItemPosition() < count - 1);
            if (full && !isEmptyShown()) {
                loadMoreEnabled = true;
            }
        });
    }

    // ---- RecyclerView.Adapter ----

    private boolean isEmptyShown() {
        return emptyLayout != null && data.isEmpty();
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return headerCount() + data.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return TYPE_EMPTY;
        }
        int headers = headerCount();
        if (position < headers) {
            return TYPE_HEADER;
        }
        if (position - headers < data.size()) {
            return TYPE_DATA;
        }
        return TYPE_FOOTER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            view = headerLayout;
        } else if (viewType == TYPE_FOOTER) {
            view = footerLayout;
        } else if (viewType == TYPE_EMPTY) {
            view = emptyLayout;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        detach(view);
        // The app only ever uses BaseViewHolder itself as K.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != TYPE_DATA) {
            return;
        }
        int index = position - headerCount();
        bindClicks(holder);
        convert(holder, data.get(index));
        // Pages are requested only when the last data row is bound, with no preload distance.
        // BRVAH 2.x triggers from positions near the end of its item count, which includes its own
        // load-more view.
        if (index == data.size() - 1) {
            requestLoadMore();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup rows = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_DATA ? rows.getSpanSize(position) : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    private void bindClicks(final K holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = dataPosition(holder);
                if (pos >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, pos);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int pos = dataPosition(holder);
                return pos >= 0 && onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClick(this, v, pos);
            });
        }
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int pos = dataPosition(holder);
        if (pos >= 0 && onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, pos);
        }
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        int pos = holder.getAdapterPosition();
        return pos == RecyclerView.NO_POSITION ? -1 : pos - headerCount();
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || loading || loadMoreEnded) {
            return;
        }
        loading = true;
        // Asked after the current layout pass, so the listener may change the data at once.
        Runnable ask = () -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMoreRequested();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(ask);
        } else {
            ask.run();
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
