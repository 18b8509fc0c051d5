/*
 * Hosts the ticket screen layout, with its toolbar as the action bar and an up arrow shown.
 * Tapping that arrow arrives as android.R.id.home and is handled like the back button; all other
 * menu items go to the default handling.
 */
package com.mh.bjpyuva.ui.ticket

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.mh.bjpyuva.databinding.ActivityTicketBinding

class TicketActivity : AppCompatActivity() {
    lateinit var binding: ActivityTicketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
