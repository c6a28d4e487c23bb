// Stand-in for com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView of the YunXin common-ui kit
// (not served by any registry): shows a drawable, or the image at a URL (through Glide), or else
// the name's first letter on the given colour.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;

public class ContactAvatarView extends FrameLayout {
  private final ImageView imageView;
  private final TextView nameView;

  public ContactAvatarView(Context context) {
    this(context, null);
  }

  public ContactAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    nameView = new TextView(context);
    nameView.setGravity(Gravity.CENTER);
    nameView.setTextColor(Color.WHITE);
    addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setData(int resId, String name, int color) {
    showName(name, color);
    imageView.setImageResource(resId);
  }

  public void setData(String url, String name, int color) {
    showName(name, color);
    imageView.setImageDrawable(null);
    if (!TextUtils.isEmpty(url)) Glide.with(this).load(url).into(imageView);
  }

  private void showName(String name, int color) {
    nameView.setBackgroundColor(color);
    nameView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
  }
}
