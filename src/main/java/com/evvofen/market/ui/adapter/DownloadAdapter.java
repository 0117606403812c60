package com.evvofen.market.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.evvofen.market.R;
import com.evvofen.market.data.DownBean;
import com.evvofen.market.data.DownState;
import com.zqhy.mvplib.app.MyApplication;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.io.File;
import java.util.List;

/**
 * 下载列表的适配器
 */

public class DownloadAdapter extends BaseRecycleViewAdapter<DownBean> {


    public DownloadAdapter(Context context, List<DownBean> datas) {
        super(context, datas);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rlv_download;
    }

    /**
     * Shows downloaded or installed games; the progress bar is always drawn full.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, DownBean bean) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Install status is checked again on every bind. An installed game gets state INSTALL,
        // which is written to the database so the stored row stays in step.
        if (MyApplication.getInstance().isInstalled(bean.getPackageName())) {
            bean.setState(DownState.INSTALL);
            MyApplication.liteOrm.update(bean);
        }

        viewHolder.setImgWithUrl(R.id.iv_icon, bean.getIcon());//游戏icon
        viewHolder.setText(R.id.tv_name, bean.getName());//游戏名
        // Only state FINISH shows "安装"; every other state, including the INSTALL set above,
        // shows as installed.
        if (bean.getState() == DownState.FINISH) {
            //已下载
            viewHolder.setText(R.id.btn_download, "安装");
            viewHolder.setText(R.id.tv_state, "已下载");
        } else {
            //已安装
            viewHolder.setText(R.id.btn_download, "开始玩");
            viewHolder.setText(R.id.tv_state, "已安装");
        }
        ProgressBar pb = (ProgressBar) viewHolder.getView(R.id.progress);
        pb.setMax(100);
        pb.setProgress(100);


        viewHolder.setBtnLisener(R.id.btn_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动app方法
                if (MyApplication.getInstance().isInstalled(bean.getPackageName())) {
                    MyApplication.getInstance().startApp(bean.getPackageName());
                } else {
                    // If the downloaded file is gone, the click does nothing.
                    if (new File(bean.getFilePath()).exists()) {
                        MyApplication.getInstance().installApk(bean.getFilePath());
                    }
                }

            }
        });


    }


}
