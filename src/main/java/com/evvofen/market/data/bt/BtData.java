package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;

/**
 * Answer with a page of BT games.
 */
public class BtData extends BaseData<BtGameData> {

}
