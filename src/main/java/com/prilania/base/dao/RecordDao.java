/*
 * Reads one VideoHistoryEntity by id and writes changes back to its row.
 */
package com.prilania.base.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.base.entitys.VideoHistoryEntity;

@Dao
public interface RecordDao {
    @Query("SELECT * FROM VideoHistoryEntity WHERE id = :id")
    VideoHistoryEntity queryById(int id);

    @Update
    void update(VideoHistoryEntity entity);
}
