/*
 * Shows a rating dialog where the user picks a star rating and may type feedback, then returns
 * both to the calling activity as its result. The rating bar's change listener keeps the finish
 * button in one of two states: gray with a no-op click handler when the rating is zero or the
 * change did not come from the user, and red with an OnNextToFinishTrip handler for ratings 1 to
 * 5. That handler reads the shared ratingPoint field and the feedback text, puts them in the
 * result intent under "ratingPoint" and "ratingRemark", and closes the activity.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.limousine.management.LimoTools;
import com.willy.ratingbar.BaseRatingBar;

public class RatingCarDialogActivity extends AppCompatActivity {

    private static final int RC_REGISTER = 1100;

    private TextView text_rating;
    private EditText feedback;
    private BaseRatingBar simpleRatingBar;
    private Button finish_your_trip;

    /**
     * Last rating the user chose, as a whole number; it stays 0 until the user touches the bar,
     * and the finish handler refuses to return while it is 0.
     */
    private int ratingPoint = 0;
    private String ratingRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.dialog_rating_car);
        // A tap outside the dialog-styled window does not close it, so leaving with a rating goes
        // through the finish button.
        this.setFinishOnTouchOutside(false);

        feedback = (EditText) findViewById(R.id.feedback);
        text_rating = (TextView) findViewById(R.id.text_rating);
        simpleRatingBar = (BaseRatingBar) findViewById(R.id.simpleRatingBar);
        finish_your_trip = (Button) findViewById(R.id.finish_your_trip);

        text_rating.setText("");
        simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // The cast drops any fraction, so a 3.5 rating becomes 3. A value outside 0 to
                    // 5 matches no case and leaves the label and button as they were.
                    ratingPoint = (int) rating;
                    Log.d("TAGG", "user select ratingPoint: " + ratingPoint);
                    switch (ratingPoint) {
                        // Zero stars puts the button back in the disabled look, and the empty
                        // listener makes taps do nothing.
                        case 0:
                            text_rating.setText("");
                            finish_your_trip.setBackgroundResource(R.drawable.border_base_gray_solid);
                            finish_your_trip.setTextColor(getResources().getColor(R.color.text_black));
                            finish_your_trip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            break;
                        // Cases 1 to 5 differ only in the label text; each one enables the button
                        // with a new finish handler.
                        case 1:
                            text_rating.setText(getString(R.string.rating_poor));
                            finish_your_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                            finish_your_trip.setTextColor(getResources().getColor(R.color.white));
                            finish_your_trip.setOnClickListener(new OnNextToFinishTrip());

                            break;
                        case 2:
                            text_rating.setText(getString(R.string.rating_below_average));
                            finish_your_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                            finish_your_trip.setTextColor(getResources().getColor(R.color.white));
                            finish_your_trip.setOnClickListener(new OnNextToFinishTrip());
                            break;
                        case 3:
                            text_rating.setText(getString(R.string.rating_average));
                            finish_your_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                            finish_your_trip.setTextColor(getResources().getColor(R.color.white));
                            finish_your_trip.setOnClickListener(new OnNextToFinishTrip());
                            break;
                        case 4:
                            text_rating.setText(getString(R.string.rating_good));
                            finish_your_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                            finish_your_trip.setTextColor(getResources().getColor(R.color.white));
                            finish_your_trip.setOnClickListener(new OnNextToFinishTrip());
                            break;
                        case 5:
                            text_rating.setText(getString(R.string.rating_excellent));
                            finish_your_trip.setBackgroundResource(R.drawable.border_base_red_solid);
                            finish_your_trip.setTextColor(getResources().getColor(R.color.white));
                            finish_your_trip.setOnClickListener(new OnNextToFinishTrip());
                            break;
                    }
                } else {
                    // Changes not made by the user reset the button to the disabled state, but
                    // ratingPoint keeps its previous value.
                    text_rating.setText("");
                    finish_your_trip.setBackgroundResource(R.drawable.border_base_gray_solid);
                    finish_your_trip.setTextColor(getResources().getColor(R.color.text_black));
                    finish_your_trip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }
        });

        // Starting state matches the zero-star case, so the button does nothing until the user
        // picks a rating.
        finish_your_trip.setBackgroundResource(R.drawable.border_base_gray_solid);
        finish_your_trip.setTextColor(getResources().getColor(R.color.text_black));
        finish_your_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * Finish handler, attached only for ratings of 1 to 5; it reads ratingPoint when tapped, not
     * when attached.
     */
    private class OnNextToFinishTrip implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A second guard, so no result is returned with a zero rating even if this handler is
            // still attached.
            if (ratingPoint > 0) {
                // Empty feedback is returned as an empty string rather than left null.
                if (!TextUtils.isEmpty(feedback.getText().toString())) {
                    ratingRemark = feedback.getText().toString();
                } else {
                    ratingRemark = "";
                }

                Intent returnIntent = new Intent();
                returnIntent.putExtra("ratingPoint", ratingPoint);
                returnIntent.putExtra("ratingRemark", ratingRemark);
                // The caller reads both extras in its onActivityResult when the code is RESULT_OK.
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                // Called after finish() to replace the default closing animation with the
                // slide-out-to-top one.
                RatingCarDialogActivity.this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }
        }
    }
}
