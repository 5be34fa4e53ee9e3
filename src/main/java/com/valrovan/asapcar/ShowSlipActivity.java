/*
 * Shows the receipt for a finished trip from a TripResult passed in the intent, and saves a PNG
 * picture of that receipt to the public Pictures folder. onCreate reads the extras, binds the
 * views, fills them in handleView, and then asks for the storage-write permission. Once the
 * permission is granted, callSaveFile runs one second later. It draws main_layout into a bitmap,
 * writes the bitmap to a timestamped file and asks the media scanner to index it. The picture is
 * taken without any tap, and the save button only returns RESULT_OK and closes the screen.
 */
package com.valrovan.asapcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.TripResult;
import com.valrovan.asapcar.model.User;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ShowSlipActivity  extends LocalizationActivity {

    /**
     * These bundle keys are shared by createIntent and onCreate, so renaming one on only one side
     * means the extra is never found.
     */
    public static final String EXTRA_TAX_INVOICE_RESULT = "extra_TripResult";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_W_TAX = "extra_W_tax";

    private Dialog progressDialog;
    private TripResult currentTaxResult;
    private User user;
    private View progress;
    private boolean withTax;

    private TextView ref_detail,date_detail,payment_detail,card_detail,over_detail,all_trip_payment
            ,package_title, package_detail,additional_detail,driver_detail,car_reg_no,car_detail;
    private View back,invoice_layout,save,main_layout;
    private TextView invoice_name,invoice_addr;

    /**
     * FLAG_ACTIVITY_NO_HISTORY removes this activity from the back stack once the user leaves it.
     * The TripResult travels as a Serializable, and withTax decides whether the invoice block can
     * appear.
     */
    public static Intent createIntent(Context context, TripResult invoice, boolean withTax){
        Intent intent = new Intent(context,ShowSlipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TAX_INVOICE_RESULT,invoice);
        bundle.putBoolean(EXTRA_W_TAX,withTax);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        // handleView reads currentTaxResult without a null check, so callers are expected to
        // supply the extra through createIntent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentTaxResult = (TripResult) extras.getSerializable(EXTRA_TAX_INVOICE_RESULT);
            // When the flag is absent it defaults to false, which always hides the invoice block.
            withTax = extras.getBoolean(EXTRA_W_TAX,false);
        }

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_show_slip);
        user = Asap.getInstance().getCurrentUser();

        ref_detail = (TextView)findViewById(R.id.ref_detail);
        date_detail = (TextView)findViewById(R.id.date_detail);
        payment_detail = (TextView)findViewById(R.id.payment_detail);
        card_detail = (TextView)findViewById(R.id.card_detail);
        over_detail = (TextView)findViewById(R.id.over_detail);
        additional_detail = (TextView)findViewById(R.id.additional_detail);
        all_trip_payment = (TextView)findViewById(R.id.all_trip_payment);
        package_title = (TextView)findViewById(R.id.package_title);
        package_detail = (TextView)findViewById(R.id.package_detail);
        invoice_layout = findViewById(R.id.invoice_layout);
        invoice_name = (TextView)findViewById(R.id.invoice_name);
        invoice_addr = (TextView)findViewById(R.id.invoice_addr);
        main_layout = findViewById(R.id.main_layout);
        save = findViewById(R.id.save);

        driver_detail = (TextView) findViewById(R.id.driver_detail);
        car_reg_no = (TextView) findViewById(R.id.car_reg_no);
        car_detail = (TextView) findViewById(R.id.car_detail);


        // This runs after every view is bound, because handleView writes to all of them.
        handleView();

        // The permission check runs on each create, and its granted path saves the receipt image
        // automatically.
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * Each getter result is trimmed before use, so every field read here must be non-null. Numeric
     * fields arrive as strings and are parsed.
     */
    private void handleView(){
        ref_detail.setText(currentTaxResult.getRefNo().trim());
        date_detail.setText(currentTaxResult.getFinishDate().trim());
        payment_detail.setText(currentTaxResult.getPaymentType().trim());
        card_detail.setText(currentTaxResult.getCreditCardNo().trim());

        driver_detail.setText(currentTaxResult.getMemberName().trim());
        car_reg_no.setText(currentTaxResult.getCarRegNo().trim());
        car_detail.setText(currentTaxResult.getCarDescript().trim());

        // Distance and extra minutes are parsed as floats and rounded by %.0f, then joined: "12.6"
        // and "3.4" become "13 km. 3 min.". A non-numeric string throws NumberFormatException.
        float dist = Float.parseFloat(currentTaxResult.getOverKm().trim());
        String dist_str = String.format("%.0f",dist);
        float over = Float.parseFloat(currentTaxResult.getOverMinute().trim());
        String over_str = String.format("%.0f",over);
        String over_detail_str = dist_str+" km. "+over_str+" min.";
        over_detail.setText(over_detail_str);

        package_title.setText(currentTaxResult.getPackageName().trim());

        // Amounts are formatted the same way, so "1500.00" is shown as "1500 ฿".
        float package_bath = Float.parseFloat(currentTaxResult.getPackageBaht().trim());
        String package_str = String.format("%.0f",package_bath);
        package_detail.setText(package_str + " ฿");

        float over_baht_float = Float.parseFloat(currentTaxResult.getFinishOverBaht().trim());
        String over_baht_str = String.format("%.0f",over_baht_float);
        additional_detail.setText(over_baht_str + " ฿");

        float total_baht_float = Float.parseFloat(currentTaxResult.getTotalBaht().trim());
        String total_baht_str = String.format("%.0f",total_baht_float);
        all_trip_payment.setText(total_baht_str + " ฿");

        // The invoice block appears only when withTax is true and the tax company is non-empty.
        // The address joins three lines with single spaces, so "A", null, "C" gives "A  C". The
        // outer trim only removes the ends.
        if( !withTax || currentTaxResult.getTaxCompany() == null || currentTaxResult.getTaxCompany().isEmpty()){
          invoice_layout.setVisibility(View.GONE);
        }else{
            invoice_layout.setVisibility(View.VISIBLE);
            invoice_name.setText(currentTaxResult.getTaxCompany());
            String address = checkEmptyString(currentTaxResult.getTaxAddress1()) + " "+checkEmptyString(currentTaxResult.getTaxAddress2()) + " "+checkEmptyString(currentTaxResult.getTaxAddress3());
            invoice_addr.setText(address.trim());
        }

        save.setOnClickListener(new OnSaveClick());
    }

    /**
     * Returns "" for null or whitespace-only input, and otherwise returns the trimmed text.
     */
    private String checkEmptyString(String str) {
        if(str == null || str.trim().isEmpty())
            return "";
        return str.trim();

    }

    /**
     * The bitmap takes the view's current width and height, so the view must already be laid out.
     * A zero size makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


    /**
     * Returns null when the folder cannot be created or when writing the file throws an
     * IOException, so the caller reports failure.
     */
    private File saveBitMap(Context context, View drawView){
        // The folder is a subfolder ASAP under the shared Pictures directory, and mkdirs creates
        // it on the first save.
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ASAP");
        if (!pictureFileDir.exists()) {
            boolean isDirectoryCreated = pictureFileDir.mkdirs();
            if(!isDirectoryCreated) {
                Log.i("TAG", "Can't create directory to save the image");
                return null;
            }
        }
        // Each file is named after the current time in milliseconds, so every save adds a new file
        // and never overwrites an older one.
        String filename = pictureFileDir.getPath() +File.separator+ System.currentTimeMillis()+".png";
        File pictureFile = new File(filename);
        Bitmap bitmap = getBitmapFromView(drawView);
        try {
            pictureFile.createNewFile();
            // try-with-resources closes the stream even if compress fails. The quality value 100
            // has no effect for lossless PNG.
            try (FileOutputStream oStream = new FileOutputStream(pictureFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                oStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            return null;
        }
        // The scan runs only after a successful write, so the gallery indexes a complete file.
        scanGallery( context, pictureFile.getAbsolutePath() );
        return pictureFile;
    }

    /**
     * The scan result is not used. Any exception is logged and swallowed, so a failed scan does
     * not change what saveBitMap returns.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[] { path }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    /**
     * This takes a snapshot of the whole main_layout and tells the user the outcome through a
     * toast.
     */
    private void callSaveFile(){
        File result = saveBitMap(this,main_layout);
        if(result!=null){
            Toast.makeText(this, "Save Image to Gallery", Toast.LENGTH_SHORT).show();
            Log.i("TAGG", "Drawing saved to the gallery!");
        }
        else{
            Toast.makeText(this, "Image could not be saved!", Toast.LENGTH_SHORT).show();
            Log.i("TAGG", "Oops! Image could not be saved.");
        }
    }

    /**
     * On grant, the save is posted with a 1000 ms delay on a Handler bound to the calling thread's
     * looper. On denial, the failure is only logged, nothing is saved and the screen stays open.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callSaveFile();
                }
            }, 1000);
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            Log.d("TAGG", "Permission Denied\n" + deniedPermissions.toString());
        }
    };

    private void setStatusBarColor(Activity activity, int ResIdColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity,ResIdColor));
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();

        }
    }

    /**
     * Finishing without setResult gives the caller the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private class OnSaveClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // RESULT_OK is the only result this screen reports as a success.
            setResult(RESULT_OK);
            finish();

        }
    }
}
