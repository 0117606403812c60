/*
 * Displays details of one browser-played game whose id arrives in the "gameid" extra. fetchData
 * asks the presenter for it, and the onH5GameInfo callback fans the result out to signInfo, which
 * fills the header, discount text, screenshot strip, description and play button, and to
 * signServer, which fills the server grid. bindViews wires a collapsible description: a layout
 * listener trims long text to four lines and the checkbox toggles between four lines and the
 * measured count, sharing lineNum and isShowAll. The header share button hands info, built by
 * signInfo, to ShareUtils.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5GameInfo;
import com.evvofen.market.data.page_game_detail.GameInfoDataGameinfo;
import com.evvofen.market.db.DBH5History;
import com.evvofen.market.db.H5HistoryBean;
import com.evvofen.market.mvp.presenter.H5GameInfoPresenter;
import com.evvofen.market.mvp.view.H5GameInfoView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.adapter.GameDetailAdapter;
import com.evvofen.market.ui.adapter.H5DetailServerAdapter;
import com.evvofen.market.util.RebateUtils;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.ui.adapter.OnItemClickListener;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class H5GameInfoActivity extends BaseMvpActivity<H5GameInfoView, H5GameInfoPresenter> implements H5GameInfoView {

    private ImageView mIv;
    private TextView mTv_game_name;
    private TextView mTv_game_info;
    private TextView mTv_game_detail;

    private TextView mTv_zhekou;
    private LinearLayout mLl_kfb;
    private RelativeLayout mRl_zhekou_detail;
    private RecyclerView mRlv_detail;
    private TextView mTv_jianjie;
    private CheckBox mIbtn_show_all;
    /**
     * Largest line count seen above four; stays -1 until the description first lays out longer
     * than four lines, and the toggle does nothing while it is four or less.
     */
    private int lineNum = -1;
    /**
     * True while the description shows all lineNum lines; the checkbox is checked when the text is
     * collapsed and unchecked when expanded.
     */
    private boolean isShowAll = true;

    private TextView mTv_zhekous;
    private LinearLayout mRl_download;
    private RelativeLayout mBtn_rl_play;
    private TextView mTv_download;
    private ProgressBar mPb_download;
    private TextView tv_zks;
    private RecyclerView mRlvDetail;
    private RecyclerView rlvDetailServer;
    private TextView title;
    private CheckBox ibtn_showall;
    /**
     * Share payload; null until signInfo runs, so sharing before the data arrives passes null to
     * ShareUtils.
     */
    GameInfoDataGameinfo info = null;

    @Override
    protected H5GameInfoPresenter initPresenter() {
        return new H5GameInfoPresenter();
    }

    @Override
    protected void fetchData() {
        String gameid = getIntent().getStringExtra("gameid");
        // The presenter answers through the H5GameInfoView callbacks implemented below.
        mPresenter.getH5GameInfo(gameid);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_h5_game_info;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        // rlv_kfb is the server grid that signServer fills.
        rlvDetailServer = (RecyclerView) findViewById(R.id.rlv_kfb);
        bindViews();
        title = (TextView) findViewById(R.id.header_title);
        tv_zks = (TextView) findViewById(R.id.tv_zhekous);
        mRlvDetail = (RecyclerView) findViewById(R.id.rlv_detail);
        findViewById(R.id.header_back).setOnClickListener((View v) -> finish());
        findViewById(R.id.header_download).setOnClickListener((View v) -> showShare());
    }

    private void showShare() {
        ShareUtils.showDlg(this, info);
    }

    private void bindViews() {
        mIv = (ImageView) findViewById(R.id.iv);
        mTv_game_name = (TextView) findViewById(R.id.tv_game_name);
        mTv_game_info = (TextView) findViewById(R.id.tv_game_info);
        mTv_game_detail = (TextView) findViewById(R.id.tv_game_detail);
        mTv_zhekou = (TextView) findViewById(R.id.tv_zhekou);
        mLl_kfb = (LinearLayout) findViewById(R.id.ll_kfb);
        mRl_zhekou_detail = (RelativeLayout) findViewById(R.id.rl_zhekou_detail);
        mRlv_detail = (RecyclerView) findViewById(R.id.rlv_detail);
        mTv_jianjie = (TextView) findViewById(R.id.tv_jianjie);
        mIbtn_show_all = (CheckBox) findViewById(R.id.ibtn_show_all);
        mTv_zhekous = (TextView) findViewById(R.id.tv_zhekous);
        // Collapse the description to 4 lines once it is laid out longer than that
        mTv_jianjie.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass; comparing with lineNum means a count is acted on only
                // when it grows, e.g. 7 lines sets lineNum to 7 and collapses, and a later pass
                // still reporting 7 changes nothing.
                int lineCount = mTv_jianjie.getLineCount();
                if (lineCount > lineNum) {
                    if (lineCount > 4) {
                        lineNum = lineCount;
                        mTv_jianjie.setLines(4);
                        isShowAll = false;
                        // ibtn_showall is only assigned further down in bindViews, which works
                        // because this callback fires on a later layout pass, not while it is
                        // being registered.
                        ibtn_showall.setChecked(true);
                        ibtn_showall.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ibtn_showall = (CheckBox) findViewById(R.id.ibtn_show_all);
        ibtn_showall.setChecked(false);
        ibtn_showall.setOnClickListener(v -> {
            // With lineNum at -1 or at most 4 the description never overflowed, so taps leave it
            // as is.
            if (lineNum > 4) {
                if (isShowAll) {
                    mTv_jianjie.setLines(4);
                    isShowAll = false;
                    ibtn_showall.setChecked(true);
                } else {
                    // Expands back to the count recorded by the layout listener, e.g. 7 lines.
                    mTv_jianjie.setLines(lineNum);
                    isShowAll = true;
                    ibtn_showall.setChecked(false);
                }
            }
        });
        mRl_download = (LinearLayout) findViewById(R.id.rl_download);
        mBtn_rl_play = (RelativeLayout) findViewById(R.id.btn_rl_play);
        mTv_download = (TextView) findViewById(R.id.tv_download);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onH5GameInfo(H5GameInfo.DataBean data) {
        H5GameInfo.DataBean.GameinfoBean gameinfo = data.getGameinfo();
        // Without gameinfo the header, play button and share payload stay unset, but servers are
        // still shown.
        if (gameinfo != null)
            signInfo(gameinfo);
        List<H5GameInfo.DataBean.ServerBean> server = data.getServer();
        if (server != null)
            signServer(gameinfo != null ? gameinfo.getGamename() : null, server);
    }

    private void signServer(String gamename, List<H5GameInfo.DataBean.ServerBean> server) {
        // An empty list hides the server section the same way null does.
        if (server == null) {
            mLl_kfb.setVisibility(View.GONE);
        } else {
            int size = server.size();
            if (size == 0)
                mLl_kfb.setVisibility(View.GONE);
            else {
                mLl_kfb.setVisibility(View.VISIBLE);
                // Three servers per row, scrolling vertically.
                rlvDetailServer.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
                H5DetailServerAdapter serverAdapter = new H5DetailServerAdapter(this, server);
                rlvDetailServer.setAdapter(serverAdapter);
            }

        }
    }

    private void signInfo(H5GameInfo.DataBean.GameinfoBean gameinfo) {

        // Copies the fields the share dialog needs into the detail-page model so showShare can
        // pass it on.
        info = new GameInfoDataGameinfo();
        info.setPlat_gameicon(gameinfo.getGameicon());
        info.setPlat_gamename(gameinfo.getGamename());
        info.setRebate_rate(gameinfo.getDiscount());
        info.setDescription(gameinfo.getGame_des());

        title.setText(gameinfo.getGamename());
        mBtn_rl_play.setOnClickListener(v -> {
            // Logged-out users get the login dialog, and the game is neither recorded nor opened.
            if (!UserUtil.isLogin()) {
                mContext.startActivity(new Intent(H5GameInfoActivity.this, DialogLoginActivity.class));
            } else {
                // Kept in the H5 play history, as the game list's play button does.
                DBH5History.saveH5History(new H5HistoryBean(gameinfo.getGameid(), gameinfo.getGameicon(), gameinfo.getGamename(), gameinfo.getGame_des()));
                Intent intent = new Intent(mContext, H5WebActivity.class);
                intent.putExtra("gameid", gameinfo.getGameid());
                intent.putExtra("name", gameinfo.getGamename());
                startActivity(intent);
            }
        });
        mTv_game_name.setText(gameinfo.getGamename());
        Glide.with(this).load(gameinfo.getGameicon()).into(mIv);
        String discountText = RebateUtils.getDiscountString(gameinfo.getDiscount());
        // An empty formatted discount hides the badge and falls back to wording without a rate;
        // otherwise the badge shows the raw discount and the sentence embeds the formatted one.
        if (discountText.isEmpty()) {
            mTv_zhekou.setVisibility(View.GONE);
            mTv_zhekou.setText(discountText);
            tv_zks.setText("享受每笔自动充值折扣优惠!");
        } else {
            mTv_zhekou.setText(gameinfo.getDiscount());
            tv_zks.setText("享受每笔自动充值" + discountText + "折扣优惠!");
        }

        // Always three entries in this order, whatever the server sent for each.
        ArrayList<String> list = new ArrayList<>();
        list.add(gameinfo.getGameshoot1());
        list.add(gameinfo.getGameshoot2());
        list.add(gameinfo.getGameshoot3());
        mRlvDetail.setLayoutManager(new SyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        GameDetailAdapter adapter = new GameDetailAdapter(this, list);
        mRlvDetail.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onCommonItemClick(ViewHolder viewHolder, String s, int position) {
                // Any screenshot opens the viewer with the whole list; the tapped position is not
                // passed along.
                click(list);
            }

            @Override
            public void onLoadItemClick() {

            }
        });
        mTv_jianjie.setText(gameinfo.getGame_des());
        // Genre name followed by a fixed label rendered in orange through the font tag.
        mTv_game_info.setText(Html.fromHtml(gameinfo.getGenre_name() + " | <font color=\"#fa5401\">手机页游</font>"));
        // The same description feeds both the collapsible text and this detail view.
        mTv_game_detail.setText(gameinfo.getGame_des());
    }

    private void click(ArrayList<String> list) {
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putStringArrayListExtra("photo", list);
        startActivity(intent);
    }


}
