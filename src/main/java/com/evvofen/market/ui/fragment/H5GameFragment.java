/*
 * Shows a paged list of H5 games with pull-to-refresh and load-more. The two listeners set page
 * and then call request, and onH5GameList reads page to decide whether to clear the adapter before
 * adding the reply. onError moves page back after a failed later page.
 */
package com.evvofen.market.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.mvp.presenter.H5Presenter;
import com.evvofen.market.mvp.view.H5View;
import com.evvofen.market.ui.adapter.GameCenterH5LsitAdapter;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class H5GameFragment extends BaseMvpFragment<H5View, H5Presenter> implements H5View{
    private LRecyclerView rlv;
    private int page = 1;
    private GameCenterH5LsitAdapter adapter;

    @Override
    protected H5Presenter initPresenter() {
        return new H5Presenter();
    }

    @Override
    protected void fetData() {
        // The first load uses page, which starts at 1.
        request();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void initView() {
        rlv = (LRecyclerView) mRootView.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        adapter = new GameCenterH5LsitAdapter(getContext(), new ArrayList<>());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rlv.setAdapter(lRecyclerViewAdapter);
        rlv.setPullRefreshEnabled(true);
        rlv.setOnRefreshListener(() -> {
            page = 1;
            // Clears a no-more state left by an earlier empty reply, so load-more works again.
            rlv.setNoMore(false);
            request();
        });
        rlv.setOnLoadMoreListener(() -> {
            page++;
            request();
        });
        rlv.setLoadingMoreProgressStyle(17);
        rlv.setRefreshProgressStyle(8);
    }

    private void request(){
        mPresenter.getH5List(page);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {
        // A failed page is asked for again next time, and the indicator stops.
        if (page > 1) {
            page--;
        }
        rlv.refreshComplete(page);
    }

    @Override
    public void onH5GameList(H5GameList.DataBean data) {
        // data is used without a null check, so the presenter must pass a non-null DataBean.
        List<H5GameList.DataBean.H5GamelistBean> list = data.getH5_gamelist();
        if(page == 1) {
            // Page 1 clears first, so a refresh replaces the rows. Example: a refresh whose reply
            // is empty leaves an empty list, shows the toast and sets no-more.
            adapter.clear();
        }

        if(list != null && list.size() > 0){
            adapter.addAll(list);
        }else {
            UIHelper.showToast("没有更多游戏了！");
            rlv.setNoMore(true);
        }
        // The current page is passed here, so after page 3 loads this is refreshComplete(3).
        rlv.refreshComplete(page);
        adapter.notifyDataSetChanged();

    }
}
