package com.evvofen.market.data.gift_new;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with a page of games that have gifts.
 */
public class NewGift extends BaseData<List<NewGiftData>> {

}
