/*
 * Stores, per video id and exam id, an answer status in a local SQLite table that is read back as
 * PolyvQuestionAnswerVO lists. save stamps each row with the current time through
 * DatabaseDateFormat. queryByVid never reads that column; it exists so that deleteBefore can
 * expire old rows. Write failures are swallowed and reported as -1 or 0.
 */
package com.easefun.polyvsdk.database.question;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easefun.polyvsdk.database.DatabaseDateFormat;
import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 问答题作答状态的本地数据库
 */
public class QuestionAnswerDatabase {
    private static final String DB_NAME = "polyv_sdk_question_answer.db";
    private QuestionAnswerDbHelper helper = null;

    public QuestionAnswerDatabase(Context context) {
        helper = new QuestionAnswerDbHelper(context, DB_NAME, null, 1);
    }

    /**
     * Returns every row for the vid in table order, and an empty list rather than null when there
     * are none.
     */
    public List<PolyvQuestionAnswerVO> queryByVid(String vid) {
        SQLiteDatabase db = helper.getReadableDatabase();
        String[] columns = new String[]{"vid", "examId", "answerStatus"};
        String selection = "vid = ?";
        String[] selectionArgs = {vid};
        Cursor cursor = null;
        List<PolyvQuestionAnswerVO> polyvQuestionAnswerVOList;
        try {
            cursor = db.query("question_answer_table", columns, selection, selectionArgs, null, null, null);
            int count = cursor.getCount();
            if (count == 0) {
                return new ArrayList<>(0);
            }
            cursor.moveToFirst();
            polyvQuestionAnswerVOList = new ArrayList<>(count);
            do {
                String vidVal = cursor.getString(cursor.getColumnIndex("vid"));
                String examIdVal = cursor.getString(cursor.getColumnIndex("examId"));
                int answerStatusVal = cursor.getInt(cursor.getColumnIndex("answerStatus"));
                polyvQuestionAnswerVOList.add(new PolyvQuestionAnswerVO(vidVal, examIdVal, answerStatusVal));
            } while (cursor.moveToNext());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return polyvQuestionAnswerVOList;
    }

    /**
     * REPLACE drops a row that clashes on a unique column before inserting. Whether saving the
     * same vid and examId again overwrites the row or adds another depends on the table's
     * constraints. Returns the row id, or -1 on failure.
     */
    public long save(PolyvQuestionAnswerVO polyvQuestionAnswerVO) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = "question_answer_table";
        // 插入或更新数据
        ContentValues values = new ContentValues();
        values.put("vid", polyvQuestionAnswerVO.getVid());
        values.put("examId", polyvQuestionAnswerVO.getExamId());
        values.put("answerStatus", polyvQuestionAnswerVO.getAnswerStatus());
        String saveDate = DatabaseDateFormat.get().format(new Date());
        values.put("save_date", saveDate);
        try {
            return db.replace(table, null, values);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Subtracts the months, days and hours from now on a lenient Calendar, as PathProgressDatabase
     * does. Subtracting 3 months in February sets MONTH to -2, which lands in November of the
     * previous year.
     */
    public int deleteBefore(int month, int day, int hour) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = "question_answer_table";
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - hour);
        Date date = calendar.getTime();
        String formatStr = DatabaseDateFormat.get().format(date);
        // This is a text comparison against save_date, so it orders rows correctly only if stored
        // dates use the layout that SQLite's datetime() produces.
        String whereClause = "save_date < datetime(?)";
        String[] whereArgs = {formatStr};
        try {
            return db.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            return 0;
        }
    }
}
