/*
 * Callbacks through which BannerAdManager reports a banner that loaded, failed or was closed.
 */
package line.smart.street.adcontroller;

public interface BannerLoadListener {
    void onLoadFinish();

    void onLoadError();

    void onAdClose();
}
