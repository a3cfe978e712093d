/*
 * Starts CategoryChooseActivity with the type and title it reads back as its extras.
 */
package com.sybetix.jianpantypekit.ui.typing

import android.content.Context
import android.content.Intent

/** 练打相关页面的跳转。 */
object TypingRoutes {

    fun openCategory(context: Context, type: Int, title: String) = context.startActivity(
        Intent(context, CategoryChooseActivity::class.java)
            .putExtra(CategoryChooseActivity.EXTRA_TYPE, type)
            .putExtra(CategoryChooseActivity.EXTRA_TITLE, title)
    )
}
