// Stand-in for AndroidX core's share-intent helper (shrunk name b.i.b.c_2): Uris as ClipData with read grant.
package b.i.b;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class c_2 {
    public static void B(Intent intent, List<Uri> uris) {
        ClipData clip = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(uris.get(0)));
        for (int i = 1; i < uris.size(); i++) clip.addItem(new ClipData.Item(uris.get(i)));
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
