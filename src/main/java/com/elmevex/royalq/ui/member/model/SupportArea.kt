/*
 * Holds one supported area's country code, two country names and a fee, all as strings.
 */
package com.elmevex.royalq.ui.member.model

data class SupportArea(val ab: String, val country_code: String, val country_name_cn: String,
                       val country_name_en: String, val fee: String)
