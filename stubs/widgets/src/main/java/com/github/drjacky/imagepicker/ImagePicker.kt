/*
 * Stand-in for ImagePicker (com.github.drjacky.imagepicker), which no registry serves: it hands
 * back one intent that lets the user pick an image from the gallery or take one with the camera;
 * a picked image comes back as the URI in the result's data. It has no crop screen of its own, so
 * the crop and size settings leave the intent as it is.
 */
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

class ImagePicker {

    class Builder(activity: Activity) {

        fun crop(): Builder = this

        fun cropFreeStyle(): Builder = this

        fun maxResultSize(width: Int, height: Int, keepRatio: Boolean): Builder = this

        /** Gives [onResult] a chooser of the gallery's image picker, with the camera beside it. */
        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            val gallery = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val chooser = Intent.createChooser(gallery, "Select image")
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
            onResult(chooser)
        }
    }

    companion object {
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
