/*
 * Creates, checks and empties the SQLite schema behind this Room database, and hands out one
 * lazily built DAO for each DAO interface. createOpenHelper wraps an anonymous RoomOpenHelper
 * delegate that creates, drops and validates 28 tables and passes lifecycle events on to the
 * registered callbacks; the helper itself comes from the configured factory.
 * createInvalidationTracker and clearAllTables name the same 28 tables, in the same order, as the
 * create, drop and validate steps, so adding or removing a table means editing all five lists
 * together. Each DAO getter caches its instance in a volatile field that is set under a lock on
 * this object, and rethrow passes failures up unchanged.
 */
package com.renvozo.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.res.ANRTrace;

import app.database.dao.ArMaterialDao;
import app.database.dao.ArMaterialDaoImpl;
import app.database.dao.ArMaterialGroupDao;
import app.database.dao.ArMaterialGroupDaoImpl;
import app.database.dao.ArMaterialPaidInfoDao;
import app.database.dao.ArMaterialPaidInfoDaoImpl;
import app.database.dao.ChatDao;
import app.database.dao.ChatDaoImpl;
import app.database.dao.ChatFiledDao;
import app.database.dao.ChatFiledDaoImpl;
import app.database.dao.DialogDataDao;
import app.database.dao.DialogDataDaoImpl;
import app.database.dao.DoodleCategoryDao;
import app.database.dao.DoodleCategoryDao2;
import app.database.dao.NewDoodleCategoryDao;
import app.database.dao.DoodleCategoryDaoImpl;
import app.database.dao.DoodleDao;
import app.database.dao.DoodleMaterialDao;
import app.database.dao.DoodleMaterialDaoImpl;
import app.database.dao.DoodleMaterialDaoImpl2;
import app.database.dao.FilterCategoryDao;
import app.database.dao.FilterCategoryDaoImpl;
import app.database.dao.FilterDao;
import app.database.dao.FilterDaoImpl;
import app.database.dao.FilterGroupDao;
import app.database.dao.FilterGroupDaoImpl;
import app.database.dao.FormulaCategoryDao;
import app.database.dao.FormulaCategoryDaoImpl;
import app.database.dao.FormulaDao;
import app.database.dao.FormulaMaterialDaoImpl;
import app.database.dao.GradientMaterialDao;
import app.database.dao.GradientMaterialDaoImpl;
import app.database.dao.LookMaterialDao;
import app.database.dao.LookMaterialDaoImpl;
import app.database.dao.MakeupEntityDao;
import app.database.dao.MakeupEntityDaoImpl;
import app.database.dao.MakeupMaterialDao;
import app.database.dao.MakeupMaterialDaoImpl;
import app.database.dao.MontageGroupDao;
import app.database.dao.MontageGroupDao_Impl;
import app.database.dao.MontageMaterialDao;
import app.database.dao.MontageMaterialDaoImpl;
import app.database.dao.MosaicLocalDao;
import app.database.dao.MosaicLocalDaoImpl;
import app.database.dao.StickerCategoryDao;
import app.database.dao.StickerCategoryDaoImpl;
import app.database.dao.StickerDao;
import app.database.dao.StickerDaoImpl;
import app.database.dao.StickerGroupDao;
import app.database.dao.StickerGroupDaoImpl;
import app.database.dao.TextFontMaterialDao;
import app.database.dao.TextFontMaterialDaoImpl;
import app.database.dao.TextTemplateDaoImpl;
import app.database.dao.TextTemplateMaterialDao;
import app.database.dao.TextureMaterialDao;
import app.database.dao.TextureMaterialDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete Room database for its abstract superclass. It supplies the open helper, the
 * invalidation tracker, table clearing and 28 DAO getters. Each overridden method passes a fixed
 * number to ANRTrace.e on entry and the same number to ANRTrace.a before each normal return. For
 * example, arMaterialDao uses 3068 on its fast path, its slow path and its error path. A new
 * return path added to any of these methods must repeat that pairing with the method's own number.
 */
public final class MTBeautyplusDatabase_Impl extends MTBeautyplusDatabase {
    /**
     * Cache for arMaterialDao. It is null until the first call, then holds the ArMaterialDaoImpl
     * built there. Because the field is volatile, the getter's unlocked fast-path read sees a
     * fully published instance once another thread has stored it under the lock.
     */
    private volatile ArMaterialDao _arMaterialDao;

    /**
     * Filled once by arMaterialGroupDao with an ArMaterialGroupDaoImpl. Being private, it is
     * assigned only by that getter, and only while it is still null.
     */
    private volatile ArMaterialGroupDao _arMaterialGroupDao;

    /**
     * Holds the ArMaterialPaidInfoDaoImpl built by arMaterialPaidInfoDao on first use. It is
     * volatile so the getter can check it without taking the lock.
     */
    private volatile ArMaterialPaidInfoDao _arMaterialPaidInfoDao;

    /**
     * Lazily set by chatDao to a ChatDaoImpl. After that, every call to the getter returns this
     * same object.
     */
    private volatile ChatDao _chatDao;

    /**
     * Cache for chatFiledDao, holding a ChatFiledDaoImpl once that getter has run. The spelling
     * Filed follows the interface and the CHAT_FILED table.
     */
    private volatile ChatFiledDao _chatFiledDao;

    /**
     * Set by makeupEntityDao under the lock on this database. It stays null until that getter is
     * called the first time.
     */
    private volatile MakeupEntityDao _makeupEntityDao;

    /**
     * Receives a MontageGroupDao_Impl from montageGroupDao. Its class name uses an underscore,
     * unlike the Impl suffix on most other DAO classes here.
     */
    private volatile MontageGroupDao _montageGroupDao;

    /**
     * Holds the MontageMaterialDaoImpl built by montageMaterialDao. It is read without locking
     * once it is non-null.
     */
    private volatile MontageMaterialDao _montageMaterialDao;

    /**
     * Cache written by mosaicLocalDao on its first call. Later calls reuse the stored instance.
     */
    private volatile MosaicLocalDao _mosaicLocalDao;

    /**
     * Holds the FilterDaoImpl made by filterDao. It is volatile for the same double-checked
     * locking used by every getter in this class.
     */
    private volatile FilterDao _filterDao;

    /**
     * Set by filterCategoryDao to a FilterCategoryDaoImpl. It is null before the first request.
     */
    private volatile FilterCategoryDao _filterCategoryDao;

    /**
     * Lazily filled by filterGroupDao with a FilterGroupDaoImpl. It is shared by all callers after
     * that.
     */
    private volatile FilterGroupDao _filterGroupDao;

    /**
     * Holds the LookMaterialDaoImpl built on the first lookMaterialDao call.
     */
    private volatile LookMaterialDao _lookMaterialDao;

    /**
     * Cache for makeupMaterialDao, holding a MakeupMaterialDaoImpl once created.
     */
    private volatile MakeupMaterialDao _makeupMaterialDao;

    /**
     * Set by stickerGroupDao to a StickerGroupDaoImpl. It is read unlocked once non-null.
     */
    private volatile StickerGroupDao _stickerGroupDao;

    /**
     * Holds the StickerDaoImpl that stickerDao builds on first use.
     */
    private volatile StickerDao _stickerDao;

    /**
     * Written by stickerCategoryDao under the database lock. It is null until then.
     */
    private volatile StickerCategoryDao _stickerCategoryDao;

    /**
     * Declared as DoodleDao but filled by doodleDao with a DoodleMaterialDaoImpl. The separate
     * _doodleMaterialDao field gets a DoodleMaterialDaoImpl2, so the two getters never hand out
     * the same object.
     */
    private volatile DoodleDao _doodleDao;

    /**
     * Declared as DoodleCategoryDao and filled by doodleCategoryDao with a DoodleCategoryDao2. It
     * is a different field, and a different object, from _doodleCategoryDao3.
     */
    private volatile DoodleCategoryDao _doodleCategoryDao;

    /**
     * Holds the TextFontMaterialDaoImpl built by textFontMaterialDao.
     */
    private volatile TextFontMaterialDao _textFontMaterialDao;

    /**
     * Cache for textureMaterialDao, holding a TextureMaterialDaoImpl after the first call.
     */
    private volatile TextureMaterialDao _textureMaterialDao;

    /**
     * Set by gradientMaterialDao to a GradientMaterialDaoImpl. It is null until requested.
     */
    private volatile GradientMaterialDao _gradientMaterialDao;

    /**
     * Declared as TextTemplateMaterialDao and filled by textTemplateMaterialDao with a
     * TextTemplateDaoImpl.
     */
    private volatile TextTemplateMaterialDao _textTemplateMaterialDao;

    /**
     * Filled by doodleMaterialDao with a DoodleMaterialDaoImpl2. It is independent of _doodleDao,
     * which holds a DoodleMaterialDaoImpl.
     */
    private volatile DoodleMaterialDao _doodleMaterialDao;

    /**
     * Typed as NewDoodleCategoryDao and filled by doodleCategoryDao3 with a DoodleCategoryDaoImpl.
     * It is separate from _doodleCategoryDao, which holds a DoodleCategoryDao2.
     */
    private volatile NewDoodleCategoryDao _doodleCategoryDao3;

    /**
     * Holds the FormulaCategoryDaoImpl built by formulaCategoryDao on first use.
     */
    private volatile FormulaCategoryDao _formulaCategoryDao;

    /**
     * Declared as FormulaDao and filled by formulaDao with a FormulaMaterialDaoImpl.
     */
    private volatile FormulaDao _formulaDao;

    /**
     * Cache for dialogDataDao, holding a DialogDataDaoImpl once created.
     */
    private volatile DialogDataDao _dialogDataDao;

    /**
     * Room calls this while building the database. It wraps the anonymous delegate below in a
     * RoomOpenHelper callback, puts that callback together with the builder's context and database
     * name into a SupportSQLiteOpenHelper.Configuration, and asks the configured factory for the
     * helper. Nothing is opened here: the delegate methods run later, from SQLite's create,
     * upgrade and open callbacks, when the file is first used.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Paired with ANRTrace.a(3065) just before the helper is returned at the end of this
        // method.
        ANRTrace.e(3065);
        // The delegate is given 81, the schema version that RoomOpenHelper compares with the
        // version stored in the file to choose between creating, migrating or simply opening. The
        // first string after the delegate is the same literal that createAllTables stores in
        // room_master_table. The second is the legacy hash that RoomOpenHelper also accepts when
        // it checks the stored value.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(81) {
            // Issues one CREATE TABLE IF NOT EXISTS for each entity table, plus Room's own master
            // table. Because of IF NOT EXISTS, a run against a file that already has some of these
            // tables skips them instead of failing. It also leaves an existing table's columns as
            // they are, even if they differ from these definitions, so only the later schema check
            // would catch such a difference.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Paired with ANRTrace.a(23795) after the last statement. New statements belong
                // between the two calls.
                ANRTrace.e(23795);
                // AR_MATERIAL is keyed on `_id INTEGER` with no NOT NULL. As a single INTEGER
                // primary key it aliases SQLite's rowid, so inserting a row whose _id is null gets
                // the next free id. Each of its 86 column definitions must match, in type and
                // nullability, the 86 TableInfo.Column entries checked for AR_MATERIAL in
                // onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_MATERIAL` (`_id` INTEGER, `NUMBER` INTEGER NOT NULL, `SORT` INTEGER NOT NULL, `VERSION_CONTROL` INTEGER NOT NULL, `MIN_VERSION` TEXT, `MAX_VERSION` TEXT, `FILE_URL` TEXT, `FILE_SIZE` TEXT, `THUMBNAIL` TEXT, `PREVIEW_URL` TEXT, `IS_HOT` INTEGER NOT NULL, `HOT_SORT` INTEGER NOT NULL, `HOT_END_TIME` INTEGER NOT NULL, `INTERACTIVE` INTEGER NOT NULL, `AUTO_DOWNLOAD` INTEGER NOT NULL, `IS_NEW` INTEGER NOT NULL, `NEW_SORT` INTEGER NOT NULL, `RED_TIME` INTEGER NOT NULL, `NEW_END_TIME` INTEGER NOT NULL, `END_TIME` INTEGER NOT NULL, `WEIGHT` INTEGER NOT NULL, `AFTER_WEIGHT` INTEGER NOT NULL, `TITLE` TEXT, `BGM_FLAG` INTEGER NOT NULL, `DBG_ENABLE` INTEGER NOT NULL, `DBG_URL` TEXT, `DBG_NUMBER` TEXT, `IS_3D` INTEGER NOT NULL, `FEATURED_SORT` INTEGER NOT NULL, `IS_FEATURED` INTEGER NOT NULL, `IS_COLLECTED` INTEGER NOT NULL, `IS_DOWNLOAD` INTEGER NOT NULL, `IS_DOWNLOADING` INTEGER NOT NULL, `DOWNLOAD_TIME` INTEGER NOT NULL, `IS_HIDE_RED` INTEGER NOT NULL, `GROUP_NUMBER` INTEGER NOT NULL, `IS_BG_DOWNLOAD` INTEGER NOT NULL, `IS_BG_DOWNLOADING` INTEGER NOT NULL, `IS_3D_DOWNLOAD` INTEGER NOT NULL, `IS_3D_DOWNLOADING` INTEGER NOT NULL, `END_USE_TIME` INTEGER NOT NULL, `IS_DYE_HAIR` INTEGER NOT NULL, `IS_DYE_HAIR_DOWNLOAD` INTEGER NOT NULL, `IS_DYE_HAIR_DOWNLOADING` INTEGER NOT NULL, `COLLECTION_TIME` INTEGER NOT NULL, `IS_HUMAN_POSTURE` INTEGER NOT NULL, `IS_HUMAN_DOWNLOAD` INTEGER NOT NULL, `IS_HUMAN_DOWNLOADING` INTEGER NOT NULL, `AR_ONLINE_TEXT` TEXT, `IS_SWITCHING` INTEGER NOT NULL, `IS_PHYSICAL` INTEGER NOT NULL, `IS_TOUCH` INTEGER NOT NULL, `REGION_HOT_SORT` INTEGER NOT NULL, `IS_ANIMAL_DOWNLOAD` INTEGER NOT NULL, `IS_PET` INTEGER NOT NULL, `REDIRECT_TO` TEXT, `ENABLE_TEXT` INTEGER NOT NULL, `IS_AFTER_SHARE` INTEGER NOT NULL, `IS_SHARE_LOCK` INTEGER NOT NULL, `IS_SKELETAL` INTEGER NOT NULL, `IS_SKELETON_DOWNLOAD` INTEGER NOT NULL, `IS_FACE_3D_V2` INTEGER NOT NULL, `IS_NECK_LOCK_POINT` INTEGER NOT NULL, `IS_NECK_LOCK_DOWNLOAD` INTEGER NOT NULL, `IS_FACE_3D_V2_DOWNLOAD` INTEGER NOT NULL, `AR_CORE_TYPE` INTEGER NOT NULL, `HASH_TAG` TEXT, `MAKE_LEVEL` INTEGER NOT NULL, `BEAUTY_LEVEL` INTEGER NOT NULL, `AR_HELP_TITLE` TEXT, `AR_HELP_RULE` INTEGER NOT NULL, `AR_HELP_URL` TEXT, `AR_HELP_IS_DOWNLOAD` INTEGER NOT NULL, `AR_HELP_TIP_TYPE` INTEGER NOT NULL, `IP_COLOR_CODE` TEXT, `LOCATIONS` INTEGER NOT NULL, `IS_HAND_POSE` INTEGER NOT NULL, `IS_NEED_WATER_MARK` INTEGER NOT NULL, `IP_STROE_ID` INTEGER NOT NULL, `LOCK_CAMERA` INTEGER NOT NULL, `AR_CORE_ICON` TEXT, `ALLOW_MODELS` INTEGER NOT NULL, `LIMIT_SPECIFIC_MODELS` TEXT, `SHOW_AR_CORE_ICON` INTEGER NOT NULL, `PAID_TYPE` TEXT, `NEW_AR` TEXT, PRIMARY KEY(`_id`))");
                // AR_MATERIAL_GROUP uses the same nullable INTEGER `_id` key as AR_MATERIAL and
                // has 19 columns. The NUMBER column is an ordinary NOT NULL integer with no unique
                // constraint, so duplicate NUMBER values are accepted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_MATERIAL_GROUP` (`_id` INTEGER, `NUMBER` INTEGER NOT NULL, `VERSION_CONTROL` INTEGER NOT NULL, `MIN_VERSION` TEXT, `MAX_VERSION` TEXT, `END_TIME` INTEGER NOT NULL, `ICON` TEXT, `TITLE` TEXT, `SORT` INTEGER NOT NULL, `GROUP_RED` INTEGER NOT NULL, `ONLINE_AT` INTEGER NOT NULL, `SEQUENCE` TEXT, `IS_RED` INTEGER NOT NULL, `IS_IP` INTEGER NOT NULL, `AD_SLOT_ID` TEXT, `IP_LOGO` TEXT, `IP_GROUP_SORT` INTEGER NOT NULL, `LITERAL_ICON` INTEGER NOT NULL, `LITERAL` TEXT, PRIMARY KEY(`_id`))");
                // AR_MATERIAL_PAID_INFO has six columns and the same `_id` rowid-alias key.
                // CATEGORY_NUMBER is a plain integer, and no foreign key ties it to another table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AR_MATERIAL_PAID_INFO` (`_id` INTEGER, `NUMBER` INTEGER NOT NULL, `CATEGORY_NUMBER` INTEGER NOT NULL, `GOODS_ID` TEXT, `ITEMS` TEXT, `IS_PAID` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // None of CHAT_FILED's columns is declared NOT NULL, not even UPLOAD_STATE. That
                // is why every TableInfo.Column entry for this table passes false for notNull.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CHAT_FILED` (`_id` INTEGER, `UID` TEXT, `TOKEN` TEXT, `IMAGE_PATH` TEXT, `UPLOAD_STATE` INTEGER, PRIMARY KEY(`_id`))");
                // CHAT is keyed on a REAL ID declared NOT NULL. A REAL key does not alias the
                // rowid, so each row must supply its own non-null ID, and two rows with the same
                // ID conflict on the primary key. The other eight columns all allow null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CHAT` (`ID` REAL NOT NULL, `UID` TEXT, `CONTENT` TEXT, `ROLE` INTEGER, `TIME` TEXT, `CHAT_FAIL` INTEGER, `IMAGE` TEXT, `HASIMG` INTEGER, `UPLOAD_STATE` INTEGER, PRIMARY KEY(`ID`))");
                // MAKEUP_ENTITY's `_id` is declared INTEGER NOT NULL, unlike AR_MATERIAL's. Its
                // validation entry therefore passes true for notNull. Lower-case column names such
                // as default_alpha must appear exactly the same in the validation map.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_ENTITY` (`_id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `alpha` INTEGER NOT NULL, `default_alpha` INTEGER NOT NULL, `is_internal` INTEGER NOT NULL, `version_control` INTEGER NOT NULL, `min_version` TEXT, `max_version` TEXT, `red_end_time` INTEGER NOT NULL, `auto_download` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `icon` TEXT, `file` TEXT, `is_downloaded` INTEGER NOT NULL, `apply_model` INTEGER NOT NULL, `material_type` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `theme_color` TEXT, `suit_default_alpha` INTEGER NOT NULL, `filter_default_alpha` INTEGER NOT NULL, `corner_marker` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // MONTAGE_GROUP_ENTITY is keyed on a TEXT `id`. A text key is not a rowid alias,
                // so callers supply the id and a null id is rejected by NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MONTAGE_GROUP_ENTITY` (`id` TEXT NOT NULL, `category_id` TEXT, `group_name` TEXT, `icon_url` TEXT, `group_type` INTEGER NOT NULL, `group_sort` INTEGER NOT NULL, `group_is_available` INTEGER NOT NULL, `group_gender` INTEGER NOT NULL, `group_is_new_girl` INTEGER NOT NULL, `group_is_new_man` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // MONTAGE_MATERIAL_ENTITY has 19 columns and its own TEXT `id` key. material_id
                // and category_id are separate nullable text columns that no constraint links to
                // another table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MONTAGE_MATERIAL_ENTITY` (`id` TEXT NOT NULL, `material_id` TEXT, `category_id` TEXT, `material_name` TEXT, `icon_url` TEXT, `file_url` TEXT, `md5` TEXT, `material_type` INTEGER NOT NULL, `material_sort` INTEGER NOT NULL, `material_download_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `material_is_available` INTEGER NOT NULL, `material_gender` INTEGER NOT NULL, `material_is_new_girl` INTEGER NOT NULL, `material_is_new_man` INTEGER NOT NULL, `material_is_paid` INTEGER NOT NULL, `material_goods_id` TEXT, `material_sample_url` TEXT, `material_limit_version` TEXT, PRIMARY KEY(`id`))");
                // MOSAIC_LOCAL_ENTITY is keyed on a TEXT mosaic_id. The twelve columns mix NOT
                // NULL integers with nullable text, and the validation map mirrors this one column
                // at a time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MOSAIC_LOCAL_ENTITY` (`mosaic_id` TEXT NOT NULL, `download_type` INTEGER NOT NULL, `mosaic_name` TEXT, `mosaic_thumbnail` TEXT, `is_available` INTEGER NOT NULL, `status` INTEGER NOT NULL, `file` TEXT, `material_md5` TEXT, `sort` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, `goods_id` TEXT, `paid_icon` TEXT, PRIMARY KEY(`mosaic_id`))");
                // NEW_FILTER has 21 columns keyed on FilterId INTEGER NOT NULL. GroupId is a plain
                // integer with no foreign key, so filters can reference a group id that
                // FILTER_GROUP_INFO does not contain.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NEW_FILTER` (`FilterId` INTEGER NOT NULL, `FilterThumbnail` TEXT, `FilterNewName` TEXT, `FilterOldName` TEXT, `FilterShopThumbnail` TEXT, `IsFilterRecommend` INTEGER NOT NULL, `FilterFileUrl` TEXT, `DisplayInList` INTEGER NOT NULL, `FilterSort` INTEGER NOT NULL, `CollectedState` INTEGER NOT NULL, `CollectedTime` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `DownloadState` INTEGER NOT NULL, `GroupId` INTEGER NOT NULL, `FilterDefaultAlpha` INTEGER NOT NULL, `AlphaInCamera` INTEGER NOT NULL, `NeedNewMode` INTEGER NOT NULL, `NeedBodyMask` INTEGER NOT NULL, `NeedHairMode` INTEGER NOT NULL, `ShowState` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`FilterId`))");
                // FILTER_CATEGORY_INFO has four columns: an INTEGER CategoryId key, a name, a sort
                // value and LockLocalState. STICKER_CATEGORY and DOODLE_CATEGORY use the same
                // layout.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FILTER_CATEGORY_INFO` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySort` INTEGER NOT NULL, `LockLocalState` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
                // FILTER_GROUP_INFO has 17 columns keyed on GroupId. Its CategoryId is an ordinary
                // NOT NULL integer, and no constraint ties it to FILTER_CATEGORY_INFO.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FILTER_GROUP_INFO` (`GroupId` INTEGER NOT NULL, `FilterCount` INTEGER NOT NULL, `GroupName` TEXT, `GroupDesc` TEXT, `GroupPaidState` INTEGER NOT NULL, `GroupThumbnail` TEXT, `GroupPaidInfo` TEXT, `isAvailable` INTEGER NOT NULL, `GroupSort` INTEGER NOT NULL, `GroupTag` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `DownloadType` INTEGER NOT NULL, `GroupPrice` TEXT, `CategoryId` INTEGER NOT NULL, `GroupColor` TEXT, `updateAt` INTEGER NOT NULL, `localInsertTime` INTEGER NOT NULL, PRIMARY KEY(`GroupId`))");
                // STICKER_MATERIAL stores GroupId as a plain column with no foreign key to
                // STICKER_MATERIAL_GROUP. Deleting a group therefore leaves its stickers in place,
                // and nothing cascades.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `STICKER_MATERIAL` (`StickerId` INTEGER NOT NULL, `StickerRecommendState` INTEGER NOT NULL, `stickerThumbnail` TEXT, `GroupId` INTEGER NOT NULL, `StickerFile` TEXT, `StickerSort` INTEGER NOT NULL, `ContainInHistory` INTEGER NOT NULL, `HistoryTime` INTEGER NOT NULL, `DownloadFromRecommend` INTEGER NOT NULL, `custom` INTEGER NOT NULL, `DownloadState` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, PRIMARY KEY(`StickerId`))");
                // STICKER_MATERIAL_GROUP has 20 columns keyed on GroupId. CategoryId is a plain
                // integer, not a reference that SQLite enforces.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `STICKER_MATERIAL_GROUP` (`GroupId` INTEGER NOT NULL, `GroupName` TEXT, `GroupPaidState` INTEGER NOT NULL, `GroupTag` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `DownloadType` INTEGER NOT NULL, `GroupSceneImage` TEXT, `GroupThumbnail` TEXT, `StickerEnableTint` INTEGER NOT NULL, `StickerCreator` TEXT, `StickerBg` TEXT, `GroupCoverImage` TEXT, `updateAt` INTEGER NOT NULL, `localInsertTime` INTEGER NOT NULL, `displayIcon` TEXT, `GroupSort` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `LockLocalState` INTEGER NOT NULL, `NeedShow` INTEGER NOT NULL, PRIMARY KEY(`GroupId`))");
                // STICKER_CATEGORY has the same four-column layout as FILTER_CATEGORY_INFO, keyed
                // on an INTEGER CategoryId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `STICKER_CATEGORY` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySort` INTEGER NOT NULL, `LockLocalState` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
                // LOOK_MATERIAL's `id` is AUTOINCREMENT, so SQLite records the highest id ever
                // used in sqlite_sequence and never reuses an id, even after rows are deleted.
                // TableInfo has no notion of AUTOINCREMENT, so the check in onValidateSchema sees
                // only an INTEGER NOT NULL key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LOOK_MATERIAL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `title` TEXT, `isInside` INTEGER NOT NULL, `url` TEXT, `packageSize` INTEGER NOT NULL, `icon` TEXT, `uiColor` TEXT, `downloadMode` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `materialMd5` TEXT, `isAvailable` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER NOT NULL, `singleMakeup` TEXT, `paidType` INTEGER NOT NULL)");
                // MAKEUP_MATERIAL also uses an AUTOINCREMENT id. onlineId is TEXT NOT NULL but has
                // no unique index, so the schema allows several rows with the same onlineId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_MATERIAL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineId` TEXT NOT NULL, `isInside` INTEGER NOT NULL, `makeupType` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `configType` INTEGER NOT NULL, `styleConfig` TEXT, `url` TEXT, `color` TEXT, `paidType` INTEGER NOT NULL, `defaultAlpha` INTEGER NOT NULL, `downloadType` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `isSupportGl3` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isNewTime` INTEGER NOT NULL, `endedAt` INTEGER NOT NULL, `recommends` TEXT)");
                // DOODLE_MATERIAL has 21 columns keyed on an INTEGER DoodleId. Its CategoryId is
                // an INTEGER, whereas DOODLE_MATERIAL_DUFFLE stores CategoryId as TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DOODLE_MATERIAL` (`DoodleId` INTEGER NOT NULL, `DoodleThumbnail` TEXT, `DoodleFile` TEXT, `PaidState` INTEGER NOT NULL, `DoodleTag` INTEGER NOT NULL, `DoodleRecommendState` INTEGER NOT NULL, `DownloadType` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `CanEditColor` INTEGER NOT NULL, `ProductId` TEXT, `DoodleAmount` INTEGER NOT NULL, `ListDisplay` INTEGER NOT NULL, `NeedShow` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `DoodleSort` INTEGER NOT NULL, `DoodleCollectState` INTEGER NOT NULL, `DoodleCollectTime` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `localInsertTime` INTEGER NOT NULL, `DownloadState` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, PRIMARY KEY(`DoodleId`))");
                // DOODLE_CATEGORY uses the INTEGER-keyed four-column category layout, including
                // LockLocalState. NEW_DOODLE_CATEGORY instead uses a TEXT key and InternalState.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DOODLE_CATEGORY` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySort` INTEGER NOT NULL, `LockLocalState` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
                // TEXTURE_MATERIAL, TEXT_TEMPLATE_MATERIAL and GRADIENT_MATERIAL share one
                // 13-column layout keyed on a TEXT m_id. A change to one of them does not carry
                // over to the others, here or in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TEXTURE_MATERIAL` (`m_id` TEXT NOT NULL, `icon` TEXT, `name` TEXT, `file` TEXT, `is_new` INTEGER NOT NULL, `is_new_time` INTEGER NOT NULL, `ended_at` INTEGER NOT NULL, `download_type` INTEGER NOT NULL, `paid_type` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `config` TEXT, `internalState` INTEGER NOT NULL, PRIMARY KEY(`m_id`))");
                // TEXT_TEMPLATE_MATERIAL has exactly the same columns as TEXTURE_MATERIAL, ending
                // with config and internalState.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TEXT_TEMPLATE_MATERIAL` (`m_id` TEXT NOT NULL, `icon` TEXT, `name` TEXT, `file` TEXT, `is_new` INTEGER NOT NULL, `is_new_time` INTEGER NOT NULL, `ended_at` INTEGER NOT NULL, `download_type` INTEGER NOT NULL, `paid_type` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `config` TEXT, `internalState` INTEGER NOT NULL, PRIMARY KEY(`m_id`))");
                // GRADIENT_MATERIAL repeats the shared 13-column layout, again keyed on m_id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GRADIENT_MATERIAL` (`m_id` TEXT NOT NULL, `icon` TEXT, `name` TEXT, `file` TEXT, `is_new` INTEGER NOT NULL, `is_new_time` INTEGER NOT NULL, `ended_at` INTEGER NOT NULL, `download_type` INTEGER NOT NULL, `paid_type` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `config` TEXT, `internalState` INTEGER NOT NULL, PRIMARY KEY(`m_id`))");
                // TEXT_FRONT_MATERIAL follows the shared layout except that it has a nullable
                // `category` column where the other three have `config`.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TEXT_FRONT_MATERIAL` (`m_id` TEXT NOT NULL, `icon` TEXT, `name` TEXT, `file` TEXT, `is_new` INTEGER NOT NULL, `is_new_time` INTEGER NOT NULL, `ended_at` INTEGER NOT NULL, `download_type` INTEGER NOT NULL, `paid_type` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `category` TEXT, `internalState` INTEGER NOT NULL, PRIMARY KEY(`m_id`))");
                // DOODLE_MATERIAL_DUFFLE has 22 columns keyed on a TEXT m_id. CategoryId is
                // nullable TEXT here, so it can hold the TEXT CategoryId values used as keys in
                // NEW_DOODLE_CATEGORY.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DOODLE_MATERIAL_DUFFLE` (`m_id` TEXT NOT NULL, `icon` TEXT, `name` TEXT, `file` TEXT, `is_new` INTEGER NOT NULL, `is_new_time` INTEGER NOT NULL, `ended_at` INTEGER NOT NULL, `download_type` INTEGER NOT NULL, `paid_type` INTEGER NOT NULL, `PaidSort` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `downloadState` INTEGER NOT NULL, `CanEditColor` INTEGER NOT NULL, `ListDisplay` INTEGER NOT NULL, `Hot` INTEGER NOT NULL, `HotSort` INTEGER NOT NULL, `internalState` INTEGER NOT NULL, `CategoryId` TEXT, `DoodleCollectState` INTEGER NOT NULL, `DoodleCollectTime` INTEGER NOT NULL, `NeedShow` INTEGER NOT NULL, `localInsertTime` INTEGER NOT NULL, PRIMARY KEY(`m_id`))");
                // FORMULA_MATERIAL_DUFFLE stores Sort as nullable TEXT. With TEXT affinity,
                // ordering by Sort compares strings, so a value of 10 sorts before 9, because the
                // character 1 sorts before 9.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FORMULA_MATERIAL_DUFFLE` (`FormulaId` TEXT NOT NULL, `FormulaThumbnail` TEXT, `FormulaConfig` TEXT, `PaidState` INTEGER NOT NULL, `ProductsInfo` TEXT, `IconRatio` TEXT, `CreateTime` INTEGER NOT NULL, `HotState` INTEGER NOT NULL, `HotSort` INTEGER NOT NULL, `RecommendState` INTEGER NOT NULL, `RecommendSort` INTEGER NOT NULL, `NewState` INTEGER NOT NULL, `EndedAt` INTEGER NOT NULL, `Sort` TEXT, `RecentUseTime` INTEGER NOT NULL, `CategoryId` TEXT, `DownloadState` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, PRIMARY KEY(`FormulaId`))");
                // ONLINE_DIALOG_ENTITY is keyed on a TEXT Rid. PopupConfig is its only nullable
                // column; the remaining ten are NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ONLINE_DIALOG_ENTITY` (`Rid` TEXT NOT NULL, `SubStatus` INTEGER NOT NULL, `UserStatus` INTEGER NOT NULL, `DeviceLevel` INTEGER NOT NULL, `Weight` INTEGER NOT NULL, `Bout` INTEGER NOT NULL, `Number` INTEGER NOT NULL, `TriggerType` INTEGER NOT NULL, `PopupType` INTEGER NOT NULL, `PopupConfig` TEXT, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`Rid`))");
                // FORMULA_CATEGORY is keyed on a TEXT CategoryId and carries InternalState instead
                // of the LockLocalState found in the INTEGER-keyed category tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FORMULA_CATEGORY` (`CategoryId` TEXT NOT NULL, `CategoryName` TEXT, `CategorySort` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
                // NEW_DOODLE_CATEGORY has the same four columns and TEXT key as FORMULA_CATEGORY.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NEW_DOODLE_CATEGORY` (`CategoryId` TEXT NOT NULL, `CategoryName` TEXT, `CategorySort` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
                // Room's bookkeeping table. It is created here, but neither dropAllTables nor
                // clearAllTables names it, so it and its stored hash survive both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Using a fixed id with INSERT OR REPLACE keeps exactly one row: running this
                // again replaces that row instead of adding a second one. The hash text is the
                // same literal passed to RoomOpenHelper in createOpenHelper, so the two are
                // changed together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbb5e542e0df67e87ebca121245d3a2d')");
                ANRTrace.a(23795);
            }

            // Used when RoomOpenHelper falls back to destructive migration. It drops each entity
            // table and then tells every callback through onDestructiveMigration. RoomOpenHelper
            // follows this with createAllTables, so rows in these tables are lost rather than
            // migrated.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Paired with ANRTrace.a(23796) after the callbacks have been notified.
                ANRTrace.e(23796);
                // Drops follow the creation order. No foreign keys exist between these tables, so
                // the order cannot make a drop fail, and IF EXISTS lets a file that lacks some
                // tables pass through.
                _db.execSQL("DROP TABLE IF EXISTS `AR_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `AR_MATERIAL_GROUP`");
                _db.execSQL("DROP TABLE IF EXISTS `AR_MATERIAL_PAID_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `CHAT_FILED`");
                _db.execSQL("DROP TABLE IF EXISTS `CHAT`");
                _db.execSQL("DROP TABLE IF EXISTS `MAKEUP_ENTITY`");
                _db.execSQL("DROP TABLE IF EXISTS `MONTAGE_GROUP_ENTITY`");
                _db.execSQL("DROP TABLE IF EXISTS `MONTAGE_MATERIAL_ENTITY`");
                _db.execSQL("DROP TABLE IF EXISTS `MOSAIC_LOCAL_ENTITY`");
                _db.execSQL("DROP TABLE IF EXISTS `NEW_FILTER`");
                _db.execSQL("DROP TABLE IF EXISTS `FILTER_CATEGORY_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `FILTER_GROUP_INFO`");
                _db.execSQL("DROP TABLE IF EXISTS `STICKER_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `STICKER_MATERIAL_GROUP`");
                _db.execSQL("DROP TABLE IF EXISTS `STICKER_CATEGORY`");
                _db.execSQL("DROP TABLE IF EXISTS `LOOK_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `MAKEUP_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `DOODLE_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `DOODLE_CATEGORY`");
                _db.execSQL("DROP TABLE IF EXISTS `TEXTURE_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `TEXT_TEMPLATE_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `GRADIENT_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `TEXT_FRONT_MATERIAL`");
                _db.execSQL("DROP TABLE IF EXISTS `DOODLE_MATERIAL_DUFFLE`");
                _db.execSQL("DROP TABLE IF EXISTS `FORMULA_MATERIAL_DUFFLE`");
                _db.execSQL("DROP TABLE IF EXISTS `ONLINE_DIALOG_ENTITY`");
                _db.execSQL("DROP TABLE IF EXISTS `FORMULA_CATEGORY`");
                _db.execSQL("DROP TABLE IF EXISTS `NEW_DOODLE_CATEGORY`");
                // mCallbacks is RoomDatabase's list of callbacks added on the builder, and it is
                // null when none were added. The null check lets the drops finish even with no
                // callbacks.
                if (mCallbacks != null) {
                    // The loop is index-based with the size read once, and it calls callbacks in
                    // the order they were registered.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each callback gets the database after all 28 drops, before
                        // createAllTables runs again.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
                // Closing trace call, reached after the drops and all callback notifications.
                ANRTrace.a(23796);
            }

            // Called by RoomOpenHelper after createAllTables on a newly created file, so callbacks
            // already see every table. It only forwards to each registered callback's onCreate.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                ANRTrace.e(23797);
                // Null when the builder registered no callbacks; the loop then does nothing.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each callback receives the same database instance on which the tables
                        // were just created.
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
                // Matches the ANRTrace.e(23797) call at the top of this method.
                ANRTrace.a(23797);
            }

            // Runs each time the helper opens the file. The order matters: mDatabase is set and
            // the invalidation tracker is bound to this connection before any callback runs, so a
            // callback that queries or observes tables finds both ready.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                ANRTrace.e(23798);
                // Stores the open connection in RoomDatabase's mDatabase field, which later
                // queries and transactions use.
                mDatabase = _db;
                // Starts change tracking on this connection for the 28 tables that
                // createInvalidationTracker lists.
                internalInitInvalidationTracker(_db);
                // Callbacks are notified only after the tracker is initialised, for the reason
                // given at the top of onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Called in registration order with the open database.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
                // Closing trace call for onOpen, with the same number used at entry.
                ANRTrace.a(23798);
            }

            // Invoked before migrations run. DBUtil.dropFtsSyncTriggers removes Room's FTS
            // synchronisation triggers so that migrations can alter tables without firing them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                ANRTrace.e(23799);
                // Runs on the database that is about to be migrated, before any migration step.
                DBUtil.dropFtsSyncTriggers(_db);
                // Matches ANRTrace.e(23799) at entry.
                ANRTrace.a(23799);
            }

            // Runs after migrations and does no schema work of its own. Only the trace pair with
            // 23800 executes.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                ANRTrace.e(23800);
                ANRTrace.a(23800);
            }

            // Checks the 28 tables in creation order. For each one it builds the expected
            // TableInfo from column, foreign-key and index definitions, reads the real table with
            // TableInfo.read, and compares the two with equals. It returns at the first mismatch
            // with an invalid result naming the table, its entity class and both descriptions,
            // which RoomOpenHelper turns into an exception so the open fails. Only when all 28
            // match does it return a valid result.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                ANRTrace.e(23801);
                // The initial capacity of 86 equals AR_MATERIAL's column count. It is only a
                // sizing hint: if the number goes stale after a column change, allocation changes
                // but the check does not.
                final HashMap<String, TableInfo.Column> _columnsAR_MATERIAL = new HashMap<String, TableInfo.Column>(86);
                // TableInfo.Column takes the name, SQL type, notNull, primary key position (1 for
                // the first key column, 0 for none), default value and origin. Here `_id` is
                // INTEGER, nullable and at key position 1, which matches `_id INTEGER` with
                // PRIMARY KEY(`_id`) in createAllTables. Passing true for notNull would make the
                // check fail against a table built by that statement.
                _columnsAR_MATERIAL.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // NUMBER is `INTEGER NOT NULL` in the CREATE statement, so it passes true for
                // notNull and 0 for key position. Every NOT NULL column below follows the same
                // pattern.
                _columnsAR_MATERIAL.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("VERSION_CONTROL", new TableInfo.Column("VERSION_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // TEXT columns such as MIN_VERSION allow null in the CREATE statement and so pass
                // false. The default value is null for every column here because the statements
                // declare no DEFAULT clauses.
                _columnsAR_MATERIAL.put("MIN_VERSION", new TableInfo.Column("MIN_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("MAX_VERSION", new TableInfo.Column("MAX_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("FILE_URL", new TableInfo.Column("FILE_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("FILE_SIZE", new TableInfo.Column("FILE_SIZE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("THUMBNAIL", new TableInfo.Column("THUMBNAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("PREVIEW_URL", new TableInfo.Column("PREVIEW_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_HOT", new TableInfo.Column("IS_HOT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("HOT_SORT", new TableInfo.Column("HOT_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("HOT_END_TIME", new TableInfo.Column("HOT_END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("INTERACTIVE", new TableInfo.Column("INTERACTIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AUTO_DOWNLOAD", new TableInfo.Column("AUTO_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_NEW", new TableInfo.Column("IS_NEW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("NEW_SORT", new TableInfo.Column("NEW_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("RED_TIME", new TableInfo.Column("RED_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("NEW_END_TIME", new TableInfo.Column("NEW_END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("END_TIME", new TableInfo.Column("END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("WEIGHT", new TableInfo.Column("WEIGHT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AFTER_WEIGHT", new TableInfo.Column("AFTER_WEIGHT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("BGM_FLAG", new TableInfo.Column("BGM_FLAG", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("DBG_ENABLE", new TableInfo.Column("DBG_ENABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("DBG_URL", new TableInfo.Column("DBG_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("DBG_NUMBER", new TableInfo.Column("DBG_NUMBER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_3D", new TableInfo.Column("IS_3D", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("FEATURED_SORT", new TableInfo.Column("FEATURED_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_FEATURED", new TableInfo.Column("IS_FEATURED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_COLLECTED", new TableInfo.Column("IS_COLLECTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_DOWNLOAD", new TableInfo.Column("IS_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_DOWNLOADING", new TableInfo.Column("IS_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("DOWNLOAD_TIME", new TableInfo.Column("DOWNLOAD_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_HIDE_RED", new TableInfo.Column("IS_HIDE_RED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("GROUP_NUMBER", new TableInfo.Column("GROUP_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_BG_DOWNLOAD", new TableInfo.Column("IS_BG_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_BG_DOWNLOADING", new TableInfo.Column("IS_BG_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_3D_DOWNLOAD", new TableInfo.Column("IS_3D_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_3D_DOWNLOADING", new TableInfo.Column("IS_3D_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("END_USE_TIME", new TableInfo.Column("END_USE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_DYE_HAIR", new TableInfo.Column("IS_DYE_HAIR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_DYE_HAIR_DOWNLOAD", new TableInfo.Column("IS_DYE_HAIR_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_DYE_HAIR_DOWNLOADING", new TableInfo.Column("IS_DYE_HAIR_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("COLLECTION_TIME", new TableInfo.Column("COLLECTION_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_HUMAN_POSTURE", new TableInfo.Column("IS_HUMAN_POSTURE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_HUMAN_DOWNLOAD", new TableInfo.Column("IS_HUMAN_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_HUMAN_DOWNLOADING", new TableInfo.Column("IS_HUMAN_DOWNLOADING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_ONLINE_TEXT", new TableInfo.Column("AR_ONLINE_TEXT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_SWITCHING", new TableInfo.Column("IS_SWITCHING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_PHYSICAL", new TableInfo.Column("IS_PHYSICAL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_TOUCH", new TableInfo.Column("IS_TOUCH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("REGION_HOT_SORT", new TableInfo.Column("REGION_HOT_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_ANIMAL_DOWNLOAD", new TableInfo.Column("IS_ANIMAL_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_PET", new TableInfo.Column("IS_PET", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("REDIRECT_TO", new TableInfo.Column("REDIRECT_TO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("ENABLE_TEXT", new TableInfo.Column("ENABLE_TEXT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_AFTER_SHARE", new TableInfo.Column("IS_AFTER_SHARE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_SHARE_LOCK", new TableInfo.Column("IS_SHARE_LOCK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_SKELETAL", new TableInfo.Column("IS_SKELETAL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_SKELETON_DOWNLOAD", new TableInfo.Column("IS_SKELETON_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_FACE_3D_V2", new TableInfo.Column("IS_FACE_3D_V2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_NECK_LOCK_POINT", new TableInfo.Column("IS_NECK_LOCK_POINT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_NECK_LOCK_DOWNLOAD", new TableInfo.Column("IS_NECK_LOCK_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_FACE_3D_V2_DOWNLOAD", new TableInfo.Column("IS_FACE_3D_V2_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_CORE_TYPE", new TableInfo.Column("AR_CORE_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("HASH_TAG", new TableInfo.Column("HASH_TAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("MAKE_LEVEL", new TableInfo.Column("MAKE_LEVEL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("BEAUTY_LEVEL", new TableInfo.Column("BEAUTY_LEVEL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_HELP_TITLE", new TableInfo.Column("AR_HELP_TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_HELP_RULE", new TableInfo.Column("AR_HELP_RULE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_HELP_URL", new TableInfo.Column("AR_HELP_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_HELP_IS_DOWNLOAD", new TableInfo.Column("AR_HELP_IS_DOWNLOAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_HELP_TIP_TYPE", new TableInfo.Column("AR_HELP_TIP_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IP_COLOR_CODE", new TableInfo.Column("IP_COLOR_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("LOCATIONS", new TableInfo.Column("LOCATIONS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_HAND_POSE", new TableInfo.Column("IS_HAND_POSE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IS_NEED_WATER_MARK", new TableInfo.Column("IS_NEED_WATER_MARK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("IP_STROE_ID", new TableInfo.Column("IP_STROE_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("LOCK_CAMERA", new TableInfo.Column("LOCK_CAMERA", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("AR_CORE_ICON", new TableInfo.Column("AR_CORE_ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("ALLOW_MODELS", new TableInfo.Column("ALLOW_MODELS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("LIMIT_SPECIFIC_MODELS", new TableInfo.Column("LIMIT_SPECIFIC_MODELS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("SHOW_AR_CORE_ICON", new TableInfo.Column("SHOW_AR_CORE_ICON", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("PAID_TYPE", new TableInfo.Column("PAID_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL.put("NEW_AR", new TableInfo.Column("NEW_AR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // AR_MATERIAL declares no foreign keys or indices, so both expected sets are empty
                // and the table on disk has to report none for the comparison to pass.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAR_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                // An index added to AR_MATERIAL on disk but not declared here would make the found
                // index set non-empty and the comparison fail.
                final HashSet<TableInfo.Index> _indicesAR_MATERIAL = new HashSet<TableInfo.Index>(0);
                // The expected description is assembled from the maps above under the exact table
                // name used in CREATE TABLE.
                final TableInfo _infoAR_MATERIAL = new TableInfo("AR_MATERIAL", _columnsAR_MATERIAL, _foreignKeysAR_MATERIAL, _indicesAR_MATERIAL);
                final TableInfo _existingAR_MATERIAL = TableInfo.read(_db, "AR_MATERIAL");
                // Worked case: a file whose AR_MATERIAL lacks NEW_AR reads back 85 columns against
                // 86 expected, so equals is false and the method returns here without checking the
                // other 27 tables.
                if (!_infoAR_MATERIAL.equals(_existingAR_MATERIAL)) {
                    // The message gives the table, the entity class in parentheses, then the
                    // expected and found descriptions on separate lines. This text is what appears
                    // in the exception when opening fails.
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "AR_MATERIAL(com.renvozo.template.bean.ArMaterial).\n"
                            + " Expected:\n" + _infoAR_MATERIAL + "\n"
                            + " Found:\n" + _existingAR_MATERIAL);
                    // Each early return repeats ANRTrace.a(23801) before leaving. A new table
                    // check added here must do the same.
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // AR_MATERIAL_GROUP is checked the same way: 19 columns, a nullable INTEGER `_id`
                // at key position 1, and no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsAR_MATERIAL_GROUP = new HashMap<String, TableInfo.Column>(19);
                // As in the AR_MATERIAL check, `_id` passes false for notNull because the CREATE
                // statement does not say NOT NULL.
                _columnsAR_MATERIAL_GROUP.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("VERSION_CONTROL", new TableInfo.Column("VERSION_CONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("MIN_VERSION", new TableInfo.Column("MIN_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("MAX_VERSION", new TableInfo.Column("MAX_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("END_TIME", new TableInfo.Column("END_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("ICON", new TableInfo.Column("ICON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("SORT", new TableInfo.Column("SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("GROUP_RED", new TableInfo.Column("GROUP_RED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("ONLINE_AT", new TableInfo.Column("ONLINE_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("SEQUENCE", new TableInfo.Column("SEQUENCE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("IS_RED", new TableInfo.Column("IS_RED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("IS_IP", new TableInfo.Column("IS_IP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("AD_SLOT_ID", new TableInfo.Column("AD_SLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("IP_LOGO", new TableInfo.Column("IP_LOGO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("IP_GROUP_SORT", new TableInfo.Column("IP_GROUP_SORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("LITERAL_ICON", new TableInfo.Column("LITERAL_ICON", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_GROUP.put("LITERAL", new TableInfo.Column("LITERAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAR_MATERIAL_GROUP = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAR_MATERIAL_GROUP = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAR_MATERIAL_GROUP = new TableInfo("AR_MATERIAL_GROUP", _columnsAR_MATERIAL_GROUP, _foreignKeysAR_MATERIAL_GROUP, _indicesAR_MATERIAL_GROUP);
                final TableInfo _existingAR_MATERIAL_GROUP = TableInfo.read(_db, "AR_MATERIAL_GROUP");
                // On a mismatch the result names AR_MATERIAL_GROUP and its entity, and the tables
                // after it are not checked.
                if (!_infoAR_MATERIAL_GROUP.equals(_existingAR_MATERIAL_GROUP)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "AR_MATERIAL_GROUP(com.renvozo.template.bean.ArMaterialGroup).\n"
                            + " Expected:\n" + _infoAR_MATERIAL_GROUP + "\n"
                            + " Found:\n" + _existingAR_MATERIAL_GROUP);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // AR_MATERIAL_PAID_INFO expects six columns; GOODS_ID and ITEMS are the only
                // nullable ones besides `_id`.
                final HashMap<String, TableInfo.Column> _columnsAR_MATERIAL_PAID_INFO = new HashMap<String, TableInfo.Column>(6);
                _columnsAR_MATERIAL_PAID_INFO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_PAID_INFO.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_PAID_INFO.put("CATEGORY_NUMBER", new TableInfo.Column("CATEGORY_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_PAID_INFO.put("GOODS_ID", new TableInfo.Column("GOODS_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_PAID_INFO.put("ITEMS", new TableInfo.Column("ITEMS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAR_MATERIAL_PAID_INFO.put("IS_PAID", new TableInfo.Column("IS_PAID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAR_MATERIAL_PAID_INFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAR_MATERIAL_PAID_INFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAR_MATERIAL_PAID_INFO = new TableInfo("AR_MATERIAL_PAID_INFO", _columnsAR_MATERIAL_PAID_INFO, _foreignKeysAR_MATERIAL_PAID_INFO, _indicesAR_MATERIAL_PAID_INFO);
                final TableInfo _existingAR_MATERIAL_PAID_INFO = TableInfo.read(_db, "AR_MATERIAL_PAID_INFO");
                if (!_infoAR_MATERIAL_PAID_INFO.equals(_existingAR_MATERIAL_PAID_INFO)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "AR_MATERIAL_PAID_INFO(com.renvozo.template.bean.ArMaterialPaidInfo).\n"
                            + " Expected:\n" + _infoAR_MATERIAL_PAID_INFO + "\n"
                            + " Found:\n" + _existingAR_MATERIAL_PAID_INFO);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // CHAT_FILED expects five columns, and every entry passes false for notNull,
                // including UPLOAD_STATE, to match a table whose columns all allow null.
                final HashMap<String, TableInfo.Column> _columnsCHAT_FILED = new HashMap<String, TableInfo.Column>(5);
                // The key column is `_id` at position 1, nullable, like the AR tables.
                _columnsCHAT_FILED.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT_FILED.put("UID", new TableInfo.Column("UID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT_FILED.put("TOKEN", new TableInfo.Column("TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT_FILED.put("IMAGE_PATH", new TableInfo.Column("IMAGE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT_FILED.put("UPLOAD_STATE", new TableInfo.Column("UPLOAD_STATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCHAT_FILED = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCHAT_FILED = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCHAT_FILED = new TableInfo("CHAT_FILED", _columnsCHAT_FILED, _foreignKeysCHAT_FILED, _indicesCHAT_FILED);
                final TableInfo _existingCHAT_FILED = TableInfo.read(_db, "CHAT_FILED");
                if (!_infoCHAT_FILED.equals(_existingCHAT_FILED)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "CHAT_FILED(com.renvozo.template.bean.ChatFiled).\n"
                            + " Expected:\n" + _infoCHAT_FILED + "\n"
                            + " Found:\n" + _existingCHAT_FILED);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // CHAT's nine columns include its key, checked as REAL with notNull true, matching
                // `ID REAL NOT NULL` and PRIMARY KEY(`ID`).
                final HashMap<String, TableInfo.Column> _columnsCHAT = new HashMap<String, TableInfo.Column>(9);
                // ID is the only key column of CHAT that passes true for notNull; every other CHAT
                // column passes false.
                _columnsCHAT.put("ID", new TableInfo.Column("ID", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("UID", new TableInfo.Column("UID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("CONTENT", new TableInfo.Column("CONTENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("ROLE", new TableInfo.Column("ROLE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("TIME", new TableInfo.Column("TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("CHAT_FAIL", new TableInfo.Column("CHAT_FAIL", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("IMAGE", new TableInfo.Column("IMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("HASIMG", new TableInfo.Column("HASIMG", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCHAT.put("UPLOAD_STATE", new TableInfo.Column("UPLOAD_STATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCHAT = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCHAT = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCHAT = new TableInfo("CHAT", _columnsCHAT, _foreignKeysCHAT, _indicesCHAT);
                final TableInfo _existingCHAT = TableInfo.read(_db, "CHAT");
                if (!_infoCHAT.equals(_existingCHAT)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "CHAT(com.renvozo.template.bean.Chat).\n"
                            + " Expected:\n" + _infoCHAT + "\n"
                            + " Found:\n" + _existingCHAT);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // MAKEUP_ENTITY expects 24 columns. Its `_id` passes true for notNull because the
                // CREATE statement declares it NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsMAKEUP_ENTITY = new HashMap<String, TableInfo.Column>(24);
                // Key position 1 with notNull true is how an `INTEGER NOT NULL` single-column
                // primary key is described.
                _columnsMAKEUP_ENTITY.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("alpha", new TableInfo.Column("alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("default_alpha", new TableInfo.Column("default_alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("is_internal", new TableInfo.Column("is_internal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("version_control", new TableInfo.Column("version_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("min_version", new TableInfo.Column("min_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("max_version", new TableInfo.Column("max_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("red_end_time", new TableInfo.Column("red_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("auto_download", new TableInfo.Column("auto_download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("apply_model", new TableInfo.Column("apply_model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("material_type", new TableInfo.Column("material_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("theme_color", new TableInfo.Column("theme_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("suit_default_alpha", new TableInfo.Column("suit_default_alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("filter_default_alpha", new TableInfo.Column("filter_default_alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("corner_marker", new TableInfo.Column("corner_marker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_ENTITY.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMAKEUP_ENTITY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMAKEUP_ENTITY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMAKEUP_ENTITY = new TableInfo("MAKEUP_ENTITY", _columnsMAKEUP_ENTITY, _foreignKeysMAKEUP_ENTITY, _indicesMAKEUP_ENTITY);
                final TableInfo _existingMAKEUP_ENTITY = TableInfo.read(_db, "MAKEUP_ENTITY");
                if (!_infoMAKEUP_ENTITY.equals(_existingMAKEUP_ENTITY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "MAKEUP_ENTITY(com.elrovio.camera.makeup.MakeupEntity).\n"
                            + " Expected:\n" + _infoMAKEUP_ENTITY + "\n"
                            + " Found:\n" + _existingMAKEUP_ENTITY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // MONTAGE_GROUP_ENTITY's ten columns are keyed on a TEXT `id` that must be
                // non-null.
                final HashMap<String, TableInfo.Column> _columnsMONTAGE_GROUP_ENTITY = new HashMap<String, TableInfo.Column>(10);
                // A TEXT primary key is described by the type TEXT, notNull true and key position
                // 1.
                _columnsMONTAGE_GROUP_ENTITY.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("group_type", new TableInfo.Column("group_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("group_sort", new TableInfo.Column("group_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("group_is_available", new TableInfo.Column("group_is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("group_gender", new TableInfo.Column("group_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("group_is_new_girl", new TableInfo.Column("group_is_new_girl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_GROUP_ENTITY.put("group_is_new_man", new TableInfo.Column("group_is_new_man", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMONTAGE_GROUP_ENTITY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMONTAGE_GROUP_ENTITY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMONTAGE_GROUP_ENTITY = new TableInfo("MONTAGE_GROUP_ENTITY", _columnsMONTAGE_GROUP_ENTITY, _foreignKeysMONTAGE_GROUP_ENTITY, _indicesMONTAGE_GROUP_ENTITY);
                final TableInfo _existingMONTAGE_GROUP_ENTITY = TableInfo.read(_db, "MONTAGE_GROUP_ENTITY");
                if (!_infoMONTAGE_GROUP_ENTITY.equals(_existingMONTAGE_GROUP_ENTITY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "MONTAGE_GROUP_ENTITY(com.elrovio.camera.montage.MontageGroupEntity).\n"
                            + " Expected:\n" + _infoMONTAGE_GROUP_ENTITY + "\n"
                            + " Found:\n" + _existingMONTAGE_GROUP_ENTITY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // MONTAGE_MATERIAL_ENTITY expects 19 columns, keyed on TEXT `id`, with the text
                // descriptors nullable and the integer flags NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsMONTAGE_MATERIAL_ENTITY = new HashMap<String, TableInfo.Column>(19);
                _columnsMONTAGE_MATERIAL_ENTITY.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // material_id is an ordinary nullable column, separate from the `id` key checked
                // above.
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_id", new TableInfo.Column("material_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_name", new TableInfo.Column("material_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_type", new TableInfo.Column("material_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_sort", new TableInfo.Column("material_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_download_type", new TableInfo.Column("material_download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_is_available", new TableInfo.Column("material_is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_gender", new TableInfo.Column("material_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_is_new_girl", new TableInfo.Column("material_is_new_girl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_is_new_man", new TableInfo.Column("material_is_new_man", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_is_paid", new TableInfo.Column("material_is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_goods_id", new TableInfo.Column("material_goods_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_sample_url", new TableInfo.Column("material_sample_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMONTAGE_MATERIAL_ENTITY.put("material_limit_version", new TableInfo.Column("material_limit_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMONTAGE_MATERIAL_ENTITY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMONTAGE_MATERIAL_ENTITY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMONTAGE_MATERIAL_ENTITY = new TableInfo("MONTAGE_MATERIAL_ENTITY", _columnsMONTAGE_MATERIAL_ENTITY, _foreignKeysMONTAGE_MATERIAL_ENTITY, _indicesMONTAGE_MATERIAL_ENTITY);
                final TableInfo _existingMONTAGE_MATERIAL_ENTITY = TableInfo.read(_db, "MONTAGE_MATERIAL_ENTITY");
                if (!_infoMONTAGE_MATERIAL_ENTITY.equals(_existingMONTAGE_MATERIAL_ENTITY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "MONTAGE_MATERIAL_ENTITY(com.elrovio.camera.montage.MontageMaterialEntity).\n"
                            + " Expected:\n" + _infoMONTAGE_MATERIAL_ENTITY + "\n"
                            + " Found:\n" + _existingMONTAGE_MATERIAL_ENTITY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // MOSAIC_LOCAL_ENTITY expects twelve columns keyed on TEXT mosaic_id.
                final HashMap<String, TableInfo.Column> _columnsMOSAIC_LOCAL_ENTITY = new HashMap<String, TableInfo.Column>(12);
                // mosaic_id is the only key column; download_type and the other integers pass key
                // position 0.
                _columnsMOSAIC_LOCAL_ENTITY.put("mosaic_id", new TableInfo.Column("mosaic_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("mosaic_name", new TableInfo.Column("mosaic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("mosaic_thumbnail", new TableInfo.Column("mosaic_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("material_md5", new TableInfo.Column("material_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("goods_id", new TableInfo.Column("goods_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMOSAIC_LOCAL_ENTITY.put("paid_icon", new TableInfo.Column("paid_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMOSAIC_LOCAL_ENTITY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMOSAIC_LOCAL_ENTITY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMOSAIC_LOCAL_ENTITY = new TableInfo("MOSAIC_LOCAL_ENTITY", _columnsMOSAIC_LOCAL_ENTITY, _foreignKeysMOSAIC_LOCAL_ENTITY, _indicesMOSAIC_LOCAL_ENTITY);
                final TableInfo _existingMOSAIC_LOCAL_ENTITY = TableInfo.read(_db, "MOSAIC_LOCAL_ENTITY");
                if (!_infoMOSAIC_LOCAL_ENTITY.equals(_existingMOSAIC_LOCAL_ENTITY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "MOSAIC_LOCAL_ENTITY(com.elrovio.beautymain.data.MosaicLocalEntity).\n"
                            + " Expected:\n" + _infoMOSAIC_LOCAL_ENTITY + "\n"
                            + " Found:\n" + _existingMOSAIC_LOCAL_ENTITY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // NEW_FILTER expects 21 columns keyed on INTEGER FilterId, which is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsNEW_FILTER = new HashMap<String, TableInfo.Column>(21);
                _columnsNEW_FILTER.put("FilterId", new TableInfo.Column("FilterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("FilterThumbnail", new TableInfo.Column("FilterThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("FilterNewName", new TableInfo.Column("FilterNewName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("FilterOldName", new TableInfo.Column("FilterOldName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("FilterShopThumbnail", new TableInfo.Column("FilterShopThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("IsFilterRecommend", new TableInfo.Column("IsFilterRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("FilterFileUrl", new TableInfo.Column("FilterFileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("DisplayInList", new TableInfo.Column("DisplayInList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("FilterSort", new TableInfo.Column("FilterSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("CollectedState", new TableInfo.Column("CollectedState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("CollectedTime", new TableInfo.Column("CollectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("DownloadState", new TableInfo.Column("DownloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("FilterDefaultAlpha", new TableInfo.Column("FilterDefaultAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("AlphaInCamera", new TableInfo.Column("AlphaInCamera", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("NeedNewMode", new TableInfo.Column("NeedNewMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("NeedBodyMask", new TableInfo.Column("NeedBodyMask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("NeedHairMode", new TableInfo.Column("NeedHairMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_FILTER.put("ShowState", new TableInfo.Column("ShowState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The lower-case column name `tag` must match the CREATE statement exactly.
                _columnsNEW_FILTER.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNEW_FILTER = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNEW_FILTER = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNEW_FILTER = new TableInfo("NEW_FILTER", _columnsNEW_FILTER, _foreignKeysNEW_FILTER, _indicesNEW_FILTER);
                final TableInfo _existingNEW_FILTER = TableInfo.read(_db, "NEW_FILTER");
                if (!_infoNEW_FILTER.equals(_existingNEW_FILTER)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "NEW_FILTER(com.renvozo.template.bean.Filter).\n"
                            + " Expected:\n" + _infoNEW_FILTER + "\n"
                            + " Found:\n" + _existingNEW_FILTER);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // FILTER_CATEGORY_INFO expects four columns keyed on INTEGER CategoryId. The same
                // shape is checked again for STICKER_CATEGORY and DOODLE_CATEGORY.
                final HashMap<String, TableInfo.Column> _columnsFILTER_CATEGORY_INFO = new HashMap<String, TableInfo.Column>(4);
                _columnsFILTER_CATEGORY_INFO.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_CATEGORY_INFO.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_CATEGORY_INFO.put("CategorySort", new TableInfo.Column("CategorySort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_CATEGORY_INFO.put("LockLocalState", new TableInfo.Column("LockLocalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFILTER_CATEGORY_INFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFILTER_CATEGORY_INFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFILTER_CATEGORY_INFO = new TableInfo("FILTER_CATEGORY_INFO", _columnsFILTER_CATEGORY_INFO, _foreignKeysFILTER_CATEGORY_INFO, _indicesFILTER_CATEGORY_INFO);
                final TableInfo _existingFILTER_CATEGORY_INFO = TableInfo.read(_db, "FILTER_CATEGORY_INFO");
                if (!_infoFILTER_CATEGORY_INFO.equals(_existingFILTER_CATEGORY_INFO)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "FILTER_CATEGORY_INFO(com.elrovio.beautyfilter.FilterCategoryInfo).\n"
                            + " Expected:\n" + _infoFILTER_CATEGORY_INFO + "\n"
                            + " Found:\n" + _existingFILTER_CATEGORY_INFO);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // FILTER_GROUP_INFO expects 17 columns keyed on INTEGER GroupId.
                final HashMap<String, TableInfo.Column> _columnsFILTER_GROUP_INFO = new HashMap<String, TableInfo.Column>(17);
                _columnsFILTER_GROUP_INFO.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("FilterCount", new TableInfo.Column("FilterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupName", new TableInfo.Column("GroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupDesc", new TableInfo.Column("GroupDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupPaidState", new TableInfo.Column("GroupPaidState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupThumbnail", new TableInfo.Column("GroupThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupPaidInfo", new TableInfo.Column("GroupPaidInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupSort", new TableInfo.Column("GroupSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupTag", new TableInfo.Column("GroupTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("DownloadType", new TableInfo.Column("DownloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupPrice", new TableInfo.Column("GroupPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // CategoryId is checked as a plain NOT NULL integer at key position 0; with the
                // empty foreign-key set, no link to FILTER_CATEGORY_INFO is expected.
                _columnsFILTER_GROUP_INFO.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("GroupColor", new TableInfo.Column("GroupColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFILTER_GROUP_INFO.put("localInsertTime", new TableInfo.Column("localInsertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFILTER_GROUP_INFO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFILTER_GROUP_INFO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFILTER_GROUP_INFO = new TableInfo("FILTER_GROUP_INFO", _columnsFILTER_GROUP_INFO, _foreignKeysFILTER_GROUP_INFO, _indicesFILTER_GROUP_INFO);
                final TableInfo _existingFILTER_GROUP_INFO = TableInfo.read(_db, "FILTER_GROUP_INFO");
                if (!_infoFILTER_GROUP_INFO.equals(_existingFILTER_GROUP_INFO)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "FILTER_GROUP_INFO(com.renvozo.template.bean.FilterGroup).\n"
                            + " Expected:\n" + _infoFILTER_GROUP_INFO + "\n"
                            + " Found:\n" + _existingFILTER_GROUP_INFO);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // STICKER_MATERIAL expects twelve columns keyed on INTEGER StickerId.
                final HashMap<String, TableInfo.Column> _columnsSTICKER_MATERIAL = new HashMap<String, TableInfo.Column>(12);
                _columnsSTICKER_MATERIAL.put("StickerId", new TableInfo.Column("StickerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("StickerRecommendState", new TableInfo.Column("StickerRecommendState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("stickerThumbnail", new TableInfo.Column("stickerThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // GroupId is only a NOT NULL integer here. The foreign-key set stays empty, so a
                // foreign key added on disk would fail the check.
                _columnsSTICKER_MATERIAL.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("StickerFile", new TableInfo.Column("StickerFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("StickerSort", new TableInfo.Column("StickerSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("ContainInHistory", new TableInfo.Column("ContainInHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("HistoryTime", new TableInfo.Column("HistoryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("DownloadFromRecommend", new TableInfo.Column("DownloadFromRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("DownloadState", new TableInfo.Column("DownloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSTICKER_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSTICKER_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSTICKER_MATERIAL = new TableInfo("STICKER_MATERIAL", _columnsSTICKER_MATERIAL, _foreignKeysSTICKER_MATERIAL, _indicesSTICKER_MATERIAL);
                final TableInfo _existingSTICKER_MATERIAL = TableInfo.read(_db, "STICKER_MATERIAL");
                if (!_infoSTICKER_MATERIAL.equals(_existingSTICKER_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "STICKER_MATERIAL(com.renvozo.template.bean.Sticker).\n"
                            + " Expected:\n" + _infoSTICKER_MATERIAL + "\n"
                            + " Found:\n" + _existingSTICKER_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // STICKER_MATERIAL_GROUP expects 20 columns keyed on INTEGER GroupId.
                final HashMap<String, TableInfo.Column> _columnsSTICKER_MATERIAL_GROUP = new HashMap<String, TableInfo.Column>(20);
                _columnsSTICKER_MATERIAL_GROUP.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("GroupName", new TableInfo.Column("GroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("GroupPaidState", new TableInfo.Column("GroupPaidState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("GroupTag", new TableInfo.Column("GroupTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("DownloadType", new TableInfo.Column("DownloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("GroupSceneImage", new TableInfo.Column("GroupSceneImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("GroupThumbnail", new TableInfo.Column("GroupThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("StickerEnableTint", new TableInfo.Column("StickerEnableTint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("StickerCreator", new TableInfo.Column("StickerCreator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("StickerBg", new TableInfo.Column("StickerBg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("GroupCoverImage", new TableInfo.Column("GroupCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("localInsertTime", new TableInfo.Column("localInsertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("displayIcon", new TableInfo.Column("displayIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("GroupSort", new TableInfo.Column("GroupSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // CategoryId is a NOT NULL integer with no expected foreign key to
                // STICKER_CATEGORY.
                _columnsSTICKER_MATERIAL_GROUP.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("LockLocalState", new TableInfo.Column("LockLocalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_MATERIAL_GROUP.put("NeedShow", new TableInfo.Column("NeedShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSTICKER_MATERIAL_GROUP = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSTICKER_MATERIAL_GROUP = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSTICKER_MATERIAL_GROUP = new TableInfo("STICKER_MATERIAL_GROUP", _columnsSTICKER_MATERIAL_GROUP, _foreignKeysSTICKER_MATERIAL_GROUP, _indicesSTICKER_MATERIAL_GROUP);
                final TableInfo _existingSTICKER_MATERIAL_GROUP = TableInfo.read(_db, "STICKER_MATERIAL_GROUP");
                if (!_infoSTICKER_MATERIAL_GROUP.equals(_existingSTICKER_MATERIAL_GROUP)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "STICKER_MATERIAL_GROUP(com.renvozo.template.bean.StickerGroup).\n"
                            + " Expected:\n" + _infoSTICKER_MATERIAL_GROUP + "\n"
                            + " Found:\n" + _existingSTICKER_MATERIAL_GROUP);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // STICKER_CATEGORY uses the four-column category shape with an INTEGER key and
                // LockLocalState.
                final HashMap<String, TableInfo.Column> _columnsSTICKER_CATEGORY = new HashMap<String, TableInfo.Column>(4);
                _columnsSTICKER_CATEGORY.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_CATEGORY.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_CATEGORY.put("CategorySort", new TableInfo.Column("CategorySort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSTICKER_CATEGORY.put("LockLocalState", new TableInfo.Column("LockLocalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSTICKER_CATEGORY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSTICKER_CATEGORY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSTICKER_CATEGORY = new TableInfo("STICKER_CATEGORY", _columnsSTICKER_CATEGORY, _foreignKeysSTICKER_CATEGORY, _indicesSTICKER_CATEGORY);
                final TableInfo _existingSTICKER_CATEGORY = TableInfo.read(_db, "STICKER_CATEGORY");
                if (!_infoSTICKER_CATEGORY.equals(_existingSTICKER_CATEGORY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "STICKER_CATEGORY(com.renvozo.template.bean.StickerCategory).\n"
                            + " Expected:\n" + _infoSTICKER_CATEGORY + "\n"
                            + " Found:\n" + _existingSTICKER_CATEGORY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // LOOK_MATERIAL expects 20 columns. Its AUTOINCREMENT `id` is described only as
                // INTEGER, NOT NULL and key position 1, because TableInfo does not record
                // AUTOINCREMENT.
                final HashMap<String, TableInfo.Column> _columnsLOOK_MATERIAL = new HashMap<String, TableInfo.Column>(20);
                // The `id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL` column is the table's only
                // key column.
                _columnsLOOK_MATERIAL.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("onlineId", new TableInfo.Column("onlineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("isInside", new TableInfo.Column("isInside", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("packageSize", new TableInfo.Column("packageSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("uiColor", new TableInfo.Column("uiColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("downloadMode", new TableInfo.Column("downloadMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("materialMd5", new TableInfo.Column("materialMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("endedAt", new TableInfo.Column("endedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("singleMakeup", new TableInfo.Column("singleMakeup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLOOK_MATERIAL.put("paidType", new TableInfo.Column("paidType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLOOK_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLOOK_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLOOK_MATERIAL = new TableInfo("LOOK_MATERIAL", _columnsLOOK_MATERIAL, _foreignKeysLOOK_MATERIAL, _indicesLOOK_MATERIAL);
                final TableInfo _existingLOOK_MATERIAL = TableInfo.read(_db, "LOOK_MATERIAL");
                if (!_infoLOOK_MATERIAL.equals(_existingLOOK_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "LOOK_MATERIAL(com.renvozo.template.bean.LookMaterial).\n"
                            + " Expected:\n" + _infoLOOK_MATERIAL + "\n"
                            + " Found:\n" + _existingLOOK_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // MAKEUP_MATERIAL expects 20 columns, with the same AUTOINCREMENT `id` description
                // as LOOK_MATERIAL.
                final HashMap<String, TableInfo.Column> _columnsMAKEUP_MATERIAL = new HashMap<String, TableInfo.Column>(20);
                _columnsMAKEUP_MATERIAL.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // onlineId is TEXT with notNull true. It is not part of the key, so it is checked
                // at position 0.
                _columnsMAKEUP_MATERIAL.put("onlineId", new TableInfo.Column("onlineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("isInside", new TableInfo.Column("isInside", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("makeupType", new TableInfo.Column("makeupType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("configType", new TableInfo.Column("configType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("styleConfig", new TableInfo.Column("styleConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("paidType", new TableInfo.Column("paidType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("defaultAlpha", new TableInfo.Column("defaultAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("downloadType", new TableInfo.Column("downloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("isSupportGl3", new TableInfo.Column("isSupportGl3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("isNewTime", new TableInfo.Column("isNewTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("endedAt", new TableInfo.Column("endedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMAKEUP_MATERIAL.put("recommends", new TableInfo.Column("recommends", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMAKEUP_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMAKEUP_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMAKEUP_MATERIAL = new TableInfo("MAKEUP_MATERIAL", _columnsMAKEUP_MATERIAL, _foreignKeysMAKEUP_MATERIAL, _indicesMAKEUP_MATERIAL);
                final TableInfo _existingMAKEUP_MATERIAL = TableInfo.read(_db, "MAKEUP_MATERIAL");
                if (!_infoMAKEUP_MATERIAL.equals(_existingMAKEUP_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "MAKEUP_MATERIAL(com.elrovio.repository.child.makeup.MakeupMaterial).\n"
                            + " Expected:\n" + _infoMAKEUP_MATERIAL + "\n"
                            + " Found:\n" + _existingMAKEUP_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // DOODLE_MATERIAL expects 21 columns keyed on INTEGER DoodleId.
                final HashMap<String, TableInfo.Column> _columnsDOODLE_MATERIAL = new HashMap<String, TableInfo.Column>(21);
                _columnsDOODLE_MATERIAL.put("DoodleId", new TableInfo.Column("DoodleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleThumbnail", new TableInfo.Column("DoodleThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleFile", new TableInfo.Column("DoodleFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("PaidState", new TableInfo.Column("PaidState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleTag", new TableInfo.Column("DoodleTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleRecommendState", new TableInfo.Column("DoodleRecommendState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DownloadType", new TableInfo.Column("DownloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("CanEditColor", new TableInfo.Column("CanEditColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleAmount", new TableInfo.Column("DoodleAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("ListDisplay", new TableInfo.Column("ListDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("NeedShow", new TableInfo.Column("NeedShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Here CategoryId is checked as INTEGER, which differs from the TEXT CategoryId in
                // DOODLE_MATERIAL_DUFFLE.
                _columnsDOODLE_MATERIAL.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleSort", new TableInfo.Column("DoodleSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleCollectState", new TableInfo.Column("DoodleCollectState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DoodleCollectTime", new TableInfo.Column("DoodleCollectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("localInsertTime", new TableInfo.Column("localInsertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("DownloadState", new TableInfo.Column("DownloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDOODLE_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDOODLE_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDOODLE_MATERIAL = new TableInfo("DOODLE_MATERIAL", _columnsDOODLE_MATERIAL, _foreignKeysDOODLE_MATERIAL, _indicesDOODLE_MATERIAL);
                final TableInfo _existingDOODLE_MATERIAL = TableInfo.read(_db, "DOODLE_MATERIAL");
                if (!_infoDOODLE_MATERIAL.equals(_existingDOODLE_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "DOODLE_MATERIAL(com.renvozo.template.bean.Doodle).\n"
                            + " Expected:\n" + _infoDOODLE_MATERIAL + "\n"
                            + " Found:\n" + _existingDOODLE_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // DOODLE_CATEGORY expects the INTEGER-keyed four-column category shape.
                final HashMap<String, TableInfo.Column> _columnsDOODLE_CATEGORY = new HashMap<String, TableInfo.Column>(4);
                _columnsDOODLE_CATEGORY.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_CATEGORY.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_CATEGORY.put("CategorySort", new TableInfo.Column("CategorySort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_CATEGORY.put("LockLocalState", new TableInfo.Column("LockLocalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDOODLE_CATEGORY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDOODLE_CATEGORY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDOODLE_CATEGORY = new TableInfo("DOODLE_CATEGORY", _columnsDOODLE_CATEGORY, _foreignKeysDOODLE_CATEGORY, _indicesDOODLE_CATEGORY);
                final TableInfo _existingDOODLE_CATEGORY = TableInfo.read(_db, "DOODLE_CATEGORY");
                if (!_infoDOODLE_CATEGORY.equals(_existingDOODLE_CATEGORY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "DOODLE_CATEGORY(com.renvozo.template.bean.DoodleCategory).\n"
                            + " Expected:\n" + _infoDOODLE_CATEGORY + "\n"
                            + " Found:\n" + _existingDOODLE_CATEGORY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // TEXTURE_MATERIAL expects the shared 13-column layout keyed on TEXT m_id.
                // TEXT_TEMPLATE_MATERIAL and GRADIENT_MATERIAL below repeat it entry for entry.
                final HashMap<String, TableInfo.Column> _columnsTEXTURE_MATERIAL = new HashMap<String, TableInfo.Column>(13);
                _columnsTEXTURE_MATERIAL.put("m_id", new TableInfo.Column("m_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("is_new_time", new TableInfo.Column("is_new_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("paid_type", new TableInfo.Column("paid_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXTURE_MATERIAL.put("internalState", new TableInfo.Column("internalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTEXTURE_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTEXTURE_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTEXTURE_MATERIAL = new TableInfo("TEXTURE_MATERIAL", _columnsTEXTURE_MATERIAL, _foreignKeysTEXTURE_MATERIAL, _indicesTEXTURE_MATERIAL);
                final TableInfo _existingTEXTURE_MATERIAL = TableInfo.read(_db, "TEXTURE_MATERIAL");
                if (!_infoTEXTURE_MATERIAL.equals(_existingTEXTURE_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "TEXTURE_MATERIAL(com.elrovio.studio.function.background.TextureMaterial).\n"
                            + " Expected:\n" + _infoTEXTURE_MATERIAL + "\n"
                            + " Found:\n" + _existingTEXTURE_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // TEXT_TEMPLATE_MATERIAL expects the same 13 entries as TEXTURE_MATERIAL,
                // including a nullable config.
                final HashMap<String, TableInfo.Column> _columnsTEXT_TEMPLATE_MATERIAL = new HashMap<String, TableInfo.Column>(13);
                _columnsTEXT_TEMPLATE_MATERIAL.put("m_id", new TableInfo.Column("m_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("is_new_time", new TableInfo.Column("is_new_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("paid_type", new TableInfo.Column("paid_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_TEMPLATE_MATERIAL.put("internalState", new TableInfo.Column("internalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTEXT_TEMPLATE_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTEXT_TEMPLATE_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTEXT_TEMPLATE_MATERIAL = new TableInfo("TEXT_TEMPLATE_MATERIAL", _columnsTEXT_TEMPLATE_MATERIAL, _foreignKeysTEXT_TEMPLATE_MATERIAL, _indicesTEXT_TEMPLATE_MATERIAL);
                final TableInfo _existingTEXT_TEMPLATE_MATERIAL = TableInfo.read(_db, "TEXT_TEMPLATE_MATERIAL");
                if (!_infoTEXT_TEMPLATE_MATERIAL.equals(_existingTEXT_TEMPLATE_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "TEXT_TEMPLATE_MATERIAL(com.elrovio.studio.text.TextTemplateMaterial).\n"
                            + " Expected:\n" + _infoTEXT_TEMPLATE_MATERIAL + "\n"
                            + " Found:\n" + _existingTEXT_TEMPLATE_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // GRADIENT_MATERIAL expects the same shared layout. A column change to one of the
                // three tables has to be repeated only for the table that actually changed.
                final HashMap<String, TableInfo.Column> _columnsGRADIENT_MATERIAL = new HashMap<String, TableInfo.Column>(13);
                _columnsGRADIENT_MATERIAL.put("m_id", new TableInfo.Column("m_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("is_new_time", new TableInfo.Column("is_new_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("paid_type", new TableInfo.Column("paid_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGRADIENT_MATERIAL.put("internalState", new TableInfo.Column("internalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGRADIENT_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGRADIENT_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGRADIENT_MATERIAL = new TableInfo("GRADIENT_MATERIAL", _columnsGRADIENT_MATERIAL, _foreignKeysGRADIENT_MATERIAL, _indicesGRADIENT_MATERIAL);
                final TableInfo _existingGRADIENT_MATERIAL = TableInfo.read(_db, "GRADIENT_MATERIAL");
                if (!_infoGRADIENT_MATERIAL.equals(_existingGRADIENT_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "GRADIENT_MATERIAL(com.elrovio.studio.function.background.GradientMaterial).\n"
                            + " Expected:\n" + _infoGRADIENT_MATERIAL + "\n"
                            + " Found:\n" + _existingGRADIENT_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // TEXT_FRONT_MATERIAL expects the shared layout except for `category`.
                final HashMap<String, TableInfo.Column> _columnsTEXT_FRONT_MATERIAL = new HashMap<String, TableInfo.Column>(13);
                _columnsTEXT_FRONT_MATERIAL.put("m_id", new TableInfo.Column("m_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("is_new_time", new TableInfo.Column("is_new_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("paid_type", new TableInfo.Column("paid_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // This nullable `category` column stands where the other three tables expect
                // `config`.
                _columnsTEXT_FRONT_MATERIAL.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTEXT_FRONT_MATERIAL.put("internalState", new TableInfo.Column("internalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTEXT_FRONT_MATERIAL = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTEXT_FRONT_MATERIAL = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTEXT_FRONT_MATERIAL = new TableInfo("TEXT_FRONT_MATERIAL", _columnsTEXT_FRONT_MATERIAL, _foreignKeysTEXT_FRONT_MATERIAL, _indicesTEXT_FRONT_MATERIAL);
                final TableInfo _existingTEXT_FRONT_MATERIAL = TableInfo.read(_db, "TEXT_FRONT_MATERIAL");
                if (!_infoTEXT_FRONT_MATERIAL.equals(_existingTEXT_FRONT_MATERIAL)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "TEXT_FRONT_MATERIAL(com.elrovio.studio.text.TextFontMaterial).\n"
                            + " Expected:\n" + _infoTEXT_FRONT_MATERIAL + "\n"
                            + " Found:\n" + _existingTEXT_FRONT_MATERIAL);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // DOODLE_MATERIAL_DUFFLE expects 22 columns keyed on TEXT m_id.
                final HashMap<String, TableInfo.Column> _columnsDOODLE_MATERIAL_DUFFLE = new HashMap<String, TableInfo.Column>(22);
                _columnsDOODLE_MATERIAL_DUFFLE.put("m_id", new TableInfo.Column("m_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("is_new_time", new TableInfo.Column("is_new_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("download_type", new TableInfo.Column("download_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("paid_type", new TableInfo.Column("paid_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("PaidSort", new TableInfo.Column("PaidSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("CanEditColor", new TableInfo.Column("CanEditColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("ListDisplay", new TableInfo.Column("ListDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("Hot", new TableInfo.Column("Hot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("HotSort", new TableInfo.Column("HotSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("internalState", new TableInfo.Column("internalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // CategoryId is checked as nullable TEXT, matching the CREATE statement, not the
                // INTEGER form used in DOODLE_MATERIAL.
                _columnsDOODLE_MATERIAL_DUFFLE.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("DoodleCollectState", new TableInfo.Column("DoodleCollectState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("DoodleCollectTime", new TableInfo.Column("DoodleCollectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("NeedShow", new TableInfo.Column("NeedShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDOODLE_MATERIAL_DUFFLE.put("localInsertTime", new TableInfo.Column("localInsertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDOODLE_MATERIAL_DUFFLE = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDOODLE_MATERIAL_DUFFLE = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDOODLE_MATERIAL_DUFFLE = new TableInfo("DOODLE_MATERIAL_DUFFLE", _columnsDOODLE_MATERIAL_DUFFLE, _foreignKeysDOODLE_MATERIAL_DUFFLE, _indicesDOODLE_MATERIAL_DUFFLE);
                final TableInfo _existingDOODLE_MATERIAL_DUFFLE = TableInfo.read(_db, "DOODLE_MATERIAL_DUFFLE");
                if (!_infoDOODLE_MATERIAL_DUFFLE.equals(_existingDOODLE_MATERIAL_DUFFLE)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "DOODLE_MATERIAL_DUFFLE(com.elrovio.studio.doodle.DoodleMaterial).\n"
                            + " Expected:\n" + _infoDOODLE_MATERIAL_DUFFLE + "\n"
                            + " Found:\n" + _existingDOODLE_MATERIAL_DUFFLE);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // FORMULA_MATERIAL_DUFFLE expects 18 columns keyed on TEXT FormulaId.
                final HashMap<String, TableInfo.Column> _columnsFORMULA_MATERIAL_DUFFLE = new HashMap<String, TableInfo.Column>(18);
                _columnsFORMULA_MATERIAL_DUFFLE.put("FormulaId", new TableInfo.Column("FormulaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("FormulaThumbnail", new TableInfo.Column("FormulaThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("FormulaConfig", new TableInfo.Column("FormulaConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("PaidState", new TableInfo.Column("PaidState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("ProductsInfo", new TableInfo.Column("ProductsInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("IconRatio", new TableInfo.Column("IconRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("CreateTime", new TableInfo.Column("CreateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("HotState", new TableInfo.Column("HotState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("HotSort", new TableInfo.Column("HotSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("RecommendState", new TableInfo.Column("RecommendState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("RecommendSort", new TableInfo.Column("RecommendSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("NewState", new TableInfo.Column("NewState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("EndedAt", new TableInfo.Column("EndedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Sort is checked as TEXT with notNull false, because that is how it is declared
                // in the CREATE statement.
                _columnsFORMULA_MATERIAL_DUFFLE.put("Sort", new TableInfo.Column("Sort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("RecentUseTime", new TableInfo.Column("RecentUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("DownloadState", new TableInfo.Column("DownloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_MATERIAL_DUFFLE.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFORMULA_MATERIAL_DUFFLE = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFORMULA_MATERIAL_DUFFLE = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFORMULA_MATERIAL_DUFFLE = new TableInfo("FORMULA_MATERIAL_DUFFLE", _columnsFORMULA_MATERIAL_DUFFLE, _foreignKeysFORMULA_MATERIAL_DUFFLE, _indicesFORMULA_MATERIAL_DUFFLE);
                final TableInfo _existingFORMULA_MATERIAL_DUFFLE = TableInfo.read(_db, "FORMULA_MATERIAL_DUFFLE");
                if (!_infoFORMULA_MATERIAL_DUFFLE.equals(_existingFORMULA_MATERIAL_DUFFLE)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "FORMULA_MATERIAL_DUFFLE(com.elrovio.studio.formula.JsFormula).\n"
                            + " Expected:\n" + _infoFORMULA_MATERIAL_DUFFLE + "\n"
                            + " Found:\n" + _existingFORMULA_MATERIAL_DUFFLE);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // ONLINE_DIALOG_ENTITY expects twelve columns keyed on TEXT Rid; PopupConfig is
                // the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsONLINE_DIALOG_ENTITY = new HashMap<String, TableInfo.Column>(12);
                _columnsONLINE_DIALOG_ENTITY.put("Rid", new TableInfo.Column("Rid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("SubStatus", new TableInfo.Column("SubStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("UserStatus", new TableInfo.Column("UserStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("DeviceLevel", new TableInfo.Column("DeviceLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("Weight", new TableInfo.Column("Weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("Bout", new TableInfo.Column("Bout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("Number", new TableInfo.Column("Number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("TriggerType", new TableInfo.Column("TriggerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("PopupType", new TableInfo.Column("PopupType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("PopupConfig", new TableInfo.Column("PopupConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsONLINE_DIALOG_ENTITY.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysONLINE_DIALOG_ENTITY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesONLINE_DIALOG_ENTITY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoONLINE_DIALOG_ENTITY = new TableInfo("ONLINE_DIALOG_ENTITY", _columnsONLINE_DIALOG_ENTITY, _foreignKeysONLINE_DIALOG_ENTITY, _indicesONLINE_DIALOG_ENTITY);
                final TableInfo _existingONLINE_DIALOG_ENTITY = TableInfo.read(_db, "ONLINE_DIALOG_ENTITY");
                if (!_infoONLINE_DIALOG_ENTITY.equals(_existingONLINE_DIALOG_ENTITY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "ONLINE_DIALOG_ENTITY(com.elrovio.home.entity.DialogDataEntity).\n"
                            + " Expected:\n" + _infoONLINE_DIALOG_ENTITY + "\n"
                            + " Found:\n" + _existingONLINE_DIALOG_ENTITY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // FORMULA_CATEGORY expects four columns keyed on TEXT CategoryId, with
                // InternalState in place of LockLocalState.
                final HashMap<String, TableInfo.Column> _columnsFORMULA_CATEGORY = new HashMap<String, TableInfo.Column>(4);
                // The key is TEXT with notNull true, unlike the INTEGER keys of the older category
                // tables.
                _columnsFORMULA_CATEGORY.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_CATEGORY.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_CATEGORY.put("CategorySort", new TableInfo.Column("CategorySort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFORMULA_CATEGORY.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFORMULA_CATEGORY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFORMULA_CATEGORY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFORMULA_CATEGORY = new TableInfo("FORMULA_CATEGORY", _columnsFORMULA_CATEGORY, _foreignKeysFORMULA_CATEGORY, _indicesFORMULA_CATEGORY);
                final TableInfo _existingFORMULA_CATEGORY = TableInfo.read(_db, "FORMULA_CATEGORY");
                if (!_infoFORMULA_CATEGORY.equals(_existingFORMULA_CATEGORY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "FORMULA_CATEGORY(com.elrovio.studio.formula.FormulaCategory).\n"
                            + " Expected:\n" + _infoFORMULA_CATEGORY + "\n"
                            + " Found:\n" + _existingFORMULA_CATEGORY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // NEW_DOODLE_CATEGORY repeats FORMULA_CATEGORY's four-column description under its
                // own table name.
                final HashMap<String, TableInfo.Column> _columnsNEW_DOODLE_CATEGORY = new HashMap<String, TableInfo.Column>(4);
                _columnsNEW_DOODLE_CATEGORY.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_DOODLE_CATEGORY.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_DOODLE_CATEGORY.put("CategorySort", new TableInfo.Column("CategorySort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNEW_DOODLE_CATEGORY.put("InternalState", new TableInfo.Column("InternalState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNEW_DOODLE_CATEGORY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNEW_DOODLE_CATEGORY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNEW_DOODLE_CATEGORY = new TableInfo("NEW_DOODLE_CATEGORY", _columnsNEW_DOODLE_CATEGORY, _foreignKeysNEW_DOODLE_CATEGORY, _indicesNEW_DOODLE_CATEGORY);
                final TableInfo _existingNEW_DOODLE_CATEGORY = TableInfo.read(_db, "NEW_DOODLE_CATEGORY");
                if (!_infoNEW_DOODLE_CATEGORY.equals(_existingNEW_DOODLE_CATEGORY)) {
                    RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(false, "NEW_DOODLE_CATEGORY(com.elrovio.studio.doodle.NewDoodleCategory).\n"
                            + " Expected:\n" + _infoNEW_DOODLE_CATEGORY + "\n"
                            + " Found:\n" + _existingNEW_DOODLE_CATEGORY);
                    ANRTrace.a(23801);
                    return _validationResult;
                }
                // Reached only when all 28 comparisons matched. The message is null because there
                // is nothing to report.
                RoomOpenHelper.ValidationResult _validationResult = new RoomOpenHelper.ValidationResult(true, null);
                ANRTrace.a(23801);
                return _validationResult;
            }
        }, "bbb5e542e0df67e87ebca121245d3a2d", "54bc32c263bc947a96c24ad36b35a6ee");
        // Only the context, the database name from the builder and the RoomOpenHelper callback go
        // into the SQLite configuration. Under the SupportSQLiteOpenHelper contract, a null name
        // gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory is the one from the builder's configuration, so it decides the concrete
        // SQLite helper; this method only supplies the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        ANRTrace.a(3065);
        return _helper;
    }

    /**
     * Builds the tracker that records writes to the listed tables, so that observers and
     * observable queries know when to run again. Each name must match a CREATE TABLE name exactly:
     * a table left off this list would be written without notifying anyone.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Paired with ANRTrace.a(3066) right before the tracker is returned.
        ANRTrace.e(3066);
        // No FTS shadow tables exist, so the map from FTS table to content table is empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No database views are declared, so there are no view-to-table dependencies to map.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The 28 names follow the order used in createAllTables, dropAllTables, onValidateSchema
        // and clearAllTables.
        final InvalidationTracker _tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AR_MATERIAL","AR_MATERIAL_GROUP","AR_MATERIAL_PAID_INFO","CHAT_FILED","CHAT","MAKEUP_ENTITY","MONTAGE_GROUP_ENTITY","MONTAGE_MATERIAL_ENTITY","MOSAIC_LOCAL_ENTITY","NEW_FILTER","FILTER_CATEGORY_INFO","FILTER_GROUP_INFO","STICKER_MATERIAL","STICKER_MATERIAL_GROUP","STICKER_CATEGORY","LOOK_MATERIAL","MAKEUP_MATERIAL","DOODLE_MATERIAL","DOODLE_CATEGORY","TEXTURE_MATERIAL","TEXT_TEMPLATE_MATERIAL","GRADIENT_MATERIAL","TEXT_FRONT_MATERIAL","DOODLE_MATERIAL_DUFFLE","FORMULA_MATERIAL_DUFFLE","ONLINE_DIALOG_ENTITY","FORMULA_CATEGORY","NEW_DOODLE_CATEGORY");
        ANRTrace.a(3066);
        return _tracker;
    }

    /**
     * Deletes every row from all 28 tables in one transaction, then checkpoints the write-ahead
     * log and vacuums the file to give the space back. Table definitions and room_master_table
     * stay as they are, so no re-creation or migration follows. It must not be called on the main
     * thread.
     */
    @Override
    public void clearAllTables() {
        ANRTrace.e(3067);
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since deleting and vacuuming can take a long time.
        super.assertNotMainThread();
        // getWritableDatabase opens the file if it is not open yet, which first runs the create,
        // migrate and open callbacks above.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The try covers only the deletes; the finally block below runs whether they succeed or
        // not.
        try {
            // beginTransaction goes through RoomDatabase rather than the raw connection, so Room's
            // transaction handling and invalidation tracking see the deletes.
            super.beginTransaction();
            // DELETE with no WHERE clause empties a table but keeps its definition. Because all 28
            // run in one transaction, a failure in any of them rolls back the whole set.
            _db.execSQL("DELETE FROM `AR_MATERIAL`");
            _db.execSQL("DELETE FROM `AR_MATERIAL_GROUP`");
            _db.execSQL("DELETE FROM `AR_MATERIAL_PAID_INFO`");
            _db.execSQL("DELETE FROM `CHAT_FILED`");
            _db.execSQL("DELETE FROM `CHAT`");
            _db.execSQL("DELETE FROM `MAKEUP_ENTITY`");
            _db.execSQL("DELETE FROM `MONTAGE_GROUP_ENTITY`");
            _db.execSQL("DELETE FROM `MONTAGE_MATERIAL_ENTITY`");
            _db.execSQL("DELETE FROM `MOSAIC_LOCAL_ENTITY`");
            _db.execSQL("DELETE FROM `NEW_FILTER`");
            _db.execSQL("DELETE FROM `FILTER_CATEGORY_INFO`");
            _db.execSQL("DELETE FROM `FILTER_GROUP_INFO`");
            _db.execSQL("DELETE FROM `STICKER_MATERIAL`");
            _db.execSQL("DELETE FROM `STICKER_MATERIAL_GROUP`");
            _db.execSQL("DELETE FROM `STICKER_CATEGORY`");
            // LOOK_MATERIAL is an AUTOINCREMENT table, and emptying it does not reset
            // sqlite_sequence. After a clear, new ids continue above the highest id ever used
            // rather than starting again at 1.
            _db.execSQL("DELETE FROM `LOOK_MATERIAL`");
            // MAKEUP_MATERIAL is in the same position: its AUTOINCREMENT counter keeps its value
            // across this delete.
            _db.execSQL("DELETE FROM `MAKEUP_MATERIAL`");
            _db.execSQL("DELETE FROM `DOODLE_MATERIAL`");
            _db.execSQL("DELETE FROM `DOODLE_CATEGORY`");
            _db.execSQL("DELETE FROM `TEXTURE_MATERIAL`");
            _db.execSQL("DELETE FROM `TEXT_TEMPLATE_MATERIAL`");
            _db.execSQL("DELETE FROM `GRADIENT_MATERIAL`");
            _db.execSQL("DELETE FROM `TEXT_FRONT_MATERIAL`");
            _db.execSQL("DELETE FROM `DOODLE_MATERIAL_DUFFLE`");
            _db.execSQL("DELETE FROM `FORMULA_MATERIAL_DUFFLE`");
            _db.execSQL("DELETE FROM `ONLINE_DIALOG_ENTITY`");
            _db.execSQL("DELETE FROM `FORMULA_CATEGORY`");
            _db.execSQL("DELETE FROM `NEW_DOODLE_CATEGORY`");
            // Marked successful only after all 28 deletes have run. If any of them throws, this is
            // skipped and endTransaction rolls back.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends. When this call sits inside an outer
            // transaction, it ends only the inner level.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no transaction is
            // still open. If the caller had begun an outer one, the rows are gone but the file
            // keeps its size.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file without the freed pages, shrinking it on disk.
                _db.execSQL("VACUUM");
            }
            // Inside finally, so the closing trace call still happens when one of the deletes
            // throws.
            ANRTrace.a(3067);
        }
    }

    /**
     * Creates the ArMaterialDaoImpl on the first call and returns that same instance afterwards,
     * using double-checked locking. It first reads the volatile field without a lock; only if that
     * is null does it enter a synchronized block and check again before constructing. Two threads
     * racing on the first call therefore still end up with one shared instance.
     */
    @Override
    public ArMaterialDao arMaterialDao() {
        try {
            ANRTrace.e(3068);
            // Fast path: once the field is set, no lock is taken.
            if (_arMaterialDao != null) {
                // Copied to a local so the returned value is the one just tested.
                ArMaterialDao arMaterialDao = _arMaterialDao;
                ANRTrace.a(3068);
                return arMaterialDao;
            }
            else {
                ArMaterialDao arMaterialDao;
                try {
                    // Locks on the database object itself, the same monitor every DAO getter here
                    // uses, so the first creation of different DAOs is serialised as well.
                    synchronized(this) {
                        // Checked again under the lock because another thread may have stored the
                        // DAO between the unlocked read and acquiring the monitor.
                        if(_arMaterialDao == null) {
                            // This assignment runs at most once for each database object, since it
                            // happens only under the lock and only while the field is null.
                            _arMaterialDao = new ArMaterialDaoImpl(this);
                        }
                        arMaterialDao = _arMaterialDao;
                    }
                } catch (Throwable error) {
                    // If construction throws, the trace exit still receives 3068 before the error
                    // continues to the outer catch.
                    ANRTrace.a(3068);
                    throw error;
                }
                ANRTrace.a(3068);
                return arMaterialDao;
            }
        } catch (Throwable throwable) {
            // The outer catch sends any throwable, checked or not, through rethrow, which throws
            // the same object. The throw keyword only tells the compiler this path does not
            // return.
            throw rethrow(throwable);
        }
    }

    /**
     * Same lazy, locked creation as arMaterialDao, returning one shared ArMaterialGroupDaoImpl,
     * with trace number 3069 on entry and on each exit.
     */
    @Override
    public ArMaterialGroupDao arMaterialGroupDao() {
        try {
            ANRTrace.e(3069);
            if (_arMaterialGroupDao != null) {
                ArMaterialGroupDao arMaterialGroupDao = _arMaterialGroupDao;
                ANRTrace.a(3069);
                return arMaterialGroupDao;
            }
            else {
                ArMaterialGroupDao arMaterialGroupDao;
                try {
                    synchronized(this) {
                        // Null only on the first locked visit; later threads that queued on the
                        // monitor find it set and skip construction.
                        if(_arMaterialGroupDao == null) {
                            _arMaterialGroupDao = new ArMaterialGroupDaoImpl(this);
                        }
                        arMaterialGroupDao = _arMaterialGroupDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3069);
                    throw error;
                }
                ANRTrace.a(3069);
                return arMaterialGroupDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single ArMaterialPaidInfoDaoImpl for this database, built under the shared lock
     * on first use. Trace number 3070 is used at entry and at each exit.
     */
    @Override
    public ArMaterialPaidInfoDao arMaterialPaidInfoDao() {
        try {
            ANRTrace.e(3070);
            if (_arMaterialPaidInfoDao != null) {
                ArMaterialPaidInfoDao arMaterialPaidInfoDao = _arMaterialPaidInfoDao;
                ANRTrace.a(3070);
                return arMaterialPaidInfoDao;
            }
            else {
                ArMaterialPaidInfoDao arMaterialPaidInfoDao;
                try {
                    synchronized(this) {
                        if(_arMaterialPaidInfoDao == null) {
                            _arMaterialPaidInfoDao = new ArMaterialPaidInfoDaoImpl(this);
                        }
                        arMaterialPaidInfoDao = _arMaterialPaidInfoDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3070);
                    throw error;
                }
                ANRTrace.a(3070);
                return arMaterialPaidInfoDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single ChatDaoImpl, built on first use with the double-checked pattern.
     * Construction errors pass through the inner catch, where 3071 is traced, and then reach the
     * caller unchanged.
     */
    @Override
    public ChatDao chatDao() {
        try {
            ANRTrace.e(3071);
            if (_chatDao != null) {
                ChatDao chatDao = _chatDao;
                ANRTrace.a(3071);
                return chatDao;
            }
            else {
                ChatDao chatDao;
                try {
                    synchronized(this) {
                        if(_chatDao == null) {
                            _chatDao = new ChatDaoImpl(this);
                        }
                        chatDao = _chatDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3071);
                    throw error;
                }
                ANRTrace.a(3071);
                return chatDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single ChatFiledDaoImpl for this database, built lazily under the lock on this
     * object. Trace number 3072 opens and closes the call.
     */
    @Override
    public ChatFiledDao chatFiledDao() {
        try {
            ANRTrace.e(3072);
            if (_chatFiledDao != null) {
                ChatFiledDao chatFiledDao = _chatFiledDao;
                ANRTrace.a(3072);
                return chatFiledDao;
            }
            else {
                ChatFiledDao chatFiledDao;
                try {
                    synchronized(this) {
                        if(_chatFiledDao == null) {
                            _chatFiledDao = new ChatFiledDaoImpl(this);
                        }
                        chatFiledDao = _chatFiledDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3072);
                    throw error;
                }
                ANRTrace.a(3072);
                return chatFiledDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the MakeupEntityDao on the first call and then hands back the same object. The
     * unlocked check is followed by a locked re-check so that only one instance is created, and
     * 3073 marks entry and exit.
     */
    @Override
    public MakeupEntityDao makeupEntityDao() {
        try {
            ANRTrace.e(3073);
            if (_makeupEntityDao != null) {
                MakeupEntityDao makeupEntityDao = _makeupEntityDao;
                ANRTrace.a(3073);
                return makeupEntityDao;
            }
            else {
                MakeupEntityDao makeupEntityDao;
                try {
                    synchronized(this) {
                        if(_makeupEntityDao == null) {
                            // The implementation class here is MakeupEntityDaoImpl.
                            _makeupEntityDao = new MakeupEntityDaoImpl(this);
                        }
                        makeupEntityDao = _makeupEntityDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3073);
                    throw error;
                }
                ANRTrace.a(3073);
                return makeupEntityDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the shared MontageGroupDao_Impl, built on first use under the database lock. Trace
     * number 3074 is used on both exits.
     */
    @Override
    public MontageGroupDao montageGroupDao() {
        try {
            ANRTrace.e(3074);
            if (_montageGroupDao != null) {
                MontageGroupDao montageGroupDao = _montageGroupDao;
                ANRTrace.a(3074);
                return montageGroupDao;
            }
            else {
                MontageGroupDao montageGroupDao;
                try {
                    synchronized(this) {
                        if(_montageGroupDao == null) {
                            _montageGroupDao = new MontageGroupDao_Impl(this);
                        }
                        montageGroupDao = _montageGroupDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3074);
                    throw error;
                }
                ANRTrace.a(3074);
                return montageGroupDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single MontageMaterialDaoImpl, created lazily with the locked re-check. Trace
     * number 3075 is paired on entry and exit.
     */
    @Override
    public MontageMaterialDao montageMaterialDao() {
        try {
            ANRTrace.e(3075);
            if (_montageMaterialDao != null) {
                MontageMaterialDao montageMaterialDao = _montageMaterialDao;
                ANRTrace.a(3075);
                return montageMaterialDao;
            }
            else {
                MontageMaterialDao montageMaterialDao;
                try {
                    synchronized(this) {
                        if(_montageMaterialDao == null) {
                            _montageMaterialDao = new MontageMaterialDaoImpl(this);
                        }
                        montageMaterialDao = _montageMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3075);
                    throw error;
                }
                ANRTrace.a(3075);
                return montageMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single MosaicLocalDao for this database, built once under the shared lock. Trace
     * number 3076 marks both ends.
     */
    @Override
    public MosaicLocalDao mosaicLocalDao() {
        try {
            ANRTrace.e(3076);
            if (_mosaicLocalDao != null) {
                MosaicLocalDao mosaicLocalDao = _mosaicLocalDao;
                ANRTrace.a(3076);
                return mosaicLocalDao;
            }
            else {
                MosaicLocalDao mosaicLocalDao;
                try {
                    synchronized(this) {
                        if(_mosaicLocalDao == null) {
                            // The implementation class here is MosaicLocalDaoImpl.
                            _mosaicLocalDao = new MosaicLocalDaoImpl(this);
                        }
                        mosaicLocalDao = _mosaicLocalDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3076);
                    throw error;
                }
                ANRTrace.a(3076);
                return mosaicLocalDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single FilterDaoImpl, created on the first call. Any error during construction
     * is traced with 3077 and rethrown unchanged.
     */
    @Override
    public FilterDao filterDao() {
        try {
            ANRTrace.e(3077);
            if (_filterDao != null) {
                FilterDao filterDao = _filterDao;
                ANRTrace.a(3077);
                return filterDao;
            }
            else {
                FilterDao filterDao;
                try {
                    synchronized(this) {
                        if(_filterDao == null) {
                            _filterDao = new FilterDaoImpl(this);
                        }
                        filterDao = _filterDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3077);
                    throw error;
                }
                ANRTrace.a(3077);
                return filterDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the shared FilterCategoryDaoImpl, built under the lock on this object the first time
     * it is asked for. Trace number 3078 is used.
     */
    @Override
    public FilterCategoryDao filterCategoryDao() {
        try {
            ANRTrace.e(3078);
            if (_filterCategoryDao != null) {
                FilterCategoryDao filterCategoryDao = _filterCategoryDao;
                ANRTrace.a(3078);
                return filterCategoryDao;
            }
            else {
                FilterCategoryDao filterCategoryDao;
                try {
                    synchronized(this) {
                        if(_filterCategoryDao == null) {
                            _filterCategoryDao = new FilterCategoryDaoImpl(this);
                        }
                        filterCategoryDao = _filterCategoryDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3078);
                    throw error;
                }
                ANRTrace.a(3078);
                return filterCategoryDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single FilterGroupDaoImpl, created lazily with the double-checked pattern. Trace
     * number 3079 brackets the call.
     */
    @Override
    public FilterGroupDao filterGroupDao() {
        try {
            ANRTrace.e(3079);
            if (_filterGroupDao != null) {
                FilterGroupDao filterGroupDao = _filterGroupDao;
                ANRTrace.a(3079);
                return filterGroupDao;
            }
            else {
                FilterGroupDao filterGroupDao;
                try {
                    synchronized(this) {
                        if(_filterGroupDao == null) {
                            _filterGroupDao = new FilterGroupDaoImpl(this);
                        }
                        filterGroupDao = _filterGroupDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3079);
                    throw error;
                }
                ANRTrace.a(3079);
                return filterGroupDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single LookMaterialDaoImpl, built on first use. Trace number 3080 is paired on
     * each exit.
     */
    @Override
    public LookMaterialDao lookMaterialDao() {
        try {
            ANRTrace.e(3080);
            if (_lookMaterialDao != null) {
                LookMaterialDao lookMaterialDao = _lookMaterialDao;
                ANRTrace.a(3080);
                return lookMaterialDao;
            }
            else {
                LookMaterialDao lookMaterialDao;
                try {
                    synchronized(this) {
                        if(_lookMaterialDao == null) {
                            _lookMaterialDao = new LookMaterialDaoImpl(this);
                        }
                        lookMaterialDao = _lookMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3080);
                    throw error;
                }
                ANRTrace.a(3080);
                return lookMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the shared MakeupMaterialDaoImpl, created once under the database lock. Trace number
     * 3081 marks entry and exit.
     */
    @Override
    public MakeupMaterialDao makeupMaterialDao() {
        try {
            ANRTrace.e(3081);
            if (_makeupMaterialDao != null) {
                MakeupMaterialDao makeupMaterialDao = _makeupMaterialDao;
                ANRTrace.a(3081);
                return makeupMaterialDao;
            }
            else {
                MakeupMaterialDao makeupMaterialDao;
                try {
                    synchronized(this) {
                        if(_makeupMaterialDao == null) {
                            _makeupMaterialDao = new MakeupMaterialDaoImpl(this);
                        }
                        makeupMaterialDao = _makeupMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3081);
                    throw error;
                }
                ANRTrace.a(3081);
                return makeupMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single StickerGroupDaoImpl, built lazily with a locked re-check. Trace number
     * 3082 is used on both paths.
     */
    @Override
    public StickerGroupDao stickerGroupDao() {
        try {
            ANRTrace.e(3082);
            if (_stickerGroupDao != null) {
                StickerGroupDao stickerGroupDao = _stickerGroupDao;
                ANRTrace.a(3082);
                return stickerGroupDao;
            }
            else {
                StickerGroupDao stickerGroupDao;
                try {
                    synchronized(this) {
                        if(_stickerGroupDao == null) {
                            _stickerGroupDao = new StickerGroupDaoImpl(this);
                        }
                        stickerGroupDao = _stickerGroupDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3082);
                    throw error;
                }
                ANRTrace.a(3082);
                return stickerGroupDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single StickerDaoImpl for this database, created on the first call under the
     * shared monitor. Trace number 3083 brackets it.
     */
    @Override
    public StickerDao stickerDao() {
        try {
            ANRTrace.e(3083);
            if (_stickerDao != null) {
                StickerDao stickerDao = _stickerDao;
                ANRTrace.a(3083);
                return stickerDao;
            }
            else {
                StickerDao stickerDao;
                try {
                    synchronized(this) {
                        if(_stickerDao == null) {
                            _stickerDao = new StickerDaoImpl(this);
                        }
                        stickerDao = _stickerDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3083);
                    throw error;
                }
                ANRTrace.a(3083);
                return stickerDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the shared StickerCategoryDao instance, built once under the lock. Trace number 3084
     * is used at entry and at each exit.
     */
    @Override
    public StickerCategoryDao stickerCategoryDao() {
        try {
            ANRTrace.e(3084);
            if (_stickerCategoryDao != null) {
                StickerCategoryDao stickerCategoryDao = _stickerCategoryDao;
                ANRTrace.a(3084);
                return stickerCategoryDao;
            }
            else {
                StickerCategoryDao stickerCategoryDao;
                try {
                    synchronized(this) {
                        if(_stickerCategoryDao == null) {
                            // The implementation class here is StickerCategoryDaoImpl.
                            _stickerCategoryDao = new StickerCategoryDaoImpl(this);
                        }
                        stickerCategoryDao = _stickerCategoryDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3084);
                    throw error;
                }
                ANRTrace.a(3084);
                return stickerCategoryDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single object stored in _doodleDao. Although the return type is DoodleDao, the
     * instance is a DoodleMaterialDaoImpl, distinct from the DoodleMaterialDaoImpl2 that
     * doodleMaterialDao returns. Trace number 3085 brackets the call.
     */
    @Override
    public DoodleDao doodleDao() {
        try {
            ANRTrace.e(3085);
            if (_doodleDao != null) {
                DoodleDao doodleDao = _doodleDao;
                ANRTrace.a(3085);
                return doodleDao;
            }
            else {
                DoodleDao doodleDao;
                try {
                    synchronized(this) {
                        if(_doodleDao == null) {
                            // Creates a DoodleMaterialDaoImpl for the DoodleDao interface, once
                            // for each database object.
                            _doodleDao = new DoodleMaterialDaoImpl(this);
                        }
                        doodleDao = _doodleDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3085);
                    throw error;
                }
                ANRTrace.a(3085);
                return doodleDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single object in _doodleCategoryDao, a DoodleCategoryDao2, which is a different
     * object from the one doodleCategoryDao3 returns. Trace number 3086 brackets the call.
     */
    @Override
    public DoodleCategoryDao doodleCategoryDao() {
        try {
            ANRTrace.e(3086);
            if (_doodleCategoryDao != null) {
                DoodleCategoryDao doodleCategoryDao = _doodleCategoryDao;
                ANRTrace.a(3086);
                return doodleCategoryDao;
            }
            else {
                DoodleCategoryDao doodleCategoryDao;
                try {
                    synchronized(this) {
                        if(_doodleCategoryDao == null) {
                            // The class constructed for the DoodleCategoryDao interface is
                            // DoodleCategoryDao2.
                            _doodleCategoryDao = new DoodleCategoryDao2(this);
                        }
                        doodleCategoryDao = _doodleCategoryDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3086);
                    throw error;
                }
                ANRTrace.a(3086);
                return doodleCategoryDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single TextFontMaterialDaoImpl, built lazily under the lock on this object.
     * Trace number 3087 marks both ends.
     */
    @Override
    public TextFontMaterialDao textFontMaterialDao() {
        try {
            ANRTrace.e(3087);
            if (_textFontMaterialDao != null) {
                TextFontMaterialDao textFontMaterialDao = _textFontMaterialDao;
                ANRTrace.a(3087);
                return textFontMaterialDao;
            }
            else {
                TextFontMaterialDao textFontMaterialDao;
                try {
                    synchronized(this) {
                        if(_textFontMaterialDao == null) {
                            _textFontMaterialDao = new TextFontMaterialDaoImpl(this);
                        }
                        textFontMaterialDao = _textFontMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3087);
                    throw error;
                }
                ANRTrace.a(3087);
                return textFontMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the shared TextureMaterialDaoImpl, created on first use with the locked re-check.
     * Trace number 3088 is paired on entry and exit.
     */
    @Override
    public TextureMaterialDao textureMaterialDao() {
        try {
            ANRTrace.e(3088);
            if (_textureMaterialDao != null) {
                TextureMaterialDao textureMaterialDao = _textureMaterialDao;
                ANRTrace.a(3088);
                return textureMaterialDao;
            }
            else {
                TextureMaterialDao textureMaterialDao;
                try {
                    synchronized(this) {
                        if(_textureMaterialDao == null) {
                            _textureMaterialDao = new TextureMaterialDaoImpl(this);
                        }
                        textureMaterialDao = _textureMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3088);
                    throw error;
                }
                ANRTrace.a(3088);
                return textureMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single GradientMaterialDaoImpl for this database, built once. Trace number 3089
     * brackets the call.
     */
    @Override
    public GradientMaterialDao gradientMaterialDao() {
        try {
            ANRTrace.e(3089);
            if (_gradientMaterialDao != null) {
                GradientMaterialDao gradientMaterialDao = _gradientMaterialDao;
                ANRTrace.a(3089);
                return gradientMaterialDao;
            }
            else {
                GradientMaterialDao gradientMaterialDao;
                try {
                    synchronized(this) {
                        if(_gradientMaterialDao == null) {
                            _gradientMaterialDao = new GradientMaterialDaoImpl(this);
                        }
                        gradientMaterialDao = _gradientMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3089);
                    throw error;
                }
                ANRTrace.a(3089);
                return gradientMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single TextTemplateMaterialDao, whose instance is a TextTemplateDaoImpl, created
     * on first use. Trace number 3090 is used.
     */
    @Override
    public TextTemplateMaterialDao textTemplateMaterialDao() {
        try {
            ANRTrace.e(3090);
            if (_textTemplateMaterialDao != null) {
                TextTemplateMaterialDao textTemplateMaterialDao = _textTemplateMaterialDao;
                ANRTrace.a(3090);
                return textTemplateMaterialDao;
            }
            else {
                TextTemplateMaterialDao textTemplateMaterialDao;
                try {
                    synchronized(this) {
                        if(_textTemplateMaterialDao == null) {
                            // The class constructed here is TextTemplateDaoImpl, whose name
                            // differs from the interface name TextTemplateMaterialDao.
                            _textTemplateMaterialDao = new TextTemplateDaoImpl(this);
                        }
                        textTemplateMaterialDao = _textTemplateMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3090);
                    throw error;
                }
                ANRTrace.a(3090);
                return textTemplateMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single DoodleMaterialDao, backed by a DoodleMaterialDaoImpl2 and independent of
     * the DoodleMaterialDaoImpl held for doodleDao. Trace number 3091 brackets the call.
     */
    @Override
    public DoodleMaterialDao doodleMaterialDao() {
        try {
            ANRTrace.e(3091);
            if (_doodleMaterialDao != null) {
                DoodleMaterialDao doodleMaterialDao = _doodleMaterialDao;
                ANRTrace.a(3091);
                return doodleMaterialDao;
            }
            else {
                DoodleMaterialDao doodleMaterialDao;
                try {
                    synchronized(this) {
                        if(_doodleMaterialDao == null) {
                            // Builds a DoodleMaterialDaoImpl2, not the DoodleMaterialDaoImpl used
                            // by doodleDao.
                            _doodleMaterialDao = new DoodleMaterialDaoImpl2(this);
                        }
                        doodleMaterialDao = _doodleMaterialDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3091);
                    throw error;
                }
                ANRTrace.a(3091);
                return doodleMaterialDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single NewDoodleCategoryDao held in _doodleCategoryDao3, created once under the
     * shared lock. Trace number 3092 is paired on each exit.
     */
    @Override
    public NewDoodleCategoryDao doodleCategoryDao3() {
        try {
            ANRTrace.e(3092);
            if (_doodleCategoryDao3 != null) {
                NewDoodleCategoryDao doodleCategoryDao3 = _doodleCategoryDao3;
                ANRTrace.a(3092);
                return doodleCategoryDao3;
            }
            else {
                NewDoodleCategoryDao doodleCategoryDao3;
                try {
                    synchronized(this) {
                        if(_doodleCategoryDao3 == null) {
                            // The NewDoodleCategoryDao interface is implemented by
                            // DoodleCategoryDaoImpl.
                            _doodleCategoryDao3 = new DoodleCategoryDaoImpl(this);
                        }
                        doodleCategoryDao3 = _doodleCategoryDao3;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3092);
                    throw error;
                }
                ANRTrace.a(3092);
                return doodleCategoryDao3;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the shared FormulaCategoryDao, built lazily with the double-checked pattern. Trace
     * number 3093 marks entry and exit.
     */
    @Override
    public FormulaCategoryDao formulaCategoryDao() {
        try {
            ANRTrace.e(3093);
            if (_formulaCategoryDao != null) {
                FormulaCategoryDao formulaCategoryDao = _formulaCategoryDao;
                ANRTrace.a(3093);
                return formulaCategoryDao;
            }
            else {
                FormulaCategoryDao formulaCategoryDao;
                try {
                    synchronized(this) {
                        if(_formulaCategoryDao == null) {
                            // The implementation class here is FormulaCategoryDaoImpl.
                            _formulaCategoryDao = new FormulaCategoryDaoImpl(this);
                        }
                        formulaCategoryDao = _formulaCategoryDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3093);
                    throw error;
                }
                ANRTrace.a(3093);
                return formulaCategoryDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single FormulaDao, backed by a FormulaMaterialDaoImpl and created on the first
     * call. Trace number 3094 brackets it.
     */
    @Override
    public FormulaDao formulaDao() {
        try {
            ANRTrace.e(3094);
            if (_formulaDao != null) {
                FormulaDao formulaDao = _formulaDao;
                ANRTrace.a(3094);
                return formulaDao;
            }
            else {
                FormulaDao formulaDao;
                try {
                    synchronized(this) {
                        if(_formulaDao == null) {
                            // The class constructed for FormulaDao is FormulaMaterialDaoImpl.
                            _formulaDao = new FormulaMaterialDaoImpl(this);
                        }
                        formulaDao = _formulaDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3094);
                    throw error;
                }
                ANRTrace.a(3094);
                return formulaDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the single DialogDataDaoImpl, built lazily under the lock on this object.
     * Construction errors are traced with 3095 and then rethrown unchanged.
     */
    @Override
    public DialogDataDao dialogDataDao() {
        try {
            ANRTrace.e(3095);
            if (_dialogDataDao != null) {
                DialogDataDao dialogDataDao = _dialogDataDao;
                ANRTrace.a(3095);
                return dialogDataDao;
            }
            else {
                DialogDataDao dialogDataDao;
                try {
                    synchronized(this) {
                        if(_dialogDataDao == null) {
                            _dialogDataDao = new DialogDataDaoImpl(this);
                        }
                        dialogDataDao = _dialogDataDao;
                    }
                } catch (Throwable error) {
                    ANRTrace.a(3095);
                    throw error;
                }
                ANRTrace.a(3095);
                return dialogDataDao;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T at run time, so the original throwable is thrown
        // exactly as it was. At the call sites T is inferred as an unchecked type, which is why
        // the getters need no throws clause.
        throw (T) thrown;
    }
}
