/*
 * A serializable home-page ranking row: two title lines, a picture, a jianjie text and a url, each
 * a plain String with a getter and a setter, and all five quoted by toString.
 */
package com.evvofen.market.data.page_main;

import java.io.Serializable;

/**
 * A ranking entry of the home page; url is the game id.
 */
public class MainDataGameranking implements Serializable {

    /**
     * The fixed stream id lets serialized instances survive rebuilds that leave this field set
     * unchanged.
     */
    private static final long serialVersionUID = 323196996347974907L;

    private String title;
    private String title2;
    private String pic;
    private String jianjie;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' between quotes, so an unset value looks the same as the
        // four-letter text.
        return "MainDataGameranking{" +
                "title='" + title + '\'' +
                ", title2='" + title2 + '\'' +
                ", pic='" + pic + '\'' +
                ", jianjie='" + jianjie + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
