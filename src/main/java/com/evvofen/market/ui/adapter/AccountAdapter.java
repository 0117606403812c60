/*
 * Binds a list of account strings into rows of item_rlv_accounts, putting each string in the tv
 * text view; the base adapter handles the list and calls convert once per row.
 */
package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.List;

public class AccountAdapter extends BaseRecycleViewAdapter<String> {

    public AccountAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, String account) {
        ((ViewHolder) holder).setText(R.id.tv,account);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_accounts;
    }
}
