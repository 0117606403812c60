/*
 * Shows one BT game. initData reads the id, fetchData asks BtDetailPresenter for the detail, and
 * gameInfoOk fills the header, wires the download and welfare buttons, and sets the gift, server
 * and news adapters. Downloads report their progress in the download button through a
 * DownloadUtils listener. Gift claims go back through the presenter, and getGiftOk copies the
 * returned code to the clipboard.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvofen.market.R;
import com.evvofen.market.data.DownState;
import com.evvofen.market.data.bt.BtCardStrBean;
import com.evvofen.market.data.bt.BtDetailBean;
import com.evvofen.market.data.bt.BtGameInfo;
import com.evvofen.market.mvp.presenter.BtDetailPresenter;
import com.evvofen.market.mvp.view.BtDetailView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.adapter.BTCardAdapter;
import com.evvofen.market.ui.adapter.BtDetailServerAdapter;
import com.evvofen.market.ui.adapter.BtNewsAdapter;
import com.evvofen.market.util.DownloadUtils;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.listener.DownloadListener;
import com.zqhy.mvplib.app.MyApplication;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.utils.CopyUtil;
import com.zqhy.mvplib.utils.UIHelper;

/**
 * Detail page of a BT game, started with "gameid": info, gift cards, the next servers and the
 * game's news. Gifts are claimed through getCard, which BTCardAdapter calls.
 */
public class BTGameDetailActivity extends BaseMvpActivity<BtDetailView, BtDetailPresenter> implements BtDetailView {
    /**
     * Read once from the intent, then reused by the detail request, the download call and the
     * welfare screen's extras.
     */
    private String gameid;
    private TextView title;
    private ImageView iv;
    private TextView tvGameName;
    private TextView tvGameInfo;
    private TextView tvJianjie;
    private TextView tvDownload;
    private RecyclerView rlvGift;
    private RecyclerView rlvServer;
    private RecyclerView rlvNews;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bt_game_detail;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        // Despite its id, this header button opens the share dialog for the app as a whole,
        // because null is passed instead of a game.
        findViewById(R.id.header_download).setOnClickListener(v -> ShareUtils.showDlg(this, null));
        title = (TextView) findViewById(R.id.header_title);
        iv = (ImageView) findViewById(R.id.iv);
        tvGameName = (TextView) findViewById(R.id.tv_game_name);
        tvGameInfo = (TextView) findViewById(R.id.tv_game_info);
        tvJianjie = (TextView) findViewById(R.id.tv_jianjie);
        tvDownload = (TextView) findViewById(R.id.tv_download);
        rlvGift = (RecyclerView) findViewById(R.id.rlv_gift);
        rlvGift.setLayoutManager(new SyLinearLayoutManager(this));
        // The server adapter always holds three entries, one per column.
        rlvServer = (RecyclerView) findViewById(R.id.rlv_kfb);
        rlvServer.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rlvNews = (RecyclerView) findViewById(R.id.rlv_news);
        rlvNews.setLayoutManager(new SyLinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // A missing extra leaves gameid null, and that null then goes to the presenter, the
        // download and the welfare screen.
        gameid = getIntent().getStringExtra("gameid");
    }

    @Override
    protected BtDetailPresenter initPresenter() {
        return new BtDetailPresenter();
    }

    @Override
    protected void fetchData() {
        // Reads gameid, so it depends on initData having run first.
        mPresenter.getBtGameDetial(gameid);
    }

    @Override
    public void onError() {

    }

    @Override
    public void gameInfoOk(BtDetailBean data) {
        BtGameInfo info = data.getGameinfo();
        title.setText(info.getGamename());
        tvGameName.setText(info.getGamename());
        Glide.with(this).load(info.getGameicon()).into(iv);
        // Genre and size are joined, for example as RPG | 120MB. The size is shown as given, with
        // MB appended.
        tvGameInfo.setText(info.getGenre_name() + " | " + info.getApksize() + "MB");
        tvJianjie.setText(info.getGamedes());
        // The download and welfare listeners are attached only here, so until the detail arrives
        // this class handles neither tap.
        tvDownload.setOnClickListener(v -> download(info));
        findViewById(R.id.tv_fuli).setOnClickListener(v -> {
            Intent intent = new Intent(this, BtRequestFuliActivity.class);
            intent.putExtra("gameid", gameid);
            intent.putExtra("gamename", info.getGamename());
            startActivity(intent);
        });

        BTCardAdapter cardAdapter = new BTCardAdapter(this, data.getCardlist());
        // Registers this activity with the adapter, so a gift row can reach getCard.
        cardAdapter.setCallBack(this);
        rlvGift.setAdapter(cardAdapter);
        rlvServer.setAdapter(new BtDetailServerAdapter(this, data.getServerlist()));
        rlvNews.setAdapter(new BtNewsAdapter(this, data.getNewslist()));
    }

    /**
     * The button shows the download's progress. A finished download opens the installer, and so
     * does a later tap, as the download manager reports an added finished task as finished again.
     */
    private void download(BtGameInfo info) {
        // Passes the id, link, name, icon and package name. The listener below changes only the
        // button's text and, on finish, starts the install.
        DownloadUtils.startDownBtGame(this, gameid, info.getGame_download(), info.getGamename(),
                info.getGameicon(), info.getPackagename(), new DownloadListener() {
                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {
                        // The progress fraction is scaled to a percent and truncated by the cast,
                        // so 0.457 shows as 45%.
                        tvDownload.setText((int) (downloadInfo.getProgress() * 100) + "%");
                    }

                    @Override
                    public void onFinish(DownloadInfo downloadInfo) {
                        tvDownload.setText(DownState.FINISH_BTN);
                        // Installation starts from the finished file's path right away, with no
                        // confirmation in this class.
                        MyApplication.getInstance().installApk(downloadInfo.getTargetPath());
                    }

                    @Override
                    public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                        // On failure the button only shows the error label. A new tap calls
                        // download again.
                        tvDownload.setText(DownState.ERROR_BTN);
                    }
                });
    }

    /**
     * Called by BTCardAdapter for a logged-in user.
     */
    public void getCard(String cardid) {
        // The claim result arrives later, in getGiftOk.
        mPresenter.getBtGift(cardid);
    }

    @Override
    public void getGiftOk(BtCardStrBean.DataBean data) {
        // The code goes to the clipboard before the toast, and the toast repeats it so the user
        // can also read it.
        CopyUtil.copy(this, data.getCard());
        UIHelper.showToast("兑换码:" + data.getCard() + "已复制到粘贴板.");
    }
}
