/*
 * Shows a paged, pull-to-refresh list of activity entries fetched through ActivePresenter. The
 * page counter is the shared state. The listeners set up in initView move it: refresh resets it to
 * 1 and load-more increments it. fetchData and the listeners request the current page. The
 * presenter answers with onActiveOk or onError, which stop the loading indicator and then replace
 * rows, append rows or step the page back. An empty or missing result marks the list as having no
 * more pages.
 */
package com.evvofen.market.ui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvofen.market.R;
import com.evvofen.market.data.h5.ActiveBean;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.page_game_detail.GameInfoData;
import com.evvofen.market.mvp.presenter.ActivePresenter;
import com.evvofen.market.mvp.view.ActiveView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.adapter.ActiveAdapter;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.ui.widget.ItemDivider;

import java.util.ArrayList;

public class ActiveActivity extends BaseMvpActivity<ActiveView, ActivePresenter> implements ActiveView {
    private LRecyclerView rlv;
    /**
     * 1-based number of the most recently requested page; onActiveOk reads it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private ActiveAdapter adapter;

    @Override
    protected ActivePresenter initPresenter() {
        return new ActivePresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.getActiveLsit(page);


    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        View backBtn = findViewById(R.id.header_back);
        backBtn.setOnClickListener(v -> {
            finish();
        });
        View headerShare = findViewById(R.id.header_download);
        headerShare.setOnClickListener(v -> {
            ShareUtils.showDlg(ActiveActivity.this,null);
        });
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText("活动中心");
        rlv = (LRecyclerView)findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.addItemDecoration(new ItemDivider(this,R.drawable.item_divider));
        // The adapter starts empty and is wrapped by LRecyclerViewAdapter; later data changes go
        // through this inner adapter via setAll and addAll.
        adapter = new ActiveAdapter(this,new ArrayList<>());
        rlv.setAdapter(new LRecyclerViewAdapter(adapter));
        rlv.setPullRefreshEnabled(true);
        rlv.setLoadMoreEnabled(true);
        // Load-more advances the page before asking, for example from 2 to 3; if that request
        // fails, onError steps it back to 2.
        rlv.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getActiveLsit(page);
        });
        // Refresh restarts at page 1 and clears the no-more flag that an empty result may have
        // set, so load-more can fire again.
        rlv.setOnRefreshListener(() -> {
            page = 1;
            rlv.setNoMore(false);
            mPresenter.getActiveLsit(page);
        });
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
    public void onActiveOk(ActiveList data) {
        // An empty or absent list ends paging on any page; on page 1 the rows already shown are
        // left in place rather than cleared.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            rlv.refreshComplete(page);
            rlv.setNoMore(true);
        }else {
            // Page 1 replaces all rows, which covers the first load and every refresh; higher
            // pages append to the rows already shown.
            if (page==1){
                adapter.setAll(data.getData());
            }else {
                adapter.addAll(data.getData());
            }
            rlv.refreshComplete(page);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActiveBeanOK(ActiveBean data) {

    }

    @Override
    public void onGameInfo(GameInfoData data) {

    }
}
