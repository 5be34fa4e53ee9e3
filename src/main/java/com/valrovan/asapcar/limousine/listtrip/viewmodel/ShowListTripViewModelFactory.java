/*
 * Lets ViewModelProvider build ShowListTripViewModel with the screen reference, since that view
 * model has no no-argument constructor.
 */
package com.valrovan.asapcar.limousine.listtrip.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.limousine.listtrip.model.IShowListTrip;

public class ShowListTripViewModelFactory implements ViewModelProvider.Factory {
    private final IShowListTrip act;

    public ShowListTripViewModelFactory(IShowListTrip act) {
        this.act = act;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any requested class that ShowListTripViewModel can be assigned to gets a new instance.
        // Every other class throws.
        if (modelClass.isAssignableFrom(ShowListTripViewModel.class)) {
            return (T) new ShowListTripViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
