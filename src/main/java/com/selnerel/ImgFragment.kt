/*
 * Builds the mode list in code. For modes 1 to MODE_COUNT it adds a TextView row to img_mode_list,
 * labelled by a format string that takes the mode number. Each click starts ImageActivity with the
 * mode under EXTRA_MODE.
 */
package com.selnerel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.DensityUtil
import com.ImageActivity
import com.bytedance.applog.tracker.Tracker
import com.calrolin.meme.R

/**
 * The "功能" page: one row for each mode ImageActivity offers (5 and 8 make a video, the others
 * an image); a row opens ImageActivity with its mode.
 */
class ImgFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_img, container, false)
        // The !! makes a layout without img_mode_list fail here, at once.
        val list = root.findViewById<LinearLayout>(R.id.img_mode_list)!!
        // The range is inclusive, so MODE_COUNT 8 gives rows 1 through 8.
        for (mode in 1..MODE_COUNT) {
            val row = TextView(requireContext())
            val label = if (mode == 5 || mode == 8) R.string.img_mode_video else R.string.img_mode_image
            row.text = getString(label, mode)
            row.textSize = 16f
            row.setTextColor(resources.getColor(R.color.dialog_text))
            row.setPadding(0, DensityUtil.dpToPx(12F), 0, DensityUtil.dpToPx(12F))
            row.setOnClickListener { v ->
                Tracker.onClick(v)
                // mode is the loop's own value, so each row's listener keeps that row's number.
                startActivity(Intent(requireContext(), ImageActivity::class.java).putExtra(EXTRA_MODE, mode))
            }
            list.addView(row)
        }
        return root
    }

    companion object {
        /**
         * Changing MODE_COUNT adds or drops rows, while 5 and 8 stay the video labels.
         */
        const val MODE_COUNT = 8
        const val EXTRA_MODE = "mode"
    }
}
