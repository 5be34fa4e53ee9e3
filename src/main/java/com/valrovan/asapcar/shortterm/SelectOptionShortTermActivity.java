/*
 * Shows the short-term rental options for a chosen car and returns the ones the user ticks.
 * onCreate sets up the view model and its LiveData observer, then reads the car and any earlier
 * selection from the intent. It builds the list and asks the view model to load options, either
 * plainly or together with that earlier selection. The observer pushes each loaded list into the
 * adapter. The save button reads the same LiveData, keeps the items whose isSelected is true, and
 * hands them back to the caller in a ListSTOptionModel under the OPTION_KEY_RETURN key it was
 * given.
 */
package com.valrovan.asapcar.shortterm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;
import com.valrovan.asapcar.shortterm.model.ListSTOptionModel;
import com.valrovan.asapcar.shortterm.view.OptionListSTAdapter;
import com.valrovan.asapcar.shortterm.viewmodel.SelectCarShortTermViewModelFactory;
import com.valrovan.asapcar.shortterm.viewmodel.SelectOptionShortTermViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class SelectOptionShortTermActivity extends AppCompatActivity implements ICarList {

    private RecyclerView mRecyclerView;
    private View loading;
    private View ivBack;
    private OptionListSTAdapter mAdapter;
    private Button saveOption;

    private SelectOptionShortTermViewModel viewModel;
    private ListSTCarModel.Data carModel;
    private User currentUser;
    /**
     * Options chosen on an earlier visit. Empty means none were passed in, and that choice picks
     * the plain load call in onCreate.
     */
    private ArrayList<ListSTOptionModel.Data> optionOldModel = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        setContentView(R.layout.activity_short_term_option);

        // initObserve must run before setData, because setData calls viewModel.setToken. setData
        // may also call finish when the intent has no extras.
        initObserve();
        initView();
        setData();
        // Stops here if setData finished the activity, so the load below never runs without
        // extras.
        if (isFinishing()) return;
        initRecyclerView();
        currentUser = Asap.getInstance().getCurrentUser();

        showLoading();
        if (optionOldModel.isEmpty()) {
            // numberOfDay is a string, so a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            viewModel.apiGetOptionList(currentUser.getToken(), Asap.getInstance().getCurrentMemberGroup().getId(), carModel.getId(), Integer.parseInt(carModel.getNumberOfDay()));
        } else {
            viewModel.apiGetOptionListWithData(currentUser.getToken(), Asap.getInstance().getCurrentMemberGroup().getId(), carModel.getId(), Integer.parseInt(carModel.getNumberOfDay()), optionOldModel);
        }

    }


    @Override
    public void setData() {

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }


        // The car is required: its id and day count feed both load calls in onCreate.
        carModel = (ListSTCarModel.Data) extras.getSerializable("CAR_KEY_RETURN_CAR");
        ListSTOptionModel optionResult = (ListSTOptionModel) extras.getSerializable("OPTION_KEY_RETURN");

        if (optionResult != null) {
            this.optionOldModel = optionResult.getData();
        }
        currentUser = Asap.getInstance().getCurrentUser();
        viewModel.setToken(currentUser.getToken());
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView = findViewById(R.id.rv_list_cars);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no items and its click callback does nothing. The selection is
        // read back at save time from each item's isSelected.
        mAdapter = new OptionListSTAdapter(this, null, new OptionListSTAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListSTOptionModel.Data item) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initObserve() {
        viewModel = ViewModelProviders.of(this, new SelectCarShortTermViewModelFactory(this)).get(SelectOptionShortTermViewModel.class);
        viewModel.setAct(this);
        // LiveData delivers values only once the activity is started, so mAdapter, created later
        // in onCreate, exists by the first callback.
        viewModel.getOptionsList().observe(this, new Observer<ArrayList<ListSTOptionModel.Data>>() {
            @Override
            public void onChanged(ArrayList<ListSTOptionModel.Data> item) {
                mAdapter.setAllItem(item);
            }
        });
    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);
        ivBack = findViewById(R.id.frame_go_to_home);
        saveOption = findViewById(R.id.save_option);
        // initRecyclerView later reassigns this field to rv_list_cars.
        mRecyclerView = findViewById(R.id.rv_list_places);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Objects.requireNonNull throws if no list value has been set yet. An empty list
                // skips setResult, so the caller gets the default RESULT_CANCELED. A loaded list
                // with nothing ticked still returns RESULT_OK with empty data.
                if (Objects.requireNonNull(viewModel.getOptionsList().getValue()).size() > 0) {
                    ArrayList<ListSTOptionModel.Data> arrayListOption = new ArrayList<>();
                    for (int i = 0; i < viewModel.getOptionsList().getValue().size(); i++) {
                        if (viewModel.getOptionsList().getValue().get(i).isSelected()) {
                            arrayListOption.add(viewModel.getOptionsList().getValue().get(i));
                        }
                    }
                    ListSTOptionModel listOptionModel = new ListSTOptionModel();
                    listOptionModel.setData(arrayListOption);
                    listOptionModel.setResult(true);
                    listOptionModel.setMessage("Option list is Selected");

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("OPTION_KEY_RETURN", listOptionModel);
                    setResult(Activity.RESULT_OK, returnIntent);

                }
                // Closes the screen whether or not a result was set.
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * ICarList callbacks that have no work on this screen; toast messages are dropped.
     */
    @Override
    public void afterCheckฺBeforeCarlist() {

    }

    @Override
    public void toastMessage(String message) {

    }
}
