/*
 * Every Vitro screen's onCreate writes the same static pageSource, so it holds the value of the
 * most recently created screen, or 0 if that intent had no PAGE_SOURCE extra.
 */
package com.activity.vitro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the Vitro screens: keeps where the screen was opened from, which their page events carry. */
open class VitroBaseActivity : AppCompatActivity() {
    companion object {
        const val PAGE_SOURCE_KEY = "PAGE_SOURCE"

        @JvmField
        var pageSource = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageSource = intent.getIntExtra(PAGE_SOURCE_KEY, 0)
    }
}
