// Stand-in for com.maning.imagebrowserlibrary.MNImageBrowser of the image viewer MNImageBrowser (not
// served by any registry; the app names it only by R8 names, n6.b_2): show() opens a full-screen
// dialog paging through the images (ViewPager2), loaded by the ImageEngine; a tap closes it.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;

public final class MNImageBrowser {
  private final Context context;
  private int currentPosition;
  private ImageEngine imageEngine;
  private ArrayList<String> imageList = new ArrayList<>();
  private boolean fullScreenMode;

  private MNImageBrowser(Context context) {
    this.context = context;
  }

  public static MNImageBrowser with(Context context) {
    return new MNImageBrowser(context);
  }

  public MNImageBrowser setCurrentPosition(int position) {
    currentPosition = position;
    return this;
  }

  public MNImageBrowser setImageEngine(ImageEngine engine) {
    imageEngine = engine;
    return this;
  }

  public MNImageBrowser setImageList(ArrayList<String> list) {
    imageList = list == null ? new ArrayList<>() : list;
    return this;
  }

  public MNImageBrowser setFullScreenMode(boolean fullScreen) {
    fullScreenMode = fullScreen;
    return this;
  }

  /**
   * This stub shows the images in a Dialog on the given context, whereas MNImageBrowser starts its
   * own browser Activity.
   */
  public void show() {
    Dialog dialog = new Dialog(context, fullScreenMode
        ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
    ViewPager2 pager = new ViewPager2(context);
    pager.setBackgroundColor(Color.BLACK);
    pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView iv = new ImageView(parent.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(parent.getContext());
        page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        page.setOnClickListener(v -> dialog.dismiss());
        return new RecyclerView.ViewHolder(page) {};
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout page = (FrameLayout) holder.itemView;
        ImageView iv = (ImageView) page.getChildAt(0);
        if (imageEngine != null) imageEngine.loadImage(context, imageList.get(position), iv, page.getChildAt(1), null);
      }

      @Override
      public int getItemCount() {
        return imageList.size();
      }
    });
    dialog.setContentView(pager);
    if (currentPosition > 0 && currentPosition < imageList.size()) pager.setCurrentItem(currentPosition, false);
    dialog.show();
  }
}
