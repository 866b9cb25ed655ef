// Stand-in for EventBus's Logger (shrunk name g.b.a.h_2): writes to the Android log.
package g.b.a;

import android.util.Log;

import java.util.logging.Level;

public class h_2 {
    public void a(Level level, String msg) {
        int v = level.intValue();
        Log.println(v >= Level.SEVERE.intValue() ? Log.ERROR : v >= Level.WARNING.intValue() ? Log.WARN : Log.INFO, "EventBus", msg);
    }
}
