/*
 * A serializable pair of genre id and display name, with toString quoting both for logs.
 */
package com.evvofen.market.data.page_game;

import java.io.Serializable;

/**
 * A game genre.
 */
public class GameDataGenre_list implements Serializable {

    /**
     * The fixed stream id keeps serialized instances readable as long as the field names and types
     * stay the same.
     */
    private static final long serialVersionUID = 1756243066425119328L;

    private String genre_id;
    private String genre_name;

    public String getGenre_id() {
        return genre_id;
    }

    public void setGenre_id(String genre_id) {
        this.genre_id = genre_id;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    @Override
    public String toString() {
        return "GameDataGenre_list{" +
                "genre_id='" + genre_id + '\'' +
                ", genre_name='" + genre_name + '\'' +
                '}';
    }
}
