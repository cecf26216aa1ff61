/*
 * Feeds text from twelve text views of the bound activity layout into AccountViewModel2 as the
 * view-to-model direction of two-way binding. Each listener instance watches one view, chosen by
 * the type code passed to the constructor, and data binding calls onChange after that view's text
 * changes. Eleven of the twelve views write into the same thirdField, so whichever of them changed
 * last decides its value; cardUid alone writes firstField. If the binding has no view model yet,
 * or the chosen field is null, the edit is not stored anywhere.
 */
package account.bindings;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.AccountViewModel2;

import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBindingImpl;

public final class SettingInverseListener implements InverseBindingListener {
    /**
     * Read afresh on every onChange, so the view model currently set on this binding is the one
     * that receives the text, even if it was replaced after construction.
     */
    public final BgasActivitySettingBindingImpl binding;
    /**
     * Fixed at construction. Values above 10, and all negative values, land in the default branch
     * rather than failing.
     */
    public final int type;

    public SettingInverseListener(BgasActivitySettingBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onChange() {
        // Mapping: 0→cardUid33, 1→cardUid34, 2→cardUid35, 3→cardUid, 4→cardUid2, 5→cardUid21,
        // 6→cardUid22, 7→cardUid23, 8→cardUid24, 9→cardUid3, 10→cardUid31, any other
        // value→cardUid32.
        switch (type) {
            // Example: with type 0, typing "42" into cardUid33 reads "42" and stores it in
            // thirdField, replacing whatever cardUid34, cardUid2 or any other thirdField view
            // wrote before.
            case 0:
                String text1 = TextViewBindingAdapter.getTextString(binding.cardUid33);
                AccountViewModel2 v2 = binding.mViewModel;
                // A null view model means none is set on the binding; the text read above is then
                // dropped and is not kept for later.
                if (v2 != null) {
                    ObservableField<String> f2 = v2.thirdField;
                    if (f2 != null) f2.set(text1);
                }
                break;
            case 1:
                String text3 = TextViewBindingAdapter.getTextString(binding.cardUid34);
                AccountViewModel2 v3 = binding.mViewModel;
                if (v3 != null) {
                    ObservableField<String> f3 = v3.thirdField;
                    if (f3 != null) f3.set(text3);
                }
                break;
            case 2:
                String text4 = TextViewBindingAdapter.getTextString(binding.cardUid35);
                AccountViewModel2 v4 = binding.mViewModel;
                if (v4 != null) {
                    ObservableField<String> f4 = v4.thirdField;
                    if (f4 != null) f4.set(text4);
                }
                break;
            // The only branch that writes firstField; every other branch, default included,
            // targets thirdField.
            case 3:
                String text5 = TextViewBindingAdapter.getTextString(binding.cardUid);
                AccountViewModel2 v5 = binding.mViewModel;
                if (v5 != null) {
                    ObservableField<String> f5 = v5.firstField;
                    // Example: with type 3 and "A1" in cardUid, firstField becomes "A1" while
                    // thirdField keeps its previous value.
                    if (f5 != null) f5.set(text5);
                }
                break;
            case 4:
                String text6 = TextViewBindingAdapter.getTextString(binding.cardUid2);
                AccountViewModel2 v6 = binding.mViewModel;
                if (v6 != null) {
                    ObservableField<String> f6 = v6.thirdField;
                    if (f6 != null) f6.set(text6);
                }
                break;
            case 5:
                String text7 = TextViewBindingAdapter.getTextString(binding.cardUid21);
                AccountViewModel2 v7 = binding.mViewModel;
                if (v7 != null) {
                    ObservableField<String> f7 = v7.thirdField;
                    if (f7 != null) f7.set(text7);
                }
                break;
            case 6:
                String text8 = TextViewBindingAdapter.getTextString(binding.cardUid22);
                AccountViewModel2 v8 = binding.mViewModel;
                if (v8 != null) {
                    ObservableField<String> f8 = v8.thirdField;
                    if (f8 != null) f8.set(text8);
                }
                break;
            case 7:
                String text9 = TextViewBindingAdapter.getTextString(binding.cardUid23);
                AccountViewModel2 v9 = binding.mViewModel;
                if (v9 != null) {
                    ObservableField<String> f9 = v9.thirdField;
                    if (f9 != null) f9.set(text9);
                }
                break;
            case 8:
                String text10 = TextViewBindingAdapter.getTextString(binding.cardUid24);
                AccountViewModel2 v10 = binding.mViewModel;
                if (v10 != null) {
                    ObservableField<String> f10 = v10.thirdField;
                    if (f10 != null) f10.set(text10);
                }
                break;
            case 9:
                String text11 = TextViewBindingAdapter.getTextString(binding.cardUid3);
                AccountViewModel2 v11 = binding.mViewModel;
                if (v11 != null) {
                    ObservableField<String> f11 = v11.thirdField;
                    if (f11 != null) f11.set(text11);
                }
                break;
            case 10:
                String text12 = TextViewBindingAdapter.getTextString(binding.cardUid31);
                AccountViewModel2 v12 = binding.mViewModel;
                if (v12 != null) {
                    ObservableField<String> f12 = v12.thirdField;
                    if (f12 != null) f12.set(text12);
                }
                break;
            // Catches 11 and every other code outside 0 to 10, so any such code silently reads
            // cardUid32's text into thirdField.
            default:
                String text13 = TextViewBindingAdapter.getTextString(binding.cardUid32);
                AccountViewModel2 v13 = binding.mViewModel;
                if (v13 != null) {
                    ObservableField<String> f13 = v13.thirdField;
                    if (f13 != null) f13.set(text13);
                }
        }
    }
}
