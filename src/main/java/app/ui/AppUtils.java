/*
 * Static helpers shared by the UI. They hold a fixed table of sixteen colour themes and delete
 * downloaded media in the background, with the result sent to a main-thread callback. They also
 * extract a URL from the clipboard, register EventBus subscribers while skipping ones already
 * registered, build share intents for chosen files, locate public Downloads folders, check
 * connectivity and open a store page with a browser fallback. Several helpers catch their own
 * exceptions and report failure by a toast, a Crashlytics record, or a null or false result.
 * Deletion runs through SaveMediaTask, which calls back into deleteMediaFile for each selected
 * path.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Patterns;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.menu.ResultCallback;
import app.model.ThemeItem;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pinterestdownloder.videoforpinterest.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.Subscription;
import org.greenrobot.eventbus.meta.SubscriberInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Matcher;

public class AppUtils {

    /**
     * Fixed-size list of sixteen themes. ThemeItem builds each name from its index, so index 0 is
     * "Theme 1" and index 15 is "Theme 16"; each theme's position in the list equals the index it
     * was built with.
     */
    public static final List<ThemeItem> themes = Arrays.asList(
            new ThemeItem(0, R.style.AppTheme1, R.color.theme1, "#F44336"),
            new ThemeItem(1, R.style.AppTheme2, R.color.theme2, "#E91E63"),
            new ThemeItem(2, R.style.AppTheme3, R.color.theme3, "#9C27B0"),
            new ThemeItem(3, R.style.AppTheme4, R.color.theme4, "#673AB7"),
            new ThemeItem(4, R.style.AppTheme5, R.color.theme5, "#3F51B5"),
            new ThemeItem(5, R.style.AppTheme6, R.color.theme6, "#2196F3"),
            new ThemeItem(6, R.style.AppTheme7, R.color.theme7, "#03A9F4"),
            new ThemeItem(7, R.style.AppTheme8, R.color.theme8, "#00BCD4"),
            new ThemeItem(8, R.style.AppTheme9, R.color.theme9, "#009688"),
            new ThemeItem(9, R.style.AppTheme10, R.color.theme10, "#4CAF50"),
            new ThemeItem(10, R.style.AppTheme11, R.color.theme11, "#8BC34A"),
            new ThemeItem(11, R.style.AppTheme12, R.color.theme12, "#CDDC39"),
            new ThemeItem(12, R.style.AppTheme13, R.color.theme13, "#FFEB3B"),
            new ThemeItem(13, R.style.AppTheme14, R.color.theme14, "#FFC107"),
            new ThemeItem(14, R.style.AppTheme15, R.color.theme15, "#FF9800"),
            new ThemeItem(15, R.style.AppTheme16, R.color.theme16, "#FF5722"));

    // Deletes the checked files on a background scheduler and reports back on the main thread
    public static void checkFilesExist(HashMap<String, Boolean> entries, ResultCallback<Boolean> callback) {
        // Copying the entries into a separate set means that adding or removing keys in the
        // caller's map afterwards does not change what SaveMediaTask iterates.
        Set<Map.Entry<String, Boolean>> entrySet = new HashSet<>(entries.entrySet());
        SaveMediaTask source = new SaveMediaTask(entrySet);
        // Deletion runs on the io scheduler and the result is observed on the main thread, so the
        // callback may touch views.
        Single.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // SaveMediaTask only ever succeeds with TRUE, so a non-null callback here
                        // receives true.
                        Boolean aBoolean = (Boolean) result;
                        if (callback != null) {
                            callback.onResult(aBoolean);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Every failure is recorded, and a non-null callback is told false.
                        FirebaseCrashlytics.getInstance().recordException(th);
                        if (callback != null) {
                            new Exception(th);
                            callback.onResult(false);
                        }
                    }
                });
    }

    /**
     * Null and already-disposed values are skipped, and any exception thrown while disposing is
     * swallowed.
     */
    public static void disposeQuietly(Disposable disposable) {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception ignored) {
        }
    }

    public static String getClipboardUrl(Context context) {
        String parsedUrl = null;
        String clipText;

        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipText = null;
            if (clipboardManager != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    // Only the first clip item is read. A clip with no items or no text throws,
                    // and the catch below leaves clipText null.
                    clipText = clipData.getItemAt(0).getText().toString();
                    if (clipText == null || clipText.isEmpty()) {
                        clipText = null;
                    }
                }
            }
        } catch (Exception ignored) {
            clipText = null;
        }

        if (c.c.b.d.a_2.S(clipText)) {
            return null;
        }

        try {
            // Returns the first Patterns.WEB_URL match that also passes URLUtil.isValidUrl; if
            // none does, or the scan throws, the result stays null.
            Matcher matcher = Patterns.WEB_URL.matcher(clipText);
            while (matcher.find()) {
                String group = matcher.group();
                if (URLUtil.isValidUrl(group)) {
                    parsedUrl = group;
                    break;
                }
            }
        } catch (Exception ignored) {
        }

        return parsedUrl;
    }

    public static void registerSubscriber(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            // Membership is read from typesBySubscriber under the bus lock. An object already
            // present is skipped, so repeated calls subscribe it only once.
            registered = eventBus.typesBySubscriber.containsKey(subscriber);
        }
        if (!registered) {
            EventBus eventBus2 = EventBus.getDefault();
            Class<?> subscriberClass = subscriber.getClass();
            SubscriberMethodFinder finder = eventBus2.subscriberMethodFinder;
            Objects.requireNonNull(finder);
            // Subscriber methods are cached per class, so the hierarchy walk below runs only when
            // the class has no cached list yet.
            List<SubscriberMethod> methods = SubscriberMethodFinder.METHOD_CACHE.get(subscriberClass);
            if (methods == null) {
                // Walk the class hierarchy collecting @Subscribe methods
                SubscriberMethodFinder.FindState state = finder.prepareFindState();
                state.clazz = subscriberClass;
                state.skipSuperClasses = false;
                state.subscriberInfo = null;

                // Each pass adds the methods found for state.clazz, then moveToSuperclass steps
                // upward until clazz becomes null.
                while (state.clazz != null) {
                    SubscriberInfo current = state.subscriberInfo;
                    SubscriberInfo superInfo;

                    if (current != null && current.getSuperSubscriberInfo() != null) {
                        superInfo = state.subscriberInfo.getSuperSubscriberInfo();
                        if (state.clazz != superInfo.getSubscriberClass())
                            superInfo = null;
                    } else
                        superInfo = null;

                    state.subscriberInfo = superInfo;

                    if (superInfo != null) {
                        for (SubscriberMethod m : superInfo.getSubscriberMethods()) {
                            if (state.checkAdd(m.method, m.eventType)) {
                                state.subscriberMethods.add(m);
                            }
                        }
                    } else
                        finder.findUsingReflectionInSingleClass(state);

                    state.moveToSuperclass();
                }

                methods = finder.getMethodsAndRelease(state);

                // A class with no @Subscribe method anywhere in its hierarchy is rejected with
                // EventBusException before anything is cached or subscribed.
                if (methods.isEmpty())
                    throw new EventBusException("Subscriber " + subscriberClass + " and its super classes have no public methods with the @Subscribe annotation");

                SubscriberMethodFinder.METHOD_CACHE.put(subscriberClass, methods);
            }

            synchronized (eventBus2) {
                for (SubscriberMethod method : methods)
                    eventBus2.subscribe(subscriber, method);
            }
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            // An object that was never registered is ignored, and no warning is logged.
            registered = eventBus.typesBySubscriber.containsKey(subscriber);
        }
        if (registered) {
            EventBus eventBus2 = EventBus.getDefault();
            synchronized (eventBus2) {
                List list = eventBus2.typesBySubscriber.get(subscriber);

                if (list != null) {
                    for (Class eventType : (List<Class>) list) {

                        List subscriptions = eventBus2.subscriptionsByEventType.get(eventType);

                        if (subscriptions != null) {
                            int size = subscriptions.size();

                            // Subscriptions are matched by identity. Removing one shifts the rest
                            // left, so i and size step back to recheck the same index. For
                            // example, [A, B, A] for subscriber A removes index 0, rechecks B at
                            // 0, then removes A at index 1, leaving [B].
                            for (int i = 0; i < size; i++) {
                                Subscription subscription = (Subscription) subscriptions.get(i);
                                if (subscription.subscriber == subscriber) {
                                    subscription.active = false;
                                    subscriptions.remove(i);
                                    i--;
                                    size--;
                                }
                            }
                        }
                    }
                    // The type list is dropped last, so the membership check at the top treats the
                    // object as unregistered on the next call.
                    eventBus2.typesBySubscriber.remove(subscriber);

                } else {
                    eventBus2.logger.log(Level.WARNING, "Subscriber to unregister was not registered before: " + subscriber.getClass());
                }
            }
        }
    }

    public static void shareFiles(FragmentActivity activity, HashMap<String, Boolean> entries, boolean video) {
        try {
            Objects.requireNonNull(activity);
            Intent intent = new Intent().setAction(Intent.ACTION_SEND);
            // The calling package, and below it the calling activity, are stored under both the
            // androidx and the older support-library keys, so a receiver reading either key finds
            // them.
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            Activity hostActivity = null;
            Context parentContext = activity;
            // Unwraps ContextWrapper layers until an Activity is reached; the loop also stops at a
            // context that is neither.
            while (!(parentContext instanceof Activity) && parentContext instanceof ContextWrapper) {
                parentContext = ((ContextWrapper) parentContext).getBaseContext();
            }
            if (parentContext instanceof Activity) {
                hostActivity = (Activity) parentContext;
            }

            if (hostActivity != null) {
                ComponentName callingActivity = hostActivity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity);
            }

            intent.setType(video ? "video/*" : "image/*");

            ArrayList<Uri> uris = null;
            for (Map.Entry<String, Boolean> entry : entries.entrySet()) {
                // Only paths flagged true are shared. A null flag throws on unboxing and ends in
                // the catch, which shows the toast.
                if (entry.getValue()) {
                    Uri uri;
                    File file = new File(entry.getKey());
                    // From API 24 a FileProvider content URI is built for the file under the app's
                    // authority; older releases get a plain file URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getPathStrategy(activity, "com.pinterestdownloder.videoforpinterest").getUriForFile(file);
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    if (uris == null) {
                        uris = new ArrayList<>();
                    }
                    uris.add(uri);
                }
            }

            // Zero or one URI uses ACTION_SEND and more than one uses ACTION_SEND_MULTIPLE. For
            // example, three selected files are sent together as one list under EXTRA_STREAM.
            boolean multipleFiles = uris != null && uris.size() > 1;
            if (!multipleFiles) {
                intent.setAction(Intent.ACTION_SEND);
                if (uris == null || uris.isEmpty()) {
                    // With nothing selected, the stream, the clip data and the read-grant flag are
                    // cleared, so the chooser opens with no attachment.
                    intent.removeExtra(Intent.EXTRA_STREAM);
                    intent.setClipData(null);
                    intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);

                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
                    // migrateExtraStreamToClipData puts the stream URIs into the intent's
                    // ClipData, which carries the URI read grant to the receiving app.
                    ShareCompat.Api16Impl.migrateExtraStreamToClipData(intent, uris);
                }

            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                ShareCompat.Api16Impl.migrateExtraStreamToClipData(intent, uris);
            }

            activity.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            // Any failure, such as no app accepting the intent, is recorded and reported with a
            // toast.
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(activity, "No apps to handle action", Toast.LENGTH_SHORT).show();
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates the result. For example, 10 dp at density
        // 1.5 gives 15 px, while 3 dp at 1.5 gives 4.5 and so 4 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static File getImagesDir() {
        // Fixed subfolder of the public Downloads directory, created when missing. The mkdirs
        // result is only printed, and the File is returned even if creation failed.
        File filesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pintrest Images");
        if (!filesDir.exists()) {
            System.out.println(filesDir.mkdirs());
        }
        return filesDir;
    }


    public static File getVideosDir() {
        // Same as getImagesDir, but for the videos subfolder.
        File filesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pintrest Videos");
        if (!filesDir.exists()) {
            System.out.println(filesDir.mkdirs());
        }
        return filesDir;
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns false when the connectivity service or an active network is missing, or when the
        // active network is not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void deleteMediaFile(Context context, String path) {
        try {
            File file = new File(path);
            // The delete result is not checked, so the media index row is still removed when the
            // file was already gone.
            file.delete();

            // The MediaStore table is chosen by extension, case-sensitively: .mp4 goes to the
            // video table and .jpg to images. Any other name, such as .png or .JPG, has only its
            // file removed.
            boolean video = path.endsWith(".mp4");
            boolean image = path.endsWith(".jpg");
            if (video) {
                // Rows are matched on the _data column holding this exact path string.
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data= ?", new String[]{path});
            }
            if (image) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data= ?", new String[]{path});
            }
        } catch (Exception ignored) {
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void openPlayStore(FragmentActivity activity, String packageName) {
        try {
            // Tries the store app first by pinning its package on a store details URI whose id is
            // the package name.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details")
                    .buildUpon().appendQueryParameter("id", packageName).appendQueryParameter("launch", "true").build());
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception err) {
                showToast(activity, "Error, please try later");
            }
        }
    }
}
