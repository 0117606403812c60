// Stand-in for the maker's typed adapter (com.zqhy.mvplib): an item whose type is "head" is drawn
// with the header layout; it is still the same item, not an extra row.

package com.zqhy.mvplib.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zqhy.mvplib.data.BaseTypeBean;

import java.util.List;

public abstract class BaseTypeRecyclerAdapter<T extends BaseTypeBean> extends BaseRecycleViewAdapter<T> {

    protected static final int TYPE_HEADER = 1;

    public BaseTypeRecyclerAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    protected abstract int getHeaderLayoutId();

    @Override
    public int getItemViewType(int position) {
        return "head".equals(mDatas.get(position).getType()) ? TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_HEADER ? getHeaderLayoutId() : getItemLayoutId();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
