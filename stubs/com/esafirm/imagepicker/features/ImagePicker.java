// Stand-in for the esafirm image picker's ImagePicker: a small working replacement of the members this app calls.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera app. The photo the camera hands back in its result is saved as a
 * JPEG file in the app's cache folder, and getImages returns that file.
 */
public class ImagePicker {

    private static final int RC_IMAGE_PICKER = 553;
    private static String pendingPath;

    public static ImagePicker cameraOnly() {
        return new ImagePicker();
    }

    public void start(Activity activity) {
        pendingPath = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent data) {
        ArrayList<Image> images = new ArrayList<>();
        Bitmap photo = data.getParcelableExtra("data");
        if (photo != null && pendingPath != null) {
            try (FileOutputStream out = new FileOutputStream(pendingPath)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot save the photo", e);
            }
            images.add(new Image(pendingPath));
        }
        return images;
    }
}
