package line.smart.street.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views, makes the view model of the type argument, then runs
 * initView, initViewModel and initData in that order. initViewModel runs with the first view only,
 * as its observers follow the fragment's lifecycle and outlive a rebuilt view.
 */
public abstract class BaseFragment<VM extends ViewModel> extends Fragment {
    protected VM viewModel;
    private Unbinder unbinder;

    protected abstract int layoutId();

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void initViewModel() {
    }

    protected void initData() {
    }

    /** Hands param1 and param2 to a new fragment, as the newInstance factories do. */
    protected static <F extends Fragment> F withParams(F fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Checked before the field is set below; viewModel survives onDestroyView, so only the
        // first view finds it null.
        boolean firstView = viewModel == null;
        // Same type-argument rule as BaseActivity; the provider hands back the same model for this
        // fragment on every rebuilt view.
        viewModel = new ViewModelProvider(this).get((Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        initView(view, savedInstanceState);
        if (firstView) {
            initViewModel();
        }
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view is unbound here and a rebuilt view binds again in onCreateView.
        unbinder.unbind();
    }
}
