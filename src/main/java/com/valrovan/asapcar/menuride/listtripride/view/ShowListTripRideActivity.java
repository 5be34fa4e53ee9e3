/*
 * Shows the user's ride trip history as a list and returns the chosen trip to the activity that
 * started it. onCreate builds the views, the adapter and the view model in that order, then asks
 * the view model to load trips. The loaded list reaches the adapter through LiveData. The screen
 * ends with RESULT_OK and CHOOSE_TRIP_ID when a trip is tapped. Otherwise it ends with
 * RESULT_CANCELED, with is_back true for back and false for the pin map button.
 */
package com.valrovan.asapcar.menuride.listtripride.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.listtrip.view.adapter.ListTripAdapter;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.limousine.showpinmap.model.ListTripModel;
import com.valrovan.asapcar.menuride.listtripride.interfaces.IShowListRideTrip;
import com.valrovan.asapcar.menuride.listtripride.viewmodel.ShowListTripRideViewModel;
import com.valrovan.asapcar.menuride.listtripride.viewmodel.ShowListTripRideViewModelFactory;
import com.valrovan.asapcar.model.User;

import java.util.ArrayList;

public class ShowListTripRideActivity extends AppCompatActivity implements IShowListRideTrip {
    private ListTripAdapter mAdapter;
    private ShowListTripRideViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_show_list_trip_ride);
        // initRecyclerView must run before initObserve so that mAdapter exists when the observer
        // fires. initObserve must run before the API call because it creates viewModel.
        initView();
        initRecyclerView();
        initObserve();

        Bundle bundle = getIntent().getExtras();
        User user = Asap.getInstance().getCurrentUser();
        // With no signed-in user no request is sent and the list stays empty. Missing extras or a
        // missing ASSIS_TYPE_ID send type id 0.
        if (user != null) {
            viewModel.apiListTrip(user.getToken(), bundle != null ? bundle.getInt("ASSIS_TYPE_ID", 0) : 0);
        }
    }

    @Override
    public void initObserve() {
        // The factory is used only when no view model is kept for this screen. setAct then points
        // a kept view model at this new instance.
        viewModel = ViewModelProviders.of(this, new ShowListTripRideViewModelFactory(this)).get(ShowListTripRideViewModel.class);
        viewModel.setAct(this);
        viewModel.getListTrip().observe(this, new Observer<ArrayList<ListTripModel.Data>>() {
            @Override
            public void onChanged(ArrayList<ListTripModel.Data> data) {
                // A null or empty list is ignored, so the adapter keeps the items it already
                // shows.
                if (data != null && data.size() > 0) {
                    mAdapter.setAllItem(data);
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListTripAdapter(this, null, new ListTripAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListTripModel.Data mData) {
                Intent intent = new Intent();
                // The tapped trip's id goes back to the caller under CHOOSE_TRIP_ID with
                // RESULT_OK.
                intent.putExtra("CHOOSE_TRIP_ID", mData.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        ImageView btnFinish = findViewById(R.id.ivFinishActivity);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setStatusBar();
        ImageView ivGotoPinmap = findViewById(R.id.iv_goto_pin_map);
        ivGotoPinmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // is_back false tells the caller that the pin map button closed the list, not
                // back.
                intent.putExtra("is_back", false);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("is_back", true);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void setStatusBar() {
        // API 19 and 20 use a translucent status bar. From 21 that flag is cleared and the bar is
        // made transparent instead. On 19 and later, the layout flags let content draw under the
        // status bar.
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
     * Sets or clears the given bits in the window flags. For example, flags 0101 with bits 0010 on
     * gives 0111, and flags 0101 with bits 0100 off gives 0001.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // setAttributes makes the window apply the changed flags.
        win.setAttributes(winParams);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
