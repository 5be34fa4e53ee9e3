/*
 * Lets ViewModelProvider build a RideSummaryViewModel that needs the screen callback in its
 * constructor. The callback kept here is handed over only when the provider actually creates the
 * model. A kept model skips this factory, which is why the model has setAct.
 */
package com.valrovan.asapcar.menuride.ridesummary.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuride.ridesummary.interfaces.IRideSummary;

public class RideSummaryViewModelFactory implements ViewModelProvider.Factory {

    private final IRideSummary act;

    public RideSummaryViewModelFactory(IRideSummary showListTrip) {
        act = showListTrip;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check is true for RideSummaryViewModel or any of its supertypes; any other requested
        // class throws.
        if (modelClass.isAssignableFrom(RideSummaryViewModel.class)) {
            return (T) new RideSummaryViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
