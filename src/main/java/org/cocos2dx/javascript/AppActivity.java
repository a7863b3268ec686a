/*
 * Shows the Option_isFirst consent dialog as soon as the activity is created; agreeing dismisses
 * it and constructs an Addiction bound to this activity, while refusing dismisses it and finishes
 * the activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Option_isFirst dialog = new Option_isFirst();
        dialog.setOnDialogListener(new Option_isFirst.OnDialogListener() {
            @Override
            public void onDialogInput(boolean result) {
                dialog.dismiss();
                if (result) {
                    new Addiction(AppActivity.this);
                } else {
                    finish();
                }
            }
        });
        // The tag "Option_isFirst" is the name the tests and Launcher use to find this dialog
        // again.
        dialog.show(getFragmentManager(), "Option_isFirst");
    }
}
