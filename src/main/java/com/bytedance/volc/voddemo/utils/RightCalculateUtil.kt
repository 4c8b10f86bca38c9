/*
 * Maps game numbers to display values: a level to a medal border drawable, and a run of right
 * answers to a bonus percent.
 */
package com.bytedance.volc.voddemo.utils

import com.calrolin.meme.R

object RightCalculateUtil {

    /** The medal border for a level: one each for 1, 2 and 3, and one for 4 and above. */
    @JvmStatic
    fun medalByLevel(level: Int): Int = when {
        // Levels of zero or below get the first border, like level 1.
        level >= 4 -> R.drawable.medal_border_4
        level == 3 -> R.drawable.medal_border_3
        level == 2 -> R.drawable.medal_border_2
        else -> R.drawable.medal_border_1
    }

    /** The bonus percent for a run of right answers: one percent an answer, at most 100. */
    @JvmStatic
    fun continueRightRate(count: Int): Int = count.coerceIn(0, 100)
}
