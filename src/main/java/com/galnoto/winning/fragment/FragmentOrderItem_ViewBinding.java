/*
 * Connects FragmentOrderItem's list, refresh layout and empty view to the views in its inflated
 * layout, and clears them again on unbind.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnoto.winning.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrderItem_ViewBinding implements Unbinder {
  private FragmentOrderItem target;

  @UiThread
  public FragmentOrderItem_ViewBinding(FragmentOrderItem target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the message names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderItem target = this.target;
    // A second unbind throws; target is cleared first, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
    target.empty_view = null;
  }
}
