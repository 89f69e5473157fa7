/*
 * Launches ScreenLockActivity in a new task on screen-off, screen-on and boot-completed
 * broadcasts; the screen-off and screen-on branches first update the shared screenOff flag.
 */
package com.mellefen.iphonescreenlock.security.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mellefen.zipper.drag.unzip.unlock.ScreenLockActivity;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * True while the screen is off: starts false; ACTION_SCREEN_OFF sets it true and
     * ACTION_SCREEN_ON sets it false. It is static, so every instance in the process shares it.
     */
    public static boolean screenOff = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenOff = true;
            Intent lockIntent= new Intent(context,ScreenLockActivity.class);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
            Log.d("Screen Test", "OFF");

        }
        else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            screenOff = false;
            Intent lockIntent= new Intent(context,ScreenLockActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
            Log.d("Screen Test", "ON");
        }else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            // This branch leaves screenOff unchanged, so in a fresh process it keeps its initial
            // false.
            Intent lockIntent= new Intent(context,ScreenLockActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        }
    }

}
