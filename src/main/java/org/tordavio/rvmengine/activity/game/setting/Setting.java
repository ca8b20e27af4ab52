/*
 * One step applied to the game activity, given both the activity and its prepared layout.
 */
package org.tordavio.rvmengine.activity.game.setting;

import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.layout.Layout;

public interface Setting {

    void apply(AppActivity activity, Layout layout);

}
