/*
 * Drives ImageActivity against StandInServer. pick feeds the activity a photo file by answering
 * its recorded activity-for-result request. Each test then checks what comes back: the shown
 * image, the file saved under DCIM/believememe, or the failure toast. Every test builds a fresh
 * activity, and the server is started before each test and stopped after it.
 */
package com

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import app.click.context.AppContext
import com.mpaas.mgs.adapter.api.MPRpc
import com.selnerel.ImgFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class ImageActivityTest {

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    /** Opens the screen in a mode (image mode 1 unless told) and picks a photo holding bytes. */
    private fun pick(bytes: ByteArray, mode: Int = 1): ImageActivity {
        // The given bytes are written to photo.png in the app's cache dir, and that file's Uri
        // becomes the picker's result data.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply { writeBytes(bytes) }
        val activity = Robolectric.buildActivity(ImageActivity::class.java, Intent().putExtra(ImgFragment.EXTRA_MODE, mode)).setup().get()
        activity.binding.pickButton.performClick()
        // Clicking the pick button records a start-for-result; answering that same request with
        // RESULT_OK routes the Uri into the activity's result handling.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Each test begins only after loaded turns true, once the pick has been processed.
        idleUntil { activity.loaded }
        return activity
    }

    private fun png(): ByteArray {
        // An 8x8 opaque red ARGB bitmap; PNG is lossless and ignores the quality value of 100.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFFF0000.toInt()) }
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    @Test
    fun aPictureSentComesBackShownAndSavingWritesIt() {
        val photo = png()
        val activity = pick(photo)
        // The drawable can be set after loaded turns true, so the shown image is awaited on its
        // own.
        idleUntil { activity.binding.imageView.drawable != null }

        // The activity's image field holds the sent bytes as Base64 NO_WRAP, the same encoding
        // used to build the expected value.
        assertEquals(Base64.encodeToString(photo, Base64.NO_WRAP), activity.image)
        assertEquals(View.VISIBLE, activity.binding.imageView.visibility)
        assertNotNull(activity.binding.imageView.drawable)
        assertEquals(View.GONE, activity.binding.loadingView.visibility)

        assertEquals(View.VISIBLE, activity.binding.saveButton.visibility)
        activity.binding.saveButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        // single() also asserts that exactly one file was written, and a picture is saved with a
        // .jpg name.
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/believememe").listFiles()
        assertTrue(saved!!.single().name.endsWith(".jpg"))
        assertTrue(saved.single().length() > 0)
    }

    @Test
    fun aVideoModeSaveCopiesTheVideoAndSaysSo() {
        // Eight fixed bytes; the saved .mp4 must match them byte for byte, so in video mode 5 the
        // file is copied as it is.
        val video = byteArrayOf(0, 0, 0, 24, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte())
        val activity = pick(video, 5)

        activity.binding.saveButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "视频已保存到相册" }
        assertEquals("视频已保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/believememe").listFiles()
        assertTrue(saved!!.single().name.endsWith(".mp4"))
        assertTrue(video.contentEquals(saved.single().readBytes()))
    }

    @Test
    fun aFailureStatusGivesItsToast() {
        // Empty bytes make the response a failure status, which shows its toast and keeps the save
        // button hidden.
        val activity = pick(ByteArray(0))

        assertEquals("图片损坏，请重新上传", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.saveButton.visibility)
    }
}
