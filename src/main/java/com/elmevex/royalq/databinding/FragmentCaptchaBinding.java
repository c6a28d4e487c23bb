/*
 * Binds the fragment_captcha layout under a LinearLayout root. It exposes four image views, a
 * SeekBar, three text views, and a further group of two hint texts, two images and a generic
 * slider view. Both inflate overloads pass the root to bind. bind checks thirteen children in
 * order and throws on the first absent one with its resource name; otherwise it hands them all to
 * the constructor. The class holds the views only and sets no listeners or seek bar range.
 */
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

public final class FragmentCaptchaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCaptchaBg;

  @NonNull
  public final ImageView ivCaptchaThumb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final SeekBar sbCaptcha;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondHintText;

  @NonNull
  public final ImageView secondImage;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View slider;

  /**
   * Arguments are positional, and the parameter names differ from the fields. fourImg fills
   * ivCaptchaBg, oneTvImg fills ivCaptchaThumb, threeTvImg fills ivClose and twoTvImg fills
   * ivRefresh. seekbarOne fills sbCaptcha, oneTv fills tvError, threeTv fills tvLoading and twoTv
   * fills tvRefresh.
   */
  public FragmentCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView fourImg,
      @NonNull ImageView oneTvImg, @NonNull ImageView threeTvImg, @NonNull ImageView twoTvImg,
      @NonNull SeekBar seekbarOne, @NonNull TextView oneTv, @NonNull TextView threeTv,
      @NonNull TextView twoTv,
      @NonNull TextView firstHintText,
      @NonNull ImageView firstImage,
      @NonNull TextView secondHintText,
      @NonNull ImageView secondImage,
      @NonNull View slider) {
    this.rootView = rootView;
    this.ivCaptchaBg = fourImg;
    this.ivCaptchaThumb = oneTvImg;
    this.ivClose = threeTvImg;
    this.ivRefresh = twoTvImg;
    this.sbCaptcha = seekbarOne;
    this.tvError = oneTv;
    this.tvLoading = threeTv;
    this.tvRefresh = twoTv;
    this.firstHintText = firstHintText;
    this.firstImage = firstImage;
    this.secondHintText = secondHintText;
    this.secondImage = secondImage;
    this.slider = slider;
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

  @NonNull
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root is returned; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptchaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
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
      // The SeekBar is only found here; its range and progress stay as the layout defines them.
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

      // The last five lookups use R.id constants instead of literal ids, and the failure path is
      // the same.
      id = R.id.firstHintText;
      TextView firstHintText = ViewBindings.findChildViewById(rootView, id);
      if (firstHintText == null) {
        break missingId;
      }
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.secondHintText;
      TextView secondHintText = ViewBindings.findChildViewById(rootView, id);
      if (secondHintText == null) {
        break missingId;
      }
      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.slider;
      // Because the variable is a View, this lookup fails only when the id is absent, never on a
      // type mismatch.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // The argument order must follow the constructor exactly. With several ImageView and
      // TextView arguments, a swap would still compile and bind the wrong widget to a field.
      return new FragmentCaptchaBinding((LinearLayout) rootView, fourImg, oneTvImg, threeTvImg,
          twoTvImg, seekbarOne, oneTv, threeTv, twoTv, firstHintText, firstImage, secondHintText, secondImage, slider);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
