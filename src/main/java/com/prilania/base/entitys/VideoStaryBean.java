/*
 * Room entity that keeps a tutorial entry as three text columns plus a generated key. Its values
 * are set and read through the getters and setters.
 */
package com.prilania.base.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tutorial entry of video_edit.json: its text, picture and video.
 */
@Entity
public class VideoStaryBean {
    /**
     * While id is 0, Room assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String context;
    private String picture;
    private String video;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
