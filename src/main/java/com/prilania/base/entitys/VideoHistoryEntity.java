package com.prilania.base.entitys;

import androidx.room.Entity;

/**
 * One row of the record table: a saved video with its name, path, time, size and duration.
 */
@Entity
public class VideoHistoryEntity extends LuPingBean {
    /**
     * Room maps the inherited fields as well, so this table also gets every column of LuPingBean.
     */
    private String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
