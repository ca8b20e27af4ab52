/*
 * Builds the full gamepad screen. setup inflates the layout, finds the emulator view, the
 * directional pad and six buttons, and passes them to the shared wiring in AbstractLayout. That
 * wiring sends key down and key up events to the emulator service and records each wired view in
 * this class's list.
 */
package org.tordavio.rvmengine.activity.game.layout;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.game.view.EmulatorView;
import org.tordavio.rvmengine.activity.game.view.GamePadButtonView;
import org.tordavio.rvmengine.activity.game.view.GamePadView;
import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

class GamePadLayout extends AbstractLayout {

    private Config config;

    private EmulatorView emulatorView;

    private List<View> virtualPadViews;

    GamePadLayout(Config config, EmulatorService emulatorService) {
        super(emulatorService);
        this.config = config;
        // The list must exist before setup runs, because setupGamePad and setupButton append to it
        // through getVirtualPadViews.
        virtualPadViews = new ArrayList<>();
    }

    @Override
    public void setup(Activity activity) {
        // The content view is set first so that the findViewById lookups below search this layout.
        activity.setContentView(R.layout.activity_gamepad);

        emulatorView = activity.findViewById(R.id.emulator);
        GamePadView gamePadView = activity.findViewById(R.id.gamepad);
        GamePadButtonView a = activity.findViewById(R.id.a);
        GamePadButtonView b = activity.findViewById(R.id.b);
        GamePadButtonView x = activity.findViewById(R.id.x);
        GamePadButtonView y = activity.findViewById(R.id.y);
        GamePadButtonView start = activity.findViewById(R.id.start);
        GamePadButtonView select = activity.findViewById(R.id.select);

        // The directional pad keeps the keymap object and reads the direction keys on every press.
        // Each button below gets its key once, here, and a button mapped to DISABLED is hidden and
        // left out of the list.
        setupGamePad(gamePadView, config.getKeymap());
        setupButton(a, config.getKeymap().getA());
        setupButton(b, config.getKeymap().getB());
        setupButton(x, config.getKeymap().getX());
        setupButton(y, config.getKeymap().getY());
        setupButton(start, config.getKeymap().getStart());
        setupButton(select, config.getKeymap().getSelect());
    }

    @Override
    public EmulatorView getEmulatorView() {
        return emulatorView;
    }

    @Override
    public List<View> getVirtualPadViews() {
        return virtualPadViews;
    }

}
