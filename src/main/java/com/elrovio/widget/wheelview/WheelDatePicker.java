package com.elrovio.widget.wheelview;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * A date picked on wheels (a date dialog in its spinner form). Months are given and returned
 * starting at one, as the callers count them.
 */
public final class WheelDatePicker {

    private WheelDatePicker() {
    }

    /** The picked date; month starts at one. */
    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    /** The same listener under the name the studio's AR text uses. */
    public interface OnDateSelectedListener extends OnDateSetListener {
        /**
         * monthOfYear is the same one-based month as in onDateSet.
         */
        void onDateSelected(int year, int monthOfYear, int dayOfMonth);

        @Override
        default void onDateSet(int year, int month, int day) {
            onDateSelected(year, month, day);
        }
    }

    /** Opens the picker on the given date (month starting at one); nothing opens for a finishing page. */
    @SuppressWarnings("deprecation")
    public static void show(Activity activity, int year, int month, int day, final OnDateSetListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The holo theme constant is deprecated, hence the suppressed warning. The dialog takes a
        // zero-based month, so month 3 is passed as 2.
        DatePickerDialog dialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                        // A null listener still lets the dialog open; the picked date is then
                        // dropped.
                        if (listener != null) {
                            // The dialog reports a zero-based month; adding one turns a picked 2
                            // into 3.
                            listener.onDateSet(pickedYear, pickedMonth + 1, pickedDay);
                        }
                    }
                }, year, month - 1, day);
        dialog.show();
    }
}
