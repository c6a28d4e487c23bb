/*
 * Drives a question-setup screen: it loads the question set, submits the user's answers, and then
 * either fetches exchange API keys or moves on. The LiveData observers do the work: loaded
 * questions are copied into the activity's list and shuffled, and a successful submit starts the
 * first-login check. Both branches of that check end in saveUserAndNavigate. observe casts its
 * activity to QuestionSetActivity, so it must be given that activity.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityQuestionSetBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.QuestionSetActivity
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.Question
import app.util.LanguageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

class QuestionSetActivityViewModel : BaseViewModel<ActivityQuestionSetBinding>() {
    var questionListData = MutableLiveData<JsonObject>()
    var firstLoginData = MutableLiveData<Boolean>()
    val apiKeyResultData = MutableLiveData<Boolean>()

    fun getApiKey() {
        showLoading()
        // Fetch the keys in the background, then store them on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                grpcRequest({ grpcRepository.getApiKey2() })
            // The list is built and loading is hidden on the main thread. A null result still
            // stores an empty list and signals true, so navigation goes ahead anyway.
            viewModelScope.launch(Dispatchers.Main) {
                val list = mutableListOf<ExchangeApi>()

                result?.dataList?.forEach { dr ->
                    list.add(
                        ExchangeApi(dr.exchange, dr.apiKeyOverride)
                            .also { it.agentGroup = dr.agentGroup.toString() })
                }
                UserDataCenter.getInstance().setExchangeApis(ArrayList(list))
                apiKeyResultData.postValue(true)
                hideLoading()
            }
        }

    }

    fun getQuestionList() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getAllProblems(LanguageManager.getLanguage()) })
            if (result != null) {
                // The coroutine runs on the main dispatcher, so the value is set directly, and the
                // observer that rebuilds the question list fires.
                questionListData.value = result.data!!
            }
            hideLoading()
        }
    }

    fun setUserQuestion(request: JsonObject, token: String?) {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.submitProblem(request, "Bearer $token") })
            result?.let {
                // Any non-null response counts as success. The observer ignores the value and only
                // reacts to the change.
                firstLoginData.value = true
            }
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as QuestionSetActivity
        questionListData.observe(owner, Observer {
            // "problems" is read as a map from key to text, and each entry becomes one Question.
            val stringMaps: Map<String, String> = Gson().fromJson(
                it.get("problems")?.toString(),
                object : TypeToken<Map<String, String>>() {}.type
            )
            mContext.questions.clear()
            for ((key, value) in stringMaps) {
                mContext.questions.add(Question(key, value))
            }
            // Shuffling after the fill gives a new random order each time the data arrives.
            Collections.shuffle(mContext.questions)
        })

        firstLoginData.observe(owner, Observer {

            // The per-user flag defaults to true when unset, so keys are fetched only when it was
            // stored as false. Otherwise the user is saved and navigated at once.
            if (!DataStoreHelper.getBoolean(
                    "${UserDataCenter.getInstance().user?.id}_SP_FIRST_LOGIN", true
                )
            ) {
                getApiKey()
            } else {
                mContext.saveUserAndNavigate()
            }

        })
        apiKeyResultData.observe(owner, Observer {
            mContext.saveUserAndNavigate()
        })
    }


}
