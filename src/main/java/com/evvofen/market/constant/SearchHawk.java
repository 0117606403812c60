/*
 * Keeps search history as one list stored in Hawk under a single key, with each word tagged by a
 * leading '*' for H5 or '#' otherwise. Reads and writes lock on the application instance.
 * saveSearch moves a word to the end of the list, so getSearchWords, which reverses it, returns
 * the newest first.
 */
package com.evvofen.market.constant;

import com.orhanobut.hawk.Hawk;
import com.zqhy.mvplib.app.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

public class SearchHawk {
    private static final String NEW_SEARCH_HISTORY = "new_search_history";

    public static final String SEARCH_HISTORY = "search_history";

    public static ArrayList<String> getSearchHistories() {
        synchronized (MyApplication.getInstance()) {
            ArrayList<String> result = Hawk.get(NEW_SEARCH_HISTORY);
            // Nothing has been stored yet, or clearData has run, so start from an empty list.
            if (result == null) {
                result = new ArrayList<>();
            }
            return result;
        }
    }

    public static void saveSearch(String word,boolean isH5) {
        //不同的类型前面加标签
        String newWord;
        if (isH5){
            newWord = "*"+word;
        }else {
            newWord = "#"+word;
        }
        ArrayList<String> list = getSearchHistories();
        // A repeated search is removed and added again, so "*abc" saved twice leaves one "*abc",
        // now in last place.
        if (list.contains(newWord)) {
            list.remove(newWord);
        }
        list.add(newWord);
        saveList(list);
    }


    private static void saveList(ArrayList<String> list) {
        synchronized ( MyApplication.getInstance()) {
            if (list == null)
                list = new ArrayList<>();
            Hawk.put(NEW_SEARCH_HISTORY, list);
        }
    }

    public static void clearData() {
        Hawk.delete(NEW_SEARCH_HISTORY);
    }

    public static ArrayList<String> getSearchWords(){
        synchronized ( MyApplication.getInstance()) {
            ArrayList<String> list = getSearchHistories();
            Collections.reverse(list);
            return list;
        }
    }
}
