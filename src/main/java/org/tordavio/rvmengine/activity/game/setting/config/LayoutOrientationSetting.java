/*
 * Sets the activity's orientation from the config's layout section; the layout argument is not
 * read.
 */
package org.tordavio.rvmengine.activity.game.setting.config;

import javax.inject.Inject;

import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.domain.entity.Config;

public class LayoutOrientationSetting implements Setting {

    private Config config;

    @Inject
    LayoutOrientationSetting(Config config) {
        this.config = config;
    }

    @Override
    public void apply(AppActivity activity, Layout layout) {
        // The config is read when apply runs, not at construction, so the current value is used.
        activity.setOrientation(config.getLayout().getOrientation());
    }

}
