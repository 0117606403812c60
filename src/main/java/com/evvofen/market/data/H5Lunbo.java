package com.evvofen.market.data;

import com.evvofen.market.data.page_main.MainDataPlus_pic;

import java.util.List;

/**
 * Answer with the H5 banner or the start-up pop-up pictures.
 */
public class H5Lunbo extends BaseData<List<H5Lunbo.DataBean>> {

    /**
     * title is the game id a click opens.
     */
    public static class DataBean extends MainDataPlus_pic {
    }
}
