/*
 * Robolectric tests that drive ViewUpdatePoller by idling the main looper, recording each boolean
 * its listeners receive into one shared builder and checking what arrives.
 */
package com.startapp.sdk.adsbase.m;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewUpdatePollerTest {

    @Test
    public void pollsUntilListenerEnds() {
        final View view = Robolectric.setupActivity(android.app.Activity.class).findViewById(android.R.id.content);
        final StringBuilder updates = new StringBuilder();
        // Both listeners share the builder, so each returns true only until it holds two digits.
        new ViewUpdatePoller(view, 100, v -> updates.append(v ? 1 : 0).length() < 2);
        new ViewUpdatePoller(null, 0, v -> updates.append(v ? 1 : 0).length() < 2);
        ShadowLooper.idleMainLooper(100);
        view.setTranslationX(-1);
        ShadowLooper.idleMainLooper(200);
        // Three digits arrive in total, across both listeners.
        org.junit.Assert.assertEquals("100", updates.toString());
    }

    @Test
    public void stopEndsPolling() {
        // The listener throws, so this test passes only if no update reaches it after stop.
        new ViewUpdatePoller(null, 0, v -> { throw new AssertionError(); }).stop();
        ShadowLooper.idleMainLooper(100);
    }

}
