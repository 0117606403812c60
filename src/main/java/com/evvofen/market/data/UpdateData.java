/*
 * Holds three version fields with get/set pairs. It is Serializable, so it can travel inside a
 * serialized Update.
 */
package com.evvofen.market.data;

import java.io.Serializable;

/**
 * The newest app version, its notes ("label@line#line") and its download address.
 */
public class UpdateData implements Serializable {

    private static final long serialVersionUID = -3746411118674243756L;

    private int version;
    /**
     * Splitting on '@' and then on '#' takes it apart, e.g. "v2@fix a#fix b" gives "v2", then "fix
     * a" and "fix b"; neither character is special to String.split.
     */
    private String des;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UpdateData{" +
                "version=" + version +
                ", des='" + des + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
