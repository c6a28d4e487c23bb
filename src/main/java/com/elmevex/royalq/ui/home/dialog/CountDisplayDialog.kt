/*
 * Shows a centered full-width dialog where the user toggles three options, each held as the
 * selected state of an image view, and returns them through a callback on confirm. The starting
 * states come from the three constructor flags and are copied into the images in onCreate before
 * the click listeners are attached. As a lifecycle observer it dismisses itself when its owner
 * sends ON_DESTROY while it is showing.
 */
package com.elmevex.royalq.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.databinding.DialogCountDisplayBinding
import ext.onClick

class CountDisplayDialog(
    private val mContext: Context,
    private val display: Boolean,
    private val positionHide: Boolean,
    private val delistSticky: Boolean,
    val callback: (Boolean, Boolean, Boolean) -> Unit
) : Dialog(mContext, 2131951906), LifecycleEventObserver {

    private val binding = DialogCountDisplayBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
    }

    fun setupListeners() {
        binding.secondImage.setOnClickListener {
            binding.secondImage.isSelected = !binding.secondImage.isSelected
        }

        binding.thirdImage.setOnClickListener {
            binding.thirdImage.isSelected = !binding.thirdImage.isSelected
        }

        binding.firstImage.setOnClickListener {
            binding.firstImage.isSelected = !binding.firstImage.isSelected
        }

        binding.tvConfirm.onClick {
            dismiss()
            // Arguments follow constructor order: secondImage carries display, thirdImage carries
            // positionHide and firstImage carries delistSticky, so the callback's parameters line
            // up with the constructor's.
            callback.invoke(
                binding.secondImage.isSelected,
                binding.thirdImage.isSelected,
                binding.firstImage.isSelected,
            )
        }
    }

    /**
     * Sets each image from its matching constructor flag; the flags never change, so every call
     * gives the same starting states.
     */
    fun restoreCheckStates() {
        binding.secondImage.isSelected = display
        binding.thirdImage.isSelected = positionHide
        binding.firstImage.isSelected = delistSticky
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        restoreCheckStates()

        setupListeners()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Checking isShowing skips the dismiss call when the dialog is already closed.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
