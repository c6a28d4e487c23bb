package com.elmevex.royalq.ui.member.model

import java.util.Locale

/**
 * 切换语言
 */
data class Language(val lang: String, val local: Locale)
