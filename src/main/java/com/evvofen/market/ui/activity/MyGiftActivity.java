/*
 * Lists the signed-in user's gift codes in one RecyclerView by loading two gift lists through the
 * presenter and appending both to the same adapter. Results from the second list are first mapped
 * to GiftSaveData so both sources share one row type.
 */
package com.evvofen.market.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evvofen.market.R;
import com.evvofen.market.data.bt.BtGift;
import com.evvofen.market.data.my_gfit.GiftSaveData;
import com.evvofen.market.mvp.presenter.MyGiftPresenter;
import com.evvofen.market.mvp.view.MyGiftView;
import com.evvofen.market.ui.adapter.MyGiftAdapter;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BaseMvpActivity<MyGiftView, MyGiftPresenter> implements MyGiftView {

    private MyGiftAdapter adapter;

    @Override
    protected MyGiftPresenter initPresenter() {
        return new MyGiftPresenter();
    }

    @Override
    protected void fetchData() {
        // Nothing is requested when the user is not logged in, so the list stays empty. Both
        // results are appended as they arrive, so their order on screen follows arrival order.
        if(UserUtil.isLogin()){
            mPresenter.getGiftList();
            mPresenter.getBtGiftList();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mygift;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        RecyclerView rlv = (RecyclerView) findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled by later addAll calls.
        ArrayList<GiftSaveData> data = new ArrayList<>();
        adapter = new MyGiftAdapter(this, data);
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void ok(ArrayList<GiftSaveData> data) {
        onRlvData(data);
    }

    @Override
    public void btGiftok(List<BtGift.DataBean> data) {
        // Each entry is copied field by field into a GiftSaveData, and every entry gets the same
        // fixed expiry string; a null list adds nothing.
        if (data != null) {
            ArrayList<GiftSaveData> list = new ArrayList<>();
            for (BtGift.DataBean bean : data) {
                GiftSaveData dat = new GiftSaveData();
                dat.setPlat_gamename(bean.getGamename());
                dat.setPlat_gameicon(bean.getGameicon());
                dat.setCardstr(bean.getCard());
                dat.setPlat_cardname(bean.getCardname());
                dat.setExpiry("2018-6-12");
                list.add(dat);
            }
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Appends rather than replaces, so calling this twice shows the same gifts twice.
     */
    private void onRlvData(ArrayList<GiftSaveData> data) {
        if (data != null) {
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }
}
