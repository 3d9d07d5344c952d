/*
 * Binds the RecyclerView with id rv_ar into TravelFragment.mTravelRecycle when constructed, and
 * fails if that view is missing. unbind clears both the field and the target, so a second unbind
 * throws IllegalStateException.
 */
package line.smart.street.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import line.smart.street.R;

public class TravelFragment_ViewBinding implements Unbinder {
  private TravelFragment target;

  @UiThread
  public TravelFragment_ViewBinding(TravelFragment target, View source) {
    this.target = target;

    target.mTravelRecycle = Utils.findRequiredViewAsType(source, R.id.rv_ar, "field 'mTravelRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTravelRecycle = null;
  }
}
