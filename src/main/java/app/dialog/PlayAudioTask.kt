/*
 * Creates a fresh MediaPlayer on each run, prepares the asset asynchronously and starts playback
 * once it is ready. The player releases itself on completion or on a load failure.
 */
package app.dialog

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import java.io.IOException

/** Plays a sound from the assets for the withdraw-delay dialog, which releases it on dismiss. */
class PlayAudioTask(private val dialog: WithdrawDelayDialog, private val assetName: String) : Runnable {
    override fun run() {
        val player = MediaPlayer()
        player.setOnCompletionListener { it.release() }
        var afd: AssetFileDescriptor? = null
        try {
            // openFd throws for a compressed asset. That lands in the catch, where the player is
            // released and mediaPlayer is left unchanged.
            afd = dialog.context.assets.openFd(assetName)
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            player.setOnPreparedListener { it.start() }
            player.prepareAsync()
            dialog.mediaPlayer = player
        } catch (e: IOException) {
            e.printStackTrace()
            player.release()
        } finally {
            // Closing the descriptor is allowed once setDataSource has returned.
            afd?.close()
        }
    }
}
