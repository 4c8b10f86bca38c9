/*
 * Receives the result of an image-change request and shows it in ImageActivity. On success it
 * stores the returned string in activity.image. Modes 5 and 8 Base64-decode that string into
 * Convert.mp4 on external storage and play it in the video view; other modes decode it into a
 * bitmap that Glide puts in the image view. Both success and failure clear the loading state and
 * set activity.loaded. Failures show one of four toasts chosen by status code.
 */
package app.click

import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.Toast
import app.click.context.AppContext
import app.image.ImageChangeCallback
import app.utils.BitmapUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ImageActivity
import com.yd.make.mi.model.VImageChange
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 生成图片回调
 */
class ImageChangeListener constructor(private val activity: ImageActivity) : ImageChangeCallback {


    /**
     * The null check comes first, so the status is read only from a real result.
     */
    override fun onImageChanged(change: VImageChange?) {
        if (change != null) {
            when (change.status) {
                // Only status 10000 takes the success path; any other status goes to onFail with
                // that same code.
                10000 -> {
                    activity.loaded = true
                    activity.binding.saveButton.visibility = View.VISIBLE
                    activity.image = change.image
                    // Modes 5 and 8 take the video branch; every other mode shows a still image
                    // and hides the video view.
                    if (activity.mode != 5 && activity.mode != 8) {
                        activity.binding.videoView.visibility = View.GONE
                        activity.binding.imageView.visibility = View.VISIBLE
                        val requestManager = Glide.with(activity)
                        val bitmap = BitmapUtils.decodeBitmap(activity.image)
                        // Disk caching is turned off for this load, so Glide keeps no on-disk copy
                        // of the decoded bitmap.
                        requestManager.asDrawable().load(bitmap)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                .into(activity.binding.imageView)
                    } else {
                        activity.binding.videoView.visibility = View.VISIBLE
                        activity.binding.imageView.visibility = View.GONE
                        val base64 = activity.image
                        // The same file name is used for every result, so each new video replaces
                        // the one before it.
                        var newVideoSaveFilePath =
                                Environment.getExternalStorageDirectory().toString() + "/Convert.mp4"
                        try {
                            // In this branch the image field holds the video as Base64 text, and
                            // the decoded bytes are written in a single call.
                            val videoAsBytes = Base64.decode(base64.toByteArray(), Base64.DEFAULT)
                            val saveFile = File(newVideoSaveFilePath)
                            // The old file is removed and recreated before writing, so no bytes
                            // from an earlier result remain.
                            if (saveFile.exists())
                                saveFile.delete()
                            try {
                                saveFile.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                newVideoSaveFilePath = ""
                            }

                            FileOutputStream(saveFile).use { fos ->
                                fos.write(videoAsBytes, 0, videoAsBytes.size)
                                fos.flush()
                            }
                        } catch (e: IOException) {
                            // A write error clears the path before it is stored on the activity
                            // and handed to the video view.
                            newVideoSaveFilePath = ""
                        }

                        // The path is kept on the activity so other code can reach the written
                        // file.
                        activity.videoPath = newVideoSaveFilePath

                        // Each new video restarts from position 0, and the view takes focus before
                        // playback starts.
                        activity.binding.videoView.setVideoPath(newVideoSaveFilePath)
                        activity.binding.videoView.seekTo(0)
                        activity.binding.videoView.requestFocus()
                        activity.binding.videoView.start()
                    }

                    // Loading ends only after the result is on screen; the failure path ends it in
                    // onFail instead.
                    activity.setLoading(false)
                }
                else -> onFail(change.status)
            }
        } else {
            // A null change is reported as code 0, which matches no listed case and so gets the
            // generic retry toast.
            onFail(0)
        }
    }

    /**
     * Runs for any non-10000 status and for a null change. It ends loading and sets loaded,
     * although nothing new is shown, then maps the code to a message.
     */
    override fun onFail(code: Int) {
        activity.setLoading(false)
        activity.loaded = true
        // Many codes share one message. For example, 50205 alone gives the "too large" toast,
        // 50206 gives the "no portrait detected" toast, and any unlisted code gives the generic
        // one.
        when (code) {
            50200 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50201 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50204 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50205 -> AppContext.showToast(activity, "图片太大，请重新上传", Toast.LENGTH_LONG)
            50206 -> AppContext.showToast(activity, "未检测人像，请重新上传", Toast.LENGTH_LONG)
            50207 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50400 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50402 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50429 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50500 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            50501 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            60101 -> AppContext.showToast(activity, "未检测人像，请重新上传", Toast.LENGTH_LONG)
            60102 -> AppContext.showToast(activity, "未检测人像，请重新上传", Toast.LENGTH_LONG)
            60103 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            60106 -> AppContext.showToast(activity, "图片损坏，请重新上传", Toast.LENGTH_LONG)
            60701 -> AppContext.showToast(activity, "未检测人像，请重新上传", Toast.LENGTH_LONG)
            60702 -> AppContext.showToast(activity, "未检测人像，请重新上传", Toast.LENGTH_LONG)
            62700 -> AppContext.showToast(activity, "未检测人像，请重新上传", Toast.LENGTH_LONG)
            else -> AppContext.showToast(activity, "生成失败，请重新尝试", Toast.LENGTH_LONG)
        }
    }
}
