/*
 * Robolectric tests that open the settings screen from the game, change the aspect-ratio list and
 * the virtual-pad switch in its preference fragment, then check the game activity that starts
 * afterwards. Each test first sets the orientation qualifier. It then calls changeSettings, which
 * runs game, then settings, then game again, and reads the emulator view's constraint dimension
 * ratio or the pad views' visibility.
 */
package org.tordavio.rvmengine.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.tordavio.rvmengine.AppTestSupport;
import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.game.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTestSupport {

    /** Opens the settings from the game, lets the player change both, and returns to the game. */
    private GameActivity changeSettings(String aspectRatio, boolean enableVirtualPad) throws Exception {
        ActivityController<GameActivity> game = startGame();
        game.get().findViewById(R.id.button_settings).performClick();
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The game is paused and stopped before settings start, matching the lifecycle of an
        // activity covered by another.
        game.pause().stop();

        ActivityController<SettingsActivity> settings = start(intent);
        // Pending main-looper work runs here so the fragment is in place before it is looked up by
        // the content id.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment)
                settings.get().getFragmentManager().findFragmentById(android.R.id.content);
        ((ListPreference) fragment.findPreference("aspectRatio")).setValue(aspectRatio);
        ((SwitchPreference) fragment.findPreference("enableVirtualPad")).setChecked(enableVirtualPad);
        settings.pause().stop().destroy();

        // After the settings close, the restarted game's next started activity is launched, so
        // callers check a newly created GameActivity.
        game.restart();
        return (GameActivity) start(nextStartedActivity(game.get())).get();
    }

    private static String ratio(GameActivity game) {
        View emulator = game.findViewById(R.id.emulator);
        return ((ConstraintLayout.LayoutParams) emulator.getLayoutParams()).dimensionRatio;
    }

    @Test
    public void aspectRatioAppliesInLandscape() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals("16:9", ratio(changeSettings("16:9", true)));
    }

    @Test
    public void aspectRatioLeavesPortraitAlone() throws Exception {
        RuntimeEnvironment.setQualifiers("+port");
        // Portrait keeps 4:3 even though 16:9 was chosen.
        assertEquals("4:3", ratio(changeSettings("16:9", true)));
    }

    @Test
    public void virtualPadCanBeHiddenAndShown() throws Exception {
        int[] pad = {R.id.gamepad, R.id.a, R.id.b, R.id.x, R.id.y, R.id.start, R.id.select};
        // With the pad off, all seven pad views must be INVISIBLE.
        GameActivity game = changeSettings("4:3", false);
        for (int id : pad) {
            assertEquals(View.INVISIBLE, game.findViewById(id).getVisibility());
        }
        // A second round trip starts again from the new game and turns the pad back on.
        game = changeSettings("4:3", true);
        for (int id : pad) {
            assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
        }
    }
}
