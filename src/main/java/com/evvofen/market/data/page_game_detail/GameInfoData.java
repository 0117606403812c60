/*
 * Bundles what a game detail page receives: a gift list, a list of DetailServerData servers and
 * one GameInfoDataGameinfo, each null until set. It is Serializable, so writing it also writes
 * every nested element, and each of those must be serializable too. toString prints all three
 * parts.
 */
package com.evvofen.market.data.page_game_detail;

import com.evvofen.market.data.page_gfit.GiftData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 游戏详情页面数据接收
 */

public class GameInfoData implements Serializable {

	/**
	 * 礼包列表
	 */
	private ArrayList<GiftData> cardlist;
	/**
	 * 游戏详情页面--游戏服务器列表数据
	 */
	private ArrayList<DetailServerData> server;
	/**
	 * 游戏信息
	 */
	private GameInfoDataGameinfo gameinfo;

	/**
	 * Fixed version id for this bundle's serialized form; changing it stops earlier copies from
	 * loading.
	 */
	private static final long serialVersionUID = 8662791962963261440L;

	public GameInfoData() {
	}

	public ArrayList<GiftData> getCardlist() {
		return cardlist;
	}

	public void setCardlist(ArrayList<GiftData> cardlist) {
		this.cardlist = cardlist;
	}

	public GameInfoDataGameinfo getGameinfo() {
		return gameinfo;
	}

	public void setGameinfo(GameInfoDataGameinfo gameinfo) {
		this.gameinfo = gameinfo;
	}

	public ArrayList<DetailServerData> getServer() {
		return server;
	}

	public void setServer(ArrayList<DetailServerData> server) {
		this.server = server;
	}

	@Override
	public String toString() {
		return "GameInfoData{" +
				"cardlist=" + cardlist +
				", server=" + server +
				", gameinfo=" + gameinfo +
				'}';
	}
}
