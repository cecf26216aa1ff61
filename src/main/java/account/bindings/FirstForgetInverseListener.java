/*
 * Copies text typed into one of three views of the bound fragment layout into a matching
 * ObservableField of AccountViewModel2, which is the view-to-model half of two-way data binding.
 * Each instance is built with a binding and a type code. Data binding calls onChange after the
 * watched view's text changes, and the type code picks which view is read and which field is
 * written. Nothing is stored while the binding has no view model or the target field is null.
 */
package account.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstForgetPdBindingImpl;

public final class FirstForgetInverseListener implements InverseBindingListener {
    public final BgasFragmentFirstForgetPdBindingImpl binding;
    public final int type;

    public FirstForgetInverseListener(BgasFragmentFirstForgetPdBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onChange() {
        // Type 0 maps phonesStatus to firstField and 1 maps testEdit to secondField. Any other
        // value, negatives included, falls to testEdit0 and thirdField, so an unexpected code does
        // not throw; it writes the third field instead.
        switch (type) {
            case 0:
                String text1 = TextViewBindingAdapter.getTextString(binding.phonesStatus);
                // The view model is read from the binding on every call rather than cached, so one
                // attached after this listener was built is still used.
                AccountViewModel2 vm1 = binding.mViewModel;
                if (vm1 != null) {
                    ObservableField<String> f1 = vm1.firstField;
                    if (f1 != null) f1.set(text1);
                }
                break;
            case 1:
                String text2 = TextViewBindingAdapter.getTextString(binding.testEdit);
                AccountViewModel2 vm2 = binding.mViewModel;
                if (vm2 != null) {
                    ObservableField<String> f2 = vm2.secondField;
                    if (f2 != null) f2.set(text2);
                }
                break;
            default:
                String text3 = TextViewBindingAdapter.getTextString(binding.testEdit0);
                AccountViewModel2 vm3 = binding.mViewModel;
                if (vm3 != null) {
                    ObservableField<String> f3 = vm3.thirdField;
                    if (f3 != null) f3.set(text3);
                }
        }
    }
}
