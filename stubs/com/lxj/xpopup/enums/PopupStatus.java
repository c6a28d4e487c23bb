// Stand-in for com.lxj.xpopup.enums.PopupStatus of XPopup (not served by any registry).
package com.lxj.xpopup.enums;

public enum PopupStatus {
  Showing, Show, Dismissing, Dismiss
}
