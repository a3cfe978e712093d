/*
 * Robolectric test that builds and sets up MainActivity, then walks its view tree depth-first and
 * prints the text of each TextView that is shown.
 */
package com.sybetix.jianpantypekit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sybetix.jianpantypekit.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start (README): prints the texts MainActivity shows. */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() = print(Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView)

    private fun print(view: View) {
        // isShown skips texts inside hidden views or under hidden ancestors.
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
