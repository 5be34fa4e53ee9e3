/*
 * Renders a short-term rental receipt from the trip detail and saved options passed in the intent,
 * then saves it as a PNG image. setData fills the text views and inflates one row per option,
 * computing rent, subtotal, 7% VAT and total. Leaving by the save button or by back captures
 * layout_slip into a bitmap and writes it under public Pictures/ASAP. It then asks the media
 * scanner to index the file and sends a local FINISH_ACTIVITY broadcast before closing. The save
 * button needs both external storage permissions first, and requests them with code 33 when either
 * is missing.
 */
package com.valrovan.asapcar.shortterm;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.STSaveOption;
import com.valrovan.asapcar.shortterm.model.STTripDetail;
import com.valrovan.asapcar.shortterm.model.STTripStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SlipActivity extends AppCompatActivity  {

    private User currentUser;
    private STTripDetail.Data dataTripInfo;
    private STTripStatus.Data dataTripStatus;
    private STSaveOption dataTripOption;
    /**
     * Copy of the options from the STSaveOption extra. It stays empty when that extra is absent,
     * which leaves the option area untouched.
     */
    private ArrayList<STSaveOption.Data> optionListModel = new ArrayList<>();
    private View layout_slip;

    private TextView tvRef;
    private TextView tvDateTimer;
    private TextView tvCustomerName;
    private TextView carName;
    private TextView carPlate;
    private TextView tvPickupDate;
    private TextView tvPickupPoint;
    private TextView tvDropOffDate;
    private TextView tvDropOffPoint;
    private TextView creditCard;
    private TextView rentDay;
    private TextView costRentValue;
    private TextView costSubTotalValue;
    private TextView costVat;
    private TextView costDeliveryValue;
    private TextView costTotalValue;
    private LinearLayout optionDynamicLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_slip_short_term);
        this.currentUser = Asap.getInstance().getCurrentUser();

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        dataTripStatus = (STTripStatus.Data) extras.getSerializable("STATUS_KEY_TRIP");
        // setData dereferences dataTripInfo throughout, so the STATUS_KEY_TRIP_INFO extra is
        // required.
        dataTripInfo = (STTripDetail.Data) extras.getSerializable("STATUS_KEY_TRIP_INFO");
        dataTripOption = (STSaveOption) extras.getSerializable("STATUS_KEY_TRIP_OPTION");

        optionListModel.clear();
        if (dataTripOption != null){
            optionListModel.addAll(dataTripOption.getData());
        }

        // Views must be bound before setData writes to them.
        initView();
        setData();
    }



    private void setData() {


        // formatter2 prints whole unit prices with grouping, so 1500 becomes 1,500. formatter
        // prints money with two decimals, so 4500 becomes 4,500.00.
        DecimalFormat formatter2 = new DecimalFormat("#,###");
        DecimalFormat formatter = new DecimalFormat("#,###,##0.00");

        Date date = Calendar.getInstance().getTime();
        // The timestamp is the moment the slip is shown, not a time taken from the trip data.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String dateString = format.format(date);


        tvRef.setText(dataTripInfo.getTripRefNo());
        tvDateTimer.setText(dateString);
        carName.setText(dataTripInfo.getCarName());
        carPlate.setText(dataTripInfo.getCarRegNo());
        tvCustomerName.setText(dataTripInfo.getMemberName());
        tvPickupDate.setText(dataTripInfo.getPickupDatetime());
        tvPickupPoint.setText(dataTripInfo.getStartLocationName());
        tvDropOffDate.setText(dataTripInfo.getReturnDatetime());
        tvDropOffPoint.setText(dataTripInfo.getReturnLocationName());
        creditCard.setText(dataTripInfo.getCreditCardNo());
        String rentDayId;
        // More than one day takes the plural; 1 or 0 gives Day. Example: a rent of 1500 for 3 days
        // reads 1,500 x 3 Days.
        if(dataTripInfo.getSlipNumberOfDay()>1){
             rentDayId = formatter2.format(Float.parseFloat(dataTripInfo.getSlipRentDay() + ""))+" x "+dataTripInfo.getSlipNumberOfDay()+" Days";
        }else{
             rentDayId = formatter2.format(Float.parseFloat(dataTripInfo.getSlipRentDay() + ""))+" x "+dataTripInfo.getSlipNumberOfDay()+" Day";
        }

        // Rent total is the daily rate times the days, e.g. 1500 x 3 = 4500, shown as 4,500.00฿.
        float rentDayIdFloat = Float.parseFloat(dataTripInfo.getSlipRentDay() + "") * dataTripInfo.getSlipNumberOfDay();
        rentDay.setText(rentDayId);
        costRentValue.setText(formatter.format(rentDayIdFloat) + "฿");
        double optionFloat = 0.0;
        if (!optionListModel.isEmpty()) {
            // Existing rows are cleared only when there are options to show.
            optionDynamicLayout.removeAllViewsInLayout();
            for (int row = 0; row < optionListModel.size(); row++) {


                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View optionView = inflater.inflate(
                        R.layout.view_option_item_sl_st, null);

                TextView optionTitle = optionView.findViewById(R.id.option_title);
                TextView optionDay = optionView.findViewById(R.id.option_day);
                TextView costOptionValue = optionView.findViewById(R.id.cost_option_value);

                // EXPRESS options hide the per-day line and show only their title and total.
                if (optionListModel.get(row).getType().equals("EXPRESS")){
                    optionDay.setVisibility(View.GONE);
                }else {
                    String optionDayId;
                    if(optionListModel.get(row).getNumberOfDay() > 1){
                        optionDayId = formatter2.format(Float.parseFloat(optionListModel.get(row).getPricePerDay() + ""))+" x "+optionListModel.get(row).getNumberOfDay()+" Days";
                    }else{
                        optionDayId = formatter2.format(Float.parseFloat(optionListModel.get(row).getPricePerDay() + ""))+" x "+optionListModel.get(row).getNumberOfDay()+" Day";
                    }

                    optionDay.setText(optionDayId);
                    optionDay.setVisibility(View.VISIBLE);
                }
                optionTitle.setText(optionListModel.get(row).getDescript1());
                // Sums each option's totalPrice in double. Only these totals count toward the
                // subtotal, not pricePerDay times days.
                optionFloat +=optionListModel.get(row).getTotalPrice();
                costOptionValue.setText(formatter.format(Float.parseFloat(optionListModel.get(row).getTotalPrice() + "")) + "฿");
                optionDynamicLayout.addView(optionView);
            }
        }
        float deliveryFloat = Float.parseFloat(dataTripInfo.getSlipAmountDeliveryAll() + "");
        // Subtotal is rent plus options plus delivery, computed in float. The option sum passes
        // through Float.parseFloat to get there. Example: 4500 + 300 + 200 = 5000.
        float costSubTotal = rentDayIdFloat+Float.parseFloat(optionFloat + "")+deliveryFloat;
        // 7% VAT
        float vat = Float.parseFloat("0.07") * costSubTotal;
        costDeliveryValue.setText(formatter.format(deliveryFloat) + "฿");
        costSubTotalValue.setText(formatter.format(costSubTotal) + "฿");
        costVat.setText(formatter.format(vat) + "฿");
        // Total is the subtotal plus 7% VAT. With a subtotal of 5000, VAT is 350 and the total
        // shows 5,350.00฿.
        float costTotal = costSubTotal +vat;
        costTotalValue.setText(formatter.format(costTotal) + "฿");


    }

    private void initView() {
        // layout_slip is the view captured into the saved image.
        layout_slip = findViewById(R.id.layout_slip);
        tvRef = findViewById(R.id.tv_ref_detail);
        tvDateTimer = findViewById(R.id.tv_date_timer_detail);
        carName = findViewById(R.id.carName);
        carPlate = findViewById(R.id.carPlate);
        tvCustomerName = findViewById(R.id.tv_customer_name_detail);
        tvPickupDate = findViewById(R.id.tv_pick_up_date_detail);
        tvPickupPoint = findViewById(R.id.tv_pick_up_point_detail);
        tvDropOffDate = findViewById(R.id.tv_drop_off_date_detail);
        tvDropOffPoint = findViewById(R.id.tv_drop_off_point_detail);
        creditCard = findViewById(R.id.credit_card);
        rentDay = findViewById(R.id.rent_day);
        costRentValue = findViewById(R.id.cost_rent_value);
        costSubTotalValue = findViewById(R.id.cost_sub_total_value);
        costVat = findViewById(R.id.vat_value);
        optionDynamicLayout = findViewById(R.id.option_dynamic_layout);
        costDeliveryValue = findViewById(R.id.cost_delivery_value);
        costTotalValue = findViewById(R.id.cost_total_value);

        TextView save = findViewById(R.id.save);
        save.setOnClickListener(view -> {

            // Both read and write storage permissions must already be held. Otherwise the
            // request's outcome arrives in onRequestPermissionsResult under code 33.
            if (isPermissionGrant()) {
                setFinish();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 33);
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 33) {
            // Only the first result, the read permission, decides here. If it is refused, nothing
            // is saved and the screen stays open.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                setFinish();
            }
        }
    }

    private void setFinish() {
        callSaveFile();
        // The local broadcast reaches receivers registered with LocalBroadcastManager for
        // FINISH_ACTIVITY in this app process.
        Intent intent = new Intent("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back saves and broadcasts like the save button, but it calls callSaveFile directly
        // without the permission check. A failed save only shows the failure toast.
        callSaveFile();
        Intent intent = new Intent("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.onBackPressed();
    }


    public boolean isPermissionGrant() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }


    private void callSaveFile() {
        // A null return covers both a folder that can't be created and a write error.
        if (saveBitMap(SlipActivity.this, layout_slip) != null) {
            Toast.makeText(SlipActivity.this, "Save Image to Gallery", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(SlipActivity.this, "Image could not be saved!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when the ASAP folder under public Pictures can't be created or the image can't
     * be written.
     */
    private File saveBitMap(Context context, View drawView) {
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ASAP");
        if (!pictureFileDir.exists()) {
            boolean isDirectoryCreated = pictureFileDir.mkdirs();
            if (!isDirectoryCreated) {
                Log.i("TAG", "Can't create directory to save the image");
                return null;
            }
        }
        // The millisecond timestamp gives each save a new file name.
        String filename = pictureFileDir.getPath() + File.separator + System.currentTimeMillis() + ".png";
        File pictureFile = new File(filename);
        Bitmap bitmap = getBitmapFromView(drawView);
        try {
            pictureFile.createNewFile();
            try (FileOutputStream oStream = new FileOutputStream(pictureFile)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                oStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            return null;
        }
        // Runs only after the file is written; indexing makes the image appear in gallery apps.
        scanGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    private void scanGallery(Context cntx, String path) {
        try {
            // The completion callback is empty: the scan runs asynchronously and its result is not
            // used.
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    private Bitmap getBitmapFromView(View view) {
        // Uses the view's current size, so the view must already be laid out. A zero width or
        // height makes createBitmap throw IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // Fills with white when the view has no background, so the PNG is not transparent
            // behind the content.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }
}
