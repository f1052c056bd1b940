/*
 * Robolectric tests for PathProgressDatabase against a real SQLite file: saving the same path
 * replaces its row, unknown paths and empty tables give null and an empty list, deleteBefore keeps
 * or removes a fresh row, and a bad save_date reads as zero.
 */
package com.easefun.polyvsdk.database.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PathProgressDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PathProgressDatabase database = new PathProgressDatabase(context);

    @Test
    public void savesReadsAndDeletesProgressByPath() {
        database.save(new PolyvPathProgressVO("/videos/a.mp4", 10, 0));
        database.save(new PolyvPathProgressVO("/videos/b.mp4", 20, 0));
        // Saving a.mp4 again replaces its row rather than adding one, so the table ends with two
        // rows and a.mp4 holds 30.
        database.save(new PolyvPathProgressVO("/videos/a.mp4", 30, 0));

        PolyvPathProgressVO a = database.queryByPath("/videos/a.mp4");
        assertEquals(30, a.getProgress());
        // The VO was saved with saveDate 0, yet the value read back is within five seconds of now,
        // so the stored date comes from the time of saving.
        assertTrue(Math.abs(System.currentTimeMillis() - a.getSaveDate()) < 5000);
        List<PolyvPathProgressVO> all = database.queryAll();
        assertEquals(2, all.size());

        assertEquals(1, database.deleteByPath("/videos/a.mp4"));
        assertNull(database.queryByPath("/videos/a.mp4"));
        assertEquals(20, database.queryByPath("/videos/b.mp4").getProgress());
    }

    @Test
    public void unknownPathGivesNullAndEmptyTableAnEmptyList() {
        assertNull(database.queryByPath("/videos/none.mp4"));
        assertTrue(database.queryAll().isEmpty());
    }

    @Test
    public void deleteBeforeRemovesOnlyRowsOlderThanTheCutoff() {
        database.save(new PolyvPathProgressVO("/videos/a.mp4", 10, 0));
        // With these arguments the row just saved is kept; with the last argument -1 below, it is
        // removed.
        assertEquals(0, database.deleteBefore(0, 0, 1));
        assertEquals(1, database.queryAll().size());
        assertEquals(1, database.deleteBefore(0, 0, -1));
        assertTrue(database.queryAll().isEmpty());
    }

    @Test
    public void unparsableSaveDateReadsAsZero() {
        database.save(new PolyvPathProgressVO("/videos/a.mp4", 10, 0));
        // Opens the same database file directly so the test can write a save_date that the date
        // format cannot parse.
        SQLiteDatabase db = context.openOrCreateDatabase("polyv_sdk_path_progress.db", Context.MODE_PRIVATE, null);
        db.execSQL("UPDATE path_progress_table SET save_date = ?", new Object[]{"yesterday"});
        db.close();
        assertEquals(0, database.queryByPath("/videos/a.mp4").getSaveDate());
    }
}
