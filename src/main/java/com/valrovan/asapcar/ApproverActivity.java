/*
 * Shows the signed-in user's trip requests in an expandable list and lets the user approve, reject
 * or cancel an approval for each one. onCreate installs a renderer that draws each parent row as
 * either a LIMO trip (pickup, destination, drop-off and reformatted times) or a car booking. Each
 * child row holds the action buttons, chosen by the item's approve status. callApiGetApprover
 * fetches the list once, fills listItem and adds one section per item in the same order, so a
 * section's position also indexes listItem. A confirmed button press calls callApproverCommand
 * with action 1, 2 or 3, and a successful reply restarts the activity through reload to show fresh
 * data.
 */
package com.valrovan.asapcar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ApproveButtonn;
import com.valrovan.asapcar.model.ApproveList;
import com.valrovan.asapcar.model.ApproveTitle;
import com.valrovan.asapcar.model.ResponseApproverList;
import com.valrovan.asapcar.model.ResponseCommon;
import com.valrovan.asapcar.model.User;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproverActivity  extends AppCompatActivity {
    private View back,add_content,progress;
    private User user;
    private View footer;
    private TextView title1, title2;
    private ProgressBar progressbar;
    private ExpandableLayout expandableLayout;
    /**
     * Holds the items from the last successful fetch, in the same order as the sections added to
     * expandableLayout; the button handlers and the collapse listener index it by section
     * position, so the two must stay aligned.
     */
    private ArrayList<ApproveList> listItem = new ArrayList<>();
    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";

    /**
     * Set to the row whose action was just confirmed, right before the command is sent; it stays
     * -1 until a first action is confirmed.
     */
    private Integer prePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_approver);
        // Cached here at creation, but both API methods read the current user from Asap again on
        // each call rather than using this field.
        user = Asap.getInstance().getCurrentUser();
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        expandableLayout = (ExpandableLayout) findViewById(R.id.el);
        // Parent rows are ApproveTitle headers and child rows are ApproveButtonn action bars; the
        // library uses this renderer to draw the sections added in callApiGetApprover.
        expandableLayout.setRenderer(new ExpandableLayout.Renderer<ApproveTitle, ApproveButtonn>() {
            @Override
            public void renderParent(View view, ApproveTitle model, boolean isExpanded, int parentPosition) {
                Log.i("AAA","type = " + model.typeSystem);
                // The type is matched ignoring case, so LIMO, limo or Limo take the trip layout
                // and every other value takes the car layout.
                if(model.typeSystem.equalsIgnoreCase("LIMO")){
                    ((RelativeLayout) view.findViewById(R.id.view_text_car)).setVisibility(View.GONE);
                    ((RelativeLayout) view.findViewById(R.id.view_text_car_limo)).setVisibility(View.VISIBLE);

                    ((TextView) view.findViewById(R.id.txt_pickup)).setText(model.pickup);
                    ((TextView) view.findViewById(R.id.txt_destination)).setText(model.destination);
                    ((TextView) view.findViewById(R.id.txt_dropoff)).setText(model.dropOff);
                    String pickupDate = model.pickupDatetime;
                    String dropoffDate = model.dropoffDatetime;
                    // Times arrive as two-digit day/month/four-digit year with 24-hour time and
                    // are shown as two-digit day, abbreviated month name and two-digit year;
                    // Locale.US keeps month names and parsing the same whatever the device
                    // language is.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yy HH:mm",Locale.US);
                    try {
                        Date date = sdf.parse(pickupDate);
                        ((TextView) view.findViewById(R.id.txt_time_pickup)).setText(sdf2.format(date));
                    } catch (ParseException e) {
                        // A time that fails to parse leaves that TextView's text as it was, and
                        // the drop-off time is still tried in its own try block.
                        e.printStackTrace();
                    }
                    try {
                        Date date = sdf.parse(dropoffDate);
                        ((TextView) view.findViewById(R.id.txt_time_dropoff)).setText(sdf2.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    ((TextView) view.findViewById(R.id.txt_username)).setText(model.name);
                    ((TextView) view.findViewById(R.id.txt_package)).setText(model.packagecar);

                    ((TextView) view.findViewById(R.id.txt_description_limo)).setText(model.description);

                } else {
                    ((RelativeLayout) view.findViewById(R.id.view_text_car)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) view.findViewById(R.id.view_text_car_limo)).setVisibility(View.GONE);

                    ((TextView) view.findViewById(R.id.txt_username)).setText(model.name);
                    ((TextView) view.findViewById(R.id.txt_package)).setText(model.packagecar);
                    ((TextView) view.findViewById(R.id.txt_car)).setText(model.car);
                    ((TextView) view.findViewById(R.id.txt_update_approve)).setText(model.approveUpdate);
                    ((TextView) view.findViewById(R.id.txt_description)).setText(model.description);
                }
                // Rows with status Y get the light-red background and all others the light-blue
                // one; onCollapsed repeats this same test, so a row that is collapsed again
                // returns to the same color.
                if(model.statusapprove.equalsIgnoreCase("Y")){
                    view.findViewById(R.id.layout_background).setBackground(ContextCompat.getDrawable(ApproverActivity.this, R.drawable.border_lightred_bg_lightred_all));
                } else {
                    view.findViewById(R.id.layout_background).setBackground(ContextCompat.getDrawable(ApproverActivity.this, R.drawable.border_lightblue_bg_lightblue_all));
                }
            }

            @Override
            public void renderChild(final View view, final ApproveButtonn model, final int parentPosition, int childPosition) {

                // Status Y shows only the Cancel Approval button; any other status hides it and
                // shows Approve and Reject instead.
                if(model.statusapprove.equalsIgnoreCase("Y")){
                    ((Button) view.findViewById(R.id.bt_cancel)).setText("Cancel Approval");
                    ((Button) view.findViewById(R.id.bt_cancel)).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(R.id.bt_cancel)).setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ObsoleteSdkInt")
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder;
                            // The Material alert theme is used on API 21 and above; older devices
                            // get the builder's default theme.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(ApproverActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(ApproverActivity.this);
                            }
                            builder.setTitle("Cancel Approval")
                                    .setMessage("Do you want to cancel this approval?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // parentPosition comes from renderChild and can be
                                            // used as an index into listItem because sections were
                                            // added in list order.
                                            prePosition = parentPosition;
                                            progressbar.setVisibility(View.VISIBLE);
                                            // Action code 2 cancels an existing approval; the
                                            // other handlers send 1 for approve and 3 for reject,
                                            // each with the row's trip id and type system.
                                            callApproverCommand(listItem.get(parentPosition).gettripId(),2,listItem.get(parentPosition).getTypeSystem());
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();

                        }
                    });

                    ((Button) view.findViewById(R.id.bt_approve)).setVisibility(View.GONE);
                    ((Button) view.findViewById(R.id.bt_reject)).setVisibility(View.GONE);
                } else {
                    ((Button) view.findViewById(R.id.bt_cancel)).setVisibility(View.GONE);

                    ((Button) view.findViewById(R.id.bt_approve)).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(R.id.bt_reject)).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(R.id.bt_approve)).setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ObsoleteSdkInt")
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(ApproverActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(ApproverActivity.this);
                            }
                            builder.setTitle("Approve")
                                    .setMessage("Do You Want To Approve?")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            prePosition = parentPosition;
                                            progressbar.setVisibility(View.VISIBLE);
                                            // Action code 1 approves the trip at this row.
                                            callApproverCommand(listItem.get(parentPosition).gettripId(),1,listItem.get(parentPosition).getTypeSystem());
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
                    });

                    ((Button) view.findViewById(R.id.bt_reject)).setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ObsoleteSdkInt")
                        @Override
                        public void onClick(View v) {

                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(ApproverActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(ApproverActivity.this);
                            }
                            builder.setTitle("Reject")
                                    .setMessage("Do you want to Reject?")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            prePosition = parentPosition;
                                            progressbar.setVisibility(View.VISIBLE);
                                            // Action code 3 rejects the trip at this row.
                                            callApproverCommand(listItem.get(parentPosition).gettripId(),3,listItem.get(parentPosition).getTypeSystem());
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
                    });
                }
                // The child bar gets the bottom-bordered white background whatever its status,
                // matching the top-bordered white header set when the section expands.
                view.findViewById(R.id.layout_background).setBackground(ContextCompat.getDrawable(ApproverActivity.this, R.drawable.border_lightwhite_bg_lightwhhite_bottom));
            }
        });

        expandableLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<ApproveTitle>() {
            @Override
            public void onExpanded(int parentIndex, ApproveTitle parent, View view) {
                // An expanded header switches to the top-bordered white background so that it
                // joins the child bar below it.
                view.findViewById(R.id.layout_background).setBackground(ContextCompat.getDrawable(ApproverActivity.this, R.drawable.border_lightwhite_bg_lightwhite_top));
            }
        });
        expandableLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<ApproveTitle>() {
            @Override
            public void onCollapsed(int parentIndex, ApproveTitle parent, View view) {
                // Status is read from listItem by parentIndex rather than from the parent model,
                // which only works while the section order matches the list order.
                if(listItem.get(parentIndex).getstatusApprove().equalsIgnoreCase("Y")){
                    view.findViewById(R.id.layout_background).setBackground(ContextCompat.getDrawable(ApproverActivity.this, R.drawable.border_lightred_bg_lightred_all));
                } else {
                    view.findViewById(R.id.layout_background).setBackground(ContextCompat.getDrawable(ApproverActivity.this, R.drawable.border_lightblue_bg_lightblue_all));
                }
            }
        });
        // The bar stays visible until onResponse or onFailure of the list call hides it.
        progressbar.setVisibility(View.VISIBLE);
        callApiGetApprover();
    }

    /**
     * Fetches the approval list asynchronously with the current user's token. The token is an
     * empty string when there is no user or the user has no token.
     */
    private void callApiGetApprover() {
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }

        // A fresh service proxy is created from ApiControlBaseService on every call.
        CallApiService request =  ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call call = request.getApproveList(token);
        call.enqueue(new Callback<ResponseApproverList>() {
            @Override
            public void onResponse(Call<ResponseApproverList> call, Response<ResponseApproverList> response) {
                progressbar.setVisibility(View.GONE);
                // A missing body or a false result goes to the else branch: a missing body is only
                // logged, while a body with a false result is also shown to the user as a toast
                // with its message.
                if( response.body() != null && response.body().isResult() ){
                    if( response.body().getData() != null ){
                        // listItem is cleared so it matches the sections added below one to one;
                        // the layout's existing sections are not removed, which holds up here
                        // because this method only runs from onCreate on a fresh layout.
                        listItem.clear();
                        listItem.addAll(response.body().getData());
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            ApproveList p = response.body().getData().get(i);
                            Section<ApproveTitle, ApproveButtonn> section = new Section<>();
                            // The header copies the item's display fields by position, so the
                            // argument order must follow the ApproveTitle constructor's parameter
                            // order.
                            section.parent = new ApproveTitle(p.getusername(),p.getpackageName(),p.getcar(),p.getremark(),p.getstatusApprove(),p.getapproveBefore(),p.getapproveUpdate(),p.getTypeSystem(),p.getPickup(),p.getDestination(),p.getDropOff(),p.getPickupDatetime(),p.getDropoffDatetime());
                            // Each section gets exactly one child, which carries only the status
                            // that decides which buttons renderChild shows.
                            section.children.add(new ApproveButtonn(p.getstatusApprove()));
                            // Sections start collapsed, so each header first shows its status
                            // color.
                            section.expanded = false;
                            expandableLayout.addSection(section);
                        }
                    }
                } else {
                    Log.e("Error", "get emergency body :: "+response.body());
                    if (response.body() != null) {
                        Toast.makeText(ApproverActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseApproverList> call, Throwable t) {
                // A network or conversion failure hides the bar and shows a long toast; the list
                // stays empty.
                progressbar.setVisibility(View.GONE);
                Log.e("TAGG", "get emergency onFailure: "+t.getMessage());
                Toast.makeText(ApproverActivity.this, "Unable to load approval list. Please check your connection and try again.", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Posts one action for one trip: id is the trip id, action is 1 for approve, 2 for cancel
     * approval or 3 for reject, and type is the row's type system. The dialog handlers take all
     * three from listItem at the confirmed row.
     */
    private void callApproverCommand(int id, int action, String type){
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }

        CallApiService request =  ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call call = request.postApproveCommand(token, id,action,type);
        call.enqueue(new Callback<ResponseCommon>() {
            @Override
            public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                // The bar shown by the dialog handler is hidden on any reply; only a body with a
                // true result continues to reload.
                progressbar.setVisibility(View.GONE);
                if( response.body() != null && response.body().isResult() ){
                    // On success the whole screen is rebuilt rather than updating the one row, so
                    // every status and color comes fresh from the server.
                    reload();
                } else {
                    Log.e("Error", "get emergency body :: "+response.body());
                    if (response.body() != null) {
                        Toast.makeText(ApproverActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCommon> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                Log.e("TAGG", "get emergency onFailure: "+t.getMessage());
                Toast.makeText(ApproverActivity.this, "Request failed. Please check your connection and try again.", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Restarts this screen with its own launch intent and no visible transition:
     * overridePendingTransition(0, 0) is applied around finish and FLAG_ACTIVITY_NO_ANIMATION is
     * added to the intent. The new instance runs onCreate again, which fetches the list anew.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Leaving through system back reports RESULT_OK, the same result as the on-screen back
        // view.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Click handler for the back view; it sets the same RESULT_OK as onBackPressed and closes the
     * screen.
     */
    private class OnBackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


}
