/*
 * Shows the summary slip of one limousine trip and saves it as an image. On creation the screen
 * binds its text views. It then posts the trip id from the intent extras, with the user's token,
 * to the slip endpoint and fills the views from the matching entry of the response. Tapping save
 * once storage permissions are granted, or pressing back, renders layout_slip to a PNG in the
 * shared Pictures folder and has the media scanner index it. It then broadcasts FINISH_ACTIVITY
 * locally and closes the screen.
 */
package com.valrovan.asapcar.limousine.slipsummary.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.slipsummary.model.SlipModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlipActivity extends AppCompatActivity {

    private TextView tvRef;
    private TextView tvDateTimer;
    private TextView tvDriverName;
    private TextView tvCustomerName;
    private TextView tvPickupDate;
    private TextView tvPickupPoint;
    private TextView tvPickupPoint2;
    private TextView tvDropOffDate;
    private TextView tvDropOffPoint;
    private TextView tvDropOffPoint2;
    private TextView tvActualDateTime;
    private TextView tvActualDropOff;
    private View layout_slip;
    /**
     * Trip id read from the intent extras; it stays 0 when no extras arrive, and setDataSlip only
     * shows the response entry whose id equals it.
     */
    private int tripID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimoTools.adjustFontScale(SlipActivity.this, getResources().getConfiguration());

        setContentView(R.layout.activity_slip);
        // Views are bound before the request is sent so they exist by the time the response
        // callback fills them.
        initView();
        callApiSlip();

    }

    private void callApiSlip() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the slip keeps whatever the layout defines.
        if (bundle == null) {
            return;
        }

        CallApiService callApiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        // getInt returns 0 when the key is missing, so the request is then sent for trip 0.
        tripID = bundle.getInt("limo_trip_id");

        callApiService.LimoSlip(Asap.getInstance().getCurrentUser().getToken(), tripID).enqueue(new Callback<SlipModel>() {
            @Override
            public void onResponse(Call<SlipModel> call, Response<SlipModel> response) {
                // Retrofit gives a null body for non-success HTTP codes; that case and a false
                // result both end in the same toast as a network failure.
                if (response.body() != null && response.body().getResult()) {
                    setDataSlip(response.body().getData());

                } else {
                    Toast.makeText(SlipActivity.this, "get data fail", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SlipModel> call, Throwable t) {
                Toast.makeText(SlipActivity.this, "get data fail", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Scans the list for the first entry whose id equals tripID, writes it to the views and stops;
     * a null or empty list, or no match, leaves the views unchanged.
     */
    private void setDataSlip(List<SlipModel.Data> dataSlip) {
        if (dataSlip != null && dataSlip.size() > 0) {
            for (int i = 0; i < dataSlip.size(); i++) {
                if (tripID == dataSlip.get(i).getId()) {
                    SlipModel.Data data = dataSlip.get(i);
                    tvRef.setText(data.getTripRef());
                    tvDateTimer.setText(data.getTripCreateDatetime());
                    tvDriverName.setText(data.getDriverName());
                    tvCustomerName.setText(data.getMemberName());
                    // The actual pickup row takes the pickup datetime while the pickup date row
                    // takes the start datetime; the drop-off rows follow the same split below.
                    tvActualDateTime.setText(data.getPickupDatetime());
                    tvPickupDate.setText(data.getStartDatetime());
                    tvPickupPoint.setText(data.getPickupName());
                    // Coordinates are joined as lat,lng, e.g. 13.75 and 100.5 give "13.75,100.5".
                    String tempLocation = data.getPickupLat() + "," + data.getPickupLng();
                    tvPickupPoint2.setText(tempLocation);
                    tvActualDropOff.setText(data.getDropDatetime());
                    tvDropOffDate.setText(data.getEndDatetime());
                    tvDropOffPoint.setText(data.getDropName());
                    String tempLocation2 = data.getDropLat() + "," + data.getDropLng();
                    tvDropOffPoint2.setText(tempLocation2);
                    return;
                }
            }
        }
    }

    private void initView() {
        layout_slip = findViewById(R.id.layout_slip);
        tvRef = findViewById(R.id.tv_ref_detail);
        tvDateTimer = findViewById(R.id.tv_date_timer_detail);
        tvDriverName = findViewById(R.id.tv_driver_name_detail);
        tvCustomerName = findViewById(R.id.tv_customer_name_detail);
        tvPickupDate = findViewById(R.id.tv_pick_up_date_detail);
        tvPickupPoint = findViewById(R.id.tv_pick_up_point_detail);
        tvPickupPoint2 = findViewById(R.id.tv_pick_up_point_detail2);
        tvDropOffDate = findViewById(R.id.tv_drop_off_date_detail);
        tvDropOffPoint = findViewById(R.id.tv_drop_off_point_detail);
        tvDropOffPoint2 = findViewById(R.id.tv_drop_off_point_detail2);
        tvActualDateTime = findViewById(R.id.tv_at_pick_up_point_detail);
        tvActualDropOff = findViewById(R.id.tv_at_drop_off_point_detail);

        TextView tvSave = findViewById(R.id.save);

        // Saving needs both storage permissions; when either is missing they are requested with
        // code 33 and saving resumes in onRequestPermissionsResult.
        tvSave.setOnClickListener(view -> {
                    if (isPermissionGrant()) {
                        setFinish();
                    } else {
                        ActivityCompat.requestPermissions(SlipActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 33);
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 33:
                // Only the first result, the read permission, is checked before saving; when it is
                // denied nothing happens and the screen stays open.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setFinish();
                }
            default:
                break;
        }
    }

    /**
     * The slip is captured before finish while the view is still laid out; the broadcast reaches
     * any local receivers registered for FINISH_ACTIVITY.
     */
    private void setFinish() {
        callSaveFile();
        Intent intent = new Intent("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back also saves the slip and sends the same broadcast, without checking permissions
        // first.
        callSaveFile();
        Intent intent = new Intent("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.onBackPressed();
    }

    public boolean isPermissionGrant() {
        int checkPermissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkPermissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return checkPermissionRead == PackageManager.PERMISSION_GRANTED
                && checkPermissionWrite == PackageManager.PERMISSION_GRANTED;
    }

    private void callSaveFile() {
        // A null file means the folder or the image could not be written; each outcome gets its
        // own short toast.
        File fileUpdate = saveBitMap(SlipActivity.this, layout_slip);
        if (fileUpdate != null) {
            Toast.makeText(SlipActivity.this, "Save Image to Gallery", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(SlipActivity.this, "Image could not be saved!", Toast.LENGTH_SHORT).show();

        }
    }


    //Saves the view as an image in the public Pictures folder and returns the file, or null if the folder is missing or the image could not be written
    private File saveBitMap(Context context, View drawView) {
        // Images go to an ASAP folder under the shared Pictures directory, created on first use.
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ASAP");
        if (!pictureFileDir.exists()) {
            boolean isDirectoryCreated = pictureFileDir.mkdirs();
            if (!isDirectoryCreated) {
                Log.i("TAG", "Can't create directory to save the image");
                return null;
            }
        }
        // The name is the current time in milliseconds plus .png, so each save normally gets a new
        // file.
        String filename = pictureFileDir.getPath() + File.separator + System.currentTimeMillis() + ".png";
        File pictureFile = new File(filename);
        // A view with zero width or height makes createBitmap throw, so the slip must already be
        // laid out when this runs.
        Bitmap bitmap = getBitmapFromView(drawView);
        try {
            // The stream opened below would create the file anyway, and try-with-resources closes
            // it even when compress or flush fails.
            pictureFile.createNewFile();
            try (FileOutputStream oStream = new FileOutputStream(pictureFile)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                oStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            return null;
        }
        // Scanning runs after the stream is closed so the media store indexes the finished file.
        scanGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    //scan the new file so it can be seen in gallery
    private void scanGallery(Context cntx, String path) {
        try {
            // The scan runs in the background and the empty listener means its result is not used.
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    //Create bitmap from view and returns it
    private Bitmap getBitmapFromView(View view) {
        // The bitmap matches the view's current pixel size and uses 32-bit ARGB.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The background, or plain white when there is none, is painted first so the PNG has no
        // transparent areas behind the content.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }


}
