package com.obvavex.base.view.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvavex.base.view.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter with header and footer views and load-more paging. Subclasses bind each item in
 * convert(holder, item, position, isScrolling); position is the index in the data, and
 * isScrolling tells whether the list given to the constructor is moving.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x10000000;
    private static final int FOOTER_VIEW = 0x20000000;

    protected List<T> mData;
    private final int layoutResId;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final Map<T, List<T>> collapsed = new HashMap<>();
    private RequestLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loading;
    private boolean scrolling;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(List<T> data) {
        this(null, 0, data);
    }

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // The adapter works on the caller's own list, which callers read back by position; a fixed-size list is copied.
        this.mData = data instanceof ArrayList ? data : data == null ? new ArrayList<>() : new ArrayList<>(data);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    public List<T> getData() {
        return mData;
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public void setNewData(List<T> data) {
        mData = data instanceof ArrayList ? data : data == null ? new ArrayList<>() : new ArrayList<>(data);
        collapsed.clear();
        loading = false;
        if (loadMoreListener != null) enableLoadMore = true;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        if (data == null || data.isEmpty()) return;
        int start = headers.size() + mData.size();
        mData.addAll(data);
        loading = false;
        notifyItemRangeInserted(start, data.size());
    }

    public void removeAt(int position) {
        mData.remove(position);
        notifyItemRemoved(headers.size() + position);
        notifyItemRangeChanged(headers.size() + position, mData.size() - position);
    }

    public void clearData() {
        mData.clear();
        collapsed.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (headers.isEmpty()) return;
        headers.clear();
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headers.size();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void removeFooter() {
        if (footers.isEmpty()) return;
        footers.clear();
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = listener != null;
        loading = false;
    }

    /** Asks block for the next page when the last row shows, until a footer marks the end of the list. */
    public void setOnLoadMore(Runnable block) {
        setOnLoadMoreListener(() -> {
            if (footers.isEmpty()) block.run();
        });
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        loading = false;
    }

    /** The page asked for has arrived: the next bind of the last item may ask again. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages: load-more stays off until new data or setEnableLoadMore(true). */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        loading = false;
        enableLoadMore = false;
    }

    /** Hides the count rows after position, keyed by the row before them, until expandItems. */
    protected void collapseItems(int position, int count) {
        List<T> rows = new ArrayList<>(mData.subList(position, Math.min(mData.size(), position + count)));
        if (rows.isEmpty()) return;
        collapsed.put(mData.get(position - 1), rows);
        mData.subList(position, position + rows.size()).clear();
        notifyItemRangeRemoved(headers.size() + position, rows.size());
    }

    /** Shows again the rows that collapseItems hid after the row before position. */
    protected void expandItems(int position, int count) {
        List<T> rows = collapsed.remove(mData.get(position - 1));
        if (rows == null) return;
        mData.addAll(position, rows);
        notifyItemRangeInserted(headers.size() + position, rows.size());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mData.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_VIEW + position;
        int index = position - headers.size();
        if (index < mData.size()) return getDefItemViewType(index);
        return FOOTER_VIEW + index - mData.size();
    }

    private static boolean isFixedView(int viewType) {
        return viewType >= HEADER_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedView(viewType)) {
            View view = viewType >= FOOTER_VIEW ? footers.get(viewType - FOOTER_VIEW) : headers.get(viewType - HEADER_VIEW);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return createBaseViewHolder(view);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (isFixedView(holder.getItemViewType())) {
            setFullSpan(holder);
            return;
        }
        int index = position - headers.size();
        convert(holder, mData.get(index), index, scrolling);
        if (enableLoadMore && !loading && loadMoreListener != null && index == mData.size() - 1) {
            loading = true;
            holder.itemView.post(() -> {
                if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
            });
        }
    }

    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedView(getItemViewType(position)) ? grid.getSpanCount() : items.getSpanSize(position);
                }
            });
        }
    }
}
