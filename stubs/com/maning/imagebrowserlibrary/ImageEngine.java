// Stand-in for com.maning.imagebrowserlibrary.ImageEngine of the image viewer MNImageBrowser (not
// served by any registry; the app names it only by R8 names, n6.a_2): loads one image into a view.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
  void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
