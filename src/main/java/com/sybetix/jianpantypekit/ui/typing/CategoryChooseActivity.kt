/*
 * Shows the levels of one word-list type in a RecyclerView built in code. The type and screen
 * title come from the intent extras, and the levels come from TypingData. Each row binds its level
 * to two LevelClickListener objects: one with 0 for the whole row and one with 1 for the
 * level_preview view. onPrimaryClick asks for a duration through TimeSelectDialog and then starts
 * TypingActivity with the level content and the chosen seconds. onSecondaryClick only shows the
 * content in a dialog.
 */
package com.sybetix.jianpantypekit.ui.typing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybetix.jianpantypekit.R
import com.sybetix.jianpantypekit.model.CategoriesBean
import com.sybetix.jianpantypekit.model.TypingData

/** 词库分类页：点关卡选时长后练打，点「预览」看内容。 */
class CategoryChooseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            // An intent without the type extra falls back to type 0.
            adapter = LevelAdapter(TypingData.levels(context, intent.getIntExtra(EXTRA_TYPE, 0)))
        })
    }

    class LevelAdapter(private val levels: List<CategoriesBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_level, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val level = levels[position]
            holder.itemView.findViewById<TextView>(R.id.level_name).text = level.name
            // Listeners are set again on every bind, because a recycled row would otherwise keep
            // the previous level's listeners.
            holder.itemView.setOnClickListener(LevelClickListener(this, level, 0))
            holder.itemView.findViewById<View>(R.id.level_preview).setOnClickListener(LevelClickListener(this, level, 1))
        }

        override fun getItemCount() = levels.size

        companion object {
            @JvmStatic
            fun onPrimaryClick(adapter: LevelAdapter, level: CategoriesBean, v: View) {
                val context = v.context
                // The dialog gets the level's character count, and its callback gets the picked
                // seconds; that callback is the only place this screen starts TypingActivity.
                TimeSelectDialog(context, level.content.length) { seconds ->
                    context.startActivity(
                        Intent(context, TypingActivity::class.java)
                            .putExtra(TypingActivity.EXTRA_CONTENT, level.content)
                            .putExtra(TypingActivity.EXTRA_SECONDS, seconds)
                    )
                }.show()
            }

            @JvmStatic
            fun onSecondaryClick(adapter: LevelAdapter, level: CategoriesBean, v: View) {
                // The dialog shows the level name as its title and the full content as its
                // message.
                AlertDialog.Builder(v.context).setTitle(level.name).setMessage(level.content).show()
            }
        }
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_TITLE = "title"
    }
}
