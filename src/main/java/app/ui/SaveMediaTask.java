package app.ui;

import com.telmelio.downloader.other.MyApplication;

import d.a.a.b.i;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Deletes every entry marked true, then emits true, or emits the first error.
 */
public final class SaveMediaTask implements d.a.a.b.k {
    public final Set entries;

    public SaveMediaTask(Set set) {
        this.entries = set;
    }

    @Override
    public final void a(i emitter) {
        Set set = this.entries;
        try {
            Iterator it = set.iterator();

            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();

                // A null value would throw on unboxing and end the task through the error path.
                if ((Boolean) entry.getValue())
                    AppUtils.deleteMediaFile(MyApplication.instance, (String) entry.getKey());
            }

            d.a.a.f.e.b.a_2.a_3 singleEmitter = (d.a.a.f.e.b.a_2.a_3) emitter;
            // Nothing is emitted once the observer has disposed.
            if (!singleEmitter.i()) {
                singleEmitter.b(Boolean.TRUE);
            }
        } catch (Exception e) {
            d.a.a.f.e.b.a_2.a_3 singleEmitter = (d.a.a.f.e.b.a_2.a_3) emitter;
            if (!singleEmitter.i()) {
                singleEmitter.a(e);
            }
        }
    }
}
