/*
 * Places watermark images in the bottom-right corner of photos and loads the watermark catalog and
 * its images from bundled assets. Some rect helpers return pixel rects and others return fractions
 * of the photo size, which the drawing methods multiply by the bitmap width and height.
 * drawWatermark chooses between the AR mark, drawn onto the input bitmap, and a catalog mark,
 * drawn on a mutable copy; applyWatermark calls it with the default rect. Catalog entries are
 * parsed once from a JSON list into a static cache, which findWaterEntityById searches by id.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.elrovio.camera.xcamera.cover.confirmbottomfunction.WaterEntity;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.common.BitmapUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import app.settings.CameraConfig2;
import app.material.MaterialUtils;
import app.core.context.AppContext;

import java.util.List;

public class WaterMarkHelper {

    public static final String MARK_TAG = "WM";
    public static final int NONE_ID = 0;

    private static final String WATER_MARK_LIST_PATH = "water_mark/camera_water_mark_list.json";
    /**
     * Every image name or material path passed in is relative to this folder.
     */
    public static final String WATER_MARK_DIR = "water_mark/";


    /**
     * Used by computeMarkRect and drawMovieWatermark: the mark height is this fraction of the
     * shorter photo side, and its width is that height times ASPECT_RATIO.
     */
    private static final float SIZE_RATIO = 0.123f;
    private static final float ASPECT_RATIO = 2.3f;


    /**
     * getDefaultMarkRect passes these as the mark size, and only their ratio reaches the result;
     * computeMarkRect treats a mark width equal to MOVIE_WIDTH as the signal to use
     * computeWaterRect.
     */
    public static final int MOVIE_WIDTH = 170;
    public static final int BOTTOM_HEIGHT = 140;
    /**
     * The AR_ ratios and MARGIN_RATIO are read by computeWaterRect, and the WATER_ ratios are read
     * by computeArRect.
     */
    public static final float AR_WIDTH_RATIO = 0.226f;
    public static final float AR_HEIGHT_RATIO = 0.186f;
    public static final float WATER_WIDTH_RATIO = 0.2133f;
    public static final float WATER_HEIGHT_RATIO = 0.1733f;
    public static final float MARGIN_RATIO = 0.013f;

    /**
     * Shared by all callers and filled by loadWaterEntities; it stays null until a parse returns a
     * list.
     */
    private static List<WaterEntity> waterEntities;

    /**
     * Both branches return pixels. For any other mark width the mark sits flush in the corner with
     * no margin, and watermarkHeight is ignored: for 1080x1920, markSize is 1080*0.123=132.84,
     * giving (774.47, 1787.16, 1080, 1920).
     */
    public static RectF computeMarkRect(int width, int height, int watermarkWidth,
            int watermarkHeight) {
        ANRTrace.e(4692);
        if (watermarkWidth != MOVIE_WIDTH) {
            int minL = width < height ? width : height;
            float markSize = minL * SIZE_RATIO;
            RectF result =
                    new RectF(width - markSize * ASPECT_RATIO, height - markSize, width, height);
            ANRTrace.a(4692);
            return result;
        }
        // The computed rect is relative to the photo size; scale it to pixels.
        RectF result = computeWaterRect(width, height, watermarkWidth, watermarkHeight);
        result.right *= width;
        result.left *= width;
        result.top *= height;
        result.bottom *= height;

        ANRTrace.a(4692);
        return result;

    }


    /**
     * Returns fractions of the photo size, not pixels, sized for a 170x140 mark; drawWatermark
     * scales them to the bitmap.
     */
    public static RectF getDefaultMarkRect(int photoWidth, int photoHeight) {
        ANRTrace.e(4689);
        RectF result = computeWaterRect(photoWidth, photoHeight, MOVIE_WIDTH, BOTTOM_HEIGHT);
        ANRTrace.a(4689);
        return result;
    }

    /**
     * In portrait the mark width is 0.226 of the photo width; otherwise its height is 0.186 of the
     * photo height, and the other side keeps the mark's aspect ratio. The margins work out to the
     * same pixel count on both axes. For example, 1080x1920 with a 170x140 mark gives a
     * 244.08x201.01 mark and margins of 0.013 and 0.0073, so the rect is about (0.761, 0.888,
     * 0.987, 0.993).
     */
    public static RectF computeWaterRect(int photoWidth, int photoHeight, int markWidth,
            int markHeight) {
        ANRTrace.e(4690);
        // When either photo side is zero or negative, the method returns an all-zero rect and does
        // no division.
        if (photoWidth > 0 && photoHeight > 0) {

            float realWidth, realHeight;
            float marginX, marginY;
            if (photoWidth < photoHeight) {
                realWidth = photoWidth * AR_WIDTH_RATIO;
                realHeight = markHeight * realWidth / markWidth;
                marginX = MARGIN_RATIO;
                marginY = photoWidth * MARGIN_RATIO / photoHeight;
            } else {
                realHeight = photoHeight * AR_HEIGHT_RATIO;
                realWidth = markWidth * realHeight / markHeight;
                marginX = photoHeight * MARGIN_RATIO / photoWidth;
                marginY = MARGIN_RATIO;
            }

            // The rect starts at the corner, with right and bottom at 1, and the offset then moves
            // it inward by the margins.
            RectF arRectF = new RectF(1 - realWidth / photoWidth,
                    1 - realHeight / photoHeight, 1, 1);
            arRectF.offset(-marginX, -marginY);
            ANRTrace.a(4690);
            return arRectF;
        } else {
            RectF result = new RectF();
            ANRTrace.a(4690);
            return result;

        }
    }

    /**
     * Uses the same layout as computeWaterRect with the WATER_ ratios, but the inset is fixed at
     * 0.0133 of the width and 0.01 of the height, so the two margins differ in pixels.
     */
    public static RectF computeArRect(int photoWidth, int photoHeight, int markWidth,
            int markHeight) {
        ANRTrace.e(4691);
        if (photoWidth > 0 && photoHeight > 0) {

            float realWidth, realHeight;
            if (photoWidth < photoHeight) {
                realWidth = photoWidth * WATER_WIDTH_RATIO;
                realHeight = markHeight * realWidth / markWidth;
            } else {
                realHeight = WATER_HEIGHT_RATIO * photoHeight;
                realWidth = markWidth * realHeight / markHeight;
            }
            float offX = 0.0133f;
            float offY = 0.01f;
            RectF arRectF = new RectF(1 - realWidth / photoWidth,
                    1 - realHeight / photoHeight, 1, 1);
            arRectF.offset(-offX, -offY);
            ANRTrace.a(4691);
            return arRectF;
        } else {
            RectF result = new RectF();
            ANRTrace.a(4691);
            return result;

        }
    }

    /**
     * Draws onto the passed bitmap, which must be mutable, and returns that same object; null
     * input returns null. The mark is 160/750 of the shorter side wide, in a 160:130 shape, so a
     * 1080-wide portrait gets a 230.4x187.2 mark.
     */
    public static Bitmap drawArWatermark(Bitmap bitmap) {
        ANRTrace.e(4697);
        if (bitmap == null) {
            ANRTrace.a(4697);
            return null;
        }
        Bitmap arBitmap = loadArWatermark();

        Canvas canvas = new Canvas(bitmap);

        float ratio = 750f;

        int minL;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            minL = bitmap.getWidth();
        } else {
            minL = bitmap.getHeight();
        }
        float w = minL * 160f / ratio;
        float h = 130f * w / 160f;
        int margin = DeviceUtils.dpToPxInt(5);
        RectF arRect = new RectF(bitmap.getWidth() - w - margin,
                bitmap.getHeight() - h - margin, bitmap.getWidth() - margin,
                bitmap.getHeight() - margin);
        canvas.drawBitmap(arBitmap, null, arRect, new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        ANRTrace.a(4697);
        return bitmap;
    }

    /**
     * Draws in place, using the same flush corner rect that computeMarkRect gives for a
     * non-MOVIE_WIDTH mark.
     */
    public static void drawMovieWatermark(Bitmap bitmap) {
        ANRTrace.e(4696);
        if (bitmap == null) {
            ANRTrace.a(4696);
            return;
        }

        Bitmap movieWmBitmap;
        movieWmBitmap =
                BitmapUtils.decodeBitmapLimited(AppContext.getContext(), WATER_MARK_DIR + "watermark_movie.png",
                        true);

        Canvas canvas = new Canvas(bitmap);

        int minL = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
        float markSize = minL * SIZE_RATIO;
        RectF rect = new RectF(bitmap.getWidth() - markSize * ASPECT_RATIO,
                bitmap.getHeight() - markSize, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(movieWmBitmap, null, rect, new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        ANRTrace.a(4696);
    }

    /**
     * Draws on a mutable copy and leaves the input untouched. rect is given in fractions; when it
     * is null, computeArRect is called with sizes from DeviceUtils.dpToPxInt(80) and (65), and
     * only their ratio matters.
     */
    public static Bitmap drawWatermarkFile(Bitmap bitmap, RectF rect, String watermarkName) {
        ANRTrace.e(4695);
        if (rect == null) {
            rect = computeArRect(bitmap.getWidth(), bitmap.getHeight(), DeviceUtils.dpToPxInt(80),
                    DeviceUtils.dpToPxInt(65));
        }

        Bitmap watermarkBitmap = loadBitmapByName(watermarkName);
        Bitmap targetBitmap = bitmap.copy(bitmap.getConfig(), true);
        Canvas canvas = new Canvas(targetBitmap);

        RectF markRect = new RectF(rect.left * bitmap.getWidth(), rect.top * bitmap.getHeight(),
                rect.right * bitmap.getWidth(), rect.bottom * bitmap.getHeight());
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas.drawBitmap(watermarkBitmap, null, markRect, paint);

        ANRTrace.a(4695);
        return targetBitmap;
    }

    /**
     * The AR case is tested first because it applies only when no entity is given, and it draws on
     * the input itself. After that, a null entity, the NONE_ID entity or a null bitmap returns the
     * input unchanged, and any other entity is drawn on a copy. wmRect is given in fractions; null
     * selects getDefaultMarkRect.
     */
    public static Bitmap drawWatermark(Bitmap bitmap, WaterEntity entity,
            boolean isArWaterMarkMode, RectF wmRect, boolean forceArWatermark) {
        ANRTrace.e(4695);

        if (entity == null && isArWaterMarkMode && forceArWatermark && LocationUtils.isInPriorityMarket()) {
            Bitmap bitmap1 = drawArWatermark(bitmap);
            ANRTrace.a(4695);
            return bitmap1;
        }

        if (entity == null || entity.getId() == NONE_ID || bitmap == null) {
            ANRTrace.a(4695);
            return bitmap;
        }

        RectF rect = wmRect;
        if (rect == null) {
            rect = WaterMarkHelper
                    .getDefaultMarkRect(bitmap.getWidth(), bitmap.getHeight());
        }

        Bitmap waterMarkBitmap =
                WaterMarkHelper.loadEntityBitmap(entity);

        Bitmap targetBitmap = bitmap.copy(bitmap.getConfig(), true);
        Canvas canvas = new Canvas(targetBitmap);

        // The image is stretched to fill this pixel rect, whatever its own size.
        RectF markRect = new RectF(rect.left * bitmap.getWidth(), rect.top * bitmap.getHeight(),
                rect.right * bitmap.getWidth(), rect.bottom * bitmap.getHeight());
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas.drawBitmap(waterMarkBitmap, null, markRect, paint);

        ANRTrace.a(4695);
        return targetBitmap;
    }

    /**
     * Passing null for wmRect always places the mark with getDefaultMarkRect.
     */
    public static Bitmap applyWatermark(Bitmap bitmap, WaterEntity entity,
            boolean isArWaterMarkMode, boolean forceArWatermark) {
        ANRTrace.e(4693);
        Bitmap targetBitmap =
                WaterMarkHelper.drawWatermark(bitmap, entity, isArWaterMarkMode, null,
                        forceArWatermark);

        ANRTrace.a(4693);
        return targetBitmap;
    }

    public static Bitmap loadArWatermark() {
        ANRTrace.e(4698);
        Bitmap bitmap = BitmapUtils.decodeBitmapLimited(BaseApplication.getApplication(),
                WATER_MARK_DIR + "watermark_ar.png", true);
        ANRTrace.a(4698);
        return bitmap;
    }

    /**
     * Returns null while the CameraConfig2 watermark setting is off, even for a valid id.
     */
    public static WaterEntity getWaterEntity(int waterId) {
        ANRTrace.e(4687);
        if (!CameraConfig2.isWaterMarkOn(AppContext.getContext())) {
            ANRTrace.a(4687);
            return null;
        }
        WaterEntity entity = findWaterEntityById(waterId);
        ANRTrace.a(4687);
        return entity;

    }

    /**
     * Skips null entries, and if ids repeat, the first match wins. Returns null when nothing
     * matches or the catalog failed to load.
     */
    public static WaterEntity findWaterEntityById(int waterId) {
        ANRTrace.e(4688);
        if (waterEntities == null) {
            loadWaterEntities();
        }

        if (waterEntities != null) {
            for (WaterEntity entity : waterEntities) {
                if (entity != null) {
                    if (entity.getId() == waterId) {
                        ANRTrace.a(4688);
                        return entity;
                    }
                }
            }
        }
        ANRTrace.a(4688);
        return null;
    }


    /**
     * A null entity returns null before any decoding.
     */
    public static Bitmap loadEntityBitmap(WaterEntity waterEntity) {
        ANRTrace.e(4694);
        if (waterEntity == null) {
            ANRTrace.a(4694);
            return null;
        }
        String imagePath = WATER_MARK_DIR + waterEntity.getMaterialPath();
        Bitmap result = BitmapUtils.decodeBitmapLimited(AppContext.getContext(), imagePath, true);
        ANRTrace.a(4694);
        return result;
    }

    public static Bitmap loadBitmapByName(String name) {
        ANRTrace.e(4695);
        String imagePath = WATER_MARK_DIR + name;
        Bitmap result = BitmapUtils.decodeBitmapLimited(AppContext.getContext(), imagePath, true);
        ANRTrace.a(4695);
        return result;
    }

    /**
     * Parses only while the cache is null. If Gson yields null, for example on empty text, the
     * cache stays null and the next call reads the asset again. Callers get the shared list
     * itself, so any change they make affects later lookups.
     */
    public static List<WaterEntity> loadWaterEntities() {
        ANRTrace.e(4686);
        if (waterEntities == null) {
            String json = MaterialUtils.readAssetText(AppContext.getContext(), WATER_MARK_LIST_PATH);
            waterEntities = new Gson().fromJson(json, new TypeToken<List<WaterEntity>>() {
            }.getType());
        }
        ANRTrace.a(4686);
        return waterEntities;
    }


}
