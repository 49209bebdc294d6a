/*
 * Defines the Room database. The @Database annotation lists every entity class mapped to a table
 * and sets schema version 81. Each abstract accessor is implemented by Room's generated subclass
 * to return one DAO bound to this database. Queries issued through RoomDatabase.query pass through
 * the three overrides at the end. Each override forwards to the superclass and, when that throws
 * IllegalStateException, logs it through Debug and returns a FallbackCursor, so callers get a
 * cursor object instead of that exception.
 */
package com.renvozo.room.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.beautymain.data.MosaicLocalEntity;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.montage.MontageGroup;
import com.elrovio.camera.montage.MontageMaterialEntity;
import com.elrovio.home.entity.DialogDataEntity;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.studio.doodle.DoodleCategory;
import com.elrovio.studio.doodle.DoodleMaterial;
import com.elrovio.studio.formula.FormulaCategory;
import com.elrovio.studio.formula.JsFormula;
import com.elrovio.studio.function.background.GradientMaterial;
import com.elrovio.studio.function.background.TextureMaterial;
import com.elrovio.studio.text.TextFontMaterial;
import com.elrovio.studio.text.TextTemplateMaterial;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.bean.ChatFiled;
import com.renvozo.template.bean.Doodle;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.Sticker;
import com.renvozo.template.bean.StickerCategory;
import com.renvozo.template.bean.StickerGroup;

import app.database.dao.ArMaterialDao;
import app.database.dao.ArMaterialGroupDao;
import app.database.dao.ArMaterialPaidInfoDao;
import app.database.dao.ChatDao;
import app.database.dao.ChatFiledDao;
import app.database.dao.DialogDataDao;
import app.database.dao.DoodleCategoryDao;
import app.database.dao.NewDoodleCategoryDao;
import app.database.dao.DoodleDao;
import app.database.dao.DoodleMaterialDao;
import app.database.dao.FilterCategoryDao;
import app.database.dao.FilterDao;
import app.database.dao.FilterGroupDao;
import app.database.dao.FormulaCategoryDao;
import app.database.dao.FormulaDao;
import app.database.dao.GradientMaterialDao;
import app.database.dao.LookMaterialDao;
import app.database.dao.MakeupEntityDao;
import app.database.dao.MakeupMaterialDao;
import app.database.dao.MontageGroupDao;
import app.database.dao.MontageMaterialDao;
import app.database.dao.MosaicLocalDao;
import app.database.dao.StickerCategoryDao;
import app.database.dao.StickerDao;
import app.database.dao.StickerGroupDao;
import app.database.dao.TextFontMaterialDao;
import app.database.dao.TextTemplateMaterialDao;
import app.database.dao.TextureMaterialDao;

/**
 * Room opens an installed database against version 81 and these entities. exportSchema = false
 * stops Room from writing a schema JSON file for this version. Two entities share the simple name
 * DoodleCategory, which is why one of them is written with its package.
 */
@Database(entities = {ArMaterial.class,
        ArMaterialGroup.class,
        ArMaterialPaidInfo.class,

        ChatFiled.class,
        Chat.class,

        MakeupEntity.class,
        MontageGroup.class,
        MontageMaterialEntity.class,

        MosaicLocalEntity.class,
        Filter.class,
        FilterCategoryEntity.class,
        FilterGroup.class,
        Sticker.class,
        StickerGroup.class,
        StickerCategory.class,

        LookMaterial.class,
        MakeupMaterial.class,
        Doodle.class,

        // The template bean of the same simple name as the imported doodle-studio category.
        com.renvozo.template.bean.DoodleCategory.class,

        //背景纹理素材
        TextureMaterial.class,
        //文字模板
        TextTemplateMaterial.class,
        //渐变模板相关表
        GradientMaterial.class,
        //文字字体
        TextFontMaterial.class,
        //涂鸦素材
        DoodleMaterial.class,
        //改图配方
        JsFormula.class,
        // 首页弹窗表
        DialogDataEntity.class,

        FormulaCategory.class,
        DoodleCategory.class
}, exportSchema = false, version = 81)
@TypeConverters(ListConverter.class)
public abstract class MTBeautyplusDatabase extends RoomDatabase {

    // Room's generated implementation supplies the body of this and every other abstract DAO
    // accessor in the class.
    public abstract ArMaterialDao arMaterialDao();
    public abstract ArMaterialGroupDao arMaterialGroupDao();
    public abstract ArMaterialPaidInfoDao arMaterialPaidInfoDao();

    public abstract ChatFiledDao chatFiledDao();
    public abstract ChatDao chatDao();
    public abstract MakeupEntityDao makeupEntityDao();
    public abstract MontageGroupDao montageGroupDao();
    public abstract MontageMaterialDao montageMaterialDao();
    public abstract MosaicLocalDao mosaicLocalDao();
    public abstract FilterDao filterDao();
    public abstract FilterCategoryDao filterCategoryDao();
    public abstract FilterGroupDao filterGroupDao();
    public abstract StickerDao stickerDao();
    public abstract StickerGroupDao stickerGroupDao();
    public abstract StickerCategoryDao stickerCategoryDao();

    public abstract LookMaterialDao lookMaterialDao();

    // Delegates to lookMaterialDao, so both names give callers whatever DAO that accessor returns.
    public LookMaterialDao getMtLookMaterialDao() {
        return lookMaterialDao();
    }
    public abstract MakeupMaterialDao makeupMaterialDao();

    public abstract DoodleDao doodleDao();
    // Both NewDoodleCategoryDao and DoodleCategoryDao are exposed; they are separate accessors.
    public abstract NewDoodleCategoryDao doodleCategoryDao3();
    public abstract DoodleMaterialDao doodleMaterialDao();

    public abstract TextureMaterialDao textureMaterialDao();
    public abstract TextTemplateMaterialDao textTemplateMaterialDao();
    public abstract TextFontMaterialDao textFontMaterialDao();
    public abstract GradientMaterialDao gradientMaterialDao();

    public abstract FormulaDao formulaDao();
    public abstract FormulaCategoryDao formulaCategoryDao();

    public abstract DialogDataDao dialogDataDao();

    public abstract DoodleCategoryDao doodleCategoryDao();


    // 查询抛出IllegalStateException时记录异常并返回替代游标
    @Override
    @NonNull
    public Cursor query(@NonNull SupportSQLiteQuery query) {
        // Only IllegalStateException is caught here. Any other runtime exception from the
        // superclass query, such as an SQLite error, reaches the caller unchanged.
        try {
            return super.query(query);
        } catch (IllegalStateException e) {
            // The exception is logged rather than rethrown, and control falls through to the
            // fallback return below.
            Debug.logThrowable(e);
        }
        // This is reached only after a caught IllegalStateException. Returning a cursor object
        // keeps the @NonNull contract, so callers need no null check.
        return new FallbackCursor();
    }

    @Override
    @NonNull
    public Cursor query(@NonNull SupportSQLiteQuery query, @Nullable CancellationSignal signal) {
        // The signal is passed through untouched. An OperationCanceledException from a cancelled
        // query is not an IllegalStateException, so it still reaches the caller.
        try {
            return super.query(query, signal);
        } catch (IllegalStateException e) {
            Debug.logThrowable(e);
        }
        return new FallbackCursor();
    }

    @Override
    @NonNull
    public Cursor query(@NonNull String sql, @Nullable Object[] bindArgs) {
        // Raw SQL with positional bind arguments goes through the same guard. bindArgs may be
        // null, as the parameter annotation allows.
        try {
            return super.query(sql, bindArgs);
        } catch (IllegalStateException e) {
            Debug.logThrowable(e);
        }
        // This is the same fallback as the other two overloads, returned only after the logged
        // IllegalStateException.
        return new FallbackCursor();
    }
}
