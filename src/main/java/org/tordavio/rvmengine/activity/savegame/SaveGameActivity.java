/*
 * Lists stored save games and lets the player create, load or delete them. onCreate injects the
 * emulator service and repository, then builds the list. SaveGameViewAdapter pulls its rows
 * through getSaveGames() and calls back into loadSaveGame() and deleteSaveGame() from each row's
 * buttons. The floating button opens a memo dialog whose OK handler captures the emulator's
 * screenshot and state in a new SaveGame. After any create or delete, the list is rebuilt from the
 * repository rather than patched in place.
 */
package org.tordavio.rvmengine.activity.savegame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dagger.android.AndroidInjection;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.AppActivity;
import org.tordavio.rvmengine.activity.game.GameActivity;
import org.tordavio.rvmengine.domain.entity.SaveGame;
import org.tordavio.rvmengine.persistence.SaveGameRepository;
import org.tordavio.rvmengine.service.emulator.EmulatorService;

public class SaveGameActivity extends AppActivity {

  /**
   * Package-private so SaveGameActivity_MembersInjector, in the same package, can assign it
   * directly; null until AndroidInjection.inject runs in onCreate.
   */
  @Inject EmulatorService emulatorService;
  @Inject SaveGameRepository saveGameRepository;
  private RecyclerView recyclerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come before setupRecyclerView(), because building the adapter already queries
    // saveGameRepository through getSaveGames().
    AndroidInjection.inject(this);

    setContentView(R.layout.activity_save_game);

    showSupportActionBar();
    // These view lookups depend on setContentView having run first.
    recyclerView = findViewById(R.id.save_games);
    setupRecyclerView();
    setupSaveButton();
  }

  private void setupRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    // The layout manager is set once; populateRecyclerView() later swaps only the adapter.
    recyclerView.setLayoutManager(linearLayoutManager);
    populateRecyclerView();
  }

  private void setupSaveButton() {
    FloatingActionButton saveButton = findViewById(R.id.button_save);
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showMemoDialogAndSave();
      }
    });
  }

  /**
   * Rebuilds the list by creating a fresh adapter, whose constructor takes a new list from the
   * repository, so the screen shows the latest create or delete. The empty-state text shows only
   * when that list has zero items; INVISIBLE keeps its layout space.
   */
  private void populateRecyclerView() {
    SaveGameViewAdapter saveGameViewAdapter = new SaveGameViewAdapter(this);
    recyclerView.setAdapter(saveGameViewAdapter);
    TextView textView = findViewById(R.id.empty_text);
    if (saveGameViewAdapter.getItemCount() > 0) {
      textView.setVisibility(View.INVISIBLE);
    } else {
      textView.setVisibility(View.VISIBLE);
    }
  }

  private void showMemoDialogAndSave() {
    final EditText editText = new EditText(this);
    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
    // Pre-fills the memo with the current date and time in the default locale's format, which the
    // player can keep or overwrite.
    editText.setText(DateFormat.getDateTimeInstance().format(new Date()));
    // No cancel button is set, so closing the dialog any other way saves nothing.
    new AlertDialog.Builder(this)
        .setTitle(R.string.save_game_memo_dialog_title)
        .setView(editText)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            // Screenshot, state and createDate are taken when OK is pressed, not when the dialog
            // opened, so createDate can be later than the time shown in the default memo.
            SaveGame saveGame = new SaveGame();
            saveGame.setMemo(editText.getText().toString());
            saveGame.setCreateDate(new Date());
            saveGame.setScreenshot(emulatorService.getScreenshot());
            saveGame.setState(emulatorService.getState());
            saveGameRepository.create(saveGame);
            populateRecyclerView();
          }
        })
        .show();
  }

  /**
   * The intent carries no extras: the chosen save reaches the game only because its state is
   * pushed into the shared EmulatorService before GameActivity starts. This activity is not
   * finished, so it stays on the back stack.
   */
  void loadSaveGame(SaveGame saveGame) {
    Intent i = new Intent(this, GameActivity.class);
    emulatorService.setState(saveGame.getState());
    startActivity(i);
  }

  /**
   * Called from the adapter after the player confirms the delete dialog; the list is rebuilt
   * afterwards so the removed row disappears.
   */
  void deleteSaveGame(SaveGame saveGame) {
    saveGameRepository.delete(saveGame);
    populateRecyclerView();
  }

  /**
   * Supplies each new SaveGameViewAdapter; rows appear in the order the repository returns them.
   */
  List<SaveGame> getSaveGames() {
    return saveGameRepository.findAllOrderByCreateDateDesc();
  }

}
