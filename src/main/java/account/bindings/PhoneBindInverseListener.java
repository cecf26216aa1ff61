/*
 * Moves text from phoneEdit or codeEdit into AccountViewModel2 as the view-to-model direction of
 * two-way data binding. Data binding calls onChange after the watched view's text changes, and the
 * type code fixed at construction selects both the view and the target ObservableField. When the
 * binding has no view model, or the field is null, the text read is discarded.
 */
package account.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import com.ralbenex.accountservices.ui.databinding.BgasFragmentBindPhoneBindingImpl;

public final class PhoneBindInverseListener implements InverseBindingListener {
    public final BgasFragmentBindPhoneBindingImpl binding;

    public final int type;

    public PhoneBindInverseListener(BgasFragmentBindPhoneBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onChange() {
        // Only 0 selects phoneEdit and firstField. Any other code, including negatives, reads
        // codeEdit into secondField, and thirdField is never touched here.
        switch (type) {
            case 0:
                String text1 = TextViewBindingAdapter.getTextString(binding.phoneEdit);
                AccountViewModel2 vm1 = binding.mViewModel;
                if (vm1 != null) {
                    ObservableField<String> f1 = vm1.firstField;
                    if (f1 != null) f1.set(text1);
                }
                break;
            default:
                String text2 = TextViewBindingAdapter.getTextString(binding.codeEdit);
                AccountViewModel2 vm2 = binding.mViewModel;
                if (vm2 != null) {
                    ObservableField<String> f2 = vm2.secondField;
                    if (f2!= null) f2.set(text2);
                }
                break;
        }
    }
}
