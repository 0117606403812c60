/*
 * Shows a paged, pull-to-refresh list of BT games with a fixed image banner above the rows. The
 * fragment asks BtPresenter for a page by number, and the presenter answers through onBtOk or
 * onError. The page field is shared between the refresh and load-more listeners and those
 * callbacks. A reply is read as page 1 or a later page by the value page has when it arrives:
 * refresh resets it to 1, and load-more raises it before each request.
 */
package com.evvofen.market.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvofen.market.R;
import com.evvofen.market.data.page_game.GameDataGame_list;
import com.evvofen.market.mvp.presenter.BtPresenter;
import com.evvofen.market.mvp.view.BtView;
import com.evvofen.market.ui.adapter.GameCenterAdapter;
import com.evvofen.market.ui.widget.FullyLinearLayoutManager;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.DispayUtils;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.ArrayList;

/**
 * BT游戏
 */

public class BtGameFragment extends BaseMvpFragment<BtView, BtPresenter> implements BtView {
    private LRecyclerView rlv;
    /**
     * Page number of the latest request, starting at 1; onError moves it back after a failed later
     * page.
     */
    private int page = 1;
    private GameCenterAdapter adapter;
    @Override
    protected BtPresenter initPresenter() {
        return new BtPresenter();
    }

    @Override
    protected void fetData() {
        // The first load asks for the current page, which is 1 unless a listener has already moved
        // it.
        mPresenter.getBtGameList(page);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_bt_game;
    }

    @Override
    protected void initView() {
        rlv = (LRecyclerView) mRootView.findViewById(R.id.rlv);
        rlv.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        adapter = new GameCenterAdapter(getContext(), new ArrayList<>());
        // The wrapper lets header views and the refresh and load-more rows sit around the game
        // adapter; the banner built below is added through it.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rlv.setAdapter(lRecyclerViewAdapter);
        rlv.setLoadMoreEnabled(true);
        rlv.setPullRefreshEnabled(true);
        rlv.setRefreshProgressStyle(17);
        rlv.setLoadingMoreProgressStyle(26);
        rlv.setOnRefreshListener(() -> {
            page = 1;
            // Clears a no-more state left by an earlier empty reply, so load-more works again
            // after a refresh.
            rlv.setNoMore(false);
            mPresenter.getBtGameList(page);
        });
        rlv.setOnLoadMoreListener(() -> {
            // Raised before the request so onBtOk sees a page above 1 and appends; for example,
            // after page 1 this asks for page 2.
            page++;
            mPresenter.getBtGameList(page);
        });

        ImageView view = new ImageView(getContext());
        view.setImageResource(R.mipmap.bt_tips);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner spans the list width and takes the image's height.
        ViewGroup.LayoutParams rp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(rp);
        // The same 15 is passed through DispayUtils.dip2px for the left and right padding, and top
        // and bottom stay 0.
        view.setPadding(DispayUtils.dip2px(getContext(), 15), 0, DispayUtils.dip2px(getContext(), 15), 0);
        lRecyclerViewAdapter.addHeaderView(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {
        // A failed page is asked for again next time, and the indicator stops.
        if (page > 1) {
            // Example: a failure on page 3 sets page to 2, so the next load-more asks for page 3
            // again; a failure on page 1 leaves it at 1.
            page--;
        }
        rlv.refreshComplete(page);
    }

    /**
     * A page-1 reply replaces the list and later pages append. A null or empty reply leaves the
     * list as it is, ends the refresh and turns load-more off.
     */
    @Override
    public void onBtOk(ArrayList<GameDataGame_list> game_list) {
        if(game_list != null && game_list.size() > 0) {
            if(page == 1) {
                // setAll is used only for page 1, so a refresh does not keep rows from earlier
                // pages.
                adapter.setAll(game_list);
            } else {
                adapter.addAll(game_list);
            }
            rlv.refreshComplete(1);
            adapter.notifyDataSetChanged();
        } else {
            UIHelper.showToast("没有更多数据了!");
            rlv.refreshComplete(1);
            // Only the refresh listener clears this flag, so after an empty page more rows come
            // only from a pull to refresh.
            rlv.setNoMore(true);
        }
    }
}
