/*
 * initView puts the name into tv_name and points the VideoView at the url parsed as a Uri. It then
 * starts playback.
 */
package line.smart.street.ui.activity.map;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import line.smart.street.R;
import line.smart.street.base.BaseActivity;
import line.smart.street.ui.viewmodel.BaiduStreetModel;

/**
 * Shows the "name" extra and plays the "url" extra.
 */
public class ShowLiveActivity extends BaseActivity<BaiduStreetModel> {

    @Override
    protected int layoutId() {
        return R.layout.activity_show_live;
    }

    @Override
    protected void initView(Bundle bundle) {
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        VideoView videoView = findViewById(R.id.video_view);
        // Requires the "url" extra, because Uri.parse does not accept null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // VideoView holds a start request until the stream is prepared, so starting right after
        // setting the URI is enough.
        videoView.start();
    }
}
