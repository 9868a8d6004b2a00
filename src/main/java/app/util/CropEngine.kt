package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import java.util.ArrayList

/**
 * Crops a picked image to the centred square (avatars and covers) and hands the result back to the
 * picture selector as a crop screen would: onActivityResult(requestCode, RESULT_OK) with the output
 * uri and size. An image that cannot be read comes back as RESULT_CROP_ERROR.
 */
class CropEngine : com.luck.picture.lib.engine.CropFileEngine {
    @Suppress("DEPRECATION")
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int,
    ) {
        val context = fragment.requireContext()
        val source = try {
            context.contentResolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (source == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR,
                Intent().putExtra(Crop.EXTRA_ERROR, IllegalArgumentException("cannot read $srcUri")))
            return
        }
        val side = minOf(source.width, source.height)
        val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        context.contentResolver.openOutputStream(destinationUri)?.use {
            square.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val result = Intent()
            .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
    }
}
