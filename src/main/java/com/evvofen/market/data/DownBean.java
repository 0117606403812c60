/*
 * Plain record of a finished download, with get/set pairs and a toString. It holds a numeric id,
 * display name, icon, package, file path and an int state. Unlike ApkBean it is not Serializable.
 */
package com.evvofen.market.data;

/**
 * A finished download kept by LiteOrm (table DownBean, one column per field, key id). state is a
 * DownState code: FINISH once downloaded, INSTALL once installed, NODOWN after removal.
 */
public class DownBean {

    /**
     * Zero until set; the five-argument constructor never sets it, so a new record keeps id 0
     * until something assigns one.
     */
    private long id;
    private String name;
    private String icon;
    private String packageName;
    private String filePath;
    private int state;

    /**
     * Leaves all strings null and both id and state 0.
     */
    public DownBean() {
    }

    /**
     * Fills every field but id, in the order name, icon, packageName, filePath, state. Swapping
     * two string arguments still compiles but stores the values in the wrong fields.
     */
    public DownBean(String name, String icon, String packageName, String filePath, int state) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.filePath = filePath;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "DownBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", packageName='" + packageName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", state=" + state +
                '}';
    }
}
