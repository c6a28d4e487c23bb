package com.netease.yunxin.kit.chatkit.repo

/**
 * 更新群公告 Lambda，原样返回传入的结果。
 */
internal val updateTeamAnnouncementLambda: suspend (Void?) -> Void? = { voidParam -> voidParam }
