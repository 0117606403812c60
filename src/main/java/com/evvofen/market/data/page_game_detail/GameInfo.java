package com.evvofen.market.data.page_game_detail;

import com.evvofen.market.data.BaseData;

/**
 * Answer with a game's detail.
 */
public class GameInfo extends BaseData<GameInfoData> {

}
