/*
 * Declares the SQLite schema for the answer status of questions inside videos, opened with a file
 * name and version given by the caller.
 */
package com.easefun.polyvsdk.database.question;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 问答题作答状态的数据库表，一个视频的一道题一行
 */
public class QuestionAnswerDbHelper extends SQLiteOpenHelper {

    public QuestionAnswerDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key allows one row per examId within a video, while the same examId can
        // still appear under other vids.
        db.execSQL("CREATE TABLE question_answer_table (vid TEXT, examId TEXT, answerStatus INTEGER, save_date TEXT, PRIMARY KEY (vid, examId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only schema version 1 exists.
    }
}
