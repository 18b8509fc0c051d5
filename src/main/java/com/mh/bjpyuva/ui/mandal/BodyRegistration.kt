/*
 * Registers a mandal: the form collects a name, the chairperson's registration number, an address
 * and a booth number, gathers members one at a time from AddMemberActivity, and submits through
 * the view model once at least ten members are listed. The member list, the issued registration
 * number and the submitted details are kept in app-private shared preferences under "MandalList",
 * "MandalNo" and "MandalDetails", so a later view restores either the editable form or the
 * registered summary. Text typed into the chairperson field is passed to the view model, and the
 * view model's state flow drives the progress dialog, the lookup text and the final switch to the
 * summary. Separately, onStart fills the shared taluka and village cache when it is empty and the
 * network is available.
 */
package com.mh.bjpyuva.ui.mandal

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.databinding.MandalRegistrationLayoutBinding
import com.mh.bjpyuva.hide
import com.mh.bjpyuva.isNetworkAvailable
import com.mh.bjpyuva.model.BodyAddModel
import com.mh.bjpyuva.show
import com.mh.bjpyuva.ui.ticket.hideKeyBoard
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

class BodyRegistration : Fragment() {

    private var _binding: MandalRegistrationLayoutBinding? = null
    /**
     * Reading this before onCreateView has inflated the layout throws, because the non-null
     * assertion fails while _binding is still null.
     */
    val binding get() = _binding!!
    val viewModel: BodyRegistrationModel by viewModels()
    /**
     * Registered as a field initializer, which meets the Activity Result API rule that launchers
     * are registered before the fragment is created; both add buttons launch through it.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result that carries a "user" parcelable adds a member, and nothing
                // here checks for duplicates, so choosing the same person twice lists them twice.
                result.data?.extras?.getParcelable<BodyUser>("user")?.let {
                    viewModel.bodyMemberList.add(it)
                }
                // The whole list is serialised again after each addition, so a recreated view
                // restores it; sharedPreferences is already set by onCreateView before any button
                // can launch this.
                sharedPreferences?.run {
                    edit().apply {
                        putString("MandalList", Gson().toJson(viewModel.bodyMemberList))
                        apply()
                    }
                }
                // onCreateView passed this same list object to submitList, so an in-place addition
                // is announced with a full refresh.
                adapter?.notifyDataSetChanged()
            }
        }
    var adapter: MyAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MandalRegistrationLayoutBinding.inflate(inflater, container, false)
        binding.memberList.layoutManager = LinearLayoutManager(requireContext())
        binding.memberList1.layoutManager = LinearLayoutManager(requireContext())
        // memberList belongs to the editable form and memberList1 to the registered summary;
        // onCreateView attaches the adapter to just one of them, depending on whether a
        // registration number is stored.
        binding.memberList.setHasFixedSize(true)
        binding.memberList1.setHasFixedSize(true)

        binding.addMember.setOnClickListener {
            startForResult.launch(Intent(requireContext(), AddMemberActivity::class.java))
        }
        binding.addMemberAfter.setOnClickListener {
            startForResult.launch(Intent(requireContext(), AddMemberActivity::class.java))

        }
        // The preferences file is named after the package and is private to the app; it must be
        // assigned here because the restore steps below read it.
        sharedPreferences =
            requireContext().getSharedPreferences(requireContext().packageName, Context.MODE_PRIVATE)
        binding.registerComplaint.setOnClickListener {
            handleRegister()
        }

        binding.adhyakshaRegNo.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is passed on each change, so the view model sees every
                // partial value of the chairperson number.
                viewModel.addToSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        adapter = MyAdapter(false) {

        }
        // Restore members saved before the mandal was submitted
        val list = sharedPreferences?.getString("MandalList", "")
        // The stored list is decoded once per view creation and replaces the member list held by
        // the view model, which may have outlived the previous view.
        if (!list.isNullOrEmpty()) {
            // The JSON is decoded as an array of BodyUser and then copied, so the view model's
            // list keeps its own identity for the adapter.
            val asList = Gson().fromJson(list, Array<BodyUser>::class.java).toList()
            viewModel.bodyMemberList.clear()
            viewModel.bodyMemberList.addAll(asList)
        }
        // A stored registration number means the mandal is already registered
        val mandalNo = sharedPreferences?.getString("MandalNo", "")
        if (!mandalNo.isNullOrEmpty()) {
            // In the registered state the restored members are cleared, so memberList1 gets the
            // adapter over an empty list, while the unregistered form shows the restored members.
            viewModel.bodyMemberList.clear()
            showMandalRegistrationNo(sharedPreferences?.getString("MandalNo", ""))
            binding.memberList1.adapter = adapter
        } else {
            binding.memberList.adapter = adapter
        }

        adapter?.submitList(viewModel.bodyMemberList)
        return binding.root
    }

    /**
     * Hides the form and its submit button and shows the details panel, with the number and the
     * stored mandal name, booth and address in bold. It expects "MandalDetails" to be present, and
     * it is on both paths: a stored number exists only after the Submitting branch, which writes
     * the details before calling this.
     */
    fun showMandalRegistrationNo(no: String?) {
        binding.scrollable.hide()
        binding.registerComplaint.hide()
        binding.details.show()
        var s =
            "मंडळ नोंदणी क्रमांक <b>${no}</b>"
        val model =
            Gson().fromJson(sharedPreferences?.getString("MandalDetails", ""), BodyAddModel::class.java)
        s += "<br>मंडळ नाव: <b>${model.name}</b>"
        s += "<br>बूथ क्रमांक: <b>${model.booth_no}</b>"
        s += "<br>वस्ती: <b>${model.address}</b>"
        // The one-argument Html.fromHtml turns the b and br tags into bold text and line breaks.
        binding.msg.text = Html.fromHtml(s)
        adapter?.submitList(viewModel.bodyMemberList)
    }

    /**
     * Clears earlier errors first, then checks name, chairperson number and address in that order,
     * stopping at the first empty one and focusing it. The booth number is not checked.
     */
    private fun handleRegister() {
        binding.addMember.hideKeyBoard()
        binding.nameTxt.error = ""
        binding.address.error = ""
        binding.boothNo.error = ""
        binding.adhyakshaRegNo.error = ""

        if (binding.nameTxt.editText?.text?.length == 0) {
            binding.nameTxt.error = "नाव रिक्त नसावे"
            binding.nameTxt.requestFocus()
            return
        }
        if (binding.adhyakshaRegNo.editText?.text?.length == 0) {
            binding.adhyakshaRegNo.error = "रिक्त नसावे"
            binding.adhyakshaRegNo.requestFocus()
            return
        }
        if (binding.address.editText?.text?.length == 0) {
            binding.address.error = "कृपया वस्तीची माहिती नोंदवा"
            binding.address.requestFocus()
            return
        }
        // At least ten members are required; with nine, only a toast is shown and nothing is
        // submitted.
        if (viewModel.bodyMemberList.size < 10){
            Toast.makeText(requireContext(), "10 सदस्य अनिवार्य", Toast.LENGTH_SHORT).show()
            return
        }
        // Only member ids are sent, not the full member objects.
        val memberIds = viewModel.bodyMemberList.map { it.id }
        // The chairperson number is parsed with toInt, so that field must hold digits within Int
        // range; the same village name is passed for the last two arguments.
        val model = BodyAddModel(
            binding.address.editText?.text?.toString() ?: "",
            binding.adhyakshaRegNo.editText?.text?.toString()?.toInt()!!,
            binding.boothNo.editText?.text?.toString() ?: "",
            memberIds,
            binding.nameTxt.editText?.text?.toString() ?: "",
            viewModel.currentUser?.villagename ?: "",
            viewModel.currentUser?.villagename ?: ""
        )
        // The outcome comes back asynchronously through stateExpose, collected in onViewCreated.
        viewModel.addBody(model)
    }

    /**
     * Created on the ProgressBar state and dismissed on CheckingFailed or Submitting, so each
     * ProgressBar emission creates and shows a new dialog.
     */
    var pd: ProgressDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State collection starts once the view is created and ends with it; the view model drives
        // the progress dialog, the chairperson lookup text and the final submission result.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collect suspends for as long as the view's lifecycle scope is active, handling each
            // state in the order it is emitted.
            viewModel.stateExpose.collect {
                when (it) {
                    is MandalRegistrationState.CheckingFailed -> {
                        pd?.dismiss()
                        binding.checkingProgress.hide()
                        binding.adhyakshaRegNo.error = it.msg
                        binding.adhyakshaNameTxt.text = ""
                    }
                    MandalRegistrationState.Checking -> {
                        binding.adhyakshaRegNo.error = ""
                        binding.checkingProgress.show()
                        binding.adhyakshaNameTxt.text = ""
                    }
                    is MandalRegistrationState.CheckingSuccess -> {
                        binding.adhyakshaRegNo.error = ""
                        binding.checkingProgress.hide()
                        // Builds the lookup summary for the matched chairperson, showing the name,
                        // village and mobile number.
                        var s = "<b>अध्यक्ष नाव: ${it.user.name}<b><br>"
                        s += "गाव: ${it.user.villagename}<br>"
                        s += "मोबाईल क्र: ${it.user.mobileno}<br>"
                        binding.adhyakshaNameTxt.text = Html.fromHtml(s)
                    }
                    MandalRegistrationState.Idle -> {

                    }
                    is MandalRegistrationState.Submitting -> {
                        // Submitting carries the issued id and the submitted model. Each edit is
                        // applied separately, and because apply updates the in-memory preferences
                        // immediately, showMandalRegistrationNo can read "MandalDetails" right
                        // after.
                        pd?.dismiss()
                        if (it.msg.isNotEmpty()) Toast.makeText(
                            requireContext(),
                            it.msg,
                            Toast.LENGTH_SHORT
                        ).show()
                        sharedPreferences?.run {
                            edit().apply {
                                putString("MandalNo", it.id.toString())
                                apply()
                            }
                        }
                        sharedPreferences?.run {
                            edit().apply {
                                putString("MandalDetails", Gson().toJson(it.model))
                                apply()
                            }
                        }
                        sharedPreferences?.run {
                            edit().apply {
                                putString("MandalList", Gson().toJson(viewModel.bodyMemberList))
                                apply()
                            }
                        }
                        showMandalRegistrationNo(it.id.toString())
                        // memberList1 now also gets the adapter, so the members appear under the
                        // summary.
                        binding.memberList1.adapter = adapter
                    }
                    MandalRegistrationState.ProgressBar -> {
                        // The dialog cannot be cancelled by back press or an outside touch, so it
                        // closes only when a later state dismisses it.
                        pd = ProgressDialog(requireContext()).apply {
                            setMessage("loading")
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set in onCreateView; nullable so the safe calls above do nothing before then.
     */
    var sharedPreferences: SharedPreferences? = null

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so the emptiness check below limits
        // the network load to when the cache is still empty.
        if (requireContext().isNetworkAvailable()) {
            lifecycleScope.launch {
                // Load talukas and villages only once into the cache
                if (Cache.taluka.isEmpty()) {
                    val response = try {
                        // An IOException ends the load silently, leaving the cache empty so the
                        // next onStart tries again.
                        Repo.retrofit.create(API::class.java).getVillageList().awaitResponse()
                    } catch (e: IOException) {
                        return@launch
                    }
                    val body = response.body()
                    if (body != null) {
                        // A non-null body replaces both cached lists together; a null body leaves
                        // them unchanged.
                        Cache.taluka.clear()
                        Cache.taluka.addAll(body.data.taluka)
                        Cache.villages.clear()
                        Cache.villages.addAll(body.data.villages)
                        Log.d("@@", "onStart:  ${Cache.villages}")
                    }
                }
            }
        }
    }
}
