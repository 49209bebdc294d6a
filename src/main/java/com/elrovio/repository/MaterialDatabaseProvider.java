/*
 * Kotlin Function0 singleton that supplies the database from DBHelper.Companion.getDatabase.
 * MaterialRepository uses it to initialise its lazy database property, so the lookup waits until
 * the first getDatabase call rather than running at construction.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;

import com.renvozo.room.database.DBHelper;
import com.renvozo.room.database.MTBeautyplusDatabase;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MaterialDatabaseProvider extends Lambda<MTBeautyplusDatabase> implements Function0<MTBeautyplusDatabase> {
    public static final MaterialDatabaseProvider INSTANCE;

    static {
        ANRTrace.start(14433);
        INSTANCE = new MaterialDatabaseProvider();
        ANRTrace.end(14433);
    }

    MaterialDatabaseProvider() {
        // An arity of zero matches Function0.
        super(0);
    }

    @NonNull
    public final MTBeautyplusDatabase provideDatabase() {
        ANRTrace.start(14432);
        MTBeautyplusDatabase database = DBHelper.Companion.getDatabase();
        ANRTrace.end(14432);
        return database;
    }

    @Override
    @NonNull
    public final MTBeautyplusDatabase invoke() {
        ANRTrace.start(14431);
        MTBeautyplusDatabase database = provideDatabase();
        ANRTrace.end(14431);
        return database;
    }
}
