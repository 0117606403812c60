/*
 * Lists the user's 首充券 in one request and one reply. fetData asks ScqPresenter for the list, and
 * ok replaces the adapter's contents and shows or hides the empty notice. There is no paging or
 * refresh.
 */
package com.evvofen.market.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvofen.market.R;
import com.evvofen.market.data.page_scq.ScqDataData;
import com.evvofen.market.mvp.presenter.ScqPresenter;
import com.evvofen.market.mvp.view.ScqView;
import com.evvofen.market.ui.adapter.ScqAdapter;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.ItemDivider;

import java.util.ArrayList;

/**
 * 首充券, inside ShouChongQuanActivity: the logged-in user's first-charge coupons.
 */
public class SCQFragment extends BaseMvpFragment<ScqView, ScqPresenter> implements ScqView {
    private ScqAdapter adapter;
    /**
     * Shown only when the list is empty after a reply.
     */
    private View tv_empty;

    @Override
    protected ScqPresenter initPresenter() {
        return new ScqPresenter();
    }

    @Override
    protected void fetData() {
        mPresenter.getScqList();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_scq;
    }

    @Override
    protected void initView() {
        tv_empty = mRootView.findViewById(R.id.tv_empty);
        RecyclerView rlv = (RecyclerView) mRootView.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        adapter = new ScqAdapter(getContext(), new ArrayList<>());
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void ok(ArrayList<ScqDataData> data) {
        adapter.setAll(data);
        // The item count is checked after setAll, so the notice matches the list actually shown.
        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
