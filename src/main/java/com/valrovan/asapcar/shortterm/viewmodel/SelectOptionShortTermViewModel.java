/*
 * Fetches the add-on options for a booked car and publishes them as LiveData for a screen to
 * observe. Both request methods call the same STGetOptionList endpoint through Retrofit. On a true
 * result with at least one option, they reset each option's quantity to 1 and set a new list. The
 * second variant then copies quantity and selection back from options chosen earlier. The screen
 * interface in act only ever receives hideLoading from this class, so no error text is shown from
 * here.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrovan.asapcar.api.CallApiService;
import com.valrovan.asapcar.coreapi.ApiCallBackJava;
import com.valrovan.asapcar.coreapi.ApiServicejava;
import com.valrovan.asapcar.shortterm.ICarList;
import com.valrovan.asapcar.shortterm.model.ListSTOptionModel;
import com.valrovan.asapcar.shortterm.model.ListSTOptionModel.Data;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SelectOptionShortTermViewModel extends ViewModel
{
    private String mToken = "";
    /**
     * Replaced only on a true result with at least one option, so an empty or refused reply leaves
     * observers with the previous list.
     */
    private MutableLiveData<ArrayList<Data>> mOptionList = new MutableLiveData<>();
    private ICarList act;

    public SelectOptionShortTermViewModel(ICarList act)
    {
        this.act = act;
    }

    /** A screen made again after a rotation gets this kept view model, and sets itself here. */
    public void setAct(ICarList act)
    {
        this.act = act;
    }

    public void apiGetOptionList(final String strToken, final int memberGroupId, final int carID, final int numberOfDay)
    {
        // Loading is hidden on every outcome: in success before the result is checked, and in
        // fail.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetOptionList(strToken, memberGroupId, carID, numberOfDay).enqueue(new ApiCallBackJava<ListSTOptionModel>()
        {
            @Override
            public void success(ListSTOptionModel data)
            {
                Log.e("apiGetOptionList", new Gson().toJson(data));
                act.hideLoading();
                if (data.isResult())
                {
                    if (data.getData() != null && data.getData().size() > 0)
                    {
                        ArrayList<Data> mListCar = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++)
                        {
                            // Every option starts at quantity 1, overwriting whatever quantity the
                            // parsed reply held.
                            data.getData().get(i).setQty(1);
                            mListCar.add(data.getData().get(i));
                        }
                        // setValue must run on the main thread, so this relies on the callback
                        // being delivered there.
                        mOptionList.setValue(mListCar);
                    }
                }
                else
                {

                    // A false result goes to this callback's own fail, which only hides loading
                    // again, so the screen gets no message.
                    fail("", "fail");
                }

            }

            @Override
            public void fail(String code, String message)
            {
                act.hideLoading();

            }
        });
    }

    public void apiGetOptionListWithData(final String strToken, final int memberGroupId, final int carID, final int numberOfDay, final ArrayList<Data> dataListIsSelected)
    {
        // Same request and rules as apiGetOptionList; dataListIsSelected must be non-null whenever
        // the reply has options, since its size is read for each one.
        ApiServicejava.call().retrofit().create(CallApiService.class).STGetOptionList(strToken, memberGroupId, carID, numberOfDay).enqueue(new ApiCallBackJava<ListSTOptionModel>()
        {
            @Override
            public void success(ListSTOptionModel data)
            {
                Log.e("apiGetOptionList", new Gson().toJson(data));
                act.hideLoading();
                if (data.isResult())
                {
                    if (data.getData() != null && data.getData().size() > 0)
                    {
                        ArrayList<Data> mListCar = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++)
                        {
                            data.getData().get(i).setQty(1);
                            // Restore quantity and selection from the previously selected options
                            for (int j = 0; j < dataListIsSelected.size(); j++)
                            {
                                // Example: reply ids 3 and 5 with an earlier selection of id 5 at
                                // quantity 2 give option 3 at quantity 1, and option 5 at quantity
                                // 2 marked selected; break keeps only the first match for a
                                // duplicated id.
                                if (data.getData().get(i).getId() == dataListIsSelected.get(j).getId())
                                {
                                    data.getData().get(i).setQty(dataListIsSelected.get(j).getQty());
                                    data.getData().get(i).setSelected(true);
                                    break;
                                }
                            }
                            // Unmatched options are never marked unselected here and keep the
                            // selected flag they were parsed with.
                            mListCar.add(data.getData().get(i));
                        }
                        mOptionList.setValue(mListCar);
                    }
                }
                else
                {

                    fail("", "fail");
                }

            }

            @Override
            public void fail(String code, String message)
            {
                act.hideLoading();

            }
        });
    }

    public LiveData<ArrayList<Data>> getOptionsList()
    {
        return mOptionList;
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
