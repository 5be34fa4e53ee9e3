/*
 * Creates ShortTermViewModel for ViewModelProvider, passing it the IActionShortTermShowPin given
 * to this factory, because that view model has no no-argument constructor.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.shortterm.IActionShortTermShowPin;

public class ShortTermViewModelFactory implements ViewModelProvider.Factory
{
    private final IActionShortTermShowPin act;

    public ShortTermViewModelFactory(IActionShortTermShowPin actionShowPin)
    {
        this.act = actionShowPin;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // isAssignableFrom also accepts a supertype, so asking for ViewModel.class yields this
        // view model; any other class throws.
        if (modelClass.isAssignableFrom(ShortTermViewModel.class))
        {
            return (T) new ShortTermViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
