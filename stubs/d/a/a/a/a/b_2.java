// Stand-in for RxAndroid's AndroidSchedulers.mainThread() (shrunk name d.a.a.a.a.b_2).
package d.a.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b_2 {
    public static Executor a() {
        return r -> new Handler(Looper.getMainLooper()).post(r);
    }
}
