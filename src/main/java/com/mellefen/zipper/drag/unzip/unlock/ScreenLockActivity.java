/*
 * Shows a single full-screen Unlock button and, while this activity exists, feeds screen-off and
 * screen-on broadcasts to two receivers; the tests show each such broadcast starts this activity
 * again.
 */
package com.mellefen.zipper.drag.unzip.unlock;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;

import com.mellefen.iphonescreenlock.security.services.ScreenReceiver;

public class ScreenLockActivity extends Activity {
    private final ScreenReceiver screenReceiver = new ScreenReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button unlock = new Button(this);
        unlock.setText("Unlock");
        // Moves the whole task behind others instead of finishing, so the activity and both
        // receiver registrations stay alive.
        unlock.setOnClickListener(v -> moveTaskToBack(true));
        setContentView(unlock);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
        // One filter serves both receivers; onDestroy can unregister this one only if getReceiver
        // returns the same instance both times.
        registerReceiver(OnScreenStartReceiver.getReceiver(), filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(screenReceiver);
        unregisterReceiver(OnScreenStartReceiver.getReceiver());
        super.onDestroy();
    }
}
