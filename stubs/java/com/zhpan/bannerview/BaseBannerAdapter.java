// Stand-in for BannerViewPager's (com.zhpan.bannerview) page adapter: one page per data item, from a layout.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseBannerAdapter.ViewHolder> {
    protected final List<T> data = new ArrayList<>();
    private BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(ViewHolder holder, T data, int position, int pageSize);

    public List<T> getData() {
        return data;
    }

    void setData(List<? extends T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        pageClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 pages fill the pager.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindData(holder, data.get(position), position, data.size());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (pageClickListener != null && at != RecyclerView.NO_POSITION) pageClickListener.onPageClick(v, at);
        });
    }

    /**
     * Returns exactly the data size, unlike the library, which reports a far larger count when
     * looping so pages can be swiped past the end.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
