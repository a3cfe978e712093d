/*
 * Lists every listening lesson title from TypingData and opens ListenTrainActivity with the tapped
 * lesson as a Serializable extra under EXTRA_LESSON. Adapter is open so that ListenTrainActivity
 * can reuse these rows. Each bind attaches a LessonClickListener carrying the adapter, the lesson
 * and the variant.
 */
package com.sybetix.jianpantypekit.ui.typing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybetix.jianpantypekit.model.ListenLesson
import com.sybetix.jianpantypekit.model.TypingData

/** 听打课程列表：点课程进入听打练习。 */
class ListenLessonListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            // This screen passes variant 0, while ListenTrainActivity's subclass passes 1.
            adapter = Adapter(TypingData.lessons(context), 0)
        })
    }

    /** variant 决定条目的点击交给哪一页处理。 */
    open class Adapter(private val lessons: List<ListenLesson>, private val variant: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = lessons[position].title
            holder.itemView.setOnClickListener(LessonClickListener(this, lessons[position], variant))
        }

        override fun getItemCount() = lessons.size

        companion object {
            @JvmStatic
            fun onLessonClick(adapter: Adapter, lesson: ListenLesson, v: View) {
                // ListenTrainActivity reads the lesson back under this same key and casts it to
                // ListenLesson.
                v.context.startActivity(Intent(v.context, ListenTrainActivity::class.java).putExtra(EXTRA_LESSON, lesson))
            }
        }
    }

    companion object {
        const val EXTRA_LESSON = "lesson"
    }
}
