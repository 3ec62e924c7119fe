/*
 * Wires a TabSettingFragment to its inflated layout. The constructor looks up two text views into
 * the fragment's fields and gives six buttons a debouncing click listener. Each listener forwards
 * to the fragment's single onClick, which has to tell the buttons apart by the clicked view. The
 * button views are kept in fields so that unbind can detach their listeners later. unbind may run
 * only once: it nulls the fragment's view fields, and a second call throws.
 */
package com.norvodor.norvodor.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class TabSettingFragment_ViewBinding implements Unbinder {
  private TabSettingFragment target;

  /**
   * Each button view is held only so unbind can clear its listener; the six fields match the six
   * listeners set in the constructor.
   */
  private View viewSettingBleBtn;

  private View viewSettingLogoutBtn;

  private View viewSettingVsnBtn;

  private View viewSettingAbtBtn;

  private View viewSettingPrivacyAgreementBtn;

  private View viewSettingUserAgreementBtn;

  /**
   * Must run on the UI thread with source as the fragment's root view. findRequiredView throws if
   * any listed id is absent, and the quoted string names the field or method in that error.
   */
  @UiThread
  public TabSettingFragment_ViewBinding(final TabSettingFragment target, View source) {
    this.target = target;

    View view;
    target.mBleMacTv = Utils.findRequiredViewAsType(source, R.id.ble_mac, "field 'mBleMacTv'", TextView.class);
    target.mVsnTxt = Utils.findRequiredViewAsType(source, R.id.vsn_txt, "field 'mVsnTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_ble_btn, "method 'onClick'");
    viewSettingBleBtn = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a burst of
    // taps does not reach onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_btn, "method 'onClick'");
    viewSettingLogoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_vsn_btn, "method 'onClick'");
    viewSettingVsnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_abt_btn, "method 'onClick'");
    viewSettingAbtBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_agreement_btn, "method 'onClick'");
    viewSettingPrivacyAgreementBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_agreement_btn, "method 'onClick'");
    viewSettingUserAgreementBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSettingFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail on this check instead
    // of working on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleMacTv = null;
    target.mVsnTxt = null;

    // Listeners are removed before the references are dropped so the views no longer reach the
    // fragment through the anonymous listeners.
    viewSettingBleBtn.setOnClickListener(null);
    viewSettingBleBtn = null;
    viewSettingLogoutBtn.setOnClickListener(null);
    viewSettingLogoutBtn = null;
    viewSettingVsnBtn.setOnClickListener(null);
    viewSettingVsnBtn = null;
    viewSettingAbtBtn.setOnClickListener(null);
    viewSettingAbtBtn = null;
    viewSettingPrivacyAgreementBtn.setOnClickListener(null);
    viewSettingPrivacyAgreementBtn = null;
    viewSettingUserAgreementBtn.setOnClickListener(null);
    viewSettingUserAgreementBtn = null;
  }
}
