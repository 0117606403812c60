/*
 * Drives the 手机游戏 screen: a radio group switches between one shared paged list (rlv) and a ranking
 * pane, and the letter and genre rows narrow that list. Every list load goes through filter or the
 * refresh and load-more listeners, then request, then the presenter. The presenter's replies come
 * back through onNewGames or onGameList, and both land in onRlvData. The fields type, letter,
 * genreId and page are shared state: request reads them, and onRlvData reads page to decide
 * whether to replace or append. They must therefore be set before request is called. The genre row
 * is built lazily from the first onGenreList reply.
 */
package com.evvofen.market.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvofen.market.R;
import com.evvofen.market.data.DataBean;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.newgame.GameData;
import com.evvofen.market.data.page_game.GameDataGame_list;
import com.evvofen.market.data.page_game.GameInterest_list;
import com.evvofen.market.mvp.presenter.GamePresenter;
import com.evvofen.market.mvp.view.GameView;
import com.evvofen.market.ui.adapter.GameCenterAdapter;
import com.evvofen.market.ui.adapter.GameListAdapter;
import com.evvofen.market.ui.adapter.TypeItemAdapter;
import com.evvofen.market.ui.adapter.ZimuAdapter;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.ui.adapter.OnItemClickListener;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机游戏: sub-tabs 新游 (the paged game list), 分类 (the same list filtered by letter or genre)
 * and 排行 (hot and new rankings).
 */
public class MobileGameFragment extends BaseMvpFragment<GameView, GamePresenter> implements GameView {
    /**
     * GameFragment clicks it to show the new games.
     */
    public RadioButton rbNew;
    /**
     * Holds the letter and genre rows; it is visible only while rb_type is checked.
     */
    private View ll_type;
    /**
     * Ranking pane, visible only under rb_rank, when rlv is hidden.
     */
    private View sv_rank;
    /**
     * The single refreshable, pageable list shared by the 新游 and 分类 modes; its contents change
     * only in onRlvData.
     */
    private LRecyclerView rlv;
    private RecyclerView rlv_genre;
    private GameCenterAdapter adapter;
    private ZimuAdapter zimuAdapter;
    /**
     * Stays null until the first non-empty genre list arrives, which is why the letter click
     * checks for null.
     */
    private TypeItemAdapter typeAdapter;
    private GameListAdapter hotAdapter;
    private GameListAdapter newAdapter;
    /**
     * 1-based page of the latest request; onRlvData uses it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * 0 is the 新游 list (getNewGames); otherwise the getGameData type: 1 all, 2 letter, 3 genre.
     */
    private int type = 0;
    /**
     * Used only with type 2; filter resets it on every mode change, so it is null in the other
     * modes.
     */
    private String letter;
    /**
     * Used only with type 3; it is cleared the same way as letter.
     */
    private String genreId;

    @Override
    protected GamePresenter initPresenter() {
        return new GamePresenter();
    }

    @Override
    protected void fetData() {
        // The first load uses the default mode 0, page 1, which is the 新游 list.
        request();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mobile_game;
    }

    @Override
    protected void initView() {
        rbNew = (RadioButton) mRootView.findViewById(R.id.rb_new);
        ll_type = mRootView.findViewById(R.id.ll_type);
        sv_rank = mRootView.findViewById(R.id.sv_rank);

        rlv = (LRecyclerView) mRootView.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        adapter = new GameCenterAdapter(getContext(), new ArrayList<>());
        rlv.setAdapter(new LRecyclerViewAdapter(adapter));
        rlv.setLoadMoreEnabled(true);
        rlv.setPullRefreshEnabled(true);
        rlv.setRefreshProgressStyle(17);
        rlv.setLoadingMoreProgressStyle(26);
        // A refresh keeps the current mode and filter. It resets only the page and the no-more
        // flag, so load-more works again after an earlier empty page.
        rlv.setOnRefreshListener(() -> {
            page = 1;
            rlv.setNoMore(false);
            request();
        });
        // The page is raised before request, so the reply sees page > 1 and appends. For example,
        // after pages 1 and 2 are loaded, the next request is page 3.
        rlv.setOnLoadMoreListener(() -> {
            page++;
            request();
        });

        RecyclerView rlv_zm = (RecyclerView) mRootView.findViewById(R.id.rlv_zm);
        rlv_zm.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        zimuAdapter = new ZimuAdapter(getContext(), new ArrayList<>());
        zimuAdapter.setmOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onCommonItemClick(ViewHolder holder, String s, int position) {
                // A letter and a genre are exclusive filters, so the genre highlight is cleared
                // when a letter is picked.
                zimuAdapter.setSelectedStr(s);
                zimuAdapter.notifyDataSetChanged();
                if (typeAdapter != null) {
                    typeAdapter.setSelectedStr("");
                    typeAdapter.notifyDataSetChanged();
                }
                // "全部" lists every game, any other entry the games under that letter.
                filter("全部".equals(s) ? 1 : 2, s, null);
            }

            @Override
            public void onLoadItemClick() {

            }
        });
        rlv_zm.setAdapter(zimuAdapter);

        rlv_genre = (RecyclerView) mRootView.findViewById(R.id.rlv_genre);
        rlv_genre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        RecyclerView rlv_hot = (RecyclerView) mRootView.findViewById(R.id.rlv_hot);
        rlv_hot.setLayoutManager(new SyLinearLayoutManager(getContext()));
        rlv_hot.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        hotAdapter = new GameListAdapter(getContext(), new ArrayList<>());
        rlv_hot.setAdapter(hotAdapter);
        RecyclerView rlv_new = (RecyclerView) mRootView.findViewById(R.id.rlv_new);
        rlv_new.setLayoutManager(new SyLinearLayoutManager(getContext()));
        rlv_new.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        newAdapter = new GameListAdapter(getContext(), new ArrayList<>());
        rlv_new.setAdapter(newAdapter);

        RadioGroup rg = (RadioGroup) mRootView.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener((group, id) -> {
            // rb_new shows only rlv; rb_type shows the filter rows above rlv; rb_rank hides rlv
            // and shows the ranking pane.
            ll_type.setVisibility(id == R.id.rb_type ? View.VISIBLE : View.GONE);
            sv_rank.setVisibility(id == R.id.rb_rank ? View.VISIBLE : View.GONE);
            rlv.setVisibility(id == R.id.rb_rank ? View.GONE : View.VISIBLE);
            if (id == R.id.rb_new) {
                // Returns to the 新游 list from page 1, dropping any letter or genre filter.
                filter(0, null, null);
            } else if (id == R.id.rb_type) {
                // The filters start again from "全部".
                zimuAdapter.setSelectedStr("全部");
                zimuAdapter.notifyDataSetChanged();
                filter(1, null, null);
            } else if (hotAdapter.getItemCount() == 0) {
                // The rankings are loaded once.
                mPresenter.getNewGame();
            }
        });
    }

    /**
     * Starts the list again from page 1 with the given mode.
     */
    private void filter(int type, String letter, String genreId) {
        // These are set before request because request reads them rather than taking arguments.
        this.type = type;
        this.letter = letter;
        this.genreId = genreId;
        page = 1;
        // Turns load-more back on if an empty reply in the previous mode had switched it off.
        rlv.setNoMore(false);
        request();
    }

    private void request() {
        // Mode 0 sends only the page; the other modes send type, page, letter and genreId, with a
        // null last argument.
        if (type == 0) {
            mPresenter.getNewGames(page);
        } else {
            mPresenter.getGameData(type, page, letter, genreId, null);
        }
    }

    /**
     * A page-1 reply replaces the list and later pages append. An empty reply empties a page-1
     * list and turns load-more off.
     */
    private void onRlvData(ArrayList<GameDataGame_list> game_list) {
        if (game_list != null && game_list.size() > 0) {
            if (page == 1) {
                // For example, a page-1 reply of 20 games replaces the list, and a page-2 reply of
                // 20 grows it to 40.
                adapter.setAll(game_list);
            } else {
                adapter.addAll(game_list);
            }
        } else {
            if (page == 1) {
                adapter.clear();
            }
            // The toast also shows when page 1 itself comes back empty, for instance for a letter
            // with no games.
            UIHelper.showToast("没有更多游戏了!");
            rlv.setNoMore(true);
        }
        // Called on both branches, so the refresh or load-more indicator always stops after a
        // reply.
        rlv.refreshComplete(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onNewGames(ArrayList<GameDataGame_list> data) {
        // The 新游 reply and the filtered reply share the same paging logic.
        onRlvData(data);
    }

    @Override
    public void onGameList(ArrayList<GameDataGame_list> data) {
        onRlvData(data);
    }

    /**
     * The genres come with every filtered page; the row is built from the first non-empty list.
     */
    @Override
    public void onGenreList(ArrayList<GameInterest_list> data) {
        // The row is built only once, so later genre lists are ignored and keep no reference.
        if (typeAdapter == null && data != null && data.size() > 0) {
            typeAdapter = new TypeItemAdapter(getContext(), data);
            typeAdapter.setmOnItemClickListener(new OnItemClickListener<GameInterest_list>() {
                @Override
                public void onCommonItemClick(ViewHolder holder, GameInterest_list item, int position) {
                    typeAdapter.setSelectedStr(item.getInterest_name());
                    typeAdapter.notifyDataSetChanged();
                    zimuAdapter.setSelectedStr("");
                    zimuAdapter.notifyDataSetChanged();
                    // Switches to mode 3 with the tapped item's interest id and clears the letter
                    // highlight.
                    filter(3, null, item.getInterest_id());
                }

                @Override
                public void onLoadItemClick() {

                }
            });
            rlv_genre.setAdapter(typeAdapter);
        }
    }

    @Override
    public void onNewGame(GameData data) {
        // A null reply leaves hotAdapter empty, so the next switch to rb_rank requests the
        // rankings again.
        if (data != null) {
            hotAdapter.setAll(data.getHot_ranking());
            newAdapter.setAll(data.getNew_ranking());
        }
    }

    @Override
    public void onLoadOk(List<DataBean> list) {

    }

    @Override
    public void onH5GameList(H5GameList.DataBean data) {

    }
}
