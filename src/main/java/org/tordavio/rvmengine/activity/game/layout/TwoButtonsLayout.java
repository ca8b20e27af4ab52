/*
 * Builds a screen with only A and B buttons and no directional pad. setup inflates the layout,
 * finds the emulator view and both buttons, and wires each one through AbstractLayout's
 * setupButton.
 */
package org.tordavio.rvmengine.activity.game.layout;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.game.view.EmulatorView;
import org.tordavio.rvmengine.activity.game.view.GamePadButtonView;
import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

class TwoButtonsLayout extends AbstractLayout {

    private Config config;
    private EmulatorView emulatorView;
    private List<View> virtualPadViews;

    TwoButtonsLayout(Config config, EmulatorService emulatorService) {
        super(emulatorService);
        this.config = config;
        // setupButton fills this list. For example, if B is mapped to DISABLED, B is hidden and
        // the list holds only A's view.
        virtualPadViews = new ArrayList<>();
    }

    @Override
    public void setup(Activity activity) {
        // This must come before the lookups, which search this content view.
        activity.setContentView(R.layout.activity_twobuttons);

        emulatorView = activity.findViewById(R.id.emulator);

        GamePadButtonView a = activity.findViewById(R.id.a);
        GamePadButtonView b = activity.findViewById(R.id.b);

        setupButton(a, config.getKeymap().getA());
        setupButton(b, config.getKeymap().getB());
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
