/*
 * Lets a window draw behind the system bars and lets a view pad itself by the bar sizes on only
 * the sides it asks for.
 */
package com.sybetix.jianpantypekit.util

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** 内容铺到系统栏下，按需垫上系统栏的内边距。 */
object SystemBars {

    fun enableEdgeToEdge(activity: Activity) = WindowCompat.setDecorFitsSystemWindows(activity.window, false)

    fun applySystemBarInsets(
        view: View,
        applyTop: Boolean = false,
        applyBottom: Boolean = false,
        applyHorizontal: Boolean = false
    ) = ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Sides that were not requested are set to 0, which replaces any padding the view had.
        // Returning the insets unchanged lets child views still receive them.
        v.setPadding(
            if (applyHorizontal) bars.left else 0,
            if (applyTop) bars.top else 0,
            if (applyHorizontal) bars.right else 0,
            if (applyBottom) bars.bottom else 0
        )
        insets
    }
}
