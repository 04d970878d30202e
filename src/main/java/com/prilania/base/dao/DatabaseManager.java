/*
 * Room database over three entity tables, created once and shared. getInstance builds it on first
 * use from the application context and allows queries on the main thread; the abstract getters
 * give the DAOs that Room generates for each table.
 */
package com.prilania.base.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.base.entitys.LuPingBean;
import com.prilania.base.entitys.VideoHistoryEntity;
import com.prilania.base.entitys.VideoStaryBean;

/**
 * The app's database; the screens query it on the main thread.
 */
@Database(entities = {LuPingBean.class, VideoHistoryEntity.class, VideoStaryBean.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the shared instance keeps no screen alive.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "video_edit.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract LuPingDao getLuPingDao();

    public abstract RecordDao getRecordDao();

    public abstract StaryDao getStaryDao();
}
