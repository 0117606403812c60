package com.evvofen.market.data.page_scq;

import com.evvofen.market.data.BaseData;
import java.util.ArrayList;

/**
 * Answer with the user's first-recharge coupons.
 */
public class ScqData extends BaseData<ArrayList<ScqDataData>> {

}
