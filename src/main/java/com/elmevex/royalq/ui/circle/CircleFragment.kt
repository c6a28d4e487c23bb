/*
 * Shows a paged list of circles under an ad carousel, with language and circle-type filters and a
 * membership-expiry header that can be dismissed for the day. initData requests the banners and
 * the first page. Pull-to-refresh, load-more, language changes, filter changes and the
 * REFRESH_CIRCLE event all call loadCircles with the shared offset, language and filterType
 * fields. Every path except load-more first resets offset to 0, which is how refreshCircles knows
 * to replace rows rather than append them. The two top-level extensions set up a carousel, fill it
 * and route its clicks.
 */
package com.elmevex.royalq.ui.circle

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentCircleBinding
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.ui.WebBrowserActivity
import com.elmevex.royalq.ui.base.BaseFragment
import com.elmevex.royalq.ui.circle.adapter.CircleAdapter
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.vm.CircleFragmentViewModel
import com.elmevex.royalq.ui.home.model.Banner
import com.elmevex.royalq.ui.member.ActivateActivity
import com.elmevex.royalq.ui.member.DepositActivity
import com.elmevex.royalq.ui.member.LanguageActivity
import com.elmevex.royalq.ui.member.dialog.ExpireDialog
import androidx.fragment.app.Fragment
import com.youth.banner.Banner as BannerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.util.BrowserUtils
import app.util.DateUtils
import app.util.LanguageManager
import app.event.EventMessage
import ext.onClick

class CircleFragment :
    BaseFragment<CircleFragmentViewModel, FragmentCircleBinding>(){

    private var adapter: CircleAdapter? = null
    /**
     * Start index of the last page requested. Reloads set it to 0 and load-more adds pageSize,
     * giving 0, 20, 40, and so on.
     */
    private var offset = 0
    /**
     * Null until initView reads the saved language. After that it is replaced only by a different
     * choice returned from the language picker.
     */
    private var language: String? = null
    /**
     * Index of the chosen entry in the filter popup, in the order all, inner, public, private. 0
     * means all circles.
     */
    private var filterType: Int = 0
    private val circles = ArrayList<Circle>()
    /**
     * Rows asked for per request. A reply shorter than this is treated as the last page.
     */
    private val pageSize = 20

    companion object {
        fun newInstance() = CircleFragment()
    }


    override fun createViewModel(): CircleFragmentViewModel {
        return CircleFragmentViewModel()
    }

    override fun createBinding(): FragmentCircleBinding {
        return FragmentCircleBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {
        viewModel.loadBanners()
        // Reset before the first load so that refreshCircles clears any rows left over instead of
        // appending to them.
        offset = 0
        viewModel.loadCircles(true, offset, pageSize, language, filterType)
    }

    override fun initView() {
        initBanner()
        language = LanguageManager.getLanguage()
        binding.tvLanguage.text = LanguageManager.getLanguageName(requireContext(), language)

        // 初始化RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = CircleAdapter(requireContext(), circles)
        binding.recyclerView.adapter = adapter

        // Members (joinStatus "join" in any case) and the circle's owner go to its homepage.
        // Everyone else, including items with a null joinStatus that they do not own, goes to the
        // apply screen.
        adapter!!.setOnItemClickListener{_, item ->
            if(item.joinStatus?.lowercase() == "join" || item.userId == UserDataCenter.getInstance().user?.id){
                CircleHomepageActivity.LAUNCHER.start(requireContext(), item.id)
            } else {
                CircleApplyActivity.launcher.launchWithCircle(requireContext(),item)
            }
        }

        // 设置下拉刷新和加载更多
        binding.contentRefreshLayout.setOnRefreshListener {
            offset = 0
            viewModel.loadCircles(false, offset, pageSize, language, filterType)
        }
        binding.contentRefreshLayout.setOnLoadMoreListener {
            // Moves to the next page before the request. For example, offset 20 with pageSize 20
            // asks for rows 40 to 59.
            offset += pageSize
            viewModel.loadCircles(false, offset, pageSize, language, filterType)
        }

        //刷新过期标志
        refreshExpireTip()
    }

    private fun initBanner(){
        initBanner(binding.banner)

        // Picks the fallback banner by language. Exactly "zh-cn" gets banner1, any other "zh-"
        // code such as "zh-tw" gets banner3, and everything else gets banner2.
        if(LanguageManager.getLanguage().lowercase() == "zh-cn") {
            binding.imageView.setImageResource(R.drawable.default_banner1)
        } else if(LanguageManager.getLanguage().lowercase().startsWith("zh-")){
            binding.imageView.setImageResource(R.drawable.default_banner3)
        } else {
            binding.imageView.setImageResource(R.drawable.default_banner2)
        }
    }

    fun refreshBanner(banners: List<Banner>?) = refreshBanner(binding.banner, binding.imageView, banners)

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCircles(list: List<Circle>?) {
        // Only a request at offset 0 replaces the list. Any later page is appended.
        if (offset == 0) circles.clear()
        list?.let { circles.addAll(it) }

        // 加载完成隐藏刷新状态
        if ((list?.size?:0) < pageSize) {
            binding.contentRefreshLayout.finishRefreshWithNoMoreData()
            binding.contentRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.contentRefreshLayout.finishRefresh()
            binding.contentRefreshLayout.finishLoadMore()
        }

        // 更新列表
        adapter?.notifyDataSetChanged()
        // An empty result hides the list and shows scrollView in its place.
        if(circles.isNotEmpty()){
            binding.recyclerView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshExpireTip(){
        // Keyed per user id. With no user, the template produces a key beginning with "null". A
        // stored value of 0 means the header was never closed.
        val lastClose = DataStoreHelper.get("${UserDataCenter.getInstance().user?.id}_SP_EXPIRE_CLOSE_TIME", 0L)
        //判断是否关闭状态
        if(lastClose != 0L && DateUtils.isSameDay(lastClose, System.currentTimeMillis())){
            binding.headerLayout.visibility = View.GONE
            return
        }
        //判断会员是否过期
        val expired = UserDataCenter.getInstance().user?.isMembershipExpired() == true
        if(expired){
            binding.headerLayout.visibility = View.VISIBLE
            binding.tvExpireMore.text = "${getString(R.string.your_membership_has_expired)} >"
        } else {
            binding.headerLayout.visibility = View.GONE
        }
    }

    /**
     * True opens the activation screen. False opens the deposit screen with the "VERIFY_ACTIVATE"
     * mode string.
     */
    fun openActivateOrDeposit(isActivate: Boolean){
        if(isActivate){
            startActivity(Intent(requireContext(), ActivateActivity::class.java))
        } else {
            DepositActivity.start(requireContext(), "VERIFY_ACTIVATE")
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == RESULT_OK && it.data != null){
            //设置当前语言
            val selectedLanguage = it.data?.getStringExtra("EXTRA_DATA")
            // Choosing the same language again skips the reload.
            if(language != selectedLanguage){
                language = selectedLanguage
                binding.tvLanguage.text = LanguageManager.getLanguageName(requireContext(), language)
                offset = 0
                viewModel.loadCircles(true, offset, pageSize, language, filterType)
            }
        }
    }

    override fun initListener() {
        binding.tvSearch.onClick {
            startActivity(Intent(requireContext(), CircleSearchActivity::class.java))
        }
        binding.tvLanguage.onClick {
            languageLauncher.launch(LanguageActivity.createIntent(requireContext(), language));
        }
        binding.ivFilter.onClick {
            showFilterPopup()
        }
        binding.tvExpireMore.onClick {
            showExpireRenewDialog()
        }
        // Hides the header at once and stores the current time, so refreshExpireTip keeps it
        // hidden for the rest of today. The posted event lets other screens showing the tip
        // re-check it.
        binding.ivExpireClose.onClick {
            binding.headerLayout.visibility = View.GONE
            DataStoreHelper.put("${UserDataCenter.getInstance().user?.id}_SP_EXPIRE_CLOSE_TIME", System.currentTimeMillis())
            //通知刷新过期显示
            App.post(EventMessage(EventCode.REFRESH_EXPIRE_SHOW))
        }
    }

    private fun showFilterPopup(){
        // A new popup is built on each tap, anchored at footerLayout.
        val contentView = XPopup.Builder(requireContext())
            .atView(binding.footerLayout)
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .asAttachList(
            arrayOf(getString(R.string.all_circles),getString(R.string.inner_circle),getString(R.string.public_circle),getString(R.string.private_circle)),
            null,
            { position: Int, name: String? ->
                if(position == filterType) return@asAttachList
                filterType = position
                // Only the inner-circle filter gets the red up arrow. All other positions restore
                // the white down arrow.
                if(filterType == 1) binding.ivFilter.setImageResource(R.drawable.ic_arrow_up_red) else binding.ivFilter.setImageResource(R.drawable.ic_arrow_down_white)
                offset = 0
                viewModel.loadCircles(true, offset, pageSize, language, filterType)
            },
            R.layout.popup_circle_filter,
            R.layout.item_circle_filter
        )
        showPopupSafely(contentView)
    }

    // 显示Dalog
    private fun showExpireRenewDialog() {
        // The dialog's callback asks the view model to check the balance. What follows depends on
        // the view model's result.
        showDialog(ExpireDialog(requireContext()){
            viewModel.checkBalance()
        })
    }

    override fun handleEventMessage(msg: EventMessage) {
        super.handleEventMessage(msg)
        // Reloads from the first page with the current language and filter.
        if (msg.code == EventCode.REFRESH_CIRCLE) { //圈子刷新
            offset = 0
            viewModel.loadCircles(true, offset, pageSize, language, filterType)
        }else if (msg.code == EventCode.REFRESH_USER_LEVEL) { //用户刷新
            refreshExpireTip()
        }else if (msg.code == EventCode.REFRESH_EXPIRE_SHOW) { //过期提示刷新
            refreshExpireTip()
        }
    }
}

/** 广告轮播，圈子与首页共用 */
fun Fragment.initBanner(banner: BannerView<Any, BannerAdapter<Any, *>>) {
    // Binding to the fragment's lifecycle lets the carousel pause and resume with it. The
    // indicator draws a dot for each banner.
    banner
        .addBannerLifecycleObserver(this)  // 添加生命周期观察者
        .setIndicator(CircleIndicator(requireContext()))
}

fun Fragment.refreshBanner(banner: BannerView<Any, BannerAdapter<Any, *>>, fallback: View, banners: List<Banner>?){
    // With no banners, the static fallback image is shown instead.
    if(banners.isNullOrEmpty()){
        banner.visibility = View.GONE
        fallback.visibility = View.VISIBLE
    } else {
        banner.visibility = View.VISIBLE
        fallback.visibility = View.GONE
        // A fresh adapter is set on every refresh. Each image is loaded by appending the banner's
        // image name to a fixed server path, with a placeholder shown while it loads.
        banner.adapter = object : BannerImageAdapter<Banner>(banners) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Banner,
                position: Int,
                size: Int
            ) {
                // FIT_XY stretches each image to fill the slide, ignoring aspect ratio.
                holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(requireContext())
                    .load("https://api.company.example/sso/images/${data.image}")
                    .placeholder(R.drawable.default_banner_empty)
                    .into(holder.imageView)
            }
        }
        // 点击监听存于适配器，须在设置适配器之后设置，点击打开广告链接
        banner.setOnBannerListener { data: Any?, position: Int ->
            val item = data as Banner
            val link = item.link
            if (link?.startsWith("http://") == true || link?.startsWith("https://") == true) {
                // 自有域名用内置浏览器打开
                val uri = Uri.parse(link)
                val url = "${uri.scheme}://${uri.host}"
                if(url == "https://api.company.example" || url == "https://news.company.example") {
                    WebBrowserActivity.start(requireContext(), link)
                }else{
                    BrowserUtils.openUrl(requireContext(), link)
                }
            } else if(link == "circlerankinglist"){
                startActivity(Intent(requireContext(), CircleRankActivity::class.java))
            }
        }
        // Autoplay starts only in this branch, where there is at least one banner.
        banner.start()
    }
}
