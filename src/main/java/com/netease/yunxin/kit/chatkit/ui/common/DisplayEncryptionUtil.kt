/*
 * Masks emails and phone numbers for display, keeping a few edge characters around a fixed "****";
 * null or empty input comes back unchanged.
 */
package com.netease.yunxin.kit.chatkit.ui.common

object DisplayEncryptionUtil {

  /**
   * 邮箱显示加密，将显示收件箱地址后面的字符用「****」屏蔽
   * @param email 前端展示的邮箱
   * @return String 加密后的邮箱
   */
  fun emailEncryption(email: String?): String? {
    if (email.isNullOrEmpty()) {
      return email
    }
    val atIndex = email.lastIndexOf("@")
    if (atIndex != -1) {
      val prefix = email.substring(0, atIndex)
      if (prefix.length > 2) {
        val start = prefix.substring(0, 2)
        val end = email.substring(prefix.length)
        return "$start****$end"
      } else {
        val end = email.substring(prefix.length)
        return "****$end"
      }
    } else {
      // Without "@": "abcdef" gives "ab****f", "abc" gives "a****c", and one or two characters
      // keep only the first.
      if (email.length > 3) {
        val start = email.substring(0, 2)
        val end = email.substring(email.length - 1)
        return "${start}****${end}"
      } else {
        if (email.length > 2) {
          val start = email.substring(0, 1)
          val end = email.substring(email.length - 1)
          return "${start}****${end}"
        } else {
          val start = email.substring(0, 1)
          return "${start}****"
        }
      }
    }
  }

  /**
   * 手机号显示加密，将显示手机号后面的字符用「****」屏蔽
   * @param mobile 前端展示的手机号
   * @return String 加密后的手机号
   */
  fun mobileEncryption(mobile: String?): String? {
    if (mobile.isNullOrEmpty()) {
      return mobile
    }
    // Text before the first "_" becomes a "+" code, so "86_13812345678" gives "+86 13****78".
    val underscoreIndex = mobile.indexOf("_")
    if (underscoreIndex != -1) {
      val prefix = mobile.substring(0, underscoreIndex)
      if (mobile.length > 4) {
        val midStart = mobile.substring(underscoreIndex + 1, minOf(underscoreIndex + 3, mobile.length))
        val end = mobile.substring(mobile.length - 2)
        return "+$prefix $midStart****$end"
      } else {
        // With four characters or fewer, at most one character after "_" is kept, and take(1)
        // returns an empty string if nothing follows it.
        val firstChar = mobile.substring(underscoreIndex + 1).take(1)
        return "+$prefix $firstChar****"
      }
    } else {
      // Without "_": "13812345678" gives "13****78".
      if (mobile.length > 4) {
        val start = mobile.substring(0, 2)
        val end = mobile.substring(mobile.length - 2)
        return "${start}****${end}"
      } else {
        val firstChar = mobile.substring(0, 1)
        return "${firstChar}****"
      }
    }
  }
}
