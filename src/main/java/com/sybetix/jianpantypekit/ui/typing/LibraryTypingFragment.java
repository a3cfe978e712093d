package com.sybetix.jianpantypekit.ui.typing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sybetix.jianpantypekit.R;

import o.ValuePair;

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
        return inflater.inflate(R.layout.fragment_typing_library, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 8 个词库按钮 viewId → type + 中文 title
        ValuePair[] items = new ValuePair[]{
                new ValuePair(R.id.library_01, new ValuePair(6, "日常对话")),
                new ValuePair(R.id.library_02, new ValuePair(2, "通用词语")),
                new ValuePair(R.id.library_03, new ValuePair(1, "四字成语")),
                new ValuePair(R.id.library_04, new ValuePair(3, "精选古诗")),
                new ValuePair(R.id.library_05, new ValuePair(5, "文章节选")),
                new ValuePair(R.id.library_06, new ValuePair(11, "经典文学")),
                new ValuePair(R.id.library_07, new ValuePair(12, "典藏历史")),
                new ValuePair(R.id.library_08, new ValuePair(13, "前沿科技")),
        };
        for (ValuePair item : items) {
            int viewId = (Integer) item.first;
            ValuePair typeTitle = (ValuePair) item.second;
            View card = view.findViewById(viewId);
            card.setOnClickListener(v -> TypingRoutes.INSTANCE.openCategory(
                    requireContext(),
                    (Integer) typeTitle.first,
                    (String) typeTitle.second));
        }
    }
}
