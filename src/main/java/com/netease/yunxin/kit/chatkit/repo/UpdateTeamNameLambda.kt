package com.netease.yunxin.kit.chatkit.repo

/**
 * 更新团队名称 Lambda，原样返回传入的结果。
 */
internal val updateTeamNameLambda: suspend (Void?) -> Void? = { voidParam -> voidParam }
