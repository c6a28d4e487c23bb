// Stand-in for com.lxj.xpopup.impl.AttachListPopupView of XPopup (not served by any registry): an
// attached popup listing texts. The list layout (if given) must hold a RecyclerView; each item
// layout (if given) must hold a TextView; the first of each found is used. A tap on an item calls
// the OnSelectListener with its position and text, then dismisses the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
  private final int bindLayoutId;
  private final int bindItemLayoutId;
  private String[] data = new String[0];
  private int[] iconIds;
  private OnSelectListener selectListener;

  public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
    super(context);
    this.bindLayoutId = bindLayoutId;
    this.bindItemLayoutId = bindItemLayoutId;
  }

  /**
   * This stub looks up the list's RecyclerView as the first one found by type, depth first, and
   * adds a plain white one when there is none; XPopup looks it up by its own view id and falls
   * back to its own default list layout.
   */
  public AttachListPopupView setStringData(String[] data, int[] iconIds) {
    this.data = data == null ? new String[0] : data;
    this.iconIds = iconIds;
    return this;
  }

  public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
    this.selectListener = selectListener;
    return this;
  }

  @Override
  protected int getImplLayoutId() {
    return bindLayoutId;
  }

  @Override
  protected void onCreate() {
    View root = getPopupImplView();
    RecyclerView recyclerView = find(root, RecyclerView.class);
    if (recyclerView == null) {
      recyclerView = new RecyclerView(getContext());
      recyclerView.setBackgroundColor(0xFFFFFFFF);
      ((ViewGroup) root).addView(recyclerView);
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item;
        if (bindItemLayoutId != 0) {
          item = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
        } else {
          // With no item layout, a bare padded TextView is used here, where XPopup inflates its
          // own default item layout.
          TextView tv = new TextView(parent.getContext());
          tv.setPadding(32, 24, 32, 24);
          item = tv;
        }
        return new RecyclerView.ViewHolder(item) {};
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tv = find(holder.itemView, TextView.class);
        if (tv != null) tv.setText(data[position]);
        ImageView iv = find(holder.itemView, ImageView.class);
        if (iv != null && iconIds != null && position < iconIds.length) iv.setImageResource(iconIds[position]);
        holder.itemView.setOnClickListener(v -> {
          int pos = holder.getBindingAdapterPosition();
          if (pos == RecyclerView.NO_POSITION) return;
          if (selectListener != null) selectListener.onSelect(pos, data[pos]);
          dismiss();
        });
      }

      @Override
      public int getItemCount() {
        return data.length;
      }
    });
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
