package com.evvofen.market.data;

import java.util.List;

/**
 * Answer with the games suggested on the search page.
 */
public class SearchData extends BaseData<List<DataBean>> {

}
