/*
 * Shows one activity entry in two requests. fetchData reads the "id" extra and asks
 * ActivePresenter for the entry. onActiveBeanOK puts the entry's title in the header and renders
 * its HTML content in a WebView. If the entry names a game, onActiveBeanOK also requests that
 * game's info, which onGameInfo uses to fill the game panel and wire its download button. The
 * second callback therefore runs only after the first, and only for entries that link a game.
 */
package com.evvofen.market.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.ArticleVIPUtils;
import com.evvofen.market.data.h5.ActiveBean;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.page_game_detail.GameInfoData;
import com.evvofen.market.data.page_game_detail.GameInfoDataGameinfo;
import com.evvofen.market.mvp.presenter.ActivePresenter;
import com.evvofen.market.mvp.view.ActiveView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.adapter.ActiveElseAdapter;
import com.evvofen.market.util.DownloadUtils;
import com.evvofen.market.util.RebateUtils;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.utils.glide.ImageLoader;

public class ActiveDetailActivity extends BaseMvpActivity<ActiveView, ActivePresenter> implements ActiveView {
    private ActiveElseAdapter active;
    private ActiveElseAdapter activeAdapter;
    private WebView web;
    private TextView title;
    private TextView tvDes, tvType, tvZk, tvName, tvElseActive;

    private ImageView iv;

    private String id;
    private View gameView;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_active_detail;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        web = findViewById(R.id.web);
        title = findViewById(R.id.header_title);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        findViewById(R.id.header_download).setOnClickListener(v -> {
            ShareUtils.showDlg(ActiveDetailActivity.this,null);
        });
        tvDes = findViewById(R.id.tv_des);
        tvType = findViewById(R.id.tv_type);
        tvZk = findViewById(R.id.tv_zhekou);
        tvName = findViewById(R.id.tv_name);
        iv = findViewById(R.id.iv);
        tvElseActive = findViewById(R.id.tv_else_active);
        // Container of the game panel; it stays visible only when the entry links a game.
        gameView = findViewById(R.id.ll_game);

    }

    /**
     * Starts a download from the game's id, name, icon and package name; it is reached only from
     * the download button wired in onGameInfo.
     */
    private void download(GameInfoDataGameinfo s){
        DownloadUtils.startDown(mContext,s.getGameid(),s.getPlat_gamename(),s.getPlat_gameicon(),s.getPlat_packagename());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ActivePresenter initPresenter() {
        return new ActivePresenter();
    }

    @Override
    protected void fetchData() {
        // The entry id comes from the "id" intent extra, which the launching screen must supply.
        id = getIntent().getStringExtra("id");
        mPresenter.getActiveDetail(id);


    }

    @Override
    public void onError() {

    }

    @Override
    public void onActiveOk(ActiveList data) {

    }

    @Override
    public void onActiveBeanOK(ActiveBean data) {
        ActiveBean.DataBean bean = data.getData();
        // The raw title passes through ArticleVIPUtils.getArticleTitle before it is shown.
        title.setText(ArticleVIPUtils.getArticleTitle(bean.getTitle()));
        String gameid = data.getData().getGameid();
        id = data.getData().getId();
        // A null, empty or "0" game id means no game; any other value triggers a second request,
        // which is answered in onGameInfo.
        if (gameid==null || gameid.isEmpty() || gameid.equals("0")){
            // no linked game: hide the game panel
            gameView.setVisibility(View.GONE);
        }else {
            mPresenter.getDetailData(gameid);
        }
        String content = bean.getContent();
        initWeb(content);

    }

    @Override
    public void onGameInfo(GameInfoData data) {
        GameInfoDataGameinfo info = data.getGameinfo();
        tvName.setText(info.getPlat_gamename());
        // The type line joins genre and size; for example, genre "RPG" with size 512 gives "RPG |
        // 512MB".
        tvType.setText(info.getGenre_name()+" | "+ info.getF_size() + "MB");
        String s = RebateUtils.getDiscountString(info.getRebate_rate());
        // An empty discount string from RebateUtils hides the discount label instead of leaving it
        // blank.
        if (s.isEmpty()){
            tvZk.setVisibility(View.GONE);
        }else {
            tvZk.setText(s);
        }
        tvDes.setText(info.getDescription());
        ImageLoader.load(this,info.getPlat_gameicon(),iv);
        // The listener is set only once game info has arrived, so the button does nothing before
        // that; it keeps this info object for the download.
        findViewById(R.id.tv_download).setOnClickListener(v -> {
            download(info);
        });
    }

    /**
     * Renders the HTML string in UTF-8 with a null base URL, so relative links and images in it
     * have no page to resolve against.
     */
    private void initWeb(String encode) {
        web.getSettings().setDefaultTextEncodingName("UTF-8");
        web.loadDataWithBaseURL(null,encode,"text/html","UTF-8", null);
    }
}
