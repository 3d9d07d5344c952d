/*
 * Base for screens built from a layout and a ViewModel chosen by the subclass's type argument.
 * Because the hooks run after binding and model creation, subclasses can use both inside them.
 * onDestroy releases the bindings.
 */
package line.smart.street.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, makes the view model of the type argument, then runs
 * initView, initViewModel and initData in that order.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    protected Activity activity;
    protected VM viewModel;
    private Unbinder unbinder;

    protected abstract int layoutId();

    protected void initView(Bundle bundle) {
    }

    protected void initViewModel() {
    }

    protected void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Binding looks views up in the inflated layout, so the layout must be set first.
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        // VM is read from the direct superclass's type argument. The subclass must therefore
        // extend BaseActivity<SomeModel> itself. A raw type or a deeper subclass fails this cast.
        // The provider scopes the model to this activity.
        viewModel = new ViewModelProvider(this).get((Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        initView(savedInstanceState);
        initViewModel();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind sets the bound fields back to null, so they must not be used after this point.
        unbinder.unbind();
    }
}
