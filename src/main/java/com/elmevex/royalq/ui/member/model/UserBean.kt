/*
 * Holds a member account as returned by the server, plus membership, instructor and inviter fields
 * that are set after construction. It answers two membership questions from expireAt, which is
 * read as epoch milliseconds. Props nests the country, language, currency and an open map. Both
 * types are Serializable, so the whole object can go through Java serialization.
 */
package com.elmevex.royalq.ui.member.model

import java.util.Date

data class UserBean(
    var email: String?,
    val email_name: String,
    val email_verified: Int,
    val id: String,
    val inviter: String,
    val inviter_is_def: Boolean,
    var mobile: String?,
    var nickname: String,
    val notify_props: Any?,
    val token: String?,
    val update_at: Long,
    val username: String,
    val im_token: String,
    val im_username: String,
    var fund_pwd_set: Boolean,//是否设置资金密码
    var is_verify_question: Boolean,
    val code: String?,//  邀请码
    val invite_username: String?, // 邀请人
    var google_bind: Boolean,
    val login_code: String?,
    val isGoogleCode: Boolean?,
    val isEmailCode: Boolean?,
    val invite_code_forbidden: Int,//邀请码是否开启
    var missReward: String?, //指派是否未领取
    val signupSecret: String?,//注册秘钥
    val loginSecret: String?,//登录秘钥
    var tel_chat_id: String?,
    val open_auth_code: String?,
    var props: Props?,
    var certification_verified: Int?

) : java.io.Serializable{
    data class Props(
        var country: Int,//声明社交圈账户的国家
        var lang: String? = null,//社交圈账户的语言
        var currency: String? = null,//当前币种
        var info: HashMap<String, Any?>? = null
    ) : java.io.Serializable

    /**
     * These fields are declared in the body, so the generated equals, hashCode, toString and copy
     * leave them out; a copy starts them all at null.
     */
    var instructor: String? = null
    var instructorNickname: String? = null
    var instructorImUsername: String? = null
    var applyStatus: String? = null // 申请状态
    var userLevel: Int? = null
    var autoRenew: Boolean? = null
    var expireAt: Long? = null
    var studentTime: Long? = null // 时间戳 - 长整型

    var inviterCode: String? = null
    var inviterNickname: String? = null // 中间人
    var inviterImUsername: String? = null // 中间人
    var canJoinCount: Int? = null
    var inviteCodeShare: String? = null

    // 判断用户是否会员过期
    fun isMembershipExpired(): Boolean {
        // 没有到期时间时视为未过期
        if (expireAt == null || expireAt == 0L) {
            // A null or zero expireAt means no expiry is recorded, so this check reports not
            // expired.
            return false
        }

        // 获取当前日期
        val currentDate = Date()

        // 将 Long 类型的 expireAt 转换为 Date
        val expireDate = Date(expireAt!!)  // 将 Long 转换为 Date，使用非空保护

        // 判断当前日期是否在到期日期之后
        return currentDate.after(expireDate)
    }
    /**
     * Needs both an expiry still in the future and a positive userLevel. A null expireAt becomes
     * 0, the epoch, so the date test fails. For example, expireAt null with userLevel 2 gives
     * false here and also false from isMembershipExpired.
     */
    fun isMembershipValid(): Boolean {
        val currentDate = Date()  // 获取当前日期
        val expireDate = Date(expireAt ?: 0L)  // 将 expireAt 转换为 Date，处理空值
        return currentDate.before(expireDate) && (userLevel ?: 0) > 0  // 判断日期和用户等级
    }

}
