package com.evvofen.market.download;

/**
 * State 下载状态
 */

public interface State {
    //正常
    int NORMAL = 1;
    //错误
    int ERROR = 2;
    //完成
    int FINISH = 3;
    //安装
    int INSTALL = 4;
    //暂停
    int PAUSE = 5;
}
