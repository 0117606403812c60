/*
 * Holds a server's name and start time as strings, with get/set pairs and a toString.
 */
package com.evvofen.market.data.bt;

/**
 * A server of a BT game; begintime is in Unix seconds.
 */
public class BtServerInfo {

    /**
     * Seconds as text, while java.util.Date wants milliseconds: parse it as a long and multiply by
     * 1000, e.g. "1000" becomes 1000000.
     */
    private String begintime;
    private String servername;

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    @Override
    public String toString() {
        return "BtServerInfo{" +
                "begintime='" + begintime + '\'' +
                ", servername='" + servername + '\'' +
                '}';
    }
}
