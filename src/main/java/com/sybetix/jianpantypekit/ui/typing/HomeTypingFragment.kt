/*
 * Home-page fragment whose only job is to open ListenLessonListActivity when the listen_entry view
 * in its layout is tapped.
 */
package com.sybetix.jianpantypekit.ui.typing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sybetix.jianpantypekit.R

/** 首页：听打练习的入口。 */
class HomeTypingFragment : Fragment(R.layout.fragment_typing_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.listen_entry).setOnClickListener {
            startActivity(Intent(requireContext(), ListenLessonListActivity::class.java))
        }
    }
}
