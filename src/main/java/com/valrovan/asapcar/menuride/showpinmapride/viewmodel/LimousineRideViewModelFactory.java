/*
 * Lets a ViewModelProvider build LimousineRideViewModel, which has no no-argument constructor, by
 * passing in the stored screen.
 */
package com.valrovan.asapcar.menuride.showpinmapride.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuride.showpinmapride.interfaces.IActionShowPinRide;

public class LimousineRideViewModelFactory implements ViewModelProvider.Factory {

    private final IActionShowPinRide act;

    public LimousineRideViewModelFactory(IActionShowPinRide actionShowPin){
        this.act=actionShowPin;
    }
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for ViewModel.class itself and returns this
        // type. Any other class throws.
        if (modelClass.isAssignableFrom(LimousineRideViewModel.class)){
            return (T) new LimousineRideViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }


}
