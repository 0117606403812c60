/*
 * Holds the lists for one game page: genre entries, game entries and a third list, each null until
 * set and kept by reference. It is Serializable, so serializing it also serializes every element
 * in those lists.
 */
package com.evvofen.market.data.page_game;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 游戏页返回数据
 */

public class GameData implements Serializable {

	/**
	 * 游戏类型
	 */
	private ArrayList<GameDataGenre_list> genre_list;
	/**
	 * 游戏列表
	 */
	private ArrayList<GameDataGame_list> game_list;
	private ArrayList<GameInterest_list> interest_list;
	/**
	 * Fixed version id; changing it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = -5933452451461793562L;


	public ArrayList<GameInterest_list> getInterest_list() {
		return interest_list;
	}

	public void setInterest_list(ArrayList<GameInterest_list> interest_list) {
		this.interest_list = interest_list;
	}

	public ArrayList<GameDataGenre_list> getGenre_list() {
		return genre_list;
	}

	public void setGenre_list(ArrayList<GameDataGenre_list> genre_list) {
		this.genre_list = genre_list;
	}

	public ArrayList<GameDataGame_list> getGame_list() {
		return game_list;
	}

	public void setGame_list(ArrayList<GameDataGame_list> game_list) {
		this.game_list = game_list;
	}

	/**
	 * Leaves all three lists null; callers must check for null before iterating.
	 */
	public GameData() {
	}

	@Override
	public String toString() {
		return "GameData{" +
				"genre_list=" + genre_list +
				", game_list=" + game_list +
				'}';
	}
}
