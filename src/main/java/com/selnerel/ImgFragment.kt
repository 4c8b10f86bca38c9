package com.selnerel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.calrolin.meme.R

/**
 * The "功能" page: one row for each mode ImageActivity offers (5 and 8 make a video, the others
 * an image); a row opens ImageActivity with its mode.
 */
class ImgFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_img, container, false) as LinearLayout
        for (mode in 1..MODE_COUNT) {
            val row = TextView(requireContext())
            val label = if (mode == 5 || mode == 8) R.string.img_mode_video else R.string.img_mode_image
            row.text = getString(label, mode)
            row.textSize = 16f
            row.setTextColor(resources.getColor(R.color.dialog_text))
            row.setPadding(0, 36, 0, 36)
            row.setOnClickListener { v ->
                Tracker.onClick(v)
                // By name: ImageActivity is written apart from this page.
                startActivity(Intent().setClassName(requireContext(), "com.ImageActivity").putExtra(EXTRA_MODE, mode))
            }
            list.addView(row)
        }
        return list
    }

    companion object {
        const val MODE_COUNT = 8
        const val EXTRA_MODE = "mode"
    }
}
