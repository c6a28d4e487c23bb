package com.netease.yunxin.kit.chatkit.repo

/**
 * 更新群介绍 Lambda，原样返回传入的结果。
 */
internal val updateTeamIntroduceLambda: suspend (Void?) -> Void? = { voidParam -> voidParam }
