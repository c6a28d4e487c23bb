/*
 * Lets the user pick one recent conversation and hands it back to the calling screen. onCreate
 * inflates the layout, styles the status bar from a stored theme mode, and attaches a list
 * adapter. The adapter's select callback puts the chosen RecentContact in the result Intent with
 * RESULT_OK and closes the screen. Recent contacts are then queried asynchronously and fill the
 * adapter, and the loading indicator is dismissed on every outcome.
 */
package com.netease.yunxin.kit.chatkit.ui.page;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.common.SharedPreferencesHelper;
import com.netease.yunxin.kit.chatkit.ui.common.StatusBarUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatRecentSelectLayoutBinding;
import com.netease.yunxin.kit.chatkit.ui.page.adapter.RecentContactSelectAdapter;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import java.util.List;

public class RecentContactSelectActivity extends BaseActivity {
  /**
   * Key under which the selected RecentContact travels in the result Intent.
   */
  public static final String EXTRA_DATA = "EXTRA_DATA";

  ChatRecentSelectLayoutBinding binding;
  RecentContactSelectAdapter adapter;

  /**
   * A stored "night" forces true, "system" defers to the configuration's night bits, and any other
   * value gives false. For example, "system" with UI_MODE_NIGHT_YES yields true.
   */
  private boolean isDarkMode() {
    SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
    String mode = helper.getString("SP_THEME_MODE", "system");
    if (mode.equals("system")) {
      int currentNightMode =
          getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      switch (currentNightMode) {
        case Configuration.UI_MODE_NIGHT_YES:
          return true;
        case Configuration.UI_MODE_NIGHT_NO:
          return false;
        case Configuration.UI_MODE_NIGHT_UNDEFINED:
        default:
          return false;
      }
    } else if (mode.equals("night")) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(null);
    binding = ChatRecentSelectLayoutBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    changeStatusBarColor(R.color.status_bar);
    StatusBarUtil.INSTANCE.setStatusBarMode(this, isDarkMode());

    ChatUIConfig config = ChatKitClient.getChatUIConfig();
    // The back icon is replaced only when a global config exists and supplies a resource;
    // otherwise the layout's default stays.
    if (config != null && config.messageProperties.titleBarBackRes != null) {
      binding.toolBar.setNavigationIcon(config.messageProperties.titleBarBackRes);
    }

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new RecentContactSelectAdapter();
    adapter.setOnItemSelectListener(
        (recentContact) -> {
          Intent intent = new Intent();
          intent.putExtra(EXTRA_DATA, recentContact);

          setResult(RESULT_OK, intent);
          finish();
        });

    binding.recyclerView.setAdapter(adapter);

    // Runs after the adapter is attached, because the query callback writes into that adapter.
    loadRecentContact();
  }

  private void loadRecentContact() {
    showLoading();
    NIMClient.getService(MsgService.class)
        .queryRecentContacts()
        .setCallback(
            new RequestCallback<List<RecentContact>>() {
              @Override
              public void onSuccess(List<RecentContact> param) {
                dismissLoading();
                // The query result is handed to the adapter as its list; on failure or exception
                // the list stays unset and only the loading indicator is removed.
                adapter.setRecentContactList(param);
              }

              @Override
              public void onFailed(int code) {
                dismissLoading();
              }

              @Override
              public void onException(Throwable exception) {
                dismissLoading();
              }
            });
  }
}
