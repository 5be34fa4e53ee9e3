/*
 * Lets ViewModelProvider create SearchLocationShortTermViewModel with the screen's ISearchLocation
 * passed to its constructor.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.limousine.searchlocation.interfaces.ISearchLocation;

public class SearchLocationShortTermViewModelFactory implements ViewModelProvider.Factory {

    private final ISearchLocation act;
    public SearchLocationShortTermViewModelFactory(ISearchLocation action) {
        act = action;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches the class itself or a supertype such as ViewModel; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchLocationShortTermViewModel.class)) {
            return (T) new SearchLocationShortTermViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
