// Stand-in for AndroidX core's ShareCompat (its Api16Impl helper): Uris as ClipData with read grant.
package androidx.core.app;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareCompat {
    public static class Api16Impl {
        public static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> uris) {
            ClipData clip = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(uris.get(0)));
            for (int i = 1; i < uris.size(); i++) clip.addItem(new ClipData.Item(uris.get(i)));
            intent.setClipData(clip);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
