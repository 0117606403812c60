/*
 * Describes one game in a page listing as string fields with plain accessors and a Serializable
 * form. Four flag fields start as "0" instead of null, so an entry created with new reads as
 * unflagged until a setter writes another value. Sizes, rebates and flags are all text, and
 * nothing here parses or checks them.
 */
package com.evvofen.market.data.page_game;

import java.io.Serializable;

/**
 * 游戏
 */

public class GameDataGame_list implements Serializable {

	/**
	 * 游戏id
	 */
	private String gameid;
	/**
	 * 游戏图标
	 */
	private String plat_gameicon;
	/**
	 * 游戏大小 MB
	 */
	private String f_size;
	/**
	 * 游戏名称
	 */
	private String name;
	/**
	 * 游戏名称
	 */
	private String plat_gamename;
	/**
	 * Null until set; unlike the flag fields it has no default.
	 */
	private String description;
	//返利
	private String rebate_rate;
	private String desciption2;
	//是否首发
	private String is_first="0";
	//是否闪玩
	private String is_speed="0";
	//是否官方推荐
	private String is_recommend="0";
	//是否是删档公测
	private String is_bt="0";
	private String plat_packagename;

	public String getDesciption2() {
		return desciption2;
	}

	public void setDesciption2(String desciption2) {
		this.desciption2 = desciption2;
	}

	/**
	 * The "0" default comes from the field initializer, so it holds only for objects made with
	 * new. Java deserialization does not run that initializer and takes the stored value instead,
	 * and a setter given null also leaves null.
	 */
	public String getIs_bt() {
		return is_bt;
	}

	public void setIs_bt(String is_bt) {
		this.is_bt = is_bt;
	}

	public String getIs_first() {
		return is_first;
	}

	public void setIs_first(String is_first) {
		this.is_first = is_first;
	}

	public String getIs_speed() {
		return is_speed;
	}

	public void setIs_speed(String is_speed) {
		this.is_speed = is_speed;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getPlat_packagename() {
		return plat_packagename;
	}

	public void setPlat_packagename(String plat_packagename) {
		this.plat_packagename = plat_packagename;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public String getPlat_gameicon() {
		return plat_gameicon;
	}

	public void setPlat_gameicon(String plat_gameicon) {
		this.plat_gameicon = plat_gameicon;
	}

	public String getF_size() {
		return f_size;
	}

	public void setF_size(String f_size) {
		this.f_size = f_size;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlat_gamename() {
		return plat_gamename;
	}

	public void setPlat_gamename(String plat_gamename) {
		this.plat_gamename = plat_gamename;
	}

	public String getRebate_rate() {
		return rebate_rate;
	}

	public void setRebate_rate(String rebate_rate) {
		this.rebate_rate = rebate_rate;
	}

	/**
	 * Fixed version id that keeps serialized copies loadable across compatible field changes.
	 */
	private static final long serialVersionUID = 887541201756819135L;

	public GameDataGame_list() {
	}
	@Override
	public String toString() {
		// Prints only the id, icon, size, both names and the rebate, each quoted; the description,
		// package name and flag fields do not appear in the output.
		return "GameDataGame_list{" +
				"gameid='" + gameid + '\'' +
				", plat_gameicon='" + plat_gameicon + '\'' +
				", f_size='" + f_size + '\'' +
				", name='" + name + '\'' +
				", plat_gamename='" + plat_gamename + '\'' +
				", rebate_rate='" + rebate_rate + '\'' +
				'}';
	}
}
