package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

/**
 * Binds fragment_captcha: four images, a seek bar and three texts under a LinearLayout root.
 */
public final class FragmentCaptchaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fourImg;

  @NonNull
  public final ImageView oneTvImg;

  @NonNull
  public final ImageView threeTvImg;

  @NonNull
  public final ImageView twoTvImg;

  @NonNull
  public final SeekBar seekbarOne;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  /**
   * Stores the views as given; the checks happen in bind.
   */
  public FragmentCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView fourImg,
      @NonNull ImageView oneTvImg, @NonNull ImageView threeTvImg, @NonNull ImageView twoTvImg,
      @NonNull SeekBar seekbarOne, @NonNull TextView oneTv, @NonNull TextView threeTv,
      @NonNull TextView twoTv) {
    this.rootView = rootView;
    this.fourImg = fourImg;
    this.oneTvImg = oneTvImg;
    this.threeTvImg = threeTvImg;
    this.twoTvImg = twoTvImg;
    this.seekbarOne = seekbarOne;
    this.oneTv = oneTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the single attachment is the addView below.
    View root = inflater.inflate(R.layout.fragment_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the final cast throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentCaptchaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, leaving its id in id.
    missingId: {
      id = 2131296827;
      ImageView fourImg = ViewBindings.findChildViewById(rootView, id);
      if (fourImg == null) {
        break missingId;
      }

      id = 2131296828;
      ImageView oneTvImg = ViewBindings.findChildViewById(rootView, id);
      if (oneTvImg == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView threeTvImg = ViewBindings.findChildViewById(rootView, id);
      if (threeTvImg == null) {
        break missingId;
      }

      id = 2131296931;
      ImageView twoTvImg = ViewBindings.findChildViewById(rootView, id);
      if (twoTvImg == null) {
        break missingId;
      }

      id = 2131297598;
      // The seek bar is required like the others; a layout without it fails here.
      SeekBar seekbarOne = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOne == null) {
        break missingId;
      }

      id = 2131297956;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = 2131298051;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = 2131298225;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new FragmentCaptchaBinding((LinearLayout) rootView, fourImg, oneTvImg, threeTvImg,
          twoTvImg, seekbarOne, oneTv, threeTv, twoTv);
    }
    // Turns the leftover id into its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
