/*
 * Carries a MatrixBox and a Position for a bitmap effect, each created fresh per instance and
 * replaceable through setters; isEnabled returns true in every state.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;

import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.layer.Position;
import com.res.ANRTrace;

public final class MatrixPositionEffect extends BitmapEffect {
    @Override
    public boolean isEnabled() {
        ANRTrace.e(3736);
        ANRTrace.a(3736);
        return true;
    }

    /**
     * The getters hand out the held objects themselves, so changes made through them apply to this
     * effect, and the setters store their argument without a null check.
     */
    @NonNull
    private MatrixBox matrixBox = new MatrixBox();
    @NonNull
    private Position position = new Position();

    @NonNull
    public final MatrixBox getMatrixBox() {
        ANRTrace.e(3737);
        MatrixBox matrixBox = this.matrixBox;
        ANRTrace.a(3737);
        return matrixBox;
    }

    public final void setMatrixBox(@NonNull MatrixBox matrixBox) {
        ANRTrace.e(3738);
        this.matrixBox = matrixBox;
        ANRTrace.a(3738);
    }

    @NonNull
    public final Position getPosition() {
        ANRTrace.e(3739);
        Position position = this.position;
        ANRTrace.a(3739);
        return position;
    }

    public final void setPosition(@NonNull Position position) {
        ANRTrace.e(3740);
        this.position = position;
        ANRTrace.a(3740);
    }
}
