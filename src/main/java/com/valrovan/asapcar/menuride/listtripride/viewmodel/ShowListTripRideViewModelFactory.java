/*
 * Lets ViewModelProvider build ShowListTripRideViewModel, which has no no-argument constructor, by
 * passing it the screen interface held by this factory.
 */
package com.valrovan.asapcar.menuride.listtripride.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuride.listtripride.interfaces.IShowListRideTrip;

public class ShowListTripRideViewModelFactory implements ViewModelProvider.Factory {
    private final IShowListRideTrip act;

    public ShowListTripRideViewModelFactory(IShowListRideTrip showListTrip) {
        this.act = showListTrip;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any other requested class is refused with IllegalArgumentException. The unchecked cast
        // holds because the class test has already passed.
        if (modelClass.isAssignableFrom(ShowListTripRideViewModel.class)) {
            return (T) new ShowListTripRideViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
