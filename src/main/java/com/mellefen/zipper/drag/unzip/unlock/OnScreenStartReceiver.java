/*
 * On screen-on broadcasts, opens ScreenLockActivity through an AlarmManager alarm rather than a
 * direct startActivity call; getReceiver lazily creates one shared instance.
 */
package com.mellefen.zipper.drag.unzip.unlock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnScreenStartReceiver extends BroadcastReceiver {
    public static OnScreenStartReceiver mReceiver = null;

    public static OnScreenStartReceiver getReceiver(){
        if(mReceiver == null){
           mReceiver = new OnScreenStartReceiver();
        }
        return mReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                startTheActivity(context);
        }
    }

    public void startTheActivity(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm at the current time is due at once but does not wake the device; an equal
        // PendingIntent, here request code 0 and the same intent, replaces any pending alarm set
        // this way.
        am.set(AlarmManager.RTC, System.currentTimeMillis(), PendingIntent.getActivity(context, 0,
                new Intent(context, ScreenLockActivity.class), PendingIntent.FLAG_IMMUTABLE));
    }
}
