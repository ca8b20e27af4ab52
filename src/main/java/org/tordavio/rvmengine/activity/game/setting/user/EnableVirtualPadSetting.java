/*
 * Shows or hides every virtual pad view of the given layout according to a boolean preference.
 * When that preference has never been saved, the pad is shown.
 */
package org.tordavio.rvmengine.activity.game.setting.user;

import android.content.SharedPreferences;
import android.view.View;

import javax.inject.Inject;

import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.setting.Setting;

public class EnableVirtualPadSetting implements Setting {

    private final static String PREFERENCE_KEY = "enableVirtualPad";
    private final static boolean DEFAULT_VALUE = true;

    private SharedPreferences sharedPreferences;

    @Inject
    EnableVirtualPadSetting(SharedPreferences sharedPreferences){
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void apply(AppActivity activity, Layout layout) {
        boolean enableVirtualPad = sharedPreferences.getBoolean(PREFERENCE_KEY, DEFAULT_VALUE);
        for (View v : layout.getVirtualPadViews()){
            // INVISIBLE rather than GONE keeps the hidden controls' space in the layout, so
            // turning the pad off does not shift the other views.
            v.setVisibility(enableVirtualPad ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
