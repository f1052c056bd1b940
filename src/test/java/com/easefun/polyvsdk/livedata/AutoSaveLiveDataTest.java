/*
 * Tests AutoSaveLiveData instances keyed by name, with the application context handed to
 * PolyvSDKClient before each test. A second instance with the same key reads the saved value back.
 * saveAndSet saves at once on any thread, but when called off the main thread the live value
 * arrives only after the main looper runs.
 */
package com.easefun.polyvsdk.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easefun.polyvsdk.PolyvSDKClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoSaveLiveDataTest {

    @Before
    public void handInContext() {
        PolyvSDKClient.setApplicationContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void saveAndSetOnMainThreadSetsAndKeepsTheValue() {
        AutoSaveLiveData<Integer> liveData = new AutoSaveLiveData<Integer>("volume") {
        };
        liveData.saveAndSet(7);

        assertEquals(Integer.valueOf(7), liveData.getValue());
        assertEquals(Integer.valueOf(7), new AutoSaveLiveData<Integer>("volume") {
        }.getSavedValue());
    }

    @Test
    public void saveAndSetOffMainThreadKeepsAtOnceAndPostsTheValue() throws InterruptedException {
        AutoSaveLiveData<Integer> liveData = new AutoSaveLiveData<Integer>("volume") {
        };
        Thread worker = new Thread(() -> liveData.saveAndSet(9));
        worker.start();
        worker.join();

        assertEquals(Integer.valueOf(9), new AutoSaveLiveData<Integer>("volume") {
        }.getSavedValue());
        // The worker's value is saved already but not yet set on this instance; idling the main
        // looper delivers it.
        assertNull(liveData.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(9), liveData.getValue());
    }
}
