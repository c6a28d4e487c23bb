package com.netease.yunxin.kit.chatkit.repo

/**
 * 更新群权限设置 Lambda，原样返回传入的结果。
 */
internal val updateTeamInfoPrivilegeLambda: suspend (Void?) -> Void? = { voidParam -> voidParam }
