/*
 * Builds SearchLocationAssisViewModel with the screen callback, which its only constructor
 * requires and which a provider with no factory has no way to supply.
 */
package com.valrovan.asapcar.menuassistant.searchlocationassis.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuassistant.searchlocationassis.interfaces.ISearchLocationAssis;

public class SearchLocationAssisViewModelFactory implements ViewModelProvider.Factory {
    private final ISearchLocationAssis act;

    public SearchLocationAssisViewModelFactory(ISearchLocationAssis act) {
        this.act = act;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any class that SearchLocationAssisViewModel can't be assigned to is rejected with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchLocationAssisViewModel.class)) {
            return (T) new SearchLocationAssisViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
