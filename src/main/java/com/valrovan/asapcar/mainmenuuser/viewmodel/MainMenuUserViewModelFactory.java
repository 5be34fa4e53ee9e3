/*
 * Makes MainMenuUserViewModel with the screen callback given to the factory, because that view
 * model has no no-argument constructor for ViewModelProvider to use.
 */
package com.valrovan.asapcar.mainmenuuser.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.mainmenuuser.interfaces.IMainMenuUser;

public class MainMenuUserViewModelFactory implements ViewModelProvider.Factory {
    private final IMainMenuUser act;

    public MainMenuUserViewModelFactory(IMainMenuUser ac) {
        act = ac;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes such as ViewModel itself. Any other class
        // throws.
        if (modelClass.isAssignableFrom(MainMenuUserViewModel.class)) {
            //noinspection unchecked
            return (T) new MainMenuUserViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
