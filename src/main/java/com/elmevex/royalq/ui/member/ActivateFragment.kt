/*
 * Shows the membership activation screen: a paged carousel with a row of indicator images, and a
 * status panel that switches between an activated layout and a pending layout based on the current
 * user. refreshView reads the user and app data singletons each time it runs, so it always shows
 * their current state. Tapping activate passes through a certification gate first. A user with no
 * country is sent to a location picker, and the result updates the country through the view model.
 * A country that needs real-name verification shows a reminder dialog; otherwise a confirm dialog
 * naming the inviter leads to viewModel.activate().
 */
package com.elmevex.royalq.ui.member

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.util.DensityUtil
import app.util.HtmlTextHelper
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentActivateBinding
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.dialog.AppConfirmDialog
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.home.RequiredActivity
import com.elmevex.royalq.ui.member.adapter.ActivatePageAdapter
import com.elmevex.royalq.ui.member.dialog.RealNameRemindDialog
import com.elmevex.royalq.ui.member.vm.ActivateFragmentViewModel
import com.elmevex.royalq.utils.ScaleAlphaPageTransformer
import ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale

class ActivateFragment :
    BaseFragment<ActivateFragmentViewModel, FragmentActivateBinding>() {

    /**
     * Locale.ROOT keeps the year-month-day digits ASCII whatever the device locale is; the
     * formatter is created only when an expiry date is first shown.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }

    private var pageAdapter: ActivatePageAdapter? = null

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result   ->
            handleResult(result)
        }

    override fun initData() {

    }

    override fun initView() {
        // The pager is built before refreshView, so pageAdapter exists when refreshView calls
        // notifyDataSetChanged on it.
        setupPager()
        refreshView()
    }

    private fun setupPager() {
        val pageMargin = DensityUtil.dpToPx(11f)
        // ViewPager2 keeps an internal RecyclerView as its first child. Giving it 20dp side
        // padding with clipToPadding off lets the neighbouring pages show at the edges.
        val recycler = binding.viewPager.getChildAt(0) as RecyclerView?
        if (recycler != null) {
            recycler.setPadding(
                DensityUtil.dpToPx(20f),
                0,
                DensityUtil.dpToPx(20f),
                0
            )
        }
        recycler?.clipToPadding = false

        val composite = CompositePageTransformer()
        // The composite applies its transformers to each page in the order they were added: first
        // the 11dp gap, then the scale and alpha effect.
        composite.addTransformer(MarginPageTransformer(pageMargin))
        composite.addTransformer(ScaleAlphaPageTransformer(true, false))
        binding.viewPager.setPageTransformer(composite)

        pageAdapter = ActivatePageAdapter(requireContext())
        binding.viewPager.adapter = pageAdapter

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Only the indicator whose index equals the selected page is highlighted. For
                // example, with position 2, indicator 2 is highlighted and 0, 1 and 3 are grey.
                // The ImageView cast holds because setupPager adds only ImageViews to this layout.
                val count = binding.layoutThree.childCount
                for (index in 0 until count) {
                    val item = binding.layoutThree.getChildAt(index) as ImageView
                    if (index == position) {
                        item.setImageResource(R.mipmap.member_slider_bar_image)
                    } else {
                        item.setImageResource(R.mipmap.member_slider_bar_gray_image)
                    }
                }
            }
        })

        // Existing children are cleared so a repeated setup does not stack extra indicators.
        binding.layoutThree.removeAllViews()

        // The first three indicators use layoutParams2 with a 4dp end margin and the last one uses
        // no margin, so spacing appears only between indicators.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val layoutParams2 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams2.marginEnd = DensityUtil.dpToPx(4f)

        // A fixed count of four indicators is built. The initial highlight follows currentItem,
        // which is 0 on a freshly attached pager.
        for (index in 0 until 4) {
            val imageView = ImageView(requireContext())
            if (index == binding.viewPager.currentItem) {
                imageView.setImageResource(R.mipmap.member_slider_bar_image)
            } else {
                imageView.setImageResource(R.mipmap.member_slider_bar_gray_image)
            }
            if (index < 3) {
                imageView.layoutParams = layoutParams2
            } else {
                imageView.layoutParams = layoutParams
            }

            binding.layoutThree.addView(imageView)
        }
    }

    /**
     * The callback runs only when certification_verified is 1 or the user's country does not need
     * certification. A null user or props yields country 0, which is treated as unset.
     */
    private fun requireCertification(callback: () -> Unit) {
        val isCertification = UserDataCenter.getInstance().user?.certification_verified == 1
        if (isCertification) {
            callback.invoke()
            return
        }

        val inputId = UserDataCenter.getInstance().user?.props?.country ?: 0

        // With no country set, the callback is not invoked. After picking a location, the user has
        // to tap activate again.
        if (inputId == 0) {
            val text = getString(R.string.location_noset_tips)
            showConfirmDialog(text) {
                it.dismiss()

                resultLauncher.launch(LocationActivity.createIntent(requireContext(), null))
            }
        } else {
            // If locations is null, needCert stays false and the callback runs. For example, with
            // country 5 and location 5 flagged "1" the reminder is shown; if it is flagged "0" the
            // callback runs.
            val locations = AppDataCenter.getInstance().locations

            // The user's country needs real-name verification unless its certification flag is "0"
            var needCert = false
            locations?.forEach {
                if (it.id == inputId && (it.certification != "0")) {
                    needCert = true
                    return@forEach
                }
            }

            if (needCert) {
                showRealNameRemind()
            } else {
                callback.invoke()
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun refreshView() {
        // Rebinds every carousel page so it reflects changed user data. This is a no-op if the
        // pager has not been set up.
        pageAdapter?.notifyDataSetChanged()

        val user = UserDataCenter.getInstance().user

        // A null user falls into the pending branch.
        if (user != null && user.isMembershipValid()) {
            binding.labelTextB.text = getString(R.string.success)
            val expireAt = user.expireAt
            // A missing expiry date leaves the label ending in a bare colon.
            binding.labelTextA.text = if (expireAt != null) {
                getString(R.string.label_membership_expiry) + ": " + dateFormat.format(expireAt)
            } else {
                getString(R.string.label_membership_expiry) + ":"
            }

            binding.firstIcon.setImageResource(R.mipmap.member_check_circle_image)
            binding.layoutOne.visibility = View.GONE
            binding.layoutTwo.visibility = View.VISIBLE
            binding.tvActivate.visibility = View.GONE
            binding.tvNext.visibility = View.VISIBLE
            binding.valueTextH.text = getString(R.string.inviter_id) + ":"
            binding.valueTextE.text = getString(R.string.sponsor_table) + " *"
            binding.valueTextD.text = getString(R.string.placement_table) + " *"
            binding.valueTextC.text = "* " + getString(R.string.sponsor_and_placement_both_registered)
        } else {
            binding.labelTextB.text = getString(R.string.pending_activation)
            binding.labelTextA.text = getString(R.string.activate_account_instruction)
            binding.firstIcon.setImageResource(R.mipmap.menbership_image)
            binding.layoutOne.visibility = View.VISIBLE
            binding.layoutTwo.visibility = View.GONE
            binding.tvActivate.visibility = View.VISIBLE
            binding.tvNext.visibility = View.GONE

            binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            HtmlTextHelper.setHtmlWithLinks(
                binding.tvAgreement,
                getString(R.string.activate_a_agreement_label, "https://news.app.example/#/articles/2721")
            )

            // An empty or missing fee falls back to "120", so the label reads "120 USDT".
            var activeFee = AppDataCenter.getInstance().activeFee
            if (activeFee.isNullOrEmpty()) {
                activeFee = "120"
            }
            binding.valueTextB.text = "$activeFee USDT"

            val inviterName = UserDataCenter.getInstance().user?.inviterImUsername

            // A cached inviter is shown at once, and getInviter is still requested in either case.
            if (inviterName.isNullOrEmpty().not()) {
                showInviter()
            }

            viewModel.getInviter()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showInviter() {
        val str = UserDataCenter.getInstance().user?.inviterNickname +
            " (" +
            UserDataCenter.getInstance().user?.inviterCode +
            ")"

        // The label reads as the friend label followed by the inviter's nickname and, in
        // parentheses, the inviter's code.
        binding.valueTextF.text = getString(R.string.label_friend) + ": " + str
    }

    override fun initListener() {
        binding.ivDoubt.onClick {
            WebBrowserActivity.navigator.start(
                requireContext(),
                "https://news.app.example/#/articles/4866"
            )
        }

        binding.tvActivate.onClick {
            requireCertification {
                // The inviter string is rebuilt at tap time, after the certification gate, so it
                // uses the latest user data.
                val inviterName = UserDataCenter.getInstance().user?.inviterNickname +
                    " (" + UserDataCenter.getInstance().user?.inviterCode + ")"

                val text = String.format(getString(R.string.inviter_check_tips), inviterName)
                // Confirming closes the dialog before the activation request starts.
                showConfirmDialog(text) {
                    it.dismiss()
                    viewModel.activate()
                }
            }
        }

        // The cast is nullable, so a tap while detached from an activity does nothing.
        binding.tvNext.onClick {
            (activity as RequiredActivity?)?.goNextPage()
        }
    }

    /**
     * The positive callback receives the dialog and is responsible for dismissing it, which is why
     * each caller calls it.dismiss() first.
     */
    private fun showConfirmDialog(strText: String, ok: (Dialog) -> Unit) {
        val dialog = AppConfirmDialog.ConfirmBuilder(requireContext())
            .setMessage(strText)
            .setNegativeButton(getString(com.netease.yunxin.kit.common.ui.R.string.cancel))
            .setPositiveButton(getString(com.netease.yunxin.kit.common.ui.R.string.confirm), ok)
            .create()
        showDialog(dialog)
    }

    private fun showRealNameRemind() {
        val remindDialog = RealNameRemindDialog(requireContext())
        showDialog(remindDialog)
    }

    /**
     * Only an OK result that carries data is used. EXTRA_DATA holds an ItemCheck whose data string
     * is parsed into the country id sent to the view model.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {

            val item: ItemCheck?

            item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data!!.getSerializableExtra("EXTRA_DATA", ItemCheck::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data!!.getSerializableExtra("EXTRA_DATA") as ItemCheck?
            }

            if (item != null) {
                viewModel.updateCountry(item.data.toInt())
            }
        }
    }

    override fun createBinding(): FragmentActivateBinding {
        // The binding is inflated without a parent view.
        return FragmentActivateBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun createViewModel(): ActivateFragmentViewModel {
        return ActivateFragmentViewModel()
    }
}
