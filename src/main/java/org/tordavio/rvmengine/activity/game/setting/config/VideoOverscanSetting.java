/*
 * Pushes the configured overscan value to the layout's emulator view and then starts that view.
 */
package org.tordavio.rvmengine.activity.game.setting.config;

import javax.inject.Inject;

import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.layout.Layout;
import org.tordavio.rvmengine.activity.game.setting.Setting;
import org.tordavio.rvmengine.activity.game.view.EmulatorView;
import org.tordavio.rvmengine.domain.entity.Config;

public class VideoOverscanSetting implements Setting {

    private Config config;

    @Inject
    VideoOverscanSetting(Config config) {
        this.config = config;
    }

    @Override
    public void apply(AppActivity activity, Layout layout) {
        // layout.setup must have run first, because the layouts in this package leave the emulator
        // view null until then. Overscan is set before start so the view begins with it.
        EmulatorView emulatorView = layout.getEmulatorView();

        emulatorView.setOverscan(config.getVideo().getOverscan());
        emulatorView.start();
    }

}
