/*
 * Search screen for looking up mobile games or H5 games by keyword, with a hot-search list and a
 * search history. Typed or tapped keywords go through search(), which records them in SearchHawk
 * and in the in-memory words list. It then asks SearchPresenter for H5 or mobile results depending
 * on isH5. The presenter answers through onGameList or onH5GameList, which swap the visible panel
 * from ll_page to ll_mobile or ll_h5. The header back button and hardware back first return from a
 * result panel to ll_page, and only finish the activity when ll_page is already showing.
 */
package com.evvofen.market.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evvofen.market.R;
import com.evvofen.market.constant.SearchHawk;
import com.evvofen.market.data.DataBean;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.newgame.GameData;
import com.evvofen.market.data.page_game.GameDataGame_list;
import com.evvofen.market.data.page_game.GameInterest_list;
import com.evvofen.market.mvp.presenter.SearchPresenter;
import com.evvofen.market.mvp.view.GameView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.adapter.GameCenterH5LsitAdapter;
import com.evvofen.market.ui.adapter.HistoryAdapter;
import com.evvofen.market.ui.adapter.HotSearchAdapter;
import com.evvofen.market.ui.adapter.MobileSearchAdapter;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.manager.SyStaggeredGridLayoutManager;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.ui.adapter.OnItemClickListener;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<GameView,SearchPresenter> implements GameView{
    private EditText search;
    private View ll_page,ll_h5,ll_mobile;
    private RecyclerView rlv_hot, rlv_history,rlv_h5,rlv_mobile;

    /**
     * Search history shown through hadapter, newest first, with each entry being the keyword
     * prefixed by "*" for H5 or "#" for mobile. It is filled by initData, and code that changes it
     * calls notifyDataSetChanged on hadapter afterwards.
     */
    private ArrayList<String> words;
    private MobileSearchAdapter adapter;
    private HistoryAdapter hadapter;
    private GameCenterH5LsitAdapter h5Adapter;
    private RadioButton rb_h5,rb_mobile;
    private View ll_history;

    /**
     * True while the H5 tab is selected, which decides both which presenter call search() makes
     * and which prefix a history entry gets. The radio group listener keeps it in step, and
     * onHistoryClick also sets it directly.
     */
    private boolean isH5=false;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);

        ll_mobile = findViewById(R.id.ll_mobile);
        ll_h5 = findViewById(R.id.ll_h5);

        ll_page = findViewById(R.id.ll_page);

        ll_history = findViewById(R.id.ll_history);
        // The mobile, H5 and history panels all start hidden, leaving ll_page as the visible
        // default.
        ll_mobile.setVisibility(View.GONE);
        ll_h5.setVisibility(View.GONE);
        ll_history.setVisibility(View.GONE);

        rlv_mobile = (RecyclerView)findViewById(R.id.rlv_mobile);
        rlv_hot = (RecyclerView) findViewById(R.id.rlv_hot);
        rlv_h5 = (RecyclerView)findViewById(R.id.rlv_h5);
        rlv_history = (RecyclerView) findViewById(R.id.rlv_history);

        RadioGroup rg = (RadioGroup)findViewById(R.id.rg);
        rb_h5 = (RadioButton)findViewById(R.id.rb_h5);
        rb_mobile = (RadioButton)findViewById(R.id.rb_mobile);
        rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if(checkedId==R.id.rb_h5){
                isH5=true;
            }else{
                isH5=false;
            }
        });

        findViewById(R.id.tv_clear).setOnClickListener(view -> clearHistory());
        findViewById(R.id.header_back).setOnClickListener(v -> goBack());
        findViewById(R.id.header_share).setOnClickListener(v -> ShareUtils.showDlg(SearchActivity.this,null));
        findViewById(R.id.btn_search).setOnClickListener(view -> search(1));

        search = (EditText) findViewById(R.id.et_search);
        // Enter hides the soft keyboard and runs search(0); returning false leaves the key
        // unconsumed so the EditText still sees it.
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if(keyCode== KeyEvent.KEYCODE_ENTER){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    search(0);
                }
                return false;
            }
        });

        rlv_mobile.setLayoutManager(new LinearLayoutManager(this));
        rlv_h5.setLayoutManager(new LinearLayoutManager(this));
        rlv_history.setLayoutManager(new SyLinearLayoutManager(this));
        // Hot searches are laid out in three horizontal rows that scroll sideways.
        rlv_hot.setLayoutManager(new SyStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        rlv_hot.setItemAnimator(new DefaultItemAnimator());
        rlv_history.setItemAnimator(new DefaultItemAnimator());
        rlv_mobile.setItemAnimator(new DefaultItemAnimator());
        rlv_h5.setItemAnimator(new DefaultItemAnimator());
        // words must already be non-null here, so initData has to have run before initView; an
        // empty history keeps its panel hidden.
        if (words.size() == 0) {
            ll_history.setVisibility(View.GONE);
        } else {
            ll_history.setVisibility(View.VISIBLE);
        }
        onHistoryData();
    }

    private void goBack() {
        // A hidden ll_page means a result panel is showing, so back returns to the search page
        // instead of closing the activity.
        if(ll_page.getVisibility()==View.GONE){
            ll_page.setVisibility(View.VISIBLE);
            ll_h5.setVisibility(View.GONE);
            ll_mobile.setVisibility(View.GONE);
        }else{
            finish();
        }
    }


    private void onHistoryData() {
        hadapter = new HistoryAdapter(this, words);
        rlv_history.setAdapter(hadapter);
    }

    //搜索历史
    public void onHistoryClick(String word) {
        // The first character is the mode prefix written by search(): "*" selects H5 and anything
        // else selects mobile. For example, "*abc" checks rb_h5 and searches "abc" as an H5 game.
        // isH5 is also set directly, so it is right even when the button was already checked and
        // no change event fires.
        if(word.startsWith("*")){
            rb_h5.setChecked(true);
            isH5=true;
        }else{
            rb_mobile.setChecked(true);
            isH5=false;
        }
        search.setText(word.substring(1, word.length()));
        // Passing 1 marks a non-key search, so the enter-key toggle never skips it.
        search(1);
    }

    //清除搜索历史
    private void clearHistory() {
        // The adapter, the stored history and the in-memory list are cleared together so none of
        // them keeps stale entries.
        hadapter.clear();
        SearchHawk.clearData();
        words.clear();
        ll_history.setVisibility(View.GONE);
    }
    /**
     * Flipped by every search() call; it only decides whether an enter-key call is skipped.
     */
    boolean flag=true;
    private void search(int searchbtn) {

        // The enter key arrives twice (down and up); only every other one searches
        flag=!flag;
        // Starting from true, the key-down event flips flag to false and returns, and the key-up
        // flips it back to true and searches. Button and history calls flip it as well but are
        // never skipped here.
        if(searchbtn==0&&!flag){
            return;
        }

        String word = search.getText().toString().trim();
        // A keyword that is empty after trimming shows a toast asking for input instead of
        // searching.
        if (word != null && word.length() > 0) {
            // Previous mobile results are dropped from the adapter before the new request is sent.
            if (adapter != null) {
                adapter.clear();
            }
            SearchHawk.saveSearch(word, isH5);

            if(isH5){
                mPresenter.getH5List(word);
            }else{
                mPresenter.search(word);
            }

            String fullWord = (isH5?"*":"#") + word;

            // Entries are deduplicated by their prefixed form, so the same keyword can appear once
            // as H5 and once as mobile; new entries go to the top.
            if (!words.contains(fullWord)) {
                words.add(0, fullWord);
                hadapter.notifyDataSetChanged();
            }
            ll_history.setVisibility(View.VISIBLE);

        } else {
            UIHelper.showToast("请输入您想查询的关键字再点击查询.");
        }

    }

    @Override
    protected void initData() {
        //读取搜索词汇
        words = SearchHawk.getSearchWords();
        if (words == null)
            words = new ArrayList<>();
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.loadPopularData();
    }


    @Override
    public void onError() {

    }

    @Override
    public void onGenreList(ArrayList<GameInterest_list> genre_list) {

    }

    //手机游戏
    @Override
    public void onGameList(ArrayList<GameDataGame_list> game_list) {
        ll_page.setVisibility(View.GONE);
        ll_mobile.setVisibility(View.VISIBLE);
        ll_h5.setVisibility(View.GONE);

        // The divider is added only once, because onGameList runs after every search and
        // decorations would otherwise stack.
        if (rlv_mobile.getItemDecorationCount() == 0) {
            rlv_mobile.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
        }

        // The adapter is only created from a non-empty result. A search with no hits before any
        // hit therefore shows a toast and leaves rlv_mobile without an adapter. Once the adapter
        // exists, later results replace or clear its contents.
        if(adapter==null){//没有适配器 ，先创建适配器
            if(game_list!=null&&game_list.size()!=0){
                adapter = new MobileSearchAdapter(this, game_list);
                adapter.setmOnItemClickListener(new OnItemClickListener<GameDataGame_list>() {
                    @Override
                    public void onCommonItemClick(ViewHolder holder, GameDataGame_list item, int position) {
                        Intent intent=new Intent(SearchActivity.this,GameDetailActivity.class);
                        intent.putExtra("game", item.getGameid());
                        intent.putExtra("title", item.getPlat_gamename());
                        startActivity(intent);
                    }

                    @Override
                    public void onLoadItemClick() {

                    }
                });

                rlv_mobile.setAdapter(adapter);
            }else{
                UIHelper.showToast("没有找到该手机游戏!");
            }
        }else{//有适配器
            if(game_list!=null&&game_list.size()>0){
                adapter.setAll(game_list);
                adapter.notifyDataSetChanged();
            }else{
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onLoadOk(List<DataBean> list) {
        // This local adapter shadows the mobile-results field, so filling the hot list leaves that
        // field untouched.
        HotSearchAdapter adapter = new HotSearchAdapter(this, list);
        adapter.setmOnItemClickListener(new OnItemClickListener<DataBean>() {
            @Override
            public void onCommonItemClick(ViewHolder holder, DataBean item, int position) {

                //存储搜索词
                SearchHawk.saveSearch(item.getPlat_gamename(), false);
                String fullWord = "#" + item.getPlat_gamename();

                if (!words.contains(fullWord)) {
                    words.add(0, fullWord);
                    hadapter.notifyDataSetChanged();
                }
                ll_history.setVisibility(View.VISIBLE);

                Intent intent=new Intent(SearchActivity.this,GameDetailActivity.class);
                intent.putExtra("game", item.getGameid());
                intent.putExtra("title", item.getPlat_gamename());
                startActivity(intent);
            }

            @Override
            public void onLoadItemClick() {

            }
        });
        rlv_hot.setAdapter(adapter);
    }

    @Override
    public void onNewGame(GameData data) {

    }

    //H5游戏
    @Override
    public void onH5GameList(H5GameList.DataBean data) {
        ll_page.setVisibility(View.GONE);
        ll_mobile.setVisibility(View.GONE);
        ll_h5.setVisibility(View.VISIBLE);

        // data must be non-null; a missing or empty list shows a toast and empties any earlier H5
        // results.
        List<H5GameList.DataBean.H5GamelistBean> mList = data.getH5_gamelist();
        if(mList!=null&&mList.size()>0){
            if(h5Adapter==null){
                h5Adapter = new GameCenterH5LsitAdapter(this,mList);
                rlv_h5.setAdapter(h5Adapter);
            }else{
                h5Adapter.setAll(mList);
                h5Adapter.notifyDataSetChanged();
            }
        }else{
            UIHelper.showToast("没有搜索到该手机页游哦!");

            if(h5Adapter!=null){
                h5Adapter.clear();
                h5Adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onNewGames(ArrayList<GameDataGame_list> game_list) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isClose=false;
        // Hardware back mirrors goBack: it closes whichever result panel is visible and only
        // finishes when neither is. In the first two cases isClose stays false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(ll_mobile.getVisibility()==View.VISIBLE){
                ll_mobile.setVisibility(View.GONE);
                ll_page.setVisibility(View.VISIBLE);
            }else if(ll_h5.getVisibility()==View.VISIBLE){
                ll_h5.setVisibility(View.GONE);
                ll_page.setVisibility(View.VISIBLE);
            }else{
                finish();
                isClose=true;
            }
        }else{
           // Keys other than back keep the base activity's handling.
           isClose =  super.onKeyDown(keyCode, event);
        }
        return isClose;
    }
}
