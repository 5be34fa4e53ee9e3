/*
 * Shows a settings list whose single row changes the app language. Tapping the row opens a bottom
 * sheet of language choices. The choice is written to private preferences and to the app
 * singleton, then sent to the server with the notification token while a loading overlay is shown.
 * Every callback path refreshes the adapter and hides the overlay, so the row's flag icon follows
 * the local choice whether or not the server accepted it.
 */
package com.valrovan.asapcar;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrovan.asapcar.api.ApiControlBaseService;
import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.managelib.bottomsheetmichaelbel.BottomSheet;
import com.valrovan.asapcar.model.MemberGroup;
import com.valrovan.asapcar.model.ResponseLanguage;
import com.valrovan.asapcar.model.User;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends AppCompatActivity {

    private User user;
    private View back;
    private ListView listView;
    private SettingAdapter adapter;
    private View loading;
    private MemberGroup oldMemberGroup;
    private View logout;

    /**
     * Bottom-sheet entries in display order. The click handler compares resource ids at the
     * clicked index rather than positions, so reordering this array keeps the handling correct.
     */
    private int[] items = new int[]{R.string.english, R.string.thai, R.string.bottomcancel};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_setting);

        user = Asap.getInstance().getCurrentUser();
        oldMemberGroup = Asap.getInstance().getCurrentMemberGroup();

        back = findViewById(R.id.back);
        back.setOnClickListener(new OnBackClickListener());

        loading = findViewById(R.id.loading);
        listView = (ListView) findViewById(R.id.list);
        fillData();
    }

    private void fillData() {
        // Dereferences the current user, so a signed-in user is required here. The adapter also
        // needs at least one member group, because it always shows one row.
        adapter = new SettingAdapter(user.getMemberGroups(), this);
        adapter.setOnItemClickEvent(new OnItemClick());
        listView.setAdapter(adapter);
    }

    private void setStatusBarColor(Activity context, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, color));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Applied after finish so the closing screen slides out with these animations instead of
        // the default one.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        }
    }

    private class OnItemClick implements SettingAdapter.iOnEventItemClick<MemberGroup> {

        @Override
        public void iOnEventItemClick(View view, MemberGroup memberGroup, int position) {
            BottomSheet.Builder builder = new BottomSheet.Builder(SettingActivity.this);
            builder.setTitle("เลือกภาษา");
            builder.setItems(items, (di, i) -> {
                // Cancel closes the sheet without saving anything or calling the server.
                if (items[i] == R.string.bottomcancel) return;
                // Preferences hold a lowercase code and the singleton an uppercase one;
                // SettingAdapter compares case-insensitively, so its flag icon works with either.
                if (items[i] == R.string.english) {
                    SharedPreferences pref = getSharedPreferences("PREFS_LANGUAGE", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("language", "en");
                    // commit writes synchronously, so the preference is stored before the request
                    // starts.
                    editor.commit();
                    Asap.getInstance().setlanguageApp("EN");
                } else {
                    SharedPreferences pref = getSharedPreferences("PREFS_LANGUAGE", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("language", "th");
                    editor.commit();
                    Asap.getInstance().setlanguageApp("TH");
                }
                // Runs after either language is chosen and sends the value just set through setlanguageApp,
                // along with the notification token.
                callApiSaveLanguage();
            });
            builder.show();
        }
    }

    /**
     * Shows the overlay first; each callback path hides it again. The notification token and the
     * language are read from the singleton when the request is built, so they reflect the value
     * just set.
     */
    private void callApiSaveLanguage() {
        showProgressDialog();
        User user = Asap.getInstance().getCurrentUser();
        String token = "";
        if (user != null && user.getToken() != null) {
            token = user.getToken();
        }
        CallApiService apiService = ApiControlBaseService.call().retrofit().create(CallApiService.class);
        Call<ResponseLanguage> call = apiService.saveLanguageNew(Asap.getInstance().gettokenNoti(), Asap.getInstance().getlanguageApp());
        call.enqueue(new Callback<ResponseLanguage>() {
            @Override
            public void onResponse(Call<ResponseLanguage> call, Response<ResponseLanguage> response) {
                if (response.body() != null && response.body().isResult()) {
                    // Rebinding makes SettingAdapter.getView read the language again and swap the
                    // flag. All three outcomes do this, so the local change stays even when the
                    // server rejects it.
                    adapter.notifyDataSetChanged();
                    hideProgressDialog();
                } else {
                    adapter.notifyDataSetChanged();
                    hideProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<ResponseLanguage> call, Throwable t) {
                adapter.notifyDataSetChanged();
                hideProgressDialog();
            }
        });
    }

    private void showProgressDialog() {
        Techniques animate = Techniques.FadeIn;
        // Fades in over 200 ms; hiding later is immediate, with no animation.
        YoYo.with(animate)
                .duration(200)
                .playOn(loading);
        loading.setVisibility(View.VISIBLE);
    }

    private void hideProgressDialog() {
        loading.setVisibility(View.GONE);
    }
}
