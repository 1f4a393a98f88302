/*
 * Provides a bottom tab bar that swaps page fragments inside a container owned by the host
 * activity. initView gives each NavigationButton an icon, a title and a page class taken from
 * route paths. attachTo must then be called before any selection, because it stores the context,
 * fragment manager and container id, removes stale fragments and selects home. Taps reach
 * selectButton through onClick. It hides the previous page, then shows or first creates the new
 * one in a single transaction, and sets the status-bar font per tab. Optional listeners report
 * readiness, a repeated tap and tab id changes.
 */
package com.syneren.exe.ui.nav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.ralberex.module_base.base.binding.BaseBindingFragment

import com.gyf.immersionbar.ImmersionBar
import com.syneren.exe.R
import com.syneren.exe.databinding.FragmentHomeNavBinding

import address.picker.ActivityUtil
import common.ViewExt.setOnClickNoDelay
import app.misc.RouteNavigator

class NavFragment : BaseBindingFragment<FragmentHomeNavBinding>(), View.OnClickListener {
    /**
     * Called at the end of onViewCreated, so it must be set before the view is created or it is
     * never called.
     */
    private var readyListener: OnReadyListener? = null
    /**
     * Set only in attachTo. switchFragment dereferences it with !!, so creating a page before
     * attachTo throws.
     */
    private var context: Context? = null
    private var containerId = 0
    private var fragmentManager: FragmentManager? = null
    /**
     * Null until the first selection. It always holds the button whose page is currently shown.
     */
    private var selectedButton: NavigationButton? = null
    private var tabSelectedListener: OnTabSelectedListener? = null
    private var tabIdListener: OnTabIdChangedListener? = null
    private var navButtons: ArrayList<NavigationButton>? = null
    private var primaryType = 2
    private var secondaryType = 2
    private var tertiaryType = 2
    private var quaternaryType = 2
    private var primaryName = ""
    private var secondaryName = ""
    private var tertiaryName = ""
    private var quaternaryName = ""
    private var pendingIndex = -1

    override val layoutId: Int
        get() = R.layout.fragment_home_nav


    // Removes every fragment in the manager except this one
    private fun removeOtherFragments() {
        // The transaction is begun before the checks. On an early return it is simply never
        // committed.
        val fs = fragmentManager?.beginTransaction()
        val fragments = fragmentManager?.fragments
        if (fs == null || fragments == null || fragments.size == 0) {
            return
        }
        var needCommit = false
        for (current in fragments) {
            // Fragment equality is identity, so only this bar's own instance is kept.
            if (current != this@NavFragment) {
                fs.remove(current)
                needCommit = true
                continue
            }
        }
        // Commits only when at least one fragment was removed.
        if (needCommit) {
            // Allows the commit even after the state has been saved, at the cost of the change
            // possibly not surviving a restore.
            fs.commitAllowingStateLoss()
        }
    }

    /**
     * Example: with home selected, tapping home again only notifies tabSelectedListener, with no
     * transaction and no id callback. Tapping video then deselects home, selects video, switches
     * the pages and reports video's id.
     */
    private fun selectButton(nav: NavigationButton) {
        val oldNav = this.selectedButton
        if (oldNav != null) {
            if (oldNav == nav) {
                notifyTabSelected(oldNav)
                return
            }
            oldNav.isSelected = false
        }
        nav.isSelected = true
        switchFragment(oldNav, nav)
        // Updated only after switchFragment, which still needs the old button to hide its page.
        this.selectedButton = nav
        tabIdListener?.onTabIdChanged(nav.id)
    }

    /**
     * The first visit to a tab creates its page from clx, adds it with the button's tag and caches
     * it on the button. Later visits just show the cached instance. Hiding and adding happen in
     * one commit.
     */
    private fun switchFragment(oldNav: NavigationButton?, newNav: NavigationButton?) {
        val ft = fragmentManager?.beginTransaction()
        oldNav?.fragment?.let { ft?.hide(it) }
        if (newNav != null) {
            // The video tab gets dark status-bar font. Every other tab gets light font.
            if (newNav.id == R.id.nav_item_video) {
                hideImmersionBar()
            } else {
                showImmersionBar()
            }
            var fragment = newNav.fragment
            if (fragment == null) {
                fragment = Fragment.instantiate(context!!, newNav.clx?.name.toString(), null)
                ft?.add(containerId, fragment, newNav.tag)
                newNav.fragment = fragment
            } else {
                ft?.show(fragment)
            }
        }
        // Also commits when newNav is null, which just hides the old page.
        ft?.commitAllowingStateLoss()
    }


    /**
     * Lists four buttons. navItemIm is not included, although it still gets a click listener.
     */
    private fun createNavButtons() = arrayListOf(
        binding.navItemHome,
        binding.navItemVideo,
        binding.navItemStore,
        binding.navItemMe,
    )


    /**
     * Reached from selectButton only when the already selected button is tapped again.
     */
    fun notifyTabSelected(tabButton: NavigationButton) {
        if (tabSelectedListener != null) {
            tabSelectedListener!!.onTabSelected(tabButton)
        }
    }

    /**
     * Restores the four type and name pairs to their initial values of 2 and empty.
     */
    fun resetState() {
        this.primaryType = 2
        this.primaryName = ""
        this.secondaryType = 2
        this.secondaryName = ""
        this.tertiaryType = 2
        this.tertiaryName = ""
        this.quaternaryType = 2
        this.quaternaryName = ""
    }

    /**
     * Both ImmersionBar setups differ only in the dark-font flag passed to statusBarDarkFont.
     */
    private fun hideImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    private fun showImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    fun setReadyListener(readyListener: OnReadyListener) {
        this.readyListener = readyListener
    }

    /**
     * The fields are stored first, because the next two calls read the fragment manager, context
     * and container id.
     */
    fun attachTo(context: Context, fm: FragmentManager, containerId: Int) {
        this.context = context
        this.fragmentManager = fm
        this.containerId = containerId
        removeOtherFragments()
        selectButton(binding.navItemHome)
    }

    /**
     * 0 maps to home, 1 to video, 2 to store, and 3 to me. Any other value, negatives included,
     * also maps to me. performClick runs the same path as a user tap.
     */
    fun clickTab(i: Int) {
        when (i) {
            0 -> binding.navItemHome.performClick()
            1 -> binding.navItemVideo.performClick()
            2 -> binding.navItemStore.performClick()
            3 -> binding.navItemMe.performClick()
            else -> binding.navItemMe.performClick()
        }
    }

    /**
     * Views that are not NavigationButton are ignored.
     */
    override fun onClick(view: View?) {
        if (view is NavigationButton) {
            selectButton(view)
        }
    }

    /**
     * The ready callback fires only after all tab listeners are set, so a listener may call
     * clickTab safely from onReady.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        binding.navItemHome.setOnClickListener(this)
        binding.navItemMe.setOnClickListener(this)
        binding.navItemVideo.setOnClickListener(this)
        binding.navItemIm.setOnClickListener(this)
        binding.navItemStore.setOnClickListener(this)
        navButtons = createNavButtons()
        readyListener?.onReady()
        binding.ivPublish.setOnClickNoDelay {
            RouteNavigator.navigate("/home/fragment/publish_home")
        }
        // Returning true consumes the long press, so it triggers nothing else.
        binding.navItemHome.setOnLongClickListener {
            true
        }
    }


    override fun initParams(bundle: Bundle?) {
    }


    /**
     * The fragments resolved here are used only for their classes. switchFragment later creates
     * the instances it actually shows. The video button gets the sale-list class and the store
     * button gets the recommend-list class.
     */
    override fun initView(bundle: Bundle?) {
        val homeFragment = ActivityUtil.getFragment("/home/fragment/list")
        val saleFragment = ActivityUtil.getFragment("/home/fragment/sale_list")
        val recommendFragment = ActivityUtil.getFragment("/home/fragment/recommend_list")
        val mineFragment = ActivityUtil.getFragment("/mine/fragment")
        binding.navItemHome.init(R.drawable.icon_nav_home, R.string.main_tab_name_home, homeFragment.javaClass)
        binding.navItemStore.init(R.drawable.icon_nav_equipment, R.string.main_tab_name_recommend, recommendFragment.javaClass)
        binding.navItemVideo.init(R.drawable.icon_nav_store, R.string.main_tab_name_sale, saleFragment.javaClass)
        binding.navItemMe.init(R.drawable.icon_nav_mine, R.string.main_tab_name_me, mineFragment.javaClass)
    }

    override fun initObserver() {
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    interface OnReadyListener {
        fun onReady()
    }

    interface OnTabIdChangedListener {
        fun onTabIdChanged(id: Int)
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tabButton: NavigationButton)
    }

    /**
     * A null target is sent as an empty string. The CLEAR_TOP and NEW_TASK flags are passed along
     * together with the target.
     */
    companion object {
        @JvmStatic
        fun postTarget(target: String?) {
            RouteNavigator.navigateWithFlags(hashMapOf("target" to (target ?: "")), Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
