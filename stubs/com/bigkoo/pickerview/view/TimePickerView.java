// Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView (not served by any
// registry): show() opens a plain dialog with a date field bounded by the range; confirming calls
// the listener with the chosen day (at the current time of day).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import com.bigkoo.pickerview.builder.PickerStyle;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView {
  private final Context context;
  private final OnTimeSelectListener listener;
  private final PickerStyle style;
  private final Calendar startDate;
  private final Calendar endDate;
  private AlertDialog dialog;

  public TimePickerView(Context context, OnTimeSelectListener listener, PickerStyle style,
      Calendar startDate, Calendar endDate) {
    this.context = context;
    this.listener = listener;
    this.style = style;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  public void show() {
    DatePicker picker = new DatePicker(context);
    if (startDate != null) picker.setMinDate(startDate.getTimeInMillis());
    if (endDate != null) picker.setMaxDate(endDate.getTimeInMillis());
    dialog = new AlertDialog.Builder(context)
        .setView(picker)
        .setPositiveButton(style.submitText, (d, w) -> {
          Calendar c = Calendar.getInstance();
          c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
          if (listener != null) listener.onTimeSelect(c.getTime(), null);
        })
        .setNegativeButton(style.cancelText, null)
        .create();
    dialog.show();
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (dialog != null) dialog.dismiss();
  }
}
