/*
 * Dialog that offers four durations for the same content. Each duration is the time needed to type
 * contentLength units at 20, 40, 70 or 100 per minute, rounded up to a whole 10 seconds. onCreate
 * computes all four, writes them into the button labels, and wires each button to select. select
 * passes the chosen seconds to the caller's callback and then closes the dialog. Cancel and
 * touches outside the dialog only close it and never call back.
 */
package com.sybetix.jianpantypekit.ui.typing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sybetix.jianpantypekit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 练打入口的时间选择弹框。
 *
 * 同一份内容按四档速度算出凑整到 10 秒的时长：
 * - 新手档（20 下/分钟）
 * - 合格档（40 下/分钟）
 * - 熟练档（70 下/分钟）
 * - 专业档（100 下/分钟）
 */
public final class TimeSelectDialog extends Dialog {

    /**
     * Amount of content to be typed; every duration is derived from it, and 0 makes all four
     * durations 0 seconds.
     */
    private final int contentLength;
    @NonNull
    private final Function1<? super Integer, Unit> onTimeSelected;

    public TimeSelectDialog(
            @NonNull Context context,
            int contentLength,
            @NonNull Function1<? super Integer, Unit> onTimeSelected) {
        super(context);
        this.contentLength = contentLength;
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_select);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background show around
            // the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 凑整到 10 的倍数：ceil(n/10)*10
        double newbie = roundUpToTen(contentLength * 60.0 / 20.0);
        double qualified = roundUpToTen(contentLength * 60.0 / 40.0);
        double skilled = roundUpToTen(contentLength * 60.0 / 70.0);
        double pro = roundUpToTen(contentLength * 60.0 / 100.0);

        TextView tvBeginner = findViewById(R.id.btnBeginner);
        // The int cast is exact because roundUpToTen always yields a whole multiple of 10.
        tvBeginner.setText("新手  " + (int) newbie + "秒");
        tvBeginner.setOnClickListener(v -> select((int) newbie));

        TextView tvQualified = findViewById(R.id.btnQualified);
        tvQualified.setText("合格  " + (int) qualified + "秒");
        tvQualified.setOnClickListener(v -> select((int) qualified));

        TextView tvSkilled = findViewById(R.id.btnSkilled);
        tvSkilled.setText("熟练  " + (int) skilled + "秒");
        tvSkilled.setOnClickListener(v -> select((int) skilled));

        TextView tvProfessional = findViewById(R.id.btnProfessional);
        tvProfessional.setText("专业  " + (int) pro + "秒");
        tvProfessional.setOnClickListener(v -> select((int) pro));

        TextView tvCancel = findViewById(R.id.btnCancel);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Divides by 10, takes the ceiling and multiplies back, so 21.4 becomes 3 × 10 = 30, while an
     * exact 40 stays 40.
     */
    private double roundUpToTen(double seconds) {
        return Math.ceil(seconds / 10.0) * 10.0;
    }

    private void select(int seconds) {
        // The callback runs before dismiss, so it sees the dialog still showing.
        onTimeSelected.invoke(seconds);
        dismiss();
    }
}
