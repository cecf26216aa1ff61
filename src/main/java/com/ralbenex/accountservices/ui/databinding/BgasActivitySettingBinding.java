/*
 * Holds the settings screen's views as final fields for a generated subclass to fill. The
 * constructor takes each view in a fixed order and stores it, then sets three more references that
 * are not parameters. rlPermission is looked up by id from the root, while mobileLayout and
 * bindMobileView reuse the objects passed as rlModificationPhoneNumber and rlBind. mViewModel
 * starts null and is left for subclasses to set.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ralbenex.accountservices.ui.R;

import viewmodel.AccountViewModel2;

/**
 * Base for the settings layout (bgas_activity_setting): the rows, their bind status, spinners and
 * the logout button, in the order the Impl hands them over. The phone rows also go by the names
 * SettingCallback uses: the change-phone row is mobileLayout, the bind-phone row bindMobileView.
 */
public abstract class BgasActivitySettingBinding extends ViewDataBinding {
    public AccountViewModel2 mViewModel;
    public final FrameLayout flContent;
    public final ImageView backBtn;
    public final LinearLayout bgasLlSubscriptionManage, rlBinQQApp, rlBind, rlBindHUAWEI, rlBindMi, rlBindWeChatApp,
            rlLogOff, rlModificationPhoneNumber, rlPersonalInfo, rlPrivacyPolicy, rlRestore, rlTripartiteSharing, rlUserComment;
    /**
     * Of these three, only rlPermission can be null, because findViewById returns null when the
     * inflated root has no view with that id.
     */
    public final LinearLayout rlPermission, mobileLayout, bindMobileView;
    /**
     * These are the spinners for the bind rows, matched by name prefix with the status texts
     * below: huawei, mobile, qq, wechat and xiaomi.
     */
    public final ProgressBar huaweiLoading, mobileLoading, qqLoading, wechatLoading, xiaomiLoading;
    public final TextView huaweiStatus, mobileText, qqStatus, wechatStatus, xiaomiStatus;
    public final MaterialButton rlUnregister;

    /**
     * Many neighbouring parameters share a type, so two swapped arguments still compile but store
     * the wrong views. Note that rlUnregister sits between qqStatus and wechatStatus.
     */
    public BgasActivitySettingBinding(DataBindingComponent component, View root, FrameLayout flContent, ImageView backBtn,
            LinearLayout bgasLlSubscriptionManage, LinearLayout rlBinQQApp, LinearLayout rlBind, LinearLayout rlBindHUAWEI,
            LinearLayout rlBindMi, LinearLayout rlBindWeChatApp, LinearLayout rlLogOff, LinearLayout rlModificationPhoneNumber,
            LinearLayout rlPersonalInfo, LinearLayout rlPrivacyPolicy, LinearLayout rlRestore, LinearLayout rlTripartiteSharing,
            LinearLayout rlUserComment, ProgressBar huaweiLoading, ProgressBar mobileLoading, ProgressBar qqLoading,
            ProgressBar wechatLoading, ProgressBar xiaomiLoading, TextView huaweiStatus, TextView mobileText, TextView qqStatus,
            MaterialButton rlUnregister, TextView wechatStatus, TextView xiaomiStatus) {
        // Two observable slots: 0 cardText, 1 headerText.
        super((Object) component, root, 2);
        // Every field is assigned after super returns, so none of these views is available while
        // the superclass constructor runs.
        this.flContent = flContent;
        this.backBtn = backBtn;
        this.bgasLlSubscriptionManage = bgasLlSubscriptionManage;
        this.rlBinQQApp = rlBinQQApp;
        this.rlBind = rlBind;
        this.rlBindHUAWEI = rlBindHUAWEI;
        this.rlBindMi = rlBindMi;
        this.rlBindWeChatApp = rlBindWeChatApp;
        this.rlLogOff = rlLogOff;
        this.rlModificationPhoneNumber = rlModificationPhoneNumber;
        this.rlPersonalInfo = rlPersonalInfo;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlRestore = rlRestore;
        this.rlTripartiteSharing = rlTripartiteSharing;
        this.rlUserComment = rlUserComment;
        this.huaweiLoading = huaweiLoading;
        this.mobileLoading = mobileLoading;
        this.qqLoading = qqLoading;
        this.wechatLoading = wechatLoading;
        this.xiaomiLoading = xiaomiLoading;
        this.huaweiStatus = huaweiStatus;
        this.mobileText = mobileText;
        this.qqStatus = qqStatus;
        this.rlUnregister = rlUnregister;
        this.wechatStatus = wechatStatus;
        this.xiaomiStatus = xiaomiStatus;
        // The permissions row came later than the Impl's view list: it is found by its id.
        this.rlPermission = root.findViewById(R.id.rl_permission);
        // This is the same instance as rlModificationPhoneNumber, so listeners or visibility set
        // through either name act on one view.
        this.mobileLayout = rlModificationPhoneNumber;
        // Likewise, bindMobileView is rlBind itself.
        this.bindMobileView = rlBind;
    }
}
