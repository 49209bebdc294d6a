/*
 * Turns a background description (gradient type, start and end points given as fractions of the
 * view, colors and stop positions) into an Android Shader fitted to the view's pixel size. setSize
 * stores the size and rebuilds through updateShader. updateShader stores the background and, once
 * both dimensions are nonzero, builds a linear (type 1), radial (type 2) or sweep (type 3)
 * gradient, or null for anything it cannot use. The Companion builds the descriptions: a two-stop
 * solid color, or one parsed from a BackgroundColor config that holds hex color strings and
 * comma-separated points. Callers read the result with getShader.
 */
package com.elrovio.studio.function.background;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundShaderHelper {
    /**
     * Singleton holder of the factory methods, created in the static initializer.
     */
    public static final BackgroundShaderHelper.Companion Companion;
    @Nullable
    private Shader shader;
    @Nullable
    private BackgroundType background;
    /**
     * Pixel size that every fractional point is multiplied by. With either value at zero,
     * updateShader builds nothing.
     */
    private int viewWidth;
    private int viewHeight;

    static {
        ANRTrace.enter(13337);
        Companion = new BackgroundShaderHelper.Companion((DefaultConstructorMarker) null);
        ANRTrace.exit(13337);
    }

    /**
     * Always stores the background. A null background clears the shader. A zero width or height
     * returns at once and leaves the previous shader in place.
     */
    public final void updateShader(@Nullable BackgroundType background) {
        ANRTrace.enter(13335);
        this.background = background;
        if (background == null) {
            this.shader = (Shader) null;
            ANRTrace.exit(13335);
        } else if (this.viewWidth != 0 && this.viewHeight != 0) {
            boolean isValid;
            shaderUpdate:
            {
                // a gradient needs at least two colors, each with its own position
                if (background.getColors().length >= 2 && background.getPositions().length >= 2
                        && background.getColors().length == background.getPositions().length) {
                    isValid = true;
                } else {
                    isValid = false;
                }

                // A description fails the check when it has fewer than two stops or unequal
                // lengths, for example 3 colors with 2 positions. The shader is then cleared
                // further down.
                BackgroundType validType;
                if (isValid) {
                    validType = background;
                } else {
                    validType = null;
                }

                if (validType != null) {
                    double angle;
                    Object createdShader;
                    shaderCreate:
                    {
                        // Type 2 builds a radial gradient and type 3 a sweep. Type 1 falls through
                        // to the linear branch below. Any other value leaves the shader null.
                        int gradientType = validType.getType();
                        if (gradientType != 1) {
                            if (gradientType != 2) {
                                if (gradientType != 3) {
                                    createdShader = (Shader) null;
                                    break shaderCreate;
                                }

                                // The sweep is centred on the start point in pixels: a start of
                                // (0.5, 0.5) on a 200x100 view gives (100, 50).
                                SweepGradient gradient = new SweepGradient((float) this.viewWidth * validType.getStartPoint()[0],
                                        (float) this.viewHeight * validType.getStartPoint()[1], validType.getColors(), validType.getPositions());
                                // Rotation is applied only when both points have exactly two
                                // values.
                                if (validType.getStartPoint().length == 2 && validType.getEndPoint().length == 2) {
                                    // rotate the sweep around its center by the start-to-end angle
                                    angle = (double) 180.0F
                                            * Math.atan((double) Math.abs(validType.getEndPoint()[1] * (float) this.viewHeight - validType.getStartPoint()[1]
                                            * (float) this.viewHeight) / (double) Math.abs(validType.getEndPoint()[0] * (float) this.viewWidth
                                            - validType.getStartPoint()[0] * (float) this.viewWidth)) / 3.141592653589793D;
                                    Matrix matrix = new Matrix();
                                    // Rotates by the negative angle about the same centre, so the
                                    // sweep starts along the start-to-end line.
                                    matrix.postRotate((float) (-angle), (float) this.viewWidth * validType.getStartPoint()[0],
                                            (float) this.viewHeight * validType.getStartPoint()[1]);
                                    gradient.setLocalMatrix(matrix);
                                }

                                createdShader = gradient;
                                break shaderCreate;
                            }

                            // Radial gradient centred on the start point, with a radius equal to
                            // the pixel distance to the end point. Start (0.5,0.5) and end (1,1)
                            // on 200x100 give sqrt(100² + 50²), about 111.8. CLAMP carries the
                            // edge colors beyond that radius.
                            createdShader = new RadialGradient((float) this.viewWidth * validType.getStartPoint()[0],
                                    (float) this.viewHeight * validType.getStartPoint()[1],
                                    (float) Math.sqrt(Math.pow((double) this.viewWidth * Math.abs(validType.getEndPoint()[0] - validType.getStartPoint()[0]),
                                            (double) 2) + Math.pow((double) this.viewHeight
                                            * Math.abs(validType.getEndPoint()[1] - validType.getStartPoint()[1]), (double) 2)), validType.getColors(),
                                    validType.getPositions(), Shader.TileMode.CLAMP);
                            break shaderCreate;
                        }

                        // The linear branch needs both points to have two values. Otherwise the
                        // shader stays null.
                        createdShader = (Shader) null;
                        if (validType.getStartPoint().length != 2) {
                            break shaderCreate;
                        }

                        createdShader = (Shader) null;
                        if (validType.getEndPoint().length != 2) {
                            break shaderCreate;
                        }

                        // The gradient runs from the start point to the end point, both scaled
                        // to pixels.
                        createdShader = new LinearGradient((float) this.viewWidth * validType.getStartPoint()[0], (float) this.viewHeight * validType.getStartPoint()[1],
                                (float) this.viewWidth * validType.getEndPoint()[0], (float) this.viewHeight * validType.getEndPoint()[1], validType.getColors(),
                                validType.getPositions(), Shader.TileMode.CLAMP);
                    }

                    this.shader = (Shader) createdShader;
                    break shaderUpdate;
                }

                // Reached only for descriptions that failed the color and position check.
                this.shader = (Shader) null;
            }

            ANRTrace.exit(13335);
        } else {
            ANRTrace.exit(13335);
        }
    }

    /**
     * Until this is called with a nonzero size, no shader exists.
     */
    public final void setSize(int width, int height) {
        ANRTrace.enter(13336);
        this.viewWidth = width;
        this.viewHeight = height;
        this.updateShader(this.background);
        ANRTrace.exit(13336);
    }

    @Nullable
    public final BackgroundType getBackground() {
        ANRTrace.enter(13333);
        BackgroundType background = this.background;
        ANRTrace.exit(13333);
        return background;
    }

    @Nullable
    public final Shader getShader() {
        ANRTrace.enter(13331);
        Shader shader = this.shader;
        ANRTrace.exit(13331);
        return shader;
    }

    /**
     * Assigns without rebuilding, so getShader keeps returning the old shader until updateShader
     * or setSize runs.
     */
    public final void setBackground(@Nullable BackgroundType background) {
        ANRTrace.enter(13334);
        this.background = background;
        ANRTrace.exit(13334);
    }

    /**
     * Replaces the built shader directly. The next updateShader or setSize overwrites it.
     */
    public final void setShader(@Nullable Shader shader) {
        ANRTrace.enter(13332);
        this.shader = shader;
        ANRTrace.exit(13332);
    }

    /** The solid background of one colour (Kotlin callers reach the companion's members as statics). */
    @NonNull
    public static BackgroundType typeForColor(int color, boolean isCustom) {
        return Companion.createSolid(color, isCustom);
    }

    /** The gradient background of a downloaded colour config, or null when it cannot be read. */
    @Nullable
    public static BackgroundType createBackgroundType(@NonNull BackgroundColor backgroundColor) {
        return Companion.toBackgroundType(backgroundColor);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Bit 2 of mask marks isCustom as omitted, so it falls back to false.
         */
        public static BackgroundType createSolid$default(Companion companion, int color, boolean isCustom, int mask, Object marker) {
            ANRTrace.enter(39854);
            if ((mask & 2) != 0) {
                isCustom = false;
            }
            BackgroundType type = companion.createSolid(color, isCustom);
            ANRTrace.exit(39854);
            return type;
        }

        @NonNull
        public final BackgroundType createSolid(int color, boolean isCustom) {
            ANRTrace.enter(39853);
            // A solid color is expressed as a type-1 gradient with two identical stops from (0,0)
            // to (1,1). It passes updateShader's check and draws a single color. The color is also
            // passed on as the last argument.
            BackgroundType type = new BackgroundType(1, new float[]{0.0F, 0.0F}, new float[]{1.0F, 1.0F}, new int[]{color, color}, new float[]{0.0F, 1.0F}, isCustom, color);
            ANRTrace.exit(39853);
            return type;
        }

        @Nullable
        public final BackgroundType toBackgroundType(@NonNull BackgroundColor backgroundColor) {
            BackgroundType result;
            ANRTrace.enter(39855);
            Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");

            try {
                // Points are expected as "x,y" fractions. Fewer than two parts throws at get(1),
                // and the catch below turns that into a null result.
                List startPoint = StringsKt.split(backgroundColor.getStartPoint(), new String[]{","}, false, 0);
                List endPoint = StringsKt.split(backgroundColor.getEndPoint(), new String[]{","}, false, 0);
                ArrayList colorList = new ArrayList();
                String[] colors = backgroundColor.getColors();
                int colorCount = colors.length;

                for (int i = 0; i < colorCount; ++i) {
                    String hex = colors[i];
                    StringBuilder builder = new StringBuilder();
                    builder.append('#');
                    builder.append(hex);
                    // Each entry gets a '#' prefix before parsing. A string that Color.parseColor
                    // rejects throws, and the whole result becomes null.
                    colorList.add(Color.parseColor(builder.toString()));
                }

                // A single color is duplicated so that the gradient still has the two stops
                // updateShader requires.
                if (colorList.size() == 1) {
                    colorList.add(colorList.get(0));
                }

                boolean noLocations;
                if (backgroundColor.getLocations().length == 0) {
                    noLocations = true;
                } else {
                    noLocations = false;
                }

                float[] positions;
                if (noLocations) {
                    // spread the colors evenly when no locations are given
                    ArrayList steps = new ArrayList();
                    // Even spacing: step = 1/(n-1), so 3 colors give 0, 0.5 and 1. With no colors
                    // the loop adds nothing, and the empty arrays later fail updateShader's check.
                    float step = 1.0F / (float) (colorList.size() - 1);
                    int size = colorList.size();

                    for (int i = 0; i < size; ++i) {
                        steps.add(step * (float) i);
                    }

                    positions = CollectionsKt.toFloatArray(steps);
                } else {
                    // Given locations are used as they are. A count that differs from the colors
                    // makes updateShader clear the shader.
                    positions = backgroundColor.getLocations();
                }

                // Only the first two parts of each point are read. A non-numeric part throws
                // NumberFormatException, which is caught below.
                result = new BackgroundType(backgroundColor.getType(), new float[]{Float.parseFloat((String) startPoint.get(0)), Float.parseFloat((String) startPoint.get(1))}, new float[]{Float.parseFloat((String) endPoint.get(0)), Float.parseFloat((String) endPoint.get(1))}, CollectionsKt.toIntArray(colorList), positions);
                // Keeps the source config on the result.
                result.setBackgroundColor(backgroundColor);
            } catch (Exception e) {
                Debug.printStackTrace(e);
                result = null;
            }

            ANRTrace.exit(39855);
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
