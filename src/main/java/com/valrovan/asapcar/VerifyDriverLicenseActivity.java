/*
 * Collects three camera photos of a driver license, one per numbered slot, and then uploads them
 * in order for the trip passed in by createIntent. Tapping a slot image records the slot in
 * currentImage and opens a camera-only picker. onActivityResult then stores the photo path in
 * imgFileP1–imgFileP3 and recolours the progress bars. The upload button only does something once
 * all three paths are set. Upload chains the calls: each file is posted, its returned server paths
 * are registered with callUpdateLicense, and that success starts the next slot. After slot 3 a
 * success screen opens, and its OK result closes this activity with OK.
 */
package com.valrovan.asapcar;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ImageModel;
import com.valrovan.asapcar.model.ImagePost;
import com.valrovan.asapcar.model.Profile;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.newregister.UploadLicenseSuccessActiviy;
import com.valrovan.asapcar.shortterm.IRegister;
import com.valrovan.asapcar.shortterm.viewmodel.BookingShortTermViewModel;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyDriverLicenseActivity extends AppCompatActivity implements IRegister {

    private View progress;
    public static final String EXTRA_PROFILE = "extra_Profile";
    /**
     * Extra key under which createIntent stores the trip id that onCreate reads back into TripID.
     */
    public static final String EXTRA_TRIPID = "extra_Register";
    private ClearableEditText current_password, new_password, re_password;
    private TextView textView;
    private TextView save;
    private View back;
    private Profile currentProfile;
    private View progress1;
    private View progress2;
    private BookingShortTermViewModel viewModel;

    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";


    private View add_content;
    private static final int CAPTURE_MEDIA = 368;
    /**
     * Slot 1–3 the user last tapped, 0 before any tap; onActivityResult uses it to decide which
     * path field the returned photo fills, because the picker result does not carry the slot.
     */
    private int currentImage = 0;
    private Button bt_upload;

    private ArrayList<Image> images = new ArrayList<>();
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private View loading;
    private Dialog progressDialog;
    private ArrayList<ImagePost> imagePosts = new ArrayList<>();

    /**
     * Packs the trip id into the extras bundle; onCreate reads it with a default of 0.
     */
    public static Intent createIntent(Context context, int TripID) {

        Intent intent = new Intent(context, VerifyDriverLicenseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TRIPID, TripID);
        intent.putExtras(bundle);

        return intent;
    }

    private User user;
    /**
     * Stays 0 when the intent has no extras or no trip extra; it is sent unchanged with every
     * license registration call.
     */
    int TripID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            TripID = bundle.getInt(EXTRA_TRIPID, 0);
        // Read once here; its token authorises every callUpdateLicense request.
        user = Asap.getInstance().getCurrentUser();
        setContentView(R.layout.activity_add_driver_license);

        // Asks for camera and storage permissions. The granted callback is empty and a denial is
        // only logged, so slot taps still launch the camera either way.
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

        back = findViewById(R.id.ll_back);
        back.setOnClickListener(new OnBackClickListener());

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        progress1 = findViewById(R.id.progress1);
        progress2 = findViewById(R.id.progress2);
        bt_upload = findViewById(R.id.bt_upload);
        loading = findViewById(R.id.loading);

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentImage = 1;
                callCamera();

            }
        });

        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentImage = 2;
                callCamera();
            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentImage = 3;
                callCamera();
            }
        });

        // All three paths are still null here, so the button starts in its grey, no-op state.
        handleViewSaveButton();

    }

    /**
     * Switches the button between two states. When all three paths are non-null it gets the red
     * style and OnUploadClick. Otherwise it gets the grey style and an empty listener that
     * replaces any earlier one. It runs at start and after every returned photo.
     */
    private void handleViewSaveButton() {
        if (imgFileP1 != null && imgFileP2 != null && imgFileP3 != null) {
            bt_upload.setBackgroundResource(R.drawable.button_transparent_red);
            bt_upload.setTextColor(getResources().getColor(R.color.colorBaseRed));
            bt_upload.setOnClickListener(new OnUploadClick());
        } else {
            bt_upload.setBackgroundResource(R.drawable.border_base_gray_solid);
            bt_upload.setTextColor(getResources().getColor(R.color.text_black));
            bt_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void callCamera() {
        // The picker's result comes back to onActivityResult, where ImagePicker.shouldHandle
        // recognises it.
        ImagePicker.cameraOnly().start(this);
    }

    /**
     * Request code for the success screen opened after slot 3 is registered.
     */
    private static final int RC_SUCCESS = 3000;

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // When the success screen returns OK, the OK result is passed on to whoever started this
        // activity before it closes.
        if (requestCode == VerifyDriverLicenseActivity.RC_SUCCESS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Only the first returned image is used. Taking a new photo for a slot that already
            // has one overwrites that slot's path.
            images = (ArrayList<Image>) ImagePicker.getImages(data);

            // The progress bars follow the slot. Slot 1 colours progress1, slot 2 colours both
            // bars, and slot 3 colours progress2, so filling slots 1 then 3 leaves both bars
            // coloured.
            if (currentImage == 1) {
                image1.setBackground(getResources().getDrawable(R.drawable.circle_red));
                progress1.setBackgroundColor(getResources().getColor(R.color.color_logo));
                imgFileP1 = images.get(0).getPath();

            } else if (currentImage == 2) {
                image2.setBackground(getResources().getDrawable(R.drawable.circle_red));
                progress1.setBackgroundColor(getResources().getColor(R.color.color_logo));
                progress2.setBackgroundColor(getResources().getColor(R.color.color_logo));
                imgFileP2 = images.get(0).getPath();

            } else if (currentImage == 3) {
                image3.setBackground(getResources().getDrawable(R.drawable.circle_red));
                progress2.setBackgroundColor(getResources().getColor(R.color.color_logo));
                imgFileP3 = images.get(0).getPath();

            }
            // Re-checks the three paths so the button becomes active once the last missing photo
            // arrives.
            handleViewSaveButton();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            Log.d("TAGG", "Permission Denied\n" + deniedPermissions.toString());
        }
    };

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void callActivityPolicy(String textPolicy) {
        startActivityForResult(PolicyActivity.createIntent(this, textPolicy), 7777);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Null until the matching slot has a photo; together they gate the upload button and supply
     * the files for the upload chain.
     */
    private String imgFileP1 = null;
    private String imgFileP2 = null;
    private String imgFileP3 = null;

    private class OnUploadClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            imagePosts.clear();
            // A single non-cancelable dialog stays up across all three uploads. Only the network
            // callbacks dismiss it, on any failure or after slot 3.
            progressDialog = ProgressDialog.show(VerifyDriverLicenseActivity.this, "", "Loading", false);
            progressDialog.setCancelable(false);
            // The three images are uploaded one after another, starting with the first
            callApiUploadImage(imgFileP1, 1);
        }
    }

    /**
     * Sends the file as multipart field "file". A successful result passes the server paths on
     * with the same slot number. Any other outcome closes the progress dialog and is logged.
     */
    private void callApiUploadImage(String strImage, final int numberImage) {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        final File file = new File(strImage);
        // Taken from the file extension; it can be null when the extension is unknown.
        String mimeType = getMimeType(strImage);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
        Call<ImageModel> call = service.postImage(body);
        call.enqueue(new Callback<ImageModel>() {
            @Override
            public void onResponse(Call<ImageModel> call, Response<ImageModel> response) {
                call.cancel();
                // A body whose result flag is false is treated the same as an empty body, and the
                // chain stops at this slot.
                if (response.body() != null && response.body().isResult()) {
                    callUpdateLicense(response.body().getFullPath(), response.body().getRealPath(), response.body().getName(), numberImage);
                } else {
                    progressDialog.dismiss();
                    Log.e("Error", "body :: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<ImageModel> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Upload Image onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Registers one uploaded file's server paths against TripID with the user's token and slot
     * number. On success it advances the chain: slot 1 starts uploading slot 2, slot 2 starts slot
     * 3, and slot 3 closes the dialog and opens the success screen. Any failure stops the chain. A
     * later tap on upload restarts from slot 1, because OnUploadClick always begins there.
     */
    private void callUpdateLicense(String fullpath, String realPath, String requestName, final int numberImage) {
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseCommon> call = service.postVerifyLicense(user.getToken(), TripID, numberImage, fullpath, realPath, requestName);
        call.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                call.cancel();
                if (response.body() != null && response.body().isResult()) {

                    if (numberImage == 1) {
                        callApiUploadImage(imgFileP2, 2);
                    }
                    if (numberImage == 2) {
                        callApiUploadImage(imgFileP3, 3);
                    }
                    if (numberImage == 3) {
                        progressDialog.dismiss();
                        // The success screen's answer returns through onActivityResult under
                        // RC_SUCCESS.
                        startActivityForResult(new Intent(VerifyDriverLicenseActivity.this, UploadLicenseSuccessActiviy.class), RC_SUCCESS);
                    }
                } else {
                    // A rejected registration also shows a toast, while a rejected file upload is
                    // only logged.
                    progressDialog.dismiss();
                    Log.e("Error", "body :: " + response.body());
                    Toast.makeText(VerifyDriverLicenseActivity.this, "error111", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG", "Upload profile onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * Takes the text after the last dot, so "/photos/a.jpg" gives "jpg" and then "image/jpeg". A
     * path with no dot gives index -1 + 1 = 0, and the whole path is looked up and usually yields
     * null. A null path throws inside the try and also returns null.
     */
    private String getMimeType(String fullPath) {
        String type = null;
        try {
            String extension = fullPath.substring(fullPath.lastIndexOf(".") + 1, fullPath.length());
            if (extension != null) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                type = mime.getMimeTypeFromExtension(extension);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return type;
    }
}
