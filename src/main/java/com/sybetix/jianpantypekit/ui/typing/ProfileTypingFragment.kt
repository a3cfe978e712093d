/*
 * Profile-tab fragment that builds its view in code: a single centred TextView showing the
 * tab_mine string, with no layout file.
 */
package com.sybetix.jianpantypekit.ui.typing

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sybetix.jianpantypekit.R

/** 「我的」页：显示页名。 */
class ProfileTypingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setText(R.string.tab_mine)
        }
}
