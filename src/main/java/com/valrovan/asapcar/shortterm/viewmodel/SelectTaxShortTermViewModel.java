/*
 * Holds a token string and a LiveData list of ListSTCarModel.Data items for a screen, together
 * with the ITaxList handed in by SelectTaxShortTermViewModelFactory.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.shortterm.ITaxList;
import com.valrovan.asapcar.shortterm.model.ListSTCarModel;

import java.util.ArrayList;

public class SelectTaxShortTermViewModel extends ViewModel
{
    private String mToken = "";
    private MutableLiveData<ArrayList<ListSTCarModel.Data>> mCarList = new MutableLiveData<>();
    private ITaxList act;

    public SelectTaxShortTermViewModel(ITaxList act)
    {
        this.act = act;
    }

    /**
     * Typed as LiveData so observers can read the list but not set it.
     */
    public LiveData<ArrayList<ListSTCarModel.Data>> getCarsList()
    {
        return mCarList;
    }

    public String getToken()
    {
        return mToken;
    }

    public void setToken(String mToken)
    {
        this.mToken = mToken;
    }
}
