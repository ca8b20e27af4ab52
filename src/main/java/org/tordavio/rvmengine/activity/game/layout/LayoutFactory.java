/*
 * Picks the concrete layout for a layout type and gives each new instance the injected config and
 * emulator service, so every call returns a fresh layout.
 */
package org.tordavio.rvmengine.activity.game.layout;

import android.content.Context;

import javax.inject.Inject;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.domain.entity.LayoutType;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

public class LayoutFactory {

    private Context context;

    private Config config;

    private EmulatorService emulatorService;

    @Inject
    LayoutFactory(Config config, Context context, EmulatorService emulatorService) {
        this.context = context;
        this.config = config;
        this.emulatorService = emulatorService;
    }

    public Layout makeLayout(LayoutType layoutType) {
        switch (layoutType) {
            case GAME_PAD:
                return new GamePadLayout(config, emulatorService);
            case ONE_TOUCH:
                return new OneTouchLayout(config, emulatorService);
            case TWO_BUTTONS:
                return new TwoButtonsLayout(config, emulatorService);
            // Any other type fails with a localized message, and this is the only place the
            // context is used. A null type throws NullPointerException at the switch.
            default:
                throw new UnsupportedOperationException(
                        context.getString(R.string.error_layout_not_supported));
        }
    }

}
