/*
 * Turns loading off on the activity and shows a short toast. The null return only satisfies
 * Callable<Void?>, and nothing downstream gets a result from it.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import com.ImageActivity
import java.util.concurrent.Callable

/** Runs on the UI thread once SaveMediaTask is done: the video could not be copied. */
class SaveVideoFailTask(private val activity: ImageActivity) : Callable<Void?> {
    override fun call(): Void? {
        activity.setLoading(false)
        AppContext.showToast(activity, "视频保存失败", Toast.LENGTH_SHORT)
        return null
    }
}
