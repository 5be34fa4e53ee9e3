/*
 * Lets a ViewModelProvider build BookCarViewModel with the IBookCar screen passed in, which the
 * default no-argument creation can't supply.
 */
package com.valrovan.asapcar.limousine.bookcar.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.limousine.bookcar.interfaces.IBookCar;

public class BookCarViewModelFactory implements ViewModelProvider.Factory {
    private final IBookCar act;

    public BookCarViewModelFactory(IBookCar act) {
        this.act = act;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts BookCarViewModel or any supertype of it; any other class is rejected.
        if (modelClass.isAssignableFrom(BookCarViewModel.class)) {
            return (T) new BookCarViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
