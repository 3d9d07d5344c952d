package line.smart.street.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import line.smart.street.R;
import line.smart.street.net.res.StreetResponse;

/**
 * One row a live stream, showing its name; tapping the name is the row's child click.
 */
public class TravelAdapter extends BaseQuickAdapter<StreetResponse.PageInfoBean.StreetBean, BaseViewHolder> {

    /**
     * The given list is the adapter's data; item_travel is the row layout.
     */
    public TravelAdapter(List<StreetResponse.PageInfoBean.StreetBean> data, Context context) {
        super(R.layout.item_travel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StreetResponse.PageInfoBean.StreetBean item) {
        // Registering tv_name sends taps on it to the child click listener, not the item click
        // listener.
        helper.setText(R.id.tv_name, item.getName()).addOnClickListener(R.id.tv_name);
    }
}
