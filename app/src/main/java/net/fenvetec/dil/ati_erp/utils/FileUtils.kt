/*
 * Image and file helpers for content URIs, cached copies, sizes, grayscale and recoloured bitmaps,
 * and downscaled, EXIF-rotated re-encoded copies of image files. The companion object holds no
 * state, so each helper can be called on its own. getCompressedImageFile is the longest path: it
 * reads the image bounds, picks a power-of-two sample size, decodes, rotates through rotateImage,
 * then writes a PNG or JPEG chosen by getFileExt into an app-specific external folder.
 */
package net.fenvetec.dil.ati_erp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileUtils {
    companion object {
        @JvmStatic
        fun getUriToBitmap(context: Context, uri: Uri): Bitmap {
            // From API 28 the bitmap is decoded with ImageDecoder; older releases fall back to
            // MediaStore.Images.Media.getBitmap.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source: ImageDecoder.Source =
                    ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            }
            return bitmap
        }

        @JvmStatic
        fun convertUriToFile(context: Context, uri: Uri, fileName: String): File {
            // The URI's bytes are copied in 8 KiB chunks to cacheDir/fileName, replacing any
            // earlier file of that name. If openInputStream gives null, the File is returned
            // without anything being written.
            val inputStream = context.contentResolver.openInputStream(uri)
            val file = File(context.cacheDir.toString() + "/" + fileName)
            if (inputStream != null) inputStream.use {
                FileOutputStream(file, false).use { outputStream ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
            return file
        }

        /**
         * Returns 0.0 for a missing file; otherwise each unit divides the previous one by 1024, so
         * 3,145,728 bytes give 3072.0 for KB and 3.0 for MB.
         */
        fun getFileSize(file: File, type: Size): Double {
            var fileSize = 0.0
            if (!file.exists()) return fileSize
            fileSize = file.length().toDouble();
            val kb = (fileSize / 1024);
            val mb = (kb / 1024);
            val gb = (mb / 1024);
            val tb = (gb / 1024);
            return when (type) {
                Size.BYTE -> {
                    fileSize
                }
                Size.KB -> {
                    kb
                }
                Size.MB -> {
                    mb
                }
                Size.GB -> {
                    gb
                }
                Size.TB -> {
                    tb
                }
            }
        }

        @JvmStatic
        fun toGrayscale(original: Bitmap): Bitmap {

            // The source is first copied to a mutable ARGB_8888 bitmap, then drawn onto a new
            // ARGB_8888 bitmap through a colour matrix whose saturation is 0, which removes all
            // colour.
            val mutableBitmap = original.copy(Bitmap.Config.ARGB_8888, true)

            val bitmapResult =
                Bitmap.createBitmap(
                    mutableBitmap.width,
                    mutableBitmap.height, Bitmap.Config.ARGB_8888
                )
            val canvasResult = Canvas(bitmapResult)
            val paint = Paint()

            val grayscaleColorMatrix = ColorMatrix().apply {
                setSaturation(0f)
            }

            val grayscaleColorFilter = ColorMatrixColorFilter(grayscaleColorMatrix)

            paint.colorFilter = grayscaleColorFilter
            canvasResult.drawBitmap(mutableBitmap, 0f, 0f, paint)

            return bitmapResult
        }

        /**
         * A pixel is replaced only when its whole ARGB int equals colorToReplace, so a pixel that
         * differs only in alpha is kept. Pixels are read row-major: with width 10, the pixel at
         * x=3, y=2 is at index 23.
         */
        private fun changeColor(src: Bitmap, colorToReplace: Int, colorThatWillReplace: Int): Bitmap {
            val width = src.width
            val height = src.height
            val pixels = IntArray(width * height)
            // get pixel array from source
            src.getPixels(pixels, 0, width, 0, 0, width, height)
            val bitmapResult = Bitmap.createBitmap(width, height, src.config)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val index = y * width + x
                    if (pixels[index] == colorToReplace) pixels[index] = Color.argb(
                        Color.alpha(
                            colorThatWillReplace
                        ), Color.red(colorThatWillReplace), Color.green(colorThatWillReplace), Color.blue(
                                    colorThatWillReplace
                                )
                    )
                }
            }
            bitmapResult.setPixels(

                pixels, 0, width, 0, 0, width,
                height
            )
            return bitmapResult
        }

        @JvmStatic
        fun imgFileToBitmap(file: File?): Bitmap? {
            // An empty path gives null; otherwise the path goes straight to
            // BitmapFactory.decodeFile.
            val path = file?.path
            if (file != null) {
                if (TextUtils.isEmpty(path)) {
                    return null
                }
            }
            return BitmapFactory.decodeFile(path)
        }

        @JvmStatic
        fun Context.getCompressedImageFile(file: File): File? {
            return try {
                // First decode with inJustDecodeBounds=true to check dimensions
                val option = BitmapFactory.Options()
                option.inJustDecodeBounds = true
                option.inSampleSize = 6
                val boundsStream = FileInputStream(file)
                BitmapFactory.decodeStream(boundsStream, null, option)
                boundsStream.close()
                // The scale doubles while both halved dimensions stay at least 100, so bounds of
                // 1600x1200 give scale 8, because 1200/8/2 is 75.
                var scale = 1
                while (option.outWidth / scale / 2 >= 100 && option.outHeight / scale / 2 >= 100) scale *= 2

                // Decode with inSampleSize
                val options = BitmapFactory.Options()
                options.inSampleSize = scale
                val inputStream = FileInputStream(file)
                var origin: Bitmap? = BitmapFactory.decodeStream(inputStream, null, options)

                // rotate the bitmap according to its EXIF orientation
                val ei = ExifInterface(file.absolutePath)
                val ori = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                // The decoded bitmap is rotated to match the EXIF orientation tag, and any other
                // tag value leaves it unchanged.
                origin = when (ori) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(origin, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(origin, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(origin, 270f)
                    else -> origin
                }
                inputStream.close()


                // The output goes to a "FolderName" directory under the app's external files
                // directory and takes the source file's name, so an older copy is deleted first.
                val folder = File(this.getExternalFilesDir("").toString() + "/"  + "FolderName")
                var success = true
                if (!folder.exists()) {
                    success = folder.mkdir()
                }
                if (success) {
                    val folderName = File(folder.absolutePath)
                    val destination = File(folderName, file.name)
                    if (destination.exists()) {
                        destination.delete()
                    }

                    FileOutputStream(destination).use { out ->
                        /* Write bitmap to file using JPEG or PNG and 50% quality hint for JPEG. */
                        val fileExt = getFileExt(file.name)
                        // Only the exact extensions "png" and "PNG" produce PNG output, so "Png"
                        // falls through to JPEG. Quality 50 matters only for JPEG.
                        if ("png" == fileExt || "PNG" == fileExt) origin?.compress(
                                Bitmap.CompressFormat.PNG, 50, out
                            ) else origin?.compress(Bitmap.CompressFormat.JPEG, 50, out)
                    }
                    destination
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any exception during decoding, rotation or writing makes the whole call return
                // null.
                null
            }
        }

        private fun rotateImage(source: Bitmap?, angle: Float): Bitmap? {
            if (source == null) return null
            val matrix = Matrix()
            matrix.postRotate(angle)
            // The rotated copy is created with filtering enabled, and a null source passes through
            // as null.
            return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        }

        private fun getFileExt(fileName: String): String {
            // A name with no dot returns the whole name, because lastIndexOf gives -1 and
            // substring starts at 0.
            return fileName.substring(fileName.lastIndexOf(".") + 1)
        }

        enum class Size {
            BYTE, KB, MB, GB, TB
        }
    }
}
