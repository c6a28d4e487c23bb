/*
 * Shows a list of bitmaps as pages in a RecyclerView, drawing each bitmap over a background picked
 * by the page's index. The first three backgrounds follow the language reported by
 * LanguageManager, and the last two are fixed. While binding, the adapter records the content view
 * of the selected index. A caller sets the selection, which rebinds every item, and can then read
 * that view back once the selected item has been bound.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.LanguageManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemPageMartinShareBinding
import com.elmevex.royalq.ui.base.BaseViewHolder

/**
 * Each bound item shows the bitmap at its index, and the list size sets the item count.
 */
class MartinSharePageAdapter(private val mContext: Context, private val list: ArrayList<Bitmap>) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * This is an index into list and is compared with the wrapped position during binding. It
     * starts at the first page.
     */
    private var selectedPosition : Int = 0
    /**
     * This is only assigned in onBindViewHolder. It stays null until the selected index has been
     * bound at least once.
     */
    private var selectedView : View? = null

    /**
     * The order of checks matters. "zh-CN" is tested before the "zh-" prefix, so only that exact
     * tag gets the zh_cn art. Any other Chinese tag in any case, such as "ZH-hk" lowercased to
     * "zh-hk", gets zh_tw. The remaining checks are exact, case-sensitive matches, so "en-US" or
     * "fr-CA" fall through to English.
     */
    fun getLocalizedFirstPageRes(): Int {
        val language = LanguageManager.getLanguage()
        return when {
            language == "zh-CN" -> R.drawable.image_martin_share_base_page_zh_cn
            language.lowercase().startsWith("zh-") -> R.drawable.image_martin_share_base_page_zh_tw
            language == "vi-VN" -> R.drawable.image_martin_share_base_page_vi
            language == "th-TH" -> R.drawable.image_martin_share_base_page_th
            language == "ja-JP" -> R.drawable.image_martin_share_base_page_ja
            language == "ko-KR" -> R.drawable.image_martin_share_base_page_ko
            language == "ru-RU" -> R.drawable.image_martin_share_base_page_ru
            language == "ms-MY" -> R.drawable.image_martin_share_base_page_ms
            language == "id-ID" -> R.drawable.image_martin_share_base_page_id
            language == "pt-BR" -> R.drawable.image_martin_share_base_page_pt
            language == "es-ES" -> R.drawable.image_martin_share_base_page_es
            language == "it-IT" -> R.drawable.image_martin_share_base_page_it
            language == "fr-FR" -> R.drawable.image_martin_share_base_page_fr
            language == "ar-AR" -> R.drawable.image_martin_share_base_page_ar
            // else -> English
            else -> R.drawable.image_martin_share_base_page_en
        }
    }

    /**
     * This uses the same language rules as the first page but picks from the hero background set.
     */
    fun getLocalizedSecondPageRes(): Int {
        val language = LanguageManager.getLanguage()
        return when {
            language == "zh-CN" -> R.drawable.image_martin_share_hero_page_zh_cn
            language.lowercase().startsWith("zh-") -> R.drawable.image_martin_share_hero_page_zh_tw
            language == "vi-VN" -> R.drawable.image_martin_share_hero_page_vi
            language == "th-TH" -> R.drawable.image_martin_share_hero_page_th
            language == "ja-JP" -> R.drawable.image_martin_share_hero_page_ja
            language == "ko-KR" -> R.drawable.image_martin_share_hero_page_ko
            language == "ru-RU" -> R.drawable.image_martin_share_hero_page_ru
            language == "ms-MY" -> R.drawable.image_martin_share_hero_page_ms
            language == "id-ID" -> R.drawable.image_martin_share_hero_page_id
            language == "pt-BR" -> R.drawable.image_martin_share_hero_page_pt
            language == "es-ES" -> R.drawable.image_martin_share_hero_page_es
            language == "it-IT" -> R.drawable.image_martin_share_hero_page_it
            language == "fr-FR" -> R.drawable.image_martin_share_hero_page_fr
            language == "ar-AR" -> R.drawable.image_martin_share_hero_page_ar
            // else -> English
            else -> R.drawable.image_martin_share_hero_page_en
        }
    }

    /**
     * This uses the same language rules again and picks from the bullet background set.
     */
    fun getLocalizedThirdPageRes(): Int {
        val language = LanguageManager.getLanguage()
        return when {
            language == "zh-CN" -> R.drawable.image_martin_share_bullet_page_zh_cn
            language.lowercase().startsWith("zh-") -> R.drawable.image_martin_share_bullet_page_zh_tw
            language == "vi-VN" -> R.drawable.image_martin_share_bullet_page_vi
            language == "th-TH" -> R.drawable.image_martin_share_bullet_page_th
            language == "ja-JP" -> R.drawable.image_martin_share_bullet_page_ja
            language == "ko-KR" -> R.drawable.image_martin_share_bullet_page_ko
            language == "ru-RU" -> R.drawable.image_martin_share_bullet_page_ru
            language == "ms-MY" -> R.drawable.image_martin_share_bullet_page_ms
            language == "id-ID" -> R.drawable.image_martin_share_bullet_page_id
            language == "pt-BR" -> R.drawable.image_martin_share_bullet_page_pt
            language == "es-ES" -> R.drawable.image_martin_share_bullet_page_es
            language == "it-IT" -> R.drawable.image_martin_share_bullet_page_it
            language == "fr-FR" -> R.drawable.image_martin_share_bullet_page_fr
            language == "ar-AR" -> R.drawable.image_martin_share_bullet_page_ar
            // else -> English
            else -> R.drawable.image_martin_share_bullet_page_en
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val binding = holder.binding as ItemPageMartinShareBinding
        // The modulo keeps the index inside the list. With five bitmaps, position 7 would map to
        // 2.
        val realPosition = position % list.size
        val bitmap = list[realPosition]

        // Index 0 and any index above 4 use the localized first page. Indexes 1 and 2 are
        // localized too, while 3 and 4 use drawables that do not depend on language.
        binding.contentLayout.setBackgroundResource(when(realPosition){
            1 -> getLocalizedSecondPageRes()
            2 -> getLocalizedThirdPageRes()
            3 -> R.drawable.image_martin_share_bullet_page
            4 -> R.drawable.image_martin_share_last_page
            else -> getLocalizedFirstPageRes()
        })
        binding.image.setImageBitmap(bitmap)

        // The view is captured only when the selected page is actually bound, so it reflects the
        // latest bind pass.
        if(realPosition == selectedPosition){
            selectedView = binding.contentLayout
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemPageMartinShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        // The notify call rebinds all items so that onBindViewHolder can capture the view for the
        // new index. Until then, selectedView still points to the old one.
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * This can return null if the selected page has not been bound yet, for example right after
     * setSelectedPosition and before the next layout.
     */
    fun getSelectedView(): View? {
        return selectedView
    }

    /**
     * Because the count equals the bitmap count, positions handed to onBindViewHolder are already
     * in range and the modulo leaves them unchanged.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
