/*
 * Pages through BT games with BtGamePresenter. page, type and keywords are the request state, and
 * every call to request sends all three. Pull-to-refresh goes back to page 1, load-more raises
 * page, and search switches between all games and keyword matches before starting again at page 1.
 * gamelistok replaces or appends rows depending on the current page and turns load-more off on an
 * empty reply.
 */
package com.evvofen.market.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtGameBean;
import com.evvofen.market.mvp.presenter.BtGamePresenter;
import com.evvofen.market.mvp.view.BtGameView;
import com.evvofen.market.ui.adapter.BtGameAdapter;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * BT游戏, the bottom BT tab: the paged BT game list, which a keyword search narrows.
 */
public class BtFragment extends BaseMvpFragment<BtGameView, BtGamePresenter> implements BtGameView {
    private LRecyclerView rlv;
    private EditText et_search;
    private BtGameAdapter adapter;
    /**
     * Starts at 1; a reply that arrives while page is 1 replaces the whole list.
     */
    private int page = 1;
    /**
     * 1 lists every BT game, 2 only those matching keywords.
     */
    private int type = 1;
    /**
     * Null until the first search. It is still sent with type 1, where it is either null or empty.
     */
    private String keywords;

    @Override
    protected BtGamePresenter initPresenter() {
        return new BtGamePresenter();
    }

    @Override
    protected void fetData() {
        request();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_bt;
    }

    @Override
    protected void initView() {
        et_search = (EditText) mRootView.findViewById(R.id.et_search);
        mRootView.findViewById(R.id.btn_search).setOnClickListener(v -> search());

        rlv = (LRecyclerView) mRootView.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        adapter = new BtGameAdapter(getContext(), new ArrayList<>());
        rlv.setAdapter(new LRecyclerViewAdapter(adapter));
        rlv.setLoadMoreEnabled(true);
        rlv.setPullRefreshEnabled(true);
        rlv.setRefreshProgressStyle(17);
        rlv.setLoadingMoreProgressStyle(26);
        rlv.setOnRefreshListener(() -> {
            page = 1;
            // An empty reply turns load-more off; a refresh turns it back on.
            rlv.setNoMore(false);
            request();
        });
        rlv.setOnLoadMoreListener(() -> {
            // page is raised before the request goes out, so gamelistok's page == 1 test sees the
            // page that was asked for.
            page++;
            request();
        });
    }

    /**
     * An empty box goes back to the whole list.
     */
    private void search() {
        keywords = et_search.getText().toString().trim();
        type = keywords.isEmpty() ? 1 : 2;
        page = 1;
        rlv.setNoMore(false);
        request();
    }

    private void request() {
        mPresenter.getBtGameList(type, page, keywords);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    /**
     * A page-1 reply replaces the list and later pages append. An empty reply empties a page-1
     * list and turns load-more off.
     */
    @Override
    public void gamelistok(List<BtGameBean> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setAll(list);
            } else {
                adapter.addAll(list);
            }
        } else {
            if (page == 1) {
                adapter.clear();
            }
            UIHelper.showToast("没有更多游戏了!");
            // Load-more stops firing until a refresh or a search calls setNoMore(false).
            rlv.setNoMore(true);
        }
        // Runs on every reply, ending whichever refresh or load-more indicator is showing.
        rlv.refreshComplete(1);
    }
}
