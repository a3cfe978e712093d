/*
 * Runs a timed typing round on the content extra for the seconds extra. A CountDownTimer started
 * in onCreate updates the status line every second. When the timer finishes, it disables input and
 * shows a speed based on the characters that match the content at the same position.
 */
package com.sybetix.jianpantypekit.ui.typing

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** 练打页：倒计时结束即停止输入，按逐字打对的字数算速度。 */
class TypingActivity : AppCompatActivity() {

    private lateinit var timer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = intent.getStringExtra(EXTRA_CONTENT).orEmpty()
        val seconds = intent.getIntExtra(EXTRA_SECONDS, 0)
        val input = EditText(this)
        val status = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply {
                textSize = 20f
                text = content
            })
            addView(input)
            addView(status)
        })
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisLeft: Long) {
                // Rounds up to whole seconds; for example, 9,001 ms left shows 10.
                status.text = "剩余 ${(millisLeft + 999) / 1000} 秒"
            }

            override fun onFinish() {
                input.isEnabled = false
                // zip pairs characters by position and stops at the shorter string. For example,
                // 春眠不觉晓 against 春眠不见晓啊 matches 4, so 10 seconds gives 4 * 60 / 10 = 24.
                val matched = content.zip(input.text.toString()).count { (want, typed) -> want == typed }
                status.text = "速度 ${matched * 60 / seconds} 字/分钟"
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling keeps the timer callbacks from touching views after the activity is gone.
        timer.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CONTENT = "content"
        const val EXTRA_SECONDS = "seconds"
    }
}
