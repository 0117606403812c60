/*
 * Carries one game entry as sixteen string fields, each with a getter and a setter, and toString
 * prints all of them. Numbers and flags are kept as text: the sample values show a size of "20", a
 * star count of "5" and flags of "0". Any arithmetic or comparison therefore needs the caller to
 * parse the value and handle null. Unlike most records here it is not Serializable, so it cannot
 * be passed where Java serialization is required. No field has a default; each is null until set.
 */
package com.evvofen.market.data.newgame;

/**
 * 游戏信息
 */

public class GameBean {

    /**
     * f_size : 20
     * gameid : 14
     * name : 完美国际2
     * plat_gameicon : null
     * plat_gamename : 完美国际2
     * plat_packagename : perfect.world
     * rebate_rate : 1
     * stars : 5
     */

    private String f_size;
    /**
     * Held as text even though the sample value is a number, so equality is string equality, where
     * "14" and "014" differ.
     */
    private String gameid;
    private String name;
    /**
     * The sample shows this can be null, so anything reading the icon must cope with a missing
     * value.
     */
    private String plat_gameicon;
    private String plat_gamename;
    private String plat_packagename;
    /**
     * Text, not a number; the sample value is "1", and nothing here parses or bounds it.
     */
    private String rebate_rate;
    /**
     * With a sample of "5", ratings must be parsed before comparing: as text, "10" sorts before
     * "5".
     */
    private String stars;
    /**
     * desciption2 : 变形超萌小恐龙，不一样的2D横版MMORPG!全新2.0画面，让人看了就起烟的华丽大招，接地气的奇葩对话，超有爱的主城喂恐龙，扭床，各种恐龙型号等你来认领！游戏剧情继承1.0，西幻风玄幻+恐龙的设定，你要是来了，你期望的都不是梦！
     * description : 游戏简介：
     * 变形超萌小恐龙，不一样的2D横版MMORPG!全新2.0画面，让人看了就起烟的华丽大招，接地气的奇葩对话，超有爱的主城喂恐龙，扭床，各种恐龙型号等你来认领！游戏剧情继承1.0，西幻风玄幻+恐龙的设定，你要是来了，你期望的都不是梦！
     * is_bt : 0
     * is_first : 0
     * is_off : 0
     * is_rebate : 0
     * is_recommend : 0
     * is_speed : 0
     */

    private String desciption2;
    /**
     * The sample spans two lines, a heading followed by the body text, so readers should not
     * assume a single line.
     */
    private String description;
    /**
     * No default here, so an unset flag reads null rather than "0"; a test like
     * "1".equals(getIs_bt()) treats both null and "0" as not set.
     */
    private String is_bt;
    private String is_first;
    private String is_off;
    private String is_rebate;
    private String is_recommend;
    private String is_speed;

    public String getDesciption2() {
        return desciption2;
    }

    public void setDesciption2(String desciption2) {
        this.desciption2 = desciption2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public String getIs_off() {
        return is_off;
    }

    public void setIs_off(String is_off) {
        this.is_off = is_off;
    }

    public String getIs_rebate() {
        return is_rebate;
    }

    public void setIs_rebate(String is_rebate) {
        this.is_rebate = is_rebate;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIs_speed() {
        return is_speed;
    }

    public void setIs_speed(String is_speed) {
        this.is_speed = is_speed;
    }

    /**
     * Returns the raw text; the sample "20" carries no unit inside the value.
     */
    public String getF_size() {
        return f_size;
    }

    public void setF_size(String f_size) {
        this.f_size = f_size;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlat_gameicon() {
        return plat_gameicon;
    }

    public void setPlat_gameicon(String plat_gameicon) {
        this.plat_gameicon = plat_gameicon;
    }

    public String getPlat_gamename() {
        return plat_gamename;
    }

    public void setPlat_gamename(String plat_gamename) {
        this.plat_gamename = plat_gamename;
    }

    public String getPlat_packagename() {
        return plat_packagename;
    }

    public void setPlat_packagename(String plat_packagename) {
        this.plat_packagename = plat_packagename;
    }

    public String getRebate_rate() {
        return rebate_rate;
    }

    public void setRebate_rate(String rebate_rate) {
        this.rebate_rate = rebate_rate;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order and quotes each value, so unset fields appear as
        // 'null'.
        return "GameBean{" +
                "f_size='" + f_size + '\'' +
                ", gameid='" + gameid + '\'' +
                ", name='" + name + '\'' +
                ", plat_gameicon='" + plat_gameicon + '\'' +
                ", plat_gamename='" + plat_gamename + '\'' +
                ", plat_packagename='" + plat_packagename + '\'' +
                ", rebate_rate='" + rebate_rate + '\'' +
                ", stars='" + stars + '\'' +
                ", desciption2='" + desciption2 + '\'' +
                ", description='" + description + '\'' +
                ", is_bt='" + is_bt + '\'' +
                ", is_first='" + is_first + '\'' +
                ", is_off='" + is_off + '\'' +
                ", is_rebate='" + is_rebate + '\'' +
                ", is_recommend='" + is_recommend + '\'' +
                ", is_speed='" + is_speed + '\'' +
                '}';
    }
}
