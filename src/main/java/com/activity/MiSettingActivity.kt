/*
 * Fills a list through MiSettingAdapter and a vertical layout manager, and passes in the user id
 * from UserDataStore as text.
 */
package com.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.data.UserDataStore
import com.adpater.MiSettingAdapter
import com.torteren.stepcount.databinding.ActivityMiSettingBinding

/** The settings list of SettingFragment as a screen of its own, opened from the cash page. */
class MiSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMiSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMiSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // apply runs before the adapter is attached, so the id is already set at the first bind;
        // for example, user id 42 shows as "42".
        binding.recyclerView.adapter = MiSettingAdapter(this).apply { setMiNum(UserDataStore.getUserId().toString()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }
}
