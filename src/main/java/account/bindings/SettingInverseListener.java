package account.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBindingImpl;

/**
 * Inverse-binding listener for the settings screen: copies one view's current text back into the
 * bound view model, with type selecting the view.
 */
public final class SettingInverseListener implements InverseBindingListener {
    public final BgasActivitySettingBindingImpl binding;
    public final int type;

    public SettingInverseListener(BgasActivitySettingBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onChange() {
        // Mapping: 0→textView7, 1→textView8, 2→textView9, 3→textView1, 4→textView10, 5→textView11,
        // 6→textView12, 7→textView2, 8→textView3, 9→textView4, 10→textView5, any other
        // value→textView6.
        switch (type) {
            case 0:
                String text1 = TextViewBindingAdapter.getTextString(binding.textView7);
                AccountViewModel2 v2 = binding.viewModel;
                // Before a view model is bound the edit is dropped, not queued.
                if (v2 != null) {
                    ObservableField<String> f2 = v2.thirdField;
                    // A null field also drops the text; nothing is created here.
                    if (f2 != null) f2.set(text1);
                }
                break;
            case 1:
                String text3 = TextViewBindingAdapter.getTextString(binding.textView8);
                AccountViewModel2 v3 = binding.viewModel;
                if (v3 != null) {
                    ObservableField<String> f3 = v3.thirdField;
                    if (f3 != null) f3.set(text3);
                }
                break;
            case 2:
                String text4 = TextViewBindingAdapter.getTextString(binding.textView9);
                AccountViewModel2 v4 = binding.viewModel;
                if (v4 != null) {
                    ObservableField<String> f4 = v4.thirdField;
                    if (f4 != null) f4.set(text4);
                }
                break;
            // Type 3 is the only case writing firstField; every other type writes thirdField, so
            // the last view edited wins there.
            case 3:
                String text5 = TextViewBindingAdapter.getTextString(binding.textView1);
                AccountViewModel2 v5 = binding.viewModel;
                if (v5 != null) {
                    ObservableField<String> f5 = v5.firstField;
                    if (f5 != null) f5.set(text5);
                }
                break;
            case 4:
                String text6 = TextViewBindingAdapter.getTextString(binding.textView10);
                AccountViewModel2 v6 = binding.viewModel;
                if (v6 != null) {
                    ObservableField<String> f6 = v6.thirdField;
                    if (f6 != null) f6.set(text6);
                }
                break;
            case 5:
                String text7 = TextViewBindingAdapter.getTextString(binding.textView11);
                AccountViewModel2 v7 = binding.viewModel;
                if (v7 != null) {
                    ObservableField<String> f7 = v7.thirdField;
                    if (f7 != null) f7.set(text7);
                }
                break;
            case 6:
                String text8 = TextViewBindingAdapter.getTextString(binding.textView12);
                AccountViewModel2 v8 = binding.viewModel;
                if (v8 != null) {
                    ObservableField<String> f8 = v8.thirdField;
                    if (f8 != null) f8.set(text8);
                }
                break;
            case 7:
                String text9 = TextViewBindingAdapter.getTextString(binding.textView2);
                AccountViewModel2 v9 = binding.viewModel;
                if (v9 != null) {
                    ObservableField<String> f9 = v9.thirdField;
                    if (f9 != null) f9.set(text9);
                }
                break;
            case 8:
                String text10 = TextViewBindingAdapter.getTextString(binding.textView3);
                AccountViewModel2 v10 = binding.viewModel;
                if (v10 != null) {
                    ObservableField<String> f10 = v10.thirdField;
                    if (f10 != null) f10.set(text10);
                }
                break;
            case 9:
                String text11 = TextViewBindingAdapter.getTextString(binding.textView4);
                AccountViewModel2 v11 = binding.viewModel;
                if (v11 != null) {
                    ObservableField<String> f11 = v11.thirdField;
                    if (f11 != null) f11.set(text11);
                }
                break;
            case 10:
                String text12 = TextViewBindingAdapter.getTextString(binding.textView5);
                AccountViewModel2 v12 = binding.viewModel;
                if (v12 != null) {
                    ObservableField<String> f12 = v12.thirdField;
                    if (f12 != null) f12.set(text12);
                }
                break;
            // Catches every type above 10 and every negative type.
            default:
                String text13 = TextViewBindingAdapter.getTextString(binding.textView6);
                AccountViewModel2 v13 = binding.viewModel;
                if (v13 != null) {
                    ObservableField<String> f13 = v13.thirdField;
                    if (f13 != null) f13.set(text13);
                }
        }
    }
}
