/*
 * Bottom navigation tab that stacks an icon above a one-line label inside a vertical LinearLayout.
 * The constructor builds both child views once. bind sets the content in one of two modes: a
 * single icon tinted with the state color, or separate normal and selected images left untinted.
 * Both bind and setSelected end in applyState, which redraws the icon, text color and bold weight
 * from the current selected state.
 */
package com.sybetix.jianpantypekit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sybetix.jianpantypekit.R;

/**
 * 底部 Tab 自绘：图标 + 文字竖向排列。
 */
public final class BottomNavTabView extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;
    /**
     * True after the three-argument bind; chooses image swapping over tinting in applyState.
     */
    private boolean useDualIcon;
    /**
     * Zero until bind runs; applyState treats 0 in single-icon mode as "not bound yet".
     */
    @DrawableRes private int iconNor;
    @DrawableRes private int iconSel;

    public BottomNavTabView(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);

        TypedValue tv = new TypedValue();
        // Resolves the theme's ripple drawable for press feedback; without a match, no background
        // is set.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true)) {
            setBackground(ContextCompat.getDrawable(context, tv.resourceId));
        }

        int iconPx = getResources().getDimensionPixelSize(R.dimen.tab_icon_size);
        int gapPx = dp(2);
        int padPx = dp(6);

        iconView = new ImageView(context);
        LayoutParams iconLp = new LayoutParams(iconPx, iconPx);
        iconView.setLayoutParams(iconLp);

        textView = new TextView(context);
        textView.setTextSize(11f);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(true);

        // Vertical padding of 6dp top and bottom around the icon-plus-label stack.
        setPadding(0, padPx, 0, padPx);
        addView(iconView);
        LayoutParams textLp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places a 2dp gap between the icon and the label.
        textLp.topMargin = gapPx;
        addView(textView, textLp);
    }

    /** 绑定图标与文字。 */
    public void bind(@DrawableRes int iconRes, @NonNull CharSequence label) {
        useDualIcon = false;
        iconNor = iconRes;
        // Sets the image immediately, although applyState sets it again along with the tint.
        iconView.setImageResource(iconRes);
        textView.setText(label);
        applyState();
    }

    /** 绑定带选中态切图的图标与文字。 */
    public void bind(@DrawableRes int iconNorRes, @DrawableRes int iconSelRes, @NonNull CharSequence label) {
        // Does not set an image here; applyState picks the normal or selected one from the current
        // state.
        useDualIcon = true;
        iconNor = iconNorRes;
        iconSel = iconSelRes;
        textView.setText(label);
        applyState();
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call updates the selected state first, so applyState reads the new value.
        super.setSelected(selected);
        applyState();
    }

    /**
     * Tab color comes from tab_selected or tab_unselected.
     */
    private void applyState() {
        int color = ContextCompat.getColor(getContext(),
                isSelected() ? R.color.tab_selected : R.color.tab_unselected);
        if (useDualIcon) {
            // Clears any tint left by an earlier single-icon bind, so the selected and normal
            // images show their own colors.
            iconView.clearColorFilter();
            iconView.setImageResource(isSelected() ? iconSel : iconNor);
        } else {
            // Before any bind, this returns early and also skips the text color and bold updates
            // below.
            if (iconNor == 0) return;
            iconView.setImageResource(iconNor);
            iconView.setColorFilter(color);
        }
        textView.setTextColor(color);
        // Fake bold simulates a bold weight on the current typeface without needing a separate
        // bold font.
        textView.getPaint().setFakeBoldText(isSelected());

    }

    /**
     * Converts dp to pixels and truncates the result, so dp(6) at density 2.0 gives 12 px, and at
     * density 1.5 gives 9 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
