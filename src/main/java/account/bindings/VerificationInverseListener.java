/*
 * Writes text from one of three views of the bound fragment layout into AccountViewModel2 as the
 * view-to-model half of two-way data binding. Data binding calls onChange after the watched view's
 * text changes, and the type code passed to the constructor selects the view and its
 * ObservableField. The text is read before the null checks, so it is discarded when the binding
 * lacks a view model or the field is null.
 */
package account.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristVerificationBindingImpl;

public final class VerificationInverseListener implements InverseBindingListener {
    public final BgasFragmentFristVerificationBindingImpl binding;
    public final int type;

    public VerificationInverseListener(BgasFragmentFristVerificationBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onChange() {
        // 0 maps mboundView3 to firstField and 1 maps mboundView4 to secondField. Any other code
        // reads mboundView8 into thirdField, so views 5 to 7 are never read by this listener.
        switch (type) {
            case 0:
                String text1 = TextViewBindingAdapter.getTextString(binding.mboundView3);
                AccountViewModel2 vm1 = binding.mViewModel;
                if (vm1 != null) {
                    ObservableField<String> f1 = vm1.firstField;
                    if (f1 != null) f1.set(text1);
                }
                break;
            case 1:
                String text2 = TextViewBindingAdapter.getTextString(binding.mboundView4);
                AccountViewModel2 vm2 = binding.mViewModel;
                if (vm2 != null) {
                    ObservableField<String> f2 = vm2.secondField;
                    if (f2 != null) f2.set(text2);
                }
                break;
            default:
                String text3 = TextViewBindingAdapter.getTextString(binding.mboundView8);
                AccountViewModel2 vm3 = binding.mViewModel;
                if (vm3 != null) {
                    ObservableField<String> f3 = vm3.thirdField;
                    if (f3 != null) f3.set(text3);
                }
        }
    }
}
