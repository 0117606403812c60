/*
 * Drives the home screen: it finds its views, wires click targets to other screens or to tab
 * switches on the hosting MainActivity, and issues five MainPresenter requests when fetData runs.
 * The presenter answers through the MainView callbacks, which fill two auto-scrolling image
 * pagers, two game lists backed by the same adapter type, and a five-column grid. initView has to
 * run before any callback, because the callbacks use the adapters and views it stores. A scroll
 * listener fades the header in, and the page scrolls back to its top whenever it is shown again.
 */
package com.evvofen.market.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.evvofen.market.R;
import com.evvofen.market.data.ArticleVIPUtils;
import com.evvofen.market.data.H5Lunbo;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.data.newgame.GameBean;
import com.evvofen.market.data.newgame.GameData;
import com.evvofen.market.data.page_main.MainData;
import com.evvofen.market.data.page_main.MainDataPlus_pic;
import com.evvofen.market.mvp.presenter.MainPresenter;
import com.evvofen.market.mvp.view.MainView;
import com.evvofen.market.ui.activity.ActiveActivity;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.evvofen.market.ui.activity.GiftActivity;
import com.evvofen.market.ui.activity.GuideActivity;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.RankActivity;
import com.evvofen.market.ui.activity.SearchActivity;
import com.evvofen.market.ui.adapter.MainH5Adapter;
import com.evvofen.market.ui.adapter.MainHotAdapter;
import com.evvofen.market.ui.widget.AdTextView;
import com.evvofen.market.ui.widget.OverScrollView;
import com.viewpagerindicator.CirclePageIndicator;
import com.zqhy.mvplib.manager.SyGridLayoutManager;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.AutoScrollViewPager;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseMvpFragment<MainView, MainPresenter> implements MainView {

    private TextView mTvZhekou;
    private TextView mTvGift1;
    private TextView mTvRank;
    private ImageView mIconMe;
    private TextView mTvServer;
    private View mBtnDownload;
    private RecyclerView mRlv;

    private AutoScrollViewPager mVp;
    private CirclePageIndicator mCircleIndicator;
    private View mEtSearch;
    private MainHotAdapter hotAdapter;
    private MainHotAdapter newAdapter;
    private RecyclerView mRlvHot;
    private OverScrollView osv;
    private AutoScrollViewPager mVp_h5;
    private TextView mTvMyGame;
    private RecyclerView mRlvH5;
    /**
     * True only until the first onResume, so the first display keeps its starting position and
     * only later resumes scroll back to the top.
     */
    private boolean firstFlag = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when the fragment becomes visible again, and then the page returns to
        // its top.
        if(!hidden){
            osv.smoothScrollToTop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps the scroll from running before assignViews has set osv.
        if(!firstFlag && osv!=null){
            osv.smoothScrollToTop();
        }
        firstFlag = false;
    }

    private void assignViews() {
        View ll_header = mRootView.findViewById(R.id.ll_appheader);
        osv = ((OverScrollView) mRootView.findViewById(R.id.osv));
        // Fade the header background in with the scroll offset
        osv.setListener(y -> {
            // Alpha rises linearly from 0 at offset 1500 to 255 at offset 1866. For example, y =
            // 1683 gives n = 183 and 183*255/366 = 127 with integer division, about half opacity.
            // Offsets below the band stay fully transparent and offsets above it fully opaque.
            // Multiplying before dividing keeps precision, and the largest product, 93330, fits
            // easily in an int.
            int n = y - 1500;
            if(n>=0&&n<=366){
                int colorNum = n*255/366;
                ll_header.setBackgroundColor(Color.argb(colorNum, 0x40,0xd8,0xd9));
            }else {
                if(n<0){
                    ll_header.setBackgroundColor(Color.argb(0, 0x40,0xd8,0xd9));
                }else {
                    ll_header.setBackgroundColor(Color.argb(255, 0x40,0xd8,0xd9));
                }

            }
        });

        mTvZhekou = ((TextView) mRootView.findViewById(R.id.tv_zhekou));
        mTvGift1 = ((TextView) mRootView.findViewById(R.id.tv_gift1));
        mTvRank = ((TextView) mRootView.findViewById(R.id.tv_rank));
        mTvMyGame = ((TextView) mRootView.findViewById(R.id.tv_mygame));
        mTvServer = ((TextView) mRootView.findViewById(R.id.tv_server));
        mIconMe = ((ImageView) mRootView.findViewById(R.id.icon_me));
        mEtSearch = mRootView.findViewById(R.id.et_search);
        mBtnDownload = mRootView.findViewById(R.id.btn_download);
        mVp = ((AutoScrollViewPager) mRootView.findViewById(R.id.vp));
        mVp_h5 = ((AutoScrollViewPager) mRootView.findViewById(R.id.asvp_h5));
        mCircleIndicator = ((CirclePageIndicator) mRootView.findViewById(R.id.circleIndicator));
        mRlv = ((RecyclerView) mRootView.findViewById(R.id.rlv));
        mRlvHot = ((RecyclerView) mRootView.findViewById(R.id.rlv_hot));
        mRlvH5 = (RecyclerView) mRootView.findViewById(R.id.rlv_h5);
        View view = mRootView.findViewById(R.id.tv_more_games);
        view.setOnClickListener(v -> turnToMobile());


        AdTextView ads = (AdTextView) mRootView.findViewById(R.id.adtv);
        ads.setOnClickListener(v -> startActivity(new Intent(getContext(), ActiveActivity.class)));


        // Reads the list cached under the "active_data" key. The cast assumes an ArrayList was
        // stored, and the null check covers the case where nothing was stored.
        List<ActiveList.DataBean> list = (ArrayList<ActiveList.DataBean>) Hawk.get("active_data");
        if (list != null && list.size() > 0) {
            ArrayList<String> list1 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String title = list.get(i).getTitle();
                // Titles for which ArticleVIPUtils.isVip returns true are left out of the ticker.
                if (!ArticleVIPUtils.isVip(title)) {
                    list1.add(title);
                }
            }
            ads.setAds(list1);
        } else {
            // With no cached entries the ticker still gets an empty list before startRun is
            // called.
            ads.setAds(new ArrayList<String>());
        }
        ads.startRun();
    }
    /**
     * assignViews must run first, because every listener below uses the fields it sets.
     */
    private void assignLisener() {
        mTvMyGame.setOnClickListener(v -> startActivity(new Intent(getContext(), GameDownloadActivity.class)));
        // Opens the "me" section by clicking the host's rbMe button, so the host must be a
        // MainActivity.
        mIconMe.setOnClickListener(v -> ((MainActivity)getActivity()).rbMe.performClick());
        mEtSearch.setOnClickListener(v -> getActivity().startActivity(new Intent(getActivity(),SearchActivity.class)));
        mBtnDownload.setOnClickListener(v -> ((MainActivity)getActivity()).showShareDialog());
        mTvGift1.setOnClickListener(v -> getActivity().startActivity(new Intent(getActivity(),GiftActivity.class)));
        mTvZhekou.setOnClickListener(v -> getActivity().startActivity(new Intent(getActivity(),GuideActivity.class)));
        mTvRank.setOnClickListener(v -> getActivity().startActivity(new Intent(getActivity(), RankActivity.class)));
        mTvServer.setOnClickListener(v -> turnToH5());


        // The new-games list gets a vertical linear layout, the default animator and a drawable
        // divider.
        SyLinearLayoutManager layout = new SyLinearLayoutManager(getContext());
        mRlv.setLayoutManager(layout);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        mRlv.setItemAnimator(animator);
        ItemDivider decor = new ItemDivider(getContext(),R.drawable.item_divider);
        mRlv.addItemDecoration(decor);

        SyLinearLayoutManager layout1 = new SyLinearLayoutManager(getContext());
        mRlvHot.setLayoutManager(layout1);
        // The hot list reuses the divider created for the new-games list, with an animator of its
        // own, as an animator serves one list. The H5 grid gets an animator but no divider.
        mRlvHot.setItemAnimator(new DefaultItemAnimator());
        mRlvHot.addItemDecoration(decor);



        // Both adapters start empty; initHotData and initNewData later replace their contents when
        // onNewGame arrives.
        hotAdapter = new MainHotAdapter(getContext(), new ArrayList<>());
        mRlvHot.setAdapter(hotAdapter);


        newAdapter = new MainHotAdapter(getContext(), new ArrayList<>());
        mRlv.setAdapter(newAdapter);

        // Five columns for the H5 entries that onH5Index supplies.
        SyGridLayoutManager layoutManager = new SyGridLayoutManager(getContext(), 5);
        mRlvH5.setLayoutManager(layoutManager);
        mRlvH5.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Builds every banner page up front and hands them to a pager adapter that serves those same
     * views. It then links the dot indicator and starts auto-scrolling.
     */
    private void onVpDataLoad(ArrayList<MainDataPlus_pic> plus_pic) {
        ArrayList<ImageView> pics = getPics(plus_pic);
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView child = pics.get(position);
                container.addView(child);
                return child;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets instantiateItem add the same instance again later;
                // addView rejects a view that still has a parent.
                container.removeView((View) object);
            }
        });
        // The indicator reads the pager's adapter, so this call must come after setAdapter.
        mCircleIndicator.setViewPager(mVp);

        mVp.startAutoScroll();

    }

    /**
     * Builds one clickable page per banner entry, in list order.
     */
    private ArrayList<ImageView> getPics(ArrayList<MainDataPlus_pic> plus_pic) {
        ArrayList<ImageView> views = new ArrayList<>();
        for (int i = 0; i < plus_pic.size(); i++) {
            ImageView view = createImageView(plus_pic.get(i));
            views.add(view);
        }
        return views;
    }

    /**
     * Variant for local drawable resources; the pages it builds get no click handler.
     */
    private ArrayList<ImageView> getPics(int[] imgs) {
        ArrayList<ImageView> views = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            ImageView view = createImageViewRes(imgs[i]);
            views.add(view);
        }
        return views;
    }

    private ImageView createImageViewRes(int img) {
        ImageView view = new ImageView(getContext());
        // Each page fills the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(getContext(),img,view);
        return view;
    }

    private ImageView createImageView(MainDataPlus_pic res) {
        ImageView view = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(getContext(),res.getPic(),view,2);
        // The listener captures this entry, so each page opens its own target.
        view.setOnClickListener(v -> vpclick(res));
        return view;
    }

    /**
     * Same as getPics, but for the H5 banner; each page opens H5GameInfoActivity.
     */
    private ArrayList<ImageView> getH5Pics(List<H5Lunbo.DataBean> data) {
        ArrayList<ImageView> views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ImageView view = createImageViewH5(data.get(i));
            views.add(view);
        }
        return views;
    }

    private ImageView createImageViewH5(H5Lunbo.DataBean dataBean) {
        ImageView view = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(getContext(), dataBean.getPic(), view, 2);
        view.setOnClickListener(v -> vpH5click(dataBean));
        return view;
    }

    private void vpH5click(H5Lunbo.DataBean dataBean) {
        Intent intent = new Intent(getContext(), H5GameInfoActivity.class);
        // The entry's title is passed as the "gameid" extra.
        intent.putExtra("gameid", dataBean.getTitle());
        startActivity(intent);
    }

    private void vpclick(MainDataPlus_pic s) {
        // The titles "bt" and "h5" switch pages in the host. Any other title is treated as a game
        // and is sent as both the "game" and "title" extras to GameDetailActivity.
        if(s.getTitle().equals("bt")){
            turnToBt();
        }else if(s.getTitle().equals("h5")){
            turnToH5();
        }else {
            Logger.e(s.toString());
            Intent intent = new Intent(getActivity(), GameDetailActivity.class);
            intent.putExtra("game",s.getTitle());
            intent.putExtra("title",s.getTitle());
            startActivity(intent);
        }


    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        // The order matters: assignLisener reads the views that assignViews looks up.
        assignViews();
        assignLisener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void fetData() {
        // The five requests are independent, and their results come back through the MainView
        // callbacks below in any order.
        mPresenter.getMainData();
        mPresenter.getHotData();
        mPresenter.getNewGame();
        mPresenter.getH5Index();
        mPresenter.getH5Lunbo();
    }

    /**
     * Like the other turnTo methods, this casts the host to MainActivity and delegates page
     * switching to it.
     */
    private void turnToH5() {
        ((MainActivity)getActivity()).toH5Page();
    }

    private void turnToBt() {
        ((MainActivity)getActivity()).toBtPage();
    }
    private void turnToMobile() {
        ((MainActivity)getActivity()).toMobilePage();
    }

    @Override
    public void onError() {
        //获取信息失败

    }

    @Override
    public void onSucceed(MainData baseData) {
        // A null result is only logged, and the banner keeps whatever adapter it already had.
        if (baseData == null) {
            Logger.e("mainData is null");
        } else {
            //获取信息成功

            ArrayList<MainDataPlus_pic> plus_pic = baseData.getPlus_pic();
            Logger.e(baseData.toString());

            // Each successful response rebuilds the banner pages and adapter from scratch.
            onVpDataLoad(plus_pic);
        }
    }

    @Override
    public void onNewGame(GameData data) {
        if (data == null) {
            Logger.e(" new Game data is null");
        } else {
            // One response carries both rankings, hot and new, and each goes to its own list.
            List<GameBean> hot_ranking = data.getHot_ranking();
            List<GameBean> new_ranking = data.getNew_ranking();
            initHotData(hot_ranking);
            initNewData(new_ranking);
        }
    }

    @Override
    public void onH5Index(List<H5Index.DataBean> data) {
        // Appends an empty entry in place, so the grid gets one more item than the presenter
        // delivered; for example, nine entries give ten items.
        data.add(new H5Index.DataBean());
        // A new adapter is created for each response and replaces the previous one.
        MainH5Adapter h5Adapter = new MainH5Adapter(getActivity(), data);
        mRlvH5.setAdapter(h5Adapter);
    }

    @Override
    public void onH5lunbo(List<H5Lunbo.DataBean> data) {
        // A null list leaves the H5 banner as it was.
        if (data != null) {
            h5Asvp(data);
        }
    }

    /**
     * Mirrors onVpDataLoad for the H5 banner, but without a page indicator.
     */
    private void h5Asvp(List<H5Lunbo.DataBean> data) {
        ArrayList<ImageView> pics = getH5Pics(data);
        mVp_h5.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView child = pics.get(position);
                container.addView(child);
                return child;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mVp_h5.startAutoScroll();
    }

    private void initNewData(List<GameBean> new_ranking) {
        // setAll followed by notifyDataSetChanged redraws every row with the new ranking.
        newAdapter.setAll(new_ranking);
        newAdapter.notifyDataSetChanged();
    }

    private void initHotData(List<GameBean> hot_ranking) {
        // Same steps as initNewData, applied to the hot list.
        hotAdapter.setAll(hot_ranking);
        hotAdapter.notifyDataSetChanged();
    }
}
