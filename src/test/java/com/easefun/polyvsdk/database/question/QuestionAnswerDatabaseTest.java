/*
 * Robolectric tests for QuestionAnswerDatabase: saving the same vid and examId again replaces the
 * status, queryByVid returns only that video's rows, and deleteBefore keeps or removes a fresh row
 * depending on its arguments.
 */
package com.easefun.polyvsdk.database.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerDatabaseTest {
    private final QuestionAnswerDatabase database = new QuestionAnswerDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void savesAndListsAnswerStatusPerVideo() {
        database.save(new PolyvQuestionAnswerVO("vid1", "exam1", 0));
        database.save(new PolyvQuestionAnswerVO("vid1", "exam2", 0));
        database.save(new PolyvQuestionAnswerVO("vid2", "exam1", 0));
        // Re-saving vid1/exam1 with status 1 overwrites the first save, so vid1 still has two rows
        // and only exam1 reads 1.
        database.save(new PolyvQuestionAnswerVO("vid1", "exam1", 1));

        List<PolyvQuestionAnswerVO> rows = database.queryByVid("vid1");
        assertEquals(2, rows.size());
        for (PolyvQuestionAnswerVO row : rows) {
            assertEquals("vid1", row.getVid());
            assertEquals(row.getExamId().equals("exam1") ? 1 : 0, row.getAnswerStatus());
        }
        // A vid with no rows gives an empty list, not null.
        assertTrue(database.queryByVid("vid3").isEmpty());
    }

    @Test
    public void deleteBeforeRemovesOnlyRowsOlderThanTheCutoff() {
        database.save(new PolyvQuestionAnswerVO("vid1", "exam1", 1));
        // Arguments (0, 0, 1) keep the fresh row, and (0, 0, -1) below remove it.
        assertEquals(0, database.deleteBefore(0, 0, 1));
        assertEquals(1, database.queryByVid("vid1").size());
        assertEquals(1, database.deleteBefore(0, 0, -1));
        assertTrue(database.queryByVid("vid1").isEmpty());
    }
}
