/*
 * Shows help entries as an expandable list. onCreate installs a renderer that writes a Title's
 * name on each parent row and a Detail's name on each child row, then shows a progress bar and
 * fires one asynchronous help request. On a successful response each returned Help item becomes
 * one collapsed section holding its title and a single detail child. On any other outcome the bar
 * is hidden and at most a toast or a log line is produced. The back view and system back both just
 * finish the screen.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.Detail;
import com.valrovan.asapcar.model.Help;
import com.valrovan.asapcar.model.ResponseHelp;
import com.valrovan.asapcar.model.Title;
import com.valrovan.asapcar.model.User;

import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends AppCompatActivity {

    private User user;

    private ProgressBar progressbar;
    private View progress;
    private View footer;
    private View add_content;
    private ExpandableLayout expandableLayout;
    private TextView title1;
    private TextView title2;
    private View back;
    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_help);
        user = Asap.getInstance().getCurrentUser();
        back = findViewById(R.id.back);

        back.setOnClickListener(new OnBackClickListener());

        progressbar = findViewById(R.id.progressbar);
        expandableLayout = findViewById(R.id.el);
        // The renderer is set before the request starts, so it is in place when the response adds
        // sections.
        expandableLayout.setRenderer(new ExpandableLayout.Renderer<Title, Detail>() {
            @Override
            public void renderParent(View view, Title model, boolean isExpanded, int parentPosition) {
                ((TextView)view.findViewById(R.id.text_sk_wrap)).setText(model.name);
            }

            @Override
            public void renderChild(View view, Detail model, int parentPosition, int childPosition) {
                ((TextView) view.findViewById(R.id.text_g_wrap)).setText(model.name);
            }
        });

        progressbar.setVisibility(View.VISIBLE);
        callApiGetHelp();
    }

    private void callApiGetHelp() {

        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        (service.getHelp()).enqueue(new Callback<ResponseHelp>() {
            @Override
            public void onResponse(Call<ResponseHelp> call, final Response<ResponseHelp> response) {
                // Hidden before the body is inspected so the bar goes away on every response,
                // usable or not.
                progressbar.setVisibility(View.GONE);
                if (response.body() != null && response.body().isResult()) {

                    // A true result with null data leaves the list empty and shows no message.
                    if (response.body().getData() != null) {

                        // Sections are appended to whatever the layout already holds, in response
                        // order.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            Help h = response.body().getData().get(i);

                            // Each help item maps to exactly one collapsed section with one child
                            // row, so three items give three sections of one row each.
                            Section section1 = new Section<Title, Detail>();
                            section1.parent = new Title(h.getTitle());
                            section1.children.add(new Detail(h.getDetail()));
                            section1.expanded = false;
                            expandableLayout.addSection(section1);
                        }
                    }
                }
                else {
                    // An error body is toasted with its message; a null body is only logged.
                    Log.e("Error", "get help body :: "+response.body());
                    if (response.body() != null) {
                        Toast.makeText(HelpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseHelp> call, Throwable t) {
                // Failure hides the bar and logs, so the user sees an empty list with no toast.
                progressbar.setVisibility(View.GONE);
                Log.e("TAGG", "get help onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * On API 21 and above, clears translucent status and lets the window draw the bar background
     * so the given color resource applies.
     */
    private void setStatusBarColor(Activity activity, int statusBarColor) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity,statusBarColor));
        }
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }


}
