// Stand-in for Google Mobile Ads' AdView (shrunk name c.c.b.c.a.h_2): no network, a load succeeds with a grey placeholder.
package c.c.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class h_2 extends j {
    private f_2 size;
    private c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_4.h = new c.c.b.c.g.a.fk2(this);
            TextView t = new TextView(getContext());
            t.setText("Ad");
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.BLACK);
            t.setBackgroundColor(Color.LTGRAY);
            float dp = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, (int) ((size == null ? f_2.l : size).b * dp)));
            if (listener != null) listener.onAdLoaded();
        });
    }
}
