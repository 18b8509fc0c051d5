/*
 * Collects a member's details on a form, checks them, and sends them to AddBodyMemberModel as
 * text/plain multipart parts plus an optional image part. Each edit of the yuvaNo field goes to
 * the view model's search. A coroutine collecting stateExpose shows a checking spinner, shows an
 * error, or fills the form from a found user. ProgressBar opens a modal dialog, and Submitting
 * dismisses it, returns the user to the caller with RESULT_OK and finishes. The photo comes from
 * ImagePickerActivity once camera permission is granted, and its returned path in imageUrl feeds
 * both validation and the file part.
 */
package com.mh.bjpyuva.ui.mandal

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import coil.load
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.mh.bjpyuva.hide
import com.mh.bjpyuva.isNetworkAvailable
import com.mh.bjpyuva.show
import com.mh.bjpyuva.toastMe
import com.mh.bjpyuva.databinding.ActivityAddMemeberBinding
import com.mh.bjpyuva.ui.ImagePickerActivity
import com.mh.bjpyuva.ui.ticket.hideKeyBoard
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddMemberActivity : AppCompatActivity() {

    /**
     * Non-null view of _binding, usable only after onCreate inflates it; reading it earlier
     * throws.
     */
    internal val binding get() = _binding!!
    private var _binding: ActivityAddMemeberBinding? = null
    /**
     * A new dialog is made on every ProgressBar state; CheckingFailed and Submitting dismiss it.
     */
    var pd: ProgressDialog? = null
    /**
     * Stays empty until loadProfile sets it. When empty, no file part is sent, and validation
     * stops if the view model has no current user.
     */
    private var imageUrl = ""
    private val viewModel by viewModels<AddBodyMemberModel>()
    /**
     * Read once in onCreate and sent as the mandalId part.
     */
    var mandalNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAddMemeberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setHomeButtonEnabled(true);

        binding.dobEdit.listen()

        var sharedsevakPref = getSharedPreferences(
            packageName,
            Context.MODE_PRIVATE
        )
        // Reads key "MandalNo" from the preference file named after the package, falling back to
        // an empty string when the key is absent.
        mandalNo = sharedsevakPref?.getString("MandalNo", "") ?: ""

        binding.yuvaNo.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Sends the whole current text on every change, not only the typed characters, so
                // the view model sees each intermediate value.
                viewModel.addToSearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.profilePic.setOnClickListener {
            selectImage();
        }
        binding.add.setOnClickListener {
            checkValidation()
        }
        binding.dobEdit.setMaxDate(Date())

        // Collection runs only while the activity is at least started and pauses otherwise.
        lifecycleScope.launchWhenStarted {
            viewModel.stateExpose.collect { state ->
                if (state == AddMemberState.Checking) {
                    // An empty string replaces any earlier error message while the lookup runs.
                    binding.yuvaNo.setError("")
                    binding.checkingProgress.show()
                } else if (state is AddMemberState.CheckingFailed) {
                    // A failed check dismisses the loading dialog only if one exists and hides
                    // the checking indicator.
                    pd?.dismiss()
                    binding.checkingProgress.hide()
                    binding.yuvaNo.setError(state.msg)
                } else if (state is AddMemberState.CheckingSuccess) {
                    binding.yuvaNo.setError("")
                    binding.checkingProgress.hide()
                    // Fills the form from the found user; address is not filled from the lookup.
                    binding.name.editText?.setText(state.user.name)
                    binding.boothNo.editText?.setText(state.user.boothno ?: "")
                    binding.mobileNo.editText?.setText(state.user.mobileno)
                    // The photo URL is built from a base read from the "uploads.url" system
                    // property (with a default), followed by the user's photo path.
                    binding.profilePic.load(System.getProperty("uploads.url", "https://members.example/uploads/") + state.user.photo)
                    // Turns the yyyy-MM-dd date from the lookup into the dd/MM/yyyy display form,
                    // for example "1998-04-07" becomes "07/04/1998". checkValidation later parses
                    // this form back.
                    val myformat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val mydate = myformat.parse(state.user.dob)
                    val newDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    binding.dob.editText?.setText(newDateFormat.format(mydate))

                } else if (state == AddMemberState.Idle) {

                } else if (state == AddMemberState.ClearUp) {
                    // Empties the four lookup-filled fields, leaving yuvaNo and address as typed.
                    cleanUp()
                } else if (state == AddMemberState.ProgressBar) {
                    pd = ProgressDialog(this@AddMemberActivity)
                    pd?.setMessage("loading")
                    // Not cancelable by back press or outside touch, so the dialog stays until a
                    // later state dismisses it.
                    pd?.setCancelable(false)
                    pd?.setCanceledOnTouchOutside(false)
                    pd?.show()

                } else if (state is AddMemberState.Submitting) {
                    pd?.dismiss()
                    this@AddMemberActivity.toastMe(state.msg)
                    // The caller receives the submitted user under the "user" extra.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("user", state.user)
                    })
                    finish()
                }
            }
        }
    }

    fun cleanUp() {
        binding.name.editText?.setText("")
        binding.dob.editText?.setText("")
        binding.boothNo.editText?.setText("")
        binding.mobileNo.editText?.setText("")
    }

    /**
     * Clears all field errors, then checks the fields in a fixed order and returns at the first
     * failure, so only one error shows at a time; the booth number is never checked.
     */
    private fun checkValidation() {
        binding.name.hideKeyBoard()
        binding.name.setError("")
        binding.dob.setError("")
        binding.address.setError("")
        binding.boothNo.setError("")
        binding.mobileNo.setError("")

        if (binding.name.editText?.text?.length == 0) {
            binding.name.setError("नाव रिक्त नसावे")
            return
        }
        // The date must be non-empty and exactly 10 characters in the date editor, which is the
        // length of a dd/MM/yyyy value such as "07/04/1998".
        if (binding.dob.editText?.text?.length == 0 || binding.dobEdit.text!!.length != 10) {
            binding.dob.setError("जन्मतारीख रिक्त नसावे")
            return
        }
        if (binding.address.editText?.text?.length == 0) {
            binding.address.setError("कृपया वस्तीची माहिती नोंदवा")
            return
        }
        if (binding.mobileNo.editText?.text?.length == 0) {
            binding.mobileNo.setError("फोन नंबर रिक्त नसावे")
            return
        }

        // A picked photo is required only when getCurrentUser() returns null.
        if (viewModel.getCurrentUser() == null) {
            if (imageUrl.length == 0) {
                Toast.makeText(this, "कृपया प्रोफाइल चित्र निवडा", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Built with id 0 and the date still in display form; it goes to submit alongside the
        // parts, whose dob is the converted one.
        val user = BodyUser(
            0,
            binding.name.editText?.text?.toString() ?: "",
            binding.dob.editText?.text?.toString() ?: "",
            binding.address.editText?.text?.toString() ?: "",
            binding.boothNo.editText?.text?.toString() ?: "",
            binding.mobileNo.editText?.text?.toString() ?: "",
            imageUrl
        )

        // Converts the displayed date back to the form the server part carries: "07/04/1998"
        // parses and reformats to "1998-04-07".
        var newDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var mydate = newDateFormat.parse(binding.dob.editText?.text?.toString().toString().trim())
        val myformat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = myformat.format(mydate)

        val name: RequestBody =
            binding.name.editText?.text?.toString().toString().trim()
                .toRequestBody("text/plain".toMediaTypeOrNull())
        val dobFormat: RequestBody =
            date.toRequestBody("text/plain".toMediaTypeOrNull())
        val address: RequestBody = binding.address.editText?.text?.toString().toString().trim()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val boothno: RequestBody = binding.boothNo.editText?.text?.toString().toString().trim()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val number: RequestBody = binding.mobileNo.editText?.text?.toString().toString().trim()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val yuvaNo: RequestBody = binding.yuvaNo.editText?.text?.toString().toString().trim()
            .toRequestBody("text/plain".toMediaTypeOrNull())

        // The map keys are the multipart field names the request sends, including yuvaNo and
        // mandalId, which are not in the user object.
        val partBodyMap = HashMap<String, RequestBody>()
        partBodyMap["name"] = name
        partBodyMap["dob"] = dobFormat
        partBodyMap["address"] = address
        partBodyMap["boothno"] = boothno
        partBodyMap["mobileno"] = number
        partBodyMap["yuvaNo"] = yuvaNo
        partBodyMap["mandalId"] = mandalNo.trim().toRequestBody("text/plain".toMediaTypeOrNull())

        // Stays null when no image was picked, and submit receives that null.
        var fileToUpload: MultipartBody.Part? = null
        if (imageUrl.length > 0) {
            // imageUrl holds a URI string. Its path is opened as a local file and sent under field
            // "file" as image/jpg, using the file's own name.
            val file = File(Uri.parse(imageUrl).path)
            val requestFile =
                file.asRequestBody("image/jpg".toMediaType())
            fileToUpload = MultipartBody.Part.createFormData(
                "file",
                file.name,
                requestFile
            )
        }
        // Submits only when a network is available and otherwise shows a toast. Any exception
        // thrown inside this block becomes a generic toast.
        try {
            if (this.isNetworkAvailable()) {
                viewModel.submit(partBodyMap, fileToUpload, user)
            } else {
                Toast.makeText(this, "Check internet setting and try again", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks for camera permission through Dexter and opens the picker options only when every
     * requested permission is granted; a denial does nothing.
     */
    private fun selectImage() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>?,
                    token: PermissionToken
                ) {
                    // Continues the request when a rationale would be shown, so the system prompt
                    // appears again with no explanation screen.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    private fun showImagePickerOptions() {
        // Both picker choices lead to ImagePickerActivity with request code 1.
        ImagePickerActivity.showImagePickerOptions(this,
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
     * Option 0 selects the camera, with a 1:1 aspect ratio and the bitmap capped at 1000 by 1000.
     */
    private fun launchCameraIntent() {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            0
        )
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", true)
        intent.putExtra("max_width", 1000)
        intent.putExtra("max_height", 1000)
        startActivityForResult(intent, 1)
    }

    /**
     * Option 1 selects the gallery with the same 1:1 lock but no maximum size extras.
     */
    private fun launchGalleryIntent() {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            1
        )
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        startActivityForResult(intent, 1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen image as a Uri under the "path" extra.
                val uri: Uri? = data!!.getParcelableExtra("path")
                try {
                    loadProfile(uri.toString());
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stores the picked URI for validation and upload, and shows it in the profile view through
     * Coil.
     */
    private fun loadProfile(url: String) {
        this.imageUrl = url
        binding.profilePic.load(url)
    }

}
