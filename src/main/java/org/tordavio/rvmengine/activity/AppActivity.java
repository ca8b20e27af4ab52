/*
 * Shared base for the app's screens. It hides the support action bar on creation and offers
 * helpers that subclasses call to request an orientation, toggle the soft keyboard and show the
 * bar again.
 */
package org.tordavio.rvmengine.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import org.tordavio.rvmengine.domain.entity.Orientation;

/**
 * Base of the app's activities: the action bar stays hidden unless an activity shows it.
 */
public abstract class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar() is dereferenced directly, so each subclass's theme must supply an
        // action bar.
        getSupportActionBar().hide();
    }

    /**
     * Maps the domain Orientation onto the Activity constants. Any value other than LANDSCAPE or
     * PORTRAIT falls to SENSOR, which lets the device rotate freely. A null orientation throws
     * from the enum switch.
     */
    public void setOrientation(Orientation orientation) {
        switch (orientation) {
            case LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    public void toggleSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SHOW_FORCED, toggleSoftInput shows a hidden keyboard and hides a shown one, so
        // repeated calls alternate.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    protected void showSupportActionBar() {
        getSupportActionBar().show();
    }
}
