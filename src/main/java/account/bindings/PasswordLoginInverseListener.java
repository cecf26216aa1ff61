/*
 * Pushes edited text from two views of the bound layout into AccountViewModel2 as the reverse leg
 * of two-way data binding. Data binding calls onChange when a watched view's text changes, and the
 * type code given at construction decides which view is read and which ObservableField receives
 * the text. The write is skipped when the binding has no view model or the chosen field is null.
 */
package account.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristPasswordLoginBindingImpl;

public final class PasswordLoginInverseListener implements InverseBindingListener {
    public final BgasFragmentFristPasswordLoginBindingImpl binding;

    public final int type;

    public PasswordLoginInverseListener(BgasFragmentFristPasswordLoginBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onChange() {
        // Type 0 carries mboundView1 into firstField, and every other code carries mboundView2
        // into thirdField, so secondField is never written by this listener.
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
                    ObservableField<String> f2 = vm2.thirdField;
                    if (f2 != null) f2.set(text2);
                }
        }
    }
}
