package com.evvofen.market.data.gift_cdkey;

import com.evvofen.market.data.BaseData;

/**
 * Answer to a gift claim.
 */
public class GiftGet extends BaseData<GiftGetData> {

}
