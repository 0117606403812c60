package com.evvofen.market.data.page_gfit;

import com.evvofen.market.data.BaseData;
import java.util.ArrayList;

/**
 * Answer with a list of gifts.
 */
public class Gift extends BaseData<ArrayList<GiftData>> {

}
