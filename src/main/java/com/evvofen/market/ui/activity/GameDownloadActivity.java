/*
 * Three lists share the screen. taskAdapter binds unfinished DownloadManager tasks, downAdapter
 * shows DownBean rows from liteOrm, and h5Adapter shows DBH5History. onResume reloads the two
 * stored lists and starts refreshTask on the Handler; onPause removes it, so polling runs only
 * while the screen is resumed. On each tick, showTasks drops finished tasks from the task list,
 * writes a DownBean for any whose stored ApkBean is not yet FINISH, and updates the app-wide
 * download count.
 */
package com.evvofen.market.ui.activity;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.evvofen.market.R;
import com.evvofen.market.bean.ApkBean;
import com.evvofen.market.data.DownBean;
import com.evvofen.market.data.DownState;
import com.evvofen.market.db.DBH5History;
import com.evvofen.market.ui.adapter.DownloadAdapter;
import com.evvofen.market.ui.adapter.MyH5GameAdapter;
import com.evvofen.market.util.DownloadTaskNum;
import com.evvofen.market.util.SizeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.orhanobut.hawk.Hawk;
import com.zqhy.mvplib.app.MyApplication;
import com.zqhy.mvplib.manager.SyLinearLayoutManager;
import com.zqhy.mvplib.ui.activity.BaseActivity;
import com.zqhy.mvplib.ui.adapter.BaseRecycleViewAdapter;
import com.zqhy.mvplib.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * "My games": running download tasks, downloaded games to install or open, and the H5 play
 * history. The tasks are re-read every second while the screen is in front. A finished task
 * becomes a DownBean row once, marked by state 4 in its ApkBean.
 */
public class GameDownloadActivity extends BaseActivity {
    private BaseRecycleViewAdapter<DownloadInfo> taskAdapter;
    private DownloadAdapter downAdapter;
    private MyH5GameAdapter h5Adapter;
    /**
     * Created while the activity is constructed on the main thread, so refreshTask and the UI
     * updates it makes run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself after every run. The removeCallbacks in onPause is the only thing that stops
     * it, so the post in onResume must stay paired with it.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            showTasks();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.activity_game_download;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        // Starts empty; showTasks replaces its contents with setAll on every tick.
        taskAdapter = new BaseRecycleViewAdapter<DownloadInfo>(this, new ArrayList<>()) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_rlv_download;
            }

            @Override
            protected void convert(RecyclerView.ViewHolder holder, DownloadInfo info) {
                bindTask((ViewHolder) holder, info);
            }
        };
        downAdapter = new DownloadAdapter(this, new ArrayList<>());
        h5Adapter = new MyH5GameAdapter(this, new ArrayList<>());
        RecyclerView rlvTask = (RecyclerView) findViewById(R.id.rlv_task);
        rlvTask.setLayoutManager(new SyLinearLayoutManager(this));
        rlvTask.setAdapter(taskAdapter);
        RecyclerView rlvDown = (RecyclerView) findViewById(R.id.rlv_down);
        rlvDown.setLayoutManager(new SyLinearLayoutManager(this));
        rlvDown.setAdapter(downAdapter);
        RecyclerView rlvH5 = (RecyclerView) findViewById(R.id.rlv_h5);
        rlvH5.setLayoutManager(new SyLinearLayoutManager(this));
        rlvH5.setAdapter(h5Adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so that rows saved while another screen was in front appear.
        downAdapter.setAll(MyApplication.liteOrm.query(DownBean.class));
        h5Adapter.setAll(DBH5History.getH5HistoryList());
        // post rather than postDelayed, so the first refresh runs at once instead of after a
        // second.
        handler.post(refreshTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshTask);
    }

    private void showTasks() {
        List<DownloadInfo> tasks = new ArrayList<>();
        boolean finished = false;
        // getAllTask includes finished tasks. They are kept out of the visible list and only
        // checked for the move into DownBean.
        for (DownloadInfo info : DownloadService.getDownloadManager().getAllTask()) {
            if (info.getState() != DownloadManager.FINISH) {
                tasks.add(info);
                continue;
            }
            // The ApkBean is stored under "download_" plus the task URL, the same key bindTask
            // reads.
            ApkBean apk = Hawk.get("download_" + info.getUrl());
            // The state check makes the DownBean insert happen once per download. The bean is
            // saved back as FINISH right away, so later ticks skip it.
            if (apk.getState() != DownState.FINISH) {
                MyApplication.liteOrm.save(new DownBean(apk.getGameName(), apk.getIcon(), apk.getPackageName(),
                        info.getTargetPath(), DownState.FINISH));
                apk.setState(DownState.FINISH);
                Hawk.put("download_" + info.getUrl(), apk);
                finished = true;
            }
        }
        taskAdapter.setAll(tasks);
        // downAdapter is re-read from the database only on a tick that added a row, not every
        // second.
        if (finished) {
            downAdapter.setAll(MyApplication.liteOrm.query(DownBean.class));
        }
        // Refreshes the app-wide download count on every tick while the screen is polling.
        MyApplication.getInstance().setDownloadCount(DownloadTaskNum.getTaskCount());
    }

    /**
     * Task states are the download manager's; labels come from DownState. A waiting or running
     * task has no button; any other is restarted by adding it again.
     */
    private void bindTask(ViewHolder holder, DownloadInfo info) {
        ApkBean apk = Hawk.get("download_" + info.getUrl());
        holder.setImgWithUrl(R.id.iv_icon, apk.getIcon());
        holder.setText(R.id.tv_name, apk.getGameName());
        ProgressBar pb = holder.getView(R.id.progress);
        pb.setMax(100);
        // getProgress is a fraction from 0 to 1, scaled to the bar's maximum of 100. For example,
        // 0.425 becomes 42 after the int cast truncates.
        pb.setProgress((int) (info.getProgress() * 100));
        // INVISIBLE rather than GONE keeps the row layout the same width while the button is
        // hidden.
        holder.setVisibility(R.id.btn_download, info.getState() == DownloadManager.WAITING || info.getState() == DownloadManager.DOWNLOADING ? View.INVISIBLE : View.VISIBLE);
        switch (info.getState()) {
            case DownloadManager.WAITING:
                holder.setText(R.id.tv_state, DownState.WAIT_TV);
                break;
            case DownloadManager.DOWNLOADING:
                // While downloading, the state text shows downloaded against total size from
                // SizeUtils, refreshed each second through showTasks.
                holder.setText(R.id.tv_state, SizeUtils.getProgress(info.getDownloadLength(), info.getTotalLength()));
                break;
            case DownloadManager.PAUSE:
                holder.setText(R.id.tv_state, DownState.PAUSE_TV);
                holder.setText(R.id.btn_download, DownState.PAUSE_BTN);
                break;
            case DownloadManager.ERROR:
                holder.setText(R.id.tv_state, DownState.ERROR_TV);
                holder.setText(R.id.btn_download, DownState.ERROR_BTN);
                break;
            default:
                holder.setText(R.id.tv_state, DownState.NODOWN_TV);
                holder.setText(R.id.btn_download, DownState.NODOWN_BTN);
                break;
        }
        // A tap adds the task again under the same file name and URL. Waiting and running rows
        // also get this listener, but their button is hidden, so it cannot be tapped.
        holder.setBtnLisener(R.id.btn_download, v -> DownloadService.getDownloadManager()
                .addTask(info.getFileName(), info.getUrl(), OkGo.get(info.getUrl()), null));
    }
}
