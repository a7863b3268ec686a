// Stand-in for the outside anti-addiction SDK: no service is asked; it answers from the request alone.
package a.b.a.d;

import android.content.Context;

public class d {
    public static void b(Context context, c request, f callback) {
        if (request.appId == null || request.appId.isEmpty()) {
            callback.a(-1, "missing app id");
        } else {
            callback.b(new e("checked app id " + request.appId + ", mode " + request.mode));
        }
    }
}
