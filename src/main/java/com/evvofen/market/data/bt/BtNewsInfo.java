/*
 * Holds a news entry's id and title as strings, with get/set pairs and a toString.
 */
package com.evvofen.market.data.bt;

/**
 * A news entry of a BT game; id opens the article.
 */
public class BtNewsInfo {

    /**
     * A string, passed on as received; comparing two ids needs equals.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BtNewsInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
