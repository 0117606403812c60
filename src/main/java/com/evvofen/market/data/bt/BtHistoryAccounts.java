package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with the game accounts the user applied with before.
 */
public class BtHistoryAccounts extends BaseData<List<String>> {

}
