/*
 * Holds all SaveGame entries in an in-memory list that is loaded once from a JSON file in the
 * app's private files directory and rewritten whole after each change. The constructor loads the
 * file, or starts empty if it is absent, so the list exists before any other call. Create and
 * delete change the list, then serialise all of it with Jackson. Read or write failures become a
 * RuntimeException carrying a localised message and the cause.
 */
package org.tordavio.rvmengine.persistence;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.domain.entity.SaveGame;

public class SaveGameRepositoryImpl implements SaveGameRepository {

    /**
     * Reading uses getFilesDir() and writing uses openFileOutput, and both resolve this name to
     * the same private file.
     */
    private static final String FILE_NAME = "save_games.json";

    private ObjectMapper objectMapper;
    private List<SaveGame> saveGames;
    private Context context;

    @Inject
    public SaveGameRepositoryImpl(Context context) {
        this.context = context;
        this.objectMapper = new ObjectMapper();
        // Needs objectMapper set first, since loading uses it.
        readFromInternalStorage();
    }

    @Override
    public List<SaveGame> findAllOrderByCreateDateDesc() {
        List<SaveGame> result = new ArrayList<>(saveGames);
        // Sorts ascending by create date, then the reverse puts the newest first: dates 1, 3, 2
        // become 1, 2, 3, then 3, 2, 1.
        Collections.sort(result, new CreateDateComparator());
        Collections.reverse(result);
        return result;
    }

    @Override
    public void create(final SaveGame saveGame) {
        saveGames.add(saveGame);
        persistOnInternalStorage();
    }

    @Override
    public void update(final SaveGame saveGame) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void delete(final SaveGame saveGame) {
        saveGames.remove(saveGame);
        persistOnInternalStorage();
    }

    private void readFromInternalStorage() {
        try {
            File saveGameFile = new File(context.getFilesDir(), FILE_NAME);
            if (saveGameFile.exists()) {
                saveGames = objectMapper.readValue(saveGameFile,
                        new TypeReference<List<SaveGame>>(){});
            } else {
                saveGames = new ArrayList<>();
            }
        } catch (Exception e) {
            throw new RuntimeException(context.getString(R.string.error_read_internal_storage), e);
        }
    }

    private void persistOnInternalStorage() {
        try {
            FileOutputStream fileOutputStream = context.openFileOutput(FILE_NAME,
                    Context.MODE_PRIVATE);
            // Writes the whole list, replacing the file's previous content, since openFileOutput
            // with MODE_PRIVATE truncates it.
            objectMapper.writer(new DefaultPrettyPrinter()).writeValue(fileOutputStream, saveGames);
        } catch (Exception e) {
            throw new RuntimeException(context.getString(R.string.error_writing_internal_storage), e);
        }
    }

    private static class CreateDateComparator implements Comparator<SaveGame> {

        @Override
        public int compare(SaveGame lhs, SaveGame rhs) {
            return lhs.getCreateDate().compareTo(rhs.getCreateDate());
        }
    }
}
