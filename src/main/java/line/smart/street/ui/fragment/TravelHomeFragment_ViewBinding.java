/*
 * Looks up the content frame, the live radio button and the menu radio group by id in the inflated
 * view and assigns them to TravelHomeFragment's fields, failing if any of them is missing. unbind
 * sets all three fields to null and drops the target.
 */
package line.smart.street.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import line.smart.street.R;

public class TravelHomeFragment_ViewBinding implements Unbinder {
  private TravelHomeFragment target;

  @UiThread
  public TravelHomeFragment_ViewBinding(TravelHomeFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mLiveRb = Utils.findRequiredViewAsType(source, R.id.rb_travel_live, "field 'mLiveRb'", RadioButton.class);
    target.mMenuRg = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'mMenuRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelHomeFragment target = this.target;
    // The target is cleared before the fields, so unbind can run only once: a second call finds no
    // target and throws instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mLiveRb = null;
    target.mMenuRg = null;
  }
}
