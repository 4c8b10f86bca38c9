package app.util

import app.click.context.AppContext
import kotlin.math.roundToInt

object DensityUtil {

    /** Whole pixels for dp at the screen's density, rounded: 45dp at density 3 is 135. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * AppContext.context.resources.displayMetrics.density).roundToInt()
}
