/*
 * Tests that launch the app's start activity through Launcher under Robolectric and drive the
 * consent dialog, checking its text, its look, its two links and what agreeing or refusing does to
 * the dialog, the activity and the log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.yckj.planeFightGame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppActivityTest {
    Activity activity;

    /**
     * Runs before each test, so every test begins with a new activity whose dialog is already
     * showing.
     */
    @Before
    public void start() throws Exception {
        activity = Launcher.start();
    }

    @Test
    public void startShowsTheConsentDialog() {
        TextView message = Launcher.dialog(activity).findViewById(R.id.Text_yisi);
        assertTrue(message.getText().toString().startsWith("欢迎进入"));
        // The tolerance is zero, so dimAmount must be exactly 0.8f.
        assertEquals(0.8f, Launcher.dialog(activity).getWindow().getAttributes().dimAmount, 0);
        assertEquals(R.style.BottomDialogAnimation, Launcher.dialog(activity).getWindow().getAttributes().windowAnimations);
    }

    @Test
    public void linksCoverTheirTitlesAndOpenTheirPages() {
        // The cast means the message must be styled text; plain text would throw
        // ClassCastException.
        Spanned text = (Spanned) Launcher.dialog(activity).<TextView>findViewById(R.id.Text_yisi).getText();
        TextPaint paint = new TextPaint();
        String linked = "";
        // Each ClickableSpan must paint its link in 0xFFC89C3C, and the text under the spans,
        // joined in the order getSpans returns them, must be exactly the two titles.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            linked += text.subSequence(text.getSpanStart(span), text.getSpanEnd(span));
            span.updateDrawState(paint);
            assertEquals(0xFFC89C3C, paint.getColor());
        }
        assertEquals("《隐私政策》《用户协议》", linked);
        assertOpens("《隐私政策》", "http://www.privacy-site.example/userYS/userYS.html");
        assertOpens("《用户协议》", "http://www.privacy-site.example/userYS/userXY.html");
    }

    /**
     * The title is only part of the message, so Launcher.tap touches its middle instead of
     * clicking a view. getNextStartedActivity removes the intent it returns, so the second call
     * sees only the second link's intent.
     */
    void assertOpens(String title, String page) {
        Launcher.tap(activity, title);
        // If nothing was started, started is null and the next line fails with
        // NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(page, started.getDataString());
    }

    @Test
    public void agreeClosesTheDialogAndStartsTheAntiAddictionCheck() {
        // "不同意" also contains "同意", so both buttons match the search, and only the exact-text
        // match in Launcher.tap picks the agree button.
        Launcher.tap(activity, "同意");
        assertNull(Launcher.dialog(activity));
        assertFalse(activity.isFinishing());
        // get(0) throws if agreeing logged nothing under this tag. The first message must contain
        // 32114.
        assertTrue(ShadowLog.getLogsForTag("Addiction----------").get(0).msg.contains("32114"));
    }

    @Test
    public void refuseClosesTheDialogAndFinishesWithoutTheCheck() {
        Launcher.tap(activity, "不同意");
        assertNull(Launcher.dialog(activity));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Addiction----------").isEmpty());
    }

    @Test
    public void afterStateIsSavedTheDialogStillShowsAndCloses() {
        // A second dialog is shown under "again" after state is saved. Launcher.dialog looks up
        // "Option_isFirst", so the tap lands in the first dialog, and only that one must close.
        new Instrumentation().callActivityOnSaveInstanceState(activity, new Bundle());
        new Option_isFirst().show(activity.getFragmentManager(), "again");
        Launcher.tap(activity, "同意");
        assertNull(Launcher.dialog(activity));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("again"));
    }

    @Test
    public void withNoListenerATapIsDropped() {
        ((Option_isFirst) activity.getFragmentManager().findFragmentByTag("Option_isFirst")).setOnDialogListener(null);
        // With the listener cleared, the tap must change nothing: the dialog stays and the
        // activity keeps running.
        Launcher.tap(activity, "不同意");
        assertNotNull(Launcher.dialog(activity));
        assertFalse(activity.isFinishing());
    }
}
