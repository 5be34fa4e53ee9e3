/*
 * Loads the current user's four car side photos from the API and lets the user mark each side as
 * damaged or perfect before returning the inspection to the calling activity. onCreate binds the
 * views and starts the request, whose success callback stores the first returned ImageDamage,
 * marks every side "N" and calls checkPerfectRB. Each card tap flips one side's boolean flag and
 * its "Y"/"N" value on currentCheckDamage, then calls checkPerfectRB again to rebuild the form.
 * The next button is gated by swapping its click listener: with damage marked it needs a remark,
 * and with none it needs the perfect-condition checkbox ticked. OnNextToStartTrip then copies the
 * remark into the object and returns it as the activity result.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ImageDamage;
import com.valrovan.asapcar.model.PackagePrice;
import com.valrovan.asapcar.model.ResponseCarDamaged;
import com.valrovan.asapcar.model.User;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckDamageCarActivity extends LocalizationActivity {

    private Button btToggleAccount, next_to_start_trip;
    private TextView title1, title2, titleDetail;
    private View progress_layout, add_content, footer, progress, back;
    /**
     * Holds the perfect-condition checkbox state, which the click handlers set themselves. The
     * damage branch of checkPerfectRB resets it to false, so it is false again whenever the
     * no-damage branch is rebuilt.
     */
    private boolean perfectIsCheck = false;
    private CheckBox scb;
    private ListView listView;
    private ArrayList<PackagePrice> listItem = new ArrayList<>();
    private int currentLocationID;
    private PackagePrice currentPackage;
    private PackageListAdapter adapter;
    private User user;
    private String carRegId;
    private EditText detail_text;
    private ImageView c_front, c_back, c_left, c_right;
    private TextView dm_front_title, dm_back_title, dm_left_title, dm_right_title;
    private ImageView dm_front, dm_back, dm_left, dm_right;
    private View card_item_front, card_item_back, card_item_left, card_item_right;
    /**
     * Key under which OnNextToStartTrip puts currentCheckDamage into the result Intent; the caller
     * must read the result with the same key.
     */
    public final static String EXTRA_CAR_DMG = "CheckDMG";
    /**
     * Stays null until the API call succeeds; card clicks and the next button return early while
     * it is null.
     */
    private ImageDamage currentCheckDamage;

    /**
     * Each side flag mirrors the "Y"/"N" value set on currentCheckDamage, and all start false to
     * match the "N" written after loading.
     */
    private boolean frontHaveDmg ;
    private boolean backHaveDmg ;
    private boolean leftHaveDmg ;
    private boolean rightHaveDmg ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_check_damage);


        next_to_start_trip = (Button) findViewById(R.id.next_to_start_trip);
        progress_layout = (View) findViewById(R.id.progress_layout);


        detail_text = (EditText) findViewById(R.id.detail_text);
        // While typing, the next button is enabled only if the remark has at least one character.
        // In the no-damage state the field has input type TYPE_NULL and cannot take focus, so this
        // mainly drives the damage state.
        detail_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    next_to_start_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                    next_to_start_trip.setTextColor(getResources().getColor(R.color.white));
                    next_to_start_trip.setOnClickListener(new OnNextToStartTrip());
                } else {
                    next_to_start_trip.setBackgroundResource(R.drawable.border_base_gray_solid);
                    next_to_start_trip.setTextColor(getResources().getColor(R.color.text_black));
                    // An empty listener replaces OnNextToStartTrip, so the button stays clickable
                    // but does nothing.
                    next_to_start_trip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //CheckBox Ok
        scb = (CheckBox) findViewById(R.id.scb);

        //Image Car
        c_front = (ImageView) findViewById(R.id.c_front);
        c_back = (ImageView) findViewById(R.id.c_back);
        c_left = (ImageView) findViewById(R.id.c_left);
        c_right = (ImageView) findViewById(R.id.c_right);


        //Damage Img
        dm_front = (ImageView) findViewById(R.id.dm_front);
        dm_back = (ImageView) findViewById(R.id.dm_back);
        dm_left = (ImageView) findViewById(R.id.dm_left);
        dm_right = (ImageView) findViewById(R.id.dm_right);

        dm_front_title = (TextView) findViewById(R.id.dm_front_title);
        dm_back_title = (TextView) findViewById(R.id.dm_back_title);
        dm_left_title = (TextView) findViewById(R.id.dm_left_title);
        dm_right_title = (TextView) findViewById(R.id.dm_right_title);

        card_item_front = (View) findViewById(R.id.card_item_front);
        card_item_back = (View) findViewById(R.id.card_item_back);
        card_item_left = (View) findViewById(R.id.card_item_left);
        card_item_right = (View) findViewById(R.id.card_item_right);

        // Mode indexes 0 to 3 stand for front, back, left and right, and must match the cases in
        // OnCardDamageClick.
        card_item_front.setOnClickListener(new OnCardDamageClick(0));
        card_item_back.setOnClickListener(new OnCardDamageClick(1));
        card_item_left.setOnClickListener(new OnCardDamageClick(2));
        card_item_right.setOnClickListener(new OnCardDamageClick(3));

        // The progress overlay stays up until the request's callback hides it, which happens in
        // the success, error and failure paths.
        progress_layout.setVisibility(View.VISIBLE);
        callApiCheckDamageCar();


    }

    private void callApiCheckDamageCar() {
        // A new Retrofit service is built for each call, and the current user's token is the only
        // request argument.
        CallApiService as = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        user = Asap.getInstance().getCurrentUser();
        Call<ResponseCarDamaged> call = as.getImageCarDamaged(user.getToken());
        // enqueue runs the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be changed here directly.
        call.enqueue(new Callback<ResponseCarDamaged>() {
            @Override
            public void onResponse(Call<ResponseCarDamaged> call, Response<ResponseCarDamaged> response) {
                // Success needs both a body and its result flag; a null body or a false flag goes
                // to the error branch.
                if (response.body() != null && response.body().isResult()) {
                    progress_layout.setVisibility(View.GONE);
                    // The data list must hold at least one entry, and only the first entry is
                    // used.
                    currentCheckDamage = response.body().getData().get(0);

                    // Turning off both the memory and the network cache makes each photo load
                    // fresh instead of using an earlier copy.
                    Picasso.get().load(currentCheckDamage.getImageFront()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(c_front);
                    Picasso.get().load(currentCheckDamage.getImageBack()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(c_back);
                    Picasso.get().load(currentCheckDamage.getImageLeft()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(c_left);
                    Picasso.get().load(currentCheckDamage.getImageRight()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(c_right);

                    // Every side starts undamaged, matching the false flags, so checkPerfectRB
                    // opens in the no-damage state with the checkbox required.
                    currentCheckDamage.setFrontHaveDmg("N");
                    currentCheckDamage.setBackHaveDmg("N");
                    currentCheckDamage.setLeftHaveDmg("N");
                    currentCheckDamage.setRightHaveDmg("N");

                    checkPerfectRB();


                } else {
                    progress_layout.setVisibility(View.GONE);
                    Log.e("Error", "CheckDamageCar body :: " + response.body());
                    // A null body is only logged; the message toast appears only when a body came
                    // back with result false.
                    if (response.body() != null) {
                        Toast.makeText(CheckDamageCarActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseCarDamaged> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
                Log.d("TAGG", "CheckDamageCar onFailure: " + t.getMessage());
                Toast.makeText(CheckDamageCarActivity.this, "CheckDamageCar fail", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is applied again on every resume from the app-wide setting. Any value other
        // than "EN", compared without case, selects Thai.
        if (Asap.getInstance().getlanguageApp().equalsIgnoreCase("EN")) {
            setLanguage("en");
        } else {
            setLanguage("th");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Uses the same slide animation as a submit, but sets no result before finishing.
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is asked for only if the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /**
     * Rebuilds the remark field, checkbox and next button from the four side flags. In the damaged
     * mode a remark is needed and the checkbox is locked off. In the undamaged mode the remark is
     * cleared and disabled, and the checkbox toggles the button.
     */
    private void checkPerfectRB() {

        Log.d("TAGG", "rightHaveDmg " + rightHaveDmg);
        Log.d("TAGG", "leftHaveDmg " + leftHaveDmg);
        Log.d("TAGG", "backHaveDmg " + backHaveDmg);
        Log.d("TAGG", "frontHaveDmg " + frontHaveDmg);

        if (rightHaveDmg || leftHaveDmg || backHaveDmg || frontHaveDmg) {
            scb.setChecked(false);

            // Focus has to be re-enabled before requestFocus, because the no-damage branch turns
            // it off.
            detail_text.setFocusable(true);
            detail_text.setFocusableInTouchMode(true);
            detail_text.requestFocus();
            showSoftKeyboard(detail_text);
            // Restores typing after the no-damage branch set TYPE_NULL.
            detail_text.setInputType(InputType.TYPE_CLASS_TEXT);

            perfectIsCheck = false;
            // While damage is marked, clicking the checkbox clears perfectIsCheck and unchecks the
            // box again. The box was unchecked just above.
            scb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    perfectIsCheck = false;
                    scb.setChecked(false);
                }
            });
            // Trimming counts a remark of only spaces as empty. For example, a remark of "  "
            // leaves the button grey, while " dent " turns it red.
            if (TextUtils.isEmpty(detail_text.getText().toString().trim())) {
                next_to_start_trip.setBackgroundResource(R.drawable.border_base_gray_solid);
                next_to_start_trip.setTextColor(getResources().getColor(R.color.text_black));
                next_to_start_trip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                next_to_start_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                next_to_start_trip.setTextColor(getResources().getColor(R.color.white));
                next_to_start_trip.setOnClickListener(new OnNextToStartTrip());
            }
        } else {

            // If the field held text, clearing it fires the text watcher, which sets the empty
            // grey listener. The toast listener set at the end of this branch is installed
            // afterwards and replaces it.
            detail_text.getText().clear();
            hideSoftKeyboard(detail_text);
            detail_text.setFocusable(false);
            detail_text.setFocusableInTouchMode(false);
            detail_text.setInputType(InputType.TYPE_NULL);

            // The box is forced unchecked on each rebuild, so the user must tick it again after
            // any card toggle.
            scb.setChecked(false);
            scb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAGG", "111 scb onClick perfectIsCheck: " + perfectIsCheck);
                    // Each click alternates the state. A first click sets it true and turns the
                    // button red, and a second sets it false and brings back the grey button with
                    // the toast.
                    if (!perfectIsCheck) {
                        perfectIsCheck = true;
                        scb.setChecked(true);
                        next_to_start_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                        next_to_start_trip.setTextColor(getResources().getColor(R.color.white));
                        next_to_start_trip.setOnClickListener(new OnNextToStartTrip());

                    } else {
                        perfectIsCheck = false;
                        scb.setChecked(false);
                        next_to_start_trip.setBackgroundResource(R.drawable.border_base_gray_solid);
                        next_to_start_trip.setTextColor(getResources().getColor(R.color.text_black));
                        next_to_start_trip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(CheckDamageCarActivity.this, "Please choose The car is in perfect condition", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }

                }
            });

            // Until the checkbox is ticked, the button stays grey and only shows a reminder toast.
            next_to_start_trip.setBackgroundResource(R.drawable.border_base_gray_solid);
            next_to_start_trip.setTextColor(getResources().getColor(R.color.text_black));
            next_to_start_trip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(CheckDamageCarActivity.this, "Please choose The car is in perfect condition", Toast.LENGTH_SHORT).show();
                }
            });
        }


    }

    /**
     * Each instance is bound to one card through its mode index. A click flips that side between
     * damaged and perfect, updating the icon, the title and the "Y"/"N" field together.
     */
    private class OnCardDamageClick implements View.OnClickListener {
        private int mode;

        public OnCardDamageClick(int mode) {
            this.mode = mode;

        }

        @Override
        public void onClick(View v) {
            // Taps before the API response arrives are ignored, because there is no object to
            // record them on.
            if (currentCheckDamage == null) {
                return;
            }
            // A mode outside 0 to 3 changes nothing, but checkPerfectRB still runs.
            switch (mode) {
                case 0:
                    if (!frontHaveDmg) {
                                frontHaveDmg = true;
                                dm_front.setImageDrawable(getResources().getDrawable(R.drawable.damage_true));
                                dm_front_title.setText(getResources().getString(R.string.txt_damaged));
                                currentCheckDamage.setFrontHaveDmg("Y");
                            } else {
                                frontHaveDmg = false;
                                dm_front.setImageDrawable(getResources().getDrawable(R.drawable.damage_false));
                                dm_front_title.setText(getResources().getString(R.string.txt_perfect));
                                currentCheckDamage.setFrontHaveDmg("N");
                            }
                            break;


                case 1:
                    if (!backHaveDmg) {
                                backHaveDmg = true;
                                dm_back.setImageDrawable(getResources().getDrawable(R.drawable.damage_true));
                                dm_back_title.setText(getResources().getString(R.string.txt_damaged));
                                currentCheckDamage.setBackHaveDmg("Y");
                            } else {
                                backHaveDmg = false;
                                dm_back.setImageDrawable(getResources().getDrawable(R.drawable.damage_false));
                                dm_back_title.setText(getResources().getString(R.string.txt_perfect));
                                currentCheckDamage.setBackHaveDmg("N");
                            }
                            break;


                case 2:

                    if (!leftHaveDmg) {
                                leftHaveDmg = true;
                                dm_left.setImageDrawable(getResources().getDrawable(R.drawable.damage_true));
                                dm_left_title.setText(getResources().getString(R.string.txt_damaged));
                                currentCheckDamage.setLeftHaveDmg("Y");
                            } else {
                                leftHaveDmg = false;
                                dm_left.setImageDrawable(getResources().getDrawable(R.drawable.damage_false));
                                dm_left_title.setText(getResources().getString(R.string.txt_perfect));
                                currentCheckDamage.setLeftHaveDmg("N");
                            }
                            break;

                case 3:
                    if (!rightHaveDmg) {
                                rightHaveDmg = true;
                                dm_right.setImageDrawable(getResources().getDrawable(R.drawable.damage_true));
                                dm_right_title.setText(getResources().getString(R.string.txt_damaged));
                                currentCheckDamage.setRightHaveDmg("Y");
                            } else {
                                rightHaveDmg = false;
                                dm_right.setImageDrawable(getResources().getDrawable(R.drawable.damage_false));
                                dm_right_title.setText(getResources().getString(R.string.txt_perfect));
                                currentCheckDamage.setRightHaveDmg("N");
                            }
                            break;
            }
            // Runs after every toggle. For example, marking the front and then unmarking it
            // returns to the no-damage state, which clears any remark already typed.
            checkPerfectRB();
        }
    }

    private class OnAddToTripClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Only installed as the button listener when the form is complete: a non-empty remark while
     * damage is marked, or a ticked checkbox while none is.
     */
    private class OnNextToStartTrip implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (currentCheckDamage == null) {
                return;
            }

            // An empty field stores an empty string rather than leaving the remark unset. In the
            // no-damage state the field was cleared, so the remark is always "" there.
            if (!TextUtils.isEmpty(detail_text.getText().toString())) {
                currentCheckDamage.setRemark(detail_text.getText().toString());
            } else {
                currentCheckDamage.setRemark("");
            }

            Intent intent = new Intent();
            intent.putExtra(EXTRA_CAR_DMG, currentCheckDamage);
            // Sets RESULT_OK with the filled object before finishing, so the caller receives it in
            // its result callback.
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);

        }
    }
}
