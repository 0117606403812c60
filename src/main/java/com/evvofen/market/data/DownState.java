/*
 * Download states coded 0 to 6, each paired with a _TV status text and a _BTN button label; PAUSE,
 * for example, shows "暂停" and offers "继续下载".
 */
package com.evvofen.market.data;

public interface DownState {

    int NODOWN = 0;

    String NODOWN_TV = "未下载";
    String NODOWN_BTN = "下载";

    int DOWN = 1;

    String DOWN_TV = "下载中";
    String DOWN_BTN = "暂停";

    int PAUSE = 2;

    String PAUSE_TV = "暂停";
    String PAUSE_BTN = "继续下载";

    int WAIT = 3;

    String WAIT_TV = "等待中";
    String WAIT_BTN = "暂停";

    int FINISH = 4;

    String FINISH_TV = "已下载";
    String FINISH_BTN = "安装";

    int INSTALL = 5;

    String INSTALL_TV = "已安装";
    String INSTALL_BTN = "开始玩";

    int ERROR = 6;

    String ERROR_TV = "错误";
    String ERROR_BTN = "重试";


}
