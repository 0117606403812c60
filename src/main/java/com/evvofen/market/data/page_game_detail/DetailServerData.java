/*
 * Holds one server entry of a game detail page as string fields, read and written only through
 * plain accessors. It is Serializable but declares no version id, so Java derives one from the
 * class shape. Any added or removed member then changes that id and makes earlier serialized
 * copies unreadable. toString prints all eight fields.
 */
package com.evvofen.market.data.page_game_detail;

import java.io.Serializable;

/**
 * 游戏详情页面--游戏服务器列表数据
 */

public class DetailServerData implements Serializable {

	/**
	 * 开服时间
	 */
	private String begintime;
	/**
	 * 平台游戏id
	 */
	private String gameid;
	/**
	 * Kept separately from serverid; nothing here ties the two together.
	 */
	private String id;
	/**
	 * 是否推荐 0 否  1是
	 */
	private String is_tuijian;
	//服务器别名
	private String serveralias;
	/**
	 * 服务器id
	 */
	private String serverid;
	/**
	 * 服务器名称
	 */
	private String servername;
	/**
	 * Stored as given and never compared with serverid here.
	 */
	private String toserverid;

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The documented values are the text "0" and "1", but nothing rejects other text or null.
	 */
	public String getIs_tuijian() {
		return is_tuijian;
	}

	public void setIs_tuijian(String is_tuijian) {
		this.is_tuijian = is_tuijian;
	}

	public String getServeralias() {
		return serveralias;
	}

	public void setServeralias(String serveralias) {
		this.serveralias = serveralias;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public String getServername() {
		return servername;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public String getToserverid() {
		return toserverid;
	}

	public void setToserverid(String toserverid) {
		this.toserverid = toserverid;
	}

	public DetailServerData() {
	}
	@Override
	public String toString() {
		// Quotes every value, so an unset field shows as 'null'.
		return "DetailServerData{" +
				"begintime='" + begintime + '\'' +
				", gameid='" + gameid + '\'' +
				", id='" + id + '\'' +
				", is_tuijian='" + is_tuijian + '\'' +
				", serveralias='" + serveralias + '\'' +
				", serverid='" + serverid + '\'' +
				", servername='" + servername + '\'' +
				", toserverid='" + toserverid + '\'' +
				'}';
	}
}
