// Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder of Android-PickerView (not served by
// any registry): builds a plain date dialog (TimePickerView).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

/**
 * Keeps a date range plus texts, colours and size in a PickerStyle, setters returning the builder;
 * build() passes them to TimePickerView, where a null start or end leaves that side unbounded.
 */
public class TimePickerBuilder {
  private final Context context;
  private final OnTimeSelectListener listener;
  private final PickerStyle style = new PickerStyle();
  private Calendar startDate;
  private Calendar endDate;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
    return this;
  }

  public TimePickerBuilder setCancelText(String text) {
    style.cancelText = text;
    return this;
  }

  public TimePickerBuilder setSubmitText(String text) {
    style.submitText = text;
    return this;
  }

  public TimePickerBuilder setSubmitColor(int color) {
    style.submitColor = color;
    return this;
  }

  public TimePickerBuilder setCancelColor(int color) {
    style.cancelColor = color;
    return this;
  }

  public TimePickerBuilder setDividerColor(int color) {
    style.dividerColor = color;
    return this;
  }

  public TimePickerBuilder setTextColorCenter(int color) {
    style.textColorCenter = color;
    return this;
  }

  public TimePickerBuilder setTextColorOut(int color) {
    style.textColorOut = color;
    return this;
  }

  public TimePickerBuilder setBgColor(int color) {
    style.bgColor = color;
    return this;
  }

  public TimePickerBuilder setTitleBgColor(int color) {
    style.titleBgColor = color;
    return this;
  }

  public TimePickerBuilder setContentTextSize(int size) {
    style.contentTextSize = size;
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(context, listener, style, startDate, endDate);
  }
}
