/*
 * Robolectric tests that drive the lock through the Unlock button, screen broadcasts, a scheduled
 * alarm and boot, checking after each step which activity was started. Every broadcast is followed
 * by idling the main looper so receivers run before the started-activity queue is read.
 */
package com.mellefen.zipper.drag.unzip.unlock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.ViewGroup;
import android.widget.Button;
import com.mellefen.iphonescreenlock.security.services.ScreenReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent send(String action) {
        app.sendBroadcast(new Intent(action));
        // Receivers run on the main looper, so without idling getNextStartedActivity would still
        // find nothing.
        shadowOf(getMainLooper()).idle();
        // Takes the oldest started intent, or null if none, so each call consumes one start.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertLock(Intent started) {
        assertEquals(ScreenLockActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unlockLeavesTheLockUnfinished() {
        Activity lock = Robolectric.setupActivity(ScreenLockActivity.class);
        Button unlock = (Button) ((ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Unlock", unlock.getText().toString());
        unlock.performClick();
        // The click only moves the task back, so the activity is still not finishing.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void screenOffAndOnBringTheLockBackUntilItCloses() throws Exception {
        var lock = Robolectric.buildActivity(ScreenLockActivity.class).setup();
        assertLock(send(Intent.ACTION_SCREEN_OFF));
        assertTrue(ScreenReceiver.screenOff);
        assertLock(send(Intent.ACTION_SCREEN_ON));
        assertFalse(ScreenReceiver.screenOff);
        // Fires the alarm left scheduled by the screen broadcasts; its pending intent starts the
        // lock once more.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        shadowOf(getMainLooper()).idle();
        assertLock(shadowOf(app).getNextStartedActivity());
        lock.destroy();
        // Once destroy has unregistered both receivers, screen-off starts nothing.
        assertNull(send(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void bootOpensTheLockUnlessTurnedOff() {
        assertLock(send(Intent.ACTION_BOOT_COMPLETED));
        // Storing false under this key stops the boot broadcast from opening the lock.
        app.getSharedPreferences("AUTHENTICATION_FILE_NAME", 0).edit()
                .putBoolean("MY_SHARED_PREF_lock", false).commit();
        assertNull(send(Intent.ACTION_BOOT_COMPLETED));
    }
}
