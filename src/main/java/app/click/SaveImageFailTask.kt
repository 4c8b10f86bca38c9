/*
 * Ends the activity's loading state and then shows a short failure toast. It returns null because
 * a Void callable has no value to give.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import com.ImageActivity
import java.util.concurrent.Callable

/** Runs on the UI thread once SaveMediaTask is done: the picture could not be written. */
class SaveImageFailTask(private val activity: ImageActivity) : Callable<Void?> {
    override fun call(): Void? {
        activity.setLoading(false)
        AppContext.showToast(activity, "图片保存失败", Toast.LENGTH_SHORT)
        return null
    }
}
