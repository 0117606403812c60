package com.evvofen.market.data.newgame;

import com.evvofen.market.data.BaseData;

/**
 * Answer with the hot and new rankings.
 */
public class NewGame extends BaseData<GameData> {

}
