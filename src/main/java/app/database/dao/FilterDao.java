/*
 * Declares a Room DAO for Filter rows in NEW_FILTER, keyed by the integer FilterId, and Room
 * supplies the implementation. Writes come in list, array and single forms. Inserts replace an
 * existing row with the same key, while updates and deletes match by primary key. The Required
 * variants take a @NonNull filter but run the same insert or update.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.Filter;

import java.util.List;

@Dao
public interface FilterDao extends MaterialStore<Filter, Integer> {
    /**
     * Room runs a list insert inside one transaction, so one failing element leaves none of the
     * list written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFilterList(@NonNull List<Filter> filterList);

    @Delete
    void deleteFilterList(@NonNull List<Filter> filterList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFilterArray(@Nullable Filter[] filters);

    @Update
    void updateFilterList(@NonNull List<Filter> filterList);

    @Update
    void updateFilterArray(@Nullable Filter[] filters);


    @Delete
    void deleteFilterArray(@Nullable Filter[] filters);


    @Update
    void updateFilter(@Nullable Filter filter);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFilter(@Nullable Filter filter);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFilterRequired(@NonNull Filter filter);


    @Delete
    void deleteFilter(@Nullable Filter filter);

    @Update
    void updateFilterRequired(@NonNull Filter filter);


    /**
     * Nullable: an id with no row or a null key yields null, since FilterId=NULL matches
     * nothing.
     */
    @Nullable
    @Query("select * from NEW_FILTER where FilterId=:key")
    Filter findFilterById(@Nullable Integer key);

    @Override
    @NonNull
    @Query("select FilterId from NEW_FILTER")
    List<Integer> keys();

    /**
     * The lowercase new_filter names the same table as NEW_FILTER, since SQLite table names ignore
     * case.
     */
    @NonNull
    @Query("select * from new_filter")
    List<Filter> getAllFilters();

    /**
     * Same query as getAllFilters; Room returns an empty list, not null, when the table is empty.
     */
    @Nullable
    @Query("select * from NEW_FILTER")
    List<Filter> getFilterRecords();

}
