/*
 * Registers the activity on construction by building a config from a fixed string and zero and
 * passing both to a static call, then logs the callback's code-plus-message and info results.
 */
package org.cocos2dx.javascript;

import a.b.a.d.c;
import a.b.a.d.d;
import a.b.a.d.e;
import a.b.a.d.f;

import android.util.Log;

public class Addiction {
    private final AppActivity context;

    public Addiction(AppActivity context){
        this.context = context;
        c.a builder = new c.a();
        d.b(context, builder.b("32114").c(0).a(), new f(){
            public void a(int i, String str) {
                Log.d("Addiction----------",String.valueOf(i)+str);
            }

            public void b(e info) {
                Log.d("Addiction----------",info.a());
            }
        });
    }
}
