/*
 * Gives ViewModelProvider a ShowPinAssisViewModel built around the screen callbacks passed in,
 * since that view model has no no-argument constructor.
 */
package com.valrovan.asapcar.menuassistant.showpinassis.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuassistant.showpinassis.interfaces.IActionShowPinAssais;

public class ShowPinAssisViewModelFactory implements ViewModelProvider.Factory {

    private final IActionShowPinAssais act;

    public ShowPinAssisViewModelFactory(IActionShowPinAssais act) {
        this.act = act;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype that is asked for, such as ViewModel itself.
        // Every other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ShowPinAssisViewModel.class)) {
            return (T) new ShowPinAssisViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
