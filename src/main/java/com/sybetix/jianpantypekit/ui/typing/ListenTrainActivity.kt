/*
 * Shows one lesson's title and text above a list of all lessons, starting with the lesson passed
 * under EXTRA_LESSON. The list reuses the lesson-list adapter with variant 1. Its companion
 * onLessonClick calls show on the activity held by the adapter, so a tap replaces the text on this
 * same screen instead of starting another page.
 */
package com.sybetix.jianpantypekit.ui.typing

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybetix.jianpantypekit.model.ListenLesson
import com.sybetix.jianpantypekit.model.TypingData

/** 听打练习：显示当前课程，点下方的课程换一课。 */
class ListenTrainActivity : AppCompatActivity() {

    private lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textView = TextView(this).apply {
            textSize = 20f
            setPadding(32, 32, 32, 32)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(textView)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = LessonAdapter(this@ListenTrainActivity, TypingData.lessons(context))
            })
        })
        // The cast needs the starting intent to carry a ListenLesson under that key, and textView
        // must already exist because show writes to it.
        show(intent.getSerializableExtra(ListenLessonListActivity.EXTRA_LESSON) as ListenLesson)
    }

    private fun show(lesson: ListenLesson) {
        title = lesson.title
        textView.text = lesson.text
    }

    class LessonAdapter(private val activity: ListenTrainActivity, lessons: List<ListenLesson>) :
        ListenLessonListActivity.Adapter(lessons, 1) {

        companion object {
            @JvmStatic
            fun onLessonClick(adapter: LessonAdapter, lesson: ListenLesson, v: View) = adapter.activity.show(lesson)
        }
    }
}
