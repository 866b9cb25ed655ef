// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public RequestManager(Context context) {
    }
}
