/*
 * Creates StatusWShortTermViewModel for ViewModelProvider, passing it the IBookingStatusW given to
 * this factory, because that view model has no no-argument constructor.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.shortterm.IBookingStatusW;

public class StatusWShortTermViewModelFactory implements ViewModelProvider.Factory
{
    private final IBookingStatusW act;

    public StatusWShortTermViewModelFactory(IBookingStatusW iBookingStatusW)
    {
        this.act = iBookingStatusW;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // isAssignableFrom also accepts a supertype, so asking for ViewModel.class yields this
        // view model; any other class throws.
        if (modelClass.isAssignableFrom(StatusWShortTermViewModel.class))
        {
            return (T) new StatusWShortTermViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
