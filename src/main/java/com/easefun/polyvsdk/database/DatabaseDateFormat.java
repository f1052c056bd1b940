package com.easefun.polyvsdk.database;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 数据库 save_date 的日期格式，与 SQLite datetime() 的 "YYYY-MM-DD HH:MM:SS" 一致
 */
public class DatabaseDateFormat {

    /**
     * A new instance each call, since SimpleDateFormat is not thread-safe. Locale.US keeps the
     * digits ASCII.
     */
    public static SimpleDateFormat get() {
        // HH is the 24-hour clock, as in SQLite; hh would give 12-hour times.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }
}
