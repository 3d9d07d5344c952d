/*
 * Binds MainActivity's view fields by id from a root view and routes clicks on ll_search and
 * iv_menu to target.onClick through ButterKnife's DebouncingOnClickListener. The constructor does
 * all the lookups and wiring. unbind() clears the fields and listeners and may run only once per
 * binding.
 */
package line.smart.street;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View llSearchView;
  private View ivMenuView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is missing or the view has the
    // wrong type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabLayout'", TabLayout.class);
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    // ll_search is both a bound field and a click target, so it is found once, cast for the field
    // and kept for removing its listener later.
    llSearchView = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(llSearchView, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tabLayout = null;
    target.mMainDrawerLayout = null;
    target.llSearch = null;
    target.adLayout = null;

    // Clearing the listeners drops their references to the activity held by the views.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
