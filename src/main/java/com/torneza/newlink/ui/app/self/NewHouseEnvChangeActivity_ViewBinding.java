package com.torneza.newlink.ui.app.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torneza.newlink.R;

/**
 * Binds the views and clicks of NewHouseEnvChangeActivity (ButterKnife 8 form); unbind() clears them once.
 */
public class NewHouseEnvChangeActivity_ViewBinding implements Unbinder {
  private NewHouseEnvChangeActivity target;

  private View viewBtnBack;
  private View viewEnvSave;
  private View viewEnvDev;
  private View viewEnvQa;
  private View viewEnvPreline;

  @UiThread
  public NewHouseEnvChangeActivity_ViewBinding(NewHouseEnvChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseEnvChangeActivity_ViewBinding(final NewHouseEnvChangeActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile_name, "field 'vTitle'", TextView.class);
    target.vAddress = Utils.findRequiredViewAsType(source, R.id.env_address, "field 'vAddress'", TextView.class);
    target.vAddrCurrent = Utils.findRequiredViewAsType(source, R.id.env_current, "field 'vAddrCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.env_save, "method 'save'");
    viewEnvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.env_dev, "method 'changeEnv2Dev'");
    viewEnvDev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnv2Dev();
      }
    });
    view = Utils.findRequiredView(source, R.id.env_qa, "method 'changeEnv2QA'");
    viewEnvQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnv2QA();
      }
    });
    view = Utils.findRequiredView(source, R.id.env_preline, "method 'changeEnv2Preline'");
    viewEnvPreline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnv2Preline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseEnvChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vAddress = null;
    target.vAddrCurrent = null;

    if (viewBtnBack != null) {
      viewBtnBack.setOnClickListener(null);
    }
    viewBtnBack = null;

    if (viewEnvSave != null) {
      viewEnvSave.setOnClickListener(null);
    }
    viewEnvSave = null;

    if (viewEnvDev != null) {
      viewEnvDev.setOnClickListener(null);
    }
    viewEnvDev = null;

    if (viewEnvQa != null) {
      viewEnvQa.setOnClickListener(null);
    }
    viewEnvQa = null;

    if (viewEnvPreline != null) {
      viewEnvPreline.setOnClickListener(null);
    }
    viewEnvPreline = null;
  }
}
