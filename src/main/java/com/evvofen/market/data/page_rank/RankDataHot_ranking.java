/*
 * Describes one game entry in a hot ranking using the same eight string fields as
 * RankDataDownload_ranking, with unchecked accessors that store and return values as given. The
 * two classes are separate types, so lists of one cannot hold the other. toString omits
 * plat_packagename.
 */
package com.evvofen.market.data.page_rank;

import java.io.Serializable;

public class RankDataHot_ranking implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to load with
     * InvalidClassException, while keeping it lets added or removed fields load as null.
     */
    private static final long serialVersionUID = 282875664617200105L;
    private String gameid;
    private String f_size;
    private String plat_gameicon;
    private String name;
    /**
     * The rating, size and rate fields are strings, so sorting them as text misorders numbers; for
     * example, "9" sorts after "10" unless the values are parsed first.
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
        // Quotes each of the first seven declared fields and prints nulls as 'null'.
        // plat_packagename is not written, so two entries that differ only in package look
        // identical here.
        return "RankDataHot_ranking{" +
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
