/*
 * Shows the signed-in user's profile screen. It fills the header, payment, tax-invoice and
 * driver-license sections from Retrofit calls and offers links to editing screens, card removal
 * and logout. The first load is one chain, profile then payment list then tax-invoice list, all
 * behind one blocking progress dialog; the last call in the chain dismisses it. Every loader takes
 * an isSkipFlow flag: false passes control on to the next loader, true stops after that one
 * section, and for the profile it logs in again instead. The callbacks share the user,
 * progressDialog, currentProfile, currentCredit and paymentMain fields, and onActivityResult
 * reloads just the section a child screen changed.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.management.Shared;
import com.valrovan.asapcar.mainmenuuser.model.ResCheckVersionModel;
import com.valrovan.asapcar.mainmenuuser.view.MainMenuUser;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.PaymentItem;
import com.valrovan.asapcar.model.PaymentMain;
import com.valrovan.asapcar.model.Profile;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.ResponseLogin;
import com.valrovan.asapcar.model.ResponsePayment;
import com.valrovan.asapcar.model.ResponseProfile;
import com.valrovan.asapcar.model.ResponseTaxInvoice;
import com.valrovan.asapcar.model.TaxInvoice;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.view.DialogDelCreditCard;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    public static final String EXTRA_PK = "extra_Package";

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to pick
     * which section to reload.
     */
    private final int RC_CREDIT = 112;
    private final int RC_ADD_TAX = 113;
    private final int RC_EDIT_TAX = 114;
    private final int RC_EDIT_PROFILE = 115;
    private final int RC_EDIT_PAYMENT = 116;

    private View back;
    private TextView add_driver_license;
    private TextView add_payment;
    private TextView add_tax_invoice;
    private TextView name_txt;
    private TextView address_txt;
    private TextView email_txt;
    private TextView phone_txt;
    private View edit_profile;
    private LinearLayout payment_layout;
    private LinearLayout bill_address_layout;
    private LinearLayout license_layout;
    private View logout;
    private TextView reset_password;
    /**
     * Cached current user from the Asap singleton. Its token authorizes the profile, payment and
     * invoice requests, and it is read again after a login and after each OK child result.
     */
    private User user;
    private View add_content;
    private View footer;
    /**
     * The one blocking loading dialog for every loader. A reload replaces this reference with a
     * new dialog, and the call that ends a chain dismisses whichever dialog the field holds at
     * that moment.
     */
    private Dialog progressDialog;
    private View progress;
    /**
     * Last loaded profile, handed to the edit-profile and driver-license screens; null until the
     * profile call succeeds.
     */
    private Profile currentProfile;
    /**
     * The payment item marked as default, or null when there is none or the list failed to load.
     */
    private PaymentItem currentCredit;
    /**
     * The default card plus the full card list, passed to CreditListActivity. It is null when no
     * payment data is loaded, and add-payment then opens that screen without extras.
     */
    private PaymentMain paymentMain;

    /**
     * Colors the status bar only on API 21 and above, where Window.setStatusBarColor exists.
     * Translucent status must be cleared and system-bar background drawing enabled, or the color
     * is not drawn; colorId is a color resource resolved through ContextCompat.
     */
    private void setStatusBarColor(Activity activity, int colorId){
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity,colorId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the font scale has been
        // adjusted.
        LimoTools.adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_profile);
        // Must be read before any request is sent, because every loader dereferences
        // user.getToken().
        user = Asap.getInstance().getCurrentUser();
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        reset_password = findViewById(R.id.reset_password);
        add_driver_license = findViewById(R.id.add_driver_license);
        add_payment = findViewById(R.id.add_payment);
        add_tax_invoice = findViewById(R.id.add_tax_invoice);
        name_txt = findViewById(R.id.name_txt);
        address_txt = findViewById(R.id.address_txt);
        email_txt = findViewById(R.id.email_txt);
        phone_txt = findViewById(R.id.phone_txt);
        edit_profile = findViewById(R.id.edit_profile);
        payment_layout = findViewById(R.id.payment_layout);
        bill_address_layout = findViewById(R.id.bill_address_layout);
        license_layout = findViewById(R.id.license_layout);
        logout = findViewById(R.id.logout);

        reset_password.setOnClickListener(new OnResetPasswordClick());
        add_driver_license.setOnClickListener(new OnAddDriverLicenseClick());
        add_payment.setOnClickListener(new OnAddPaymentClick());
        add_tax_invoice.setOnClickListener(new OnAddTaxInvoiceClick());
        edit_profile.setOnClickListener(new OnEditProfileClick());

        // Opened before the chain starts and made non-cancelable, so the user cannot work with
        // half-filled sections; only the callbacks close it.
        progressDialog = ProgressDialog.show(this, "", "Loading", false);
        progressDialog.setCancelable(false);
        // Starts the full chain profile, then payments, then invoices; the invoice callback
        // dismisses the dialog.
        callApiProfile(false);
        logout.setOnClickListener(new OnLogOutClick());
    }

    /**
     * Fetches the profile with the user's token. On a successful result with data it fills the
     * header and continues: isSkipFlow false goes on to the payment list, true logs in again with
     * the stored credentials to refresh the cached user. Every path that continues nowhere
     * dismisses the dialog here, because no later call would.
     */
    private void callApiProfile(final boolean isSkipFlow){

        ApiControlBaseService.call().retrofit().create(CallApiService.class).getProfile(user.getToken()).enqueue(new Callback<ResponseProfile>() {
            @Override
            public void onResponse(Call<ResponseProfile> call, Response<ResponseProfile> response) {
                if (response.body() != null && response.body().isResult()){
                    if (response.body().getData() != null){
                        handleViewProfile(response.body().getData());
                        if (!isSkipFlow){
                            callApiGetPaymentList(false);
                        } else {
                            callPostLogin(Asap.getInstance().getUserName(ProfileActivity.this),Asap.getInstance().getPW(ProfileActivity.this));
                        }
                    } else {
                        // A successful result with no data ends the chain, so payments and
                        // invoices are not loaded.
                        progressDialog.dismiss();
                    }

                } else {
                    progressDialog.dismiss();
                    // Reached when the body is null or its result flag is false; only a non-null
                    // body has a server message to toast.
                    Log.e("Error","get profile body :: "+response.body());
                    if (response.body() != null) {
                        Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseProfile> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("TAGG","get profile onFailure: " +t.getMessage());
            }
        });
    }

    /**
     * Logs in with the stored username and password, the notification token and the platform
     * string "ANDROID". It replaces the cached user with the response data, so later requests use
     * the refreshed token. The dialog is dismissed first in onResponse, because this is the last
     * step of the profile reload.
     */
    private void callPostLogin(String username, String password){
        ApiControlBaseService.call().retrofit().create(CallApiService.class).logIn(username,password,Asap.getInstance().gettokenNoti(),"ANDROID").enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()){
                    // The singleton is updated before the field is read back, so this screen and
                    // the rest of the app share the same user.
                    Asap.getInstance().setCurrentUser(response.body().getData());
                    user = Asap.getInstance().getCurrentUser();
                    if (user != null){
                        // A member group is picked only when none is current yet. If the user has
                        // any group of type "C", the first active "C" group becomes current, or the
                        // first "C" group in the list if none is active. If there is no "C" group, the
                        // first group of any type is used. An empty list leaves the current group
                        // null.
                        if (Asap.getInstance().getCurrentMemberGroup() == null){
                            if (user.getMemberGroups().size()!= 0){
                                boolean isChecked = false;
                                for (MemberGroup memberGroup:user.getMemberGroups()
                                ) {
                                    // Any "C" group marks isChecked, so the second loop runs even
                                    // when no "C" group was active.
                                    if (memberGroup.getType().equals("C")){
                                        if(!isChecked){
                                            isChecked = true;
                                        }
                                        if (memberGroup.getIsActive().equals("Y")){
                                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
                                            break;
                                        }
                                    }
                                }
                                // Example: groups [A, C(N), C(N)] give no active match in the
                                // first loop, so this loop picks the first C(N). Groups [A, B]
                                // leave isChecked false, and A becomes current.
                                if (isChecked){
                                    for (final MemberGroup memberGroup: user.getMemberGroups()
                                    ) {
                                        if (memberGroup.getType().equals("C") && Asap.getInstance().getCurrentMemberGroup() == null){
                                            Asap.getInstance().setCurrentMemberGroup(memberGroup);
                                            break;
                                        }
                                    }
                                } else {
                                    Asap.getInstance().setCurrentMemberGroup(user.getMemberGroups().get(0));
                                }
                            }
                        }
                    }
                    // Sent after any successful login, even when no user came back; its outcome is
                    // not used.
                    callApiSaveLanguage();

                } else {
                    progressDialog.dismiss();
                    Log.e("Error","Login body :: "+response.body());
                    if (response.body() != null) {
                        Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAGG","Login onFailure: " +t.getMessage());
                Toast.makeText(ProfileActivity.this, "Login fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the notification token and the app language to the server. Both callbacks ignore the
     * outcome, so nothing on the screen depends on this request.
     */
    private void callApiSaveLanguage(){
        User currentUser = Asap.getInstance().getCurrentUser();
        String memberGroupId = "0";
        if (currentUser != null && currentUser.getToken() != null){
            memberGroupId = currentUser.getToken();
        }
        ApiControlBaseService.call().retrofit().create(CallApiService.class).saveLanguageNew(Asap.getInstance().gettokenNoti(),Asap.getInstance().getlanguageApp()).enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                if (response.body() != null && response.body().isResult()){

                } else {

                }

            }
            @Override
            public void onFailure(Call<ResponseLanguage> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the profile for the edit screens and writes name, address, email and mobile into the
     * header. The name is first and last joined by one space. The license row is drawn only when
     * the image list exists and is non-empty; otherwise license_layout keeps what it had.
     */
    private void handleViewProfile(Profile data){
        currentProfile = data;
        name_txt.setText(data.getFirstName()+" "+data.getLastName());
        address_txt.setText(data.getAddress1());
        email_txt.setText(data.getEmail());
        phone_txt.setText(data.getMobile());
        if (data.getImageJsonList() != null){
            if (data.getImageJsonList().size() > 0){
                handleViewDriver();
            }
        }
    }

    /**
     * Fetches the user's payment methods with the token and the fixed arguments "0" and "". Every
     * path either passes control on to the invoice list (isSkipFlow false) or dismisses the dialog
     * (isSkipFlow true). This keeps the dialog from staying open whatever the server returns.
     */
    private void callApiGetPaymentList(final boolean isSkipFlow){

        ApiControlBaseService.call().retrofit().create(CallApiService.class).getPaymentList(user.getToken(),"0","").enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                if (response.body() != null && response.body().isResult()){
                    if (response.body().getData() != null && response.body().getData().size() != 0){
                        // The first item with isDefault "Y" becomes currentCredit. If no item is
                        // marked default, currentCredit is null.
                        currentCredit = null;
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            PaymentItem item = response.body().getData().get(i);
                            if (item.getIsDefault().equals("Y")){
                                currentCredit = item;
                                break;
                            }
                        }
                        // Built before the rows are drawn, so OnAddPaymentClick hands over the
                        // list that matches what is shown.
                        paymentMain = new PaymentMain();
                        paymentMain.setCurrentPayment(currentCredit);
                        paymentMain.setListPayment(response.body().getData());
                        handleViewPayment(response.body().getData());
                        if (!isSkipFlow){
                            callApiGetTaxInvoiceList(false);
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        // An empty or missing list does not redraw payment_layout, but the chain
                        // still moves on.
                        if (!isSkipFlow){
                            callApiGetTaxInvoiceList(false);
                        } else {
                            progressDialog.dismiss();
                        }
                        // Both are cleared, so add-payment then starts CreditListActivity without
                        // data.
                        currentCredit = null;
                        paymentMain = null;
                    }

                } else {
                    // A failed result shows a generic toast but does not stop the chain, so
                    // invoices still load on the first pass.
                    Toast.makeText(ProfileActivity.this, "error", Toast.LENGTH_SHORT).show();
                    currentCredit = null;
                    paymentMain = null;
                    if (!isSkipFlow){
                        callApiGetTaxInvoiceList(false);
                    } else {
                        progressDialog.dismiss();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponsePayment> call, Throwable t) {
                // A network failure clears the payment state the same way and continues with no
                // toast.
                Log.d("TAGG","GetPaymentList onFailure: " +t.getMessage());
                currentCredit = null;
                paymentMain = null;
                if (!isSkipFlow){
                    callApiGetTaxInvoiceList(false);
                } else {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Holds the payment item for one row; the listener is attached to every bank-name row.
     */
    private class OnPaymentItemClick implements View.OnClickListener {
        private PaymentItem item;

        public OnPaymentItemClick(PaymentItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
        }
    }


    /**
     * Opens an empty add-invoice screen under RC_ADD_TAX; an OK result reloads only the invoice
     * list.
     */
    private class OnAddTaxInvoiceClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(ProfileActivity.this, AddTaxInvoiceActivity.class),RC_ADD_TAX);
        }
    }

    /**
     * Each invoice row gets its own listener holding that invoice. A tap opens the same screen
     * prefilled through createIntent under RC_EDIT_TAX.
     */
    private class OnInvoiceItemClick implements View.OnClickListener {
        private TaxInvoice item;
        public OnInvoiceItemClick(TaxInvoice item){
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            startActivityForResult(AddTaxInvoiceActivity.createIntent(ProfileActivity.this,item),RC_EDIT_TAX);
        }
    }

    private class OnEditProfileClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Passes currentProfile, which is still null if the profile call has not succeeded.
            startActivityForResult(UpdateProfileActivity.createIntent(ProfileActivity.this,currentProfile),RC_EDIT_PROFILE);
        }
    }

    /**
     * Users whose isActive is "Y" get a one-button warning dialog instead of the license screen. A
     * null or any other value opens AddDriverLicenseActivity with the flag false. It is started
     * without a request code, so coming back does not refresh the license row.
     */
    private class OnAddDriverLicenseClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (user.getIsActive() != null && user.getIsActive().equals("Y")){
                new MaterialDialog.Builder(ProfileActivity.this)
                        .title("Warning")
                        .content("ท่านได้ผ่านการอนุมัติเรียบร้อยแล้ว")
                        .cancelable(false)
                        .positiveText("OK")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                               dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                startActivity(AddDriverLicenseActivity.createIntent(ProfileActivity.this,currentProfile,false));
            }
        }
    }

    private class OnResetPasswordClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Started without a request code, so nothing on this screen reloads on return.
            startActivity(new Intent(ProfileActivity.this, ResetPasswordActivity.class));
        }
    }

    /**
     * One listener per payment row, holding the card to delete. Confirming in DialogDelCreditCard
     * shows the loading dialog and sends the delete by card id, with the current user's token and
     * app language. A successful result toasts the server message and reloads the payment list; a
     * failed result only closes the loading dialog.
     */
    private class OnPaymentRemove implements View.OnClickListener {
        private PaymentItem item;

        public OnPaymentRemove(PaymentItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            new DialogDelCreditCard(ProfileActivity.this, "", new DialogDelCreditCard.OnItemPickerListener() {
                @Override
                public void onItemClick() {
                    showLoading();
                    final User currentUser = Asap.getInstance().getCurrentUser();
                    ApiControlBaseService.call().retrofit().create(CallApiService.class).delCreditCard(currentUser.getToken(),Asap.getInstance().getlanguageApp(),item.getId()).enqueue(new Callback<ResCheckVersionModel>() {
                        @Override
                        public void onResponse(Call<ResCheckVersionModel> call, Response<ResCheckVersionModel> response) {
                            hideLoading();
                            if (response.body() != null && response.body().isResult()){
                                Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // hideLoading already closed the dialog opened by showLoading. A
                                // new one is opened for the reload, and
                                // callApiGetPaymentList(true) dismisses it.
                                progressDialog = ProgressDialog.show(ProfileActivity.this, "", "Loading", false);
                                progressDialog.setCancelable(false);
                                callApiGetPaymentList(true);
                            }
                        }
                        @Override
                        public void onFailure(Call<ResCheckVersionModel> call, Throwable t) {
                            hideLoading();
                            Toast.makeText(ProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    /**
     * Hands over the loaded paymentMain with the flag true when there is one, and otherwise a bare
     * intent. Both use RC_CREDIT, so an OK result reloads the payment list.
     */
    private class OnAddPaymentClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (paymentMain != null){
                startActivityForResult(CreditListActivity.createIntent(ProfileActivity.this,paymentMain,true),RC_CREDIT);
            } else {
                startActivityForResult(new Intent(ProfileActivity.this,CreditListActivity.class),RC_CREDIT);
            }
        }
    }

    /**
     * Clears the earlier rows first, so a reload does not append duplicates. Each item gets a row
     * showing its bank name. The remove control is visible only for type 1; it gets a listener
     * either way, but a GONE view cannot be tapped.
     */
    private void handleViewPayment(ArrayList<PaymentItem> data){
        payment_layout.removeAllViewsInLayout();
        for (final PaymentItem item:data
             ) {
            // Inflated with a null parent, so the row's root layout attributes are not applied,
            // and addView gives it the parent's default layout parameters.
            View view = LayoutInflater.from(this).inflate(R.layout.view_text,null,false);
            final TextView view_name = view.findViewById(R.id.text);
            TextView view_remove = view.findViewById(R.id.text2);
            view_name.setText(item.getBank());
            view_name.setOnClickListener(new OnPaymentItemClick(item));
            if (item.getType() == 1){
                view_remove.setVisibility(View.VISIBLE);
            } else {
                view_remove.setVisibility(View.GONE);
            }
            view_remove.setOnClickListener(new OnPaymentRemove(item));
            payment_layout.addView(view);
        }
    }

    /**
     * Last link of the chain. It dismisses the dialog at the start of onResponse and in onFailure
     * whatever isSkipFlow is, so the flag makes no difference here. An empty list leaves the rows
     * already drawn.
     */
    private void callApiGetTaxInvoiceList(final boolean isSkipFlow){
        ApiControlBaseService.call().retrofit().create(CallApiService.class).getTaxInvoiceList(user.getToken()).enqueue(new Callback<ResponseTaxInvoice>() {
            @Override
            public void onResponse(Call<ResponseTaxInvoice> call, Response<ResponseTaxInvoice> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().isResult()){
                    if (response.body().getData() != null && response.body().getData().size() != 0){
                        handleViewInvoice(response.body().getData());
                    }
                } else {
                    Log.e("Error","Tax invoice body :: "+response.body());
                    if (response.body() != null) {
                        Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseTaxInvoice> call, Throwable t) {
                Log.d("TAGG","Tax invoice onFailure: " +t.getMessage());
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Redraws the invoice rows from scratch: one row per invoice with its company name, and a tap
     * opens that invoice for editing.
     */
    private void handleViewInvoice(ArrayList<TaxInvoice> data){
        bill_address_layout.removeAllViewsInLayout();
        for (final TaxInvoice item:data
        ) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_text,null,false);
            final TextView view_name = view.findViewById(R.id.text);
            view_name.setText(item.getCompanyName());
            view_name.setOnClickListener(new OnInvoiceItemClick(item));
            bill_address_layout.addView(view);
        }
    }

    /**
     * Draws a single license row with the name of the cached current user, not of the loaded
     * profile; the layout is cleared first, so repeated profile loads keep one row.
     */
    private void handleViewDriver(){
        license_layout.removeAllViewsInLayout();
        View view = LayoutInflater.from(this).inflate(R.layout.view_text,null,false);
        final TextView view_name = view.findViewById(R.id.text);
        view_name.setText(Asap.getInstance().getCurrentUser().getFirstName()+" "+Asap.getInstance().getCurrentUser().getLastName());
        license_layout.addView(view);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED, while the on-screen back
        // control reports RESULT_OK.
        finish();
    }

    private class OnBackClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // RESULT_OK is set before finish so the calling screen receives it.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Builds the logout confirmation with the Material alert theme on API 21 and above and the
     * default theme below that. It is non-cancelable, so only the two buttons close it.
     */
    private void showDialogLogOut(){
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Log out!")
                .setMessage("Do you want to log out?")
                .setPositiveButton("Log out", new DialogInterface.OnClickListener() {
                    // The current user, their member group, the shared store and auto-login are cleared before the
                    // first page opens, so the next screen starts with no user.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Asap.getInstance().setCurrentUser(null);
                        Asap.getInstance().setCurrentMemberGroup(null);
                        Shared.clear(ProfileActivity.this);
                        Asap.getInstance().setAutoLogin(ProfileActivity.this,null);
                        Toast.makeText(ProfileActivity.this, "Log out Success!", Toast.LENGTH_SHORT).show();
                        // The first page is started in a new task that replaces this activity and
                        // every screen below it.
                        startActivity(new Intent(ProfileActivity.this, MainMenuUser.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Only opens the confirmation; no state changes until the user picks "Log out".
     */
    private class OnLogOutClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showDialogLogOut();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each OK result re-reads the current user so the reload uses its latest token. Each
        // reload passes isSkipFlow true, so only the affected section is refreshed and that call
        // closes the new dialog. Any other result code falls through with no action.
        switch (requestCode){
            // Payment changes reload only the payment list.
            case RC_CREDIT:
                if (resultCode == RESULT_OK){
                    user = Asap.getInstance().getCurrentUser();
                    progressDialog = ProgressDialog.show(this, "", "Loading", false);
                    progressDialog.setCancelable(false);
                    callApiGetPaymentList(true);
                }
                break;
            // Adding and editing an invoice both reload the invoice list the same way.
            case RC_ADD_TAX:
                if (resultCode == RESULT_OK){
                    user = Asap.getInstance().getCurrentUser();
                    progressDialog = ProgressDialog.show(this, "", "Loading", false);
                    progressDialog.setCancelable(false);
                    callApiGetTaxInvoiceList(true);
                }
                break;
            case RC_EDIT_TAX:
                if (resultCode == RESULT_OK){
                    user = Asap.getInstance().getCurrentUser();
                    progressDialog = ProgressDialog.show(this, "", "Loading", false);
                    progressDialog.setCancelable(false);
                    callApiGetTaxInvoiceList(true);
                }
                break;
            // The profile reload with isSkipFlow true goes on into callPostLogin, which dismisses
            // the dialog and refreshes the cached user and member group.
            case RC_EDIT_PROFILE:
                if (resultCode == RESULT_OK){
                    user = Asap.getInstance().getCurrentUser();
                    progressDialog = ProgressDialog.show(this, "", "Loading", false);
                    progressDialog.setCancelable(false);
                    callApiProfile(true);
                }
                break;
        }
    }

    /**
     * Replaces the shared dialog reference, so hideLoading and later dismiss calls act on this
     * dialog.
     */
    private void showLoading(){
        progressDialog = ProgressDialog.show(this, "", "Loading", false);
        progressDialog.setCancelable(false);
    }

    /**
     * Dismisses whichever dialog the field holds now, which may be one opened elsewhere.
     */
    private void hideLoading(){
        progressDialog.dismiss();
    }
}
