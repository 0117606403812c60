/*
 * Keeps stored download records in step with the apps installed on the device. For each package
 * added, removed or replaced broadcast, it extracts the package name and queries the DownBean
 * table through the shared MyApplication.liteOrm instance. It then sets the first matching
 * record's state and writes it back: INSTALL for added or replaced, NODOWN for removed. Any other
 * broadcast action is ignored.
 */
package com.evvofen.market.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.orhanobut.logger.Logger;
import com.evvofen.market.data.DownBean;
import com.evvofen.market.data.DownState;
import com.zqhy.mvplib.app.MyApplication;

import java.util.ArrayList;

public class GetBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {// 这里监听指定广播

            // The data string has the form package:<name>, so the last piece after splitting on
            // colons is the name; for package:com.example.game that piece is com.example.game.
            String[] split = intent.getDataString().split(":");
            String pkgn = split[split.length - 1];

            ArrayList<DownBean> list =  MyApplication.liteOrm.query(new QueryBuilder<>(DownBean.class)
                    .where("packageName LIKE ?", new String[] { pkgn }));
            // The query can return several rows, but only the first is changed; with no match
            // nothing is written and the event is only logged.
            if(list!=null && list.size()>0) {
                list.get(0).setState(DownState.INSTALL);
                MyApplication.liteOrm.update(list.get(0));
            }
            Logger.e("安装成功"+split[split.length - 1]);
        }
        /******卸载操作****/
        else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {// 这里监听指定广播
            String[] split = intent.getDataString().split(":");
            String pkgn = split[split.length - 1];

            ArrayList<DownBean> list =  MyApplication.liteOrm.query(new QueryBuilder<>(DownBean.class)
                    .where("packageName LIKE ?", new String[] { pkgn }));
            if(list!=null && list.size()>0) {
                // Removal resets the state to NODOWN; install and replace set it to INSTALL.
                list.get(0).setState(DownState.NODOWN);
                MyApplication.liteOrm.update(list.get(0));
            }
            Logger.e("卸载成功"+split[split.length - 1]);
        }
        /**替换操作**/
        else if(Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())){
            // A replacement leaves the package installed, so it stores the same INSTALL state as
            // an add.
            String[] split = intent.getDataString().split(":");
            String pkgn = split[split.length - 1];
            ArrayList<DownBean> list =  MyApplication.liteOrm.query(new QueryBuilder<>(DownBean.class)
                    .where("packageName LIKE ?", new String[] { pkgn }));
            if(list!=null && list.size()>0) {
                list.get(0).setState(DownState.INSTALL);
                MyApplication.liteOrm.update(list.get(0));
            }
            Logger.e("替换"+split[split.length - 1]);
        }
    }
}
