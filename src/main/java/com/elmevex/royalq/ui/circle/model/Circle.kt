/*
 * Holds one community record as an immutable data class whose equality, hash and copy cover every
 * constructor property; only articlePower can be reassigned after construction. Circle and its
 * nested Member implement Java Serializable so a whole Circle, including its member list, can be
 * serialized together.
 */
package com.elmevex.royalq.ui.circle.model

import java.io.Serializable

/**
 * @Description 社群模型定义
 */
data class Circle(val articleNum:Long,
                  val createdAt:Long,
                  val deletedAt:Long,
                  val id:String,
                  val info:String,
                  val joinStatus:String?,
                  val lang:String,
                  val memberNum:Long,
                  val members: List<Member>?,
                  val name:String,
                  val newArticleNum:Long,
                  val nickname:String,
                  val pictures: List<Long>?,
                  val status:String,
                  val type:String,
                  val updatedAt:Long,
                  val userId:String,
                  val username:String,
                  val chatId:String?,
                  val memExamine: Boolean?,
                  var articlePower: Int?,
                  val star:Boolean,
                  val im_username: String?,
                  val profitRate: String?,
                  val profitRate7Day: String?,
                  val syncOpenExchanges: List<String>?
): Serializable{
    /**
     * Member must itself be Serializable, because serializing a Circle also serializes its members
     * list, and a non-serializable element would raise NotSerializableException.
     */
    data class Member(val userId: String):Serializable
}
