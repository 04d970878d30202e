/*
 * Room queries on the LuPingBean table: all rows, one row by id, and update or delete of a row
 * matched by its primary key.
 */
package com.prilania.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.base.entitys.LuPingBean;

import java.util.List;

@Dao
public interface LuPingDao {
    @Query("SELECT * FROM LuPingBean")
    List<LuPingBean> queryAll();

    @Query("SELECT * FROM LuPingBean WHERE id = :id")
    LuPingBean queryById(int id);

    @Update
    void update(LuPingBean bean);

    @Delete
    void delete(LuPingBean bean);
}
