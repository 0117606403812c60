/*
 * A serializable splash ad made of a picture, a url that names a screen with its parameters, and a
 * title that bounds when the ad is shown.
 */
package com.evvofen.market.data.splash;

import java.io.Serializable;

/**
 * The splash ad; title is empty or "startMs#endMs", url is empty or
 * "className#k=v|k=v". toString tells one ad from another.
 */
public class SplashAd implements Serializable {

    private static final long serialVersionUID = 3163320131213391444L;

    private String pic;
    private String url;
    /**
     * For example, 1500000000000#1500086400000 gives the start and end in milliseconds, split at
     * the hash. An empty title carries no window.
     */
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SplashAd{" +
                "pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
