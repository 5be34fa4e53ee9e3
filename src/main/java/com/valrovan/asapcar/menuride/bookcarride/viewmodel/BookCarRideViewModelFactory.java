/*
 * Builds BookCarRideViewModel with the screen interface passed in, so the view model can call back
 * to that screen.
 */
package com.valrovan.asapcar.menuride.bookcarride.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuride.bookcarride.interfaces.IBookCarRide;

public class BookCarRideViewModelFactory implements ViewModelProvider.Factory {
    private final IBookCarRide act;

    public BookCarRideViewModelFactory(IBookCarRide act) {
        this.act = act;
    }



    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // A request for BookCarRideViewModel or any supertype passes this check. For example,
        // ViewModel.class passes, while an unrelated view model class throws.
        if (modelClass.isAssignableFrom(BookCarRideViewModel.class)) {
            return (T) new BookCarRideViewModel(this.act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
