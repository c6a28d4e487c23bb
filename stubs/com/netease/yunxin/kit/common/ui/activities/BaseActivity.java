// Stand-in for com.netease.yunxin.kit.common.ui.activities.BaseActivity of the YunXin common-ui kit
// (not served by any registry): an AppCompatActivity with a plain loading dialog.
package com.netease.yunxin.kit.common.ui.activities;

import android.app.Dialog;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity {
  private Dialog loading;

  public void showLoading() {
    if (isFinishing()) return;
    if (loading == null) {
      loading = new Dialog(this);
      loading.setContentView(new ProgressBar(this));
      loading.setCancelable(false);
    }
    loading.show();
  }

  public void dismissLoading() {
    if (loading != null && loading.isShowing()) loading.dismiss();
  }

  public void changeStatusBarColor(int colorResId) {
    getWindow().setStatusBarColor(ContextCompat.getColor(this, colorResId));
  }

  @Override
  protected void onDestroy() {
    dismissLoading();
    super.onDestroy();
  }
}
