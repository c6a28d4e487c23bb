/*
 * Backs a security verification screen that sends email, SMS and Telegram codes and submits
 * password, trade password, mobile, address, setting, withdrawal, group quit, API unbind, security
 * question and strategy migration requests. Each action shows the loading dialog, runs its request
 * in viewModelScope, treats a non-null result as success, publishes an outcome to one LiveData
 * field and hides the loading dialog. The observe method must be called with a
 * SecurityVerifyActivity; its observers turn these outcomes into toasts, event bus posts, handler
 * calls and closed screens. The quitGroupTeamId observer calls quitTeam again, so a group quit can
 * trigger a team quit.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivitySecurityVerifyBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleHomepageActivity
import com.elmevex.royalq.ui.circle.CircleSettingActivity
import com.elmevex.royalq.ui.member.SecurityVerifyActivity
import com.elmevex.royalq.ui.member.model.UserBean
import app.event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtil
import app.util.ActivityStack

class SecurityVerifyActivityViewModel : BaseViewModel<ActivitySecurityVerifyBinding>() {

    /**
     * Each LiveData carries one request outcome to its observer in observe. The three code-sent
     * flags also carry false on failure so the send button can be re-enabled, while the other
     * flags are set only on success.
     */
    val emailCodeSent = MutableLiveData<Boolean>()
    val smsCodeSent = MutableLiveData<Boolean>()
    val telegramCodeSent = MutableLiveData<Boolean>()
    val passwordUpdated = MutableLiveData<Boolean>()
    val tradePwdUpdated = MutableLiveData<Boolean>()
    val mobileUpdated = MutableLiveData<Boolean>()
    val addressAdded = MutableLiveData<Boolean>()
    val addressEdited = MutableLiveData<Boolean>()
    val userInfoResult = MutableLiveData<JsonObject>()
    val withdrawResult = MutableLiveData<JsonObject>()
    val quitGroupTeamId = MutableLiveData<String>()
    val strategyMigrated = MutableLiveData<Boolean>()
    val unbindResult = MutableLiveData<String>()
    /**
     * Receives the bean after a security question is submitted, with is_verify_question already
     * set to true.
     */
    var userBean = MutableLiveData<UserBean>()
    val dataMigrated = MutableLiveData<Boolean>()

    fun sendEmailCode(email: String, codeType: String?) {
        showLoading()
        // The send button stays disabled while the request is in flight, so repeated taps cannot
        // fire duplicate code requests. The routine re-enables it on failure; on success the
        // emailCodeSent observer starts the countdown.
        binding.tvEmailCodeSend.isEnabled = false
        viewModelScope.launch {
            sendEmailCodeRoutine(email, codeType)
        }
    }

    /**
     * Builds the body inline with the mobile and type 3. The flag is set from result != null, so a
     * failed request publishes false and the observer re-enables the button.
     */
    fun sendSmsCode(mobile: String) {
        showLoading()
        binding.tvSmsCodeSend.isEnabled = false
        viewModelScope.launch {
            val params = JsonObject()
            params.addProperty("mobile", mobile)
            params.addProperty("type", 3)
            val result = request({ sendSmsCodeRequest(params) })
            smsCodeSent.value = result != null
            hideLoading()
        }
    }

    /**
     * The account is the cached user's tel_chat_id; if no user is cached, the property is still
     * added, with a null value.
     */
    fun sendTelegramCode() {
        showLoading()
        binding.tvTelegramCodeSend.isEnabled = false
        viewModelScope.launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("type", 3)
            jsonObject.addProperty("account", UserDataCenter.getInstance().user?.tel_chat_id)
            val result = request({ apiService.sendTelegramCode(jsonObject) })
            telegramCodeSent.value = result != null
            hideLoading()
        }
    }

    /**
     * Only success is published here; a failed request leaves passwordUpdated unchanged and only
     * hides the loading dialog.
     */
    fun updatePwd(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request({ updatePasswordRequest(request) })
            if (result != null) {
                passwordUpdated.value = true
            }
            hideLoading()
        }
    }

    fun updateTradePwd(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request({ updateTradePasswordRequest(request) })
            if (result != null) {
                // Marks the trade password as set on the cached user and persists it, so later
                // reads of the cached user see the change without a refetch.
                UserDataCenter.getInstance().user?.let { it.fund_pwd_set = true }
                UserDataCenter.getInstance().saveUser()
                tradePwdUpdated.value = true
            }
            hideLoading()
        }
    }

    fun updateMobile(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.updateMobile(request) })
            if (result != null) {
                UserDataCenter.getInstance().user?.let {
                    // The new number comes from the request's new_mobile field, which must be
                    // present because !! throws when it is missing.
                    it.mobile = request.get("new_mobile")!!.asString
                }
                UserDataCenter.getInstance().saveUser()
                mobileUpdated.value = true
            }
            hideLoading()
        }
    }

    fun addAddress(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request({ addAddressRequest(request) })
            if (result != null) {
                addressAdded.value = true
            }
            hideLoading()
        }
    }

    fun editAddress(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request({ editAddressRequest(request) })
            if (result != null) {
                addressEdited.value = true
            }
            hideLoading()
        }
    }

    fun userInfoSetting(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request({ updateSettingRequest(request) })
            if (result != null) {
                // Creates the info map when it is missing so the puts below have a target; if the
                // user or props is null, every step of this chain is skipped.
                if (UserDataCenter.getInstance().user?.props?.info == null) {
                    UserDataCenter.getInstance().user?.props?.info = HashMap()
                }
                // Copies only the keys present in the request's info object; for example, info
                // {"white": true} stores white = true and leaves telBotWithdrawCheck as it was.
                request.get("info")?.asJsonObject?.get("white")?.asBoolean?.let { white ->
                    UserDataCenter.getInstance().user?.props?.info?.put("white", white)
                }
                request.get("info")?.asJsonObject?.get("telBotWithdrawCheck")?.asBoolean?.let { check ->
                    UserDataCenter.getInstance().user?.props?.info?.put("telBotWithdrawCheck", check)
                }
                UserDataCenter.getInstance().saveUser()
                userInfoResult.value = request
            }
            hideLoading()
        }
    }

    fun withdraw(request: JsonObject) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.withdraw(request) })
            if (result != null) {
                // As with userInfoResult, the request itself is published; the observer ignores it.
                withdrawResult.value = request
            }
            hideLoading()
        }
    }

    /**
     * teamId chooses the follow-up: the observer calls quitTeam when it is non-empty and otherwise
     * closes the circle screens.
     */
    fun quitGroup(request: JsonObject, teamId: String?) {
        showLoading()
        viewModelScope.launch {
            val result = request({ quitGroupRequest(request) })
            if (result != null) {
                quitGroupTeamId.value = teamId
            }
            hideLoading()
        }
    }

    /**
     * Called from the quitGroupTeamId observer, so a team quit runs only after the group quit has
     * succeeded; it launches no coroutine itself and hands the team id to quitTeamRoutine.
     */
    fun quitTeam(teamId: String) {
        showLoading()
        quitTeamRoutine(teamId)
    }

    fun unBindApi(exchange: String, set: String, emailCode: String) {
        showLoading()
        // The request runs on the IO dispatcher, so the result is sent with postValue rather than
        // value; the published value is the set name that was unbound.
        viewModelScope.launch(Dispatchers.IO) {
            val result = grpcRequest({ unbindRequest(exchange, set, emailCode) })
            if (result != null) {
                unbindResult.postValue(set)
            }
            // the loading dialog is hidden on the main thread
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    fun setUserQuestion(request: JsonObject, bean: UserBean?) {
        showLoading()
        viewModelScope.launch {
            // When a bean is given, its token is sent as a Bearer value; without a bean, null is
            // passed in its place.
            val result = request({ submitProblemRequest(request, bean?.let { "Bearer ${it.token}" }) })
            if (result != null) {
                // With a null bean, success publishes null, and the observer passes null on to
                // UserLoginHandler.
                bean?.is_verify_question = true
                userBean.value = bean
            }
            hideLoading()
        }
    }

    /**
     * Uses the same IO-then-Main pattern as unBindApi; success is reported through dataMigrated.
     */
    fun migrateStrategyData(exchange: String, strategy: String, asset: String, symbol: String, toExchange: String, needAuth: Boolean, emailCode: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = grpcRequest({
                migrateStrategyRequest(exchange, strategy, asset, symbol, toExchange, needAuth, emailCode)
            })
            if (result != null) {
                dataMigrated.postValue(true)
            }
            viewModelScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * The cast throws ClassCastException for any other activity type. A new handler object is
     * built for each emission and invoked at once with the emitted value.
     */
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as SecurityVerifyActivity
        // A true value goes to EmailCodeSentHandler; false re-enables the send button that
        // sendEmailCode disabled.
        emailCodeSent.observe(owner, Observer {
            if (it) {
                EmailCodeSentHandler(mContext)(it)
            } else {
                mContext.vb.tvEmailCodeSend.isEnabled = true
            }
        })

        smsCodeSent.observe(owner, Observer {
            if (it) {
                SmsCodeSentHandler(mContext)(it)
            } else {
                mContext.vb.tvSmsCodeSend.isEnabled = true
            }
        })

        telegramCodeSent.observe(owner, Observer {
            if (it) {
                TelegramCodeSentHandler(mContext)(it)
            } else {
                mContext.vb.tvTelegramCodeSend.isEnabled = true
            }
        })

        // The event is posted before the toast and the relogin handler run, so listeners learn of
        // the change first.
        passwordUpdated.observe(owner, Observer {
            if (it) {
                // 发送修改密码通知
                App.post(EventMessage(EventCode.PWD_SETTING_SUCCESS))
                ToastUtil.show(mContext, mContext.getString(R.string.pwd_setting_success))
                ReloginHandler(mContext)(it)
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.pwd_setting_failed))
            }
        })

        // There is no failure branch; updateTradePwd publishes only true.
        tradePwdUpdated.observe(owner, Observer {
            if (it) {
                // 发送交易密码修改成功通知
                App.post(EventMessage(EventCode.TRADE_PWD_SETTING_SUCCESS))
                TradePasswordSetHandler(mContext)(it)
            }
        })

        mobileUpdated.observe(owner, Observer {
            if (it) {
                // 发送修改手机号成功通知
                App.post(EventMessage(EventCode.MODIFY_PHONE_NUMBER_SUCCESS))
                ToastUtil.show(mContext, mContext.getString(R.string.update_mobile_success))
                MobileUpdatedHandler(mContext)(it)
            }
        })

        addressAdded.observe(owner, Observer {
            if (it) {
                AddressAddedHandler(mContext)(it)
            }
        })

        addressEdited.observe(owner, Observer {
            if (it) {
                AddressEditedHandler(mContext)(it)
            }
        })

        // The observer does not look at the value: every emission posts REFRESH_INFO, and
        // UserInfoUpdatedHandler receives the request echoed by userInfoSetting.
        userInfoResult.observe(owner, Observer {
            App.post(EventMessage(EventCode.REFRESH_INFO))
            UserInfoUpdatedHandler(mContext)(it)
        })

        withdrawResult.observe(owner, Observer {
            WithdrawSuccessHandler(mContext)(it)
        })

        // REFRESH_CIRCLE is posted on every emission. A non-empty team id chains into quitTeam. A
        // null or empty id closes CircleSettingActivity and CircleHomepageActivity if they are on
        // the stack, then this screen.
        quitGroupTeamId.observe(owner, Observer {
            App.post(EventMessage(EventCode.REFRESH_CIRCLE))
            if (!it.isNullOrEmpty()) {
                quitTeam(it)
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.success))
                ActivityStack.findActivity(CircleSettingActivity::class.java)?.let { act -> act.finish() }
                ActivityStack.findActivity(CircleHomepageActivity::class.java)?.let { act -> act.finish() }
                mContext.finish()
            }
        })

        strategyMigrated.observe(owner, Observer {
            if (it) {
                CircleSuccessHandler(mContext)(it)
            }
        })

        // The unbound set name is passed on to ApiBindSuccessHandler after API_DESTROY is posted.
        unbindResult.observe(owner, Observer {
            ToastUtil.show(mContext, mContext.getString(R.string.api_unbind_success))
            App.post(EventMessage(EventCode.API_DESTROY))
            ApiBindSuccessHandler(mContext)(it)
        })

        // Receives whatever setUserQuestion published, including null when no bean was given.
        userBean.observe(owner, Observer {
            UserLoginHandler(mContext)(it)
        })

        // The toast and event come before finish, which closes the screen once migration succeeds.
        dataMigrated.observe(owner, Observer {
            ToastUtil.show(mContext, mContext.getString(R.string.migrate_data_success))
            App.post(EventMessage(EventCode.STRATEGY_MIGRATE_DATA))
            mContext.finish()
        })
    }
}
