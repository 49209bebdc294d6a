/*
 * Gives a bitmap a painted look, in place, on the CPU. process reads the pixels, shrinks them
 * first when the long side is over the work limit, runs the filter chosen by the current type, and
 * writes the result back, scaling it up through a Canvas when it worked on a smaller copy. The int
 * work buffer is kept between calls and grows only when a larger image needs it. release drops the
 * buffer and makes process return at once until prepare is called again. The mask and landmark
 * setters only store what they are given.
 */
package com.renvozo.mtoilpainting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Painterly effects on a bitmap, done on the CPU: a Kuwahara filter (flat, brush-like patches
 * with kept edges) for water colour, the same with dark outlines for crayon, and a colour-dodge
 * pencil sketch for pen drawing.
 *
 * <p>Use: {@link #setType}, {@link #prepare} with the image size, {@link #process} (replaces the
 * bitmap's pixels), {@link #finish}; {@link #release} when done. Large images are processed at
 * most {@link #MAX_WORK_SIDE} pixels on the long side and scaled back, which keeps the work
 * bounded for camera-sized pictures. The one-letter methods are older names for the same calls.
 */
public class MeituOilPainting {

    public enum OilPaintType {
        WATER_COLOR, CRAYON, PEN_DRAWING,
        // The painters' styles the studio's style panel names; here they paint as water colour.
        REALISM, POINTILLISM, REALISM_SOFT_GLOW_1, REALISM_SHADED_ROCOCO, VAN, FECHIN, FECHIN_PORTRAIT
    }

    /**
     * The kuwahara sums of squared luminance are ints per row, so a long side above about 33,000
     * (2^31 / 65025) would overflow them.
     */
    public static final int MAX_WORK_SIDE = 1280;

    private OilPaintType type = OilPaintType.WATER_COLOR;
    private int width;
    private int height;
    /**
     * Reused across process calls and never shrunk, so it can be longer than the current image;
     * only the first ww*wh entries belong to it.
     */
    private int[] work;
    /**
     * Set by release and cleared by prepare; while it is set, process does nothing.
     */
    private boolean released;

    public void setType(OilPaintType type) {
        // A null type is ignored, so the previous type stays.
        if (type != null) {
            this.type = type;
        }
    }

    public OilPaintType getType() {
        return type;
    }

    /** Sizes the working buffers for images of the given size. */
    public void prepare(int width, int height) {
        this.width = width;
        this.height = height;
        released = false;
    }

    /**
     * Replaces bitmap's pixels with the effect. Java can only write mutable bitmaps, so an
     * immutable one (e.g. from Bitmap.createBitmap(source)) is left as it is.
     */
    public void process(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || released) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The scale never exceeds 1, so images are only ever shrunk: 4000x3000 gives 1280/4000 =
        // 0.32 and a 1280x960 work size, while 1000x800 stays at scale 1.
        float scale = Math.min(1f, MAX_WORK_SIDE / (float) Math.max(w, h));
        // The floor of 1 keeps thin images valid; for example, 5000x1 scales the height to 0.256,
        // which rounds to 0 and is raised to 1.
        int ww = Math.max(1, Math.round(w * scale));
        int wh = Math.max(1, Math.round(h * scale));
        // With no shrinking, the caller's bitmap is read and written directly, and the Canvas in
        // the other branch also draws into it, so both paths need it to be mutable.
        Bitmap small = scale < 1f ? Bitmap.createScaledBitmap(bitmap, ww, wh, true) : bitmap;
        if (work == null || work.length < ww * wh) {
            work = new int[ww * wh];
        }
        int[] pixels = work;
        small.getPixels(pixels, 0, ww, 0, 0, ww, wh);
        // The radius grows with the work size: a 1280 long side gives 5, and a 500 long side gives
        // round(1.95) = 2, the minimum.
        int radius = Math.max(2, Math.round(Math.max(ww, wh) / 256f));
        switch (type) {
            case PEN_DRAWING:
                // The sketch blurs with twice the base radius, which is 10 at a 1280 long side.
                pencilSketch(pixels, ww, wh, radius * 2);
                break;
            case CRAYON:
                kuwahara(pixels, ww, wh, radius);
                // Edges are found on the colours after smoothing, so only the outlines between
                // flat patches are darkened.
                darkenEdges(pixels, ww, wh);
                break;
            case WATER_COLOR:
            default:
                // Water colour uses one more than the base radius, which gives larger quadrants
                // and broader patches, 6 at a 1280 long side.
                kuwahara(pixels, ww, wh, radius + 1);
                break;
        }
        if (small == bitmap) {
            // On the same-size path, the filtered pixels go straight back into the caller's
            // bitmap.
            bitmap.setPixels(pixels, 0, ww, 0, 0, ww, wh);
        } else {
            // A copy is made only when the scaled bitmap cannot be written.
            Bitmap result = small.isMutable() ? small : small.copy(Bitmap.Config.ARGB_8888, true);
            result.setPixels(pixels, 0, ww, 0, 0, ww, wh);
            Canvas canvas = new Canvas(bitmap);
            // Drawing into the full original rectangle with bitmap filtering scales the small
            // result back up over the caller's pixels.
            canvas.drawBitmap(result, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
            if (result != small) {
                result.recycle();
            }
            // Both temporary bitmaps are recycled here, since neither leaves this method.
            small.recycle();
        }
    }

    /** Ends one image; buffers are kept for the next. */
    public void finish() {
    }

    public void release() {
        // After release, the buffer is allocated again on the next process call that runs.
        released = true;
        work = null;
    }

    // Older names for the calls above.
    public void c(OilPaintType type) { setType(type); }
    public void e(int width, int height) { prepare(width, height); }
    public void b(Bitmap bitmap) { process(bitmap); }
    public void g() { finish(); }
    public void f() { release(); }

    /**
     * Kuwahara filter: each pixel takes the mean colour of the least varying of its four
     * (radius+1)^2 quadrants. Sums come from per-row prefix sums, so the cost per pixel grows
     * with the radius, not its square.
     */
    static void kuwahara(int[] px, int w, int h, int radius) {
        // Each prefix row has one extra leading zero, so the sum over x0..x1 is s[x1+1] - s[x0],
        // with no special case at the left edge.
        int stride = w + 1;
        // Row prefix sums of r, g, b and luminance squared.
        // Ints suffice: a row of at most MAX_WORK_SIDE pixels sums to well under 2^31 even for
        // squared luminance (1280 * 255^2).
        int[] sr = new int[stride * h], sg = new int[stride * h], sb = new int[stride * h], sl = new int[stride * h];
        int[] sl2 = new int[stride * h];
        for (int y = 0; y < h; y++) {
            int row = y * stride;
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                // Uses the integer Rec. 601 luma weights, the same formula as luminance();
                // variance is measured on this one channel only.
                int l = (r * 299 + g * 587 + b * 114) / 1000;
                sr[row + x + 1] = sr[row + x] + r;
                sg[row + x + 1] = sg[row + x] + g;
                sb[row + x + 1] = sb[row + x] + b;
                sl[row + x + 1] = sl[row + x] + l;
                sl2[row + x + 1] = sl2[row + x] + l * l;
            }
        }
        int[] out = new int[w * h];
        int[] qx0 = new int[4], qx1 = new int[4], qy0 = new int[4], qy1 = new int[4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The four quadrants share the centre row and column, and each is radius+1 pixels
                // on a side: with radius 2 at (10,10), the top-left one covers x 8..10 and y
                // 8..10.
                qx0[0] = x - radius; qx1[0] = x;          qy0[0] = y - radius; qy1[0] = y;
                qx0[1] = x;          qx1[1] = x + radius; qy0[1] = y - radius; qy1[1] = y;
                qx0[2] = x - radius; qx1[2] = x;          qy0[2] = y;          qy1[2] = y + radius;
                qx0[3] = x;          qx1[3] = x + radius; qy0[3] = y;          qy1[3] = y + radius;
                double bestVar = Double.MAX_VALUE;
                // bn starts at 1 so the division stays defined, but the first quadrant always
                // replaces these values because any finite variance is below Double.MAX_VALUE.
                long br = 0, bg = 0, bb = 0, bn = 1;
                for (int q = 0; q < 4; q++) {
                    // Clamping at the image border shrinks a quadrant, and n is taken from the
                    // clamped bounds; at (0,0) with radius 2, the top-left quadrant is just that
                    // one pixel.
                    int x0 = Math.max(0, qx0[q]), x1 = Math.min(w - 1, qx1[q]);
                    int y0 = Math.max(0, qy0[q]), y1 = Math.min(h - 1, qy1[q]);
                    long r = 0, g = 0, b = 0, l = 0, l2 = 0;
                    for (int yy = y0; yy <= y1; yy++) {
                        int row = yy * stride;
                        r += sr[row + x1 + 1] - sr[row + x0];
                        g += sg[row + x1 + 1] - sg[row + x0];
                        b += sb[row + x1 + 1] - sb[row + x0];
                        l += sl[row + x1 + 1] - sl[row + x0];
                        l2 += sl2[row + x1 + 1] - sl2[row + x0];
                    }
                    long n = (long) (x1 - x0 + 1) * (y1 - y0 + 1);
                    double mean = l / (double) n;
                    // Variance is computed as the mean of l² minus the squared mean; a tie keeps
                    // the earlier quadrant because the test is strictly less than.
                    double var = l2 / (double) n - mean * mean;
                    if (var < bestVar) {
                        bestVar = var;
                        br = r; bg = g; bb = b; bn = n;
                    }
                }
                // Alpha comes from the source pixel; the colour is the chosen quadrant's mean,
                // truncated toward zero.
                out[y * w + x] = (px[y * w + x] & 0xff000000)
                        | ((int) (br / bn) << 16) | ((int) (bg / bn) << 8) | (int) (bb / bn);
            }
        }
        // Results go to a separate array first, so every pixel is computed from unfiltered
        // neighbours.
        System.arraycopy(out, 0, px, 0, out.length);
    }

    /** Darkens pixels on strong luminance edges (Sobel), like crayon outlines. */
    static void darkenEdges(int[] px, int w, int h) {
        int[] lum = luminance(px);
        // The one-pixel border is skipped because the 3x3 Sobel kernel would read outside the
        // image, so border pixels keep their colour.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int gx = -lum[i - w - 1] - 2 * lum[i - 1] - lum[i + w - 1] + lum[i - w + 1] + 2 * lum[i + 1] + lum[i + w + 1];
                int gy = -lum[i - w - 1] - 2 * lum[i - w] - lum[i - w + 1] + lum[i + w - 1] + 2 * lum[i + w] + lum[i + w + 1];
                // Averaging |gx| and |gy| gives a rough gradient strength, capped at 255.
                int edge = Math.min(255, (Math.abs(gx) + Math.abs(gy)) / 2);
                if (edge > 48) {
                    // Darkening grows with the strength above 48: at 49, k is about 0.997, and at
                    // 255, k = 1 - 207/255*0.8 ≈ 0.35.
                    float k = 1f - (edge - 48) / 255f * 0.8f;
                    int c = px[i];
                    px[i] = (c & 0xff000000) | ((int) (((c >> 16) & 0xff) * k) << 16)
                            | ((int) (((c >> 8) & 0xff) * k) << 8) | (int) ((c & 0xff) * k);
                }
            }
        }
    }

    /** Pencil sketch: the grey image colour-dodged with its blurred negative. */
    static void pencilSketch(int[] px, int w, int h, int radius) {
        int[] gray = luminance(px);
        int[] inv = new int[gray.length];
        for (int i = 0; i < gray.length; i++) {
            // The inverted grey is what gets blurred and then used as the dodge layer.
            inv[i] = 255 - gray[i];
        }
        int[] blurred = boxBlur(inv, w, h, radius);
        for (int i = 0; i < px.length; i++) {
            int base = gray[i];
            int blend = blurred[i];
            // Colour dodge computes base*256/(256-blend). In a flat area blend is 255 - base, so
            // base 100 gives 25600/101 = 253, nearly white, and dark lines remain only where the
            // blur differs from the pixel. A blend of 255 always gives white.
            int v = blend >= 255 ? 255 : Math.min(255, (base << 8) / (256 - blend));
            // The sketch is grey, so the same value goes to red, green and blue, and alpha is
            // kept.
            px[i] = (px[i] & 0xff000000) | (v << 16) | (v << 8) | v;
        }
    }

    private static int[] luminance(int[] px) {
        int[] lum = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            lum[i] = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
        }
        return lum;
    }

    /** Separable box blur of a single channel. */
    private static int[] boxBlur(int[] src, int w, int h, int radius) {
        int[] tmp = new int[src.length];
        int[] dst = new int[src.length];
        for (int y = 0; y < h; y++) {
            long sum = 0;
            int row = y * w;
            // The first window is centred on x = 0 with clamped indexes, so the edge pixel repeats
            // past the border: with radius 2, the sum is src[0] three times plus src[1] and
            // src[2].
            for (int x = -radius; x <= radius; x++) {
                sum += src[row + Math.min(w - 1, Math.max(0, x))];
            }
            for (int x = 0; x < w; x++) {
                // Dividing by the full window size 2r+1 is correct at the borders too, because
                // clamped reads keep the window count constant.
                tmp[row + x] = (int) (sum / (2 * radius + 1));
                // The window slides by adding the clamped pixel entering on the right and removing
                // the clamped one leaving on the left, so each output costs a constant amount of
                // work whatever the radius.
                sum += src[row + Math.min(w - 1, x + radius + 1)] - src[row + Math.max(0, x - radius)];
            }
        }
        // The vertical pass runs the same sliding sum down the columns of the horizontal result.
        for (int x = 0; x < w; x++) {
            long sum = 0;
            for (int y = -radius; y <= radius; y++) {
                sum += tmp[Math.min(h - 1, Math.max(0, y)) * w + x];
            }
            for (int y = 0; y < h; y++) {
                dst[y * w + x] = (int) (sum / (2 * radius + 1));
                sum += tmp[Math.min(h - 1, y + radius + 1) * w + x] - tmp[Math.max(0, y - radius) * w + x];
            }
        }
        return dst;
    }

    // What the painting is told about the picture: where the body, hair, skin and faces are, and
    // the animals' landmarks. The stand-in keeps them and paints the whole picture alike.
    private Bitmap hairMask;
    private Bitmap bodyMask;
    private Bitmap skinMask;
    private Bitmap[] faceMasks;
    private android.graphics.RectF[] faceBounds;
    private java.util.List<android.graphics.PointF[]> facePoints;
    private java.util.List<android.graphics.PointF[]> animalPoints;

    public void setHairMask(Bitmap mask) {
        hairMask = mask;
    }

    public void setBodyMask(Bitmap mask) {
        bodyMask = mask;
    }

    public void setSkinMask(Bitmap mask) {
        skinMask = mask;
    }

    /**
     * All three arguments are stored by reference, just as they are passed, and their lengths are
     * not compared with each other.
     */
    public void setFaceMasks(Bitmap[] masks, android.graphics.RectF[] bounds, java.util.List<android.graphics.PointF[]> points) {
        faceMasks = masks;
        faceBounds = bounds;
        facePoints = points;
    }

    public void setAnimalPoints(java.util.List<android.graphics.PointF[]> points) {
        animalPoints = points;
    }
}
