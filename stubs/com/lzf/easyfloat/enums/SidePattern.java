// Stand-in for com.lzf.easyfloat.enums.SidePattern of EasyFloat (not served by any registry): the
// app names the type only.
package com.lzf.easyfloat.enums;

public enum SidePattern {
  DEFAULT, LEFT, RIGHT, TOP, BOTTOM
}
