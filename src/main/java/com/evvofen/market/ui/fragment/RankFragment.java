/*
 * Shows two rankings and an H5 list, switched by a radio group. fetData makes both requests at
 * once. The ranking replies are stored in downloadList and hotList and drawn only if their tab is
 * checked. Switching tabs later redraws from the stored list. showRank does nothing for a list
 * that has not arrived yet, so a tab opened early stays unchanged until its reply comes and finds
 * it checked. Hot entries are converted to the download type so that both rankings can go through
 * one showRank and one GameRankAdapter.
 */
package com.evvofen.market.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.page_rank.RankDataDownload_ranking;
import com.evvofen.market.data.page_rank.RankDataHot_ranking;
import com.evvofen.market.mvp.presenter.RankPresenter;
import com.evvofen.market.mvp.view.RankView;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.adapter.GameCenterH5LsitAdapter;
import com.evvofen.market.ui.adapter.GameRankAdapter;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.glide.ImageLoader;

import java.util.ArrayList;

/**
 * 游戏排行, inside RankActivity: the download and hot rankings (top three on their own, the rest
 * from rank 4 in a list) and the H5 list.
 */
public class RankFragment extends BaseMvpFragment<RankView, RankPresenter> implements RankView {
    /**
     * Ids of the three top cells in rank order: cell i shows list.get(i).
     */
    private static final int[] TOPS = {R.id.ll_top1, R.id.ll_top2, R.id.ll_top3};

    private RadioGroup rg;
    private View ll_top;
    private RecyclerView rlv;
    private RecyclerView rlv_h5;
    private GameRankAdapter adapter;
    private GameCenterH5LsitAdapter h5Adapter;
    /**
     * Kept so that a tab switch redraws without a new request; it is null until onDownloadRank.
     */
    private ArrayList<RankDataDownload_ranking> downloadList;
    /**
     * Holds the converted copy of the hot ranking; it is null until onHotRank.
     */
    private ArrayList<RankDataDownload_ranking> hotList;

    @Override
    protected RankPresenter initPresenter() {
        return new RankPresenter();
    }

    @Override
    protected void fetData() {
        mPresenter.getRankData();
        mPresenter.getH5RankData();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        ll_top = mRootView.findViewById(R.id.ll_top);
        rlv = (RecyclerView) mRootView.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        adapter = new GameRankAdapter(getContext(), new ArrayList<>());
        rlv.setAdapter(adapter);
        rlv_h5 = (RecyclerView) mRootView.findViewById(R.id.rlv_h5);
        rlv_h5.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv_h5.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        h5Adapter = new GameCenterH5LsitAdapter(getContext(), new ArrayList<>());
        rlv_h5.setAdapter(h5Adapter);

        rg = (RadioGroup) mRootView.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener((group, id) -> {
            // The H5 tab hides both the top cells and the rank list and shows only rlv_h5.
            boolean h5 = id == R.id.rb_h5;
            ll_top.setVisibility(h5 ? View.GONE : View.VISIBLE);
            rlv.setVisibility(h5 ? View.GONE : View.VISIBLE);
            rlv_h5.setVisibility(h5 ? View.VISIBLE : View.GONE);
            // rb_h5 needs no redraw here because its list is filled as soon as its reply arrives.
            if (id == R.id.rb_download) {
                showRank(downloadList);
            } else if (id == R.id.rb_hot) {
                showRank(hotList);
            }
        });
    }

    /**
     * Ranks 1-3 go to the top cells, the rest to the list.
     */
    private void showRank(ArrayList<RankDataDownload_ranking> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < TOPS.length; i++) {
            View top = mRootView.findViewById(TOPS[i]);
            // INVISIBLE keeps the empty cells' space. For example, a 2-game list shows cells 1 and
            // 2 and blanks cell 3.
            top.setVisibility(i < list.size() ? View.VISIBLE : View.INVISIBLE);
            if (i < list.size()) {
                RankDataDownload_ranking game = list.get(i);
                ImageLoader.load(getContext(), game.getPlat_gameicon(), (ImageView) top.findViewById(R.id.iv));
                ((TextView) top.findViewById(R.id.tv_name)).setText(game.getPlat_gamename());
                // The listener captures this cell's game and is replaced on every redraw, so a
                // cell always opens the game it currently shows.
                top.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), GameDetailActivity.class);
                    intent.putExtra("game", game.getGameid());
                    intent.putExtra("title", game.getPlat_gamename());
                    startActivity(intent);
                });
            }
        }
        // For example, 10 games give ranks 4-10 (7 rows) to the list, while 3 or fewer clear it.
        adapter.setAll(list.size() > 3 ? list.subList(3, list.size()) : new ArrayList<RankDataDownload_ranking>());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onDownloadRank(ArrayList<RankDataDownload_ranking> data) {
        downloadList = data;
        // The list is stored regardless of the tab, but drawn only when the download tab is the
        // one showing.
        if (rg.getCheckedRadioButtonId() == R.id.rb_download) {
            showRank(data);
        }
    }

    /**
     * The hot entries have the same fields as the download ones, so they are carried over through
     * JSON for GameRankAdapter.
     */
    @Override
    public void onHotRank(ArrayList<RankDataHot_ranking> data) {
        Gson gson = new Gson();
        // Serialising and parsing again copies only the fields whose JSON names match
        // RankDataDownload_ranking, into new objects.
        hotList = gson.fromJson(gson.toJson(data), new TypeToken<ArrayList<RankDataDownload_ranking>>() {
        }.getType());
        if (rg.getCheckedRadioButtonId() == R.id.rb_hot) {
            showRank(hotList);
        }
    }

    @Override
    public void onH5GameList(H5GameList.DataBean data) {
        // Replaces the whole H5 list on every reply.
        h5Adapter.setAll(data.getH5_gamelist());
    }
}
