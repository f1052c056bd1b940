/*
 * Checks that an AutoSaveValue set under a key is read back by a new instance with the same key,
 * and that a key never set reads as null; the application context is handed to PolyvSDKClient
 * before each test.
 */
package com.easefun.polyvsdk.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.easefun.polyvsdk.PolyvSDKClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoSaveValueTest {

    @Before
    public void handInContext() {
        PolyvSDKClient.setApplicationContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valueIsReadBackByAFreshInstanceUnderItsKey() {
        new AutoSaveValue<List<String>>("history") {
        }.setValue(Arrays.asList("a", "b"));

        assertEquals(Arrays.asList("a", "b"), new AutoSaveValue<List<String>>("history") {
        }.getValue());
        assertNull(new AutoSaveValue<List<String>>("never_set") {
        }.getValue());
    }
}
