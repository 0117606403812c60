/*
 * fetData sends two requests, one for the main game info and one for the activity list. Their
 * callbacks, onData and onActiveList, fill separate parts of the page, so neither depends on the
 * other. onData keeps the game info for later clicks and fills the header, discount, coupon block,
 * screenshots, gifts or hot games, and servers. It then scrolls to the gift block when the page
 * was opened from a gift. Gift claims return through getCard and getCardStrOk, and coupon actions
 * first pass turnLogin.
 */
package com.evvofen.market.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.R;
import com.evvofen.market.data.gift_cdkey.GiftGetData;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.page_game_detail.DetailServerData;
import com.evvofen.market.data.page_game_detail.GameInfoData;
import com.evvofen.market.data.page_game_detail.GameInfoDataGameinfo;
import com.evvofen.market.data.page_gfit.GiftData;
import com.evvofen.market.mvp.presenter.DetailPresenter;
import com.evvofen.market.mvp.presenter.GiftPresenter;
import com.evvofen.market.mvp.view.DetailView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.PhotoActivity;
import com.evvofen.market.ui.activity.ShouChongQuanActivity;
import com.evvofen.market.ui.adapter.DetailActiveAdapter;
import com.evvofen.market.ui.adapter.DetailGameHotAdatper;
import com.evvofen.market.ui.adapter.DetailServerAdapter;
import com.evvofen.market.ui.adapter.GameDetailAdapter;
import com.evvofen.market.ui.adapter.GiftAdapter;
import com.evvofen.market.util.DownloadUtils;
import com.evvofen.market.util.GiftUtils;
import com.evvofen.market.util.RebateUtils;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.manager.SyGridLayoutManager;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.ui.adapter.OnItemClickListener;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;
import com.zqhy.mvplib.ui.widget.ItemDivider;
import com.zqhy.mvplib.utils.CopyUtil;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情, inside GameDetailActivity. Its arguments carry "game" (the game id), "title" and
 * "gift", which is set when the page is opened from a gift and scrolls to the gift list.
 */
public class GameDetailFragment extends BaseMvpFragment<DetailView, DetailPresenter> implements DetailView {
    /**
     * Taken from the "game" argument and sent with both detail requests.
     */
    private String gameid;
    /**
     * Only the presence of the "gift" string counts; its value is ignored.
     */
    private boolean toGift;
    /**
     * Null until onData; its name files the gift codes claimed here.
     */
    private GameInfoDataGameinfo info;

    private ScrollView sv;
    private ImageView iv;
    private TextView tv_name;
    private TextView tv_type;
    private TextView tv_zhekou;
    private TextView tv_des;
    private TextView tv_gift_title;
    private View ll_scq;
    private View ll_gift;
    private View ll_server;
    private View ll_active;
    private RecyclerView rlv_gift;
    private RecyclerView rlv_server;
    private RecyclerView rlv_pic;
    private RecyclerView rlv_active;

    @Override
    protected DetailPresenter initPresenter() {
        return new DetailPresenter();
    }

    @Override
    protected void fetData() {
        mPresenter.getDetailData(gameid);
        mPresenter.getOtherActiveDetail(gameid);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    protected void initData() {
        // The arguments are the activity's extras bundle; a missing "game" key leaves gameid null.
        gameid = getArguments().getString("game");
        toGift = getArguments().getString("gift") != null;
    }

    @Override
    protected void initView() {
        sv = (ScrollView) mRootView.findViewById(R.id.sv);
        iv = (ImageView) mRootView.findViewById(R.id.iv);
        tv_name = (TextView) mRootView.findViewById(R.id.tv_name);
        tv_type = (TextView) mRootView.findViewById(R.id.tv_type);
        tv_zhekou = (TextView) mRootView.findViewById(R.id.tv_zhekou);
        tv_des = (TextView) mRootView.findViewById(R.id.tv_des);
        tv_gift_title = (TextView) mRootView.findViewById(R.id.tv_gift_title);
        ll_scq = mRootView.findViewById(R.id.ll_scq);
        ll_gift = mRootView.findViewById(R.id.ll_gift);
        ll_server = mRootView.findViewById(R.id.ll_server);
        ll_active = mRootView.findViewById(R.id.ll_active);

        rlv_gift = (RecyclerView) mRootView.findViewById(R.id.rlv_gift);
        rlv_gift.setLayoutManager(new SyLinearLayoutManager(getContext()));
        rlv_gift.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        rlv_server = (RecyclerView) mRootView.findViewById(R.id.rlv_server);
        // Three columns for the server cells.
        rlv_server.setLayoutManager(new SyGridLayoutManager(getContext(), 3));
        rlv_pic = (RecyclerView) mRootView.findViewById(R.id.rlv_pic);
        // A horizontal strip for the screenshots.
        rlv_pic.setLayoutManager(new SyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlv_active = (RecyclerView) mRootView.findViewById(R.id.rlv_active);
        rlv_active.setLayoutManager(new SyLinearLayoutManager(getContext()));

        // The coupon calls need a logged-in user.
        mRootView.findViewById(R.id.tv_scq).setOnClickListener(v -> {
            if (turnLogin()) {
                mPresenter.getScq(gameid);
            }
        });
        mRootView.findViewById(R.id.tv_my_scq).setOnClickListener(v -> {
            if (turnLogin()) {
                startActivity(new Intent(getContext(), ShouChongQuanActivity.class));
            }
        });
    }

    /**
     * True when logged in; otherwise opens the login dialog.
     */
    private boolean turnLogin() {
        if (UserUtil.isLogin()) {
            return true;
        }
        startActivity(new Intent(getContext(), DialogLoginActivity.class));
        // Both the dialog and the toast appear. The tapped action is dropped and has to be
        // repeated after login.
        UIHelper.showToast("您还没有登录,请登录后再来领取吧!");
        return false;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onData(GameInfoData data) {
        // Stored in the field so the download button, the share button and getCardStrOk use this
        // game after the callback returns.
        info = data.getGameinfo();
        ImageLoader.load(getContext(), info.getPlat_gameicon(), iv);
        tv_name.setText(info.getPlat_gamename());
        // f_size is shown as megabytes, for example the genre followed by " | 120MB".
        tv_type.setText(info.getGenre_name() + " | " + info.getF_size() + "MB");
        String zk = RebateUtils.getDiscountString(info.getRebate_rate());
        // An empty discount string hides the badge instead of showing a blank one.
        tv_zhekou.setVisibility(zk.isEmpty() ? View.GONE : View.VISIBLE);
        tv_zhekou.setText(zk);
        tv_des.setText(info.getDescription());
        // Only the exact string "1" shows the coupon block; null or any other value hides it.
        ll_scq.setVisibility("1".equals(info.getHas_coupon()) ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.tv_download).setOnClickListener(v -> DownloadUtils.startDown(getActivity(),
                info.getGameid(), info.getPlat_gamename(), info.getPlat_gameicon(), info.getPlat_packagename()));
        // From now on the header's share button shares this game instead of the app.
        getActivity().findViewById(R.id.header_download).setOnClickListener(v -> ShareUtils.showDlg(getActivity(), info));

        // Always three entries, even when some pic fields are empty or null. The same list goes
        // whole to PhotoActivity.
        ArrayList<String> pics = new ArrayList<>();
        pics.add(info.getPic1());
        pics.add(info.getPic2());
        pics.add(info.getPic3());
        GameDetailAdapter picAdapter = new GameDetailAdapter(getContext(), pics);
        picAdapter.setmOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onCommonItemClick(ViewHolder holder, String s, int position) {
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                // Every tap sends the full list; the tapped position is not passed along.
                intent.putStringArrayListExtra("photo", pics);
                startActivity(intent);
            }

            @Override
            public void onLoadItemClick() {

            }
        });
        rlv_pic.setAdapter(picAdapter);

        ArrayList<GiftData> cardlist = data.getCardlist();
        if (cardlist != null && cardlist.size() > 0) {
            GiftAdapter giftAdapter = new GiftAdapter(getContext(), cardlist);
            // The adapter is given this fragment, which provides getCard for claims.
            giftAdapter.setCallback(this);
            rlv_gift.setAdapter(giftAdapter);
        } else {
            // Without gifts the hot games the main page cached are offered instead.
            tv_gift_title.setText("暂无礼包,看看热门游戏吧");
            // The same RecyclerView switches to a four-column grid, replacing the linear manager
            // set in initView.
            rlv_gift.setLayoutManager(new SyGridLayoutManager(getContext(), 4));
            // Hawk.get returns null when nothing is stored under "hotgamekey".
            rlv_gift.setAdapter(new DetailGameHotAdatper(getContext(), Hawk.get("hotgamekey")));
        }

        ArrayList<DetailServerData> server = data.getServer();
        if (server == null || server.size() == 0) {
            ll_server.setVisibility(View.GONE);
        } else {
            ll_server.setVisibility(View.VISIBLE);
            // A new adapter on each onData call, so a reload replaces the old rows.
            rlv_server.setAdapter(new DetailServerAdapter(getContext(), server));
        }

        if (toGift) {
            // Posted so the scroll runs after layout, when ll_gift.getTop() holds its real
            // position; read earlier, it could still be 0.
            sv.post(() -> sv.smoothScrollTo(0, ll_gift.getTop()));
        }
    }

    @Override
    public void onActiveList(ActiveList activeList) {
        // Null or empty data hides the whole activity block.
        List<ActiveList.DataBean> list = activeList.getData();
        if (list == null || list.size() == 0) {
            ll_active.setVisibility(View.GONE);
        } else {
            ll_active.setVisibility(View.VISIBLE);
            rlv_active.setAdapter(new DetailActiveAdapter(getContext(), list));
        }
    }

    /**
     * GiftAdapter: claims a gift for the logged-in user.
     */
    public void getCard(String cardid) {
        // A new GiftPresenter for each claim, given this fragment so it can report the result to
        // getCardStrOk.
        new GiftPresenter().getGift(this, cardid);
    }

    /**
     * The claimed code is copied to the clipboard and kept with the game's other codes.
     */
    public void getCardStrOk(GiftGetData data) {
        CopyUtil.copy(getContext(), data.getCardstr());
        // Filed under the game name from info. This needs onData to have run first, and it has,
        // because gifts are only listed inside onData.
        GiftUtils.putGift(info.getPlat_gamename(), data);
        UIHelper.showToast("领取成功,激活码 " + data.getCardstr() + " 已复制");
    }
}
