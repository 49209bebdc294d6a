/*
 * Loads one puzzle template from the app's assets into a PatchedWorld. loadPatchWorld opens
 * PuzzleInfo.xml under folderPath and hands it to parsePuzzleInfo. That method walks the children
 * of the puzzle root, builds the world when the height element arrives, then dispatches each
 * section to a pull-parser routine that builds image, photo or boundary patches and appends them
 * to the world. Every patch builder is sized from the world, so width and height must come before
 * any background or piece element. folderPath, and type when it matters, must be set before
 * loading. Parse errors are logged and swallowed, so the world can stay null or only partly
 * filled.
 */
package com.elrovio.puzzle.patchedworld.layout;

import android.content.res.AssetManager;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.BoundaryPatch;
import com.elrovio.puzzle.patchedworld.ImagePatch;
import com.elrovio.puzzle.patchedworld.ImagePatchDrawable;
import com.elrovio.puzzle.patchedworld.LayerPolicy;
import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;
import com.elrovio.puzzle.patchedworld.VisualPatch;
import com.elrovio.puzzle.patchedworld.FrameBorderDrawable;
import com.elrovio.puzzle.patchedworld.codingUtil.XmlAttributeParser;
import com.renvozo.library.util.Debug.Debug;

import app.core.context.AppContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PatchWorldLoader {

    //region 模版解析
    /**
     * 模板文件夹在assets中的路径
     */
    private String folderPath;
    /**
     * 模板标题
     */
    private String title;
    /**
     * 是否可用
     */
    private boolean enabled;
    /**
     * 解析得到的拼图模板类
     */
    private PatchedWorld patchWorld;

    /**
     * 模板类型
     */
    private int type;

    /**
     * 拼图模板类型标识码
     */
    public static final int PUZZLE_VERSION_CODE = 1009;


    //region 模板解析自定义常量

    private static final String LOG_TAG = "PosterEntity";

    /**
     * xml base tags
     */
    private static final String ROOT_TAG = "puzzle";

    /**
     * xml base attributes
     */
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String BACKGROUND_COLOR = "backgroundColor";
    private static final String BACKGROUND_IMAGE_PATH = "backgroundImagePath";
    /**
     * Its value overwrites the base patch index that backgroundColor sets to 0 and
     * backgroundImagePath sets to 1, so whichever of these elements comes last decides the index.
     */
    private static final String BACKGROUND_TYPE = "backgroundType";       //背景类型，0-纯色，1-图片

    /**
     * 照片拼图块结构
     */
    private static final String PHOTO_PUZZLE_PIECES = "photoPuzzlePieces";
    /**
     * 拼图快之间的边界
     */
    private static final String BOUNDARY_PIECES = "boundaryPieces";
    /**
     * 拼图块之间的一条边界
     */
    private static final String BOUNDARY_PIECE = "boundaryPiece";
    /**
     * 图片拼图块结构
     */
    private static final String IMAGE_PUZZLE_PIECES = "imagePuzzlePieces";
    /**
     * 图片拼图块类
     */
    private static final String IMAGE_PUZZLE = "imagePuzzle";
    /**
     * 图片拼图类型
     */
    private static final String TYPE = "type";
    private static final String IMAGE_PATH = "imagePath";
    private static final String WEATHER_COLOR = "weatherColor";
    /**
     * 是否使用相对位置
     */
    private static final String USE_RELATIVE_POSITION = "useRelativePosition";
    /**
     * size offset anchor photo patch index
     */
    private static final String PHOTO_ANCHOR_INDEX = "photoAnchorIndex";
    private static final String ANCHOR_TYPE = "anchorType";
    private static final String RELATIVE_POSITION = "relativePosition";
    private static final String LAYER_POLICY = "layerPolicy";
    private static final String TRANSLATE_DIRECTION = "translateDirection";
    private static final String PATCHES_DIVIDED_BY = "patchesDividedBy";
    /**
     * A patchesPaired value must hold exactly two ints: the first becomes the single start index
     * and the second the single end index.
     */
    private static final String PATCHES_PAIRED = "patchesPaired";
    /**
     * The negative list feeds the boundary's start indexes and the positive list feeds its end
     * indexes; a later patchesPaired element overwrites both.
     */
    private static final String PATCHES_PAIRED_NEGATIVE = "patchesPairedNegative";
    private static final String PATCHES_PAIRED_POSITIVE = "patchesPairedPositive";
    private static final String PHOTO_PUZZLE = "photoPuzzle";
    private static final String PATCH_INDEX = "patchIndex";
    private static final String PHOTO_INDEX = "photoIndex";
    private static final String CONTENT_MODE = "contentMode";
    /**
     * frameRect text is nested braces holding four numbers, which parseRect reads as left, top,
     * width and height.
     */
    private static final String FRAME_RECT = "frameRect";
    private static final String FRAME_RECT_ARRAY = "frameRectArray";
    /**
     * 背景图的内框
     */
    private static final String BACKGROUND_IMAGE_INNER_FRAME = "backgroundImageInnerFrame";
    /**
     * 判断该边是否有临边Patch
     */
    private static final String BORDER_HAS_NEIGHBORS = "borderHasNeighbors";
    /**
     * Both thumbnail names are resolved against folderPath by the thumbnail getters.
     */
    private static final String THUMBNAIL_FILE = "thumbnail.png";
    private static final String THUMBNAIL_PRESS_FILE = "thumbnail_press.png";
    //endregion


    //region XML解析

    private void parseBoundaryPieces(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser == null) {
            Debug.debug(LOG_TAG, "failed to read: parser is null!");
            return;
        }
        // The parser must sit on the boundaryPieces start tag. Each child handler consumes input
        // through its own end tag, so the first END_TAG the loop sees belongs to the container
        // itself.
        parser.require(XmlPullParser.START_TAG, null, BOUNDARY_PIECES);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(BOUNDARY_PIECE)) {
                BoundaryPatch boundaryPatch = parseBoundaryPatch(parser);
                if (boundaryPatch != null) {
                    // A boundary patch is appended only when it was built, which for
                    // parseBoundaryPatch fails only when the parser is null.
                    patchWorld.appendPatch(boundaryPatch);
                }
                continue;
            }
            // Unknown elements are skipped with all their nested content, so their inner end tags
            // cannot end this loop early.
            XmlAttributeParser.skipSubtree(parser);
        }
        parser.require(XmlPullParser.END_TAG, null, BOUNDARY_PIECES);
    }


    /**
     * 解析图片拼图块
     */
    private void parseImagePuzzlePieces(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser == null) {
            Debug.debug(LOG_TAG, "failed to parseImagePatch:parser is null!");
            return;
        }
        parser.require(XmlPullParser.START_TAG, null, IMAGE_PUZZLE_PIECES);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(IMAGE_PUZZLE)) {
                ImagePatch imagePatch = parseImagePatch(parser);
                if (imagePatch != null) {
                    // Non-COMMON image types get an ImagePatchDrawable layer before they are
                    // appended. COMMON patches are appended without a layer here.
                    if (imagePatch.getImageType() != ImagePatch.ImageType.COMMON) {
                        imagePatch.addLayer(new ImagePatchDrawable(imagePatch));
                    }
                    patchWorld.appendPatch(imagePatch);
                }
                continue;
            }
            XmlAttributeParser.skipSubtree(parser);
        }
        parser.require(XmlPullParser.END_TAG, null, IMAGE_PUZZLE_PIECES);

    }

    /**
     * 解析照片拼图块
     */
    private void parsePhotoPuzzlePieces(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser == null) {
            Debug.debug(LOG_TAG, "failed to readPhotoMask:parser is null!");
            return;
        }

        // Same loop shape as the boundary section: each photoPuzzle child becomes a
        // PosterPhotoPatch appended in document order, and other children are skipped.
        parser.require(XmlPullParser.START_TAG, null, PHOTO_PUZZLE_PIECES);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(PHOTO_PUZZLE)) {
                PosterPhotoPatch photoPatch = parsePhotoPatch(parser);
                if (photoPatch != null) {
                    patchWorld.appendPatch(photoPatch);
                }
                continue;
            }
            XmlAttributeParser.skipSubtree(parser);
        }


        // When the loop ends, the parser sits on an end tag; this checks that it closes
        // photoPuzzlePieces.
        parser.require(XmlPullParser.END_TAG, null, PHOTO_PUZZLE_PIECES);
    }

    /**
     * Builds one BoundaryPatch from a boundaryPiece element. It starts visible, touchable and
     * draggable, and each known child sets one property. The result is null only when the parser
     * is null.
     */
    private BoundaryPatch parseBoundaryPatch(XmlPullParser parser) throws XmlPullParserException, IOException {
        BoundaryPatch boundaryPatch = null;
        BoundaryPatch.BoundaryPatchBuilder boundaryBuilder = null;
        if (parser == null) {
            Debug.debug(LOG_TAG, "failed to parse BoundaryPatch: parser is null!");
        } else {

            // The builder is sized from patchWorld, so the world must already be built by an
            // earlier height element.
            boundaryBuilder = new BoundaryPatch.BoundaryPatchBuilder(patchWorld.getWorldWidth(), patchWorld.getWorldHeight());
            boundaryBuilder.setVisible(true).setTouchable(true).setDraggable(true);

            String name = null;
            parser.require(XmlPullParser.START_TAG, null, BOUNDARY_PIECE);

            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                name = parser.getName();

                if (name.equals(FRAME_RECT)) {
                    Rect rect = parseRect(parser, FRAME_RECT);
                    // parseRect never returns null; when no text was read it yields an all-zero
                    // Rect, so position and size become 0.
                    if (rect != null) {
                        boundaryBuilder.setPosition(rect.left, rect.top)
                                .setWidth(rect.width())
                                .setHeight(rect.height());
                    }
                } else if (name.equals(PATCH_INDEX)) {
                    int value = XmlAttributeParser.readInt(parser, PATCH_INDEX);
                    Debug.e(LOG_TAG, "patchIndex: " + value);
                    boundaryBuilder.setIndex(value);
                } else if (name.equals(TRANSLATE_DIRECTION)) {
                    int value = XmlAttributeParser.readInt(parser, TRANSLATE_DIRECTION);
                    Debug.e(LOG_TAG, "translateDirection: " + value);
                    boundaryBuilder.setTranslateDirection(value);
                } else if (name.equals(PATCHES_DIVIDED_BY)) {
                    // The value is a comma list read through parseIntArray; for example, "0,1"
                    // gives [0, 1].
                    int[] divideBys = parseIntArray(parser, PATCHES_DIVIDED_BY);
                    boundaryBuilder.setIndexes(divideBys);

                } else if (name.equals(PATCHES_PAIRED_NEGATIVE)) {
                    int[] pairedPatchesWithNames = parseIntArray(parser, PATCHES_PAIRED_NEGATIVE);
                    // Only a non-empty list replaces the start indexes; a null result leaves the
                    // earlier value in place.
                    if (pairedPatchesWithNames != null && pairedPatchesWithNames.length >= 1) {
                        boundaryBuilder.setStartIndexes(pairedPatchesWithNames);
                    }
                } else if (name.equals(PATCHES_PAIRED_POSITIVE)) {

                    int[] pairedPatchesWithNames = parseIntArray(parser, PATCHES_PAIRED_POSITIVE);
                    if (pairedPatchesWithNames != null && pairedPatchesWithNames.length >= 1) {
                        boundaryBuilder.setEndIndexes(pairedPatchesWithNames);
                    }
                } else if (name.equals(PATCHES_PAIRED)) {

                    int[] patchIndexes = parseIntArray(parser, PATCHES_PAIRED);
                    // For example, "2,3" gives start indexes {2} and end indexes {3}. A list of
                    // any other length is ignored.
                    if (patchIndexes != null && patchIndexes.length == 2) {
                        boundaryBuilder.setStartIndexes(new int[]{patchIndexes[0]});
                        boundaryBuilder.setEndIndexes(new int[]{patchIndexes[1]});
                    }
                } else {
                    XmlAttributeParser.skipSubtree(parser);
                }
            }
            parser.require(XmlPullParser.END_TAG, null, BOUNDARY_PIECE);
        }

        // The builder is null only when the parser was null; in every other case a patch is built,
        // even if no child element set anything.
        if (boundaryBuilder != null) {
            boundaryPatch = boundaryBuilder.buildBoundaryPatch();
        }

        return boundaryPatch;
    }

    /**
     * 解析帧矩形数组，返回其中第一个
     */
    private Rect parseFirstFrameRect(XmlPullParser parser, String SQB_TAG) throws IOException, XmlPullParserException {
        // Every frameRect child is parsed, and non-frameRect children are skipped, so the parser
        // ends on the container's end tag. Only the first rect is returned.
        ArrayList<Rect> rectArr = null;
        if (parser == null) {
            Debug.debug(LOG_TAG, "failed to readPhotoMask:parser is null!");
        } else {
            rectArr = new ArrayList<>();
            parser.require(XmlPullParser.START_TAG, null, SQB_TAG);
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }

                String name = parser.getName();
                if (name.equals(FRAME_RECT)) {
                    rectArr.add(parseRect(parser, FRAME_RECT));
                } else {
                    XmlAttributeParser.skipSubtree(parser);
                }
            }
            parser.require(XmlPullParser.END_TAG, null, SQB_TAG);
        }

        // An array with no frameRect child gives null, and callers then leave the builder's
        // position and size at their defaults.
        Rect rect = rectArr != null && rectArr.size() > 0 ? rectArr.get(0) : null;
        return rect;
    }

    /**
     * 解析图片拼图块
     */
    private ImagePatch parseImagePatch(XmlPullParser parser) throws XmlPullParserException, IOException {
        ImagePatch imagePatch = null;
        ImagePatch.ImagePatchBuilder builder = null;
        if (parser == null) {
            Debug.debug(LOG_TAG, "failed to parseImagePatch:parser is null!");
        } else {

            // Image patches start with FIT_XY scaling and visible. The builder is sized from the
            // world, so the world must already exist.
            builder = new ImagePatch.ImagePatchBuilder(patchWorld.getWorldWidth(),
                    patchWorld.getWorldHeight());
            builder.setScaleType(ImagePatch.ScaleType.FIT_XY).setVisible(true);

            parser.require(XmlPullParser.START_TAG, null, IMAGE_PUZZLE);
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equals(TYPE)) {
                    // The integer type is mapped through ImageType.enumOf. The result decides
                    // later whether parseImagePuzzlePieces adds a drawable layer.
                    builder.setImageType(ImagePatch.ImageType.enumOf(XmlAttributeParser.readInt(parser, TYPE)));
                } else if (name.equals(IMAGE_PATH)) {

                    String text = XmlAttributeParser.readText(parser, IMAGE_PATH);
                    if (text != null) {
                        // Image paths in the XML are relative to the template folder. For example,
                        // "a.png" becomes folderPath + separator + "a.png".
                        text = getFolderPath() + File.separator + text;
                        builder.setImagePath(text);
                    }
                } else if (name.equals(WEATHER_COLOR)) {
                    builder.setWeatherColor(XmlAttributeParser.readColor(parser, WEATHER_COLOR));
                } else if (name.equals(FRAME_RECT_ARRAY)) {
                    Rect rect = parseFirstFrameRect(parser, FRAME_RECT_ARRAY);
                    if (rect != null) {
                        builder.setPosition(rect.left, rect.top)
                                .setWidth(rect.width())
                                .setHeight(rect.height());
                    }
                } else if (name.equals(USE_RELATIVE_POSITION)) {
                    boolean value = XmlAttributeParser.readBoolean(parser, USE_RELATIVE_POSITION);
                    // The boolean is stored as 1 or 0.
                    builder.setUseRelativePosition(value ? 1 : 0);
                } else if (name.equals(RELATIVE_POSITION)) {
                    int[] relativePos = parseIntArray(parser, RELATIVE_POSITION);
                    // This needs at least four ints: left, top, width and height. For example,
                    // "10,20,300,200" sets relativeLeft 10, relativeTop 20, width 300 and height
                    // 200. Extra values are ignored. Width and height here overwrite any set by an
                    // earlier frameRectArray, and the reverse also holds.
                    if (relativePos != null && relativePos.length >= 4) {
                        Debug.e(LOG_TAG, "relativeLeft: " + relativePos[0] + " ," + relativePos[1]);
                        builder.setRelativeLeft(relativePos[0]);
                        builder.setRelativeTop(relativePos[1]);
                        builder.setWidth(relativePos[2]);
                        builder.setHeight(relativePos[3]);
                    }
                } else if (name.equals(PHOTO_ANCHOR_INDEX)) {
                    int value = XmlAttributeParser.readIntOrDefault(parser, PHOTO_ANCHOR_INDEX, -1);
                    // -1 is the default passed to readIntOrDefault. When it comes back, the anchor
                    // is marked as ignored, and -1 is still stored as the anchor index.
                    if (value == -1) {
                        builder.setIgnoreAnchor(true);
                    }

                    builder.setAnchorIndex(value);
                } else if (name.equals(ANCHOR_TYPE)) {
                    builder.setAnchorType(XmlAttributeParser.readInt(parser, ANCHOR_TYPE));
                } else if (name.equals(LAYER_POLICY)) {
                    int level = XmlAttributeParser.readInt(parser, LAYER_POLICY);
                    builder.setLayerPolicy(LayerPolicy.enumOf(level));
                    Debug.e(LOG_TAG, "layerPolicy: " + level);
                } else {
                    XmlAttributeParser.skipSubtree(parser);
                }
            }
            parser.require(XmlPullParser.END_TAG, null, IMAGE_PUZZLE);
        }
        if (builder != null) {
            imagePatch = builder.buildImagePatch();
        }

        return imagePatch;
    }

    /**
     * 通过解析Text得到Rect
     */
    private Rect parseRect(XmlPullParser parser, String TAG) throws IOException, XmlPullParserException {
        // The Rect is created up front, so the caller always gets an object, all zero when the
        // parser or text is null.
        Rect rect = new Rect();
        if (parser != null) {
            String text = XmlAttributeParser.readText(parser, TAG);
            if (text != null) {
                // Example: "{{10, 20}, {100, 50}}" loses its outer braces, then all inner braces
                // and spaces, giving "10,20,100,50". The result is left 10, top 20, right 110,
                // bottom 70. Fractions are truncated through float. The text needs at least four
                // numbers.
                text = text.substring(1, text.length() - 1);
                text = text.replace("{", "");
                text = text.replace("}", "");
                text = text.replace(" ", "");
                String[] arr = text.split(",");
                rect.left = (int) Float.parseFloat(arr[0]);
                rect.top = (int) Float.parseFloat(arr[1]);
                rect.right = (int) (rect.left + Float.parseFloat(arr[2]));
                rect.bottom = (int) (rect.top + Float.parseFloat(arr[3]));
            }
        }
        return rect;
    }

    /**
     * Builds one PosterPhotoPatch from a photoPuzzle element. It defaults to CENTER_CROP and
     * visible, reads frame, content mode, index and neighbor flags, then sets its interaction
     * flags from the loader's type before creating the patch and attaching drawables.
     */
    private PosterPhotoPatch parsePhotoPatch(XmlPullParser parser) throws XmlPullParserException, IOException {
        PosterPhotoPatch photoPatch = null;
        PosterPhotoPatch.PosterPhotoPatchBuilder builder = null;
        if (parser == null) {
            Debug.debug(LOG_TAG, "failed to parsePhotoPatch:parser is null!");
        } else {

            builder = new PosterPhotoPatch.PosterPhotoPatchBuilder(patchWorld.getWorldWidth(),
                    patchWorld.getWorldHeight());
            builder.setScaleType(ImagePatch.ScaleType.CENTER_CROP).setVisible(true);

            parser.require(XmlPullParser.START_TAG, null, PHOTO_PUZZLE);
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equals(FRAME_RECT_ARRAY)) {
                    Rect rect = parseFirstFrameRect(parser, FRAME_RECT_ARRAY);
                    if (rect != null) {
                        builder.setPosition(rect.left, rect.top)
                                .setWidth(rect.width())
                                .setHeight(rect.height());
                    }
                } else if (name.equals(CONTENT_MODE)) {
                    // contentMode 1 maps to CENTER_INSIDE, 2 to CENTER_CROP, 3 to MATCH_WIDTH and
                    // 4 to SCALE_SQUARE. Any other value keeps the current scale type, CENTER_CROP
                    // unless an earlier contentMode changed it.
                    int mode = XmlAttributeParser.readInt(parser, CONTENT_MODE);
                    if (mode == 1) {
                        builder.setScaleType(ImagePatch.ScaleType.CENTER_INSIDE);
                    } else if (mode == 2) {
                        builder.setScaleType(ImagePatch.ScaleType.CENTER_CROP);
                    } else if (mode == 3) {
                        builder.setScaleType(ImagePatch.ScaleType.MATCH_WIDTH);
                    } else if (mode == 4) {
                        builder.setScaleType(ImagePatch.ScaleType.SCALE_SQUARE);
                    }
                } else if (name.equals(PHOTO_INDEX)) {
                    int index = XmlAttributeParser.readInt(parser, PHOTO_INDEX);
                    Debug.e(LOG_TAG, "photoIndex: " + index);
                    // One XML value serves as both the photo index and the patch index.
                    builder.setPhotoIndex(index);
                    builder.setPatchIndex(index);
                } else if (name.equals(BORDER_HAS_NEIGHBORS)) {
                    int[] borderHasNeighbors = parseIntArray(parser, BORDER_HAS_NEIGHBORS);
                    if (borderHasNeighbors != null) {
                        // The list is read as left, top, right, bottom, and needs at least four
                        // entries. Only the value 1 means that side has a neighbor; for example,
                        // "1,0,1,1" gives every side but top.
                        boolean left = borderHasNeighbors[0] == 1;
                        boolean top = borderHasNeighbors[1] == 1;
                        boolean right = borderHasNeighbors[2] == 1;
                        boolean bottom = borderHasNeighbors[3] == 1;
                        Debug.e(LOG_TAG, "borderHasNeighbors: "
                                + left + "; " + top + " ;"
                                + right + " ;" + bottom);
                        builder.setBorderHasNeighbors(left, top, right, bottom);
                    }
                } else {
                    XmlAttributeParser.skipSubtree(parser);
                }


            }
            parser.require(XmlPullParser.END_TAG, null, PHOTO_PUZZLE);
        }

        if (builder != null) {
            // Templates whose type is 1009 get patches that translate, scale and rotate but are
            // not draggable. Any other type gets non-rotating patches that can be swapped,
            // replaced and selected but are not touchable.
            if (type == PUZZLE_VERSION_CODE) {
                builder.setTranslatable(true).setScalable(true).setRotatable(true);
                builder.setDraggable(false);
            } else {
                builder.setTranslatable(true).setScalable(true).setRotatable(false);
                builder.setSwappable(true);
                builder.setTouchable(false);
                builder.setReplaceable(true);
                builder.setSelectable(true);
            }
        }
        if (builder != null) {
            photoPatch = builder.createPatch();
        }
        if (photoPatch != null) {
            // Every created photo patch gets an ImagePatchDrawable layer. Movable ones also get a
            // FrameBorderDrawable listener with a fully opaque (alpha 0xFF) border color.
            photoPatch.addLayer(new ImagePatchDrawable(photoPatch));
            if (photoPatch.isMovable()) {
                FrameBorderDrawable frameBorderDrawable = new FrameBorderDrawable();
                frameBorderDrawable.setColor(0xFFFB5986);
                photoPatch.setListener(frameBorderDrawable);
            }
        }
        return photoPatch;
    }

    /**
     * Splits the element text on commas and truncates each part through Float.parseFloat, which
     * trims whitespace; for example, "1.9, 2" gives [1, 2]. A part that is not a number throws
     * NumberFormatException. It returns null when the parser or the text is null.
     */
    @Nullable
    private int[] parseIntArray(XmlPullParser parser, String key) throws IOException, XmlPullParserException {
        if (parser != null) {
            String text = XmlAttributeParser.readText(parser, key);
            if (text != null) {
                String[] arr = text.split(",");
                int[] intArr = new int[arr.length];
                for (int i = 0; i < arr.length; i++) {
                    intArr[i] = (int) Float.parseFloat(arr[i]);
                }
                return intArr;
            }
        }
        return null;
    }

    //endregion

    //region getter setter
    public int getType() {
        return type;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getTitle() {
        return title;
    }

    public PatchedWorld getPatchWorld() {
        return patchWorld;
    }

    /**
     * Both thumbnail paths are plain string joins onto folderPath, so they are only meaningful
     * after setFolderPath.
     */
    public String getThumbnailPressPath() {
        return getFolderPath() + File.separator + THUMBNAIL_PRESS_FILE;
    }

    public String getThumbnailPath() {
        return getFolderPath() + File.separator + THUMBNAIL_FILE;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * 加载PatchWorld
     */
    public void loadPatchWorld() {
        // Template files are read from the APK assets through the application context, not from
        // the file system.
        AssetManager assetManager = AppContext.getContext().getAssets();
        try {
            // Any failure, such as a missing PuzzleInfo.xml, is logged and swallowed. Callers must
            // check getPatchWorld afterwards, since it may be null.
            parsePuzzleInfo(assetManager.open(getFolderPath() + File.separator + "PuzzleInfo.xml"));
        } catch (Exception e) {
            Debug.debug("jdoe", "loadPatchWorld error=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * xml 文件解析
     */
    protected void parsePuzzleInfo(InputStream stream) throws IOException, XmlPullParserException {
        // A null stream is ignored and leaves patchWorld untouched.
        if (stream != null) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                BufferedReader br = new BufferedReader(new InputStreamReader(stream));
                String line;
                StringBuilder sb = new StringBuilder();
                // readLine drops line breaks, so lines are joined with no separator. Text that
                // spans lines is merged before parsing.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                StringReader reader = new StringReader(sb.toString());

                // Namespaces are off, so tags are matched by their raw names and require is called
                // with a null namespace.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(reader);
                // nextTag skips the prolog and whitespace to reach the root, which must be puzzle
                // or require throws.
                parser.nextTag();
                parser.require(XmlPullParser.START_TAG, null, ROOT_TAG);

                PatchedWorld.Builder builder = new PatchedWorld.Builder();
                // Mode 0 means width alone does not build the world, since that needs mode 3. With
                // this mode the world is built when height is read.
                builder.setMode(0);
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String name = parser.getName();
                    if (name.equals(WIDTH)) {
                        builder.setWidth(XmlAttributeParser.readInt(parser, WIDTH));
                        if (builder.getMode() == 3) {
                            patchWorld = builder.build();
                        }
                    } else if (name.equals(HEIGHT)) {
                        // Each height element builds a new world from the builder's current
                        // values. Patches appended before a second height would belong to the
                        // replaced world.
                        patchWorld = builder.setHeight(XmlAttributeParser.readInt(parser, HEIGHT)).build();
                    } else if (name.equals(BACKGROUND_COLOR)) {
                        // backgroundColor sets the base patch index to 0 and stores the color as
                        // its tag. It needs the world to be built already.
                        patchWorld.getBasePatch().setIndex(0).setTag(XmlAttributeParser.readColor(parser, BACKGROUND_COLOR));
                    } else if (name.equals(BACKGROUND_IMAGE_PATH)) {
                        // 背景图路径为空时不设置背景图
                        String text = XmlAttributeParser.readText(parser, BACKGROUND_IMAGE_PATH);
                        // An empty or missing path leaves the base patch as it was, including any
                        // color index set earlier.
                        if (!TextUtils.isEmpty(text)) {
                            VisualPatch patch = patchWorld.getBasePatch();
                            patch.setPath(getFolderPath() + File.separator + text).setIndex(1);
                        }
                    } else if (name.equals(IMAGE_PUZZLE_PIECES)) {
                        parseImagePuzzlePieces(parser);
                    } else if (name.equals(BACKGROUND_TYPE)) {       //背景解析
                        PatchedWorld web = patchWorld;
                        // backgroundType writes its integer directly as the base patch index,
                        // overriding what the color or image element set.
                        web.getBasePatch().setIndex(XmlAttributeParser.readInt(parser, BACKGROUND_TYPE));
                    } else if (name.equals(PHOTO_PUZZLE_PIECES)) {
                        parsePhotoPuzzlePieces(parser);
                    } else if (name.equals(BOUNDARY_PIECES)) {
                        parseBoundaryPieces(parser);
                    } else {
                        XmlAttributeParser.skipSubtree(parser);
                    }
                }
            } catch (Exception parseError) {
                // Any exception, including a NullPointerException from elements that come before
                // height, stops parsing. Patches appended before that point stay in the world.
                Debug.e("jdoe", "parseError=" + parseError.getMessage());
                parseError.printStackTrace();
            } finally {
                // The stream is always closed here, even after a parse error. An IOException from
                // close itself propagates to the caller.
                stream.close();
            }
        }
    }

    public void setType(int type) {
        // type is compared to PUZZLE_VERSION_CODE while photo patches are built, so it must be set
        // before loadPatchWorld.
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFolderPath(String folderPath) {
        // folderPath is the asset-relative root for PuzzleInfo.xml, for image and background
        // paths, and for the thumbnails.
        this.folderPath = folderPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    //endregion
}
