/*
 * View binding for the bgas_activity_mem layout: inflate creates the view tree and then hands its
 * root to bind, which looks up each required child by id and fails on the first one that is
 * absent. bind checks twelve ids but keeps only ten child views plus the ConstraintLayout root.
 * The views with ids bgas_card and bgas_iv_account must exist, yet they are not stored in any
 * field. All fields are final and set once by the constructor.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralbenex.accountservices.ui.R;

public final class BgasActivityMemBinding implements ViewBinding {
    /**
     * Holds the view with id bgas_iv_back, not bgas_iv_account, which bind checks but discards.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of any
     * other type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public BgasActivityMemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull MaterialButton button, @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.checkBox = checkBox;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BgasActivityMemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgasActivityMemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and it returns
        // the inflated root rather than parent, which is the view bind needs; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.bgas_activity_mem, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgasActivityMemBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the missing view for
        // the error message.
        int id;
        // Each lookup breaks out of this labeled block on the first null result and skips the
        // constructor call; the lookup order decides which id is reported when several views are
        // missing.
        missingId: {
            id = R.id.bgas_iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.bgas_btn_pay;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.bgas_card;
            // The CardView is only checked for presence and is not passed to the constructor.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.bgas_iv_account;
            ImageView imageAccount = ViewBindings.findChildViewById(rootView, id);
            if (imageAccount == null) {
                break missingId;
            }

            id = R.id.bgas_ll_check_protocol;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.bgas_rv_product;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bgas_tv_desc;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.bgas_tv_mem_service_desc;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.bgas_tv_payment_protocol;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.bgas_tv_restore_mem;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.bgas_tv_sub_instructions;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.cb_protocol;
            // The CheckBox found under cb_protocol is stored in the checkBox field.
            CheckBox toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            return new BgasActivityMemBinding((ConstraintLayout) rootView, imageView, button,
                    container, recyclerView, textView1, textView2, textView3, textView4, textView5,
                    toggleButton);
        }
        // Turns the numeric id of the first missing view into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a missing view fails at bind time rather
        // than leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
