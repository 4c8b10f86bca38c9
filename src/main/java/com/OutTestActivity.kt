/*
 * Builds its only view in code, a centred 20sp text, so it needs no layout; a missing "test" extra
 * shows as 0.
 */
package com

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Opened from the test screen: shows the "test" extra it was opened with. */
class OutTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            text = "test = " + intent.getIntExtra("test", 0)
        })
    }
}
