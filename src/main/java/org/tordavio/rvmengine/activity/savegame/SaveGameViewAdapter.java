/*
 * Binds a list of SaveGame records to rows that show a screenshot, the memo, and load and delete
 * buttons. The list is fetched once from SaveGameActivity in the constructor and never refreshed;
 * the activity installs a new adapter after each change instead. Row buttons call back into the
 * activity's loadSaveGame() and deleteSaveGame(), the latter only after a yes/no dialog.
 */
package org.tordavio.rvmengine.activity.savegame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.domain.entity.SaveGame;

public class SaveGameViewAdapter extends RecyclerView.Adapter<SaveGameViewAdapter.SaveGameViewHolder> {

  private final SaveGameActivity saveGameActivity;
  /**
   * Snapshot taken at construction; getItemCount() and binding both read this same list.
   */
  private final List<SaveGame> saveGames;

  SaveGameViewAdapter(SaveGameActivity saveGameActivity) {
    this.saveGameActivity = saveGameActivity;
    this.saveGames = saveGameActivity.getSaveGames();
  }

  @Override
  public SaveGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to itself; parent is still passed so
    // the row's layout params are resolved against it.
    View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.content_save_game, parent, false);
    return new SaveGameViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(final SaveGameViewHolder holder, int position) {
    // Listeners are reset on every bind, so a recycled holder drops the previous row's handlers
    // and captures this row's SaveGame.
    final SaveGame saveGame = saveGames.get(holder.getAdapterPosition());
    holder.screenshotImageView.setImageBitmap(saveGame.getScreenshot());
    holder.memoTextView.setText(saveGame.getMemo());
    holder.loadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        saveGameActivity.loadSaveGame(saveGame);
      }
    });
    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog uses the clicked view's context; the no button passes a null listener, which
        // only closes the dialog.
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.save_game_delete_dialog_title)
                .setMessage(R.string.save_game_delete_dialog_message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int whichButton) {
                    saveGameActivity.deleteSaveGame(saveGame);
                  }})
                .setNegativeButton(android.R.string.no, null).show();
      }
    });
  }

  @Override
  public int getItemCount() {
    return saveGames.size();
  }

  /**
   * Looks up the four child views once per inflated row, so binding does not repeat findViewById.
   */
  static class SaveGameViewHolder extends RecyclerView.ViewHolder {
    private ImageView screenshotImageView;
    private TextView memoTextView;
    private Button loadButton;
    private Button deleteButton;
    SaveGameViewHolder(View itemView) {
      super(itemView);
      screenshotImageView = itemView.findViewById(R.id.image_screenshot);
      memoTextView = itemView.findViewById(R.id.text_memo);
      loadButton = itemView.findViewById(R.id.button_load);
      deleteButton = itemView.findViewById(R.id.button_delete);
    }
  }

}
