/*
 * Covers the save game list opened from the game screen: saving through a memo dialog, listing
 * newest first, storing the emulator state and screenshot, loading a save back into the emulator,
 * and deleting only after confirmation. Rows are read from the RecyclerView after a forced layout,
 * and stored saves are read back through the repository, so both the screen and the store are
 * checked.
 */
package org.tordavio.rvmengine.activity.savegame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.tordavio.rvmengine.AppTestSupport;
import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.domain.entity.SaveGame;
import org.tordavio.rvmengine.persistence.SaveGameRepositoryImpl;
import org.tordavio.rvmengine.service.emulator.EmulatorServiceImpl;

@RunWith(RobolectricTestRunner.class)
public class SaveGameActivityTest extends AppTestSupport {

    /** Plays a little, then opens the save games from the game screen. */
    private SaveGameActivity openSaveGames() throws Exception {
        ActivityController<GameActivity> game = startGame();
        View a = game.get().findViewById(R.id.a);
        // The touch on a happens before the list opens, so the saves capture the state after that
        // input.
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        game.get().findViewById(R.id.button_save_games).performClick();
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(SaveGameActivity.class.getName(), intent.getComponent().getClassName());
        // Pauses the game as leaving it would, which clears the emulator's running flag while the
        // list is shown.
        game.pause();
        return (SaveGameActivity) start(intent).get();
    }

    private static AlertDialog latestDialog() {
        // Idling first lets any queued main-thread work that shows the dialog run before the
        // latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(SaveGameActivity activity, String memo) {
        activity.findViewById(R.id.button_save).performClick();
        AlertDialog dialog = latestDialog();
        EditText memoText = (EditText) shadowOf(dialog).getView();
        // The memo field comes prefilled; only its non-emptiness is checked before it is replaced.
        assertFalse(memoText.getText().toString().isEmpty());
        memoText.setText(memo);
        answer(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static View row(SaveGameActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.save_games);
        // Measuring and laying out by hand at 480x800 makes the RecyclerView bind its view
        // holders; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String memo(View row) {
        return ((TextView) row.findViewById(R.id.text_memo)).getText().toString();
    }

    private List<SaveGame> stored() {
        return new SaveGameRepositoryImpl(app).findAllOrderByCreateDateDesc();
    }

    @Test
    public void emptyListShowsText() throws Exception {
        SaveGameActivity activity = openSaveGames();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void savesAreListedNewestFirstAndStored() throws Exception {
        SaveGameActivity activity = openSaveGames();
        byte[] state = new EmulatorServiceImpl(app).getState();
        save(activity, "first");
        // A 5 ms gap keeps the two create dates apart, so the newest-first order is well defined.
        Thread.sleep(5);
        save(activity, "second");

        // Once the list has rows, the empty text is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertEquals("second", memo(row(activity, 0)));
        assertEquals("first", memo(row(activity, 1)));

        List<SaveGame> saves = stored();
        assertEquals(2, saves.size());
        assertEquals("second", saves.get(0).getMemo());
        assertTrue(saves.get(0).getCreateDate().after(saves.get(1).getCreateDate()));
        // The state was captured before either save, and nothing ran the emulator in between, so
        // both the older save's state and its screenshot match the current emulator.
        assertArrayEquals(state, saves.get(1).getState());
        assertTrue(new EmulatorServiceImpl(app).getScreenshot().sameAs(saves.get(1).getScreenshot()));
    }

    @Test
    public void emptyMemoIsStoredAsEntered() throws Exception {
        save(openSaveGames(), "");
        // An empty memo is kept as entered and is not replaced by the dialog's prefilled text.
        assertEquals("", stored().get(0).getMemo());
    }

    @Test
    public void loadSetsTheStateAndOpensTheGame() throws Exception {
        SaveGameActivity activity = openSaveGames();
        save(activity, "before reset");
        byte[] saved = stored().get(0).getState();
        // Resetting after the save means the load must restore the saved bytes for the comparison
        // below to pass.
        new EmulatorServiceImpl(app).reset();

        row(activity, 0).findViewById(R.id.button_load).performClick();
        assertArrayEquals(saved, new EmulatorServiceImpl(app).getState());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        SaveGameActivity activity = openSaveGames();
        save(activity, "doomed");

        row(activity, 0).findViewById(R.id.button_delete).performClick();
        // Negative keeps the save; only the positive answer deletes it, after which the empty text
        // shows again.
        answer(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, stored().size());

        row(activity, 0).findViewById(R.id.button_delete).performClick();
        answer(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, stored().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
    }
}
