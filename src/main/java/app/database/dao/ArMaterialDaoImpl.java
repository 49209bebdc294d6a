/*
 * Maps ArMaterial objects to rows of the AR_MATERIAL table and back, using Room's low-level APIs
 * directly. Writes go through three adapters built once in the constructor. Each adapter binds an
 * entity's getters to numbered placeholders in a fixed column order, and the calling method runs
 * it inside a transaction it opens itself. Reads acquire a pooled query, resolve every column
 * index by name, and copy each row into temporaries. Most temporaries go to a long positional
 * ArMaterial constructor; three string columns are applied afterwards through setters. Several
 * public methods only forward to others, and every DAO method brackets its work with a matching
 * ANRTrace begin/end pair.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ArMaterialDao without annotations processing at runtime: every SQL string, bind
 * position and column lookup is spelled out here. The insert, update and read paths each list the
 * same 86 columns, and each path depends on its own order. Adding, removing or moving a column in
 * one place without updating the matching SQL text, binder and cursor mapping shifts every later
 * position and silently stores or reads values in the wrong fields. A column that exists in SQL
 * but not in a binder is left unbound.
 */
public final class ArMaterialDaoImpl implements ArMaterialDao {
    /**
     * Shared by the three adapters and by every query method. Each method calls
     * assertNotSuspendingTransaction on it before touching the database. Write methods
     * additionally open and close a transaction on it around the adapter call.
     */
    private final RoomDatabase database;
    /**
     * Runs the INSERT OR REPLACE statement built in the constructor. insert and insertAll drive
     * it, and add and addAll reach it through them, so every insert path in this class shares one
     * compiled statement and one column order.
     */
    private final EntityInsertionAdapter<ArMaterial> insertionAdapter;
    /**
     * Runs a DELETE keyed only on _id. delete and deleteAll drive it, and remove and removeAll
     * reach it through them. No other field of the entity affects which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<ArMaterial> deletionAdapter;
    /**
     * Runs an UPDATE that rewrites all 86 columns of the row whose _id matches the entity's id.
     * update and updateAll drive it. Because every column is written, any field left at its
     * default on the object overwrites the stored value.
     */
    private final EntityDeletionOrUpdateAdapter<ArMaterial> updateAdapter;

    /**
     * Only builds the three adapters, each bound to the same database. Room compiles an adapter's
     * SQL from createQuery lazily, on first use, and reuses the compiled statement afterwards.
     * Constructing this object therefore runs no SQL and cannot fail on schema problems; those
     * appear at the first read or write.
     */
    public ArMaterialDaoImpl(RoomDatabase database) {
        this.database = database;
        // Insert adapter. Room asks it for the SQL once, then calls bind once per entity before
        // each execution. The statement is reused across entities within one insert call.
        this.insertionAdapter = new EntityInsertionAdapter<ArMaterial>(database) {
            // Returns fixed SQL text. The column list and the 86 placeholders define bind
            // positions 1 to 86. The first listed column, _id, is position 1, and the last,
            // NEW_AR, is position 86.
            public String createQuery() {
                // This begin/end pair wraps no work. In each traced region of this class, the
                // begin and end calls carry the same number, and each method uses its own number.
                ANRTrace.begin(30753);
                ANRTrace.end(30753);
                // On a clash with a primary-key or unique constraint, SQLite's OR REPLACE deletes
                // the clashing row and inserts this one. Re-adding a material whose key already
                // exists overwrites the stored row instead of throwing.
                return "INSERT OR REPLACE INTO `AR_MATERIAL` (`_id`,`NUMBER`,`SORT`,`VERSION_CONTROL`,`MIN_VERSION`,`MAX_VERSION`,`FILE_URL`,`FILE_SIZE`,`THUMBNAIL`,`PREVIEW_URL`,`IS_HOT`,`HOT_SORT`,`HOT_END_TIME`,`INTERACTIVE`,`AUTO_DOWNLOAD`,`IS_NEW`,`NEW_SORT`,`RED_TIME`,`NEW_END_TIME`,`END_TIME`,`WEIGHT`,`AFTER_WEIGHT`,`TITLE`,`BGM_FLAG`,`DBG_ENABLE`,`DBG_URL`,`DBG_NUMBER`,`IS_3D`,`FEATURED_SORT`,`IS_FEATURED`,`IS_COLLECTED`,`IS_DOWNLOAD`,`IS_DOWNLOADING`,`DOWNLOAD_TIME`,`IS_HIDE_RED`,`GROUP_NUMBER`,`IS_BG_DOWNLOAD`,`IS_BG_DOWNLOADING`,`IS_3D_DOWNLOAD`,`IS_3D_DOWNLOADING`,`END_USE_TIME`,`IS_DYE_HAIR`,`IS_DYE_HAIR_DOWNLOAD`,`IS_DYE_HAIR_DOWNLOADING`,`COLLECTION_TIME`,`IS_HUMAN_POSTURE`,`IS_HUMAN_DOWNLOAD`,`IS_HUMAN_DOWNLOADING`,`AR_ONLINE_TEXT`,`IS_SWITCHING`,`IS_PHYSICAL`,`IS_TOUCH`,`REGION_HOT_SORT`,`IS_ANIMAL_DOWNLOAD`,`IS_PET`,`REDIRECT_TO`,`ENABLE_TEXT`,`IS_AFTER_SHARE`,`IS_SHARE_LOCK`,`IS_SKELETAL`,`IS_SKELETON_DOWNLOAD`,`IS_FACE_3D_V2`,`IS_NECK_LOCK_POINT`,`IS_NECK_LOCK_DOWNLOAD`,`IS_FACE_3D_V2_DOWNLOAD`,`AR_CORE_TYPE`,`HASH_TAG`,`MAKE_LEVEL`,`BEAUTY_LEVEL`,`AR_HELP_TITLE`,`AR_HELP_RULE`,`AR_HELP_URL`,`AR_HELP_IS_DOWNLOAD`,`AR_HELP_TIP_TYPE`,`IP_COLOR_CODE`,`LOCATIONS`,`IS_HAND_POSE`,`IS_NEED_WATER_MARK`,`IP_STROE_ID`,`LOCK_CAMERA`,`AR_CORE_ICON`,`ALLOW_MODELS`,`LIMIT_SPECIFIC_MODELS`,`SHOW_AR_CORE_ICON`,`PAID_TYPE`,`NEW_AR`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room's entry point for binding one entity; the body only forwards to
            // bindInsertValues. Room calls this with the adapter's compiled statement, once for
            // each entity it inserts.
            public void bind(SupportSQLiteStatement statement, ArMaterial value) {
                ANRTrace.begin(30755);
                bindInsertValues(statement, value);
                ANRTrace.end(30755);
            }

            // Binds all 86 values by position, in the same order as the column list in
            // createQuery. Getters compared against null return object types and get a bindNull
            // branch. The other getters feed bindLong directly, with int values widened to long.
            // Strings never reach bindString as null, because SupportSQLiteStatement.bindString
            // does not accept null.
            public void bindInsertValues(SupportSQLiteStatement statement, ArMaterial material) {
                ANRTrace.begin(30754);
                // getId yields an object, and bindLong takes a primitive long. Binding a null id
                // directly would throw a NullPointerException while unboxing, so null becomes SQL
                // NULL instead.
                if (material.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, material.getId());
                }
                // NUMBER, SORT and VERSION_CONTROL come from primitive getters, so they need no
                // null branch. NUMBER is the value findById, findByNumber and keys query on, not
                // _id.
                statement.bindLong(2, material.getNumber());
                statement.bindLong(3, material.getSort());
                statement.bindLong(4, material.getVersionControl());
                // Positions 5 to 10 are text columns, MIN_VERSION through PREVIEW_URL, and each is
                // null-checked separately. A null field becomes a NULL cell, and getString later
                // reads that cell back as null.
                if (material.getMinVersion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, material.getMinVersion());
                }
                if (material.getMaxVersion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, material.getMaxVersion());
                }
                if (material.getFileUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, material.getFileUrl());
                }
                if (material.getFileSize() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, material.getFileSize());
                }
                if (material.getThumbnail() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, material.getThumbnail());
                }
                if (material.getPreviewUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, material.getPreviewUrl());
                }
                // Positions 11 to 22 are all bound from primitives, IS_HOT through AFTER_WEIGHT.
                // HOT_END_TIME, RED_TIME, NEW_END_TIME and END_TIME are at positions 13, 18, 19
                // and 20, and the read methods later take these with getLong rather than getInt.
                statement.bindLong(11, material.getIsHot());
                statement.bindLong(12, material.getHotSort());
                statement.bindLong(13, material.getHotEndTime());
                statement.bindLong(14, material.getInteractive());
                statement.bindLong(15, material.getAutoDownload());
                statement.bindLong(16, material.getIsNew());
                statement.bindLong(17, material.getNewSort());
                statement.bindLong(18, material.getRedTime());
                statement.bindLong(19, material.getNewEndTime());
                statement.bindLong(20, material.getEndTime());
                statement.bindLong(21, material.getWeight());
                statement.bindLong(22, material.getAfterWeight());
                // TITLE, position 23, is the only nullable text value between positions 11 and 25.
                if (material.getTitle() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, material.getTitle());
                }
                // BGM_FLAG and DBG_ENABLE, positions 24 and 25, are primitives bound directly.
                statement.bindLong(24, material.getBgmFlag());
                statement.bindLong(25, material.getDbgEnable());
                // DBG_URL and DBG_NUMBER, positions 26 and 27, are both strings. DBG_NUMBER is
                // stored as text even though the neighbouring NUMBER column holds an integer.
                if (material.getDbgUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, material.getDbgUrl());
                }
                if (material.getDbgNumber() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, material.getDbgNumber());
                }
                // Positions 28 to 48, IS_3D through IS_HUMAN_DOWNLOADING, are 21 consecutive
                // primitive values with no null handling. DOWNLOAD_TIME at position 34 is the
                // column getGroupSixMaterials sorts on. GROUP_NUMBER at position 36 is the column
                // it filters on.
                statement.bindLong(28, material.getIs3D());
                statement.bindLong(29, material.getFeaturedSort());
                statement.bindLong(30, material.getIsFeatured());
                statement.bindLong(31, material.getIsCollected());
                statement.bindLong(32, material.getIsDownload());
                statement.bindLong(33, material.getIsDownloading());
                statement.bindLong(34, material.getDownloadTime());
                statement.bindLong(35, material.getIsHideRed());
                statement.bindLong(36, material.getGroupNumber());
                statement.bindLong(37, material.getIsBgDownload());
                statement.bindLong(38, material.getIsBgDownloading());
                statement.bindLong(39, material.getIs3DDownload());
                statement.bindLong(40, material.getIs3DDownloading());
                statement.bindLong(41, material.getEndUseTime());
                statement.bindLong(42, material.getIsDyeHair());
                statement.bindLong(43, material.getIsDyeHairDownload());
                statement.bindLong(44, material.getIsDyeHairDownloading());
                statement.bindLong(45, material.getCollectionTime());
                statement.bindLong(46, material.getIsHumanPosture());
                statement.bindLong(47, material.getIsHumanDownload());
                statement.bindLong(48, material.getIsHumanDownloading());
                // AR_ONLINE_TEXT, position 49, is the only string between positions 28 and 55.
                if (material.getArOnlineText() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, material.getArOnlineText());
                }
                // Positions 50 to 55, IS_SWITCHING through IS_PET, are primitives.
                statement.bindLong(50, material.getIsSwitching());
                statement.bindLong(51, material.getIsPhysical());
                statement.bindLong(52, material.getIsTouch());
                statement.bindLong(53, material.getRegionHotSort());
                statement.bindLong(54, material.getIsAnimalDownload());
                statement.bindLong(55, material.getIsPet());
                // REDIRECT_TO, position 56, is a nullable string.
                if (material.getRedirectTo() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, material.getRedirectTo());
                }
                // Positions 57 to 66 are primitives, and some getter names differ from their
                // column names. Position 61, IS_SKELETON_DOWNLOAD, takes getIsSkeletalDownload.
                // Position 64, IS_NECK_LOCK_DOWNLOAD, takes getIsNeckLockDownloaded. Only the
                // position ties a getter to a column, so these pairs must move together.
                statement.bindLong(57, material.getEnableText());
                statement.bindLong(58, material.getIsAfterShare());
                statement.bindLong(59, material.getIsShareLock());
                statement.bindLong(60, material.getIsSkeletal());
                statement.bindLong(61, material.getIsSkeletalDownload());
                statement.bindLong(62, material.getIsFace3dV2());
                statement.bindLong(63, material.getIsNeckLockPoint());
                statement.bindLong(64, material.getIsNeckLockDownloaded());
                statement.bindLong(65, material.getIsFace3dV2Download());
                statement.bindLong(66, material.getArCoreType());
                // HASH_TAG, position 67, comes from getHashTags. When read back, it is not passed
                // to the ArMaterial constructor; the read methods set it afterwards with
                // setHashTags.
                if (material.getHashTags() == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindString(67, material.getHashTags());
                }
                // MAKE_LEVEL and BEAUTY_LEVEL, positions 68 and 69, are primitives.
                statement.bindLong(68, material.getMakeLevel());
                statement.bindLong(69, material.getBeautyLevel());
                // AR_HELP_TITLE, position 70, is nullable text. The help rule at position 71 is
                // numeric, and the help URL at position 72 is text again.
                if (material.getArHelpTitle() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindString(70, material.getArHelpTitle());
                }
                // AR_HELP_RULE, position 71, is bound from a primitive getter between two string
                // columns.
                statement.bindLong(71, material.getArHelpRule());
                // AR_HELP_URL, position 72, is nullable text.
                if (material.getArHelpUrl() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindString(72, material.getArHelpUrl());
                }
                // Positions 73 and 74 are AR_HELP_IS_DOWNLOAD from getArHelpIsDown and
                // AR_HELP_TIP_TYPE from getArTipType. The getter names do not match the column
                // names, so the position is what links them.
                statement.bindLong(73, material.getArHelpIsDown());
                statement.bindLong(74, material.getArTipType());
                // IP_COLOR_CODE, position 75, is stored as text and may be NULL.
                if (material.getIpColorCode() == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindString(75, material.getIpColorCode());
                }
                // Positions 76 to 80 are primitives. Position 79, column IP_STROE_ID, takes its
                // value from getValnoViaId; the read methods map the column back under the same
                // ValnoViaId name.
                statement.bindLong(76, material.getLocations());
                statement.bindLong(77, material.getIsHandPose());
                statement.bindLong(78, material.getIsNeedWaterMark());
                statement.bindLong(79, material.getValnoViaId());
                statement.bindLong(80, material.getIsLockCamera());
                // AR_CORE_ICON, position 81, is nullable text.
                if (material.getArCoreIcon() == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindString(81, material.getArCoreIcon());
                }
                // ALLOW_MODELS, position 82, is bound from getAllowModelLevel, a primitive.
                // Position 83, LIMIT_SPECIFIC_MODELS, holds a string form of a model list.
                statement.bindLong(82, material.getAllowModelLevel());
                // LIMIT_SPECIFIC_MODELS, position 83, is nullable text taken from
                // getLimitSpecificModelString.
                if (material.getLimitSpecificModelString() == null) {
                    statement.bindNull(83);
                } else {
                    statement.bindString(83, material.getLimitSpecificModelString());
                }
                // SHOW_AR_CORE_ICON, position 84, is primitive.
                statement.bindLong(84, material.getShowArCoreIcon());
                // PAID_TYPE, position 85, is text. Like HASH_TAG and NEW_AR, the read methods
                // restore it through a setter rather than through the constructor.
                if (material.getPaidType() == null) {
                    statement.bindNull(85);
                } else {
                    statement.bindString(85, material.getPaidType());
                }
                // NEW_AR, position 86, is the final placeholder and matches the 86th "?" in the
                // VALUES list. Binding a position above 86 here would fail, because the statement
                // declares no such parameter.
                if (material.getNewAr() == null) {
                    statement.bindNull(86);
                } else {
                    statement.bindString(86, material.getNewAr());
                }
                // This closes the trace opened at the top of bindInsertValues with the same
                // number.
                ANRTrace.end(30754);
            }
        };
        // Delete adapter. Its statement has a single placeholder, so only the entity's id matters.
        // Room binds and executes it once per entity, and the result is the number of rows
        // removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ArMaterial>(database) {
            // The trace pair around the fixed SQL text wraps no work, just like in the insert
            // adapter.
            public String createQuery() {
                ANRTrace.begin(17722);
                ANRTrace.end(17722);
                // Removes at most the rows whose _id equals the bound value. No other column is
                // consulted, so an object with stale field values but the right id still deletes
                // the stored row.
                return "DELETE FROM `AR_MATERIAL` WHERE `_id` = ?";
            }

            // Room calls this for each entity passed to handle or handleMultiple; the body
            // forwards to bindDeleteValues.
            public void bind(SupportSQLiteStatement statement, ArMaterial value) {
                ANRTrace.begin(17724);
                bindDeleteValues(statement, value);
                ANRTrace.end(17724);
            }

            // Binds only position 1. For a null id it binds NULL, and because `_id = NULL` is
            // never true in SQL, deleting an entity that has no id removes nothing and reports
            // zero rows.
            public void bindDeleteValues(SupportSQLiteStatement statement, ArMaterial material) {
                ANRTrace.begin(17723);
                if (material.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, material.getId());
                }
                ANRTrace.end(17723);
            }
        };
        // Update adapter. Its statement has 87 placeholders: 86 for the SET list and one for the
        // WHERE clause. Room binds and executes it per entity and counts the rows changed.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ArMaterial>(database) {
            // The same empty trace bracket as the other createQuery methods, with its own number.
            public String createQuery() {
                ANRTrace.begin(12417);
                ANRTrace.end(12417);
                // SQLite's OR ABORT makes a constraint violation undo this statement's change and
                // raise an error; work done earlier in the same transaction is not undone by that
                // rule alone. The SET list also assigns _id, using the same id value as the WHERE
                // clause, so the key stays unchanged.
                return "UPDATE OR ABORT `AR_MATERIAL` SET `_id` = ?,`NUMBER` = ?,`SORT` = ?,`VERSION_CONTROL` = ?,`MIN_VERSION` = ?,`MAX_VERSION` = ?,`FILE_URL` = ?,`FILE_SIZE` = ?,`THUMBNAIL` = ?,`PREVIEW_URL` = ?,`IS_HOT` = ?,`HOT_SORT` = ?,`HOT_END_TIME` = ?,`INTERACTIVE` = ?,`AUTO_DOWNLOAD` = ?,`IS_NEW` = ?,`NEW_SORT` = ?,`RED_TIME` = ?,`NEW_END_TIME` = ?,`END_TIME` = ?,`WEIGHT` = ?,`AFTER_WEIGHT` = ?,`TITLE` = ?,`BGM_FLAG` = ?,`DBG_ENABLE` = ?,`DBG_URL` = ?,`DBG_NUMBER` = ?,`IS_3D` = ?,`FEATURED_SORT` = ?,`IS_FEATURED` = ?,`IS_COLLECTED` = ?,`IS_DOWNLOAD` = ?,`IS_DOWNLOADING` = ?,`DOWNLOAD_TIME` = ?,`IS_HIDE_RED` = ?,`GROUP_NUMBER` = ?,`IS_BG_DOWNLOAD` = ?,`IS_BG_DOWNLOADING` = ?,`IS_3D_DOWNLOAD` = ?,`IS_3D_DOWNLOADING` = ?,`END_USE_TIME` = ?,`IS_DYE_HAIR` = ?,`IS_DYE_HAIR_DOWNLOAD` = ?,`IS_DYE_HAIR_DOWNLOADING` = ?,`COLLECTION_TIME` = ?,`IS_HUMAN_POSTURE` = ?,`IS_HUMAN_DOWNLOAD` = ?,`IS_HUMAN_DOWNLOADING` = ?,`AR_ONLINE_TEXT` = ?,`IS_SWITCHING` = ?,`IS_PHYSICAL` = ?,`IS_TOUCH` = ?,`REGION_HOT_SORT` = ?,`IS_ANIMAL_DOWNLOAD` = ?,`IS_PET` = ?,`REDIRECT_TO` = ?,`ENABLE_TEXT` = ?,`IS_AFTER_SHARE` = ?,`IS_SHARE_LOCK` = ?,`IS_SKELETAL` = ?,`IS_SKELETON_DOWNLOAD` = ?,`IS_FACE_3D_V2` = ?,`IS_NECK_LOCK_POINT` = ?,`IS_NECK_LOCK_DOWNLOAD` = ?,`IS_FACE_3D_V2_DOWNLOAD` = ?,`AR_CORE_TYPE` = ?,`HASH_TAG` = ?,`MAKE_LEVEL` = ?,`BEAUTY_LEVEL` = ?,`AR_HELP_TITLE` = ?,`AR_HELP_RULE` = ?,`AR_HELP_URL` = ?,`AR_HELP_IS_DOWNLOAD` = ?,`AR_HELP_TIP_TYPE` = ?,`IP_COLOR_CODE` = ?,`LOCATIONS` = ?,`IS_HAND_POSE` = ?,`IS_NEED_WATER_MARK` = ?,`IP_STROE_ID` = ?,`LOCK_CAMERA` = ?,`AR_CORE_ICON` = ?,`ALLOW_MODELS` = ?,`LIMIT_SPECIFIC_MODELS` = ?,`SHOW_AR_CORE_ICON` = ?,`PAID_TYPE` = ?,`NEW_AR` = ? WHERE `_id` = ?";
            }

            // Room calls this once for each entity it updates; the body forwards to
            // bindUpdateValues.
            public void bind(SupportSQLiteStatement statement, ArMaterial value) {
                ANRTrace.begin(12419);
                bindUpdateValues(statement, value);
                ANRTrace.end(12419);
            }

            // Positions 1 to 86 repeat bindInsertValues one for one, because the SET list and the
            // INSERT column list name the columns in the same order. Position 87 then feeds the
            // WHERE clause. Changing the column order in either SQL string means changing both
            // binders.
            public void bindUpdateValues(SupportSQLiteStatement statement, ArMaterial material) {
                ANRTrace.begin(12418);
                // Position 1 is the SET value for _id. A null id sets _id to NULL only on rows
                // matched by position 87, and there are none for a null id, as explained at
                // position 87.
                if (material.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, material.getId());
                }
                statement.bindLong(2, material.getNumber());
                statement.bindLong(3, material.getSort());
                statement.bindLong(4, material.getVersionControl());
                if (material.getMinVersion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, material.getMinVersion());
                }
                if (material.getMaxVersion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, material.getMaxVersion());
                }
                if (material.getFileUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, material.getFileUrl());
                }
                if (material.getFileSize() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, material.getFileSize());
                }
                if (material.getThumbnail() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, material.getThumbnail());
                }
                if (material.getPreviewUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, material.getPreviewUrl());
                }
                // Positions 11 to 22 follow the same mapping as the insert binder, including the
                // four time columns stored as long.
                statement.bindLong(11, material.getIsHot());
                statement.bindLong(12, material.getHotSort());
                statement.bindLong(13, material.getHotEndTime());
                statement.bindLong(14, material.getInteractive());
                statement.bindLong(15, material.getAutoDownload());
                statement.bindLong(16, material.getIsNew());
                statement.bindLong(17, material.getNewSort());
                statement.bindLong(18, material.getRedTime());
                statement.bindLong(19, material.getNewEndTime());
                statement.bindLong(20, material.getEndTime());
                statement.bindLong(21, material.getWeight());
                statement.bindLong(22, material.getAfterWeight());
                if (material.getTitle() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, material.getTitle());
                }
                statement.bindLong(24, material.getBgmFlag());
                statement.bindLong(25, material.getDbgEnable());
                if (material.getDbgUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, material.getDbgUrl());
                }
                if (material.getDbgNumber() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, material.getDbgNumber());
                }
                // Positions 28 to 48 follow the same mapping as the insert binder; DOWNLOAD_TIME
                // is position 34 and GROUP_NUMBER is position 36.
                statement.bindLong(28, material.getIs3D());
                statement.bindLong(29, material.getFeaturedSort());
                statement.bindLong(30, material.getIsFeatured());
                statement.bindLong(31, material.getIsCollected());
                statement.bindLong(32, material.getIsDownload());
                statement.bindLong(33, material.getIsDownloading());
                statement.bindLong(34, material.getDownloadTime());
                statement.bindLong(35, material.getIsHideRed());
                statement.bindLong(36, material.getGroupNumber());
                statement.bindLong(37, material.getIsBgDownload());
                statement.bindLong(38, material.getIsBgDownloading());
                statement.bindLong(39, material.getIs3DDownload());
                statement.bindLong(40, material.getIs3DDownloading());
                statement.bindLong(41, material.getEndUseTime());
                statement.bindLong(42, material.getIsDyeHair());
                statement.bindLong(43, material.getIsDyeHairDownload());
                statement.bindLong(44, material.getIsDyeHairDownloading());
                statement.bindLong(45, material.getCollectionTime());
                statement.bindLong(46, material.getIsHumanPosture());
                statement.bindLong(47, material.getIsHumanDownload());
                statement.bindLong(48, material.getIsHumanDownloading());
                if (material.getArOnlineText() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, material.getArOnlineText());
                }
                statement.bindLong(50, material.getIsSwitching());
                statement.bindLong(51, material.getIsPhysical());
                statement.bindLong(52, material.getIsTouch());
                statement.bindLong(53, material.getRegionHotSort());
                statement.bindLong(54, material.getIsAnimalDownload());
                statement.bindLong(55, material.getIsPet());
                if (material.getRedirectTo() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, material.getRedirectTo());
                }
                statement.bindLong(57, material.getEnableText());
                statement.bindLong(58, material.getIsAfterShare());
                statement.bindLong(59, material.getIsShareLock());
                // As in the insert binder, IS_SKELETON_DOWNLOAD and IS_NECK_LOCK_DOWNLOAD take
                // values from getters with different names. The binding is by position only.
                statement.bindLong(60, material.getIsSkeletal());
                statement.bindLong(61, material.getIsSkeletalDownload());
                statement.bindLong(62, material.getIsFace3dV2());
                statement.bindLong(63, material.getIsNeckLockPoint());
                statement.bindLong(64, material.getIsNeckLockDownloaded());
                statement.bindLong(65, material.getIsFace3dV2Download());
                statement.bindLong(66, material.getArCoreType());
                if (material.getHashTags() == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindString(67, material.getHashTags());
                }
                statement.bindLong(68, material.getMakeLevel());
                statement.bindLong(69, material.getBeautyLevel());
                if (material.getArHelpTitle() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindString(70, material.getArHelpTitle());
                }
                statement.bindLong(71, material.getArHelpRule());
                if (material.getArHelpUrl() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindString(72, material.getArHelpUrl());
                }
                statement.bindLong(73, material.getArHelpIsDown());
                statement.bindLong(74, material.getArTipType());
                if (material.getIpColorCode() == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindString(75, material.getIpColorCode());
                }
                statement.bindLong(76, material.getLocations());
                statement.bindLong(77, material.getIsHandPose());
                statement.bindLong(78, material.getIsNeedWaterMark());
                // IP_STROE_ID, position 79, again takes getValnoViaId.
                statement.bindLong(79, material.getValnoViaId());
                statement.bindLong(80, material.getIsLockCamera());
                if (material.getArCoreIcon() == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindString(81, material.getArCoreIcon());
                }
                statement.bindLong(82, material.getAllowModelLevel());
                if (material.getLimitSpecificModelString() == null) {
                    statement.bindNull(83);
                } else {
                    statement.bindString(83, material.getLimitSpecificModelString());
                }
                statement.bindLong(84, material.getShowArCoreIcon());
                if (material.getPaidType() == null) {
                    statement.bindNull(85);
                } else {
                    statement.bindString(85, material.getPaidType());
                }
                // NEW_AR is the last SET value, position 86. The next bind, position 87, belongs
                // to the WHERE clause, not to the column list.
                if (material.getNewAr() == null) {
                    statement.bindNull(86);
                } else {
                    statement.bindString(86, material.getNewAr());
                }
                // WHERE `_id` = ?
                if (material.getId() == null) {
                    // With a null id the WHERE clause becomes `_id = NULL`, which matches no row.
                    // Updating an entity without an id then changes nothing and throws nothing;
                    // update and updateAll ignore the resulting zero count.
                    statement.bindNull(87);
                } else {
                    // The id bound here is the same value bound at position 1. Because of that,
                    // the row found by the WHERE clause keeps its key when the SET list rewrites
                    // _id.
                    statement.bindLong(87, material.getId());
                }
                // This closes the trace opened at the top of bindUpdateValues with the same
                // number.
                ANRTrace.end(12418);
            }
        };
    }

    /**
     * Returns rows whose GROUP_NUMBER equals 6, ordered from the largest DOWNLOAD_TIME down. The
     * row-to-object mapping matches getAll and the two single-row finders. When no rows match, the
     * result is an empty list, not null.
     */
    @Override
    public List<ArMaterial> getGroupSixMaterials() {
        // The matching end call sits in the finally block, so the trace closes even if a column
        // lookup or a constructor call throws.
        ANRTrace.begin(28046);
        List list;
        // The query has no placeholders, so it is acquired with zero arguments. Writing
        // download_time in lower case still selects DOWNLOAD_TIME, because SQLite matches
        // identifiers without regard to case. Rows with equal DOWNLOAD_TIME come out in an order
        // SQL does not define.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from AR_MATERIAL where GROUP_NUMBER = 6 order by download_time desc", 0);
        // Room throws here if this blocking call runs on a coroutine context inherited from a
        // suspending Room transaction. The check happens before the cursor opens, so nothing needs
        // closing when it fails.
        this.database.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the rows into a separate in-memory cursor, and
        // the null argument means the query cannot be cancelled. The live cursor is closed in the
        // finally block.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        // From here on, the finally block closes the cursor and returns the query object to Room's
        // pool, even when mapping throws partway through.
        try {
            // All 86 indices are resolved once, before the loop, rather than on each row.
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so a
            // table lacking any listed column fails here before a single row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
            int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
            int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_SIZE");
            int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
            int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_URL");
            int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HOT");
            int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_SORT");
            int _cursorIndexOfHotEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_END_TIME");
            int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERACTIVE");
            int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_DOWNLOAD");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW");
            int _cursorIndexOfNewSort = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_SORT");
            int _cursorIndexOfRedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RED_TIME");
            int _cursorIndexOfNewEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_END_TIME");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
            int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHT");
            int _cursorIndexOfAfterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AFTER_WEIGHT");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
            int _cursorIndexOfBgmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BGM_FLAG");
            int _cursorIndexOfDbgEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_ENABLE");
            int _cursorIndexOfDbgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_URL");
            int _cursorIndexOfDbgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_NUMBER");
            int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
            int _cursorIndexOfFeaturedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURED_SORT");
            int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
            int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_COLLECTED");
            int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
            int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOADING");
            int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
            int _cursorIndexOfIsHideRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HIDE_RED");
            int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
            int _cursorIndexOfIsBgDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOAD");
            int _cursorIndexOfIsBgDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOADING");
            int _cursorIndexOfIs3DDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOAD");
            int _cursorIndexOfIs3DDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADING");
            int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_USE_TIME");
            int _cursorIndexOfIsDyeHair = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR");
            int _cursorIndexOfIsDyeHairDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOAD");
            int _cursorIndexOfIsDyeHairDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOADING");
            int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION_TIME");
            int _cursorIndexOfIsHumanPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_POSTURE");
            int _cursorIndexOfIsHumanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOAD");
            int _cursorIndexOfIsHumanDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOADING");
            int _cursorIndexOfArOnlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_ONLINE_TEXT");
            int _cursorIndexOfIsSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SWITCHING");
            int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PHYSICAL");
            int _cursorIndexOfIsTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TOUCH");
            int _cursorIndexOfRegionHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "REGION_HOT_SORT");
            int _cursorIndexOfIsAnimalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ANIMAL_DOWNLOAD");
            int _cursorIndexOfIsPet = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PET");
            int _cursorIndexOfRedirectTo = CursorUtil.getColumnIndexOrThrow(_cursor, "REDIRECT_TO");
            int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_TEXT");
            int _cursorIndexOfIsAfterShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AFTER_SHARE");
            int _cursorIndexOfIsShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHARE_LOCK");
            int _cursorIndexOfIsSkeletal = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETAL");
            // The string picks the column; the variable name only has to match where it is used.
            // IS_SKELETON_DOWNLOAD feeds the IsSkeletalDownload temporary, and IS_FACE_3D_V2 feeds
            // a variable spelled IsFace3rV2.
            int _cursorIndexOfIsSkeletalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETON_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2");
            int _cursorIndexOfIsNeckLockPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_POINT");
            int _cursorIndexOfIsNeckLockDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2Download = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2_DOWNLOAD");
            int _cursorIndexOfArCoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_TYPE");
            // The HASH_TAG index is resolved along with the others, but it is used only after the
            // object is constructed, at the setHashTags call.
            int _cursorIndexOfHashTags = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_TAG");
            int _cursorIndexOfMakeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "MAKE_LEVEL");
            int _cursorIndexOfBeautyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "BEAUTY_LEVEL");
            int _cursorIndexOfArHelpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TITLE");
            int _cursorIndexOfArHelpRule = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_RULE");
            int _cursorIndexOfArHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_URL");
            int _cursorIndexOfArHelpIdDown = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_IS_DOWNLOAD");
            int _cursorIndexOfArHelpTipType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TIP_TYPE");
            int _cursorIndexOfIpColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_COLOR_CODE");
            int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATIONS");
            int _cursorIndexOfIsHandPose = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAND_POSE");
            int _cursorIndexOfIsNeedWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEED_WATER_MARK");
            // IP_STROE_ID is read into the ValnoViaId temporary, mirroring the getValnoViaId
            // getter used at bind position 79.
            int _cursorIndexOfValnoViaId = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_STROE_ID");
            int _cursorIndexOfIsLockCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCK_CAMERA");
            int _cursorIndexOfArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_ICON");
            int _cursorIndexOfAllowModelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_MODELS");
            int _cursorIndexOfLimitSpecificModelString = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_SPECIFIC_MODELS");
            int _cursorIndexOfShowArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_AR_CORE_ICON");
            int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "PAID_TYPE");
            int _cursorIndexOfNewAr = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_AR");
            // Sizing the list from getCount avoids regrowing it while rows are added. A count of
            // zero simply gives an empty list.
            List _result = new ArrayList(_cursor.getCount());
            // A fresh cursor sits before its first row, so the first moveToNext moves onto row
            // one. The loop ends when moveToNext returns false, which happens immediately for an
            // empty result.
            while (_cursor.moveToNext()) {
                Long _tmpId;
                // Among the columns read before construction, only _id has an object type. It is
                // checked with isNull so that a NULL key becomes a null Long instead of a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                // Integer columns go straight into int temporaries, without an isNull check.
                int _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                int _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                // getString returns null for a NULL cell. Every text field on the built object can
                // therefore be null, matching the bindNull branches used on write.
                String _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                String _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                String _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                String _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                String _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                String _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                int _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
                int _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
                // HOT_END_TIME is read with getLong, like the other time columns. The same applies
                // to RED_TIME, NEW_END_TIME, END_TIME, DOWNLOAD_TIME, END_USE_TIME and
                // COLLECTION_TIME further down.
                long _tmpHotEndTime = _cursor.getLong(_cursorIndexOfHotEndTime);
                int _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
                int _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
                // IS_NEW is read as a long, even though the other IS_ flag columns are read as
                // int. The constructor slot that receives it takes this long.
                long _tmpIsNew = _cursor.getLong(_cursorIndexOfIsNew);
                int _tmpNewSort = _cursor.getInt(_cursorIndexOfNewSort);
                long _tmpRedTime = _cursor.getLong(_cursorIndexOfRedTime);
                long _tmpNewEndTime = _cursor.getLong(_cursorIndexOfNewEndTime);
                long _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                int _tmpAfterWeight = _cursor.getInt(_cursorIndexOfAfterWeight);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                int _tmpBgmFlag = _cursor.getInt(_cursorIndexOfBgmFlag);
                int _tmpDbgEnable = _cursor.getInt(_cursorIndexOfDbgEnable);
                String _tmpDbgUrl = _cursor.getString(_cursorIndexOfDbgUrl);
                String _tmpDbgNumber = _cursor.getString(_cursorIndexOfDbgNumber);
                int _tmpIs3D = _cursor.getInt(_cursorIndexOfIs3D);
                int _tmpFeaturedSort = _cursor.getInt(_cursorIndexOfFeaturedSort);
                int _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
                int _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
                int _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
                int _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading);
                long _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
                int _tmpIsHideRed = _cursor.getInt(_cursorIndexOfIsHideRed);
                int _tmpGroupNumber = _cursor.getInt(_cursorIndexOfGroupNumber);
                int _tmpIsBgDownload = _cursor.getInt(_cursorIndexOfIsBgDownload);
                int _tmpIsBgDownloading = _cursor.getInt(_cursorIndexOfIsBgDownloading);
                int _tmpIs3DDownload = _cursor.getInt(_cursorIndexOfIs3DDownload);
                int _tmpIs3DDownloading = _cursor.getInt(_cursorIndexOfIs3DDownloading);
                long _tmpEndUseTime = _cursor.getLong(_cursorIndexOfEndUseTime);
                int _tmpIsDyeHair = _cursor.getInt(_cursorIndexOfIsDyeHair);
                int _tmpIsDyeHairDownload = _cursor.getInt(_cursorIndexOfIsDyeHairDownload);
                int _tmpIsDyeHairDownloading = _cursor.getInt(_cursorIndexOfIsDyeHairDownloading);
                long _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
                int _tmpIsHumanPosture = _cursor.getInt(_cursorIndexOfIsHumanPosture);
                int _tmpIsHumanDownload = _cursor.getInt(_cursorIndexOfIsHumanDownload);
                int _tmpIsHumanDownloading = _cursor.getInt(_cursorIndexOfIsHumanDownloading);
                String _tmpArOnlineText = _cursor.getString(_cursorIndexOfArOnlineText);
                int _tmpIsSwitching = _cursor.getInt(_cursorIndexOfIsSwitching);
                int _tmpIsPhysical = _cursor.getInt(_cursorIndexOfIsPhysical);
                int _tmpIsTouch = _cursor.getInt(_cursorIndexOfIsTouch);
                int _tmpRegionHotSort = _cursor.getInt(_cursorIndexOfRegionHotSort);
                int _tmpIsAnimalDownload = _cursor.getInt(_cursorIndexOfIsAnimalDownload);
                int _tmpIsPet = _cursor.getInt(_cursorIndexOfIsPet);
                String _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo);
                int _tmpEnableText = _cursor.getInt(_cursorIndexOfEnableText);
                int _tmpIsAfterShare = _cursor.getInt(_cursorIndexOfIsAfterShare);
                int _tmpIsShareLock = _cursor.getInt(_cursorIndexOfIsShareLock);
                int _tmpIsSkeletal = _cursor.getInt(_cursorIndexOfIsSkeletal);
                int _tmpIsSkeletalDownloadWay = _cursor.getInt(_cursorIndexOfIsSkeletalDownload);
                int _tmpIsFace3DV2 = _cursor.getInt(_cursorIndexOfIsFace3rV2);
                int _tmpIsNeckLockPoint = _cursor.getInt(_cursorIndexOfIsNeckLockPoint);
                int _tmpIsNeckLockPointDownload = _cursor.getInt(_cursorIndexOfIsNeckLockDownload);
                int _tmpIsFace3DV2Download = _cursor.getInt(_cursorIndexOfIsFace3rV2Download);
                // After AR_CORE_TYPE the temporaries skip HASH_TAG. That column, along with
                // PAID_TYPE and NEW_AR, is not passed to the constructor and is applied with
                // setters afterwards.
                int _tmpArCoreType = _cursor.getInt(_cursorIndexOfArCoreType);
                int _tmpMakeLevel = _cursor.getInt(_cursorIndexOfMakeLevel);
                int _tmpBeautyLevel = _cursor.getInt(_cursorIndexOfBeautyLevel);
                String _tmpArHelpTitle = _cursor.getString(_cursorIndexOfArHelpTitle);
                int _tmpArHelpRule = _cursor.getInt(_cursorIndexOfArHelpRule);
                String _tmpArHelpUrl = _cursor.getString(_cursorIndexOfArHelpUrl);
                int _tmpArHelpIsDown = _cursor.getInt(_cursorIndexOfArHelpIdDown);
                int _tmpArTipType = _cursor.getInt(_cursorIndexOfArHelpTipType);
                String _tmpIpColorCode = _cursor.getString(_cursorIndexOfIpColorCode);
                int _tmpLocations = _cursor.getInt(_cursorIndexOfLocations);
                int _tmpIsHandPose = _cursor.getInt(_cursorIndexOfIsHandPose);
                int _tmpIsNeedWaterMark = _cursor.getInt(_cursorIndexOfIsNeedWaterMark);
                // IP_STROE_ID is read with getInt, although it is written with bindLong at
                // position 79. A stored value outside int range would not survive this read
                // unchanged.
                int _tmpValnoViaId = _cursor.getInt(_cursorIndexOfValnoViaId);
                // LOCK_CAMERA is read here, in column order. In the constructor call, however, it
                // is the final argument, after SHOW_AR_CORE_ICON.
                int _tmpIsLockCamera = _cursor.getInt(_cursorIndexOfIsLockCamera);
                String _tmpArCoreIcon = _cursor.getString(_cursorIndexOfArCoreIcon);
                int _tmpAllowModelLevel = _cursor.getInt(_cursorIndexOfAllowModelLevel);
                String _tmpLimitSpecificModelString = _cursor.getString(_cursorIndexOfLimitSpecificModelString);
                int _tmpShowArCoreIcon = _cursor.getInt(_cursorIndexOfShowArCoreIcon);
                // The constructor is purely positional, and many neighbouring arguments share the
                // type int. Swapping two temporaries compiles cleanly but assigns values to the
                // wrong fields. The argument order follows the column order except at the end,
                // where _tmpIsLockCamera comes last.
                ArMaterial item = new ArMaterial(
                        _tmpId, _tmpNumber, _tmpSort, _tmpVersionControl, _tmpMinVersion, _tmpMaxVersion, _tmpFileUrl, _tmpFileSize, _tmpThumbnail, _tmpPreviewUrl,
                        _tmpIsHot, _tmpHotSort, _tmpHotEndTime, _tmpInteractive, _tmpAutoDownload, _tmpIsNew, _tmpNewSort, _tmpRedTime, _tmpNewEndTime, _tmpEndTime, _tmpWeight, _tmpAfterWeight, _tmpTitle,
                        _tmpBgmFlag, _tmpDbgEnable, _tmpDbgUrl, _tmpDbgNumber, _tmpIs3D, _tmpFeaturedSort, _tmpIsFeatured, _tmpIsCollected, _tmpIsDownload, _tmpIsDownloading, _tmpDownloadTime, _tmpIsHideRed,
                        _tmpGroupNumber, _tmpIsBgDownload, _tmpIsBgDownloading, _tmpIs3DDownload, _tmpIs3DDownloading, _tmpEndUseTime,
                        _tmpIsDyeHair, _tmpIsDyeHairDownload, _tmpIsDyeHairDownloading, _tmpCollectionTime,
                        _tmpIsHumanPosture, _tmpIsHumanDownload, _tmpIsHumanDownloading, _tmpArOnlineText, _tmpIsSwitching, _tmpIsPhysical, _tmpIsTouch, _tmpRegionHotSort, _tmpIsAnimalDownload, _tmpIsPet, _tmpRedirectTo, _tmpEnableText, _tmpIsAfterShare,
                        _tmpIsShareLock, _tmpIsSkeletal, _tmpIsSkeletalDownloadWay, _tmpIsFace3DV2, _tmpIsNeckLockPoint, _tmpIsNeckLockPointDownload, _tmpIsFace3DV2Download, _tmpArCoreType, _tmpMakeLevel, _tmpBeautyLevel, _tmpArHelpTitle, _tmpArHelpRule, _tmpArHelpUrl,
                        _tmpArHelpIsDown, _tmpArTipType, _tmpIpColorCode, _tmpLocations, _tmpIsHandPose, _tmpIsNeedWaterMark, _tmpValnoViaId, _tmpArCoreIcon, _tmpAllowModelLevel, _tmpLimitSpecificModelString, _tmpShowArCoreIcon, _tmpIsLockCamera);
                // These three columns are applied after construction, so they must be set on the
                // object before it is added to the list; otherwise they would stay at whatever the
                // constructor leaves them as.
                item.setHashTags(_cursor.getString(_cursorIndexOfHashTags));
                item.setPaidType(_cursor.getString(_cursorIndexOfPaidType));
                item.setNewAr(_cursor.getString(_cursorIndexOfNewAr));
                // Each row produces a new ArMaterial; the list keeps the cursor's row order, which
                // here is the DOWNLOAD_TIME ordering.
                _result.add(item);
            }
            // The list is returned from inside the try block. The finally block still runs after
            // the return value has been fixed, so the caller always receives a fully built list
            // from a closed cursor.
            list = _result;
            return list;
        } finally {
            // The cursor is closed before the query is released. After release, the pooled
            // RoomSQLiteQuery may be handed to another caller, so _statement must not be used
            // again.
            _cursor.close();
            _statement.release();
            // The trace closes last, after both cleanup steps, so the traced span covers the whole
            // query, including the cleanup.
            ANRTrace.end(28046);
        }
    }

    /**
     * Runs one UPDATE for the given entity inside its own transaction. The row count returned by
     * the adapter is discarded. Callers cannot tell from this method whether any row matched, for
     * example when the id is null or is not in the table.
     */
    @Override
    public void update(ArMaterial materials) {
        ANRTrace.begin(28044);
        // The assertion runs before the transaction starts. A failing assertion therefore leaves
        // no open transaction for the finally block to end.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity through bindUpdateValues and executes the statement once. If
            // it throws, setTransactionSuccessful is skipped, and endTransaction rolls the change
            // back.
            this.updateAdapter.handle(materials);
            // The transaction is marked successful only after the adapter returns. endTransaction
            // commits only transactions marked this way.
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both success and failure. Skipping it would leave the
            // transaction open on this connection and block later writers.
            this.database.endTransaction();
            // The trace ends after the transaction is closed, so the span includes the commit or
            // rollback.
            ANRTrace.end(28044);
        }
    }

    /**
     * Forwards to insertAll. The cast is to the declared parameter type and does no conversion.
     * The nested call opens its own trace pair inside this one.
     */
    @Override
    public void addAll(ArMaterial[] material) {
        ANRTrace.begin(28053);
        this.insertAll((ArMaterial[]) material);
        ANRTrace.end(28053);
    }

    /**
     * Deletes each entity by its id, all inside one transaction. If any delete throws, the
     * deletions already done in this call are rolled back together with it. An empty array runs an
     * empty transaction and removes nothing.
     */
    @Override
    public void deleteAll(ArMaterial[] materials) {
        ANRTrace.begin(28043);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple binds and executes the delete statement once per array element and
            // adds up the rows removed; the total is not used here. Elements with a null id match
            // no row.
            this.deletionAdapter.handleMultiple(materials);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.end(28043);
        }
    }

    /**
     * Single-entity version of deleteAll, with the same transaction handling. Its row count is
     * discarded too, so deleting an object whose id is missing from the table passes silently.
     */
    @Override
    public void delete(ArMaterial materials) {
        ANRTrace.begin(28042);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the DELETE once, with position 1 bound to the entity's id or to NULL.
            this.deletionAdapter.handle(materials);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.end(28042);
        }
    }

    /**
     * Forwards to delete, so it follows exactly the same transaction and null-id behaviour.
     */
    @Override
    public void remove(ArMaterial material) {
        ANRTrace.begin(28054);
        this.delete((ArMaterial) material);
        ANRTrace.end(28054);
    }

    /**
     * Returns the NUMBER value of every row, in an order SQL does not define because the query has
     * no ORDER BY. The list holds one entry per row, including duplicates if several rows share a
     * NUMBER.
     */
    @Override
    public List<Integer> keys() {
        ANRTrace.begin(28049);
        List list;
        // Selecting one column makes it index 0 in the cursor, which is why no column lookup by
        // name is needed below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select NUMBER from AR_MATERIAL", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The same cleanup contract applies as in the object queries: the finally block closes
            // the cursor and releases the pooled query whether or not the loop completes.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _item;
                // Here the integer is null-checked. A NULL NUMBER becomes a null element, not 0,
                // because the list holds Integer objects.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = Integer.valueOf(_cursor.getInt(0));
                }
                _result.add(_item);
            }
            // An empty table gives an empty list, never null.
            list = _result;
            return list;
        } finally {
            _cursor.close();
            _statement.release();
            // This closes the trace opened at the start of keys with the same number.
            ANRTrace.end(28049);
        }
    }

    /**
     * Returns every row as an ArMaterial, with the same column mapping as getGroupSixMaterials.
     * There is no filter and no ORDER BY, so the row order is whatever SQLite produces. An empty
     * table gives an empty list.
     */
    @Override
    public List<ArMaterial> getAll() {
        ANRTrace.begin(28050);
        List list;
        // The lower-case table name refers to AR_MATERIAL, because SQLite matches identifiers
        // without regard to case.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ar_material", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The same 86 lookups by name as in getGroupSixMaterials. Any column missing from the
            // table stops the method here with IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
            int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
            int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_SIZE");
            int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
            int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_URL");
            int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HOT");
            int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_SORT");
            int _cursorIndexOfHotEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_END_TIME");
            int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERACTIVE");
            int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_DOWNLOAD");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW");
            int _cursorIndexOfNewSort = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_SORT");
            int _cursorIndexOfRedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RED_TIME");
            int _cursorIndexOfNewEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_END_TIME");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
            int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHT");
            int _cursorIndexOfAfterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AFTER_WEIGHT");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
            int _cursorIndexOfBgmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BGM_FLAG");
            int _cursorIndexOfDbgEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_ENABLE");
            int _cursorIndexOfDbgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_URL");
            int _cursorIndexOfDbgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_NUMBER");
            int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
            int _cursorIndexOfFeaturedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURED_SORT");
            int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
            int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_COLLECTED");
            int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
            int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOADING");
            int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
            int _cursorIndexOfIsHideRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HIDE_RED");
            int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
            int _cursorIndexOfIsBgDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOAD");
            int _cursorIndexOfIsBgDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOADING");
            int _cursorIndexOfIs3DDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOAD");
            int _cursorIndexOfIs3DDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADING");
            int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_USE_TIME");
            int _cursorIndexOfIsDyeHair = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR");
            int _cursorIndexOfIsDyeHairDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOAD");
            int _cursorIndexOfIsDyeHairDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOADING");
            int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION_TIME");
            int _cursorIndexOfIsHumanPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_POSTURE");
            int _cursorIndexOfIsHumanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOAD");
            int _cursorIndexOfIsHumanDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOADING");
            int _cursorIndexOfArOnlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_ONLINE_TEXT");
            int _cursorIndexOfIsSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SWITCHING");
            int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PHYSICAL");
            int _cursorIndexOfIsTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TOUCH");
            int _cursorIndexOfRegionHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "REGION_HOT_SORT");
            int _cursorIndexOfIsAnimalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ANIMAL_DOWNLOAD");
            int _cursorIndexOfIsPet = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PET");
            int _cursorIndexOfRedirectTo = CursorUtil.getColumnIndexOrThrow(_cursor, "REDIRECT_TO");
            int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_TEXT");
            int _cursorIndexOfIsAfterShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AFTER_SHARE");
            int _cursorIndexOfIsShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHARE_LOCK");
            int _cursorIndexOfIsSkeletal = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETAL");
            int _cursorIndexOfIsSkeletalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETON_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2");
            int _cursorIndexOfIsNeckLockPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_POINT");
            int _cursorIndexOfIsNeckLockDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2Download = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2_DOWNLOAD");
            int _cursorIndexOfArCoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_TYPE");
            int _cursorIndexOfHashTags = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_TAG");
            int _cursorIndexOfMakeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "MAKE_LEVEL");
            int _cursorIndexOfBeautyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "BEAUTY_LEVEL");
            int _cursorIndexOfArHelpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TITLE");
            int _cursorIndexOfArHelpRule = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_RULE");
            int _cursorIndexOfArHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_URL");
            int _cursorIndexOfArHelpIdDown = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_IS_DOWNLOAD");
            int _cursorIndexOfArHelpTipType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TIP_TYPE");
            int _cursorIndexOfIpColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_COLOR_CODE");
            int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATIONS");
            int _cursorIndexOfIsHandPose = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAND_POSE");
            int _cursorIndexOfIsNeedWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEED_WATER_MARK");
            int _cursorIndexOfValnoViaId = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_STROE_ID");
            int _cursorIndexOfIsLockCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCK_CAMERA");
            int _cursorIndexOfArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_ICON");
            int _cursorIndexOfAllowModelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_MODELS");
            int _cursorIndexOfLimitSpecificModelString = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_SPECIFIC_MODELS");
            int _cursorIndexOfShowArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_AR_CORE_ICON");
            int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "PAID_TYPE");
            int _cursorIndexOfNewAr = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_AR");
            // The capacity comes from the full row count, which for this unfiltered query is the
            // size of the table.
            List _result = new ArrayList(_cursor.getCount());
            // Each pass builds one object from the current row; the loop stops after the last row.
            while (_cursor.moveToNext()) {
                Long _tmpId;
                // As in the other readers, _id is the only integer column mapped to null when its
                // cell is NULL.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                int _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                int _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                String _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                String _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                String _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                String _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                String _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                String _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                int _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
                int _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
                long _tmpHotEndTime = _cursor.getLong(_cursorIndexOfHotEndTime);
                int _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
                int _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
                long _tmpIsNew = _cursor.getLong(_cursorIndexOfIsNew);
                int _tmpNewSort = _cursor.getInt(_cursorIndexOfNewSort);
                long _tmpRedTime = _cursor.getLong(_cursorIndexOfRedTime);
                long _tmpNewEndTime = _cursor.getLong(_cursorIndexOfNewEndTime);
                long _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                int _tmpAfterWeight = _cursor.getInt(_cursorIndexOfAfterWeight);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                int _tmpBgmFlag = _cursor.getInt(_cursorIndexOfBgmFlag);
                int _tmpDbgEnable = _cursor.getInt(_cursorIndexOfDbgEnable);
                String _tmpDbgUrl = _cursor.getString(_cursorIndexOfDbgUrl);
                String _tmpDbgNumber = _cursor.getString(_cursorIndexOfDbgNumber);
                int _tmpIs3D = _cursor.getInt(_cursorIndexOfIs3D);
                int _tmpFeaturedSort = _cursor.getInt(_cursorIndexOfFeaturedSort);
                int _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
                int _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
                int _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
                int _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading);
                long _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
                int _tmpIsHideRed = _cursor.getInt(_cursorIndexOfIsHideRed);
                int _tmpGroupNumber = _cursor.getInt(_cursorIndexOfGroupNumber);
                int _tmpIsBgDownload = _cursor.getInt(_cursorIndexOfIsBgDownload);
                int _tmpIsBgDownloading = _cursor.getInt(_cursorIndexOfIsBgDownloading);
                int _tmpIs3DDownload = _cursor.getInt(_cursorIndexOfIs3DDownload);
                int _tmpIs3DDownloading = _cursor.getInt(_cursorIndexOfIs3DDownloading);
                long _tmpEndUseTime = _cursor.getLong(_cursorIndexOfEndUseTime);
                int _tmpIsDyeHair = _cursor.getInt(_cursorIndexOfIsDyeHair);
                int _tmpIsDyeHairDownload = _cursor.getInt(_cursorIndexOfIsDyeHairDownload);
                int _tmpIsDyeHairDownloading = _cursor.getInt(_cursorIndexOfIsDyeHairDownloading);
                long _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
                int _tmpIsHumanPosture = _cursor.getInt(_cursorIndexOfIsHumanPosture);
                int _tmpIsHumanDownload = _cursor.getInt(_cursorIndexOfIsHumanDownload);
                int _tmpIsHumanDownloading = _cursor.getInt(_cursorIndexOfIsHumanDownloading);
                String _tmpArOnlineText = _cursor.getString(_cursorIndexOfArOnlineText);
                int _tmpIsSwitching = _cursor.getInt(_cursorIndexOfIsSwitching);
                int _tmpIsPhysical = _cursor.getInt(_cursorIndexOfIsPhysical);
                int _tmpIsTouch = _cursor.getInt(_cursorIndexOfIsTouch);
                int _tmpRegionHotSort = _cursor.getInt(_cursorIndexOfRegionHotSort);
                int _tmpIsAnimalDownload = _cursor.getInt(_cursorIndexOfIsAnimalDownload);
                int _tmpIsPet = _cursor.getInt(_cursorIndexOfIsPet);
                String _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo);
                int _tmpEnableText = _cursor.getInt(_cursorIndexOfEnableText);
                int _tmpIsAfterShare = _cursor.getInt(_cursorIndexOfIsAfterShare);
                int _tmpIsShareLock = _cursor.getInt(_cursorIndexOfIsShareLock);
                int _tmpIsSkeletal = _cursor.getInt(_cursorIndexOfIsSkeletal);
                int _tmpIsSkeletalDownloadWay = _cursor.getInt(_cursorIndexOfIsSkeletalDownload);
                int _tmpIsFace3DV2 = _cursor.getInt(_cursorIndexOfIsFace3rV2);
                int _tmpIsNeckLockPoint = _cursor.getInt(_cursorIndexOfIsNeckLockPoint);
                int _tmpIsNeckLockPointDownload = _cursor.getInt(_cursorIndexOfIsNeckLockDownload);
                int _tmpIsFace3DV2Download = _cursor.getInt(_cursorIndexOfIsFace3rV2Download);
                int _tmpArCoreType = _cursor.getInt(_cursorIndexOfArCoreType);
                int _tmpMakeLevel = _cursor.getInt(_cursorIndexOfMakeLevel);
                int _tmpBeautyLevel = _cursor.getInt(_cursorIndexOfBeautyLevel);
                String _tmpArHelpTitle = _cursor.getString(_cursorIndexOfArHelpTitle);
                int _tmpArHelpRule = _cursor.getInt(_cursorIndexOfArHelpRule);
                String _tmpArHelpUrl = _cursor.getString(_cursorIndexOfArHelpUrl);
                int _tmpArHelpIsDown = _cursor.getInt(_cursorIndexOfArHelpIdDown);
                int _tmpArTipType = _cursor.getInt(_cursorIndexOfArHelpTipType);
                String _tmpIpColorCode = _cursor.getString(_cursorIndexOfIpColorCode);
                int _tmpLocations = _cursor.getInt(_cursorIndexOfLocations);
                int _tmpIsHandPose = _cursor.getInt(_cursorIndexOfIsHandPose);
                int _tmpIsNeedWaterMark = _cursor.getInt(_cursorIndexOfIsNeedWaterMark);
                int _tmpValnoViaId = _cursor.getInt(_cursorIndexOfValnoViaId);
                int _tmpIsLockCamera = _cursor.getInt(_cursorIndexOfIsLockCamera);
                String _tmpArCoreIcon = _cursor.getString(_cursorIndexOfArCoreIcon);
                int _tmpAllowModelLevel = _cursor.getInt(_cursorIndexOfAllowModelLevel);
                String _tmpLimitSpecificModelString = _cursor.getString(_cursorIndexOfLimitSpecificModelString);
                int _tmpShowArCoreIcon = _cursor.getInt(_cursorIndexOfShowArCoreIcon);
                // The argument order is the same as in getGroupSixMaterials, with _tmpIsLockCamera
                // last. Keep the four copies of this call identical when the constructor changes.
                ArMaterial item = new ArMaterial(_tmpId,
                        _tmpNumber, _tmpSort, _tmpVersionControl, _tmpMinVersion, _tmpMaxVersion, _tmpFileUrl, _tmpFileSize, _tmpThumbnail, _tmpPreviewUrl,
                        _tmpIsHot, _tmpHotSort, _tmpHotEndTime, _tmpInteractive, _tmpAutoDownload, _tmpIsNew, _tmpNewSort, _tmpRedTime, _tmpNewEndTime, _tmpEndTime, _tmpWeight, _tmpAfterWeight, _tmpTitle, _tmpBgmFlag, _tmpDbgEnable, _tmpDbgUrl, _tmpDbgNumber, _tmpIs3D, _tmpFeaturedSort, _tmpIsFeatured, _tmpIsCollected, _tmpIsDownload, _tmpIsDownloading, _tmpDownloadTime, _tmpIsHideRed, _tmpGroupNumber,
                        _tmpIsBgDownload, _tmpIsBgDownloading, _tmpIs3DDownload, _tmpIs3DDownloading, _tmpEndUseTime, _tmpIsDyeHair, _tmpIsDyeHairDownload, _tmpIsDyeHairDownloading, _tmpCollectionTime, _tmpIsHumanPosture, _tmpIsHumanDownload, _tmpIsHumanDownloading, _tmpArOnlineText, _tmpIsSwitching, _tmpIsPhysical, _tmpIsTouch, _tmpRegionHotSort, _tmpIsAnimalDownload, _tmpIsPet, _tmpRedirectTo, _tmpEnableText, _tmpIsAfterShare,
                        _tmpIsShareLock, _tmpIsSkeletal,
                        _tmpIsSkeletalDownloadWay, _tmpIsFace3DV2, _tmpIsNeckLockPoint,
                        _tmpIsNeckLockPointDownload, _tmpIsFace3DV2Download, _tmpArCoreType, _tmpMakeLevel, _tmpBeautyLevel, _tmpArHelpTitle, _tmpArHelpRule, _tmpArHelpUrl,
                        _tmpArHelpIsDown, _tmpArTipType, _tmpIpColorCode, _tmpLocations, _tmpIsHandPose, _tmpIsNeedWaterMark, _tmpValnoViaId, _tmpArCoreIcon, _tmpAllowModelLevel, _tmpLimitSpecificModelString, _tmpShowArCoreIcon, _tmpIsLockCamera);
                // HASH_TAG, PAID_TYPE and NEW_AR are set after construction, for every row.
                item.setHashTags(_cursor.getString(_cursorIndexOfHashTags));
                item.setPaidType(_cursor.getString(_cursorIndexOfPaidType));
                item.setNewAr(_cursor.getString(_cursorIndexOfNewAr));
                _result.add(item);
            }
            list = _result;
            return list;
        } finally {
            // The cursor is closed before the query returns to Room's pool, in the same order as
            // the other readers.
            _cursor.close();
            _statement.release();
            ANRTrace.end(28050);
        }
    }

    /**
     * Despite its name, this looks up by the NUMBER column, not by _id. It returns the first
     * matching row as an ArMaterial, or null when none matches.
     */
    @Override
    public ArMaterial findById(Integer number) {
        ANRTrace.begin(28048);
        ArMaterial arMaterial;
        // The query declares one placeholder, so it is acquired with an argument count of 1, and
        // position 1 must be bound before execution.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from AR_MATERIAL where NUMBER = ?", 1);
        // A null argument binds NULL. Since `NUMBER = NULL` is never true in SQL, the cursor is
        // empty and the method returns null.
        if (number == null) {
            _statement.bindNull(1);
        } else {
            // The Integer is unboxed and widened to long, because SQLite binds all integers as
            // 64-bit values.
            _statement.bindLong(1, (long) number.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The same 86 lookups by name as the list readers. They run even when the cursor holds
            // no row, so a missing column throws even on a miss.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
            int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
            int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_SIZE");
            int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
            int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_URL");
            int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HOT");
            int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_SORT");
            int _cursorIndexOfHotEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_END_TIME");
            int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERACTIVE");
            int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_DOWNLOAD");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW");
            int _cursorIndexOfNewSort = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_SORT");
            int _cursorIndexOfRedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RED_TIME");
            int _cursorIndexOfNewEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_END_TIME");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
            int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHT");
            int _cursorIndexOfAfterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AFTER_WEIGHT");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
            int _cursorIndexOfBgmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BGM_FLAG");
            int _cursorIndexOfDbgEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_ENABLE");
            int _cursorIndexOfDbgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_URL");
            int _cursorIndexOfDbgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_NUMBER");
            int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
            int _cursorIndexOfFeaturedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURED_SORT");
            int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
            int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_COLLECTED");
            int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
            int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOADING");
            int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
            int _cursorIndexOfIsHideRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HIDE_RED");
            int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
            int _cursorIndexOfIsBgDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOAD");
            int _cursorIndexOfIsBgDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOADING");
            int _cursorIndexOfIs3DDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOAD");
            int _cursorIndexOfIs3DDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADING");
            int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_USE_TIME");
            int _cursorIndexOfIsDyeHair = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR");
            int _cursorIndexOfIsDyeHairDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOAD");
            int _cursorIndexOfIsDyeHairDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOADING");
            int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION_TIME");
            int _cursorIndexOfIsHumanPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_POSTURE");
            int _cursorIndexOfIsHumanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOAD");
            int _cursorIndexOfIsHumanDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOADING");
            int _cursorIndexOfArOnlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_ONLINE_TEXT");
            int _cursorIndexOfIsSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SWITCHING");
            int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PHYSICAL");
            int _cursorIndexOfIsTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TOUCH");
            int _cursorIndexOfRegionHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "REGION_HOT_SORT");
            int _cursorIndexOfIsAnimalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ANIMAL_DOWNLOAD");
            int _cursorIndexOfIsPet = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PET");
            int _cursorIndexOfRedirectTo = CursorUtil.getColumnIndexOrThrow(_cursor, "REDIRECT_TO");
            int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_TEXT");
            int _cursorIndexOfIsAfterShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AFTER_SHARE");
            int _cursorIndexOfIsShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHARE_LOCK");
            int _cursorIndexOfIsSkeletal = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETAL");
            int _cursorIndexOfIsSkeletalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETON_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2");
            int _cursorIndexOfIsNeckLockPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_POINT");
            int _cursorIndexOfIsNeckLockDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2Download = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2_DOWNLOAD");
            int _cursorIndexOfArCoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_TYPE");
            int _cursorIndexOfHashTags = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_TAG");
            int _cursorIndexOfMakeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "MAKE_LEVEL");
            int _cursorIndexOfBeautyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "BEAUTY_LEVEL");
            int _cursorIndexOfArHelpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TITLE");
            int _cursorIndexOfArHelpRule = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_RULE");
            int _cursorIndexOfArHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_URL");
            int _cursorIndexOfArHelpIdDown = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_IS_DOWNLOAD");
            int _cursorIndexOfArHelpTipType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TIP_TYPE");
            int _cursorIndexOfIpColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_COLOR_CODE");
            int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATIONS");
            int _cursorIndexOfIsHandPose = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAND_POSE");
            int _cursorIndexOfIsNeedWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEED_WATER_MARK");
            int _cursorIndexOfValnoViaId = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_STROE_ID");
            int _cursorIndexOfIsLockCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCK_CAMERA");
            int _cursorIndexOfArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_ICON");
            int _cursorIndexOfAllowModelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_MODELS");
            int _cursorIndexOfLimitSpecificModelString = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_SPECIFIC_MODELS");
            int _cursorIndexOfShowArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_AR_CORE_ICON");
            int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "PAID_TYPE");
            int _cursorIndexOfNewAr = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_AR");
            // moveToFirst returns false for an empty cursor. When several rows share a NUMBER,
            // only the first one SQLite returns is mapped, and the rest are ignored.
            if (_cursor.moveToFirst()) {
                Long _tmpId;
                // The id handling is the same as in the list readers: a NULL _id becomes a null
                // Long.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                int _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                int _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                String _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                String _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                String _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                String _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                String _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                String _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                int _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
                int _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
                long _tmpHotEndTime = _cursor.getLong(_cursorIndexOfHotEndTime);
                int _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
                int _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
                long _tmpIsNew = _cursor.getLong(_cursorIndexOfIsNew);
                int _tmpNewSort = _cursor.getInt(_cursorIndexOfNewSort);
                long _tmpRedTime = _cursor.getLong(_cursorIndexOfRedTime);
                long _tmpNewEndTime = _cursor.getLong(_cursorIndexOfNewEndTime);
                long _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                int _tmpAfterWeight = _cursor.getInt(_cursorIndexOfAfterWeight);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                int _tmpBgmFlag = _cursor.getInt(_cursorIndexOfBgmFlag);
                int _tmpDbgEnable = _cursor.getInt(_cursorIndexOfDbgEnable);
                String _tmpDbgUrl = _cursor.getString(_cursorIndexOfDbgUrl);
                String _tmpDbgNumber = _cursor.getString(_cursorIndexOfDbgNumber);
                int _tmpIs3D = _cursor.getInt(_cursorIndexOfIs3D);
                int _tmpFeaturedSort = _cursor.getInt(_cursorIndexOfFeaturedSort);
                int _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
                int _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
                int _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
                int _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading);
                long _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
                int _tmpIsHideRed = _cursor.getInt(_cursorIndexOfIsHideRed);
                int _tmpGroupNumber = _cursor.getInt(_cursorIndexOfGroupNumber);
                int _tmpIsBgDownload = _cursor.getInt(_cursorIndexOfIsBgDownload);
                int _tmpIsBgDownloading = _cursor.getInt(_cursorIndexOfIsBgDownloading);
                int _tmpIs3DDownload = _cursor.getInt(_cursorIndexOfIs3DDownload);
                int _tmpIs3DDownloading = _cursor.getInt(_cursorIndexOfIs3DDownloading);
                long _tmpEndUseTime = _cursor.getLong(_cursorIndexOfEndUseTime);
                int _tmpIsDyeHair = _cursor.getInt(_cursorIndexOfIsDyeHair);
                int _tmpIsDyeHairDownload = _cursor.getInt(_cursorIndexOfIsDyeHairDownload);
                int _tmpIsDyeHairDownloading = _cursor.getInt(_cursorIndexOfIsDyeHairDownloading);
                long _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
                int _tmpIsHumanPosture = _cursor.getInt(_cursorIndexOfIsHumanPosture);
                int _tmpIsHumanDownload = _cursor.getInt(_cursorIndexOfIsHumanDownload);
                int _tmpIsHumanDownloading = _cursor.getInt(_cursorIndexOfIsHumanDownloading);
                String _tmpArOnlineText = _cursor.getString(_cursorIndexOfArOnlineText);
                int _tmpIsSwitching = _cursor.getInt(_cursorIndexOfIsSwitching);
                int _tmpIsPhysical = _cursor.getInt(_cursorIndexOfIsPhysical);
                int _tmpIsTouch = _cursor.getInt(_cursorIndexOfIsTouch);
                int _tmpRegionHotSort = _cursor.getInt(_cursorIndexOfRegionHotSort);
                int _tmpIsAnimalDownload = _cursor.getInt(_cursorIndexOfIsAnimalDownload);
                int _tmpIsPet = _cursor.getInt(_cursorIndexOfIsPet);
                String _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo);
                int _tmpEnableText = _cursor.getInt(_cursorIndexOfEnableText);
                int _tmpIsAfterShare = _cursor.getInt(_cursorIndexOfIsAfterShare);
                int _tmpIsShareLock = _cursor.getInt(_cursorIndexOfIsShareLock);
                int _tmpIsSkeletal = _cursor.getInt(_cursorIndexOfIsSkeletal);
                int _tmpIsSkeletalDownloadWay = _cursor.getInt(_cursorIndexOfIsSkeletalDownload);
                int _tmpIsFace3DV2 = _cursor.getInt(_cursorIndexOfIsFace3rV2);
                int _tmpIsNeckLockPoint = _cursor.getInt(_cursorIndexOfIsNeckLockPoint);
                int _tmpIsNeckLockPointDownload = _cursor.getInt(_cursorIndexOfIsNeckLockDownload);
                int _tmpIsFace3DV2Download = _cursor.getInt(_cursorIndexOfIsFace3rV2Download);
                int _tmpArCoreType = _cursor.getInt(_cursorIndexOfArCoreType);
                int _tmpMakeLevel = _cursor.getInt(_cursorIndexOfMakeLevel);
                int _tmpBeautyLevel = _cursor.getInt(_cursorIndexOfBeautyLevel);
                String _tmpArHelpTitle = _cursor.getString(_cursorIndexOfArHelpTitle);
                int _tmpArHelpRule = _cursor.getInt(_cursorIndexOfArHelpRule);
                String _tmpArHelpUrl = _cursor.getString(_cursorIndexOfArHelpUrl);
                int _tmpArHelpIsDown = _cursor.getInt(_cursorIndexOfArHelpIdDown);
                int _tmpArTipType = _cursor.getInt(_cursorIndexOfArHelpTipType);
                String _tmpIpColorCode = _cursor.getString(_cursorIndexOfIpColorCode);
                int _tmpLocations = _cursor.getInt(_cursorIndexOfLocations);
                int _tmpIsHandPose = _cursor.getInt(_cursorIndexOfIsHandPose);
                int _tmpIsNeedWaterMark = _cursor.getInt(_cursorIndexOfIsNeedWaterMark);
                int _tmpValnoViaId = _cursor.getInt(_cursorIndexOfValnoViaId);
                int _tmpIsLockCamera = _cursor.getInt(_cursorIndexOfIsLockCamera);
                String _tmpArCoreIcon = _cursor.getString(_cursorIndexOfArCoreIcon);
                int _tmpAllowModelLevel = _cursor.getInt(_cursorIndexOfAllowModelLevel);
                String _tmpLimitSpecificModelString = _cursor.getString(_cursorIndexOfLimitSpecificModelString);
                int _tmpShowArCoreIcon = _cursor.getInt(_cursorIndexOfShowArCoreIcon);
                // The same positional constructor call as in the list readers, with
                // _tmpIsLockCamera last. Its result is the single object returned.
                ArMaterial _result = new ArMaterial(_tmpId,
                        _tmpNumber, _tmpSort, _tmpVersionControl, _tmpMinVersion, _tmpMaxVersion, _tmpFileUrl, _tmpFileSize, _tmpThumbnail, _tmpPreviewUrl,
                        _tmpIsHot, _tmpHotSort, _tmpHotEndTime, _tmpInteractive, _tmpAutoDownload, _tmpIsNew, _tmpNewSort, _tmpRedTime, _tmpNewEndTime, _tmpEndTime, _tmpWeight, _tmpAfterWeight, _tmpTitle, _tmpBgmFlag, _tmpDbgEnable, _tmpDbgUrl, _tmpDbgNumber, _tmpIs3D, _tmpFeaturedSort, _tmpIsFeatured, _tmpIsCollected, _tmpIsDownload, _tmpIsDownloading, _tmpDownloadTime, _tmpIsHideRed, _tmpGroupNumber, _tmpIsBgDownload, _tmpIsBgDownloading, _tmpIs3DDownload, _tmpIs3DDownloading, _tmpEndUseTime, _tmpIsDyeHair, _tmpIsDyeHairDownload, _tmpIsDyeHairDownloading, _tmpCollectionTime, _tmpIsHumanPosture, _tmpIsHumanDownload, _tmpIsHumanDownloading, _tmpArOnlineText, _tmpIsSwitching, _tmpIsPhysical, _tmpIsTouch, _tmpRegionHotSort, _tmpIsAnimalDownload, _tmpIsPet, _tmpRedirectTo, _tmpEnableText,
                        _tmpIsAfterShare, _tmpIsShareLock, _tmpIsSkeletal, _tmpIsSkeletalDownloadWay, _tmpIsFace3DV2, _tmpIsNeckLockPoint,
                        _tmpIsNeckLockPointDownload, _tmpIsFace3DV2Download, _tmpArCoreType, _tmpMakeLevel, _tmpBeautyLevel, _tmpArHelpTitle, _tmpArHelpRule,
                        _tmpArHelpUrl, _tmpArHelpIsDown, _tmpArTipType, _tmpIpColorCode, _tmpLocations, _tmpIsHandPose, _tmpIsNeedWaterMark, _tmpValnoViaId,
                        _tmpArCoreIcon, _tmpAllowModelLevel, _tmpLimitSpecificModelString, _tmpShowArCoreIcon, _tmpIsLockCamera);
                // The three string columns are applied to the returned object before it leaves the
                // method.
                _result.setHashTags(_cursor.getString(_cursorIndexOfHashTags));
                _result.setPaidType(_cursor.getString(_cursorIndexOfPaidType));
                _result.setNewAr(_cursor.getString(_cursorIndexOfNewAr));
                arMaterial = _result;
                // The return happens inside try, so the finally block still closes the cursor and
                // releases the query before the caller gets the object.
                return arMaterial;
            }
            // Reached only when there was no first row. Callers must handle null; no exception is
            // thrown for a missing NUMBER.
            arMaterial = null;
            return arMaterial;
        } finally {
            // Cleanup runs on both the found and the not-found path, as well as on exceptions.
            _cursor.close();
            _statement.release();
            ANRTrace.end(28048);
        }
    }

    /**
     * Forwards to deleteAll, so all elements are deleted in one transaction that either commits or
     * rolls back as a whole.
     */
    @Override
    public void removeAll(ArMaterial[] arMaterial) {
        ANRTrace.begin(28051);
        this.deleteAll((ArMaterial[]) arMaterial);
        ANRTrace.end(28051);
    }

    /**
     * Inserts every element in one transaction, so either all rows are written or, if one fails,
     * none of them are. Within the batch, an element whose key clashes with an earlier element or
     * with an existing row replaces that row, because of OR REPLACE.
     */
    @Override
    public void insertAll(ArMaterial[] materials) {
        ANRTrace.begin(28040);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert with an array binds and executes the shared statement once per element,
            // reusing the compiled SQL. The generated row ids are not collected.
            this.insertionAdapter.insert(materials);
            // Reached only when every element was inserted, so a failure partway through the array
            // leaves no new rows behind.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.end(28040);
        }
    }

    /**
     * Updates each element by its id inside one transaction. A thrown error rolls back every
     * update made in this call. Elements whose id matches no row change nothing and raise nothing.
     */
    @Override
    public void updateAll(ArMaterial[] materials) {
        ANRTrace.begin(28045);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the 87-parameter UPDATE once per element and adds up the
            // changed-row counts; the total is discarded.
            this.updateAdapter.handleMultiple(materials);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.end(28045);
        }
    }

    /**
     * Same lookup as findById, but the primitive int parameter cannot be null, so there is no NULL
     * branch. A number with no row still returns null.
     */
    @Override
    public ArMaterial findByNumber(int number) {
        ANRTrace.begin(28047);
        ArMaterial arMaterial;
        // `== (?)` is SQLite's equality operator around a parenthesised placeholder and behaves
        // the same as `= ?` in findById.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from AR_MATERIAL where NUMBER == (?)", 1);
        // Binding the widened int always gives a concrete value, so, unlike findById, this query
        // never compares against NULL.
        _statement.bindLong(1, (long) number);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The lookups by name run before the row check, so a missing column throws even when
            // no row would match.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
            int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
            int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
            int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_URL");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_SIZE");
            int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL");
            int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_URL");
            int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HOT");
            int _cursorIndexOfHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_SORT");
            int _cursorIndexOfHotEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "HOT_END_TIME");
            int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "INTERACTIVE");
            int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_DOWNLOAD");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW");
            int _cursorIndexOfNewSort = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_SORT");
            int _cursorIndexOfRedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RED_TIME");
            int _cursorIndexOfNewEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_END_TIME");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
            int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHT");
            int _cursorIndexOfAfterWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AFTER_WEIGHT");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
            int _cursorIndexOfBgmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "BGM_FLAG");
            int _cursorIndexOfDbgEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_ENABLE");
            int _cursorIndexOfDbgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_URL");
            int _cursorIndexOfDbgNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DBG_NUMBER");
            int _cursorIndexOfIs3D = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D");
            int _cursorIndexOfFeaturedSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURED_SORT");
            int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FEATURED");
            int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_COLLECTED");
            int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
            int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOADING");
            int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
            int _cursorIndexOfIsHideRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HIDE_RED");
            int _cursorIndexOfGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NUMBER");
            int _cursorIndexOfIsBgDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOAD");
            int _cursorIndexOfIsBgDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_BG_DOWNLOADING");
            int _cursorIndexOfIs3DDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOAD");
            int _cursorIndexOfIs3DDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_3D_DOWNLOADING");
            int _cursorIndexOfEndUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_USE_TIME");
            int _cursorIndexOfIsDyeHair = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR");
            int _cursorIndexOfIsDyeHairDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOAD");
            int _cursorIndexOfIsDyeHairDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DYE_HAIR_DOWNLOADING");
            int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION_TIME");
            int _cursorIndexOfIsHumanPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_POSTURE");
            int _cursorIndexOfIsHumanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOAD");
            int _cursorIndexOfIsHumanDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HUMAN_DOWNLOADING");
            int _cursorIndexOfArOnlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_ONLINE_TEXT");
            int _cursorIndexOfIsSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SWITCHING");
            int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PHYSICAL");
            int _cursorIndexOfIsTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_TOUCH");
            int _cursorIndexOfRegionHotSort = CursorUtil.getColumnIndexOrThrow(_cursor, "REGION_HOT_SORT");
            int _cursorIndexOfIsAnimalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ANIMAL_DOWNLOAD");
            int _cursorIndexOfIsPet = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PET");
            int _cursorIndexOfRedirectTo = CursorUtil.getColumnIndexOrThrow(_cursor, "REDIRECT_TO");
            int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE_TEXT");
            int _cursorIndexOfIsAfterShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_AFTER_SHARE");
            int _cursorIndexOfIsShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHARE_LOCK");
            int _cursorIndexOfIsSkeletal = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETAL");
            int _cursorIndexOfIsSkeletalDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SKELETON_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2");
            int _cursorIndexOfIsNeckLockPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_POINT");
            int _cursorIndexOfIsNeckLockDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NECK_LOCK_DOWNLOAD");
            int _cursorIndexOfIsFace3rV2Download = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FACE_3D_V2_DOWNLOAD");
            int _cursorIndexOfArCoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_TYPE");
            int _cursorIndexOfHashTags = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_TAG");
            int _cursorIndexOfMakeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "MAKE_LEVEL");
            int _cursorIndexOfBeautyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "BEAUTY_LEVEL");
            int _cursorIndexOfArHelpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TITLE");
            int _cursorIndexOfArHelpRule = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_RULE");
            int _cursorIndexOfArHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_URL");
            int _cursorIndexOfArHelpIdDown = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_IS_DOWNLOAD");
            int _cursorIndexOfArHelpTipType = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_HELP_TIP_TYPE");
            int _cursorIndexOfIpColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_COLOR_CODE");
            int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATIONS");
            int _cursorIndexOfIsHandPose = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_HAND_POSE");
            int _cursorIndexOfIsNeedWaterMark = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEED_WATER_MARK");
            int _cursorIndexOfValnoViaId = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_STROE_ID");
            int _cursorIndexOfIsLockCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCK_CAMERA");
            int _cursorIndexOfArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "AR_CORE_ICON");
            int _cursorIndexOfAllowModelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ALLOW_MODELS");
            int _cursorIndexOfLimitSpecificModelString = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_SPECIFIC_MODELS");
            int _cursorIndexOfShowArCoreIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "SHOW_AR_CORE_ICON");
            int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "PAID_TYPE");
            int _cursorIndexOfNewAr = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_AR");
            // Only the first matching row is mapped; with duplicate NUMBER values, the others are
            // never read.
            if (_cursor.moveToFirst()) {
                Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                int _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                int _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                int _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                String _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                String _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                String _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                String _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                String _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                String _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                int _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
                int _tmpHotSort = _cursor.getInt(_cursorIndexOfHotSort);
                long _tmpHotEndTime = _cursor.getLong(_cursorIndexOfHotEndTime);
                int _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
                int _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
                long _tmpIsNew = _cursor.getLong(_cursorIndexOfIsNew);
                int _tmpNewSort = _cursor.getInt(_cursorIndexOfNewSort);
                long _tmpRedTime = _cursor.getLong(_cursorIndexOfRedTime);
                long _tmpNewEndTime = _cursor.getLong(_cursorIndexOfNewEndTime);
                long _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                int _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                int _tmpAfterWeight = _cursor.getInt(_cursorIndexOfAfterWeight);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                int _tmpBgmFlag = _cursor.getInt(_cursorIndexOfBgmFlag);
                int _tmpDbgEnable = _cursor.getInt(_cursorIndexOfDbgEnable);
                String _tmpDbgUrl = _cursor.getString(_cursorIndexOfDbgUrl);
                String _tmpDbgNumber = _cursor.getString(_cursorIndexOfDbgNumber);
                int _tmpIs3D = _cursor.getInt(_cursorIndexOfIs3D);
                int _tmpFeaturedSort = _cursor.getInt(_cursorIndexOfFeaturedSort);
                int _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
                int _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
                int _tmpIsDownload = _cursor.getInt(_cursorIndexOfIsDownload);
                int _tmpIsDownloading = _cursor.getInt(_cursorIndexOfIsDownloading);
                long _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
                int _tmpIsHideRed = _cursor.getInt(_cursorIndexOfIsHideRed);
                int _tmpGroupNumber = _cursor.getInt(_cursorIndexOfGroupNumber);
                int _tmpIsBgDownload = _cursor.getInt(_cursorIndexOfIsBgDownload);
                int _tmpIsBgDownloading = _cursor.getInt(_cursorIndexOfIsBgDownloading);
                int _tmpIs3DDownload = _cursor.getInt(_cursorIndexOfIs3DDownload);
                int _tmpIs3DDownloading = _cursor.getInt(_cursorIndexOfIs3DDownloading);
                long _tmpEndUseTime = _cursor.getLong(_cursorIndexOfEndUseTime);
                int _tmpIsDyeHair = _cursor.getInt(_cursorIndexOfIsDyeHair);
                int _tmpIsDyeHairDownload = _cursor.getInt(_cursorIndexOfIsDyeHairDownload);
                int _tmpIsDyeHairDownloading = _cursor.getInt(_cursorIndexOfIsDyeHairDownloading);
                long _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
                int _tmpIsHumanPosture = _cursor.getInt(_cursorIndexOfIsHumanPosture);
                int _tmpIsHumanDownload = _cursor.getInt(_cursorIndexOfIsHumanDownload);
                int _tmpIsHumanDownloading = _cursor.getInt(_cursorIndexOfIsHumanDownloading);
                String _tmpArOnlineText = _cursor.getString(_cursorIndexOfArOnlineText);
                int _tmpIsSwitching = _cursor.getInt(_cursorIndexOfIsSwitching);
                int _tmpIsPhysical = _cursor.getInt(_cursorIndexOfIsPhysical);
                int _tmpIsTouch = _cursor.getInt(_cursorIndexOfIsTouch);
                int _tmpRegionHotSort = _cursor.getInt(_cursorIndexOfRegionHotSort);
                int _tmpIsAnimalDownload = _cursor.getInt(_cursorIndexOfIsAnimalDownload);
                int _tmpIsPet = _cursor.getInt(_cursorIndexOfIsPet);
                String _tmpRedirectTo = _cursor.getString(_cursorIndexOfRedirectTo);
                int _tmpEnableText = _cursor.getInt(_cursorIndexOfEnableText);
                int _tmpIsAfterShare = _cursor.getInt(_cursorIndexOfIsAfterShare);
                int _tmpIsShareLock = _cursor.getInt(_cursorIndexOfIsShareLock);
                int _tmpIsSkeletal = _cursor.getInt(_cursorIndexOfIsSkeletal);
                int _tmpIsSkeletalDownloadWay = _cursor.getInt(_cursorIndexOfIsSkeletalDownload);
                int _tmpIsFace3DV2 = _cursor.getInt(_cursorIndexOfIsFace3rV2);
                int _tmpIsNeckLockPoint = _cursor.getInt(_cursorIndexOfIsNeckLockPoint);
                int _tmpIsNeckLockPointDownload = _cursor.getInt(_cursorIndexOfIsNeckLockDownload);
                int _tmpIsFace3DV2Download = _cursor.getInt(_cursorIndexOfIsFace3rV2Download);
                int _tmpArCoreType = _cursor.getInt(_cursorIndexOfArCoreType);
                int _tmpMakeLevel = _cursor.getInt(_cursorIndexOfMakeLevel);
                int _tmpBeautyLevel = _cursor.getInt(_cursorIndexOfBeautyLevel);
                String _tmpArHelpTitle = _cursor.getString(_cursorIndexOfArHelpTitle);
                int _tmpArHelpRule = _cursor.getInt(_cursorIndexOfArHelpRule);
                String _tmpArHelpUrl = _cursor.getString(_cursorIndexOfArHelpUrl);
                int _tmpArHelpIsDown = _cursor.getInt(_cursorIndexOfArHelpIdDown);
                int _tmpArTipType = _cursor.getInt(_cursorIndexOfArHelpTipType);
                String _tmpIpColorCode = _cursor.getString(_cursorIndexOfIpColorCode);
                int _tmpLocations = _cursor.getInt(_cursorIndexOfLocations);
                int _tmpIsHandPose = _cursor.getInt(_cursorIndexOfIsHandPose);
                int _tmpIsNeedWaterMark = _cursor.getInt(_cursorIndexOfIsNeedWaterMark);
                int _tmpValnoViaId = _cursor.getInt(_cursorIndexOfValnoViaId);
                int _tmpIsLockCamera = _cursor.getInt(_cursorIndexOfIsLockCamera);
                String _tmpArCoreIcon = _cursor.getString(_cursorIndexOfArCoreIcon);
                int _tmpAllowModelLevel = _cursor.getInt(_cursorIndexOfAllowModelLevel);
                String _tmpLimitSpecificModelString = _cursor.getString(_cursorIndexOfLimitSpecificModelString);
                int _tmpShowArCoreIcon = _cursor.getInt(_cursorIndexOfShowArCoreIcon);
                // The same positional construction as in the other three readers; the last
                // argument is _tmpIsLockCamera.
                ArMaterial _result = new ArMaterial(_tmpId,
                        _tmpNumber, _tmpSort, _tmpVersionControl, _tmpMinVersion, _tmpMaxVersion, _tmpFileUrl, _tmpFileSize, _tmpThumbnail, _tmpPreviewUrl,
                        _tmpIsHot, _tmpHotSort, _tmpHotEndTime, _tmpInteractive, _tmpAutoDownload, _tmpIsNew, _tmpNewSort, _tmpRedTime, _tmpNewEndTime, _tmpEndTime, _tmpWeight, _tmpAfterWeight, _tmpTitle, _tmpBgmFlag, _tmpDbgEnable, _tmpDbgUrl, _tmpDbgNumber, _tmpIs3D, _tmpFeaturedSort, _tmpIsFeatured, _tmpIsCollected, _tmpIsDownload, _tmpIsDownloading, _tmpDownloadTime, _tmpIsHideRed, _tmpGroupNumber, _tmpIsBgDownload, _tmpIsBgDownloading, _tmpIs3DDownload, _tmpIs3DDownloading, _tmpEndUseTime, _tmpIsDyeHair, _tmpIsDyeHairDownload, _tmpIsDyeHairDownloading, _tmpCollectionTime, _tmpIsHumanPosture, _tmpIsHumanDownload, _tmpIsHumanDownloading, _tmpArOnlineText, _tmpIsSwitching, _tmpIsPhysical, _tmpIsTouch, _tmpRegionHotSort, _tmpIsAnimalDownload, _tmpIsPet, _tmpRedirectTo, _tmpEnableText,
                        _tmpIsAfterShare, _tmpIsShareLock, _tmpIsSkeletal, _tmpIsSkeletalDownloadWay, _tmpIsFace3DV2, _tmpIsNeckLockPoint,
                        _tmpIsNeckLockPointDownload, _tmpIsFace3DV2Download, _tmpArCoreType, _tmpMakeLevel, _tmpBeautyLevel, _tmpArHelpTitle, _tmpArHelpRule,
                        _tmpArHelpUrl, _tmpArHelpIsDown, _tmpArTipType, _tmpIpColorCode, _tmpLocations, _tmpIsHandPose, _tmpIsNeedWaterMark, _tmpValnoViaId,
                        _tmpArCoreIcon, _tmpAllowModelLevel, _tmpLimitSpecificModelString, _tmpShowArCoreIcon, _tmpIsLockCamera);
                // Setter-based fields are applied before the object is returned.
                _result.setHashTags(_cursor.getString(_cursorIndexOfHashTags));
                _result.setPaidType(_cursor.getString(_cursorIndexOfPaidType));
                _result.setNewAr(_cursor.getString(_cursorIndexOfNewAr));
                arMaterial = _result;
                return arMaterial;
            }
            // No matching row gives null, not an exception.
            arMaterial = null;
            return arMaterial;
        } finally {
            // This cleanup order, cursor first and then the pooled query, matches every other
            // query method in the class.
            _cursor.close();
            _statement.release();
            ANRTrace.end(28047);
        }
    }

    /**
     * Forwards to insert, so a single material goes through the same INSERT OR REPLACE statement
     * and the same transaction handling.
     */
    @Override
    public void add(ArMaterial material) {
        ANRTrace.begin(28056);
        this.insert((ArMaterial) material);
        ANRTrace.end(28056);
    }

    /**
     * Forwards to findById, so the lookup uses the NUMBER column, a null argument gives null, and
     * a miss gives null.
     */
    @Override
    public ArMaterial find(Integer number) {
        ANRTrace.begin(28057);
        // The result is held in a local so that the trace can close before the method returns it.
        ArMaterial found = this.findById((Integer) number);
        ANRTrace.end(28057);
        return found;
    }

    /**
     * Inserts or replaces one row inside its own transaction. If the insert throws, the
     * transaction rolls back and the exception reaches the caller after endTransaction and the
     * trace end have run.
     */
    @Override
    public void insert(ArMaterial materials) {
        ANRTrace.begin(28041);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insertion adapter binds the entity through bindInsertValues and executes the
            // statement once.
            this.insertionAdapter.insert(materials);
            this.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction commits the new row only when the line above marked it
            // successful; otherwise the row is discarded.
            this.database.endTransaction();
            ANRTrace.end(28041);
        }
    }
}
