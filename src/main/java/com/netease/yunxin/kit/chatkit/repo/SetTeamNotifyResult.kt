package com.netease.yunxin.kit.chatkit.repo

/**
 * Passes the received result through unchanged.
 */
suspend fun setTeamNotifyResult(v: Void?): Void? {
    // The value is returned as is, so a null result stays null.
    return v
}
