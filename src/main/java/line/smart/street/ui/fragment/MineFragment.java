/*
 * Fragment that shows fragment_mine with BaiduStreetModel. newInstance places param1 and param2 in
 * its arguments through withParams.
 */
package line.smart.street.ui.fragment;

import line.smart.street.R;
import line.smart.street.base.BaseFragment;
import line.smart.street.ui.viewmodel.BaiduStreetModel;

public class MineFragment extends BaseFragment<BaiduStreetModel> {

    public static MineFragment newInstance(String param1, String param2) {
        return withParams(new MineFragment(), param1, param2);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }
}
