/*
 * Detail screen for team bills at one time. start() passes a comma-separated type list and an
 * epoch time, and initView builds one TeamBillRecordFragment and one tab title per type. When the
 * time is present it becomes the title in yyyy-MM-dd form and is also passed to every fragment.
 * TabLayoutMediator links the titles to the ViewPager2 pages by index.
 */
package com.elmevex.royalq.ui.member

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ActivityTeamBillDetailsBinding
import com.elmevex.royalq.ui.base.BaseActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class TeamBillDetailsActivity :
        BaseActivity<BaseViewModel<ActivityTeamBillDetailsBinding>,ActivityTeamBillDetailsBinding>() {

companion object {
    /**
     * type is a comma-separated list such as invite,invite_pj; a null type gives a screen with no
     * pages.
     */
    fun start(context: Context, type: String?, time: Long?) {
        val intent = Intent(context, TeamBillDetailsActivity::class.java)
        intent.putExtra("EXTRA_TYPE", type)
        intent.putExtra("EXTRA_TIME", time)
        context.startActivity(intent)
    }
}

    override fun createViewBinding(): ActivityTeamBillDetailsBinding {
        return ActivityTeamBillDetailsBinding.inflate(LayoutInflater.from(this))
    }

    override fun createViewModel(): BaseViewModel<ActivityTeamBillDetailsBinding> {
        return BaseViewModel()
    }

    /**
     * Locale.ROOT keeps the formatted digits independent of the app language. Formatting uses the
     * device's default time zone on epoch milliseconds.
     */
    private val sdf by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }

    override fun initData() {
    }

    override fun initView() {
        val type = intent?.getStringExtra("EXTRA_TYPE")
        // -1 marks a missing time. The title then keeps its layout text, and the fragments still
        // receive -1.
        val time = intent?.getLongExtra("EXTRA_TIME", -1)
        if (time != null && time != -1L) {
            vb.titleText.text = sdf.format(time)
        }

        val fragments = ArrayList<Fragment>()
        val tabTitles = ArrayList<String>()

        type?.split(",")?.forEach { t ->
            fragments.add(TeamBillRecordFragment.factory.newInstance(t, time))

            // Matching ignores case, and an unknown type is shown as its raw token. For example,
            // team_invite gets TeamRevenueTabTitle3, while foo shows foo.
            val title = when(t.lowercase()){
                "invite" -> getString(R.string.TeamRevenueTabTitle2)
                "global" -> getString(R.string.AccountFlowReason12)
                "pj" -> getString(R.string.AccountFlowReason3)
                "team" -> getString(R.string.TeamRevenueTabTitle4)
                "team_invite" -> getString(R.string.TeamRevenueTabTitle3)
                "activate_global" -> getString(R.string.AccountDetailsTabTitle4)
                "invite_pj" -> getString(R.string.AccountFlowReason9)
                else -> t
            }
            // Titles are added in the same loop as fragments, so tabTitles[position] always names
            // fragments[position].
            tabTitles.add(title)
        }

        vb.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        // attach() needs the pager adapter to be set first, which is why the adapter is assigned
        // before this call.
        TabLayoutMediator(vb.tabLayout, vb.pager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initEvents() {
    }
}
