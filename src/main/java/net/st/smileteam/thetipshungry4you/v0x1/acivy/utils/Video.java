/*
 * Holds one parsed API entry with no setters; duration is in whole seconds, which VideoAdapter
 * splits into minutes and seconds, and thumbnail is an address to download.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy.utils;

// One video; link is its id.
public class Video {
    private String link;
    private String title;
    private String thumbnail;
    private int duration;

    public Video(String link, String title, String thumbnail, int duration) {
        this.link = link;
        this.title = title;
        this.thumbnail = thumbnail;
        this.duration = duration;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getDuration() {
        return duration;
    }
}
