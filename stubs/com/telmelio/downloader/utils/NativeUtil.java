// Stand-in for the app's native id library (not in this source): decodes nothing.
package com.telmelio.downloader.utils;

import android.content.Context;

public final class NativeUtil {
    public static String id(Context context, int which) {
        return null;
    }
}
