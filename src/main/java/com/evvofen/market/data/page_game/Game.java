/*
 * Wraps a page of games as BaseData around a GameData payload.
 */
package com.evvofen.market.data.page_game;

import com.evvofen.market.data.BaseData;

/**
 * Answer with a page of games.
 */
public class Game extends BaseData<GameData> {

    private static final long serialVersionUID = 3676905788988240134L;

}
