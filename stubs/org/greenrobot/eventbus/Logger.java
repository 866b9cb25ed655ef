// Stand-in for EventBus's Logger: writes to the Android log.
package org.greenrobot.eventbus;

import android.util.Log;

import java.util.logging.Level;

public class Logger {
    public void log(Level level, String msg) {
        int v = level.intValue();
        Log.println(v >= Level.SEVERE.intValue() ? Log.ERROR : v >= Level.WARNING.intValue() ? Log.WARN : Log.INFO, "EventBus", msg);
    }
}
