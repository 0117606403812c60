package com.evvofen.market.data.page_rank;

import com.evvofen.market.data.BaseData;

/**
 * Answer with the download and hot rankings.
 */
public class Rank extends BaseData<RankData> {

}
