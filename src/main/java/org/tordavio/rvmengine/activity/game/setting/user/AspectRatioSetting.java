/*
 * Applies the saved aspect ratio preference to the emulator view. The string stored under the
 * preference key, or 4:3 when none is stored, becomes the view's ConstraintLayout dimension ratio,
 * but only while the device is in landscape.
 */
package org.tordavio.rvmengine.activity.game.setting.user;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.support.constraint.ConstraintLayout;

import javax.inject.Inject;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.activity.game.view.EmulatorView;

public class AspectRatioSetting implements Setting {

    private final static String PREFERENCE_KEY = "aspectRatio";
    private final static String DEFAULT_VALUE = "4:3";

    private SharedPreferences sharedPreferences;

    @Inject
    AspectRatioSetting(SharedPreferences sharedPreferences){
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void apply(AppActivity activity, Layout layout) {

        String value = sharedPreferences.getString(PREFERENCE_KEY, DEFAULT_VALUE);
        int orientation = activity.getResources().getConfiguration().orientation;

        // In portrait the layout params are left untouched, so whatever ratio the view already had
        // stays in force.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            // The cast below requires the emulator view's parent to be a ConstraintLayout. A value
            // such as 4:3 is read as width to height.
            EmulatorView emulatorView = activity.findViewById(R.id.emulator);
            ((ConstraintLayout.LayoutParams)emulatorView.getLayoutParams()).dimensionRatio = value;
            // Changing the layout params in place does not start a new layout pass, so one is
            // requested here.
            emulatorView.requestLayout();
        }
    }
}
