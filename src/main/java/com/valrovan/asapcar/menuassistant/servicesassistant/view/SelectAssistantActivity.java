/*
 * Screen that lists assistant services and opens ShowPinAssisActivity for the tapped one. onCreate
 * builds the views, then the view model, shows the loading overlay and starts the fetch. The view
 * model reports the outcome through the IView callbacks, which hide the overlay, and delivers the
 * list through LiveData into the adapter. The screen closes when the pin screen returns RESULT_OK,
 * which it passes on to its own caller, or when a local broadcast with either finish action
 * arrives. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.menuassistant.servicesassistant.interfaces.ISelectAssistant;
import com.valrovan.asapcar.menuassistant.servicesassistant.viewmodel.SelectServiceAssistantViewModel;
import com.valrovan.asapcar.menuassistant.servicesassistant.viewmodel.SelectServiceAssistantViewModelFactory;
import com.valrovan.asapcar.menuassistant.showpinassis.view.ShowPinAssisActivity;

import org.parceler.Parcels;

public class SelectAssistantActivity extends AppCompatActivity implements ISelectAssistant.IView,
        ISelectAssistant.INavigation, ISelectAssistant.IApi {

    private SelectServiceAssistantViewModelFactory factory;
    private SelectServiceAssistantViewModel viewModel;

    private ServiceAssistantAdapter adapter;
    private RelativeLayout loading;

    /**
     * Request code for the pin screen; onActivityResult reacts only to results that carry it.
     */
    private final int ForAssistantResult = 423;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_assistant);

        // The order matters: the LiveData observer uses the adapter made in initView, and
        // apiGetListService needs the view model set up by initObserve, or it throws a
        // NullPointerException.
        initView();
        initObserve();
        showLoading();
        apiGetListService();
        registerBroadcast();
    }

    @Override
    public void initObserve() {
        factory = new SelectServiceAssistantViewModelFactory(this);
        // After a rotation, ViewModelProviders returns the view model it already kept, and the
        // factory is not called again. The following setAct points its callbacks at this new
        // activity instead of the destroyed one.
        viewModel = ViewModelProviders.of(this, factory).get(SelectServiceAssistantViewModel.class);
        viewModel.setAct(this);
        viewModel.getListService().observe(this, data -> {
            // A null or empty list clears the adapter, so no rows from an earlier load stay on
            // screen.
            if (data != null && data.size() > 0) {
                adapter.setAllItem(data);
            } else {
                adapter.clearItem();
            }
        });
    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);

        View ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(view -> finish());

        RecyclerView rvListService = findViewById(R.id.rvListService);
        // The adapter starts with a null list, so it shows no rows, not even its blank top row,
        // until data arrives.
        rvListService.setAdapter(adapter = new ServiceAssistantAdapter(this, null, data -> {

            // A tap opens the pin screen only when LimoTools.checkClickLastTime() returns true.
            if (LimoTools.checkClickLastTime()) {
                Intent intent = new Intent(SelectAssistantActivity.this, ShowPinAssisActivity.class);
                // The tapped item is wrapped with Parceler under the key "bundle_service_assis"
                // for the pin screen to read.
                intent.putExtra("bundle_service_assis", Parcels.wrap(data));
                startActivityForResult(intent, ForAssistantResult);
            }

        }));
    }

    @Override
    public void apiGetListService() {
        viewModel.apiGetListAssistant(Asap.getInstance().getlanguageApp());
    }

    @Override
    public void apiGetListServiceSuccess() {
        hideLoading();
    }

    @Override
    public void apiGetListServiceFail(String code, String message) {
        // A failure only hides the overlay; the code and message are not shown to the user.
        hideLoading();
    }

    @Override
    public void showLoading() {
        if(loading != null) loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, there is no null check here, so this must run only after initView
        // has found the overlay.
        loading.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the pin screen closes this screen and passes RESULT_OK on. A cancel
        // leaves the list open for another choice.
        if (requestCode == ForAssistantResult && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Both actions are local broadcasts, so only senders in this app using
        // LocalBroadcastManager reach this receiver.
        intentFilter.addAction("FINISH_SERVICES_ASSISTANT");
        intentFilter.addAction("FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(SelectAssistantActivity.this).registerReceiver(broadcastFinishSelectAssistant, intentFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        if (broadcastFinishSelectAssistant != null) {
            LocalBroadcastManager.getInstance(SelectAssistantActivity.this).unregisterReceiver(broadcastFinishSelectAssistant);
        }
    }

    private final BroadcastReceiver broadcastFinishSelectAssistant = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an action is ignored; either known action closes the screen.
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (action.equals("FINISH_SERVICES_ASSISTANT")) {
                finish();
            }
            if (action.equals("FINISH_ACTIVITY")) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the receiver from calling finish on a destroyed activity.
        unRegisterBroadcast();
        super.onDestroy();
    }
}
