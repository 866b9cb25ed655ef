/*
 * Single source that deletes every file whose entry value is true, through
 * AppUtils.deleteMediaFile with the application context, then succeeds with TRUE. deleteMediaFile
 * swallows its own failures, so one bad path does not stop the rest. An entry that is not a
 * String-to-Boolean pair fails the cast and ends in onError.
 */
package app.ui;

import com.telmelio.downloader.other.MyApplication;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SaveMediaTask implements SingleOnSubscribe {
    public final Set entries;

    public SaveMediaTask(Set set) {
        this.entries = set;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            Iterator it = entries.iterator();

            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();

                if ((Boolean) entry.getValue())
                    AppUtils.deleteMediaFile(MyApplication.instance, (String) entry.getKey());
            }

            // Signals are skipped after disposal because no subscriber is listening any more.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(Boolean.TRUE);
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
