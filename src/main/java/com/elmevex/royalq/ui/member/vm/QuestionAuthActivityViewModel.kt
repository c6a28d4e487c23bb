/*
 * Loads the user's security questions from the API and passes them to the question-auth screen.
 * loadUserQuestions stores the response body in a LiveData between showing and hiding a loading
 * indicator; observe, given the screen's activity, turns each stored object into a shuffled list
 * of Question pairs and calls fillAnswers.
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
import com.elmevex.royalq.databinding.ActivityQuestionAuthBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.QuestionAuthActivity
import com.elmevex.royalq.ui.member.model.Question
import kotlinx.coroutines.launch

class QuestionAuthActivityViewModel : BaseViewModel<ActivityQuestionAuthBinding>() {
    private val userQuestions = MutableLiveData<JsonObject>()

    fun loadUserQuestions() {
        showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getProblem() })
            if (result != null) {
                userQuestions.value = result.data!!
            }
            // Runs after both branches, so a null result still clears the indicator.
            hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Passing any other activity throws ClassCastException.
        val mContext = activity as QuestionAuthActivity
        userQuestions.observe(owner, Observer {
            // "problems" holds question -> answer pairs
            val problems: Map<String, String> = Gson().fromJson(
                it.get("problems")?.toString(),
                object : TypeToken<Map<String, String>>() {}.type
            )
            // Clearing first makes each new response replace the list instead of appending to it.
            mContext.questions.clear()
            val iterator: Iterator<*> = problems.entries.iterator()
            while (iterator.hasNext()) {
                val (k, v) = iterator.next() as Map.Entry<*, *>
                mContext.questions.add(
                    Question(
                        k as String,
                        v as String
                    )
                )
            }
            // Order is randomised on every delivery, before fillAnswers reads the list.
            mContext.questions.shuffle()
            mContext.fillAnswers()
        })
    }
}
