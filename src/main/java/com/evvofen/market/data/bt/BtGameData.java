/*
 * One page of game list results: a count string and the BtGameBean entries.
 */
package com.evvofen.market.data.bt;

import java.util.List;

public class BtGameData {

    /**
     * count is stored as text and is never checked against the size of list.
     */
    private String count;
    private List<BtGameBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<BtGameBean> getList() {
        return list;
    }

    public void setList(List<BtGameBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BtGameData{" +
                "count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
