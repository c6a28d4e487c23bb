/*
 * Searches the current user's friends and normal or advanced teams for a piece of text, using one
 * shared SearchEngine. Each search method loads its data and matches it on the IO dispatcher, then
 * hands the matched list to FetchCallback.onSuccess on the Main dispatcher. Friend search first
 * builds its contact list with getSearchContactList, which joins friend accounts, friend records
 * and user info by account. Every match keeps the hitInfo returned by searchText and a HitType
 * naming the field that matched.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.FriendSearchInfo
import com.netease.yunxin.kit.chatkit.model.HitType
import com.netease.yunxin.kit.chatkit.model.TeamSearchInfo
import com.netease.yunxin.kit.chatkit.utils.SearchEngine
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object SearchRepo {

    private const val LIB_TAG = "SearchKit"

    private const val TAG = "SearchRepo"

    /**
     * This one instance is shared by searchFriend, searchGroup and searchTeam, and these can run
     * at the same time on IO threads.
     */
    private val searchEngine = SearchEngine()


    @JvmStatic
    fun searchFriend(text: String,callback: FetchCallback<List<FriendSearchInfo>>){
        ALog.d(LIB_TAG, TAG, "searchFriend:$text")
        // Each call starts its own scope, so the contact lookups and matching run off the calling
        // thread. The callback is delivered later on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val contactList = getSearchContactList()
            val result = mutableListOf<FriendSearchInfo>()
            // Fields are checked in a fixed order: alias, then user name, then account.
            // return@forEach skips the remaining checks, so a friend is added at most once, tagged
            // with the first field that hits. For example, with alias "Bob", name "Bobby" and the
            // text "Bob", the friend is added once as Alias.
            contactList.forEach {
                // A null alias is skipped, and matching falls through to the user name. A null
                // userInfo or name falls through to the account in the same way.
                it.alias?.let { aliasName ->
                    val hitInfo = searchEngine.searchText(aliasName,text)
                    if (hitInfo!=null){
                        val searchInfo = FriendSearchInfo(it)
                        searchInfo.hitInfo = hitInfo
                        searchInfo.hitType = HitType.Alias
                        result.add(searchInfo)
                        return@forEach
                    }
                }
                it.userInfo?.name?.let { name ->
                    val hitInfo = searchEngine.searchText(name,text)
                    if (hitInfo!=null){
                        val searchInfo = FriendSearchInfo(it)
                        searchInfo.hitInfo = hitInfo
                        searchInfo.hitType= HitType.UserName
                        result.add(searchInfo)
                        return@forEach
                    }
                }
                val accountHit = searchEngine.searchText(it.account,text)
                if (accountHit!=null){
                    val searchInfo = FriendSearchInfo(it)
                    searchInfo.hitInfo = accountHit
                    searchInfo.hitType= HitType.Account
                    result.add(searchInfo)
                    return@forEach
                }
            }
            ALog.d(LIB_TAG, TAG, "searchFriend,result:${result.size}")
            // When nothing matches, onSuccess gets an empty list. No path here calls any failure
            // method.
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(result)
            }
        }

    }


    @JvmStatic
    fun searchGroup(text:String,callback: FetchCallback<List<TeamSearchInfo>>){
        ALog.d(LIB_TAG, TAG, "searchGroup:$text")
        CoroutineScope(Dispatchers.IO).launch {
            // Only teams of type Normal are searched here. searchTeam runs the same loop over
            // Advanced teams.
            val teamList = TeamProvider.getMyTeamListByType(TeamTypeEnum.Normal)
            val result = mutableListOf<TeamSearchInfo>()
            // Only the team name is matched, so each team is tested once and gets the TeamName hit
            // type.
            teamList.forEach {
                val teamName = it.name
                val hitInfo = searchEngine.searchText(teamName,text)
                if (hitInfo!=null){
                    val searchInfo = TeamSearchInfo(it)
                    searchInfo.hitInfo = hitInfo
                    searchInfo.hitType = HitType.TeamName
                    result.add(searchInfo)
                }
            }
            ALog.d(LIB_TAG, TAG, "searchGroup,result:${result.size}")
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(result)
            }
        }
    }


    @JvmStatic
    fun searchTeam(text:String,callback: FetchCallback<List<TeamSearchInfo>>){
        ALog.d(LIB_TAG, TAG, "searchTeam:$text")
        CoroutineScope(Dispatchers.IO).launch {
            val teamList = TeamProvider.getMyTeamListByType(TeamTypeEnum.Advanced)
            val result = mutableListOf<TeamSearchInfo>()
            teamList.forEach {
                val teamName = it.name
                val hitInfo = searchEngine.searchText(teamName,text)
                if (hitInfo!=null){
                    val searchInfo = TeamSearchInfo(it)
                    searchInfo.hitInfo = hitInfo
                    searchInfo.hitType = HitType.TeamName
                    result.add(searchInfo)
                }
            }
            ALog.d(LIB_TAG, TAG, "searchTeam,result:${result.size}")
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(result)
            }
        }
    }

    /**
     * Get the contacts list of search page
     */
    fun getSearchContactList(): List<FriendInfo> {
        ALog.d(LIB_TAG, TAG, "getContactList")
        val accountList = FriendProvider.getMyFriendAccounts()
        val result = mutableListOf<FriendInfo>()
        // With no friend accounts, an empty list is returned before the friend list or user info
        // is fetched.
        if (accountList.isEmpty()) {
            return result
        }
        val friendList = FriendProvider.getFriendList()
        // The map is keyed by account, so if two FriendInfo entries share an account, the later
        // one wins.
        val friendInfoMap = friendList.associateBy ({it.account},{it})
        val userInfoList = UserInfoProvider.getUserInfo(accountList)
        // The result follows the order of userInfoList. A user with no matching friend record is
        // dropped. Each kept FriendInfo gets its userInfo set here, which searchFriend relies on
        // for name matching.
        userInfoList.forEach {
            friendInfoMap[it.account]?.let { friendInfo ->
                friendInfo.userInfo = it
                result.add(friendInfo)
            }
        }
        ALog.d(LIB_TAG, TAG, "getContactList,result:${result.size}")
        return result
    }

}
