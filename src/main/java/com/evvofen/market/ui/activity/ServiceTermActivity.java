/*
 * Shows the service terms in a WebView loaded from the services.html page bundled in the app's
 * assets, under a header whose download button is hidden and whose back button finishes the
 * activity.
 */
package com.evvofen.market.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.activity.BaseActivity;

public class ServiceTermActivity extends BaseActivity{
    @Override
    protected int initLayoutId() {
        return R.layout.activity_serviceterm;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);

        TextView title =  (TextView)findViewById(R.id.header_title);
        title.setText("服务条款");

        findViewById(R.id.header_download).setVisibility(View.GONE);
        findViewById(R.id.header_back).setOnClickListener(view -> finish());

        WebView web =  (WebView)findViewById(R.id.web);
        web.loadUrl("file:///android_asset/services.html");
    }

    @Override
    protected void initData() {

    }
}
