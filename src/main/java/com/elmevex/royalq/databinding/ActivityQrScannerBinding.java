/*
 * Binds the QR scanner screen, whose root is a FrameLayout holding a separator, a toolbar, a text
 * view and a DecoratedBarcodeView. inflate expands R.layout.activity_qr_scanner and passes the
 * root to bind. bind finds the four children in order, or throws a NullPointerException naming the
 * first absent one.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.elmevex.royalq.R;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the TextView bind calls statusText, found by a literal id.
   */
  @NonNull
  public final TextView tvPhoto;

  /**
   * Holds the barcode scanning view from the journeyapps library. It is the final child bind
   * checks.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  public ActivityQrScannerBinding(@NonNull FrameLayout rootView, @NonNull View separator,
      @NonNull MaterialToolbar toolbar, @NonNull TextView statusText,
      @NonNull DecoratedBarcodeView barcodeScanner) {
    this.rootView = rootView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvPhoto = statusText;
    this.barcodeScanner = barcodeScanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each search, so a break leaves id naming the child that was not
    // found.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298149;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298488;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // Unlike the other screens here, the root must be a FrameLayout, because getRoot and this
      // cast both use that type.
      return new ActivityQrScannerBinding((FrameLayout) rootView, separator, toolbar, statusText,
          barcodeScanner);
    }
    // For example, with separator and toolbar present but the scanner view absent, id still holds
    // 2131298488, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
