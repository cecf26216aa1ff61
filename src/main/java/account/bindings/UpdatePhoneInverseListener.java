/*
 * Carries text from two views of the bound fragment layout into AccountViewModel2, completing
 * two-way data binding in the view-to-model direction. Data binding calls onChange after the
 * watched view's text changes, and the type code set at construction decides which view is read
 * and which ObservableField is written. Without a view model on the binding, or with a null field,
 * the text is simply not stored.
 */
package account.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import com.ralbenex.accountservices.ui.databinding.BgasFragmentUpdatePhoneBindingImpl;

public final class UpdatePhoneInverseListener implements InverseBindingListener {
    public final BgasFragmentUpdatePhoneBindingImpl binding;
    public final int type;

    public UpdatePhoneInverseListener(BgasFragmentUpdatePhoneBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onChange() {
        // Type 0 sends mboundView1 to firstField; every other code sends mboundView2 to
        // secondField, so thirdField is left unchanged.
        switch (type) {
            case 0:
                String text1 = TextViewBindingAdapter.getTextString(binding.mboundView1);
                AccountViewModel2 vm1 = binding.mViewModel;
                if (vm1 != null) {
                    ObservableField<String> f1 = vm1.firstField;
                    if (f1 != null) f1.set(text1);
                }
                break;
            default:
                String text2 = TextViewBindingAdapter.getTextString(binding.mboundView2);
                AccountViewModel2 vm2 = binding.mViewModel;
                if (vm2 != null) {
                    ObservableField<String> f2 = vm2.secondField;
                    if (f2 != null) f2.set(text2);
                }
                break;
        }
    }
}
