// Stand-in for com.lxj.xpopup.enums.PopupPosition of XPopup (not served by any registry).
package com.lxj.xpopup.enums;

public enum PopupPosition {
  Left, Right, Top, Bottom
}
