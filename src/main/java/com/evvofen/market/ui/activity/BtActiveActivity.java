/*
 * Shows one news item. fetchData reads the "newsid" and "newsTitle" extras, puts the title in the
 * header at once and asks BtNewsPresenter for the item. onActiveOk then loads the item's HTML
 * content into a WebView. fetchData writes to the header view found in initView, so initView must
 * run before it.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtNewsBean;
import com.evvofen.market.mvp.presenter.BtNewsPresenter;
import com.evvofen.market.mvp.view.BtNewsView;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;

public class BtActiveActivity extends BaseMvpActivity<BtNewsView, BtNewsPresenter> implements BtNewsView{
    private WebView webView;
    private TextView title;

    @Override
    protected BtNewsPresenter initPresenter() {
        return new BtNewsPresenter();
    }

    @Override
    protected void fetchData() {
        Intent intent = getIntent();
        // Both extras come from the launching intent; the header shows the title passed in, not
        // one taken from the fetched item.
        String newsid = intent.getStringExtra("newsid");
        String newsTitle = intent.getStringExtra("newsTitle");
        mPresenter.getBtNews(newsid);
        title.setText(newsTitle);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bt_news_info;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        View backBtn = findViewById(R.id.header_back);
        backBtn.setOnClickListener(v -> {
            finish();
        });
        title = findViewById(R.id.header_title);
        webView = findViewById(R.id.web);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onActiveOk(BtNewsBean.DataBean data) {
        // A null result leaves the web view blank.
        if (data!=null) {
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Loaded as-is in UTF-8 with no base URL; unlike loadData, a '#' or '%' in the HTML
            // does not cut the page short.
            webView.loadDataWithBaseURL(null,data.getContent(),"text/html","UTF-8",null);
        }
    }
}
