/*
 * Turns clipboard changes into an Observable stream of web URLs. Subscribing registers a
 * clip-changed listener on the given ClipboardManager. On each change the listener takes the text
 * of the first clip item, finds the first match that is also a valid URL, and emits that string.
 * Removing the listener is installed as the emitter's disposable, so disposing the subscription
 * unregisters it. The listener also unregisters itself if it fires after disposal. Failures inside
 * the listener are recorded to Crashlytics and never reach the stream.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

public final class ClipboardUrlSource implements ObservableOnSubscribe<String> {

    public final ClipboardManager clipboard;

    public ClipboardUrlSource(ClipboardManager clipboardManager) {
        this.clipboard = clipboardManager;
    }

    @Override
    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
        try {
            final ClipboardManager.OnPrimaryClipChangedListener listener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        // A change that arrives after disposal detaches the listener and emits
                        // nothing.
                        if (emitter.isDisposed()) {
                            clipboard.removePrimaryClipChangedListener(this);
                            return;
                        }

                        ClipData clipData = clipboard.getPrimaryClip();
                        if (clipData == null) {
                            return;
                        }
                        // A clip with no items, or whose first item has no text, throws here; the
                        // outer catch records it and nothing is emitted.
                        String text = clipData.getItemAt(0).getText().toString();
                        String parsedUrl = null;
                        try {
                            Matcher matcher = Patterns.WEB_URL.matcher(text);
                            // Matches are tried in order and the first that also passes isValidUrl
                            // wins; a match without a scheme fails that check, so the search moves
                            // on to the next match.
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
                            // Checked again because the subscription can be disposed between the
                            // first check and this point.
                            if (!emitter.isDisposed()) {
                                emitter.onNext(parsedUrl);
                            }
                        }
                    } catch (Exception e2) {
                        FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                }
            };
            clipboard.addPrimaryClipChangedListener(listener);

            // Removing this same listener object is what stops clipboard callbacks once the
            // subscription is disposed.
            Cancellable cancellable = () -> clipboard.removePrimaryClipChangedListener(listener);
            // Install the cancellable as the emitter's disposable, so disposing removes the listener
            AtomicReference reference = (AtomicReference) emitter;
            CancellableDisposable disposable = new CancellableDisposable(cancellable);
            Disposable current;
            // Compare-and-set loop. If the emitter is already disposed, the new disposable is
            // disposed at once, which removes the listener. Otherwise it replaces the current
            // value, and the loop retries if another thread changed that value in between.
            do {
                current = (Disposable) reference.get();
                if (current == DisposableHelper.DISPOSED) {
                    disposable.dispose();
                    return;
                }
            } while (!reference.compareAndSet(current, disposable));
            // A disposable set earlier is disposed, so only this one stays attached.
            if (current != null) {
                current.dispose();
            }
        } catch (Exception e3) {
            // Any failure is rethrown wrapped, including a cast failure when the emitter is not an
            // AtomicReference; Observable.create delivers it through onError.
            throw new Exception(e3);
        }
    }
}
