package org.tordavio.rvmengine.activity.game.layout;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.game.view.EmulatorView;
import org.tordavio.rvmengine.domain.entity.Config;
import org.tordavio.rvmengine.domain.entity.Key;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

/**
 * Layout where touching one view presses the keymap's A key. It has no on-screen pad, so the
 * virtual pad list is always empty.
 */
class OneTouchLayout implements Layout {

    private Config config;

    private EmulatorService emulatorService;

    private EmulatorView emulatorView;

    OneTouchLayout(Config config, EmulatorService emulatorService) {
        this.config = config;
        this.emulatorService = emulatorService;
    }

    @Override
    public void setup(Activity activity) {
        activity.setContentView(R.layout.activity_onetouch);

        emulatorView = activity.findViewById(R.id.emulator);

        View oneTouchView = activity.findViewById(R.id.one_touch);

        addListener(oneTouchView, config.getKeymap().getA());
    }

    @Override
    public EmulatorView getEmulatorView() {
        return emulatorView;
    }

    @Override
    public List<View> getVirtualPadViews() {
        // Immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }

    /**
     * Creates and adds a listener on the OneTouchLayout view to capture:
     * screen touch events, up/down, by mapping them to predefined key
     *
     * @param view the view to attach the listener
     * @param key  the key to trigger
     */
    private void addListener(View view, final Key key) {
        view.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only plain ACTION_DOWN, ACTION_UP and ACTION_CANCEL send keys. Every
                        // other action, MOVE included, is consumed with no key sent.
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            emulatorService.keyDown(key);
                            v.performHapticFeedback(
                                    HapticFeedbackConstants.VIRTUAL_KEY);

                        } else if (action == MotionEvent.ACTION_UP) {
                            emulatorService.keyUp(key);
                            // Calling performClick on release reports the click to accessibility
                            // services, as Android expects from touch listeners.
                            v.performClick();
                        } else if (action == MotionEvent.ACTION_CANCEL) {
                            emulatorService.keyUp(key);
                        }

                        // Returning true also keeps this view receiving the later ACTION_UP of the
                        // same gesture.
                        return true; // consume the event
                    }
                }
        );
    }

}
