/*
 * Shows gifts in a three-column grid that loads more pages on scroll and can be replaced by search
 * results. GiftPresenter is asked for pages as a string page number and answers through onNewData,
 * onNewSearchOK or onError. page, canLoadMore and isSearch are shared by these callbacks. loadMore
 * advances the page only while canLoadMore is set, a search turns it off and resets page to 1, and
 * onResume reloads the normal list while search results are on screen.
 */
package com.evvofen.market.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.evvofen.market.R;
import com.evvofen.market.data.gift_new.NewGiftData;
import com.evvofen.market.mvp.presenter.GiftPresenter;
import com.evvofen.market.mvp.view.GiftView;
import com.evvofen.market.ui.adapter.NewGiftAdapter;
import com.zqhy.mvplib.ui.adapter.LoadMoreListener;
import com.zqhy.mvplib.ui.adapter.LoadMoreRecycleView;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.List;

//礼包
public class GiftFragment extends BaseMvpFragment<GiftView, GiftPresenter> implements GiftView, LoadMoreListener {
    private LoadMoreRecycleView rlv;
    private int page = 1;
    private NewGiftAdapter adapter;
    private boolean isSearch = false;
    /**
     * Lets only one load-more request be in flight: loadMore clears it, and onError or a non-empty
     * page sets it again.
     */
    private boolean canLoadMore = true;
    @Override
    protected GiftPresenter initPresenter() {
        return new GiftPresenter();
    }

    @Override
    protected void fetData() {
        mPresenter.getGiftListNew(page + "");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void initView() {
        rlv = (LoadMoreRecycleView) mRootView.findViewById(R.id.rlv);
        GridLayoutManager manager = new GridLayoutManager(getContext() ,3);
        rlv.setLayoutManager(manager);
        rlv.setLoadMoreListener(this);
    }

    /**
     * The first batch creates the adapter, and later non-empty batches are appended to it. Page 1
     * again, as asked for after a search, replaces its rows.
     */
    private void onRlvData(List<NewGiftData> data){
        // Marks the grid as holding the normal list, so onResume does not reload it.
        isSearch = false;
        if(adapter == null){
            adapter = new NewGiftAdapter(getContext() ,data);
            rlv.setAdapter(adapter);
        }else {
            if(data != null && data.size() > 0) {
                if(page == 1) {
                    adapter.setData(data);
                } else {
                    adapter.addAll(data);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {
        // Opens load-more again so the next scroll can retry.
        canLoadMore = true;
        rlv.loadFinish(null);
    }

    @Override
    public void onNewData(List<NewGiftData> data) {
        if(data == null || data.size() == 0){
            // An empty reply leaves canLoadMore false as loadMore set it, so further scrolling
            // asks for no more pages.
            UIHelper.showToast("没有更多数据了.");
        }else {
            onRlvData(data);
            canLoadMore = true;
            rlv.loadFinish(null);
        }
    }

    @Override
    public void onNewSearchOK(List<NewGiftData> data) {
        isSearch = true;
        // Search results come as one list, so load-more is blocked and page goes back to 1 for the
        // reload on resume.
        canLoadMore = false;
        page = 1;
        if(adapter == null){
            adapter = new NewGiftAdapter(getContext() , data);
            rlv.setAdapter(adapter);
        }else {
            if(data != null && data.size() > 0) {
                adapter.setData(data);
            }
        }
    }

    @Override
    public void loadMore() {
        if(canLoadMore) {
            page++;
            mPresenter.getGiftListNew(page + "");
        }
        // Cleared even when no request is made, so repeated scroll events fire one request.
        // Example: with page 1 shown, the first loadMore asks for "2", and a second call before
        // the reply does nothing.
        canLoadMore = false;
    }

    public void onSearch(String gift){
        mPresenter.searchNew(gift);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a search, coming back asks for page 1, and onRlvData then replaces the search rows
        // with setData.
        if(isSearch){
            mPresenter.getGiftListNew(page + "");
        }
    }
}
