/*
 * Inserts a list of VideoStaryBean rows in one call.
 */
package com.prilania.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.prilania.base.entitys.VideoStaryBean;

import java.util.List;

@Dao
public interface StaryDao {
    @Insert
    void insertAll(List<VideoStaryBean> list);
}
