// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView (not served by any
// registry): show() opens a plain list dialog; a tap on an item calls the listener with its index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import com.bigkoo.pickerview.builder.PickerStyle;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private final PickerStyle style;
  private final List<T> items = new ArrayList<>();
  private AlertDialog dialog;

  public OptionsPickerView(Context context, OnOptionsSelectListener listener, PickerStyle style) {
    this.context = context;
    this.listener = listener;
    this.style = style;
  }

  public void setPicker(List<T> options) {
    items.clear();
    if (options != null) items.addAll(options);
  }

  public void show() {
    CharSequence[] labels = new CharSequence[items.size()];
    for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
    dialog = new AlertDialog.Builder(context)
        .setItems(labels, (d, which) -> {
          // The second and third indexes are always 0 and the view null; the library passes the
          // current item of each of its three wheels and the clicked view, on its confirm button.
          if (listener != null) listener.onOptionsSelect(which, 0, 0, null);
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
