/*
 * Lists cars available for a short-term rental between a pick-up and a return point and time, and
 * returns the chosen car to the caller. setData reads the dates, coordinates and promotion details
 * from the intent extras into fields. onCreate then calls apiGetCheckBeforeCarList, and
 * afterCheckฺBeforeCarlist requests the car list with the same fields; the list reaches the
 * adapter through the getCarsList LiveData. When nobody is logged in, both requests send an empty
 * token and member group 0. A guest who taps a car is sent to NewLoginActivity first, and on
 * return the list is reloaded.
 */
package com.valrovan.asapcar.shortterm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.newregister.NewLoginActivity;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;
import com.valrovan.asapcar.shortterm.view.CarListSTAdapter;
import com.valrovan.asapcar.shortterm.viewmodel.SelectCarShortTermViewModel;
import com.valrovan.asapcar.shortterm.viewmodel.SelectCarShortTermViewModelFactory;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectCarShortTermActivity extends AppCompatActivity implements ICarList {

    private SelectCarShortTermViewModel viewModel;

    // UI
    private View ivBack;
    private View loading;
    private TextView pDate, pMonth, pTime , rDate,rMonth,rTime;

    private RecyclerView mRecyclerView;
    private CarListSTAdapter mAdapter;
    /**
     * Coordinates stay as strings from the extras and are parsed with Double.parseDouble at each
     * request.
     */
    private String latPickUp,lngPickUp,lngReturn,latReturn;
    private String datetimePickUp,datetimeReturn;
    /**
     * Overwritten in setData by the extra, and Bundle.getString gives null when that key is
     * absent.
     */
    private String promotionCode="";
    /**
     * getInt gives 0 when KEY_SHORT_CAR_PRO_CD_PID is absent.
     */
    private int shortCarProCDPId=0;
    /**
     * Matched in onActivityResult to recognise the return from NewLoginActivity.
     */
    public static final int RC_LOGIN = 1002;
    /**
     * The car click uses it to choose between returning the car and asking for login. It is
     * refreshed after login.
     */
    private User currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimoTools.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_short_term_car);
        // initObserve creates viewModel, which setData needs. initView must run before setData,
        // which fills the date TextViews.
        initObserve();
        initView();
        setData();
        initRecyclerView();
        currentUser = Asap.getInstance().getCurrentUser();
        // The loading view shows before the check request starts.
        showLoading();
        if(currentUser!= null ){
            // The logged-in branch sends the user's token and the current member group id. The
            // guest branch below sends an empty token and 0.
            viewModel.apiGetCheckBeforeCarList(
                    currentUser.getToken()
                    , Asap.getInstance().getCurrentMemberGroup().getId()
                    , datetimePickUp
                    , Double.parseDouble(latPickUp)
                    , Double.parseDouble(lngPickUp)
                    , datetimeReturn
                    , Double.parseDouble(latReturn)
                    , Double.parseDouble(lngReturn)
                    , promotionCode, shortCarProCDPId);

        }else{
            viewModel.apiGetCheckBeforeCarList(
                    ""
                    , 0
                    , datetimePickUp
                    , Double.parseDouble(latPickUp)
                    , Double.parseDouble(lngPickUp)
                    , datetimeReturn
                    , Double.parseDouble(latReturn)
                    , Double.parseDouble(lngReturn)
                    , promotionCode
                    , shortCarProCDPId );

        }

    }

    @Override
    public void setData() {
        Bundle data = getIntent().getExtras();
        if (data == null) {
            finish();
            return;
        }
        // The dates arrive as serialized Date objects and the coordinates as strings.
        Date pickDate = (Date) data.getSerializable("CAR_KEY_PICKUP_DATE");
        Date returnDate = (Date) data.getSerializable("CAR_KEY_RETURN_DATE");
        latPickUp = data.getString("CAR_KEY_PICKUP_LAT");
        lngPickUp = data.getString("CAR_KEY_PICKUP_LNG");
        latReturn = data.getString("CAR_KEY_RETURN_LAT");
        lngReturn = data.getString("CAR_KEY_RETURN_LNG");
        promotionCode = data.getString("KEY_PROMOTION_CODE");
        shortCarProCDPId = data.getInt("KEY_SHORT_CAR_PRO_CD_PID");

        // formatter gives five space-separated tokens (weekday, day, month, year, time) in the
        // default locale. So pDate shows the weekday plus a comma, pMonth shows month then day,
        // and pTime shows HH:mm; token 3, the year, is not shown.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm");
        // Produces the dd/MM/yyyy HH:mm text that both requests send.
        SimpleDateFormat apiFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        String strDateLeft[] = formatter.format(pickDate).split("\\s+");
        pDate.setText(strDateLeft[0]+",");
        pMonth.setText(strDateLeft[2]+" "+strDateLeft[1]);
        pTime.setText(strDateLeft[4]);
        datetimePickUp = apiFormatter.format(pickDate);

        String strDate[] = formatter.format(returnDate).split("\\s+");
        rDate.setText(strDate[0]+",");
        rMonth.setText(strDate[2]+" "+strDate[1]);
        rTime.setText(strDate[4]);

        datetimeReturn = apiFormatter.format(returnDate);

        User currentUser = Asap.getInstance().getCurrentUser();
        this.currentUser = currentUser;
        // Guests leave the view model's token as it was.
        if(currentUser != null){
            viewModel.setToken(currentUser.getToken());
        }
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list_cars);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty, and the getCarsList observer fills it.
        mAdapter = new CarListSTAdapter(this, null, data -> {
            // finish and return data
            if(currentUser != null){
                Intent returnIntent = new Intent();
                // Logged-in users get the tapped car back under CAR_KEY_RETURN_CAR.
                returnIntent.putExtra("CAR_KEY_RETURN_CAR", data);
                setResult(RESULT_OK, returnIntent);
                finish();
            }else{
                Intent intent = new Intent(this, NewLoginActivity.class);
                // The tap is not remembered, so after login the list reloads and the user must
                // pick again.
                startActivityForResult(intent, RC_LOGIN);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initObserve() {
        ViewModelProvider.Factory factory = new SelectCarShortTermViewModelFactory(this);
        viewModel = ViewModelProviders.of(this, factory).get(SelectCarShortTermViewModel.class);
        viewModel.setAct(this);

        viewModel.getCarsList().observe(this, new Observer<ArrayList<ListSTCarModel.Data>>() {

            @Override
            public void onChanged(ArrayList<ListSTCarModel.Data> item) {
                Log.e("data_list_car",new Gson().toJson(item));
                // Replaces the whole list with the new result.
                mAdapter.setAllItem(item);
            }
        });

    }

    @Override
    public void initView() {
        loading = findViewById(R.id.loading);
        ivBack = findViewById(R.id.frame_go_to_home);
        pDate = (TextView) findViewById(R.id.p_date);
        pMonth = (TextView) findViewById(R.id.p_month);
        pTime = (TextView) findViewById(R.id.p_time);

        rDate = (TextView) findViewById(R.id.p_date_right);
        rMonth = (TextView) findViewById(R.id.p_month_right);
        rTime = (TextView) findViewById(R.id.p_time_right);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list_places);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void afterCheckฺBeforeCarlist() {

        if(currentUser!= null ){
            viewModel.apiGetCarList(
                    currentUser.getToken()
                    , Asap.getInstance().getCurrentMemberGroup().getId()
                    , datetimePickUp
                    , Double.parseDouble(latPickUp)
                    , Double.parseDouble(lngPickUp)
                    , datetimeReturn
                    , Double.parseDouble(latReturn)
                    , Double.parseDouble(lngReturn)
                    , promotionCode, shortCarProCDPId
                    , Asap.getInstance().getFirstToken());

        }else{
            viewModel.apiGetCarList(
                    ""
                    , 0
                    , datetimePickUp
                    , Double.parseDouble(latPickUp)
                    , Double.parseDouble(lngPickUp)
                    , datetimeReturn
                    , Double.parseDouble(latReturn)
                    , Double.parseDouble(lngReturn)
                    , promotionCode, shortCarProCDPId
                    , Asap.getInstance().getFirstToken() );

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login reloads. The new user and member group are read again from Asap.
        if (requestCode == RC_LOGIN && resultCode == RESULT_OK) {
            currentUser = Asap.getInstance().getCurrentUser();
            // The login screen picks no member group: the member's first one is used.
            if (Asap.getInstance().getCurrentMemberGroup() == null)
                Asap.getInstance().setCurrentMemberGroup(currentUser.getMemberGroups().get(0));
            showLoading();
            afterCheckฺBeforeCarlist();
            // sendbroadcast
            Intent intent = new Intent("REFRESH_LOGIN");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void toastMessage(String text) {
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }
}
