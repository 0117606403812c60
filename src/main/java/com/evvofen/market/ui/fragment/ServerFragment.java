/*
 * Shows the server-opening schedule as two lists, mobile and H5, in two RecyclerViews that share
 * one screen and are switched by a RadioGroup. fetData asks the presenter for both lists at once,
 * and the presenter answers through onServerData and onH5Data. Each answer marks the first entry
 * of the today list and of the tomorrow list as a header row, joins the two lists, and hands the
 * result to signView or signH5 to fill the adapter. The callbacks rely on initView having run
 * first, because the adapters and RecyclerViews are created in initHeader.
 */
package com.evvofen.market.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.orhanobut.logger.Logger;
import com.evvofen.market.R;
import com.evvofen.market.data.h5.H5ServerBean;
import com.evvofen.market.data.h5.H5ServerList;
import com.evvofen.market.data.page_server.ServerData;
import com.evvofen.market.data.page_server.ServerDataToday_server;
import com.evvofen.market.mvp.presenter.ServerPresenter;
import com.evvofen.market.mvp.view.ServerView;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.adapter.H5ServerTypeAdapter;
import com.evvofen.market.ui.adapter.ServerTypeAdapter;
import com.zqhy.mvplib.ui.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ServerFragment extends BaseMvpFragment<ServerView, ServerPresenter> implements ServerView {

    private RecyclerView rlv_mobile;
    private RecyclerView rlv_h5;

    /**
     * Created once in initHeader with an empty list, and filled later through setAll, so the tab
     * switch can tell loaded from not loaded by the item count.
     */
    private ServerTypeAdapter mobile_adapter;
    private H5ServerTypeAdapter h5_adapter;


    @Override
    protected ServerPresenter initPresenter() {
        return new ServerPresenter();
    }

    @Override
    protected void fetData() {
        // Both lists are requested up front, so the H5 tab usually already has data the first time
        // it is chosen.
        mPresenter.getServerList();

        mPresenter.getH5ServerList();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_server;
    }


    @Override
    protected void initView() {
        initHeader();
    }

    /**
     * A null list leaves the adapter untouched, so the previous contents stay on screen; setting
     * the adapter again attaches it on the first load.
     */
    private void signH5(ArrayList<H5ServerBean> data){
        if (data != null) {
            h5_adapter.setAll(data);
            rlv_h5.setAdapter(h5_adapter);
        }
    }


    private void signView(ArrayList<ServerDataToday_server> data) {
        if (data != null) {
            mobile_adapter.setAll(data);
            rlv_mobile.setAdapter(mobile_adapter);
        }
    }


    private void initHeader() {
        View header_download = mRootView.findViewById(R.id.header_download);
        header_download.setOnClickListener((View v) -> {
            ((MainActivity) getActivity()).showShareDialog();
        });

        RadioGroup rg = (RadioGroup) mRootView.findViewById(R.id.rg);

        rlv_mobile = (RecyclerView) mRootView.findViewById(R.id.rlv_mobile);
        rlv_h5 = (RecyclerView) mRootView.findViewById(R.id.rlv_h5);
        // Each RecyclerView gets its own LinearLayoutManager, because one LayoutManager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        mobile_adapter = new ServerTypeAdapter(getContext(), new ArrayList<>());
        h5_adapter = new H5ServerTypeAdapter(getContext(),new ArrayList<>());

        rlv_h5.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlv_mobile.setLayoutManager(linearLayoutManager);

        // Switch between the mobile and H5 server lists, loading data if the adapter is still empty
        rg.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (checkedId == R.id.rb_mobile) {
                rlv_h5.setVisibility(View.GONE);
                rlv_mobile.setVisibility(View.VISIBLE);

                // The existing adapter is attached again instead of refetching, so each tab's list
                // is loaded at most once while it holds items.
                if (mobile_adapter == null || mobile_adapter.getItemCount() <= 0) {
                    mPresenter.getServerList();
                }else {
                    rlv_mobile.setAdapter(mobile_adapter);
                }
            } else if (checkedId == R.id.rb_h5) {
                rlv_h5.setVisibility(View.VISIBLE);
                rlv_mobile.setVisibility(View.GONE);

                if(h5_adapter == null || h5_adapter.getItemCount() <= 0){
                    mPresenter.getH5ServerList();
                }else {
                    rlv_h5.setAdapter(h5_adapter);
                }
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onServerData(ServerData data) {
        // data is dereferenced directly, so the presenter must never pass null here; either day's
        // list may be null.
        ArrayList<ServerDataToday_server> today_server = data.getToday_server();
        ArrayList<ServerDataToday_server> tommorow_server = data.getTommorow_server();
        // The first entry of each day becomes a header labelled today or tomorrow; for example
        // today [a,b] and tomorrow [c] give [a(head,今天), b, c(head,明天)].
        if (today_server != null && today_server.size() > 0) {
            today_server.get(0).setType("head");
            today_server.get(0).setTag("今天");
        }
        if (tommorow_server != null && tommorow_server.size() > 0) {
            tommorow_server.get(0).setType("head");
            tommorow_server.get(0).setTag("明天");
        }
        // Null day lists are skipped, so two null lists give an empty list and signView then shows
        // an empty adapter.
        ArrayList<ServerDataToday_server> datas = new ArrayList<>();
        if (today_server != null) {
            for (ServerDataToday_server t : today_server) {
                datas.add(t);
            }
        }
        if (tommorow_server != null) {
            for (ServerDataToday_server t : tommorow_server) {
                datas.add(t);
            }
        }
        signView(datas);
    }


    @Override
    public void onH5ServerOk(H5ServerList.DataBean bean) {
        List<H5ServerBean> today_server = bean.getToday_server();
        List<H5ServerBean> tommorow_server = bean.getTommorow_server();

        // The items returned by the bean are changed in place, the same way as in onServerData.
        if (today_server != null && today_server.size() > 0) {
            today_server.get(0).setType("head");
            today_server.get(0).setTag("今天");
        }
        if (tommorow_server != null && tommorow_server.size() > 0) {
            tommorow_server.get(0).setType("head");
            tommorow_server.get(0).setTag("明天");
        }
        ArrayList<H5ServerBean> list = new ArrayList<>();
        if (today_server != null) {
            for (H5ServerBean t : today_server) {
                list.add(t);
            }
        }
        if (tommorow_server != null) {
            for (H5ServerBean t : tommorow_server) {
                list.add(t);
            }
        }
        signH5(list);

    }

    @Override
    public void onH5Data(H5ServerList data) {
        // data.getData() is used twice and must not be null.
        Logger.e( data.getData().toString());
        onH5ServerOk(data.getData());
    }
}
