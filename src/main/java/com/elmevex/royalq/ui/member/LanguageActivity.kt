/*
 * Lets the user pick an app language from LanguageManager's list and hands the choice back.
 * ItemCheck entries (language code and display name) are built in initData and shown by
 * ItemCheckAdapter, whose selection follows taps. The EXTRA_DATA extra works both ways: a
 * non-empty value from createIntent preselects that language and makes confirm only return it, and
 * the result Intent carries the chosen code under the same key. Without a preset, a logged-in
 * user's choice goes to the view model, while a logged-out user's is applied through
 * LanguageManager.setLanguage before returning.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.LanguageManager
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityLanguageBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.member.adapter.ItemCheckAdapter
import com.elmevex.royalq.ui.member.vm.LanguageActivityViewModel
import ext.onClick

class LanguageActivity : BaseActivity<LanguageActivityViewModel, ActivityLanguageBinding>() {

    /**
     * The same list is handed to the adapter, so it shows what initData adds.
     */
    private val items = arrayListOf<ItemCheck>()

    /**
     * True only when the caller passed a non-empty language; then confirm never sets the language
     * itself.
     */
    private var hasPresetLang = false

    private var adapter: ItemCheckAdapter? = null

    override fun initData() {
        LanguageManager.getLanguages().forEach {
            items.add(ItemCheck(it.lang, LanguageManager.getLanguageName(this, it.lang)))
        }
        var currentLang = intent?.getStringExtra("EXTRA_DATA")
        if (currentLang.isNullOrEmpty()) {
            currentLang = LanguageManager.getLanguage()
        } else {
            hasPresetLang = true
        }
        // Matched on the language code; -1 is passed on when nothing matches.
        val index = items.indexOfFirst { it.data == currentLang }
        adapter?.setSelectedPosition(index)
    }

    override fun initEvents() {
        vb.tvConfirm.onClick {
            // With no selected item the click is ignored.
            val item = adapter?.getSelectedItem() ?: return@onClick
            if (hasPresetLang) {
                returnResult(item.data)
            } else if (!UserDataCenter.getInstance().isTokenEmpty()) {
                //登陆状态，获取是否改变的结果
                viewModel.changeLanguage(item.data)
            } else {
                // Logged out, the language is applied here before returning, unlike the preset
                // branch.
                LanguageManager.setLanguage(item.data)
                returnResult(item.data)
            }
        }
    }

    fun returnResult(lang: String) {
        val intent = Intent()
        intent.putExtra("EXTRA_DATA", lang)
        // The chosen code goes back under EXTRA_DATA with RESULT_OK.
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ItemCheckAdapter(this, items)
        // A tap only moves the selection; the confirm button acts on it.
        adapter?.setOnItemClickListener { position, _ ->
            adapter?.setSelectedPosition(position)
        }
        vb.recyclerView.adapter = adapter
    }

    override fun createViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): LanguageActivityViewModel {
        return LanguageActivityViewModel()
    }

    companion object LanguageLauncher {
        /**
         * 创建带参数的语言选择界面Intent
         */
        fun createIntent(context: Context, lang: String?):Intent {
            val intent = Intent(context, LanguageActivity::class.java)
            // A null lang leaves the extra empty when read, so initData falls back to the current
            // language.
            intent.putExtra("EXTRA_DATA", lang)
            return intent
        }
    }
}
