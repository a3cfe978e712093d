/*
 * Hosts three bottom-navigation tabs, each backed by one fragment that lives in a shared container
 * and is hidden or shown instead of replaced. onCreate applies system bar insets, binds every tab
 * view from the TABS table, then selects the saved tab or the first one. switchTab is the single
 * path for changing tabs. It updates currentTabId, which onSaveInstanceState stores so the same
 * tab is reselected after recreation.
 */
package com.sybetix.jianpantypekit.ui.main

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sybetix.jianpantypekit.R
import com.sybetix.jianpantypekit.ui.typing.HomeTypingFragment
import com.sybetix.jianpantypekit.ui.typing.LibraryTypingFragment
import com.sybetix.jianpantypekit.ui.typing.ProfileTypingFragment
import com.sybetix.jianpantypekit.ui.widget.BottomNavTabView
import com.sybetix.jianpantypekit.util.SystemBars

class MainActivity : AppCompatActivity() {

    /**
     * One row of the tab table: id is both the tab view's id and the lookup key, tag names the
     * fragment in the FragmentManager, and factory runs only on a tab's first visit.
     */
    data class Tab(
        @IdRes val id: Int,
        val tag: String,
        val norRes: Int,
        val selRes: Int,
        val labelRes: Int,
        val factory: () -> Fragment
    )

    @IdRes
    private var currentTabId = R.id.tab_practice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_main)

        val fragmentContainer = findViewById<View>(R.id.fragment_container)
        // The content takes the top inset and the bar takes the bottom inset, so neither sits
        // under the system bars.
        SystemBars.applySystemBarInsets(fragmentContainer, applyTop = true, applyHorizontal = true)

        val bottomBar = findViewById<View>(R.id.bottom_nav_bar)
        SystemBars.applySystemBarInsets(bottomBar, applyBottom = true, applyHorizontal = true)

        for (item in TABS) {
            val tab = findViewById<BottomNavTabView>(item.id)
            tab.bind(item.norRes, item.selRes, getString(item.labelRes))
            tab.setOnClickListener { switchTab(item.id) }
        }

        // After recreation the FragmentManager restores fragments under their tags, so switchTab
        // finds and shows them rather than adding duplicates.
        if (savedInstanceState == null) {
            switchTab(TABS.first().id)
        } else {
            // Falls back to the first tab if the key is absent.
            currentTabId = savedInstanceState.getInt(KEY_TAB_ID, TABS.first().id)
            switchTab(currentTabId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB_ID, currentTabId)
    }

    private fun switchTab(@IdRes tabId: Int) {
        // Ids not in TABS are ignored.
        val targetTag = tagFor(tabId) ?: return
        val existing = supportFragmentManager.findFragmentByTag(targetTag)
        // A tap on the tab already showing does nothing.
        if (existing?.isVisible == true && currentTabId == tabId) return

        supportFragmentManager.beginTransaction().apply {
            // Other tabs' fragments are hidden, not removed, so their state survives switching.
            for (tag in ALL_TAGS) {
                val frag = supportFragmentManager.findFragmentByTag(tag)
                if (frag != null && frag != existing) {
                    hide(frag)
                }
            }
            if (existing == null) {
                add(R.id.fragment_container, createFragment(tabId), targetTag)
            } else {
                show(existing)
            }
        }.commit()

        currentTabId = tabId
        updateNavSelection(tabId)
    }

    private fun tagFor(@IdRes tabId: Int): String? = TABS.find { it.id == tabId }?.tag

    /**
     * Throws IllegalStateException for an unknown id, which switchTab never passes because tagFor
     * has already matched it.
     */
    private fun createFragment(@IdRes tabId: Int): Fragment {
        return TABS.find { it.id == tabId }?.factory?.invoke()
            ?: error("Unknown tab id: $tabId")
    }

    private fun updateNavSelection(@IdRes selectedId: Int) {
        for (tab in TABS) {
            findViewById<BottomNavTabView>(tab.id).isSelected = tab.id == selectedId
        }
    }

    companion object {
        private const val KEY_TAB_ID = "key_tab_id"

        /**
         * List order sets the bar's default: the first entry opens on a fresh start.
         */
        private val TABS = listOf(
            Tab(R.id.tab_practice, "tag_practice", R.mipmap.ic_training_nor, R.mipmap.ic_training_sel, R.string.tab_practice) { LibraryTypingFragment() },
            Tab(R.id.tab_home, "tag_home", R.mipmap.ic_home_nor, R.mipmap.ic_home_sel, R.string.tab_home) { HomeTypingFragment() },
            Tab(R.id.tab_mine, "tag_mine", R.mipmap.ic_mine_nor, R.mipmap.ic_mine_sel, R.string.tab_mine) { ProfileTypingFragment() }
        )

        private val ALL_TAGS = TABS.map { it.tag }
    }
}
