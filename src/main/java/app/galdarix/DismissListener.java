package app.galdarix;

import com.elrovio.widget.dialog.common.DialogClickListener;

import framework.dialog.BaseDialog;

/**
 * A dialog button that only closes its dialog.
 */
final class DismissListener implements DialogClickListener {

    /**
     * The listener keeps no state, so one shared instance serves every button that only closes its
     * dialog.
     */
    static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    @Override
    public void onClick(BaseDialog<?> dialog) {
        dialog.dismiss();
    }
}
