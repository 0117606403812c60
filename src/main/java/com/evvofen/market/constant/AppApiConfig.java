/*
 * Holds base URL strings for the app's server requests, split into game, H5 game, user and
 * download endpoints.
 */
package com.evvofen.market.constant;

/**
 * 配置app一些api接口
 */

public class AppApiConfig {



    /**
     * Ends with a gameid path segment, so a game id is appended to it.
     */
    public static final String downloadUrl = "http://market-api.example/index.php/index/download/gameid/";

    public static final String gameUrl = "http://market-api.example/index.php/zkapi/index/";

    public static final String h5gameUrl = "http://h5-api.example/index.php/zkapi/index/";

    public static final String userUrl = "http://market-api.example/index.php/zkuserapi/index/";

    /**
     * The test variants carry an is_test path segment.
     */
    public static final String test = "http://market-api.example/index.php/zkapi/index/is_test/test/api/gameinfo/gameid/1/";
    public static final String gameUrlTest = "http://market-api.example/index.php/zkapi/index/is_test/test/api/appindex/";



}
