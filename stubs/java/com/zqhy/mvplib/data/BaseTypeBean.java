// Stand-in for the maker's mvplib typed list item: "head" items are drawn with the header
// layout of BaseTypeRecyclerAdapter, tag is the header's text.

package com.zqhy.mvplib.data;

import java.io.Serializable;

public class BaseTypeBean implements Serializable {

    private String type;
    private String tag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
