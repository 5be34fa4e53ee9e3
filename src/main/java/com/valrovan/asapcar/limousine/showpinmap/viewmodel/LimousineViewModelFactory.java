/*
 * Builds LimousineViewModel instances that carry the given screen callback. ViewModelProvider
 * needs this because the view model has no no-argument constructor.
 */
package com.valrovan.asapcar.limousine.showpinmap.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.limousine.showpinmap.interfaces.IActionShowPin;

public class LimousineViewModelFactory implements ViewModelProvider.Factory {
    private final IActionShowPin act;

    public LimousineViewModelFactory(IActionShowPin act) {
        this.act = act;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any other requested class is refused with an exception instead of being built.
        if (modelClass.isAssignableFrom(LimousineViewModel.class)) {
            // The cast is unchecked but holds, because the class check above passed.
            return (T) new LimousineViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
