/*
 * Runs as a short-lived activity: onCreate reads "image_picker_option" and starts either the
 * camera, writing into a fixed cache file, or the gallery picker. The result comes back in
 * onActivityResult, which decodes the image, passes it through process to crop and then scale,
 * writes it as a new JPEG and finishes with its file Uri. Any refusal, unknown option or
 * undecodable image ends through setResultCancelled instead. The dialog helper in the companion
 * lets a caller choose the option before starting this activity.
 */
package com.mh.bjpyuva.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.mh.bjpyuva.R
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a picture with the camera (option 0) or picks one from the gallery (option 1), crops it to
 * the requested aspect ratio when that is locked, scales it within the maximum size when asked,
 * saves it in the cache dir and returns its file Uri under "path".
 */
class ImagePickerActivity : AppCompatActivity() {

    /**
     * Callbacks for showImagePickerOptions: item 0 calls onTakeCameraSelected, any other item
     * onChooseGallerySelected.
     */
    interface PickerOptionListener {
        fun onTakeCameraSelected()
        fun onChooseGallerySelected()
    }

    /**
     * A getter, so each read builds the File anew and recreates the camera folder; the camera
     * writes to, and onActivityResult reads from, this one fixed path, and a new capture
     * overwrites the last.
     */
    private val captureFile get() = File(File(cacheDir, "camera").apply { mkdirs() }, "capture.jpg")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)
        // On recreation the launch made earlier is still running and its result still arrives
        // here, so launching again is skipped.
        if (savedInstanceState != null) return
        // A missing option reads as -1 and, like any other unknown value, cancels at once.
        when (intent.getIntExtra("image_picker_option", -1)) {
            0 -> {
                // The authority must match a FileProvider declared as packageName.provider; the
                // camera gets a content Uri plus write permission so it can fill captureFile.
                val uri = FileProvider.getUriForFile(this, "$packageName.provider", captureFile)
                val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(camera, REQUEST_IMAGE_CAPTURE)
            }
            1 -> startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                REQUEST_GALLERY_IMAGE
            )
            else -> setResultCancelled()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results and unknown request codes yield no source; the camera returns no data, so
        // its image is read back from captureFile.
        val source = when {
            resultCode != RESULT_OK -> null
            requestCode == REQUEST_IMAGE_CAPTURE -> Uri.fromFile(captureFile)
            requestCode == REQUEST_GALLERY_IMAGE -> data?.data
            else -> null
        }
        // A stream that cannot be opened or bytes that do not decode leave bitmap null, which
        // cancels just like a refusal.
        val bitmap = source?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        if (bitmap == null) setResultCancelled() else setResultOk(process(bitmap))
    }

    /**
     * Crops first and scales second, so the size bound applies to the cropped image.
     */
    private fun process(source: Bitmap): Bitmap {
        var bitmap = source
        if (intent.getBooleanExtra("lock_aspect_ratio", false)) {
            val x = intent.getIntExtra("aspect_ratio_x", 1)
            val y = intent.getIntExtra("aspect_ratio_Y", 1)
            // Largest centred window of ratio x:y: for 1600x1200 at 1:1, width = min(1600, 1200) =
            // 1200 and height = min(1200, 1600) = 1200, cut from x offset 200, y offset 0.
            val width = minOf(bitmap.width, bitmap.height * x / y)
            val height = minOf(bitmap.height, bitmap.width * y / x)
            bitmap = Bitmap.createBitmap(
                bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height
            )
        }
        if (intent.getBooleanExtra("set_bitmap_max_width_height", false)) {
            // A missing bound defaults to the current size, giving a factor of 1 on that side.
            val maxWidth = intent.getIntExtra("max_width", bitmap.width)
            val maxHeight = intent.getIntExtra("max_height", bitmap.height)
            // One factor for both sides keeps the ratio: the 1200x1200 crop with max 1000 gives
            // 1000/1200, about 0.833, and so 1000x1000.
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            // Only shrinks; an image already within the bounds keeps its size.
            if (scale < 1) bitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true
            )
        }
        return bitmap
    }

    private fun setResultOk(bitmap: Bitmap) {
        // A timestamped name gives each result its own file in the cache dir.
        val file = File(cacheDir, "image_${System.currentTimeMillis()}.jpg")
        // JPEG at quality 90, so any transparency in the source is lost.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().putExtra("path", Uri.fromFile(file)))
        finish()
    }

    private fun setResultCancelled() {
        // Every failure path shows this same toast and returns no data Intent.
        Toast.makeText(this, R.string.toast_image_intent_null, Toast.LENGTH_SHORT).show()
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Request codes that tell the two launches apart in onActivityResult.
         */
        private const val REQUEST_IMAGE_CAPTURE = 0
        private const val REQUEST_GALLERY_IMAGE = 1

        /**
         * Offers the camera or the gallery in a dialog and calls the chosen callback.
         */
        fun showImagePickerOptions(context: Context, listener: PickerOptionListener) {
            val options = arrayOf(
                context.getString(R.string.lbl_take_camera_picture),
                context.getString(R.string.lbl_choose_from_gallery)
            )
            AlertDialog.Builder(context)
                .setTitle(R.string.lbl_set_profile_photo)
                .setItems(options) { _, which ->
                    if (which == 0) listener.onTakeCameraSelected() else listener.onChooseGallerySelected()
                }
                .show()
        }
    }
}
