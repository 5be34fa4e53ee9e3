/*
 * Lets the user save a picture of a slip screen to the device gallery. onCreate looks up the
 * detail views, wires the save button through handleView, and then asks for external-storage write
 * permission through TedPermission. A save click renders main_layout into a bitmap and writes it
 * as a PNG under an ASAP folder in the public Pictures directory. It then asks the media scanner
 * to index the file so the gallery can list it. If saveBitMap returns null at any step, the
 * failure toast is shown.
 */
package com.valrovan.asapcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.model.User;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TestShowSlipActivity extends AppCompatActivity {

    public final static String EXTRA_TAX_INVOICE_RESULT = "extra_TripResult";
    public final static String EXTRA_W_TAX = "extra_W_tax";
    public final static String EXTRA_LOCATION_ID = "extra_Location_Id";


    private TextView ref_detail, date_detail;
    private TextView payment_detail, card_detail;
    private TextView over_detail, additional_detail;
    private View invoice_layout;
    private TextView invoice_name, invoice_addr;
    private View progress;
    private View main_layout;
    private View save;

    private User user;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_show_slip);

        user = Asap.getInstance().getCurrentUser();

        ref_detail = (TextView) findViewById(R.id.ref_detail);
        date_detail = (TextView) findViewById(R.id.date_detail);
        payment_detail = (TextView) findViewById(R.id.payment_detail);
        card_detail = (TextView) findViewById(R.id.card_detail);
        over_detail = (TextView) findViewById(R.id.over_detail);
        additional_detail = (TextView) findViewById(R.id.additional_detail);
        invoice_layout = findViewById(R.id.invoice_layout);
        invoice_name = (TextView) findViewById(R.id.invoice_name);
        invoice_addr = (TextView) findViewById(R.id.invoice_addr);
        main_layout = findViewById(R.id.main_layout);
        save = findViewById(R.id.save);

        handleView();

        // The save button is already wired before the permission check runs. The listener below
        // only logs a denial, so a click still attempts the write whatever the user answered.
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * Callbacks for the permission check: the granted branch is empty, and the denied branch logs
     * the names of the refused permissions.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {

        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            Log.d("TAGG", "Permission Denied\n" + deniedPermissions.toString());
        }


    };


    private void handleView() {

        save.setOnClickListener(new OnSaveClick());
    }


    /**
     * Returns the trimmed text, or an empty string for null or blank input. For example, "  A12 "
     * becomes "A12", and a string of spaces becomes empty.
     */
    private String checkEmptyString(String string) {
        if(string == null || string.trim().isEmpty()) return "";
        return string.trim();
    }



    /**
     * The bitmap is sized from the view's current width and height, so the view must already be
     * laid out. Bitmap.createBitmap throws when either size is zero.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


    /**
     * Returns the written file, or null when the folder cannot be created or the write fails.
     * OnSaveClick turns that null into the failure toast.
     */
    private File saveBitMap(Context context, View drawView){
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES), "ASAP");
        // mkdirs runs only when the folder is missing. A false result aborts the save before any
        // bitmap is drawn.
        if (!pictureFileDir.exists()) {
            boolean isDirectoryCreated = pictureFileDir.mkdirs();
            if(!isDirectoryCreated) {
                Log.i("TAGG", "Can't create directory to save the image");
                return null;
            }
        }
        // The file name is the current time in milliseconds followed by .png, placed inside the
        // ASAP folder.
        String filename = pictureFileDir.getPath() +File.separator+ System.currentTimeMillis() +".png";  // time stamp for unique name
        File pictureFile = new File(filename);
        // The capture happens before the file is created. An exception from createBitmap is not an
        // IOException, so the catch below does not handle it.
        Bitmap bitmap = getBitmapFromView(drawView);

        try {
            // The FileOutputStream below opens the file whether or not createNewFile reported
            // creating it.
            pictureFile.createNewFile();
            // try-with-resources closes the stream even if compress or flush throws. The quality
            // value 100 has no effect here because PNG is lossless.
            try (FileOutputStream oStream = new FileOutputStream(pictureFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                oStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAGG", "There was an issue saving the image.");
            return null;
        }

        // The scan is requested only after a successful write, so the gallery indexes a complete
        // file.
        scanGallery( context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    // used for scanning gallery
    private void scanGallery(Context cntx, String path) {
        // An exception raised while starting the scan is logged and then dropped. A scan problem
        // therefore never turns an already written file into a null result, and the completion
        // listener does nothing.
        try {
            MediaScannerConnection.scanFile(cntx, new String[] { path }, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAGG", "There was an issue scanning gallery.");
        }
    }


    private class OnSaveClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only main_layout and its children are captured; the rest of the window is not part
            // of the image.
            if (saveBitMap(TestShowSlipActivity.this, main_layout) != null) {
                Toast.makeText(TestShowSlipActivity.this, "Save Image to Gallery", Toast.LENGTH_SHORT).show();
                Log.i("TAGG", "Drawing saved to the gallery!");
            } else {
                Toast.makeText(TestShowSlipActivity.this, "Image could not be saved!", Toast.LENGTH_SHORT).show();
                Log.i("TAGG", "Oops! Image could not be saved.");
            }
        }
    }

    /**
     * On API 21 and above this clears the translucent status flag, lets the window draw the system
     * bar background, and colors the bar from the given color resource. On older versions the
     * window is left unchanged.
     */
    private void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /**
     * Closes without setting a result or playing a transition.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Closes the screen the same way as the back key.
     */
    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
