/*
 * Lists promotions as collapsible sections. onCreate wires the back button and sets a renderer
 * that writes a Title's name and date into parent rows and a Detail's name into child rows. It
 * then shows the progress bar and requests the promotion list with the current user's token. Each
 * promotion returned becomes one collapsed section holding a single child with its detail text.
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
import com.valrovan.asapcar.model.PromotionList;
import com.valrovan.asapcar.model.ResponsePromotionList;
import com.valrovan.asapcar.model.Title;
import com.valrovan.asapcar.model.User;

import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends AppCompatActivity {
    private View back;
    private User user;
    private TextView title1;
    private TextView title2;
    private ExpandableLayout expandableLayout;
    private View add_content;
    private View progress;
    public static final String EXTRA_PK = "extra_Package";
    public static final String EXTRA_CAR_REG = "extra_Car_RegId";
    public static final String EXTRA_LOCATION_ID = "extra_Location_Id";
    private View footer;
    private ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_news);
        user = Asap.getInstance().getCurrentUser();
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        expandableLayout = (ExpandableLayout) findViewById(R.id.el);
        // The renderer is set in onCreate, before the request that later adds sections is started.
        expandableLayout.setRenderer(new ExpandableLayout.Renderer<Title, Detail>() {
            @Override
            public void renderParent(View view, Title model, boolean isExpanded, int parentPosition) {
                ((TextView) view.findViewById(R.id.text_sk_wrap)).setText(model.name);
                ((TextView) view.findViewById(R.id.time)).setText(model.date);
            }

            @Override
            public void renderChild(View view, Detail model, int parentPosition, int childPosition) {
                ((TextView) view.findViewById(R.id.text_g_wrap)).setText(model.name);
            }
        });

        progressbar.setVisibility(View.VISIBLE);
        callApiGetNews();
    }

    private void callApiGetNews() {
        User user = Asap.getInstance().getCurrentUser();
        // With no user or no token, the request is still sent, carrying an empty token.
        String token = "";
        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }
        CallApiService service = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        service.getPromotionList(token).enqueue(new Callback<ResponsePromotionList>() {
            @Override
            public void onResponse(Call<ResponsePromotionList> call, Response<ResponsePromotionList> response) {
                // The progress bar is hidden first in both callbacks, whatever the outcome.
                progressbar.setVisibility(View.GONE);
                if (response.body() != null && response.body().isResult()) {
                    if (response.body().getData() != null) {
                        // Sections are appended in response order, so three promotions give three
                        // collapsed sections. Nothing clears the layout first; this is safe only
                        // because the request runs once, from onCreate.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            PromotionList promotionList = response.body().getData().get(i);
                            Section<Title, Detail> sectionG = new Section<>();
                            sectionG.parent = new Title(promotionList.getTitle(),promotionList.getDate());
                            sectionG.children.add(new Detail(promotionList.getDetail()));
                            sectionG.expanded = false;
                            expandableLayout.addSection(sectionG);
                        }
                    }
                } else {
                    // A non-success response is logged. A toast appears only when a body exists,
                    // so an HTTP error with a null body leaves the list empty with no message.
                    Log.e("Error", "get emergency body :: " + response.body());
                    if (response.body() != null) {
                        Toast.makeText(NewsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePromotionList> call, Throwable t) {
                // A network failure is only logged; the user sees the empty list with the progress
                // bar hidden.
                progressbar.setVisibility(View.GONE);
                Log.e("TAGG", "get emergency onFailure: " + t.getMessage());
            }
        });
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * Takes a color resource id, resolved through ContextCompat.getColor. It applies only on API
     * 21 and above, after clearing the translucent-status flag so the color shows.
     */
    private void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, statusColor));
        }
    }

    public void onBackPressed() {
        finish();
    }
}
