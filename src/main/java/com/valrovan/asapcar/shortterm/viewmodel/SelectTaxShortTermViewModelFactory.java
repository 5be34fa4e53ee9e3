/*
 * Creates SelectTaxShortTermViewModel for ViewModelProvider, passing it the ITaxList given to this
 * factory, because that view model has no no-argument constructor.
 */
package com.valrovan.asapcar.shortterm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.shortterm.ITaxList;

public class SelectTaxShortTermViewModelFactory implements ViewModelProvider.Factory
{
    private final ITaxList act;

    public SelectTaxShortTermViewModelFactory(ITaxList iTaxList)
    {
        this.act = iTaxList;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        // isAssignableFrom also accepts a supertype, so asking for ViewModel.class yields this
        // view model; any other class throws.
        if (modelClass.isAssignableFrom(SelectTaxShortTermViewModel.class))
        {
            return (T) new SelectTaxShortTermViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
