/*
 * Shows the user's tickets in a list. It loads the stored user into Cache and asks the view model
 * for the list when the view is created, on pull-to-refresh, and when TicketActivity returns
 * RESULT_OK. The view model's uiState flow decides which of the progress bar, list and empty view
 * are visible. A Success state builds a new adapter, and tapping a ticket opens TicketDetails with
 * that ticket passed as JSON. The binding is only valid between onCreateView and onDestroyView.
 */
package com.mh.bjpyuva.ui.ticket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.databinding.TicketListViewBinding
import com.mh.bjpyuva.hide
import com.mh.bjpyuva.model.Ticket
import com.mh.bjpyuva.model.User
import com.mh.bjpyuva.show

class TicketListFragment : Fragment() {

    private var _binding: TicketListViewBinding? = null
    private val viewModel: TicketListViewModel by viewModels()

    /**
     * This is registered in a property initializer, so it exists before the fragment reaches
     * CREATED, which registerForActivityResult requires. A result other than RESULT_OK leaves the
     * list untouched.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // This shows the spinner at once. The Progress or result state clears it again.
                binding.swipeRefresh.isRefreshing = true
                var sharedPref =
                    requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
                // The user is kept as JSON under the key "user". A missing key returns the empty
                // default, so Cache.user keeps its previous value rather than being cleared.
                val json = sharedPref.getString("user", "")
                if (!json.isNullOrEmpty()) {
                    Cache.user = Gson().fromJson(json, User::class.java)
                    Log.d("@@", "onCreate: ${Cache.user?.name}")
                }
                // This passes true, the same as pull-to-refresh. The first load in onViewCreated
                // uses the default argument instead.
                viewModel.getComplaintList(true)
            }
        }

    /**
     * The !! throws if this is read before onCreateView or after onDestroyView has nulled the
     * backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TicketListViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager must be set for the RecyclerView to lay out items once buildList
        // attaches an adapter.
        binding.ticketList.layoutManager = LinearLayoutManager(requireContext())
        var sharedPref =
            requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        val json = sharedPref.getString("user", "")
        if (!json.isNullOrEmpty()) {
            Cache.user = Gson().fromJson(json, User::class.java)
            Log.d("@@", "onCreate: ${Cache.user?.name}")
        }
        binding.swipeRefresh.setOnRefreshListener {
            var sharedPref =
                requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
            val json = sharedPref.getString("user", "")
            if (!json.isNullOrEmpty()) {
                Cache.user = Gson().fromJson(json, User::class.java)
                Log.d("@@", "onCreate: ${Cache.user?.name}")
            }
            viewModel.getComplaintList(true)
        }
        binding.registerComplaint.setOnClickListener {
            resultLauncher.launch(Intent(requireContext(), TicketActivity::class.java))
        }
        // This starts the first load before collection begins.
        viewModel.getComplaintList()
        // Collection runs only while the view is at least STARTED and ends with the view, so view
        // updates do not happen while it is stopped or gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                when (it) {
                    is TicketListState.Progress -> {
                        // Progress only stops the swipe spinner and shows the bar. It leaves the
                        // list and empty view as they were, so a reload keeps the old rows
                        // visible.
                        binding.swipeRefresh.isRefreshing = false
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is TicketListState.Success -> {
                        binding.progressBar.visibility = View.GONE
                        binding.ticketList.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                        binding.swipeRefresh.isRefreshing = false
                        // Success always replaces the list with a fresh adapter rather than
                        // updating the existing one.
                        buildList(it.list)
                    }
                    is TicketListState.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.emptyView.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.ticketList.visibility = View.GONE
                        // The view model's error text is shown in the empty view, in place of the
                        // list.
                        binding.emptyView.text = it.error
                    }
                    TicketListState.EMPTY -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.emptyView.show()
                        binding.progressBar.hide()
                        binding.ticketList.hide()
                        binding.emptyView.text = "No List Found"
                    }
                }
            }
        }
    }

    /**
     * The ticket is serialized with Gson under the "ticket" extra. TicketDetails has to parse that
     * extra back into the same Ticket model.
     */
    private fun buildList(list: ArrayList<Ticket>) {
        val adapter = TicketAdapter(list) { ticket ->
            val intent = Intent(requireContext(), TicketDetails::class.java)
            intent.putExtra("ticket", Gson().toJson(ticket))
            startActivity(intent)
        }
        binding.ticketList.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // references.
        _binding = null
    }

}
