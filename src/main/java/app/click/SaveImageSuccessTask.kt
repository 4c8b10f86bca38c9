/*
 * Clears the loading state first and then shows the saved toast. Null is the only value that a
 * Callable<Void?> can return.
 */
package app.click

import android.widget.Toast
import app.click.context.AppContext
import com.ImageActivity
import java.util.concurrent.Callable

/** Runs on the UI thread once SaveMediaTask is done: the picture is in the gallery. */
class SaveImageSuccessTask(private val activity: ImageActivity) : Callable<Void?> {
    override fun call(): Void? {
        activity.setLoading(false)
        AppContext.showToast(activity, "图片已保存到相册", Toast.LENGTH_SHORT)
        return null
    }
}
