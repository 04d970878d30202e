package com.prilania.base.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the record table: a saved video with its name, path, time, size and duration.
 */
@Entity
public class VideoHistoryEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String video_name;
    private String path;
    private String time;
    private String size;
    private String duration;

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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
