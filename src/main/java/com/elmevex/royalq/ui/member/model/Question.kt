/*
 * Pairs a key string with a value string; equality compares both fields.
 */
package com.elmevex.royalq.ui.member.model

data class Question(val key: String, val value: String)
