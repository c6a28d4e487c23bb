package com.netease.yunxin.kit.chatkit.repo

/**
 * 更新群成员昵称 Lambda，原样返回传入的结果。
 */
internal val updateMemberNickLambda: suspend (Void?) -> Void? = { voidParam -> voidParam }
