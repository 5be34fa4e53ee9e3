/*
 * Lets ViewModelProvider create either the car list view model or the option selection view model,
 * giving both the same ICarList callbacks.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.shortterm.ICarList;

public class SelectCarShortTermViewModelFactory implements ViewModelProvider.Factory {

    private final ICarList act;
    public SelectCarShortTermViewModelFactory(ICarList action) {
        act = action;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Branches are tried in order, so a request for a shared supertype such as ViewModel.class
        // gets a SelectCarShortTermViewModel. A class matching neither branch throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SelectCarShortTermViewModel.class)) {
            return (T) new SelectCarShortTermViewModel(act);
        } else if (modelClass.isAssignableFrom(SelectOptionShortTermViewModel.class)) {
            return (T) new SelectOptionShortTermViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
