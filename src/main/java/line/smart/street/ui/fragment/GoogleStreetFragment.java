/*
 * Fragment that shows fragment_google_street with BaiduStreetModel. Its newInstance factory passes
 * param1 and param2 on as fragment arguments through withParams.
 */
package line.smart.street.ui.fragment;

import line.smart.street.R;
import line.smart.street.base.BaseFragment;
import line.smart.street.ui.viewmodel.BaiduStreetModel;

public class GoogleStreetFragment extends BaseFragment<BaiduStreetModel> {

    public static GoogleStreetFragment newInstance(String param1, String param2) {
        return withParams(new GoogleStreetFragment(), param1, param2);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_google_street;
    }
}
