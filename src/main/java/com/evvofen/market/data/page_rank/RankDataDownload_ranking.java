/*
 * Describes one game entry in a download ranking with eight string fields, read and written
 * through unchecked getters and setters. Its field set matches RankDataHot_ranking exactly, but
 * the two classes share no common type, so a value of one cannot be assigned to the other.
 * toString reports seven of the eight fields.
 */
package com.evvofen.market.data.page_rank;

import java.io.Serializable;

public class RankDataDownload_ranking implements Serializable {
    /**
     * Kept fixed so that serialized copies survive edits that add fields; changing it invalidates
     * any stream written before the change.
     */
    private static final long serialVersionUID = 8658254340645846183L;
    private String gameid;
    private String f_size;
    private String plat_gameicon;
    private String name;
    /**
     * Stored as text, so stars, f_size and rebate_rate need parsing before any numeric use, and
     * parsing fails on empty or non-numeric strings.
     */
    private String stars;
    private String plat_gamename;
    private String rebate_rate;
    private String plat_packagename;


    public String getPlat_packagename() {
        return plat_packagename;
    }

    public void setPlat_packagename(String plat_packagename) {
        this.plat_packagename = plat_packagename;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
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

    @Override
    public String toString() {
        // Lists the first seven declared fields in order. plat_packagename, declared last, is not
        // part of the output, so log lines show no package value.
        return "RankDataDownload_ranking{" +
                "gameid='" + gameid + '\'' +
                ", f_size='" + f_size + '\'' +
                ", plat_gameicon='" + plat_gameicon + '\'' +
                ", name='" + name + '\'' +
                ", stars='" + stars + '\'' +
                ", plat_gamename='" + plat_gamename + '\'' +
                ", rebate_rate='" + rebate_rate + '\'' +
                '}';
    }
}
