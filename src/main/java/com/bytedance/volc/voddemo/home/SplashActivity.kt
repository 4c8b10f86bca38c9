/*
 * Runs one of two launch paths that both end in openMain. If the agreement was already accepted,
 * onCreate calls openMain directly after setting the layout. Otherwise the ProtocolDialog listener
 * is the only way forward: onAgree reaches openMain after the flag write and otherSDKInit, and
 * onDisagree ends the activity. openMain then starts the ad and user requests, launches the main
 * activity and finishes this one.
 */
package com.bytedance.volc.voddemo.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bolts.Task
import app.ad.source.handler.AdSourceLoader
import app.dialog.ProtocolDialog
import app.user.InitUserTask
import app.user.data.UserDataStore
import app.user.prefs.PreferenceCache
import com.app.application.VodApp
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment
import com.selnerel.MainActivity2
import com.torteren.stepcount.databinding.ActivitySplashBinding

/**
 * The launcher. Until the user has accepted the agreement it asks with ProtocolDialog; accepting
 * stores it and starts the SDKs VodApp held back, declining leaves the app. Then it opens the main
 * screen of the app's mode with the extras it was started with (notification, Vitro screens).
 */
class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (UserDataStore.hasAcceptedAgreement()) {
            openMain()
            return
        }
        val builder = ProtocolDialog.Builder(this)
        builder.args.listener = object : ProtocolDialog.Listener() {
            override fun onAgree() {
                // The flag is written before otherSDKInit and openMain, so their work starts only
                // once acceptance is saved.
                PreferenceCache.getInstance().put("USER_AGREEMENT", true)
                (application as VodApp).otherSDKInit()
                openMain()
            }

            override fun onDisagree() {
                dialog?.dismiss()
                finish()
            }

            // The dialog itself shows the agreement's text; there is no other document to open.
            override fun onPrivacy() {}

            override fun onAgreement() {}
        }
        // Kept in a field so onDisagree, which runs later, can dismiss it.
        dialog = builder.create()
    }

    private var dialog: ProtocolDialog? = null

    private fun openMain() {
        // Once the agreement is accepted the server gives the ad slots' configs and this device's user.
        AdSourceLoader.requestAll()
        Task.callInBackground(InitUserTask())
        val main = Intent(this, if (SmallVideoFragment.isShop()) MainActivity2::class.java else MainActivity::class.java)
        // A null extras bundle is skipped, and the main activity then gets no extras.
        intent.extras?.let { main.putExtras(it) }
        startActivity(main)
        // Finishing drops the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
