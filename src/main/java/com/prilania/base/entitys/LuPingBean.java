/*
 * Room stores each field as a column of this entity, and VideoHistoryEntity adds a duration column
 * to the same fields. Every value but the key is kept as text, including time and size.
 */
package com.prilania.base.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One screen recording: its file name, path, time and size as shown in the list.
 */
@Entity
public class LuPingBean {
    /**
     * While id is 0, Room assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String video_name;
    private String path;
    private String time;
    private String size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
