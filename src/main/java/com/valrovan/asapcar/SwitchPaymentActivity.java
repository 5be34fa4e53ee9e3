/*
 * Shows the signed-in user's member groups in a list so one can be picked as the current group,
 * and offers a logout. onCreate reads the user and the current group from the Asap singleton,
 * wires the back and logout views, and then fillData binds the groups through
 * SwitchPaymentAdapter. A pick or a confirmed logout writes shared state on Asap. RESULT_OK is set
 * only when that state changed, and every exit path closes with the same slide-out animation.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.User;

public class SwitchPaymentActivity extends AppCompatActivity {

    /**
     * Captured once in onCreate; fillData reads its member groups, so it must be non-null by then.
     */
    private User user;
    private View back;
    private View logout;
    /**
     * The group that was current when the screen opened; item clicks compare against it to decide
     * whether the selection changed.
     */
    private MemberGroup oldMemberGroup;
    private ListView listView;
    private SwitchPaymentAdapter adapter;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_sw_payment);
        user = Asap.getInstance().getCurrentUser();
        oldMemberGroup = Asap.getInstance().getCurrentMemberGroup();

        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        listView = (ListView) findViewById(R.id.list);
        logout = findViewById(R.id.logout);
        logout.setOnClickListener(new OnLogOutClick());

        fillData();
    }


    /**
     * Builds a fresh adapter over the user's groups. The click callback is attached before the
     * list is bound, so row taps reach OnItemClick.
     */
    private void fillData() {
        adapter = new SwitchPaymentAdapter(user.getMemberGroups(), this);
        adapter.setOnItemClickEvent(new OnItemClick());
        listView.setAdapter(adapter);
    }


    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }


   /**
    * Same close-and-animate path as the back view. No setResult call is made, so the caller sees
    * the default canceled result.
    */
   @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }



    private class OnItemClick implements SwitchPaymentAdapter.iOnEventItemClick<MemberGroup> {
        @Override
        public void iOnEventItemClick(View view, MemberGroup item, int index) {
            // Picking the row that is already current only closes the screen and leaves the result
            // unset. For example, with old id 3, tapping id 3 writes nothing, while tapping id 5
            // stores group 5 on Asap and returns RESULT_OK.
            if (oldMemberGroup.getId() != item.getId()) {
                Asap.getInstance().setCurrentMemberGroup(item);
                setResult(Activity.RESULT_OK);
            }
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }

    private class OnLogOutClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showDialogLogOut();
        }
    }


    private void showDialogLogOut() {
        AlertDialog.Builder builder;
        // On API 21 and above the dialog uses the platform Material alert theme; older devices get
        // the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(SwitchPaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(SwitchPaymentActivity.this);
        }
        // setCancelable(false) at the end of the chain stops the back key or an outside touch from
        // closing the dialog, so it closes only through one of its two buttons.
        builder.setTitle("Log out!")//title
                .setMessage("Do you want to log out?")//message
                //positive button
                .setPositiveButton("Log out", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The in-memory user, their member group and the stored auto-login are cleared. The
                        // caller gets RESULT_OK, the same code as a group change.
                        Asap.getInstance().setCurrentUser(null);
                        Asap.getInstance().setCurrentMemberGroup(null);
                        Asap.getInstance().setAutoLogin(SwitchPaymentActivity.this, null);
                        Toast.makeText(SwitchPaymentActivity.this, "Log out Success!", Toast.LENGTH_SHORT).show();
                        setResult(Activity.RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
                    }
                })
                //negative button
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; the user, group and result are left as
                        // they were.
                        dialog.dismiss();
                    }
                }).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
    }


}
