/*
 * Identity function for a Void result; returns its argument, null included.
 */
package com.netease.yunxin.kit.chatkit.repo

internal fun passRejectTeamApplyResult(v: Void?): Void? {
  return v
}
