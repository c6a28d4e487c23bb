/*
 * Caps the cover-rate field of a row at 100: whenever its text parses to a number above 100, the
 * text is replaced with "100" and the cursor moves to the end. Empty text and a lone "." are
 * skipped before parsing.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.text.Editable
import android.text.TextWatcher
import com.elmevex.royalq.databinding.ItemMartinCoverSetBinding

/**
 * 设置回撤监听，如果超过100自动设置为100
 *
 * @property binding Item的binding
 */
class MaxValueWatcher(private val binding: ItemMartinCoverSetBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty() && s.toString() != "." && s.toString().toDouble() > 100) {
            binding.edtCoverRate.setText("100")
            binding.edtCoverRate.setSelection(binding.edtCoverRate.length())
        }
    }
}
