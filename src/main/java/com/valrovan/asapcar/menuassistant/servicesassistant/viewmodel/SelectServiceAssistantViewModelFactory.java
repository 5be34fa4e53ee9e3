/*
 * Factory that ViewModelProviders uses to build SelectServiceAssistantViewModel with a view
 * reference, since that class has no no-argument constructor; a request for any other class throws
 * IllegalArgumentException.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuassistant.servicesassistant.interfaces.ISelectAssistant;

public class SelectServiceAssistantViewModelFactory implements ViewModelProvider.Factory {

    private final ISelectAssistant.IView act;

    public SelectServiceAssistantViewModelFactory(ISelectAssistant.IView fragment) {
        act = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and still returns
        // this view model.
        if (modelClass.isAssignableFrom(SelectServiceAssistantViewModel.class)) {
            return (T) new SelectServiceAssistantViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
