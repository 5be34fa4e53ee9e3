/*
 * Lists the user's past trips and returns the one that was picked to the screen that opened it.
 * onCreate builds the views and adapter, then gets the view model and observes its trip list, then
 * asks it to load trips for the current user's token and the type ID from the extras. Each
 * non-empty list that arrives fills the adapter. Tapping a trip returns RESULT_OK with
 * CHOOSE_TRIP_ID. Back and the pin-map button both return result code 0 with "is_back" set to true
 * or false, so the caller tells them apart by that extra.
 */
package com.valrovan.asapcar.limousine.listtrip.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.listtrip.model.IShowListTrip;
import com.valrovan.asapcar.limousine.listtrip.view.adapter.ListTripAdapter;
import com.valrovan.asapcar.limousine.listtrip.viewmodel.ShowListTripViewModel;
import com.valrovan.asapcar.limousine.listtrip.viewmodel.ShowListTripViewModelFactory;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.model.User;

import java.util.ArrayList;

public class ShowListTripActivity extends AppCompatActivity implements IShowListTrip {
    private ListTripAdapter mAdapter;
    private ShowListTripViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_show_list_trip);
        // This order is needed: the observer set up in initObserve calls mAdapter, so
        // initRecyclerView comes first, and viewModel is assigned only in initObserve, so
        // initObserve comes before apiListTrip.
        initView();
        initRecyclerView();
        initObserve();
        Bundle bundle = this.getIntent().getExtras();
        int typeID = 0;

        User user = Asap.getInstance().getCurrentUser();
        if(user != null){
            // With no extras, or no ASSIS_TYPE_ID key, typeID stays 0.
            if(bundle!=null) typeID = bundle.getInt("ASSIS_TYPE_ID",0);
            viewModel.apiListTrip(user.getToken(),typeID);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list; trips come in later through the observer in
        // initObserve.
        mAdapter = new ListTripAdapter(this, null, new ListTripAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListTripModel.Data info) {
                Intent intent = new Intent();
                intent.putExtra("CHOOSE_TRIP_ID",info.getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        findViewById(R.id.ivFinishActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setStatusBar();
        findViewById(R.id.iv_goto_pin_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("is_back",false);
                // 0 is Activity.RESULT_CANCELED, the same code that back uses, so only "is_back" =
                // false marks this button.
                setResult(0, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("is_back",true);
        setResult(0, intent);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of
                (this, new ShowListTripViewModelFactory(this))
                .get(ShowListTripViewModel.class);
        // The factory's act is used only when a new view model is made, so a view model kept from
        // before a rotation is pointed at this new activity here.
        viewModel.setAct(this);
        viewModel.getListTrip().observe(this,new Observer<ArrayList<ListTripModel.Data>>() {
            @Override
            public void onChanged(ArrayList<ListTripModel.Data> data) {
                // Null or empty lists are ignored, so the adapter keeps whatever it showed before.
                if (data != null && data.size() > 0) {
                    mAdapter.setAllItem(data);
                }
            }
        });
    }

    /**
     * API 19 and 20 get a translucent status bar from the window flag. API 21 and up clear that
     * flag, because a status bar color has no effect while it is set, and then make the bar
     * transparent. From 19 up, the layout flags let content draw behind the status bar.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears only the given bits and leaves the rest. For example, flags 1010 with bits
     * 0010 and on false give 1000. setAttributes is what applies the change to the window.
     */
    @TargetApi(19)
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();

        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
