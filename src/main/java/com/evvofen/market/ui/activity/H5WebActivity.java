/*
 * In fetchData, asks H5WebPresenter for the play URL of the "gameid" extra. Whatever URL onH5Url
 * receives is loaded into a WebView with JavaScript and DOM storage enabled. The header shows the
 * "name" extra. onError does nothing, so a failed URL request leaves the page blank.
 */
package com.evvofen.market.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.mvp.presenter.H5WebPresenter;
import com.evvofen.market.mvp.view.H5WebView;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;

/**
 * Plays an H5 game in a WebView. Started with "gameid" and "name", only for a logged-in user; the
 * starters keep the game in the H5 play history.
 */
public class H5WebActivity extends BaseMvpActivity<H5WebView, H5WebPresenter> implements H5WebView {
    private WebView web;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_h5_web;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("name"));
        web = (WebView) findViewById(R.id.web);
        // Both settings are applied in initView, before any page loads; onH5Url is the only place
        // a URL is loaded.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // Links inside the game stay in this WebView instead of opening a browser.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected H5WebPresenter initPresenter() {
        return new H5WebPresenter();
    }

    @Override
    protected void fetchData() {
        mPresenter.getH5Url(getIntent().getStringExtra("gameid"));
    }

    @Override
    public void onError() {

    }

    @Override
    public void onH5Url(String url) {
        // Loads the URL exactly as the presenter delivers it.
        web.loadUrl(url);
    }
}
