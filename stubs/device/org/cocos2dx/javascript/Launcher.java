// The phone's part: launches AppActivity under Robolectric, prints and saves the screen, taps -Dtap=TEXT.
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yckj.planeFightGame.R;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = start();
        View screen = dialog(activity).getWindow().getDecorView();
        for (int id : new int[] {R.id.Text_yisi, R.id.myok, R.id.mynook}) {
            System.out.println(screen.<TextView>findViewById(id).getText());
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (System.getProperty("tap") == null) return;
        tap(activity, System.getProperty("tap"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) System.out.println("started " + started.getAction() + " " + started.getData());
        System.out.println("dialog showing: " + (dialog(activity) != null));
        System.out.println("AppActivity finishing: " + activity.isFinishing());
    }

    static Activity start() throws Exception {
        Context phone = RuntimeEnvironment.getApplication();
        Intent home = phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName());
        Class<?> type = Class.forName(home.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Dialog dialog(Activity activity) {
        Option_isFirst shown = (Option_isFirst) activity.getFragmentManager().findFragmentByTag("Option_isFirst");
        return shown == null ? null : shown.getDialog();
    }

    // Clicks the view whose text is text, or else touches text where it stands in the first view holding it.
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog(activity).getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        TextView view = (TextView) found.get(0);
        int at = view.getText().toString().indexOf(text) + text.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(at);
        float x = layout.getPrimaryHorizontal(at) + view.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
