/*
 * On every broadcast it gets, whatever its action, reads a saved lock setting and, if enabled,
 * opens ScreenLockActivity in a new task.
 */
package com.mellefen.zipper.drag.unzip.unlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReceiver extends BroadcastReceiver {

    public BootCompleteReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The default is true, so the lock starts even if the setting was never written.
        boolean lockEnabled = context.getSharedPreferences("AUTHENTICATION_FILE_NAME",
                Context.MODE_PRIVATE).getBoolean("MY_SHARED_PREF_lock", true);
        if (lockEnabled){
            Intent lockIntent = new Intent(context , ScreenLockActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        }


    }
}
