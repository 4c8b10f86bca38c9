/*
 * Copies a finished result into a believememe folder under the public DCIM directory and reports
 * the outcome on the UI thread. For modes 5 and 8 it streams the file at path into a new .mp4; for
 * other modes it decodes path into a bitmap and writes it as a .jpg. After a successful write it
 * sends a media-scan broadcast for the new file. It then posts the matching success or fail task
 * through Task.UI_THREAD_EXECUTOR. Because call() sleeps and does file I/O, it belongs off the
 * main thread, and it always returns null.
 */
package app.click

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.utils.BitmapUtils
import com.ImageActivity
import bolts.Task
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

/**
 * 保存视频、图片
 */
class SaveMediaTask(private val mode:Int,
    private val activity: ImageActivity,
    private val path:String?
) :
    Callable<Void?> {
    override fun call(): Void? {
        // Every save, whether it succeeds or fails, is delayed by this fixed 1.4 second pause.
        Thread.sleep(1400)

        if (mode == 5 || mode == 8){
            //如果是视频保存
            val separator = File.separator
            // The result of mkdirs() is not checked, so a folder that could not be created shows
            // up later as a write exception and leads to the fail task.
            val newPath =
                (Environment.getExternalStorageDirectory().toString() + separator
                        + Environment.DIRECTORY_DCIM + separator + "believememe")
            val dir = File(newPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Names carry the current time in milliseconds, so two saves in the same millisecond
            // would get the same name.
            val fileName: String = "meme_" + System.currentTimeMillis() + ".mp4"
            val saveVideoPath: String = newPath + separator + fileName
            var status=false
            try{
                // A null or bad path throws inside this try, and the catch turns it into the fail
                // callback.
                val file = File(path)
                // A source that is missing, not a regular file or unreadable leaves status false,
                // which posts the fail task without any exception.
                if (file.exists() && file.isFile) {
                    if (file.canRead()) {
                        FileInputStream(path).use { fosfrom ->
                            FileOutputStream(saveVideoPath).use { fosto ->
                                val bt = ByteArray(1024)
                                // Each read returns the number of bytes it put in the 1024-byte
                                // buffer, or -1 at the end, and only that count is written. A
                                // 2500-byte file copies as 1024 + 1024 + 452.
                                var c = -2
                                while (-1 != fosfrom.read(bt).also { c = it }) {
                                    fosto.write(bt, 0, c)
                                }
                                fosto.flush()
                            }
                        }
                        // As for a picture: the scanner broadcast puts the copy in the gallery.
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(saveVideoPath))))
                        status=true
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            // Exactly one of the two video callbacks is posted to the UI thread.
            if (status){
                Task.call(SaveVideoSuccessTask(activity), Task.UI_THREAD_EXECUTOR)
            }else{
                Task.call(SaveVideoFailTask(activity), Task.UI_THREAD_EXECUTOR)
            }
        }else{
            //图片保存
            val bitmap: Bitmap? = BitmapUtils.decodeBitmap(path)
            // When decoding returns null, nothing is written and neither image callback is posted.
            if (bitmap!=null){
                //开始保存
                val separator = File.separator
                val newPath =
                    (Environment.getExternalStorageDirectory().toString() + separator + Environment.DIRECTORY_DCIM + separator
                            + "believememe")
                val dir = File(newPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val fileName: String = "meme_" + System.currentTimeMillis() + ".jpg"
                val file = File(dir, fileName)

                try {
                    // JPEG quality 100 is the highest setting. An existing file with this name
                    // would be overwritten.
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                    }
                    // The broadcast is sent after `use` has closed the stream, so the scanner sees
                    // the complete file.
                    activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                    Task.call(SaveImageSuccessTask(activity), Task.UI_THREAD_EXECUTOR)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    // Both catch branches report the same way, by posting SaveImageFailTask.
                    Task.call(SaveImageFailTask(activity), Task.UI_THREAD_EXECUTOR)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Task.call(SaveImageFailTask(activity), Task.UI_THREAD_EXECUTOR)
                }
            }
        }


        return null
    }
}
