package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityTelegramBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.TelegramActivity
import com.elmevex.royalq.ui.member.model.UserBean
import kotlinx.coroutines.launch

class TelegramActivityViewModel : BaseViewModel<ActivityTelegramBinding>() {

    val telegramToken = MutableLiveData<String>() // LiveData for Telegram bind token
    val currentUser = MutableLiveData<UserBean>() // LiveData for user information
    val tokenDeleted = MutableLiveData<Boolean>() // LiveData for token deletion status
    val settingSaved = MutableLiveData<Boolean>() // LiveData for setting saved status

    /**
     * Cancels the Telegram binding on the server and updates the local user cache.
     * 
     * This function removes the current Telegram binding on the server,
     * clears the local user's Telegram chat ID, saves the updated user info,
     * and signals that the token has been deleted.
     */
    fun deleteTelegramToken() {
        showLoading() // Show loading indicator

        viewModelScope.launch {
            val result = request({ apiService.cancelTelegramBind() }) // Make API call to delete Telegram bind
            // The local chat ID is cleared only after the server confirms, so a failed call leaves
            // the cache unchanged.
            if (result != null) {
                UserDataCenter.getInstance().user?.tel_chat_id = null // Clear local Telegram chat ID
                UserDataCenter.getInstance().saveUser() // Save updated user data
                tokenDeleted.value = true // Signal token deletion success
            }
            // Runs whether or not the request succeeded, so the indicator never stays up after a
            // failure that returns null.
            hideLoading() // Dismiss loading indicator
        }
    }

    /**
     * Fetches the Telegram bind token from the server.
     * 
     * This function makes an API call to retrieve the current Telegram bind token
     * and updates the LiveData with the received token value.
     */
    fun fetchTelegramToken() {
        showLoading() // Show loading indicator

        viewModelScope.launch {
            val result = request({ apiService.getTelegramBindToken() }) // Make API call to get Telegram bind token
            if (result != null) {
                // A successful response with null data throws here instead of posting null to
                // observers.
                telegramToken.value = result.data!! // Update LiveData with received token
            }
            hideLoading() // Dismiss loading indicator
        }
    }

    /**
     * Submits user information settings to the server and updates local cache.
     * 
     * This function sends user information settings to the server and, on success,
     * copies the submitted Telegram bot settings into the local user's cache.
     * 
     * @param info JsonObject containing the user information settings to be saved
     */
    fun submitUserInfoSetting(info: JsonObject){
        // The settings are wrapped under an "info" key before being sent.
        val body = JsonObject()
        body.add("info", info)

        showLoading() // Show loading indicator

        viewModelScope.launch {
            val result = request({ apiService.updateSetting(body) }, false)

            if (result != null) {
                // Update local cache with new settings
                if (UserDataCenter.getInstance().user?.props?.info == null) {
                    UserDataCenter.getInstance().user?.props?.info = HashMap()
                }
                // Only these four Telegram bot keys are mirrored into the cache; any other key in
                // info is sent to the server but not cached. A key that is absent is skipped and
                // leaves the cached value unchanged.
                body.get("info")?.asJsonObject?.get("telBotTradeMsg")?.asString?.let {
                    UserDataCenter.getInstance().user?.props?.info?.put("telBotTradeMsg", it)
                }
                body.get("info")?.asJsonObject?.get("telBotAdminMsg")?.asString?.let {
                    UserDataCenter.getInstance().user?.props?.info?.put("telBotAdminMsg", it)
                }
                body.get("info")?.asJsonObject?.get("telBotWithdrawCheck")?.asBoolean?.let {
                    UserDataCenter.getInstance().user?.props?.info?.put("telBotWithdrawCheck", it)
                }
                body.get("info")?.asJsonObject?.get("telBotAllMsg")?.asString?.let {
                    UserDataCenter.getInstance().user?.props?.info?.put("telBotAllMsg", it)
                }

                UserDataCenter.getInstance().saveUser() // Save updated user data
                settingSaved.value = true // Signal setting saved successfully
            }
            hideLoading() // Dismiss loading indicator
        }
    }

    /**
     * Sets up LiveData observers for the view model.
     * 
     * Binds LiveData changes to corresponding UI update functions in the Activity.
     * 
     * @param activity The Activity context
     * @param owner The lifecycle owner for lifecycle-aware observation
     */
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws if this view model is observed from any other activity.
        val mContext: TelegramActivity = activity as TelegramActivity
        telegramToken.observe(owner) { mContext.showToken(it) }
        // Fetching the user, deleting the token and saving settings all trigger the same screen
        // refresh.
        currentUser.observe(owner) { mContext.refreshSettingView() }
        tokenDeleted.observe(owner) { mContext.refreshSettingView() }
        settingSaved.observe(owner) { mContext.refreshSettingView() }
    }
    
    /**
     * Fetches current user information from the server and updates the LiveData.
     * 
     * This function retrieves current user data from the server, merges it with
     * existing local user data, and updates the local cache and LiveData.
     */
    fun fetchUserInfo() {
        // No loading indicator is shown here, so this can refresh in the background without
        // blocking the screen.
        viewModelScope.launch {
            val result = request({ apiService.getCurrentUser() }) // Make API call to get current user
            if (result != null) {
                // A successful response with null data throws here instead of storing an empty
                // user.
                val data: UserBean = result.data!!
                // Copy over some properties from existing user data
                data.inviteCodeShare = UserDataCenter.getInstance().user?.inviteCodeShare
                data.userLevel = UserDataCenter.getInstance().user?.userLevel
                data.expireAt = UserDataCenter.getInstance().user?.expireAt
                data.autoRenew = UserDataCenter.getInstance().user?.autoRenew
                data.missReward = UserDataCenter.getInstance().user?.missReward ?: ""
                data.instructor = UserDataCenter.getInstance().user?.instructor
                data.canJoinCount = UserDataCenter.getInstance().user?.canJoinCount
                data.inviterImUsername = UserDataCenter.getInstance().user?.inviterImUsername
                data.inviterCode = UserDataCenter.getInstance().user?.inviterCode
                data.inviterNickname = UserDataCenter.getInstance().user?.inviterNickname
                data.instructorImUsername = UserDataCenter.getInstance().user?.instructorImUsername
                data.instructorNickname = UserDataCenter.getInstance().user?.instructorNickname
                
                // Save merged user data locally
                UserDataCenter.getInstance().setUser(data)

                currentUser.value = data // Update LiveData with merged user info
            }
        }
    }
}
