package com.bytedance.volc.voddemo.base

import androidx.appcompat.app.AppCompatActivity

/** The app's screens with fragments (MainActivity, MainActivity2) extend it. */
open class BaseActivity : AppCompatActivity()
