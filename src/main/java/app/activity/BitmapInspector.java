package app.activity;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 位图检查器，它的主要职责是读取位图的元数据
 *
 */
public final class BitmapInspector {

    public static final BitmapInspector INSTANCE = new BitmapInspector();

    private BitmapInspector() {
    }

    /**
     * 解析文件的宽高和MimeType
     *
     * @param path 文件路径
     * @return The Options. If the path is empty, returns null.
     */
    @Nullable
    public final BitmapFactory.Options decodeBounds(@NonNull String path) {
        // Empty or null path returns null without touching the file system.
        if (TextUtils.isEmpty(path)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds only decoding returns no bitmap but fills outWidth, outHeight and outMimeType.
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * 获取Mime类型
     *
     * @param path 文件路径
     * @return The Mime type
     */

    @Nullable
    public final String getMimeType(@NonNull String path) {
        BitmapFactory.Options options = decodeBounds(path);
        return options != null ? options.outMimeType : null;
    }

    /**
     * 获取图片的大小，如果读取文件宽高失败。会返回 x 、y 为负数的Point
     *
     * @param path 文件的路径
     * @return 图片的大小
     */

    @NonNull
    public final Point getImageSize(@NonNull String path) {
        // Stays (0, 0) for an empty path; a failed decode copies the options' width and height,
        // which the class doc says are negative.
        Point result = new Point();
        BitmapFactory.Options options = decodeBounds(path);
        if (options != null) {
            result.x = options.outWidth;
            result.y = options.outHeight;
        }
        return result;
    }

}
