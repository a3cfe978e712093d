/*
 * Robolectric tests that drive the app through taps and check screens by view position. Taps idle
 * the main looper so that posted work runs. started takes the next intent recorded by the shadow
 * application and builds that activity from it, so each page hop needs exactly one started call.
 * screen returns the root view that a page passed to setContentView.
 */
package com.sybetix.jianpantypekit

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff.Mode.SRC_ATOP
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sybetix.jianpantypekit.ui.main.MainActivity
import com.sybetix.jianpantypekit.ui.typing.*
import com.sybetix.jianpantypekit.ui.widget.BottomNavTabView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun Activity.screen() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup

    private fun View.text() = (this as TextView).text.toString()

    private fun started(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        return buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * Builds MainActivity, taps the given ids in order, and returns the page opened by the next
     * started intent.
     */
    private fun fromMain(vararg taps: Int) = buildActivity(MainActivity::class.java).setup().get().run {
        taps.forEach { tap(it) }
        started()
    }

    @Test
    fun tappedTabShowsItsPageAndStaysAfterRecreate() {
        val main = buildActivity(MainActivity::class.java).setup()
        // The sequence ends on home again, so leaving a tab and returning to it is also checked.
        // After recreate, home must still be the shown tab.
        for (tab in listOf(R.id.tab_home, R.id.tab_mine, R.id.tab_practice, R.id.tab_home)) assertShown(main.get().apply { tap(tab) }, tab)
        assertShown(main.recreate().get(), R.id.tab_home)
    }

    /**
     * For each tab, only the shown one may have a visible fragment, be selected, use an icon
     * resource ending in _sel, use the tab_selected colour and use fake bold text; all the others
     * must have the opposite.
     */
    private fun assertShown(main: MainActivity, shownId: Int) =
        mapOf(R.id.tab_practice to "tag_practice", R.id.tab_home to "tag_home", R.id.tab_mine to "tag_mine").forEach { (id, tag) ->
            val shown = id == shownId
            val tab = main.findViewById<BottomNavTabView>(id)
            val icon = shadowOf((tab.getChildAt(0) as ImageView).drawable).createdFromResId
            val label = tab.getChildAt(1) as TextView
            assertEquals(shown, main.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true)
            assertEquals(shown, tab.isSelected)
            assertEquals(shown, app.resources.getResourceEntryName(icon).endsWith("_sel"))
            assertEquals(app.getColor(if (shown) R.color.tab_selected else R.color.tab_unselected), label.currentTextColor)
            assertEquals(shown, label.paint.isFakeBoldText)
        }

    @Test
    fun singleIconBindTintsIconWithStateColour() {
        val tab = BottomNavTabView(app)
        tab.bind(R.mipmap.ic_home_nor, "首页")
        tab.isSelected = true
        // A selected tab bound with a single icon must carry a SRC_ATOP filter in the tab_selected
        // colour.
        val tint = PorterDuffColorFilter(app.getColor(R.color.tab_selected), SRC_ATOP)
        assertEquals(tint, (tab.getChildAt(0) as ImageView).colorFilter)
    }

    @Test
    fun libraryCardOpensCategoryWhoseLevelPicksTimeForTypingOrPreviews() {
        val category = fromMain(R.id.library_04) as CategoryChooseActivity
        assertEquals("精选古诗", category.title)
        // Level rows are the RecyclerView's children in order, so child 0 is the first level.
        assertEquals(listOf("静夜思", "登鹳雀楼"), (0..1).map { category.screen().getChildAt(it).findViewById<View>(R.id.level_name).text() })

        val level = category.screen().getChildAt(0)
        level.performClick()
        val dialog = getLatestDialog()
        val buttons = listOf(R.id.btnBeginner, R.id.btnQualified, R.id.btnSkilled, R.id.btnProfessional)
        assertEquals(listOf("新手  80秒", "合格  40秒", "熟练  30秒", "专业  20秒"), buttons.map { dialog.findViewById<View>(it).text() })
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        // Cancel must close the dialog and start nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        level.performClick()
        getLatestDialog().findViewById<View>(R.id.btnQualified).performClick()
        val typing = started() as TypingActivity
        val poem = typing.screen().getChildAt(0).text()
        // Picking the 40-second button must pass 40 under the seconds extra along with the whole
        // poem.
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。" to 40, poem to typing.intent.getIntExtra("seconds", 0))

        level.findViewById<View>(R.id.level_preview)!!.performClick()
        assertEquals(poem, getLatestDialog().findViewById<View>(android.R.id.message).text())
    }

    @Test
    fun typingStopsInputAndShowsSpeedWhenTimeRunsOut() {
        val intent = Intent(app, TypingActivity::class.java).putExtra("content", "春眠不觉晓").putExtra("seconds", 10)
        val screen = buildActivity(TypingActivity::class.java, intent).setup().get().screen()
        val input = screen.getChildAt(1) as EditText
        input.setText("春眠不见晓啊")
        // Idling the main looper for the full 10 seconds lets the CountDownTimer reach onFinish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(input.isEnabled)
        // Four of the five aligned characters match, so the speed is 4 * 60 / 10 = 24.
        assertEquals("速度 24 字/分钟", screen.getChildAt(2).text())
    }

    @Test
    fun listenLessonOpensTrainingWhereAnotherCanBeChosen() {
        val lessons = fromMain(R.id.tab_home, R.id.listen_entry).screen()
        assertEquals(listOf("问候", "天气", "购物"), (0..2).map { lessons.getChildAt(it).text() })
        lessons.getChildAt(1).performClick()
        val train = started() as ListenTrainActivity
        assertEquals("天气" to "今天下雨。", train.title to train.screen().getChildAt(0).text())

        (train.screen().getChildAt(1) as ViewGroup).getChildAt(2).performClick()
        assertEquals("购物" to "多少钱？", train.title to train.screen().getChildAt(0).text())
    }
}
