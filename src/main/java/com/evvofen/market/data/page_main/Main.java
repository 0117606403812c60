package com.evvofen.market.data.page_main;

import com.evvofen.market.data.BaseData;

/**
 * Answer with the home page data.
 */
public class Main extends BaseData<MainData> {

}
