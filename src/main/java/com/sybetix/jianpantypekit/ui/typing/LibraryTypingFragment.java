/*
 * Fragment that shows eight category cards and makes each one open a category through
 * TypingRoutes. onCreateView only inflates the layout. onViewCreated pairs each card id with a
 * numeric type and display title, then gives every card a listener that passes that type and title
 * to openCategory.
 */
package com.sybetix.jianpantypekit.ui.typing;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sybetix.jianpantypekit.R;

/**
 * 练打词库页：8 个分类按钮，各自配 type + 中文 title，点击走 TypingRoutes.openCategory 路由。
 *
 * 视图层不依赖 ViewBinding；这里直接持有 8 个 View id。
 */
public final class LibraryTypingFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_typing_library, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 8 个词库按钮 viewId → type + 中文 title
        Pair[] items = new Pair[]{
                new Pair(R.id.library_01, new Pair(6, "日常对话")),
                new Pair(R.id.library_02, new Pair(2, "通用词语")),
                new Pair(R.id.library_03, new Pair(1, "四字成语")),
                new Pair(R.id.library_04, new Pair(3, "精选古诗")),
                new Pair(R.id.library_05, new Pair(5, "文章节选")),
                new Pair(R.id.library_06, new Pair(11, "经典文学")),
                new Pair(R.id.library_07, new Pair(12, "典藏历史")),
                new Pair(R.id.library_08, new Pair(13, "前沿科技")),
        };
        // Raw Pair elements need casts: first holds the view id, and second holds a nested Pair of
        // type and title. For example, library_04 opens type 3 with the title 精选古诗.
        for (Pair item : items) {
            int viewId = (Integer) item.first;
            Pair typeTitle = (Pair) item.second;
            // Each id must exist in the inflated layout; a null card would throw when the listener
            // is set.
            View card = view.findViewById(viewId);
            // requireContext() runs when the card is clicked, not when it is bound, so it throws
            // if the fragment is detached by then.
            card.setOnClickListener(v -> TypingRoutes.INSTANCE.openCategory(
                    requireContext(),
                    (Integer) typeTitle.first,
                    (String) typeTitle.second));
        }
    }
}
