/*
 * Builds PaymentMemberViewModel for ViewModelProvider, passing in the screen, because the view
 * model has no no-argument constructor. Any class other than it or one of its supertypes is
 * rejected with IllegalArgumentException.
 */
package com.valrovan.asapcar.paymentmember.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valrovan.asapcar.paymentmember.interfaces.IPaymentMember;

public class PaymentMemberViewModelFactory implements ViewModelProvider.Factory{

    private final IPaymentMember.IView act;
    public PaymentMemberViewModelFactory(IPaymentMember.IView act) {
        this.act = act;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(PaymentMemberViewModel.class)) {
            return (T) new PaymentMemberViewModel(act);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
