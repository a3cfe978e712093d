/*
 * Click handler for a level card that sends the click, with its LevelAdapter and level bean, to
 * one of two static handlers: variant 0 calls onPrimaryClick, and any other value calls
 * onSecondaryClick.
 */
package com.sybetix.jianpantypekit.ui.typing;

import android.view.View;

import androidx.annotation.NonNull;

import com.sybetix.jianpantypekit.model.CategoriesBean;

/**
 * 等级卡片的点击监听，按 variant 分派到 LevelAdapter 的两个点击处理。
 */
public final class LevelClickListener implements View.OnClickListener {

    public final int variant;
    public final CategoryChooseActivity.LevelAdapter adapter;
    public final CategoriesBean level;

    public LevelClickListener(
            @NonNull CategoryChooseActivity.LevelAdapter adapter,
            @NonNull CategoriesBean level,
            int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.level = level;
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (variant) {
            case 0:
                CategoryChooseActivity.LevelAdapter.onPrimaryClick(adapter, level, v);
                break;
            // Every non-zero variant is treated as secondary.
            default:
                CategoryChooseActivity.LevelAdapter.onSecondaryClick(adapter, level, v);
                break;
        }
    }
}
