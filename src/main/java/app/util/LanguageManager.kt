/*
 * Saves the chosen language tag through DataStoreHelper and resolves the effective tag from that
 * choice, or from the system locale, within the fixed supported list. applyLocale reads
 * getLanguage on every call, so a setLanguage change takes effect for the next Activity it is
 * applied to.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.elmevex.royalq.data.DataStoreHelper
import java.util.Locale

/**
 * 应用语言：保存用户选择的语言标签（如 "en-US"、"zh-CN"），未选择时跟随系统语言
 */
object LanguageManager {
    /**
     * DataStore key for the saved tag; an empty stored value means the user has made no choice.
     */
    private const val SP_LANGUAGE = "SP_LANGUAGE"

    class Language(val lang: String, val name: String)

    private val languages = listOf(
        Language("en-US", "English"),
        Language("zh-CN", "简体中文"),
        Language("zh-TW", "繁體中文"),
        Language("zh-HK", "繁體中文(香港)"),
        Language("ja-JP", "日本語"),
        Language("ko-KR", "한국어"),
        Language("ru-RU", "Русский"),
        Language("vi-VN", "Tiếng Việt"),
        Language("es-ES", "Español"),
        Language("pt-PT", "Português"),
        Language("tr-TR", "Türkçe"),
        Language("ar", "العربية")
    )

    fun getLanguages(): List<Language> = languages

    /**
     * 当前语言：已保存的选择，否则系统语言（不支持时为英语）
     */
    fun getLanguage(): String {
        val saved = DataStoreHelper.getString(SP_LANGUAGE, "")
        if (saved.isNotEmpty()) return saved
        val system = Locale.getDefault()
        // Builds a tag such as "ja-JP" from the system locale, or only the language code when the
        // locale has no country.
        val tag = if (system.country.isNullOrEmpty()) system.language else "${system.language}-${system.country}"
        // An exact tag match comes first, then a language-only match: system es-MX has no exact
        // entry, so es-ES is chosen. Chinese is excluded from the second step, so zh-SG ends at
        // en-US.
        return languages.firstOrNull { it.lang.equals(tag, true) }?.lang
            ?: languages.firstOrNull { it.lang.substringBefore('-').equals(system.language, true) && system.language != "zh" }?.lang
            ?: "en-US"
    }

    fun setLanguage(lang: String) {
        DataStoreHelper.putString(SP_LANGUAGE, lang)
    }

    fun isChinese(lang: String?): Boolean = lang?.startsWith("zh") == true

    fun getLanguageName(context: Context, lang: String?): String {
        // A tag missing from the list is shown as the tag itself, and a null tag as an empty
        // string.
        return languages.firstOrNull { it.lang == lang }?.name ?: (lang ?: "")
    }

    /**
     * 按当前语言设置 Activity 的资源配置
     */
    fun applyLocale(activity: Activity) {
        val locale = Locale.forLanguageTag(getLanguage())
        val resources = activity.resources
        // Changes go to a copy of the current configuration, and updateConfiguration then applies
        // that copy to the Activity's resources.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
