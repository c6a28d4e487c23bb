// Stand-in for com.bigkoo.pickerview.builder.OptionsPickerBuilder of Android-PickerView (not served
// by any registry): builds a plain list dialog (OptionsPickerView).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the dialog's texts, colours and content size into one PickerStyle, each setter
 * returning the builder for chaining; build() passes that same style object, with the context and
 * listener, to OptionsPickerView.
 */
public class OptionsPickerBuilder {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private final PickerStyle style = new PickerStyle();

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public OptionsPickerBuilder setCancelText(String text) {
    style.cancelText = text;
    return this;
  }

  public OptionsPickerBuilder setSubmitText(String text) {
    style.submitText = text;
    return this;
  }

  public OptionsPickerBuilder setSubmitColor(int color) {
    style.submitColor = color;
    return this;
  }

  public OptionsPickerBuilder setCancelColor(int color) {
    style.cancelColor = color;
    return this;
  }

  public OptionsPickerBuilder setDividerColor(int color) {
    style.dividerColor = color;
    return this;
  }

  public OptionsPickerBuilder setTextColorCenter(int color) {
    style.textColorCenter = color;
    return this;
  }

  public OptionsPickerBuilder setTextColorOut(int color) {
    style.textColorOut = color;
    return this;
  }

  public OptionsPickerBuilder setBgColor(int color) {
    style.bgColor = color;
    return this;
  }

  public OptionsPickerBuilder setTitleBgColor(int color) {
    style.titleBgColor = color;
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int size) {
    style.contentTextSize = size;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(context, listener, style);
  }
}
