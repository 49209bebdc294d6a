/*
 * Upgrades a Room database between two schema versions by rebuilding a fixed set of tables in
 * place. migrate drops USER and then runs one migrate method per table. Each checks sqlite_master
 * for its table and creates it fresh when absent. Otherwise it renames the table to a TEM_ or TMP_
 * name, recreates it from the matching create method and copies the old rows across with
 * copyTableData. The create methods are the single source of each table's target schema for both
 * paths. Failures in the existence checks and in the rename-create-copy blocks are only logged
 * through Debug.logException, so one table's failure there does not stop the remaining tables.
 */
package com.renvozo.room.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

/**
 * Room calls migrate when upgrading from startVersion to endVersion. The body never reads either
 * version, so the same rebuild runs for whatever range this instance is registered with.
 */
public class ArDatabaseMigration extends Migration {

    /**
     * Prefix that every create method puts in front of its IF NOT EXISTS clause.
     */
    String createTablePrefix = "CREATE TABLE";
    String alterTablePrefix = "ALTER TABLE";

    /**
     * Both numbers are passed to Migration, which Room uses to pick this instance for a matching
     * upgrade path.
     */
    public ArDatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    private void copyTableData(SupportSQLiteDatabase database, String srcTableName, String desTableName) {
        try {
            ANRTrace.begin(17257);
            // table_info yields one row per column in declaration order, with the column's name in
            // the "name" field. The same order feeds both lists, so each selected value lands in
            // the column of the same name.
            String infoSql = "PRAGMA table_info(" + srcTableName + ")";
            Cursor c = null;
            try {
                c = database.query(infoSql);                   //get table info
                StringBuffer query = new StringBuffer();
                StringBuffer value = new StringBuffer();
                if (c != null) {

                    // The two buffers are built in step: query collects the target column list and
                    // value the matching SELECT list, so their column counts always agree.
                    query.append("insert or ignore into " + desTableName + "(");
                    value.append("select ");
                    // moveToNext starts before the first row, so the loop visits each column
                    // exactly once.
                    while (c.moveToNext()) {                 //getColumn from table_info
                        String str = c.getString(c.getColumnIndex("name"));
                        // a column called "in" clashes with the SQL keyword and has to be bracketed
                        if ("in".equalsIgnoreCase(str)) {
                            // isLast picks the separator. Every column except the final one gets a
                            // trailing comma, so no stray comma is left before the closing
                            // parenthesis or the FROM clause.
                            if (c.isLast()) {
                                query.append("[" + str + "]");
                                value.append("[" + str + "]");
                            } else {
                                query.append("[" + str + "],");
                                value.append("[" + str + "],");
                            }
                        } else {
                            if (c.isLast()) {
                                query.append(str);
                                value.append(str);
                            } else {
                                query.append(str + ",");
                                value.append(str + ",");
                            }

                        }
                    }
                    query.append(")");
                    value.append(" from " + srcTableName);
                    // For a source with columns _id, EN and IN this yields "insert or ignore into
                    // FILTER(_id,EN,[IN]) select _id,EN,[IN] from TEM_FILTER". The check on "in"
                    // ignores case, so the FILTER table's IN column is bracketed too.
                    String sql = query + " " + value;
                    // One INSERT ... SELECT statement moves the whole table, so no rows pass
                    // through Java.
                    database.execSQL(sql);
                }

            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (c != null) {
                    c.close();
                }

            }
        } finally {
            ANRTrace.end(17257);
        }
    }

    /**
     * Removes AR_MATERIAL_PAID_INFO if present. Being static, it needs no migration instance, and
     * migrate does not call it.
     */
    public static void dropArMaterialPaidInfoTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17246);
        db.execSQL("DROP TABLE IF EXISTS 'AR_MATERIAL_PAID_INFO'");
        ANRTrace.end(17246);
    }

    /**
     * Drops the USER table without recreating it or keeping its rows, so after migrate that table
     * no longer exists.
     */
    private void dropUser(SupportSQLiteDatabase database) {
        ANRTrace.begin(17232);
        dropUserTable(database);
        ANRTrace.end(17232);
    }

    /**
     * Brings FILTER to the schema in createFilterTable, rebuilding it when it exists and creating
     * it when it does not.
     */
    private void migrateFilterTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17251);
            Cursor cursor = null;
            int count = 0;
            try {
                // COUNT(*) on sqlite_master is 1 when a table named FILTER exists and 0 otherwise.
                // If this query fails, count stays 0 and the create path runs. Because that CREATE
                // uses IF NOT EXISTS, an existing table is then left as it was instead of being
                // rebuilt.
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='FILTER'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex finds the alias count given in the SELECT.
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // The early return still passes through the outer finally, so ANRTrace.end is called
            // on this path too.
            if (count == 0) {
                createFilterTable(database);
                return;
            }
            try {
                // Renaming first frees the FILTER name for the new definition while the old rows
                // stay readable under TEM_FILTER.
                database.execSQL("ALTER TABLE FILTER  RENAME TO TEM_FILTER ");
                createFilterTable(database);
                // This copy must come after createFilterTable, because it inserts into FILTER and
                // needs the new columns in place.
                copyTableData(database, "TEM_FILTER", "FILTER");
                // copyTableData logs its own failures, so this drop runs even when no rows were
                // copied.
                database.execSQL("DROP TABLE IF EXISTS 'TEM_FILTER'");

            } catch (Exception e) {
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17251);
        }
    }

    /**
     * Target schema for AR_MATERIAL_GROUP. Both the fresh-install path and the rebuild in
     * migrateArMaterialGroupTable use it, so it must always hold the full set of columns. IF NOT
     * EXISTS makes a second call do nothing.
     */
    public void createArMaterialGroupTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17242);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'AR_MATERIAL_GROUP' ")
                .append("('_id' INTEGER PRIMARY KEY ,'NUMBER' INTEGER NOT NULL DEFAULT(0) ,'VERSION_CONTROL' INTEGER NOT NULL DEFAULT(0) ,'MIN_VERSION' TEXT,'MAX_VERSION' TEXT,'END_TIME' INTEGER NOT NULL DEFAULT(0) ," +
                        "'ICON' TEXT,'TITLE' TEXT,'SORT' INTEGER NOT NULL DEFAULT(-1) ,'GROUP_RED' INTEGER NOT NULL DEFAULT(0) ,'ONLINE_AT' INTEGER NOT NULL DEFAULT(0) ,'SEQUENCE' TEXT," +
                        "'IS_RED' INTEGER NOT NULL DEFAULT(0) " +
                        ");");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17242);
    }


    /**
     * Target schema for AR_MATERIAL_PAID_INFO. If an older table lacked IS_PAID, rows copied from
     * it would get that column's DEFAULT(0).
     */
    public void createArMaterialPaidInfoTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17245);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'AR_MATERIAL_PAID_INFO' ")
                .append("('_id' INTEGER PRIMARY KEY ,'NUMBER' INTEGER NOT NULL DEFAULT(0) ,'CATEGORY_NUMBER' INTEGER NOT NULL DEFAULT(0) ,'GOODS_ID' TEXT,'ITEMS' TEXT,'IS_PAID' INTEGER NOT NULL DEFAULT(0));");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17245);
    }

    /**
     * Target schema for AR_MATERIAL. Columns added here reach existing databases through the
     * rebuild. A row copied from an older table without IS_DYE_HAIR gets DEFAULT(0), and
     * AR_ONLINE_TEXT, which declares no default, gets NULL.
     */
    public void createArMaterialTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17239);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'AR_MATERIAL' ('_id' INTEGER PRIMARY KEY ,'NUMBER' INTEGER NOT NULL DEFAULT(0) ,'SORT' INTEGER NOT NULL DEFAULT(-1) ," +
                        "'VERSION_CONTROL' INTEGER NOT NULL DEFAULT(0) ,'MIN_VERSION' TEXT,'MAX_VERSION' TEXT,'FILE_URL' TEXT,'FILE_SIZE' TEXT,'THUMBNAIL' TEXT," +
                        "'IS_HOT' INTEGER NOT NULL DEFAULT(0) ,'HOT_SORT' INTEGER NOT NULL DEFAULT(-1) ,'HOT_END_TIME' INTEGER NOT NULL DEFAULT(0) ,'INTERACTIVE' INTEGER NOT NULL DEFAULT(0) ,'AUTO_DOWNLOAD' INTEGER NOT NULL DEFAULT(0) ," +
                        "'IS_NEW' INTEGER NOT NULL DEFAULT(0) ,'NEW_SORT' INTEGER NOT NULL DEFAULT(-1) ,'RED_TIME' INTEGER NOT NULL DEFAULT(0) ,'NEW_END_TIME' INTEGER NOT NULL DEFAULT(0) ," +
                        "'END_TIME' INTEGER NOT NULL DEFAULT(0) ,'WEIGHT' INTEGER NOT NULL DEFAULT(0) ,'AFTER_WEIGHT' INTEGER NOT NULL DEFAULT(0) ,'TITLE' TEXT,'BGM_FLAG' INTEGER NOT NULL DEFAULT(0) ,'DBG_ENABLE' INTEGER NOT NULL DEFAULT(0) ,'DBG_URL' TEXT,'DBG_NUMBER' TEXT," +
                        "'IS_3D' INTEGER NOT NULL DEFAULT(0) ,'FEATURED_SORT' INTEGER NOT NULL DEFAULT(0) ,'IS_FEATURED' INTEGER NOT NULL DEFAULT(0) ,'IS_COLLECTED' INTEGER NOT NULL DEFAULT(0) ,'COLLECTION_TIME' INTEGER NOT NULL DEFAULT(0) ,'IS_DOWNLOAD' INTEGER NOT NULL DEFAULT(0) ,'IS_DOWNLOADING' INTEGER NOT NULL DEFAULT(0) ,'DOWNLOAD_TIME' INTEGER NOT NULL DEFAULT(0) ,'IS_HIDE_RED' INTEGER NOT NULL DEFAULT(0) ," +
                        "'GROUP_NUMBER' INTEGER NOT NULL DEFAULT(0) ,'IS_BG_DOWNLOAD' INTEGER NOT NULL DEFAULT(0) ,'IS_BG_DOWNLOADING' INTEGER NOT NULL DEFAULT(0) ,'IS_3D_DOWNLOAD' INTEGER NOT NULL DEFAULT(0) ,'IS_3D_DOWNLOADING' INTEGER NOT NULL DEFAULT(0) ,'END_USE_TIME' INTEGER NOT NULL DEFAULT(0) ,'IS_DYE_HAIR' INTEGER NOT NULL DEFAULT(0) ," +
                        "'IS_DYE_HAIR_DOWNLOAD' INTEGER NOT NULL DEFAULT(0) ,'IS_DYE_HAIR_DOWNLOADING' INTEGER NOT NULL DEFAULT(0), 'AR_ONLINE_TEXT'  TEXT  );");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17239);
    }

    /**
     * Target schema for CHAT, whose primary key ID is declared REAL rather than as an integer row
     * id. A copied row whose ID is already present is skipped by the copy's OR IGNORE.
     */
    public void createChatTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17235);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'CHAT' ")
                .append("('ID' REAL PRIMARY KEY NOT NULL,'UID' TEXT,'CONTENT' TEXT,'ROLE' INTEGER," +
                        "'TIME' TEXT," +
                        "'CHAT_FAIL' INTEGER,'IMAGE' TEXT,'HASIMG' INTEGER,'UPLOAD_STATE' INTEGER);");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17235);
    }

    /**
     * Target schema for CLOUD_IMAGE. IMG_SCORE is the only column declared NOT NULL, and it
     * defaults to 0 for rows copied from a table that lacks it.
     */
    public void createCloudImageTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17254);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'CLOUD_IMAGE' ")
                .append("('_id' INTEGER PRIMARY KEY ," +
                        "'USER_ID' TEXT," +
                        "'IMG_ID' TEXT," +
                        "'IMG_URL' TEXT," +
                        "'IMG_SIZE' INTEGER," +
                        "'IMG_SCORE' REAL NOT NULL DEFAULT(0) ," +
                        "'IMG_PATH' TEXT," +
                        "'IS_DOWNLOAD' INTEGER)");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17254);
    }

    /**
     * Target schema for CHAT_FILED. Copied rows keep their explicit _id values, and AUTOINCREMENT
     * makes new rows continue above the largest id used.
     */
    public void createChatFiledTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17237);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'CHAT_FILED' ")
                .append("('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'UID' TEXT,'TOKEN' TEXT," +
                        "'IMAGE_PATH' TEXT,'UPLOAD_STATE'" +
                        " INTEGER);");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17237);
    }

    /**
     * Target schema for FILTER_GROUP. NUMBER is NOT NULL with no default, so a copied row whose
     * NUMBER is NULL is dropped by the copy's OR IGNORE rather than failing the insert.
     */
    public void createFilterGroupTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17248);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS")
                .append("'FILTER_GROUP' ")
                .append("('_id' INTEGER PRIMARY KEY ,'NUMBER' INTEGER NOT NULL ,'VERSION_CONTROL' INTEGER NOT NULL DEFAULT(0) ,'MIN_VERSION' TEXT,'MAX_VERSION' TEXT," +
                        "'FILE' TEXT,'ICON' TEXT,'UNION_ICON' TEXT,'IS_PAID' INTEGER NOT NULL DEFAULT(0)," +
                        "'PAID_INFO' TEXT,'RECOMMEND' INTEGER NOT NULL DEFAULT(0)," +
                        "'SAMPLE_PICTURE' TEXT," +
                        "'TITLE' TEXT,'DESCRIPTION' TEXT,'COUNT' INTEGER NOT NULL DEFAULT(0)," +
                        "'IS_DOWNLOAD' INTEGER NOT NULL DEFAULT(0),'IS_DOWNLOADING' INTEGER NOT NULL DEFAULT(0),'DOWNLOAD_TIME' INTEGER NOT NULL DEFAULT(0)," +
                        "'IS_USE' INTEGER NOT NULL DEFAULT(0),'OLD_DATA' INTEGER NOT NULL DEFAULT(0),'AUTO_DOWNLOAD' INTEGER NOT NULL DEFAULT(0)," +
                        "'IS_INTERNAL' INTEGER NOT NULL DEFAULT(0),'EXPAND' INTEGER NOT NULL DEFAULT(0)," +
                        "'MONEY' TEXT,'SORT' INTEGER);");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17248);
    }

    /**
     * Target schema for FILTER, including the IN column that copyTableData brackets when it builds
     * its column lists.
     */
    public void createFilterTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17250);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'FILTER' ")
                .append("('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'FILTER_ID' INTEGER,'BEAUTY_ALPHA' INTEGER NOT NULL DEFAULT(0) ,'FILTER_PATH' TEXT," +
                        "'ALPHA' INTEGER NOT NULL DEFAULT(0),'THUMBNAIL' TEXT,'DARK_TYPE' INTEGER NOT NULL DEFAULT(0) ,'DARK_AFTER' INTEGER NOT NULL DEFAULT(0)," +
                        "'FORCE_OPEN_DARK' INTEGER NOT NULL DEFAULT(0),'FORCE_OPEN_BLUR' INTEGER NOT NULL DEFAULT(0),'STATICS_ID' TEXT," +
                        "'WEIGHT' INTEGER NOT NULL DEFAULT(0)," +
                        "'MAX_COUNT' INTEGER NOT NULL DEFAULT(0)," +
                        "'NEED_BODY_MASK' TEXT,'NEED_HAIR_MASK' TEXT,'NEED_NEW_MODE' TEXT,'EN' TEXT,'ZH' TEXT,'TW' TEXT,'JP' TEXT,'KO'" +
                        " TEXT,'PT' TEXT," +
                        "'ES' TEXT,'VI' TEXT,'TH' TEXT," +
                        "'IN' TEXT," +
                        "'GROUP_NUMBER' INTEGER NOT NULL DEFAULT(0)," +
                        "'IS_COLLECTION' INTEGER NOT NULL DEFAULT(0)," +
                        "'ALPHA_BEAUTIFY' INTEGER NOT NULL DEFAULT(0)," +
                        "'GROUP_ID' INTEGER);");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17250);
    }

    /**
     * Target schema for LOCAL_IMAGE, keyed by the text IMG_ID. A copied row with a repeated IMG_ID
     * is skipped.
     */
    public void createLocalImageTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17252);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(createTablePrefix)
                .append(" IF NOT EXISTS ")
                .append("'LOCAL_IMAGE' ")
                .append("('IMG_ID' TEXT  PRIMARY KEY NOT NULL,'IMG_PATH' TEXT,'IMG_SIZE' INTEGER);");
        db.execSQL(stringBuilder.toString());
        ANRTrace.end(17252);
    }

    /**
     * Removes AR_MATERIAL_GROUP if it exists; migrate does not call it.
     */
    public void dropArMaterialGroupTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17243);
        db.execSQL("DROP TABLE IF EXISTS 'AR_MATERIAL_GROUP'");
        ANRTrace.end(17243);
    }

    /**
     * Removes AR_MATERIAL if it exists; migrate does not call it.
     */
    public void dropArMaterialTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17240);
        db.execSQL("DROP TABLE IF EXISTS'AR_MATERIAL'");
        ANRTrace.end(17240);
    }

    /**
     * Runs once for the upgrade this migration covers. USER is dropped first, then each table is
     * checked and either rebuilt or created in turn. Each step touches a different table, so none
     * depends on another. An exception from a create on the absent-table path, or from dropUser,
     * is not caught and propagates out to Room.
     */
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(17231);
        dropUser(database);
        migrateArMaterialGroupTable(database);
        migrateArMaterialPaidInfoTable(database);
        migrateArMaterialTable(database);
        migrateChatTable(database);
        migrateChatFiledTable(database);
        migrateFilterTable(database);
        migrateFilterGroupTable(database);
        migrateLocalImageTable(database);
        migrateCloudImageTable(database);
        ANRTrace.end(17231);
    }

    /**
     * Removes CHAT if it exists; migrate does not call it.
     */
    public void dropChatTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17236);
        db.execSQL("DROP TABLE IF EXISTS 'CHAT'");
        ANRTrace.end(17236);
    }

    /**
     * Removes CLOUD_IMAGE if it exists; migrate does not call it.
     */
    public void dropCloudImageTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17255);
        db.execSQL("DROP TABLE IF EXISTS 'CLOUD_IMAGE'");
        ANRTrace.end(17255);
    }

    /**
     * Called through dropUser, which migrate runs before any table is rebuilt.
     */
    public void dropUserTable(SupportSQLiteDatabase db) {
        ANRTrace.begin(17233);
        db.execSQL("DROP TABLE  IF EXISTS  'USER' ");
        ANRTrace.end(17233);
    }

    /**
     * Rebuilds AR_MATERIAL_GROUP with the same check, rename, create, copy and drop sequence as
     * the other migrate methods. TEM_AR_MATERIAL_GROUP must not already exist, or the rename
     * throws and the table is left untouched.
     */
    public void migrateArMaterialGroupTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17244);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='AR_MATERIAL_GROUP'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (count == 0) {
                createArMaterialGroupTable(database);
                return;
            }

            try {
                //rename old table
                database.execSQL("ALTER TABLE AR_MATERIAL_GROUP  RENAME TO TEM_AR_MATERIAL_GROUP");
                //create new
                createArMaterialGroupTable(database);
                //copy old data to new table
                copyTableData(database, "TEM_AR_MATERIAL_GROUP", "AR_MATERIAL_GROUP");
                //drop old table
                database.execSQL("DROP TABLE TEM_AR_MATERIAL_GROUP");
            } catch (Exception e) {
                // A failing step here is logged and skips the steps after it. For example, a
                // failed create leaves the old rows only in TEM_AR_MATERIAL_GROUP.
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17244);
        }
    }

    /**
     * Same rebuild for AR_MATERIAL_PAID_INFO through TEM_AR_MATERIAL_PAID_INFO, with the schema
     * taken from createArMaterialPaidInfoTable.
     */
    public void migrateArMaterialPaidInfoTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17247);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='AR_MATERIAL_PAID_INFO'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (count == 0) {
                createArMaterialPaidInfoTable(database);
                return;
            }

            try {
                //rename old table
                database.execSQL("ALTER TABLE AR_MATERIAL_PAID_INFO  RENAME TO TEM_AR_MATERIAL_PAID_INFO");
                //create new
                createArMaterialPaidInfoTable(database);
                //copy old data to new table
                copyTableData(database, "TEM_AR_MATERIAL_PAID_INFO", "AR_MATERIAL_PAID_INFO");
                //drop old table
                database.execSQL("DROP TABLE TEM_AR_MATERIAL_PAID_INFO");
            } catch (Exception e) {
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17247);
        }
    }

    /**
     * Same rebuild for AR_MATERIAL through TEM_AR_MATERIAL. Columns can be added to
     * createArMaterialTable freely. A column removed there while the old table still has it makes
     * the copy fail; that failure is logged and the drop below still runs, so the old rows are
     * lost.
     */
    public void migrateArMaterialTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17241);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='AR_MATERIAL'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (count == 0) {
                createArMaterialTable(database);
                return;
            }

            try {
                //rename old table
                database.execSQL("ALTER TABLE AR_MATERIAL  RENAME TO TEM_AR_MATERIAL");
                //create new
                createArMaterialTable(database);
                //copy old data to new table
                copyTableData(database, "TEM_AR_MATERIAL", "AR_MATERIAL");
                //drop old table
                database.execSQL("DROP TABLE TEM_AR_MATERIAL");
            } catch (Exception e) {
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17241);
        }
    }

    /**
     * Same rebuild for CHAT, but the temporary table is TMP_CHAT, and the existence check uses the
     * single-argument query overload since it has no bind arguments.
     */
    public void migrateChatTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17234);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='CHAT'");
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (count == 0) {
                createChatTable(database);
                return;
            }
            try {
                //rename old table
                database.execSQL("ALTER TABLE CHAT RENAME TO TMP_CHAT");
                //create new
                createChatTable(database);
                //copy old data to new table
                copyTableData(database, "TMP_CHAT", "CHAT");
                //drop old table
                database.execSQL("DROP TABLE TMP_CHAT");
            } catch (Exception e) {
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17234);
        }
    }

    /**
     * Same rebuild for CLOUD_IMAGE through TEM_CLOUD_IMAGE. migrate runs it last.
     */
    public void migrateCloudImageTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17256);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='CLOUD_IMAGE'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (count == 0) {
                createCloudImageTable(database);
                return;
            }

            try {
                //rename old table
                database.execSQL("ALTER TABLE CLOUD_IMAGE  RENAME TO TEM_CLOUD_IMAGE");
                //create new
                createCloudImageTable(database);
                //copy old data to new table
                copyTableData(database, "TEM_CLOUD_IMAGE", "CLOUD_IMAGE");
                //drop old table
                database.execSQL("DROP TABLE TEM_CLOUD_IMAGE");
            } catch (Exception e) {
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17256);
        }
    }

    /**
     * Same rebuild for CHAT_FILED through TMP_CHAT_FILED, using the single-argument query for the
     * existence check.
     */
    public void migrateChatFiledTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17238);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='CHAT_FILED'");
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (count == 0) {
                createChatFiledTable(database);
                return;
            }

            try {
                //rename old table
                database.execSQL("ALTER TABLE CHAT_FILED RENAME TO TMP_CHAT_FILED");
                //create new
                createChatFiledTable(database);
                //copy old data to new table
                copyTableData(database, "TMP_CHAT_FILED", "CHAT_FILED");
                //drop old table
                database.execSQL("DROP TABLE TMP_CHAT_FILED");
            } catch (Exception e) {
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17238);
        }
    }


    /**
     * Same rebuild for FILTER_GROUP through TEM_FILTER_GROUP. The closing drop uses IF EXISTS, so
     * it does nothing if the temporary table is already gone.
     */
    public void migrateFilterGroupTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17249);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='FILTER_GROUP'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (count == 0) {
                createFilterGroupTable(database);
                return;
            }

            try {
                //rename old table
                database.execSQL("ALTER TABLE FILTER_GROUP  RENAME TO TEM_FILTER_GROUP ");
                //create new
                createFilterGroupTable(database);
                //copy old data to new table
                copyTableData(database, "TEM_FILTER_GROUP", "FILTER_GROUP");
                //drop old table
                database.execSQL("DROP TABLE IF EXISTS 'TEM_FILTER_GROUP'");
            } catch (Exception e) {
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17249);
        }
    }

    /**
     * Same check and create path for LOCAL_IMAGE. On the rebuild path the old rows are renamed to
     * TEM_LOCAL_IMAGE and copied into a freshly created LOCAL_IMAGE.
     */
    public void migrateLocalImageTable(SupportSQLiteDatabase database) {
        try {
            ANRTrace.begin(17253);
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.query("SELECT COUNT(*) as count FROM sqlite_master WHERE TYPE='table' AND NAME='LOCAL_IMAGE'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                Debug.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (count == 0) {
                createLocalImageTable(database);
                return;
            }

            try {
                //rename old table
                database.execSQL("ALTER TABLE LOCAL_IMAGE  RENAME TO TEM_LOCAL_IMAGE ");
                //create new
                createLocalImageTable(database);
                //copy old data to new table
                copyTableData(database, "TEM_LOCAL_IMAGE", "LOCAL_IMAGE");
            } catch (Exception e) {
                // Rename, create or copy failures for LOCAL_IMAGE are only logged, so migrate
                // carries on to CLOUD_IMAGE.
                Debug.logException(e);
            }
        } finally {
            ANRTrace.end(17253);
        }
    }

}
