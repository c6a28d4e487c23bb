// Stand-in for com.lxj.xpopup.enums.PopupAnimation of XPopup (not served by any registry).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
  ScrollAlphaFromTop, ScrollAlphaFromBottom, TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom, TranslateAlphaFromLeft, TranslateAlphaFromRight, TranslateAlphaFromTop, TranslateAlphaFromBottom, NoAnimation
}
