/*
 * Picking a photo reads it whole, turns it into Base64 and sends it to the server with the mode.
 * The fields carry state between the two buttons and ImageChangeListener, which gets this
 * activity. Only the pick button checks loaded; the save button always starts a save.
 */
package com

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.api.service.client.ApiClient
import app.click.ImageChangeListener
import app.click.SaveMediaTask
import bolts.Task
import com.bytedance.applog.tracker.Tracker
import com.selnerel.ImgFragment
import com.torteren.stepcount.databinding.ActivityImageBinding

/**
 * Makes an image, or in modes 5 and 8 a video, from a photo the user picks: the photo and the mode
 * go to the server, ImageChangeListener shows the answer, and the save button stores it in the
 * gallery through SaveMediaTask.
 */
class ImageActivity : AppCompatActivity() {

    lateinit var binding: ActivityImageBinding

    /** The mode ImgFragment opened this screen with. */
    var mode = 0

    /** False while a photo is with the server. */
    var loaded = true

    /** The photo sent, then the server's answer, in Base64. */
    var image = ""

    /** Where the answer of a video mode was written. */
    var videoPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no mode in the intent the screen works in mode 1.
        mode = intent.getIntExtra(ImgFragment.EXTRA_MODE, 1)
        binding.pickButton.setOnClickListener {
            Tracker.onClick(it)
            // A pick while the last photo is still with the server is ignored.
            if (loaded) {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
            }
        }
        binding.saveButton.setOnClickListener {
            Tracker.onClick(it)
            // The loading view is shown before the task starts; nothing in this class hides it
            // again after a save.
            setLoading(true)
            // Modes 5 and 8 save the file at videoPath; every other mode saves the Base64 held in
            // image, so mode 1 passes image.
            Task.callInBackground(SaveMediaTask(mode, this, if (mode == 5 || mode == 8) videoPath else image))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request code or a result without a URI returns and leaves all
        // state as it was.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || uri == null) return
        // The whole photo is read into memory; if the resolver gives no stream, the method returns
        // before any field changes.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        image = Base64.encodeToString(bytes, Base64.NO_WRAP)
        loaded = false
        setLoading(true)
        ApiClient.getInstance().changeImage(image, mode, ImageChangeListener(this))
    }

    fun setLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        const val REQUEST_PICK = 1
    }
}
