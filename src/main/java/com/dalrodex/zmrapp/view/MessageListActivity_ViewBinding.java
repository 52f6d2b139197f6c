/*
 * Binds MessageListActivity's back button, tab layout, view pager and mark-all-read button, and
 * routes clicks on both buttons to the activity's onViewClicked. The button views are kept in
 * fields so that unbind can detach their listeners. unbind then clears every field and may be
 * called only once.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View ivMessageAllReadView;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView split the lookup so the same view can receive both the field
    // and the click listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Both buttons call the same onViewClicked, which gets the tapped view so it can tell them
    // apart. The debouncing wrapper filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_message, "field 'tabLayout'", SlidingTabLayout.class);
    target.mVpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'mVpMessage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_message_all_read, "field 'mIvMessageAllRead' and method 'onViewClicked'");
    target.mIvMessageAllRead = Utils.castView(view, R.id.iv_message_all_read, "field 'mIvMessageAllRead'", ImageView.class);
    ivMessageAllReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind throws here, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.tabLayout = null;
    target.mVpMessage = null;
    target.mIvMessageAllRead = null;

    // Removing the listeners drops their hold on the activity, since each anonymous listener
    // captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMessageAllReadView.setOnClickListener(null);
    ivMessageAllReadView = null;
  }
}
