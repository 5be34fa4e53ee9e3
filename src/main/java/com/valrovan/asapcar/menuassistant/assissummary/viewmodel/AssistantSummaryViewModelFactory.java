/*
 * Supplies the screen callback to AssistantSummaryViewModel, because the default provider cannot
 * pass constructor arguments.
 */
package com.valrovan.asapcar.menuassistant.assissummary.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.menuassistant.assissummary.interfaces.IAssisSummary;

public class AssistantSummaryViewModelFactory implements ViewModelProvider.Factory {
    private final IAssisSummary act;
    public AssistantSummaryViewModelFactory(IAssisSummary act) {
        this.act = act;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts AssistantSummaryViewModel or any class it can be assigned to; every other class
        // throws.
        if (modelClass.isAssignableFrom(AssistantSummaryViewModel.class)) {
            // The unchecked cast holds because modelClass accepts this view model type.
            return (T) new AssistantSummaryViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
