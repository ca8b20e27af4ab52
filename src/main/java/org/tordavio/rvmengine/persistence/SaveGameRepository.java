/*
 * Persistence contract for SaveGame entities: listing newest-first by create date, plus create,
 * update and delete.
 */
package org.tordavio.rvmengine.persistence;

import java.util.List;

import org.tordavio.rvmengine.domain.entity.SaveGame;

public interface SaveGameRepository {

    List<SaveGame> findAllOrderByCreateDateDesc();

    void create(final SaveGame saveGame);

    void update(final SaveGame saveGame);

    void delete(final SaveGame saveGame);
}
