package com.netease.yunxin.kit.chatkit.repo

/**
 * 更新团队头像 Lambda，原样返回传入的结果。
 */
internal val updateTeamIconLambda: suspend (Void?) -> Void? = { voidParam -> voidParam }
