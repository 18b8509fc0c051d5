/*
 * Runs the create-complaint form: the user picks a category from a dialog, types a description and
 * may attach one file, then submits through CreateTicketViewModel. onCreateView restores the
 * logged-in user into Cache from shared preferences, and the view model later reads the mobile
 * number from that user. Attachments come either from a camera flow in ImagePickerActivity
 * (request code 1) or from the system document picker (request code 2002). Both results land in
 * onActivityResult, must pass a size check under 10 MB, and end up in imageFile. Screen updates
 * come only from collecting viewModel.uiState, which also supplies categoryList and closes the
 * host activity on success.
 */
package com.mh.bjpyuva.ui.ticket

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.mh.bjpyuva.R
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.databinding.FragmentCollectionObjectBinding
import com.mh.bjpyuva.model.CategoryModel
import com.mh.bjpyuva.model.User
import com.mh.bjpyuva.ui.ImagePickerActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import kotlinx.coroutines.launch

/**
 * Hides the soft keyboard for this view's window. It yields null when the service is not an
 * InputMethodManager, and otherwise the Boolean result of the hide call.
 */
fun View.hideKeyBoard() =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)

class CreateTicketFragment : Fragment() {

    // The file to upload with the ticket, or null when nothing is attached; both attachment paths
    // set it and the remove button clears it.
    private var imageFile: File? = null
    private var _binding: FragmentCollectionObjectBinding? = null
    // Index into categoryList of the chosen category, used both as the dialog's preselection and
    // to look up the id on submit.
    private var lastCategorySel = -1
    private val viewModel: CreateTicketViewModel by viewModels()
    // Filled from SuccessCategory states and empty until categories arrive, so a dialog opened
    // before then shows no items.
    var categoryList = ArrayList<CategoryModel>()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionObjectBinding.inflate(inflater, container, false)
        val sharedPreferences =
            requireContext().getSharedPreferences(
                requireContext().packageName,
                Context.MODE_PRIVATE
            )
        // With no stored user, the default value skips decoding and Cache.user keeps whatever it
        // held before.
        val json: String = sharedPreferences.getString("user", "")!!
        if (json.isNotEmpty()) {
            Cache.user = Gson().fromJson(json, User::class.java)
            Log.d("@@", "onCreate: " + Cache.user?.name)
        }
        return binding.root

    }

    private fun selectImage() {
        // Asks for the camera permission through Dexter and opens the picker options only when it
        // is granted; a denial does nothing visible.
        Dexter.withActivity(requireActivity()).withPermissions(Manifest.permission.CAMERA).withListener(
            object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Lets the system permission prompt continue instead of showing a custom
                    // rationale.
                    token.continuePermissionRequest()
                }
            },
        ).check()
    }

    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(
            requireContext(),
            object : ImagePickerActivity.PickerOptionListener {
                override fun onTakeCameraSelected() {
                    launchCameraIntent()
                }

                override fun onChooseGallerySelected() {
                    launchGalleryIntent()
                }
            },
        )
    }

    private fun launchCameraIntent() {
        val intent = Intent(requireContext(), ImagePickerActivity::class.java)
        // The chosen option and the crop settings below go as extras to ImagePickerActivity. Its
        // result returns under request code 1 and is read from the "path" extra.
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true)
        intent.putExtra("max_width", 1000)
        intent.putExtra("max_height", 1000)

        startActivityForResult(intent, 1)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Categories are requested as soon as the view exists; the answer arrives as a
        // SuccessCategory state in the collector below.
        viewModel.getCategories()
        binding.categoryName.setOnClickListener {
            categoryDialog()
        }
        binding.submit.setOnClickListener {
            val imm = requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            // lastCategorySel stays -1 until a category is picked in the dialog, and the picked
            // category's id is sent.
            if (lastCategorySel == -1) {
                binding.categoryInput.error = "Enter ${getString(R.string.subject)}! "
            } else if (binding.ticketDesText.text!!.isEmpty()) {
                // The error is shown on the description field's layout, while the emptiness check
                // reads its inner text field.
                binding.ticketDes.error = "Enter Complaint Description!"
            } else {
                binding.categoryInput.error = ""
                viewModel.createTicketReq(categoryList[lastCategorySel].id, binding.ticketDes.editText!!.text.toString(), imageFile)

            }
        }
        // Removing the attachment only drops the reference; a copy already written to the cache
        // directory stays on disk.
        binding.remove.setOnClickListener {
            binding.imageNameLayout.visibility = View.GONE
            binding.attachmentLayout.visibility = View.VISIBLE
            imageFile = null
        }

        binding.imageBtn.setOnClickListener { v: View? ->
            selectImage()
        }

        // Collection restarts whenever the view lifecycle reaches CREATED again, and StateFlow
        // then replays its current value first, so the last state is applied to the new view.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect {
                    when (it) {
                        is CreateTicketState.Progress -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        is CreateTicketState.Error -> {
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
                        }
                        is CreateTicketState.Success -> {
                            binding.progressBar.visibility = View.GONE
                            // Finishing with RESULT_OK tells the activity that started this screen
                            // that a ticket was created.
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                            Toast.makeText(requireContext(), it.msg, Toast.LENGTH_SHORT).show()
                        }
                        is CreateTicketState.SuccessCategory -> {
                            binding.progressBar.visibility = View.GONE
                            // This is the only assignment that fills categoryList. ErrorCategory
                            // falls to the else branch, which just hides the spinner and leaves
                            // the list empty.
                            categoryList = it.list
                        }
                        else -> {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    private fun launchGalleryIntent() {
        // Opens the system document picker for any file type on the device. Multiple selection is
        // allowed, but onActivityResult reads only the single Uri in data.data.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

        startActivityForResult(intent, 2002)
    }

    private fun categoryDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.category)
        // Labels keep categoryList's order, so the index the dialog returns can be used directly
        // as an index into categoryList on submit.
        val categoryNames = Array<CharSequence>(categoryList.size) {
            categoryList[it].categorie
        }
        // The preselected index is lastCategorySel, which starts at -1 (nothing preselected); the
        // dialog cannot be cancelled, so it closes only when an item is picked.
        builder.setSingleChoiceItems(categoryNames, lastCategorySel) { dialog, which ->
            lastCategorySel = which
            binding.categoryInput.editText!!.setText(categoryNames[which])
            dialog.dismiss()
        }
            .setCancelable(false)
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 2002 is the document picker. Any other result code for it, such as a
        // cancel, skips both branches and reaches super at the end.
        if (requestCode == 2002 && resultCode == Activity.RESULT_OK) {
            if (data!!.data != null) {
                //Here we get a single file
                val returnUri = data.data
                val returnCursor = returnUri?.let {
                    requireContext().applicationContext.contentResolver.query(
                        it,
                        null,
                        null,
                        null,
                        null,
                    )
                }
                if (returnCursor != null) {
                    // Get the file's display name and size
                    returnCursor.moveToFirst()
                    // The content provider is asked for its OpenableColumns: the display name
                    // serves as both the label and the copy's file name, and the size in bytes
                    // feeds the 10 MB check.
                    val index = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val fileName = returnCursor.getString(index)
                    returnCursor.moveToFirst()
                    val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                    val fileSize = returnCursor.getLong(sizeIndex)
                    returnCursor.close()
                    if (checkForFileSize(fileSize)) {
                        binding.imageName.text = fileName
                        binding.imageNameLayout.visibility = View.VISIBLE
                        binding.attachmentLayout.visibility = View.GONE
                        // The picked Uri is copied into the app cache so the upload gets a real
                        // File. The stream is cast to FileInputStream because copyFile works
                        // through its FileChannel.
                        val inputStream =
                            requireContext().contentResolver.openInputStream(
                                data.data!!,
                            ) as FileInputStream?
                        // Keep only the last path segment so the copy stays inside the cache dir
                        val dst = File(requireContext().cacheDir, File(fileName).name)
                        copyFile(inputStream!!, dst)
                        imageFile = dst
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "File size should not greater than 10 MB",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera flow returns the saved image's Uri in the "path" extra, and
                // loadProfile treats that Uri's path as a local file path.
                val uri = data!!.getParcelableExtra<Uri>("path")
                try {
                    loadProfile(uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Copies the whole source, from position 0 to its size, through FileChannel.transferTo,
    // overwriting dst. Both channels are closed even if the transfer throws.
    private fun copyFile(input: FileInputStream, dst: File) {
        val inChannel = input.channel
        val outChannel: FileChannel = FileOutputStream(dst).channel
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel)
        } finally {
            inChannel.close()
            outChannel.close()
        }
    }

    private fun loadProfile(url: Uri?) {
        if (url != null) {
            try {
                // The Uri's path is used directly as a file system path, and File.length supplies
                // the byte count for the size check.
                val file = File(url.path ?: "")
                val fileName: String = file.name
                if (checkForFileSize(file.length())) {
                    binding.imageName.text = fileName
                    binding.imageNameLayout.visibility = View.VISIBLE
                    binding.attachmentLayout.visibility = View.GONE
                    imageFile = file
                } else {
                    Toast.makeText(
                        requireContext(),
                        "File size should not greater than 10 MB",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the destroyed view from being held after onDestroyView.
        _binding = null
    }

    private fun checkForFileSize(fileSize: Long): Boolean {
        // Converts bytes to MiB as a double. For example, 10,485,760 bytes gives exactly 10.0 and
        // is refused, while 10,485,759 bytes gives about 9.99999 and is accepted.
        val fileSizeInMB = fileSize / (1024.0 * 1024.0)
        return fileSizeInMB < 10
    }

}
