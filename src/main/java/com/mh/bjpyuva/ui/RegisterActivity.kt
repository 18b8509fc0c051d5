/*
 * Runs a single form that either registers a new member or edits the profile held in Cache.user.
 * onCreate wires the listeners in setRegisterUI first, then either fills and locks the mobile
 * number from the launching intent or, when a user ID is already stored, fills every field through
 * setUserEdit and turns on edit mode. Taluka and village pickers read the Cache lists, and the
 * village list is narrowed by the chosen taluka name. A new photo comes back from
 * ImagePickerActivity through onActivityResult into imageUrl. Submitting runs isValidated, asks
 * for confirmation, then submitData sends multipart text parts plus an optional image to the
 * register or edit endpoint and stores the returned user ID.
 */
package com.mh.bjpyuva.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.mh.bjpyuva.R
import com.mh.bjpyuva.isNetworkAvailable
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.databinding.ActivityMainBinding
import com.mh.bjpyuva.ui.ticket.hideKeyBoard
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.RegisterResponse
import com.mh.bjpyuva.upload.Repo
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate; every view in the form is reached through this binding.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Set only by setUserEdit. It locks the category, taluka and village pickers, drops the photo
     * requirement, selects editProfile and adds the userid part.
     */
    private var isEditMode = false;
    /**
     * Opened under the package name. It holds "userID", where the default "0" means nobody has
     * registered on this device yet.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Index of the last picked item in its dialog; -1 preselects nothing in setSingleChoiceItems.
     */
    private var lastCategorySel = -1
    private var lastBloodGrp = -1
    /**
     * Index into the taluka-filtered village list, not into Cache.villages, so it is reset to -1
     * whenever the taluka changes.
     */
    private var lastVillageSel = -1
    /**
     * Index into Cache.taluka. While it is -1 the village picker refuses to open.
     */
    private var talukaSelected = -1
    /**
     * String form of the Uri returned by the image picker, and empty until a photo is picked.
     * submitData attaches a file only when it is non-empty.
     */
    private var imageUrl : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Preferences must be opened before the userID check below.
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(binding.root)

        // Listeners are attached before setUserEdit fills the form, so ticking the social media
        // boxes during prefill also enables their URL fields.
        setRegisterUI()
        // The default "0" means no stored ID, so this is a fresh registration.
        if (sharedPreferences.getString("userID", "0") == "0") {
            intent?.extras?.let {
                // A mobile number passed by the launching screen is shown and locked so it cannot
                // be changed here.
                if (it.containsKey("mobileNo") && it.getString("mobileNo", "").isNotEmpty()) {
                    binding.mobileNo.editText!!.setText(intent.extras!!.getString("mobileNo", ""))
                    binding.mobileNo.isEnabled = false;
                }
            }
        } else {
            setUserEdit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Villages are only requested when a network is available. The request runs in
        // lifecycleScope, so it is tied to this activity's lifecycle, and it is started again on
        // every return to the foreground.
        if (isNetworkAvailable()) {
            lifecycleScope.launchWhenStarted { loadVillages() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    @SuppressLint("SimpleDateFormat")
    private fun setUserEdit() {
        isEditMode = true;
        binding.mobileNo.isEnabled = false;
        binding.bDateText.isEnabled = false;
        Cache.user?.let {
            // A stored "Wadi/Haveli" gives ["Wadi", "Haveli"]. Without a slash only the village
            // field is filled (see the size check further down).
            val vArr = it.villagename.split("/")
            // Kotlin's split with a String delimiter is literal, not a regex, so "a||b||c" gives
            // three entries and empty slots keep their position.
            val spMediaArr = it.socialmediaaccounts.split("||")
            // This all-zero value is treated as "no birth date recorded", so the date field is
            // left empty and unlocked for the user to fill in.
            if (it.dob == "0000-00-00 00:00:00") binding.bDateText.isEnabled = true
            // Converts the server's yyyy-MM-dd date to the dd/MM/yyyy shown in the form. parse
            // reads only the leading date, so "1990-05-21 00:00:00" becomes "21/05/1990".
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date: Date = sourceFormat.parse(it.dob)
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val dob = format.format(date)
            // A full name is split into first, middle and surname on single spaces. If there are
            // fewer than three parts, the index error is caught, the whole name goes into the
            // first field and the middle field is emptied. For example, "Ram Kumar" lands entirely
            // in the first-name field.
            if (it.name.contains(" ")) {
                try {
                    val nameArray = it.name.split(" ")
                    binding.nameTxt.editText!!.setText(nameArray[0])
                    binding.middleName.editText!!.setText(nameArray[1])
                    binding.surnameName.editText!!.setText(nameArray[2])
                } catch (e: Exception) {
                    binding.nameTxt.editText!!.setText(it.name)
                    binding.middleName.editText!!.setText("")
                }
            } else {
                binding.nameTxt.editText!!.setText(it.name)

            }
            if (it.dob != "0000-00-00 00:00:00") binding.bDateText.editText!!.setText(dob)
            binding.categoryInput.editText!!.setText(it.category)
            binding.educationInput.editText!!.setText(it.qualification)
            binding.whatAppsNo.editText!!.setText(it.whatsappno)
            binding.mobileNo.editText!!.setText(it.mobileno)
            binding.villageName.editText!!.setText(vArr[0])
            if (vArr.size == 2) binding.talukaName.editText!!.setText(vArr[1])
            binding.emailInput.editText!!.setText(it.emailid)
            binding.bloodGrp.editText!!.setText(it.bloodgroup)
            binding.grampanchayatWardNo.editText!!.setText(it.grampanchayatwardno)
            binding.boothNo.editText!!.setText(it.boothno)


            // Splits "current/designation" on the slash. A value without a slash goes whole into
            // the designation field.
            it.designation.let {
                if (it.contains("/")) {
                    try {
                        val s = it.split("/")
                        binding.currentDesignation.editText!!.setText(s[0])
                        binding.designation.editText!!.setText(s[1])
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.designation.editText!!.setText(it)
                    }
                } else binding.designation.editText!!.setText(it)
            }
            // The base comes from the "uploads.url" system property, falling back to a built-in
            // default, and the stored photo name is appended. This local value shadows the field,
            // so imageUrl stays empty and no file is re-sent unless a new photo is picked.
            val imageUrl = System.getProperty("uploads.url", "https://app-server.example/uploads/") + it.photo
            binding.profilePic.load(imageUrl) {
            }
            // Index errors from a short split are caught, so a shorter account string leaves the
            // later boxes unchecked and their URL fields unset, while the earlier ones are filled.
            try {
                // Setting isChecked fires the listeners from setRegisterUI, which enable the
                // matching URL field.
                binding.facebookUrlCheck.isChecked = spMediaArr[0].isNotEmpty()
                binding.facebookUrl.editText!!.setText(spMediaArr[0])
                binding.instaCheck.isChecked = spMediaArr[1].isNotEmpty()
                binding.instagramUrl.editText!!.setText(spMediaArr[1])
                binding.twitterCheck.isChecked = spMediaArr[2].isNotEmpty()
                binding.twitterUrl.editText!!.setText(spMediaArr[2])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Attaches every click and check listener. It must run before any prefill so that programmatic
     * check changes reach the listeners.
     */
    private fun setRegisterUI() {
        binding.bDate.setMaxDate(Date())
        binding.submit.setOnClickListener {
            // The confirmation only appears after validation passes, and it cannot be dismissed by
            // tapping outside, so submitData runs only on an explicit "Okay".
            if (isValidated()) MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setMessage("Do you want to submit?")
                .setPositiveButton("Okay") { _, _ ->
                    submitData()
                }
                .setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()


        }
        binding.profilePic.setOnClickListener { selectImage() }
        binding.bDate.listen()
        // Category is fixed once registered. Blood group stays editable in edit mode.
        binding.categoryName.setOnClickListener { if (!isEditMode) categoryDialog() }
        binding.bloodGrpName.setOnClickListener { bloodListDialog() }
        // The village list is filtered by the taluka, so a taluka must be chosen first. In edit
        // mode neither picker opens.
        binding.villageNameEdit.setOnClickListener {
            if (!isEditMode) {
                if (talukaSelected == -1) {
                    Toast.makeText(this, "Please select Taluka!", Toast.LENGTH_SHORT).show()
                } else villageListDialog()
            }
        }
        binding.talukaNameEdit.setOnClickListener {
            if (!isEditMode) {
                talukaListDialog()
            }
        }
        // Copies the mobile number once at the moment of checking. Later edits to the mobile
        // number are not mirrored, and unchecking clears the field.
        binding.sameWhatUpNo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.whatAppsNo.editText!!.setText(binding.mobileNo.editText!!.text)
            else binding.whatAppsNo.editText!!.setText("")
        }
        // Each URL field is enabled only while its box is checked. isValidated then requires text
        // in every checked one.
        binding.facebookUrlCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.facebookUrl.isEnabled = isChecked
        }
        binding.instaCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.instagramUrl.isEnabled = isChecked
        }
        binding.twitterCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.twitterUrl.isEnabled = isChecked
        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. It marks that field (or
     * shows a toast for the URLs and photo) and moves focus there, so the user sees one problem at
     * a time.
     */
    private fun isValidated(): Boolean {
        // Clears the previous round's errors so only the current failure is shown.
        clearError()
        if (TextUtils.isEmpty(binding.nameTxt.editText!!.text)) {
            binding.nameTxt.error = "कृपया नाव नाव नोंदवा !"
            binding.nameTxt.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.middleName.editText!!.text)) {
            binding.middleName.error = "कृपया वडिलांचे नाव नोंदवा"
            binding.middleName.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.surnameName.editText!!.text)) {
            binding.surnameName.error = "कृपया आडनाव नाव नोंदवा"
            binding.surnameName.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.bDate.text.toString()) || binding.bDate.text!!.length != 10) {
            binding.bDateText.error = "कृपया जन्मतारीख निवडा"
            binding.bDateText.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.categoryInput.editText!!.text.toString())) {
            binding.categoryInput.error = "Please Select Category!"
            binding.categoryInput.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.educationInput.editText!!.text.toString())) {
            binding.educationInput.error = "Please Enter Education Qualification!"
            binding.educationInput.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.talukaName.editText!!.text.toString())) {
            binding.talukaName.error = "Please Enter Taluka Name!"
            binding.talukaName.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.villageName.editText!!.text.toString())) {
            binding.villageName.error = "Please Enter Village Name!"
            binding.villageName.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.mobileNo.editText!!.text.toString()) || binding.mobileNo.editText!!.text.length < 10) {
            binding.mobileNo.error = "Please Enter Mobile No!"
            binding.mobileNo.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.whatAppsNo.editText!!.text.toString()) || binding.whatAppsNo.editText!!.text.length < 10) {
            binding.whatAppsNo.error = "Please Enter WhatApps No!"
            binding.whatAppsNo.editText!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.grampanchayatWardNo.editText!!.text.toString())) {
            binding.grampanchayatWardNo.error = "कृपया आपण राहत असलेला ( नगर / रोड / वस्ती ) नोंदवा"
            binding.grampanchayatWardNo.editText!!.requestFocus()
            return false
        } else if (!TextUtils.isEmpty(binding.emailInput.editText!!.text.toString()) && !isValidEmail(
                binding.emailInput.editText!!.text
            )
        ) {
            binding.emailInput.error = "Please Enter Valid Email ID!"
            binding.emailInput.editText!!.requestFocus()
            return false
        }
        else if (binding.facebookUrlCheck.isChecked && binding.facebookUrl.editText?.text?.length==0){
            Toast.makeText(this, "Facebook image should not empty!", Toast.LENGTH_SHORT).show();return false
        }else if (binding.instaCheck.isChecked && binding.instagramUrl.editText?.text?.length==0){
            Toast.makeText(this, "Instagram image should not empty!", Toast.LENGTH_SHORT).show();return false
        }else if (binding.twitterCheck.isChecked && binding.twitterUrl.editText?.text?.length==0){
            Toast.makeText(this, "Twitter image should not empty!", Toast.LENGTH_SHORT).show();return false
        } else if (imageUrl.isEmpty() && !isEditMode){
            Toast.makeText(this, "Profile image should not empty!", Toast.LENGTH_SHORT).show();return false
        }
        return true
    }

    /**
     * Resets the error text on each input layout that isValidated can flag, plus the two
     * designation layouts.
     */
    private fun clearError() {
        binding.nameTxt.error = ""
        binding.middleName.error = ""
        binding.surnameName.error = ""
        binding.bDateText.error = ""
        binding.categoryInput.error = ""
        binding.educationInput.error = ""
        binding.whatAppsNo.error = ""
        binding.mobileNo.error = ""
        binding.villageName.error = ""
        binding.talukaName.error = ""
        binding.grampanchayatWardNo.error = ""
        binding.emailInput.error = ""
        binding.designation.error = ""
        binding.currentDesignation.error = ""
    }

    private fun setDate(s: String) {
        // Looks the view up by id rather than through the binding, and writes into the same
        // birth-date field.
        findViewById<TextInputEditText>(R.id.bDate).setText(s)
    }

    /**
     * Single-choice list from R.array.categories with the previous pick preselected. Choosing an
     * item writes it, closes the dialog and remembers the index; the dialog cannot be cancelled.
     */
    private fun categoryDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.category)
        val stringArray = resources.getStringArray(R.array.categories)

        val dialog = builder.setSingleChoiceItems(stringArray, lastCategorySel) { di, which ->
            lastCategorySel = which
            binding.categoryName.setText(stringArray[which])
            di.dismiss()
        }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    /**
     * Same pattern as categoryDialog, but this dialog can be cancelled, which leaves the previous
     * value and index untouched.
     */
    private fun bloodListDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.blood_grp))
        val stringArray = resources.getStringArray(R.array.blood)
        val dialog = builder.setSingleChoiceItems(stringArray, lastBloodGrp) { di, which ->
            lastBloodGrp = which
            binding.bloodGrpName.setText(stringArray[which])
            di.dismiss()
        }
            .create()
        dialog.show()
    }

    private fun talukaListDialog() {
        // Shows a toast and returns when the taluka cache is empty, rather than opening an empty
        // list.
        if (Cache.taluka.isEmpty()) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show(); return
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.t_name))
        val list = Cache.taluka
        val stringArray = list.toTypedArray()
        val dialog = builder.setSingleChoiceItems(stringArray, talukaSelected) { di, which ->
            talukaSelected = which
            binding.talukaNameEdit.setText(stringArray[which])
            binding.villageNameEdit.setText("")
            lastVillageSel = -1
            di.dismiss()
        }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    private fun villageListDialog() {
        // Shows a toast and returns when the village cache is empty.
        if (Cache.villages.isEmpty()) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show(); return
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.v_name))
        // Villages are matched to the taluka by name. The list index is then only meaningful
        // inside this filtered list, which is why lastVillageSel is reset when the taluka
        // changes.
        val list = Cache.villages.filter { it.taluka == binding.talukaNameEdit.text.toString() }
            .toTypedArray()

        // Names are collected in filtered order, so the dialog's "which" index points straight
        // into this list.
        val villages = ArrayList<String>()
        list.forEach {
            villages.add(it.village)
        }

        val dialog =
            builder.setSingleChoiceItems(villages.toTypedArray(), lastVillageSel) { di, which ->
                lastVillageSel = which
                binding.villageNameEdit.setText(villages[which])
                di.dismiss()
            }
                .setCancelable(false)
                .create()
        dialog.show()
    }

    private fun selectImage() {
        // Asks for CAMERA through Dexter before both camera and gallery options. The picker only
        // opens when the permission is granted; a denial does nothing.
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken
                ) {
                    // Continuing the token lets the system permission prompt show again instead of
                    // stalling the request.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Shows the camera / gallery picker options
     */
    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(
            this,
            object : ImagePickerActivity.PickerOptionListener {
                override fun onTakeCameraSelected() {
                    launchCameraIntent()
                }

                override fun onChooseGallerySelected() {
                    launchGalleryIntent()
                }
            })
    }

    /**
     * Opens the image picker to capture an image with the camera
     */
    private fun launchCameraIntent() {
        // Option 0 asks ImagePickerActivity for the camera. A square 1:1 crop and a 1000 by 1000
        // bitmap limit are passed as extras.
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            0
        )
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true)
        intent.putExtra("max_width", 1000)
        intent.putExtra("max_height", 1000)
        // Camera and gallery share REQUEST_IMAGE_CAPTURE, so one branch in onActivityResult
        // handles both.
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    /**
     * Opens the image picker to pick an image from the gallery
     */
    private fun launchGalleryIntent() {
        // Option 1 asks for the gallery with the same square crop but no bitmap size extras.
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            1
        )
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input gives false; otherwise it must fully match Android's EMAIL_ADDRESS
        // pattern.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target)
            .matches()
    }

    /**
     * Storing the URL in imageUrl is what lets the photo check in isValidated pass and makes
     * submitData attach a file.
     */
    private fun loadProfile(url: String) {
        Log.d("s", "Image cache path: $url")
        imageUrl = url
        binding.profilePic.load(url) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picker results arrive with a "path" Uri extra. A cancelled result leaves the current
        // photo as it is.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                val uri = data!!.getParcelableExtra<Uri>("path")
                try {
                    loadProfile(uri.toString())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // ----------------------> Submit Action ------------------------>
    @SuppressLint("SimpleDateFormat")
    private fun submitData() {
        binding.bDateText.hideKeyBoard()

        // Offline, nothing is sent and only a toast is shown.
        if (isNetworkAvailable()) {
            val dialog = ProgressDialog(this)
            dialog.setMessage("loading")
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            var date = binding.bDateText.editText!!.text.toString().trim()
            val originalFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val targetFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Turns the form date back into the server format, e.g. "21/05/1990" becomes
            // "1990-05-21". Validation has already required a 10-character date.
            date = targetFormat.format(originalFormat.parse(date))
            // Joins the three name parts with single spaces, the separator setUserEdit splits on
            // when editing.
            val name = "${
                binding.nameTxt.editText!!.text.toString().trim()
            } ${
                binding.middleName.editText!!.text.toString().trim()
            } ${
                binding.surnameName.editText!!.text.toString().trim()
            }".toRequestBody("text/plain".toMediaTypeOrNull())
            val dob = date.trim().toRequestBody("text/plain".toMediaTypeOrNull())
            val category = binding.categoryInput.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val qualification = binding.educationInput.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val bloodGroup = binding.bloodGrp.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            // Packs village and taluka as "village/taluka", the form setUserEdit splits on.
            val vName = "${
                binding.villageName.editText!!.text.toString().trim()
            }/${
                binding.talukaName.editText!!.text.toString().trim()
            }"
            val villageName = vName.toRequestBody("text/plain".toMediaTypeOrNull())
            val mobileNo = binding.mobileNo.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val whatAppsNo = binding.whatAppsNo.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val grampanchayatwardno = binding.grampanchayatWardNo.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val boothNo = binding.boothNo.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val email = binding.emailInput.editText!!.text.toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            // Packs "current/designation", e.g. "Member/Secretary". An empty current designation
            // gives "/Secretary".
            val designationText = "${binding.currentDesignation.editText!!.text.toString().trim()}/${binding.designation.editText!!.text.toString().trim()}"
            val designation = designationText.toRequestBody("text/plain".toMediaTypeOrNull())

            // single throws when no village or more than one village has this name. Both cases
            // become null and an empty villageid, e.g. when two talukas share a village name.
            val village =  try { Cache.villages.single{it.village == binding.villageName.editText!!.text.toString()}} catch (e: Exception){null}
            val villageId =
                (if (village != null) village.id.toString() else "")
                    .toRequestBody("text/plain".toMediaTypeOrNull())

            // Keeps all three slots even when empty so positions stay fixed; only an Instagram
            // link gives "||link||".
            val socialMedia = "${
                binding.facebookUrl.editText!!.text.toString().trim()
            }||${
                binding.instagramUrl.editText!!.text.toString().trim()
            }||${
                binding.twitterUrl.editText!!.text.toString().trim()
            }".toRequestBody("text/plain".toMediaTypeOrNull())

            // The file is read from the path of the picked Uri and sent under the part name
            // "file". No part is built when no photo was picked.
            val filePart = if (imageUrl.isNotEmpty()) {
                val file = File(Uri.parse(imageUrl).path)
                val requestFile = file.asRequestBody("image/jpg".toMediaType())
                MultipartBody.Part.createFormData("file", file.name, requestFile);
            } else null
            // The keys are the form field names the endpoints receive.
            val param = HashMap<String, RequestBody>()
            param["name"] = name
            param["dob"] = dob
            param["category"] = category
            param["qualification"] = qualification
            param["bloodgroup"] = bloodGroup
            param["mobileno"] = mobileNo
            param["whatsappno"] = whatAppsNo
            param["grampanchayatwardno"] = grampanchayatwardno
            param["boothno"] = boothNo
            param["emailid"] = email
            param["villagename"] = villageName
            param["villageid"] = villageId
            param["socialmediaaccounts"] = socialMedia
            param["designation"] = designation
            val api = Repo.retrofit.create(API::class.java)


            // Edits identify the record by the cached user's id.
            if (isEditMode) {
                val user = Cache.user!!
                val userId = user.id.toString().trim().toRequestBody("text/plain".toMediaTypeOrNull())
                param["userid"] = userId
            }
            // Edits may send no photo. Registration asserts a file part, which isValidated
            // guarantees because the photo is required outside edit mode.
            val call: Call<RegisterResponse> = if (isEditMode) {
                api.editProfile(param, filePart)
            } else {
                api.uploadFileWithPartMap(param, filePart!!)
            }
            call.enqueue(object : Callback<RegisterResponse> {
                override fun onResponse(
                    call: Call<RegisterResponse>,
                    response: Response<RegisterResponse>
                ) {
                    // A non-2xx status or an error flag in the body both count as failure. The
                    // server's message is shown when present, otherwise a generic text.
                    if (!response.isSuccessful || response.body()?.error == true) {
                        Toast.makeText(
                            applicationContext,
                            response.body()?.message?.error ?: "Some error occurred...",
                            Toast.LENGTH_LONG
                        ).show()
                        dialog.dismiss()
                        return
                    }
                    val message: String? = response.body()!!.message.error
                    // Stores the returned USERID, so the next onCreate sees a non-"0" ID and opens
                    // in edit mode.
                    sharedPreferences.edit().putString("userID", response.body()!!.data.USERID)
                        .apply()
                    // Edits report RESULT_OK to the caller and leave the screen open.
                    if (isEditMode) {
                        setResult(RESULT_OK)
                        Toast.makeText(
                            this@RegisterActivity,
                            "Profile successfully updated!",
                            Toast.LENGTH_LONG
                        ).show()
                        dialog.dismiss()
                        return
                    }
                    // The server's text arrives in message.error even on success. It is skipped
                    // when it is null, empty or the literal "null".
                    if (!message.isNullOrEmpty() && message != "null")
                        Toast.makeText(
                            this@RegisterActivity,
                            "" + response.body()!!.message.error,
                            Toast.LENGTH_LONG
                        ).show()
                    // The success dialog is shown on the main dispatcher inside lifecycleScope.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showSubmitDialog(this@RegisterActivity)
                    }
                    dialog.dismiss()
                }

                // Covers network and conversion errors: it closes the progress dialog and shows a
                // generic message.
                override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                    dialog.dismiss()
                    t.printStackTrace()
                    Toast.makeText(applicationContext, "Some error occurred...", Toast.LENGTH_LONG).show()
                }
            })
        } else Toast.makeText(applicationContext, "Check internet setting and try again", Toast.LENGTH_LONG).show();
    }


    companion object {
        /**
         * One request code shared by the camera and gallery launches.
         */
        const val REQUEST_IMAGE_CAPTURE = 1
    }
}
