// Stand-in for the R class of XPopup (com.lxj.xpopup, not served by any registry): only the style the
// app reads. The project's own top-level class com.lxj.xpopup.R$drawable holds the drawables, so no
// nested "drawable" class is declared here. The value is a free id that src/main/res must pin
// (src/main/res/values/public.xml).
package com.lxj.xpopup;

public final class R {
  private R() {}

  public static final class style {
    private style() {}

    public static final int _XPopup_TransparentDialog = 0x7f130300;
  }
}
