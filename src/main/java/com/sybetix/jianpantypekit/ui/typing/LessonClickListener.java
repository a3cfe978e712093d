/*
 * Click handler for a lesson row that forwards the click, with its adapter and lesson, to a static
 * onLessonClick chosen by variant. Variant 0 goes to ListenLessonListActivity.Adapter and every
 * other value to ListenTrainActivity.LessonAdapter, so the adapter given must be of the matching
 * type or the cast throws ClassCastException.
 */
package com.sybetix.jianpantypekit.ui.typing;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sybetix.jianpantypekit.model.ListenLesson;

/**
 * 课程条目的点击监听，按 variant 分派到对应列表适配器。
 */
public final class LessonClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter<?> adapter;
    public final ListenLesson lesson;
    public final int variant;

    public LessonClickListener(@NonNull RecyclerView.Adapter<?> adapter,
                               @NonNull ListenLesson lesson,
                               int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.lesson = lesson;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (variant) {
            case 0:
                ListenLessonListActivity.Adapter.onLessonClick((ListenLessonListActivity.Adapter) adapter, lesson, v);
                break;
            // Any non-zero variant lands here, not just 1.
            default:
                ListenTrainActivity.LessonAdapter.onLessonClick((ListenTrainActivity.LessonAdapter) adapter, lesson, v);
                break;
        }
    }
}
