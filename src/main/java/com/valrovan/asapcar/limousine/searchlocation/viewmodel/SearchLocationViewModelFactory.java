/*
 * Builds a SearchLocationViewModel with a screen callback, which a constructor taking an argument
 * needs.
 */
package com.valrovan.asapcar.limousine.searchlocation.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.limousine.searchlocation.interfaces.ISearchLocation;

public class SearchLocationViewModelFactory implements ViewModelProvider.Factory {
    private final ISearchLocation act;

    public SearchLocationViewModelFactory(ISearchLocation act) {
        this.act = act;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any class this view model can be assigned to is accepted, and any other class throws.
        if (modelClass.isAssignableFrom(SearchLocationViewModel.class)) {
            return (T) new SearchLocationViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
