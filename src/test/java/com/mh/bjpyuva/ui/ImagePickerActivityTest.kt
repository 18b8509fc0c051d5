/*
 * Launches the picker with a locked 1:1 ratio and, optionally, a 1000 pixel bound, then delivers a
 * camera or gallery result and decodes the file the picker returns. For the camera case the test
 * writes its image to camera/capture.jpg in the cache dir before sending RESULT_OK, because the
 * picker reads it from there. A cancelled result must give RESULT_CANCELED, no Intent and the
 * failure toast.
 */
package com.mh.bjpyuva.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.mh.bjpyuva.AppTestBase
import com.mh.bjpyuva.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImagePickerActivityTest : AppTestBase() {

    /** Starts the picker as RegisterActivity's camera and gallery launches do. */
    private fun picker(option: Int, bounded: Boolean): Activity {
        val intent = Intent(app, ImagePickerActivity::class.java)
            .putExtra("image_picker_option", option)
            .putExtra("lock_aspect_ratio", true)
            .putExtra("aspect_ratio_x", 1)
            .putExtra("aspect_ratio_Y", 1)
        // Without this flag the picker ignores max_width and max_height.
        if (bounded) intent.putExtra("set_bitmap_max_width_height", true)
            .putExtra("max_width", 1000).putExtra("max_height", 1000)
        return Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
    }

    private fun image(file: File, width: Int, height: Int): File {
        file.parentFile!!.mkdirs()
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return file
    }

    private fun returnedImage(activity: Activity): Bitmap {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picker returns a file Uri, so its path decodes directly from disk.
        val path = shadowOf(activity).resultIntent.getParcelableExtra<Uri>("path")!!
        return BitmapFactory.decodeFile(path.path)
    }

    @Test
    fun cameraPictureIsCroppedSquareAndBoundedTo1000() {
        val activity = picker(0, bounded = true)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        assertTrue(camera.intent.hasExtra(MediaStore.EXTRA_OUTPUT))
        // 1600x1200 crops to a centred 1200x1200, then scales by 1000/1200 to 1000x1000.
        image(File(app.cacheDir, "camera/capture.jpg"), 1600, 1200)

        // A camera result carries no data Intent; the picker must read the image from its capture
        // file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val bitmap = returnedImage(activity)
        assertEquals(1000, bitmap.width)
        assertEquals(1000, bitmap.height)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun galleryImageIsCroppedWithoutScaling() {
        val activity = picker(1, bounded = false)
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // 300x200 crops to 200x200 and, with no bound set, is not scaled.
        val picked = image(File(app.filesDir, "picked.jpg"), 300, 200)

        // The picked image comes back as the result's data Uri, the form a gallery pick returns.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val bitmap = returnedImage(activity)
        assertEquals(200, bitmap.width)
        assertEquals(200, bitmap.height)
    }

    @Test
    fun cancelReturnsNothing() {
        val activity = picker(0, bounded = true)
        val camera = shadowOf(activity).nextStartedActivityForResult

        // A cancelled camera yields no bitmap, so the picker cancels, sends no Intent and toasts.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent)
        assertEquals(app.getString(R.string.toast_image_intent_null), ShadowToast.getTextOfLatestToast())
    }
}
