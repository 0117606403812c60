/*
 * Groups two lists for one page payload, one of MainDataPlus_pic entries and one of
 * MainDataGameranking entries, kept together in a single Serializable object with plain accessors.
 */
package com.evvofen.market.data.page_main;

import java.io.Serializable;
import java.util.ArrayList;

public class MainData implements Serializable {
    private static final long serialVersionUID = 895233593043066164L;
    private ArrayList<MainDataPlus_pic> plus_pic;
    private ArrayList<MainDataGameranking> gameranking;


    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this object. The field is null until the setter runs.
     */
    public ArrayList<MainDataGameranking> getGameranking() {
        return gameranking;
    }

    public void setGameranking(ArrayList<MainDataGameranking> gameranking) {
        this.gameranking = gameranking;
    }

    public ArrayList<MainDataPlus_pic> getPlus_pic() {
        return plus_pic;
    }

    public void setPlus_pic(ArrayList<MainDataPlus_pic> plus_pic) {
        this.plus_pic = plus_pic;
    }

    @Override
    public String toString() {
        return "MainData{" +
                "plus_pic=" + plus_pic +
                ", gameranking=" + gameranking +
                '}';
    }
}
