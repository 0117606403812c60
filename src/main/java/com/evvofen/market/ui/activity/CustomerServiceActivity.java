/*
 * Shows a customer service screen whose main button opens a QQ chat with a support number. The
 * number starts as a built-in default. initData replaces it with one fetched by a signed,
 * Des-encoded POST request; the reply is parsed as BaseD, and if it reports success its data
 * becomes the number. A header button opens GameDownloadActivity.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.orhanobut.logger.Logger;
import com.evvofen.market.R;
import com.evvofen.market.data.BaseD;
import com.zqhy.mvplib.ui.activity.BaseActivity;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CustomerServiceActivity extends BaseActivity {

    /**
     * cs() reads this on every click, so a click made before the request answers uses the default
     * number.
     */
    private String qq = "10000001";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_custom_service;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_blue);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        findViewById(R.id.header_download).setOnClickListener(v -> download());
        findViewById(R.id.btn_cs).setOnClickListener(v -> cs());
    }

    private void download() {
        startActivity(new Intent(this, GameDownloadActivity.class));
    }

    private void cs() {
        // The mqqwpa URL is sent out with ACTION_VIEW; if no installed app handles that scheme,
        // startActivity throws ActivityNotFoundException.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void initData() {
        // Fetch the support QQ number; the default one is kept if the request fails.
        Map<String, String> map = new TreeMap<>();
        map.put("api", "get_qq");
        map.put("tgid", AppUtils.getTgid());
        // The sign is computed before it is put in the map, so it covers only api and tgid, held
        // in the TreeMap's sorted key order.
        map.put("sign", AppUtils.getSignKey(map));
        Logger.e("params:" + map);
        Observable<String> call = OkGo
                .post("http://api.example/index.php/zkapi/index/")
                .tag("splash")
                .params("data", Des.encode(AppUtils.MapToString(map)))
                .getCall(new StringConvert(), RxAdapter.create());
        // Results are delivered on the main thread, so qq is written on the same thread that cs()
        // reads it from.
        call
                .doOnSubscribe(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Logger.e("json --- " + s);
                    Log.e("QQS7", "json --- " + s);
                    Gson gson = new Gson();
                    BaseD bean = gson.fromJson(s, new TypeToken<BaseD>() {
                    }.getType());
                    // A null parse result or a reply that is not OK leaves the current number as
                    // it is, and the empty error handler below ignores failures in the same way.
                    if (bean != null && bean.isOK()) {
                        qq = bean.getData();
                    }
                }, throwable -> {
                });
    }
}
