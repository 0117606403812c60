/*
 * A serializable pair of category id and display name, with plain accessors; toString quotes both.
 */
package com.evvofen.market.data.page_game;

import java.io.Serializable;

/**
 * A game category; interest_id is sent back to filter by it.
 */
public class GameInterest_list implements Serializable {

    /**
     * The fixed stream id keeps stored or passed instances readable after rebuilds that leave the
     * fields unchanged.
     */
    private static final long serialVersionUID = -3011928808263167498L;

    /**
     * Kept as a String, so the id goes back in exactly the form it arrived in when it is used as a
     * filter.
     */
    private String interest_id;
    private String interest_name;

    public String getInterest_id() {
        return interest_id;
    }

    public void setInterest_id(String interest_id) {
        this.interest_id = interest_id;
    }

    public String getInterest_name() {
        return interest_name;
    }

    public void setInterest_name(String interest_name) {
        this.interest_name = interest_name;
    }

    @Override
    public String toString() {
        return "GameInterest_list{" +
                "interest_id='" + interest_id + '\'' +
                ", interest_name='" + interest_name + '\'' +
                '}';
    }
}
