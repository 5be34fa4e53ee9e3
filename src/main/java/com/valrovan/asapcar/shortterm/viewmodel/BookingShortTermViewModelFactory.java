/*
 * Lets ViewModelProvider create BookingShortTermViewModel with the screen's IBookingDetail passed
 * to its constructor.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.shortterm.IBookingDetail;

public class BookingShortTermViewModelFactory implements ViewModelProvider.Factory {

    private final IBookingDetail act;
    public BookingShortTermViewModelFactory(IBookingDetail action) {
        act = action;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
         // isAssignableFrom also matches supertypes, so a request for ViewModel.class gets a
         // BookingShortTermViewModel, while any unrelated class reaches the exception.
         if (modelClass.isAssignableFrom(BookingShortTermViewModel.class)) {
             return (T) new BookingShortTermViewModel(act);
         }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
