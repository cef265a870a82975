/*
 * Connects FragmentUser to its layout: it fills the imageView and text_name fields, then attaches
 * a DebouncingOnClickListener to each of ten views. Each listener forwards the tapped view to
 * target.onClick, where the id picks the action. The debouncing listener ignores clicks that
 * arrive in quick succession, so a double tap does not open a screen twice. Each listened view is
 * kept in its own field so that unbind can detach its listener; unbind clears the two target
 * fields, removes all ten listeners and may run only once.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentUser_ViewBinding implements Unbinder {
  private FragmentUser target;

  /**
   * Each of these ten fields holds one listened view until unbind removes its listener and nulls
   * it.
   */
  private View view2131296641;

  private View view2131296643;

  private View view2131296640;

  private View view2131296642;

  private View view2131296654;

  private View view2131296647;

  private View view2131296530;

  private View view2131296420;

  private View view2131296644;

  private View view2131296645;

  /**
   * Must run on the UI thread, as it looks up views and sets listeners.
   */
  @UiThread
  public FragmentUser_ViewBinding(final FragmentUser target, View source) {
    this.target = target;

    // Reused for every lookup; its value is copied into the matching field before the listener is
    // set, so unbind can reach that view later.
    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    // findRequiredView throws when source lacks the id, so binding needs all ten ids present in
    // the layout.
    view = Utils.findRequiredView(source, R.id.text_fuwu_feed, "method 'onClick'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method; onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_helper, "method 'onClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_care, "method 'onClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_fellow, "method 'onClick'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_out, "method 'onClick'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_kefu, "method 'onClick'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_avatar, "method 'onClick'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_set, "method 'onClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_xieyi, "method 'onClick'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_fuwu_zhengce, "method 'onClick'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUser target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.text_name = null;

    // Removing each listener ends the view's reference to target through that listener, and the
    // field then drops the view itself.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
