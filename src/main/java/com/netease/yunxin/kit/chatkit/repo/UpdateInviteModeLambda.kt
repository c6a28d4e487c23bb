package com.netease.yunxin.kit.chatkit.repo

/**
 * 更新群邀请模式 Lambda，原样返回传入的结果。
 */
internal val updateInviteModeLambda: suspend (Void?) -> Void? = { voidParam -> voidParam }
