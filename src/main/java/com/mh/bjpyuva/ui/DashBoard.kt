/*
 * Hosts a three-page tabbed dashboard, where a ViewPager2 is fed by a fragment-state adapter and
 * TabLayoutMediator labels each tab by its position. The starting page comes from the launching
 * intent's "page" extra. The options menu offers logout, which wipes the app's shared preferences
 * and returns to SplashScreen.
 */
package com.mh.bjpyuva.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.mh.bjpyuva.R
import com.mh.bjpyuva.SplashScreen
import com.mh.bjpyuva.databinding.ActivityDashBoardBinding
import com.mh.bjpyuva.ui.mandal.BodyRegistration
import com.mh.bjpyuva.ui.ticket.TicketListFragment
import java.util.ArrayList

class DashBoard : AppCompatActivity() {
    lateinit var binding: ActivityDashBoardBinding
    private lateinit var demoCollectionAdapter: DemoCollectionAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        // These instances only supply classes, because the adapter builds fresh ones. Each class
        // therefore needs a no-argument constructor, and any state set on these objects is never
        // shown.
        val fragments = arrayListOf<Fragment>(
            UserDetailFragment(),
            TicketListFragment(),
            BodyRegistration()
        )
        var page = 0;
        if (intent != null && intent.extras != null) {
            // A launcher can pick the starting tab, for example page 1 opens the ticket list.
            // Without extras the pager stays at 0.
            page = intent.extras!!.getInt("page", 0)
        }
        demoCollectionAdapter = DemoCollectionAdapter(this, fragments)
        binding.pager.adapter = demoCollectionAdapter
        setSupportActionBar(binding.toolBar)
        // The tab titles depend on position, so they must follow the order of fragments;
        // any index past 1 gets the third label.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> "प्रोफाइल"
                1 -> "अर्ज"
                else -> "मंडळ "
            }
        }.attach()
        // This is set after the adapter is assigned and the mediator attached, so the pager has
        // items to move to.
        binding.pager.currentItem = page
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.logout) {
            // Preferences are cleared before SplashScreen starts, so it reads an empty store.
            // Calling finish then removes the dashboard from the back stack.
            getSharedPreferences(packageName, MODE_PRIVATE).edit().clear().apply()
            startActivity(Intent(this, SplashScreen::class.java))
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns a new instance of the fragment class at each position of the list, since the pager
     * may remove a page's fragment and ask for it again.
     */
    class DemoCollectionAdapter(fragment: DashBoard, val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position].javaClass.getDeclaredConstructor().newInstance()
        }
    }
}
