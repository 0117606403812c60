package com.evvofen.market.data.my_gfit;

import com.evvofen.market.data.BaseData;
import java.util.ArrayList;

/**
 * Answer with the gift codes the user has claimed.
 */
public class GiftSave extends BaseData<ArrayList<GiftSaveData>> {

}
