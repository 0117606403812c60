/*
 * Keeps, in Hawk under "gift_key", a map from game name to the list of gift records received for
 * that game. putGift reads the whole map, appends the record and writes the whole map back;
 * duplicates are not checked.
 */
package com.evvofen.market.util;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.data.gift_cdkey.GiftGetData;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftUtils {

    public static void putGift(String gamename, GiftGetData data){
        HashMap<String, ArrayList<GiftGetData>> map = getMap();
        ArrayList<GiftGetData> list = null;
        if(map.containsKey(gamename)){
            list = map.get(gamename);
        }else {
            list = new ArrayList<>();
        }
        list.add(data);
        map.put(gamename,list);
        Hawk.put("gift_key",map);
    }


    /**
     * When nothing is stored yet this returns a new empty map, and nothing is written until
     * putGift runs.
     */
    private static HashMap<String, ArrayList<GiftGetData>> getMap(){
        HashMap<String, ArrayList<GiftGetData>> map = Hawk.get("gift_key");
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

}
