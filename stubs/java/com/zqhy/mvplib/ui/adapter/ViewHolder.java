// Stand-in for the maker's row holder (com.zqhy.mvplib): finds and caches row views by id and
// fills them.

package com.zqhy.mvplib.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zqhy.mvplib.utils.glide.ImageLoader;

public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
    }

    public void setTextWithHtml(int id, String html) {
        TextView tv = getView(id);
        tv.setText(Html.fromHtml(html));
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setBtnLisener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setImgWithUrl(int id, String url) {
        ImageLoader.load(itemView.getContext(), url, (ImageView) getView(id));
    }

    public void setImgWithUrl(int id, String url, int type) {
        ImageLoader.load(itemView.getContext(), url, (ImageView) getView(id), type);
    }

    public void setImgWithResId(int id, int resId) {
        ImageView iv = getView(id);
        iv.setImageResource(resId);
    }
}
