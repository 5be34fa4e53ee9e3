/*
 * Collects three camera photos, labelled front driver, back driver and my face, then uploads them
 * one by one and submits the profile once the user has accepted a policy screen. Tapping a slot
 * records its number in currentImage and opens the camera. onActivityResult stores the returned
 * path in the matching imgFileP field and enables the upload button only when all three paths are
 * set. Upload first fetches the policy text and opens PolicyActivity with request code 7777, and a
 * RESULT_OK from it starts the chained uploads. With isRegister the profile is registered, the
 * user logged in and the language saved before finishing; otherwise the profile is edited.
 */
package com.valrovan.asapcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ImageModel;
import com.valrovan.asapcar.model.ImagePost;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.Profile;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponsePolicy;
import com.valrovan.asapcar.model.ResponseProfile;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.IRegister;
import com.valrovan.asapcar.shortterm.viewmodel.BookingShortTermViewModel;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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

public class AddDriverLicenseActivity extends AppCompatActivity implements IRegister {
    private static final int CAPTURE_MEDIA = 368;
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";

    private User user;
    private BookingShortTermViewModel viewModel;
    private static final int RC_CAMERA = 3000;
    private View loading, progress, progress1, progress2, add_content, back;
    private ImageView image1, image2, image3;
    private Dialog progressDialog;
    private TextView textView;
    private Button bt_upload;
    public static final String EXTRA_PROFILE = "extra_Profile";
    public static final String EXTRA_REGISTER = "extra_Register";

    /**
     * Profile passed in through the intent; the upload chain writes the image JSON into it before
     * sending it to the server.
     */
    private Profile currentProfile;
    private boolean isRegister;
    /**
     * Local paths of the captured photos for slots 1 to 3; each stays null until its slot gets a
     * camera result, and handleViewSaveButton enables upload only when none is null.
     */
    private String imgFileP1, imgFileP2, imgFileP3;
    /**
     * Slot the next camera result belongs to, set by the image click handlers; while it is 0 a
     * picker result is stored in no slot.
     */
    private int currentImage = 0;
    private ClearableEditText current_password;
    private ClearableEditText new_password;
    private ClearableEditText re_password;
    private TextView save;
    /**
     * Last list returned by ImagePicker; only its first entry is used.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Upload results gathered in front, back, face order; cleared on each upload tap so a retry
     * does not append to an earlier attempt.
     */
    private ArrayList<ImagePost> imagePosts = new ArrayList<>();

    /**
     * Both extras go in one Bundle, which onCreate reads back with the same keys; isRegister
     * selects register rather than profile edit at the end of the upload chain.
     */
    public static Intent createIntent(Context context, Profile profile,boolean isRegister) {
        Intent intent = new Intent(context, AddDriverLicenseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PROFILE, profile);
        bundle.putBoolean(EXTRA_REGISTER, isRegister);
        intent.putExtras(bundle);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        // Without extras currentProfile stays null and isRegister stays false.
        final Bundle extras = getIntent().getExtras();
        if (extras != null){
            currentProfile = (Profile) extras.getSerializable(EXTRA_PROFILE);
            isRegister = extras.getBoolean(EXTRA_REGISTER,false);
        }
        setContentView(R.layout.activity_add_driver_license);
        user = Asap.getInstance().getCurrentUser();

        // Asks at runtime for camera and external storage write access; granting does nothing
        // further and denial is only logged, so the camera buttons are wired either way.
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions( Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);

        progress1 = findViewById(R.id.progress1);
        progress2 = findViewById(R.id.progress2);

        bt_upload = findViewById(R.id.bt_upload);

        loading = findViewById(R.id.loading);
        // Each of the three handlers sets the slot number before opening the camera, because
        // onActivityResult uses currentImage to decide which path field and indicator to update.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = 1;
                callCamera();
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = 2;
                callCamera();
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = 3;
                callCamera();
            }
        });

        // Runs once here, with all paths null, so the button starts disabled; onActivityResult
        // calls it again after each photo.
        handleViewSaveButton();
    }

    /**
     * Restyles the button and swaps its listener instead of disabling it, so the gray state keeps
     * a listener that ignores taps.
     */
    private void handleViewSaveButton(){
        if (imgFileP1 == null || imgFileP2 == null || imgFileP3 == null){
            bt_upload.setBackgroundResource(R.drawable.border_base_gray_solid);
            bt_upload.setTextColor(getResources().getColor(R.color.text_black));
            bt_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }else {
            bt_upload.setBackgroundResource(R.drawable.button_transparent_red);
            bt_upload.setTextColor(getResources().getColor(R.color.colorBaseRed));
            bt_upload.setOnClickListener(new OnUploadClick());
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

    private class OnUploadClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Starts from an empty list so the later upload callbacks append exactly three entries
            // for this attempt.
            imagePosts.clear();
            showLoading();
            apiPolicyRegisterText();
        }
    }

    private void callCamera() {
        ImagePicker.cameraOnly().start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // 7777 is the request code passed to PolicyActivity in callActivityPolicy, so a RESULT_OK
        // here means the policy was accepted and the chain starts with slot 1 at index 0.
        if (requestCode == 7777) {
            if (resultCode == RESULT_OK) {
                // Modal, non-cancelable dialog shown for the whole chain; the failure branches and
                // the final callbacks dismiss it.
                progressDialog = ProgressDialog.show(this, "", "Loading", false);
                progressDialog.setCancelable(false);
                callApiUploadImage(imgFileP1,0);
            }
        }
        // Camera results land here; the photo path goes to the slot chosen by currentImage and the
        // step indicators between the circles are colored.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            images = (ArrayList<Image>) ImagePicker.getImages(data);
            if (currentImage == 1){
                image1.setBackground(getResources().getDrawable(R.drawable.circle_red));
                progress1.setBackgroundColor(getResources().getColor(R.color.color_logo));
                imgFileP1 = images.get(0).getPath();
            }else if (currentImage == 2){
                image2.setBackground(getResources().getDrawable(R.drawable.circle_red));
                // Slot 2 colors both connectors, since it sits between the other two steps; slot 1
                // colors only the first and slot 3 only the second.
                progress1.setBackgroundColor(getResources().getColor(R.color.color_logo));
                progress2.setBackgroundColor(getResources().getColor(R.color.color_logo));
                imgFileP2 = images.get(0).getPath();
            }else if (currentImage == 3){
                image3.setBackground(getResources().getDrawable(R.drawable.circle_red));
                progress2.setBackgroundColor(getResources().getColor(R.color.color_logo));
                imgFileP3 = images.get(0).getPath();
            }

            // Re-checks the three paths, so the third captured photo, in any order, is the one
            // that turns the upload button red and active.
            handleViewSaveButton();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color) );
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Loads the policy text shown before uploading; the loading view shown by OnUploadClick is
     * hidden on every outcome.
     */
    public void apiPolicyRegisterText() {
        Log.e("POLICY", Asap.getInstance().getlanguageApp());
        ApiServicejava.call().retrofit().create(CallApiService.class).getPolicy("GUEST", Asap.getInstance().getlanguageApp(), 0, "MEMBER").enqueue(new ApiCallBackJava<ResponsePolicy>() {
            @Override
            public void success(ResponsePolicy data) {
                if (data.isResult()) {
                    // An empty policy text only hides the loading view, so nothing uploads until a
                    // non-empty policy is shown and accepted.
                    if (!data.getData().getTextPolicy().equalsIgnoreCase("")) {

                        hideLoading();
                        callActivityPolicy(data.getData().getTextPolicy());
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                    // Routes a false result through the callback's own fail handler, which just
                    // hides the loading view.
                    fail("", "load policy fail");
                }

            }

            @Override
            public void fail(String code, String message) {
                hideLoading();
            }
        });
    }

    @Override
    public void callActivityPolicy(String textPolicy) {
        // Opened for a result so onActivityResult can start the upload only after the policy
        // screen returns RESULT_OK.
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

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    // Uploads the three photos one after another, then submits the profile
    private void callApiUploadImage(String path, int numberImage) {
        CallApiService requestInterface = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        File file = new File(path);
        String mimeType = getMimeType(path);
        // Sends the photo as a multipart part named file with the original file name and the
        // content type derived from its extension.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
        requestInterface.postImage(imagePart).enqueue(new Callback<ImageModel>() {
            @Override
            public void onResponse(Call<ImageModel> call, Response<ImageModel> response) {
                call.cancel();
                if (response.body() != null && response.body().isResult()) {
                    // numberImage records how far the chain has got: 0 stores the front entry and
                    // uploads slot 2, 1 stores the back entry and uploads slot 3, and any other
                    // value stores the face entry and submits the profile.
                    if (numberImage == 0){
                        imagePosts.add(new ImagePost("front driver", response.body().getFullPath(), response.body().getRealPath()));
                        callApiUploadImage(imgFileP2,1);
                    }else if (numberImage == 1){
                        imagePosts.add(new ImagePost("back driver",response.body().getFullPath(),response.body().getRealPath()));
                       callApiUploadImage(imgFileP3,2);
                    }else {
                        imagePosts.add(new ImagePost("my face",response.body().getFullPath(),response.body().getRealPath()));

                        // Gson turns the three ImagePost objects into a JSON array string, which
                        // goes on the profile as its image field for the register or edit call.
                        Gson gson = new GsonBuilder().create();
                        JsonArray myCustomArray = gson.toJsonTree(imagePosts).getAsJsonArray();
                        currentProfile.setImageJsonString(myCustomArray.toString());
                        if (isRegister){
                            callApiRegister(currentProfile);
                        }else {
                            callApiUpdateProfile(currentProfile);
                        }
                    }
                } else {
                    // A missing body or a false result stops the chain; the entries already added
                    // stay in imagePosts until the next upload tap clears them.
                    progressDialog.dismiss();
                    Log.e("Error", "body :: " + String.valueOf(response.body()));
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
     * Example: a path ending in IMG_1.jpg yields the extension jpg, which MimeTypeMap maps to
     * image/jpeg. An unknown extension gives null.
     */
    private String getMimeType(String url) {
        try {
            // With no dot, lastIndexOf returns -1, so the substring starts at 0 and the whole path
            // is used as the extension.
            String extension = url.substring(url.lastIndexOf(".") + 1, url.length());
            return extension!=null?MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension):null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Registers with the profile fields and the image JSON; on success it logs in with the
     * profile's email and password so the new account becomes the current user.
     */
    private void callApiRegister(final Profile profile) {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .postRegister(profile.getFirstName(),
                        profile.getLastName(),
                        profile.getBirthday(),
                        profile.getAddress1(),
                        profile.getAddress2(),
                        profile.getProvinceId(),
                        profile.getZipCode(),
                        profile.getUsername(),
                        profile.getEmail(),
                        profile.getPassword(),
                        profile.getMobile(),
                        profile.getHardwareId(),profile.getImageJsonString())
                .enqueue(new Callback<ResponseCommon>() {
                    @Override
                    public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                        call.cancel();
                        if (response.body() != null && response.body().isResult()) {
                            callApiLogin(profile.getEmail(),profile.getPassword());
                        } else {
                            // The dialog is dismissed only on failure here; on success it stays up
                            // until callApiLogin's callback.
                            progressDialog.dismiss();
                            Log.e("Error", "body :: " + String.valueOf(response.body()));
                            if (response.body() != null) {
                                Toast.makeText(AddDriverLicenseActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCommon> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "Upload profile onFailure: " + t.getMessage());
                    }
                });
    }
    private void callApiLogin(final String username,final String pass) {
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .logIn(username, pass, Asap.getInstance().gettokenNoti(), "ANDROID")
                .enqueue(new Callback<ResponseLogin>() {
                    @Override
                    public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                        // Dismissed first, so every later branch runs without the dialog,
                        // including the language call.
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().isResult()) {
                            // Saves the credentials and the returned user before the company check
                            // and the language call, which reads the current user back.
                            Asap.getInstance().setUserName(AddDriverLicenseActivity.this, username);
                            Asap.getInstance().setPW(AddDriverLicenseActivity.this, pass);
                            Asap.getInstance().setCurrentUser(response.body().getData());
                            // With no member groups setCompany is not called, so the earlier
                            // company flag is kept.
                            if (response.body().getData().getMemberGroups().size() != 0) {

                                boolean haveTypeC = false;

                                // A group of type C sets haveTypeC whether or not IsActive is Y;
                                // an active one only ends the loop early. For example, one
                                // inactive C group still gives true.
                                for (MemberGroup m : response.body().getData().getMemberGroups()) {
                                    if (m.getType().equals("C")) {
                                        if (m.getIsActive().equals("Y")) {
                                            haveTypeC = true;
                                            break;
                                        }
                                        haveTypeC = true;
                                    }
                                }

                                Log.e("LOGIN", "haveTypeC = " + haveTypeC);

                                if (haveTypeC) {
                                    Asap.getInstance().setCompany(true);
                                } else {
                                    Asap.getInstance().setCompany(false);
                                }
                            }
                            // Called only after a successful login; it is the step that finishes
                            // this screen for the register path.
                            callApiSaveLanguage();
                        } else {
                            Log.e("Error", "Login body :: " + String.valueOf(response.body()));
                            if (response.body() != null) {
                                Toast.makeText(AddDriverLicenseActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseLogin> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "Login onFailure: " + t.getMessage());
                        Toast.makeText(AddDriverLicenseActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    private void callApiSaveLanguage() {

        User user = Asap.getInstance().getCurrentUser();
        String token = "";

        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }
        // Sends the notification token and the app language; every outcome, success, false result
        // or network failure, sets RESULT_OK and finishes.
        ApiControlBaseService.call().retrofit().create(CallApiService.class).saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp()).enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                if (response.body() != null && response.body().isResult()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseLanguage> call, Throwable t) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Used when isRegister is false; the token comes from the user loaded in onCreate and the
     * password from the stored one, not from the profile.
     */
    private void callApiUpdateProfile(final Profile currentProfile) {
        // Fills a missing or empty hardware id with this device's id before sending, and writes it
        // onto the passed profile.
        if (currentProfile.getHardwareId() == null || currentProfile.getHardwareId().isEmpty()) {
            currentProfile.setHardwareId(Asap.getInstance().getDeviceId(this));
        }
        ApiControlBaseService.call().retrofit().create(CallApiService.class)
                .editProfile(user.getToken(),
                        currentProfile.getFirstName(),
                        currentProfile.getLastName(),
                        currentProfile.getBirthday(),
                        currentProfile.getAddress1(),
                        "",
                        currentProfile.getProvinceId(),
                        currentProfile.getZipCode(),
                        currentProfile.getEmail(),
                        currentProfile.getUsername(),
                        Asap.getInstance().getPW(this),
                        currentProfile.getMobile(),
                        currentProfile.getHardwareId(),currentProfile.getImageJsonString())
                .enqueue(new Callback<ResponseProfile>() {
                    @Override
                    public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                        progressDialog.dismiss();
                        call.cancel();
                        if (response.body() != null && response.body().isResult()) {
                            // Ends the screen on success without calling setResult, unlike the
                            // register path, which finishes with RESULT_OK.
                            finish();
                        } else {
                            // On a false result the dialog is already dismissed and the screen
                            // stays open with the server message shown as a toast.
                            Log.e("Error", "body :: " + String.valueOf(response.body()));
                            if (response.body() != null) {
                                Toast.makeText(AddDriverLicenseActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseProfile> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAGG", "Upload profile onFailure: " + t.getMessage());
                    }
                });
    }


}
