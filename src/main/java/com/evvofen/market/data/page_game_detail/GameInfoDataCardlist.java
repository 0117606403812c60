/*
 * Represents one gift entry in a game detail listing as thirteen string fields with plain getters
 * and setters. Counts and price are kept as text, so any arithmetic on them, such as subtracting
 * cardcountget from cardcountall, needs both parsed first, with null or non-numeric text handled
 * by the caller. toString is declared ahead of most fields, which Java allows because member order
 * does not affect access.
 */
package com.evvofen.market.data.page_game_detail;

import java.io.Serializable;

/**
 * 游戏详情页面--游戏礼包列表 GameInfoData cardlist数据
 */

public class GameInfoDataCardlist implements Serializable {

	/**
	 * Declared apart from the other fields but behaves the same way: null until set, and printed
	 * first by toString.
	 */
	private String plat_gameid;
	@Override
	public String toString() {
		// Prints all thirteen fields in single quotes, so unset ones appear as 'null'.
		return "GameInfoDataCardlist{" +
				"plat_gameid='" + plat_gameid + '\'' +
				", cardcontent='" + cardcontent + '\'' +
				", cardcountget='" + cardcountget + '\'' +
				", cardprice='" + cardprice + '\'' +
				", cardusage='" + cardusage + '\'' +
				", client_type='" + client_type + '\'' +
				", plat_gameicon='" + plat_gameicon + '\'' +
				", cardname='" + cardname + '\'' +
				", cardid='" + cardid + '\'' +
				", plat_cardid='" + plat_cardid + '\'' +
				", plat_id='" + plat_id + '\'' +
				", plat_gamename='" + plat_gamename + '\'' +
				", cardcountall='" + cardcountall + '\'' +
				'}';
	}

	public String getPlat_gameid() {
		return plat_gameid;
	}

	public void setPlat_gameid(String plat_gameid) {
		this.plat_gameid = plat_gameid;
	}

	/**
	 * 礼包内容
	 */
	private String cardcontent;
	/**
	 * 礼包已领取个数
	 */
	private String cardcountget;
	/**
	 * 原价多少
	 */
	private String cardprice;
	/**
	 * 使用方法
	 */
	private String cardusage;
	/**
	 * Stored as given; nothing here restricts it to a fixed set of values.
	 */
	private String client_type;
	/**
	 * 游戏小图标
	 */
	private String plat_gameicon;
	/**
	 * 礼包描述
	 */
	private String cardname;
	/**
	 * 礼包id
	 */
	private String cardid;
	/**
	 * 平台礼包id
	 */
	private String plat_cardid;
	/**
	 * Null until set, like every field here, and never validated.
	 */
	private String plat_id;
	/**
	 * 游戏名称
	 */
	private String plat_gamename;
	/**
	 * 礼包总个数
	 */
	private String cardcountall;

	public String getCardcontent() {
		return cardcontent;
	}

	public void setCardcontent(String cardcontent) {
		this.cardcontent = cardcontent;
	}

	/**
	 * Returns the count as text, so callers must parse it before comparing it with
	 * getCardcountall.
	 */
	public String getCardcountget() {
		return cardcountget;
	}

	public void setCardcountget(String cardcountget) {
		this.cardcountget = cardcountget;
	}

	public String getCardprice() {
		return cardprice;
	}

	public void setCardprice(String cardprice) {
		this.cardprice = cardprice;
	}

	public String getCardusage() {
		return cardusage;
	}

	public void setCardusage(String cardusage) {
		this.cardusage = cardusage;
	}

	public String getClient_type() {
		return client_type;
	}

	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}

	public String getPlat_gameicon() {
		return plat_gameicon;
	}

	public void setPlat_gameicon(String plat_gameicon) {
		this.plat_gameicon = plat_gameicon;
	}

	public String getCardname() {
		return cardname;
	}

	public void setCardname(String cardname) {
		this.cardname = cardname;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getPlat_cardid() {
		return plat_cardid;
	}

	public void setPlat_cardid(String plat_cardid) {
		this.plat_cardid = plat_cardid;
	}

	public String getPlat_id() {
		return plat_id;
	}

	public void setPlat_id(String plat_id) {
		this.plat_id = plat_id;
	}

	public String getPlat_gamename() {
		return plat_gamename;
	}

	public void setPlat_gamename(String plat_gamename) {
		this.plat_gamename = plat_gamename;
	}

	public String getCardcountall() {
		return cardcountall;
	}

	public void setCardcountall(String cardcountall) {
		this.cardcountall = cardcountall;
	}

	/**
	 * Fixed version id; changing it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 5916785002496411603L;

	/**
	 * Leaves every field null.
	 */
	public GameInfoDataCardlist() {
	}
}
