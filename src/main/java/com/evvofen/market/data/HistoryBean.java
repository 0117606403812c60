/*
 * Search history entry holding the word and a separate H5 flag, the same distinction SearchHawk
 * encodes as a '*' or '#' prefix; toString prints both.
 */
package com.evvofen.market.data;

public class HistoryBean {

    private String words;

    private boolean isH5;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public boolean isH5() {
        return isH5;
    }

    public void setH5(boolean h5) {
        isH5 = h5;
    }

    @Override
    public String toString() {
        return "HistoryBean{" +
                "words='" + words + '\'' +
                ", isH5=" + isH5 +
                '}';
    }
}
