package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;

/**
 * Answer with a BT game's detail.
 */
public class BtDetailData extends BaseData<BtDetailBean> {

}
