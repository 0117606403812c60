/*
 * Holds the main game record of a detail page as fourteen string fields with plain accessors and a
 * fixed serialization id. The three picture fields are separate rather than a list, so each is
 * read through its own getter and any of them may be null. Size, rebate and the coupon marker are
 * text, and nothing here parses them.
 */
package com.evvofen.market.data.page_game_detail;

import java.io.Serializable;

/**
 * 游戏详情页面--游戏名称 GameInfoData GameInfo数据
 */

public class GameInfoDataGameinfo implements Serializable {

	/**
	 * 游戏id
	 */
	private String gameid;
	/**
	 * 平台游戏id
	 */
	private String plat_gameid;
	/**
	 * First of three separate picture slots; pic2 and pic3 follow further down and follow the same
	 * null-until-set rule.
	 */
	private String pic1;
	/**
	 * 游戏大小
	 */
	private String f_size;
	/**
	 * 游戏icon
	 */
	private String plat_gameicon;
	/**
	 * 游戏简介
	 */
	private String description;
	private String plat_id;
	/**
	 * A name kept as text; nothing here links it to any id.
	 */
	private String genre_name;
	private String pic2;
	private String plat_gamename;
	private String pic3;
	//返利
	private String rebate_rate;

	/**
	 * Null until set, and not included in toString output.
	 */
	private String plat_packagename;
	/**
	 * Text rather than a boolean, and nothing here interprets it; it is also left out of toString.
	 */
	private String has_coupon;

	public String getPlat_packagename() {
		return plat_packagename;
	}

	public void setPlat_packagename(String plat_packagename) {
		this.plat_packagename = plat_packagename;
	}

	public String getHas_coupon() {
		return has_coupon;
	}

	public void setHas_coupon(String has_coupon) {
		this.has_coupon = has_coupon;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public String getPlat_gameid() {
		return plat_gameid;
	}

	public void setPlat_gameid(String plat_gameid) {
		this.plat_gameid = plat_gameid;
	}

	public String getPic1() {
		return pic1;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public String getF_size() {
		return f_size;
	}

	public void setF_size(String f_size) {
		this.f_size = f_size;
	}

	public String getPlat_gameicon() {
		return plat_gameicon;
	}

	public void setPlat_gameicon(String plat_gameicon) {
		this.plat_gameicon = plat_gameicon;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPlat_id() {
		return plat_id;
	}

	public void setPlat_id(String plat_id) {
		this.plat_id = plat_id;
	}

	public String getGenre_name() {
		return genre_name;
	}

	public void setGenre_name(String genre_name) {
		this.genre_name = genre_name;
	}

	public String getPic2() {
		return pic2;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public String getPlat_gamename() {
		return plat_gamename;
	}

	public void setPlat_gamename(String plat_gamename) {
		this.plat_gamename = plat_gamename;
	}

	public String getPic3() {
		return pic3;
	}

	public void setPic3(String pic3) {
		this.pic3 = pic3;
	}

	public String getRebate_rate() {
		return rebate_rate;
	}

	public void setRebate_rate(String rebate_rate) {
		this.rebate_rate = rebate_rate;
	}

	/**
	 * Fixed version id; changing it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 1682464341231239173L;

	public GameInfoDataGameinfo() {
	}
	@Override
	public String toString() {
		// Prints twelve fields; plat_packagename and has_coupon are not included, so log lines
		// will not show them.
		return "GameInfoDataGameinfo{" +
				"gameid='" + gameid + '\'' +
				", plat_gameid='" + plat_gameid + '\'' +
				", pic1='" + pic1 + '\'' +
				", f_size='" + f_size + '\'' +
				", plat_gameicon='" + plat_gameicon + '\'' +
				", description='" + description + '\'' +
				", plat_id='" + plat_id + '\'' +
				", genre_name='" + genre_name + '\'' +
				", pic2='" + pic2 + '\'' +
				", plat_gamename='" + plat_gamename + '\'' +
				", pic3='" + pic3 + '\'' +
				", rebate_rate='" + rebate_rate + '\'' +
				'}';
	}
}
