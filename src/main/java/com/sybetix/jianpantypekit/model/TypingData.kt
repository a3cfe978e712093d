/*
 * Reads the bundled typing_data.json and turns its two-string arrays into level or lesson lists.
 * Every levels or lessons call opens and parses the whole file again, and levels looks up the type
 * as a string key, so type 3 reads levels["3"].
 */
package com.sybetix.jianpantypekit.model

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** assets/typing_data.json：各 type 的关卡 [关名, 内容]，听打课程 [标题, 课文]。 */
object TypingData {

    fun levels(context: Context, type: Int) =
        read(context).getJSONObject("levels").getJSONArray(type.toString()).map(::CategoriesBean)

    fun lessons(context: Context) = read(context).getJSONArray("lessons").map(::ListenLesson)

    private fun read(context: Context) =
        JSONObject(context.assets.open("typing_data.json").bufferedReader().use { it.readText() })

    private fun <T> JSONArray.map(item: (String, String) -> T) =
        List(length()) { getJSONArray(it).run { item(getString(0), getString(1)) } }
}
