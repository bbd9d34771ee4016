/*
 * Connects WaitDispatchActivity's annotated views and click handler to its layout and releases
 * them on unbind. The one-argument constructor binds against the window's decor view. The other
 * looks up tv_bar_right and tab_group in the given view, failing if either is missing, and routes
 * taps on tv_bar_right to onActionClicked through a debouncing listener.
 */
package com.torneza.newlink.ui.app.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.selection.SelectionTabGroup;
import com.cydetec.common.ui.view.CommonTextView;

 public class WaitDispatchActivity_ViewBinding implements Unbinder {
   private WaitDispatchActivity target;

   /**
    * Kept only so unbind can remove the click listener it was given.
    */
   private View actionClickedView;

   @UiThread
   public WaitDispatchActivity_ViewBinding(WaitDispatchActivity target) {
     // Searches the whole window, starting from the decor view.
     this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public WaitDispatchActivity_ViewBinding(final WaitDispatchActivity target, View source) {
     this.target = target;

     View view;
     view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'mBtnAction' and method 'onActionClicked'");
     target.mBtnAction = Utils.castView(view, R.id.tv_bar_right, "field 'mBtnAction'", CommonTextView.class);
     actionClickedView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View p0) {
         target.onActionClicked();
       }
     });
     target.mSelectionTabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'mSelectionTabGroup'", SelectionTabGroup.class);
   }

   @Override
   @CallSuper
   public void unbind() {
     WaitDispatchActivity target = this.target;
     // unbind may run once; a second call throws because target is already null.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     this.target = null;

     target.mBtnAction = null;
     target.mSelectionTabGroup = null;

     actionClickedView.setOnClickListener(null);
     actionClickedView = null;
   }
 }
