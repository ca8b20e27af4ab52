/*
 * Contract for a screen arrangement: setup builds the views on an activity, and the getters then
 * expose the emulator view and the pad views.
 */
package org.tordavio.rvmengine.activity.game.layout;

import android.app.Activity;
import android.view.View;

import java.util.List;

import org.tordavio.rvmengine.activity.game.view.EmulatorView;

public interface Layout {

    public void setup(Activity activity);

    public EmulatorView getEmulatorView();

    public List<View> getVirtualPadViews();

}
