/*
 * Lists the tax-invoice entries passed in by the caller and returns the one the user taps.
 * onCreate finds the views, builds the adapter, then fills it from the ResponseTaxInvoice extra. A
 * tap puts that single TaxInvoice back under the same TAX_KEY_RETURN key and closes the screen.
 */
package com.valrovan.asapcar.shortterm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovan.asapcar.Asap;
import com.valrovan.asapcar.R;
import com.valrovan.asapcar.limousine.management.LimoTools;
import com.valrovan.asapcar.model.ResponseTaxInvoice;
import com.valrovan.asapcar.model.TaxInvoice;
import com.valrovan.asapcar.model.User;
import com.valrovan.asapcar.shortterm.view.TaxListSTAdapter;

public class SelectTaxShortTermActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private View loading;
    private TaxListSTAdapter mAdapter;

    private ResponseTaxInvoice currentTaxDataList;
    private User currentUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LimoTools.adjustFontScale(this, getResources().getConfiguration());

        setContentView(R.layout.activity_short_term_sl_tax_invoice);
        this.currentUser = Asap.getInstance().getCurrentUser();
        initView();
        // The adapter must exist before setData hands it the list.
        initRecyclerView();
        setData();


    }


    public void setData() {

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }


        currentTaxDataList = (ResponseTaxInvoice) extras.getSerializable("TAX_KEY_RETURN");

        // With nothing under the key, the screen stays open with an empty list.
        if (currentTaxDataList != null) {
            mAdapter.setAllItem(currentTaxDataList.getData());
        }


    }

    public void initRecyclerView() {

        mRecyclerView = findViewById(R.id.rv_list_tax);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new TaxListSTAdapter(this, null, new TaxListSTAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaxInvoice item) {

                Intent returnIntent = new Intent();
                // The reply reuses the request key, but it carries one TaxInvoice rather than a
                // ResponseTaxInvoice, so the caller reads a different type back.
                returnIntent.putExtra("TAX_KEY_RETURN", item);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }


    public void initView() {
        loading = findViewById(R.id.loading);
        // initRecyclerView reassigns this field to rv_list_tax right after.
        mRecyclerView = findViewById(R.id.rv_list_places);
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }
}
