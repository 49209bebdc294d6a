/*
 * Static geometry, colour and parsing helpers built on Android graphics types; the class holds no
 * state. Several methods build on others: computeSignedAngle uses getDistance and
 * isOnPositiveSide, isRectEqual uses isFloatEqual, parseInt goes through parseIntOrDefault and
 * isDigitsOnly, and the fit helpers share createFitMatrix and createFitMatrixInRect. Each method
 * that calls ANRTrace.e repeats ANRTrace.a with the same id before every return. Any new return
 * path has to keep that pairing.
 */
package com.elrovio.util.common;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.List;

public class GeometryUtils {

    // 缩放RECT
    public static void scaleRect(RectF rectF, float sx, float sy)  {
        ANRTrace.e(2242);
        if (rectF != null) {
            // Scales about the origin, not the rect's centre: (10,10,20,20) with sx = 2 and sy = 1
            // becomes (20,10,40,20). A null rect is ignored.
            rectF.left *= sx;
            rectF.right *= sx;
            rectF.top *= sy;
            rectF.bottom *= sy;
        }
        ANRTrace.a(2242);
    }

    // 向量的角度
    public static float getVectorAngle(float x1, float y1, float x2, float y2) {
        ANRTrace.e(2236);
        float dx = x2 - x1;
        float dy = y2 - y1;
        // acos of dy over the length gives the angle from the +y axis in radians, in [0, π]. A
        // zero-length vector divides 0 by 0 and yields NaN.
        float angle = (float) Math.acos(dy / (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2)));
        // Mirrors angles for vectors pointing left so the full range is [0, 2π). (0,0)→(1,0) gives
        // π/2, and (0,0)→(-1,0) gives 2π - π/2 = 3π/2.
        float result = dx < 0 ? (float) (2 * Math.PI) - angle : angle;
        ANRTrace.a(2236);
        return result;
    }

    // 两点间距离
    public static float getDistance(float x1, float y1, float x2, float y2) {
        ANRTrace.e(2237);
        float distance = (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
        ANRTrace.a(2237);
        return distance;
    }

    public static int getIntDistance(int x1, int y1, int x2, int y2){
        ANRTrace.e(2238);
        // The squares are computed in double, so large int coordinates do not overflow while
        // squaring. The root is then rounded: (0,0)→(1,1) is 1.414 and gives 1.
        int distance = (int) Math.round(Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)));
        ANRTrace.a(2238);
        return distance;
    }

    public static boolean isFloatEqual(float a, float b){
        ANRTrace.e(2239);
        // Fixed strict tolerance of 0.001; for another tolerance use isFloatNear.
        boolean equal = Math.abs(a - b) < 0.001f;
        ANRTrace.a(2239);
        return equal;
    }

    public static boolean isFloatNear(float a, float b, float eps){
        ANRTrace.e(2240);
        boolean near = Math.abs(a - b) < eps;
        ANRTrace.a(2240);
        return near;
    }

    // |a - b| 是否不超过 a - c 四舍五入后的值
    public static boolean isWithinRoundedGap(float a, float b, float c){
        ANRTrace.e(2249);
        // Only a - c is rounded. For a = 5, b = 3, c = 2.6: round(2.4) = 2 and |2| ≤ 2, so the
        // result is true.
        boolean within = Math.abs(a - b) <= Math.round(a - c);
        ANRTrace.a(2249);
        return within;
    }

    public static boolean isRectEqual(RectF a, RectF b){
        ANRTrace.e(2241);
        // Returns false even when both rects are null.
        if(a == null || b == null){
            ANRTrace.a(2241);
            return false;
        }
        boolean equal = isFloatEqual(a.left, b.left) &&
                isFloatEqual(a.right, b.right) &&
                isFloatEqual(a.top, b.top) &&
                isFloatEqual(a.bottom, b.bottom);
        ANRTrace.a(2241);
        return equal;
    }

    public static boolean isFloatArrayEqual(float[] a, float[] b){
        ANRTrace.e(2252);
        if(a == null || b == null){
            ANRTrace.a(2252);
            return false;
        }
        if(a.length != b.length){
            ANRTrace.a(2252);
            return false;
        }
        for(int i = 0; i < a.length; i++){
            // Uses a tighter tolerance (1e-5) than isFloatEqual. Arrays of different lengths never
            // match.
            if(!isFloatNear(a[i], b[i], 0.00001f)){
                ANRTrace.a(2252);
                return false;
            }
        }
        ANRTrace.a(2252);
        return true;
    }
    // 两个颜色int的插值
    public static int interpolateColor(int startColor, int endColor, float fraction) {
        ANRTrace.e(2246);
        // Alpha needs >>> because the top byte holds the sign bit. For the other channels the mask
        // already clears the top byte, so >> is enough.
        int startA = (startColor & 0xff000000) >>> 24;
        int startR = (startColor & 0x00ff0000) >> 16;
        int startG = (startColor & 0x0000ff00) >> 8;
        int startB = (startColor & 0x000000ff);

        int endA = (endColor & 0xff000000) >>> 24;
        int endR = (endColor & 0x00ff0000) >> 16;
        int endG = (endColor & 0x0000ff00) >> 8;
        int endB = (endColor & 0x000000ff);

        // Each channel is interpolated on its own. Fraction 0 gives startColor and 1 gives
        // endColor; fraction is not clamped to [0,1].
        int color = Color.argb(Math.round(startA + (endA - startA) * fraction),
                Math.round(startR + (endR - startR) * fraction),
                Math.round(startG + (endG - startG) * fraction),
                Math.round(startB + (endB - startB) * fraction));
        ANRTrace.a(2246);
        return color;
    }

    // 最大公约数
    public static int gcd(int a, int b) {
        ANRTrace.e(2250);
        // Euclid's algorithm. gcd(12,18): (12,18)→(18,12)→(12,6)→(6,0), result 6.
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        // gcd(0,0) returns 1 rather than 0.
        int result = a == 0 ? 1 : a;
        ANRTrace.a(2250);
        return result;
    }

    // 长宽比ratio转换为浮点数
    public static float parseRatio(String ratio_string) {
        ANRTrace.e(2234);
        try {
            // "16:9" gives 1.777… Any failure (null, no colon, non-numeric text) falls to the
            // catch and returns 1.0. Float division by zero does not throw, so "4:0" yields
            // Infinity.
            String[] values = ratio_string.split(":");
            float w = Float.parseFloat(values[0]);
            float h = Float.parseFloat(values[1]);
            ANRTrace.a(2234);
            return w / h;
        } catch (Exception e) {
            ANRTrace.a(2234);
            return 1.0f;
        }
    }

    public static int lerpInt(int a, int b, float t){
        ANRTrace.e(2247);
        // Rounds after interpolating: lerpInt(0, 3, 0.5) is round(1.5) = 2.
        int result = Math.round(a + (b - a) * t);
        ANRTrace.a(2247);
        return result;
    }

    public static float lerp(float a, float b, float t) {
        ANRTrace.e(2248);
        ANRTrace.a(2248);
        return a + (b - a) * t;
    }

    // 计算角度 角c的角度
    public static float computeSignedAngle(
            float ax, float ay,
            float bx, float by,
            float cx, float cy) {
        ANRTrace.e(2261);
        // Side lengths for the law of cosines at corner C, where ab is the side opposite C.
        float ac = getDistance(ax, ay, cx, cy);
        float bc = getDistance(bx, by, cx, cy);
        float ab = getDistance(bx, by, ax, ay);
        // Coincident points give a zero side; the angle is then undefined, so 0 is returned.
        if (!(ab > 0 && ac > 0 && bc > 0)) {
            ANRTrace.a(2261);
            return 0;
        }
        // Fallback of 0.05 degrees, used when acos gets a value just past ±1 from float rounding
        // and returns NaN.
        float angle = 0.05f;
        try {
            angle = (float) Math.toDegrees(
                    Math.acos((Math.pow(ac, 2) + Math.pow(bc, 2) - Math.pow(ab, 2)) / (2.f * ac * bc)));
        } catch (Exception e) {
            // 0.05
        }
        if (Float.isNaN(angle)) {
            angle = 0.05f;
        }
        // Example: A(1,0), B(0,1), C(0,0) gives cos = (1 + 1 - 2)/2 = 0, so 90°. isOnPositiveSide
        // is true for these points, so the result stays +90.
        if (!isOnPositiveSide(ax, ay, bx, by, cx, cy)) {
            angle = -angle;
        }
        ANRTrace.a(2261);
        return angle;
    }

    // 直线AB，点C是否在正的一侧
    private static boolean isOnPositiveSide(
            float ax, float ay,
            float bx, float by,
            float cx, float cy) {
        ANRTrace.e(2262);
        // Picks the dominant axis of AB. If AB is mostly vertical, it compares C's x with B's x,
        // flipped by the y direction. Otherwise it compares C's y with B's y, flipped by the x
        // direction. When |dy| equals |dx|, the else branch is used.
        boolean xGreaterThanY = Math.abs(by - ay) > Math.abs(bx - ax);
        boolean yGrow = by > ay;
        boolean xGrow = bx > ax;

        // For A(1,0), B(0,1), C(0,0) the else branch runs: xGrow is false and by < cy is false, so
        // false == false gives true.
        boolean positive = xGreaterThanY ? yGrow != (bx < cx) : xGrow == (by < cy);
        ANRTrace.a(2262);
        return positive;
    }

    public static RectF mapRectToRect(RectF rect, int width, int height) {
        ANRTrace.e(2256);
        Matrix mx = new Matrix();
        RectF source = new RectF(0, 0, width, height);
        // CENTER keeps the aspect ratio. The width×height box is scaled uniformly to fit inside
        // rect and centred. For rect (0,0,200,100) and 100×100 the result is (50,0,150,100).
        mx.setRectToRect(source, rect, Matrix.ScaleToFit.CENTER);
        mx.mapRect(source);
        ANRTrace.a(2256);
        return source;
    }

    public static RectF mapRectFit(int contentWidth, int contentHeight, int screenWidth, int screenHeight) {
        ANRTrace.e(2255);
        // Maps the screen rect into content coordinates, giving the centred part of the content
        // that fills the screen's aspect. For content 200×100 and screen 100×100 the result is
        // (50,0,150,100).
        Matrix mx = GeometryUtils.createFitMatrix(contentWidth, contentHeight, screenWidth, screenHeight);
        RectF source = new RectF(0, 0, screenWidth, screenHeight);
        mx.mapRect(source);
        ANRTrace.a(2255);
        return source;
    }

    /** Same as {@link #mapRectFit}. */
    public static RectF getCenterFitRect(int contentWidth, int contentHeight, int screenWidth, int screenHeight) {
        return mapRectFit(contentWidth, contentHeight, screenWidth, screenHeight);
    }

    /** Same as {@link #createFitMatrix}. */
    public static Matrix getFitMatrix(int contentWidth, int contentHeight, int screenWidth, int screenHeight) {
        return createFitMatrix(contentWidth, contentHeight, screenWidth, screenHeight);
    }

    // 将一个contentWidth contentHeight的矩形放到screenWidth screenHeight的矩形中，使得前者铺满后者
    public static Matrix createFitMatrix(int contentWidth, int contentHeight, int screenWidth, int screenHeight) {
        ANRTrace.e(2253);
        Matrix mx = new Matrix();
        // Any zero dimension returns the identity matrix instead of dividing by zero.
        if (contentWidth == 0 || contentHeight == 0 || screenWidth == 0 || screenHeight == 0) {
            ANRTrace.a(2253);
            return mx;
        }
        float dx, dy;
        float scale;
        // Compares aspect ratios by cross-multiplying ints, so no division is needed.
        if (contentWidth * screenHeight > contentHeight * screenWidth) {
            // 内容比屏幕更宽
            scale = (float) contentHeight / screenHeight;
            dx = (contentWidth - screenWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = (float) contentWidth / screenWidth;
            dx = 0;
            dy = (contentHeight - screenHeight * scale) * 0.5f;
        }
        mx.postScale(scale, scale);
        mx.postTranslate(dx, dy);
        ANRTrace.a(2253);
        return mx;
    }

    // 将一个contentWidth contentHeight的矩形按比例居中放入rectF中，使得前者完整显示在后者内
    public static Matrix createFitMatrixInRect(RectF rectF, int contentWidth, int contentHeight) {
        ANRTrace.e(2254);
        Matrix mx = new Matrix();
        // A zero-sized area or content returns the identity matrix.
        if (rectF.width() == 0 || rectF.height() == 0 || contentWidth == 0 || contentHeight == 0) {
            ANRTrace.a(2254);
            return mx;
        }
        float dx, dy;
        float scale;
        dx = rectF.left;
        dy = rectF.top;
        // For area (0,0,200,100) and content 100×100, 200·100 > 100·100, so scale = 1 and dx = 0 +
        // 50. The content lands at (50,0)-(150,100).
        if (rectF.width() * contentHeight > rectF.height() * contentWidth) {
            // 区域比内容更宽
            scale = rectF.height() / contentHeight;
            dx += (rectF.width() - contentWidth * scale) * 0.5f;
        } else {
            scale = rectF.width() / contentWidth;
            dy += (rectF.height() - contentHeight * scale) * 0.5f;
        }
        mx.postScale(scale, scale);
        mx.postTranslate(dx, dy);
        ANRTrace.a(2254);
        return mx;
    }

    // 判断点是否在多边（凸边形、凹多边形）内部
    public static boolean isPointInPolygon(PointF p, List<PointF> pListRaw) {
        ANRTrace.e(2257);
        if (pListRaw == null || pListRaw.size() == 0) {
            ANRTrace.a(2257);
            return false;
        }
        // Ray casting: counts crossings of a ray from p towards +x. An odd count means p is
        // inside.
        int intersectCount = 0;//交点个数
        PointF p1, p2;//多边形的当前顶点和终点

        int ch = 0;
        while (ch < pListRaw.size()) {
            p1 = pListRaw.get(ch);
            // The modulo wraps the last vertex back to the first, closing the polygon.
            p2 = pListRaw.get((ch + 1) % pListRaw.size());

            // Horizontal edges are parallel to the ray and cannot cross it.
            if (p1.y == p2.y) {
                ch++;
                continue;
            }
            // Edges are half-open in y (lower end included, upper excluded), so a vertex shared by
            // two edges is counted once.
            if (p.y < Math.min(p1.y, p2.y)) {
                ch++;
                continue;
            }
            if (p.y >= Math.max(p1.y, p2.y)) {
                ch++;
                continue;
            }
            //求交点的X坐标
            float x = (p.y - p1.y) * (p2.x - p1.x) / (p2.y - p1.y) + p1.x;

            if (x > p.x) {  //如果交点在射线右侧
                intersectCount++;//有效相交数加1
            }
            ch ++;
        }
        //判断交点数是奇数还是偶数,奇数为true,偶数为false;
        boolean inside = intersectCount % 2 == 1;
        ANRTrace.a(2257);
        return inside;
    }

    public static int clampInt(int value, int min, int max) {
        ANRTrace.e(2260);
        // The min check runs first, so when min > max, values below min return min.
        if (value < min) {
            ANRTrace.a(2260);
            return min;
        }
        if (value > max) {
            ANRTrace.a(2260);
            return max;
        }
        ANRTrace.a(2260);
        return value;
    }

    public static float clampFloat(float value, float min, float max) {
        ANRTrace.e(2259);
        if (value < min) {
            ANRTrace.a(2259);
            return min;
        }
        if (value > max) {
            ANRTrace.a(2259);
            return max;
        }
        ANRTrace.a(2259);
        return value;
    }

    public static float randomInRange(float start, float end) {
        ANRTrace.e(2263);
        // Math.random() is in [0,1), so the result is in [start, end) when start < end. Reversed
        // bounds give (end, start].
        float offset = (float) (Math.random() * (end - start));
        ANRTrace.a(2263);
        return start + offset;
    }

    public static int mixColor(int from, int to, float progress) {
        ANRTrace.e(2258);
        int from1R = (from & 0x00ff0000) >> 16;
        int from1G = (from & 0x0000ff00) >> 8;
        int from1B = (from & 0x000000ff);
        int from2R = (to & 0x00ff0000) >> 16;
        int from2G = (to & 0x0000ff00) >> 8;
        int from2B = (to & 0x000000ff);
        // The weighting is the reverse of interpolateColor: progress 1 gives `from` and progress 0
        // gives `to`. Input alpha is ignored.
        float from2Alpha = 1 - progress;
        int resultR = Math.round(from1R * progress + from2R * from2Alpha);
        int resultG = Math.round(from1G * progress + from2G * from2Alpha);
        int resultB = Math.round(from1B * progress + from2B * from2Alpha);
        // Despite its name, resultA holds red plus a forced opaque alpha (0xff); green and blue
        // are OR-ed in next.
        int resultA = (resultR << 16) | 0xff000000;
        int resultColor = resultA | (resultG << 8) | resultB;
        ANRTrace.a(2258);
        return resultColor;
    }

    // 旋转RECT
    public static void rotateRect(RectF rectF, float w, float h, int degree) {
        ANRTrace.e(2243);
        if (rectF == null) {
            ANRTrace.a(2243);
            return;
        }
        // Maps degrees from -360 upward into 0–359, so -90 becomes 270. Any value other than 90,
        // 180 or 270 leaves the rect unchanged.
        degree = (degree + 360) % 360;
        if (degree == 90) {
            // w and h are the source size. A point (x,y) goes to (h - y, x). For w = 100, h = 50
            // and rect (10,5,30,15): left = 35 and top = 10, giving (35,10,45,30).
            float left = h - rectF.bottom;
            float top = rectF.left;
            rectF.set(left, top, left + rectF.height(), top + rectF.width());
        } else if (degree == 180) {
            float left = w - rectF.right;
            float top = h - rectF.bottom;
            rectF.set(left, top, left + rectF.width(), top + rectF.height());
        } else if (degree == 270) {
            float left = rectF.top;
            float top = w - rectF.right;
            rectF.set(left, top, left + rectF.height(), top + rectF.width());
        }
        ANRTrace.a(2243);
    }

    public static float[] parseFloatArray(String value) {
        ANRTrace.e(2251);
        try {
            // Expects the "[1.0, 2.0]" form with exactly ", " between items. "[]" splits to one
            // empty string, which fails to parse. Any failure is printed and returns null.
            value = value.replace("[", "").replace("]", "");
            String[] strArray = value.split(", ");
            float[] resultArray = new float[strArray.length];
            for (int i = 0; i < resultArray.length; i++) {
                resultArray[i] = Float.parseFloat(strArray[i]);
            }
            ANRTrace.a(2251);
            return resultArray;
        } catch (Exception e) {
            Debug.printThrowable(e);
            ANRTrace.a(2251);
            return null;
        }


    }

    public static int parseInt(String stringT) {
        ANRTrace.e(2244);
        // Returns -1 for empty, null or non-digit text. Text with a minus sign counts as
        // non-digit.
        int result = parseIntOrDefault(stringT, -1);
        ANRTrace.a(2244);
        return result;
    }

    public static int parseIntOrDefault(String stringT, int defaultValue) {
        ANRTrace.e(2245);
        if (!isDigitsOnly(stringT)) {
            ANRTrace.a(2245);
            return defaultValue;
        }
        // Keeps only the last 9 digits so Integer.parseInt cannot overflow: 999,999,999 is below
        // Integer.MAX_VALUE. "12345678901" parses as 345678901.
        stringT = stringT.substring(Math.max(0, stringT.length() - 9), stringT.length());
        int result = Integer.parseInt(stringT);
        ANRTrace.a(2245);
        return result;
    }

    public static boolean isDigitsOnly(@Nullable String target) {
        ANRTrace.e(2235);
        // 检查空
        if (TextUtils.isEmpty(target)) {
            ANRTrace.a(2235);
            return false;
        }
        // 检查数字
        for (int i = 0; i < target.length(); i++) {
            if (!Character.isDigit(target.charAt(i))) {
                ANRTrace.a(2235);
                return false;
            }
        }
        ANRTrace.a(2235);
        return true;
    }

    /** Same as {@link #getDistance(float, float, float, float)}. */
    public static float distance(float x1, float y1, float x2, float y2) {
        return getDistance(x1, y1, x2, y2);
    }

    /** Fits a contentWidth x contentHeight rect, centred and whole, into a width x height area. */
    public static Matrix getFitInsideMatrix(int width, int height, int contentWidth, int contentHeight) {
        // The argument order differs from createFitMatrixInRect: the area size comes first here,
        // then the content size.
        return createFitMatrixInRect(new RectF(0, 0, width, height), contentWidth, contentHeight);
    }
}
