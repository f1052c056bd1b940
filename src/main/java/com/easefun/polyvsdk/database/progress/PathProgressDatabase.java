/*
 * Keeps one playback progress value per path in a local SQLite table and turns its rows into
 * PolyvPathProgressVO objects. Reads close their cursor in finally, while writes swallow
 * exceptions and return -1 or 0 instead. save stamps each row with the current time through
 * DatabaseDateFormat. deleteBefore builds its cutoff with the same formatter, and parseSaveDate
 * turns the stored text back into epoch milliseconds.
 */
package com.easefun.polyvsdk.database.progress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.DatabaseDateFormat;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 按路径保存播放进度的本地数据库
 */
public class PathProgressDatabase {
    private static final String DB_NAME = "polyv_sdk_path_progress.db";
    private PathProgressDbHelper helper = null;

    public PathProgressDatabase(Context context) {
        helper = new PathProgressDbHelper(context, DB_NAME, null, 1);
    }

    private static final String TAG = "PathProgressDatabaseService";

    /**
     * Returns null when no row matches the path. Otherwise it builds the result from the first row
     * only, with a save time of 0 if the stored date is missing or unparsable.
     */
    public PolyvPathProgressVO queryByPath(String path) {
        SQLiteDatabase db = helper.getReadableDatabase();
        String[] columns = new String[]{"path", "progress", "save_date"};
        String selection = "path = ?";
        String[] selectionArgs = {path};
        Cursor cursor = null;
        try {
            cursor = db.query("path_progress_table", columns, selection, selectionArgs, null, null, null);
            int count = cursor.getCount();
            if (count == 0) {
                return null;
            }
            cursor.moveToFirst();
            int progress = cursor.getInt(cursor.getColumnIndex("progress"));
            String saveDateStr = cursor.getString(cursor.getColumnIndex("save_date"));
            return new PolyvPathProgressVO(path, progress, parseSaveDate(saveDateStr));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads every row in table order, and an empty table gives a fresh empty list rather than
     * null.
     */
    public ArrayList<PolyvPathProgressVO> queryAll() {
        SQLiteDatabase db = helper.getReadableDatabase();
        String[] columns = new String[]{"path", "progress", "save_date"};
        Cursor cursor = null;
        ArrayList<PolyvPathProgressVO> polyvPathProgressVOList;
        try {
            cursor = db.query("path_progress_table", columns, null, null, null, null, null);
            int count = cursor.getCount();
            if (count == 0) {
                return new ArrayList<>(0);
            }
            cursor.moveToFirst();
            polyvPathProgressVOList = new ArrayList<>(count);
            do {
                String path = cursor.getString(cursor.getColumnIndex("path"));
                int progress = cursor.getInt(cursor.getColumnIndex("progress"));
                String saveDateStr = cursor.getString(cursor.getColumnIndex("save_date"));
                polyvPathProgressVOList.add(new PolyvPathProgressVO(path, progress, parseSaveDate(saveDateStr)));
            } while (cursor.moveToNext());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return polyvPathProgressVOList;
    }

    /**
     * Writes with SQLite REPLACE, which removes a row that clashes on a unique column before
     * inserting. A repeat save for the same path therefore overwrites it only if the table makes
     * path unique. Returns the new row id, or -1 on failure, including when the call throws.
     */
    public long save(PolyvPathProgressVO polyvPathProgressVO) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = "path_progress_table";
        // 插入或更新数据
        ContentValues values = new ContentValues();
        values.put("path", polyvPathProgressVO.getPath());
        values.put("progress", polyvPathProgressVO.getProgress());
        // Only path and progress come from the argument, and the stored time is always now.
        String saveDate = DatabaseDateFormat.get().format(new Date());
        values.put("save_date", saveDate);
        try {
            return db.replace(table, null, values);
        } catch (Exception e) {
            return -1;
        }
    }

    public int deleteByPath(String path) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = "path_progress_table";
        String whereClause = "path = ?";
        String[] whereArgs = {path};
        try {
            return db.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Moves the clock back by the given months, days and hours, then deletes rows saved before
     * that point. Calendar.getInstance is lenient, so out-of-range fields roll over. On the 10th,
     * day=15 sets DAY_OF_MONTH to -5, which resolves to five days before the last day of the
     * previous month.
     */
    public int deleteBefore(int month, int day, int hour) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = "path_progress_table";
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - hour);
        Date date = calendar.getTime();
        String formatStr = DatabaseDateFormat.get().format(date);
        // SQLite compares these values as text, so rows order correctly only if DatabaseDateFormat
        // writes the layout that datetime() returns. A string that datetime() cannot read gives
        // NULL, and nothing is deleted.
        String whereClause = "save_date < datetime(?)";
        String[] whereArgs = {formatStr};
        try {
            return db.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns epoch milliseconds, or 0 for a null, empty or unparsable value, so callers cannot
     * tell a missing time from a bad one.
     */
    private long parseSaveDate(String saveDate) {
        if (TextUtils.isEmpty(saveDate)) {
            return 0;
        }
        Date date;
        try {
            date = DatabaseDateFormat.get().parse(saveDate);
        } catch (ParseException e) {
            PolyvCommonLog.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return 0;
        }
        return date.getTime();
    }
}
