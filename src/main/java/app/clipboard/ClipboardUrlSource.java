package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import d.a.a.e.a_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

/**
 * Emits each valid web URL found in the primary clip whenever the clip changes, until the emitter
 * is disposed.
 */
public final class ClipboardUrlSource implements d.a.a.b.d_2<String> {

    public final ClipboardManager clipboard;

    public ClipboardUrlSource(ClipboardManager clipboardManager) {
        this.clipboard = clipboardManager;
    }

    @Override
    public void a(final d.a.a.b.c_2<String> emitter) throws Exception {
        try {
            final ClipboardManager.OnPrimaryClipChangedListener listener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        // A listener can still fire after disposal, so it removes itself here
                        // instead of emitting.
                        if (((d.a.a.f.e.a.b_2.a_2) emitter).i()) {
                            clipboard.removePrimaryClipChangedListener(this);
                            return;
                        }

                        ClipData clipData = clipboard.getPrimaryClip();
                        if (clipData == null) {
                            return;
                        }
                        // Only the first clip item is read; text that is not a string throws and
                        // is caught below.
                        String text = clipData.getItemAt(0).getText().toString();
                        String parsedUrl = null;
                        try {
                            Matcher matcher = Patterns.WEB_URL.matcher(text);
                            // Takes the first match that URLUtil also accepts; later URLs in the
                            // same clip are ignored.
                            while (matcher.find()) {
                                String group = matcher.group();
                                if (URLUtil.isValidUrl(group)) {
                                    parsedUrl = group;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        if (parsedUrl != null) {
                            d.a.a.f.e.a.b_2.a_2 createEmitter = (d.a.a.f.e.a.b_2.a_2) emitter;
                            Objects.requireNonNull(createEmitter);
                            // Checked again because disposal can race with this callback between
                            // the two checks.
                            if (!createEmitter.i()) {
                                createEmitter.c_4.f(parsedUrl);
                            }
                        }
                    } catch (Exception e2) {
                        FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                }
            };
            clipboard.addPrimaryClipChangedListener(listener);

            a_2 cancellable = () -> clipboard.removePrimaryClipChangedListener(listener);
            // Install the cancellable as the emitter's disposable, so disposing removes the listener
            AtomicReference reference = (d.a.a.f.e.a.b_2.a_2) emitter;
            d.a.a.f.a.a_2 disposable = new d.a.a.f.a.a_2(cancellable);
            d.a.a.c.b_2 current;
            // Compare-and-set loop: if the emitter was already disposed, the new listener is
            // removed at once; otherwise any previous disposable is replaced and then disposed.
            do {
                current = (d.a.a.c.b_2) reference.get();
                if (current == d.a.a.f.a.b_2.DISPOSED) {
                    disposable.d();
                    return;
                }
            } while (!reference.compareAndSet(current, disposable));
            if (current != null) {
                current.d();
            }
        } catch (Exception e3) {
            throw new Exception(e3);
        }
    }
}
