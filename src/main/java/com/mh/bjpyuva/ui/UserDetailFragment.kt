/*
 * Shows the registered user's profile, fetched by UserDetailsViewModel for the user ID kept in
 * shared preferences. Each onStart sets the success message, starts a fetch and collects uiState
 * until onStop. A Success state stores the model in Cache.user and as JSON in preferences, fills
 * an HTML summary and loads the photo with Coil. Pull-to-refresh and a return from the edit screen
 * (request code 100) fetch again. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.mh.bjpyuva.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.mh.bjpyuva.R
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.databinding.UserDetailsFragmentBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserDetailFragment : Fragment() {
    private val viewModel: UserDetailsViewModel by viewModels()
    /**
     * Opened in onCreateView under the package name in private mode. onStart and onActivityResult
     * read userID from it, so both need onCreateView to have run first.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Keeps the current uiState collector so that onStop can cancel it.
     */
    private var stateJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sharedPreferences =
            requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        _binding = UserDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With no stored ID this falls back to "0", which is shown as 000000.
        val userID = sharedPreferences.getString("userID", "0")!!
        // Pads the ID to six digits with zeros, so "42" becomes 000042, and the stored text must
        // parse as an Int. The same bold markup becomes the action bar subtitle on Success.
        val id = "<b>" + String.format("%06d", userID.toInt()) + "</b>"


        // The string resource has a format placeholder that receives the bold ID.
        binding.message.text = Html.fromHtml(
            String.format(
                getString(R.string.you_have_register_success_fully),
                id
            )
        )

        binding.swipeRefresh.setOnRefreshListener {

            viewModel.getUserDetails(userID, true)
        }
        // The first fetch passes false, while swipe-to-refresh and the return from editing pass
        // true.
        viewModel.getUserDetails(userID, false)

        // The collector starts on every onStart and is cancelled in onStop, so only one collects.
        stateJob = lifecycleScope.launch {

            viewModel.uiState.collect {

                when (it) {
                    is UserState.Progress -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UserState.Success -> {
                        // Success and Error both end the pull-to-refresh spinner and the progress
                        // bar.
                        binding.swipeRefresh.isRefreshing = false
                        binding.progressBar.visibility = View.GONE
                        val userModel = it.model
                        // Cache.user is set here, before the designation parsing below reads it
                        // back.
                        Cache.user = userModel
                        // Saves the model as JSON under "user". apply() writes to disk in the
                        // background.
                        sharedPreferences.edit().putString("user", Gson().toJson(Cache.user))
                            .apply()
                        // Clears the mobileNoVerified entry by writing an empty string to it.
                        sharedPreferences.edit().putString("mobileNoVerified", "").apply()
                        (requireActivity() as AppCompatActivity).supportActionBar?.subtitle = Html.fromHtml(id)

                        // Village name is stored as "village/taluka"
                        var taluka = ""
                        var village: String
                        try {
                            // For example, "A/B" gives village A and taluka B. Text with no slash
                            // makes parts[1] throw, and the catch leaves both fields empty.
                            val parts = userModel.villagename.split("/")
                            taluka = parts[1]
                            village = parts[0]
                        } catch (e: Exception) {
                            e.printStackTrace()
                            village = ""
                        }

                        // Designation may be stored as "current/designation"
                        var currentDesignation = ""
                        var designation: String
                        // "X/Y" gives current designation X and designation Y. Without a slash the
                        // whole value is the designation and the current designation stays empty.
                        if (Cache.user!!.designation.contains("/")) {
                            try {
                                val parts = Cache.user!!.designation.split("/")
                                currentDesignation = parts[0]
                                designation = parts[1]
                            } catch (e: Exception) {
                                designation = Cache.user!!.designation
                            }
                        } else {
                            designation = Cache.user!!.designation
                        }

                        // Each field is a label followed by a bold value, with blank lines between
                        // fields. Removing "00:00:00" turns "1990-05-04 00:00:00" into "1990-05-04
                        // ". getAge can still parse that, because parsing stops once the date
                        // pattern ends.
                        binding.userName.text = Html.fromHtml(getString(R.string.name) + "  :  <b>" + userModel.name +
                                "</b><br><br>" +
                                getString(R.string.DOB) + "  :  <b>" + userModel.dob.replace("00:00:00","") + " </b><br><br>" +
                                getString(R.string.age) + "  :  <b>" + getAge(userModel.dob.replace("00:00:00","")) + " </b><br><br>" +
                                getString(R.string.category) + "  :  <b>" + userModel.category + "</b><br><br>" +
                                getString(R.string.education) + "  :  <b>" + userModel.qualification + "</b><br><br>" +
                                getString(R.string.current_designation) + "  :  <b>" + currentDesignation + "</b><br><br>" +
                                getString(R.string.designation) + "  :  <b>" + designation + "</b><br><br>" +
                                getString(R.string.blood_grp) + "  :  <b>" + userModel.bloodgroup + "</b><br><br>" +
                                getString(R.string.t_name) + "  :  <b>" + taluka + "</b><br><br>" +
                                getString(R.string.v_name) + "  :  <b>" + village + "</b><br><br>" +
                                getString(R.string.phone_number) + "  :  <b>" + userModel.mobileno + "</b><br><br>" +
                                getString(R.string.w_no) + "  :  <b>" + userModel.whatsappno + "</b><br><br>" +
                                getString(R.string.g_ward_no) + "  :  <b>" + userModel.grampanchayatwardno + "</b><br><br>" +
                                getString(R.string.b_name) + "  :  <b>" + userModel.boothno + "</b><br><br>" +
                                getString(R.string.mail_id) + "  :  <b>" + userModel.emailid + "</b><br><br>")

                        // The base comes from the uploads.url system property if it is set, or
                        // from the built-in default if not. The stored photo name is added to the
                        // end.
                        val photo = System.getProperty("uploads.url", "https://app.example/uploads/") + userModel.photo
                        val imageView = binding.profilePic
                        val imageLoader = Coil.imageLoader(imageView.context)
                        val request = ImageRequest.Builder(imageView.context)
                            .data(photo)
                            .target(imageView)
                            .build()
                        // The image loads in the background and goes straight into profilePic.
                        imageLoader.enqueue(request)

                    }
                    is UserState.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.progressBar.visibility = View.GONE
                        // Shows the state's e field as a short toast.
                        Toast.makeText(requireContext(), it.e, Toast.LENGTH_SHORT).show()
                    }
                    is UserState.EMPTY -> {

                    }
                }

            }
        }


        // onActivityResult checks request code 100 to refresh after the profile is edited.
        binding.editProfile.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), RegisterActivity::class.java),
                100
            )
        }

    }

    /**
     * Returns 0 when the text cannot be parsed. The year difference drops by one if today's month
     * and day come before the birth day's, e.g. born 2000-12-31, on 2024-06-01 gives 23.
     */
    fun getAge(dobString: String): Int {
        var date: Date? = null
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            // If the start of the text does not match yyyy-MM-dd, this throws ParseException, date
            // stays null and the result is 0.
            date = sdf.parse(dobString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (date == null) return 0
        val dob: Calendar = Calendar.getInstance()
        val today: Calendar = Calendar.getInstance()
        dob.setTime(date)
        dob.set(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH))
        var age: Int = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                    today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--
        }
        return age
    }

    /**
     * Not null only between onCreateView and onDestroyView.
     */
    private var _binding: UserDetailsFragmentBinding? = null

    override fun onStop() {
        super.onStop()
        stateJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy so the fragment does not keep it.
        _binding = null
    }

    companion object {

        const val TAG = "UserDetailFragment"

        /**
         * Returns a new instance on each call.
         */
        fun getObj(): UserDetailFragment = UserDetailFragment()

    }

    /**
     * Throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Every result code is handled the same way, including an edit that was cancelled.
        if (requestCode == 100) {
            val userID = sharedPreferences.getString("userID", "0")!!
            // Scrolls back to the top and shows the refresh spinner, which the uiState collector
            // hides on Success or Error.
            binding.scroll.fullScroll(View.FOCUS_UP)
            binding.swipeRefresh.isRefreshing = true
            viewModel.getUserDetails(userID, true)
            // Clears the cached user. The collector sets it again when the next Success arrives.
            Cache.user = null
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
