/*
 * A RecyclerView holder that uses the given binding's root as its item view and keeps the binding.
 */
package com.elmevex.royalq.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder(v : ViewBinding) : RecyclerView.ViewHolder(v.root) {
    val binding : ViewBinding

    init {
        this.binding = v
    }
}
