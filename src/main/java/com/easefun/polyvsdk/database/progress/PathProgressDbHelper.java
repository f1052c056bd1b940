/*
 * Declares the SQLite schema for playback progress saved per path, opened with a file name and
 * version given by the caller.
 */
package com.easefun.polyvsdk.database.progress;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 按路径保存播放进度的数据库表，一个路径一行
 */
public class PathProgressDbHelper extends SQLiteOpenHelper {

    public PathProgressDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on path allows only one row per path, and save_date is stored as text
        // rather than a number.
        db.execSQL("CREATE TABLE path_progress_table (path TEXT PRIMARY KEY, progress INTEGER, save_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only schema version 1 exists.
    }
}
