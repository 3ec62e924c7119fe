/*
 * Binds the activity's webView field from the source view by id in the constructor; unbind clears
 * both the target reference and that field.
 */
package com.norvodor.norvodor.view.activity.useragreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

/**
 * Describe: 条款和隐私
 */
public class UserAgreementPrivacyActivity_ViewBinding implements Unbinder {
  private UserAgreementPrivacyActivity target;

  @UiThread
  public UserAgreementPrivacyActivity_ViewBinding(UserAgreementPrivacyActivity target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementPrivacyActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
