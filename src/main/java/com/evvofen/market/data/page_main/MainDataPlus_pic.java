/*
 * A serializable banner entry made of a picture and a title string, with plain accessors.
 */
package com.evvofen.market.data.page_main;

import java.io.Serializable;

/**
 * A home banner picture; title is "bt", "h5" or a game id.
 */
public class MainDataPlus_pic implements Serializable {

    private static final long serialVersionUID = 1155291276860380469L;

    private String pic;
    /**
     * One field holds two kinds of value, the fixed words bt and h5 or else a game id. A reader
     * therefore has to test for the two words before it treats the value as an id.
     */
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "MainDataPlus_pic{" +
                "pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
