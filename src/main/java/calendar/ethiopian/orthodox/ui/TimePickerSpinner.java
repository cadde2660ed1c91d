/*
 * Shows a time picker dialog that opens at the device's current hour and minute.
 */
package calendar.ethiopian.orthodox.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerSpinner extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    TimePickerDialog mTimePickerDialog;
    Calendar mCalendar;
    int mHour, mMinute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Seeds the picker with the current hour (0 to 23, from HOUR_OF_DAY) and minute; the
        // dialog is built in 24-hour mode with the holo light theme and reports the chosen time to
        // this fragment's onTimeSet.
        mCalendar = Calendar.getInstance();
        mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mMinute = mCalendar.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return mTimePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, this, mHour, mMinute, true);

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    }
}
