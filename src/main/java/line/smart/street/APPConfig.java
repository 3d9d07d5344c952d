/*
 * Static accessors for app settings kept through SPUtils. Most methods parse the JSON stored under
 * "logininfo" into a LoginRes with Gson on every call. They then read one flag or value from its
 * userVo config, its map or its product feature, and return a fixed default when nothing is stored
 * or the relevant part is null. The rest read a single key directly. clear() resets the saved
 * credentials. isShowAd() combines the VIP check with the "isAd" key, so the ad code in App and
 * MainActivity depends on both.
 */
package line.smart.street;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;

import line.smart.street.net.res.LoginRes;
import line.smart.street.utils.SPUtils;

/**
 * 配置类
 */
public class APPConfig {
    /**
     * The "is_city_free" flag wins over everything else. Otherwise the result is true only when
     * the stored config's isCharge equals 1. Example: is_city_free false and isCharge 1 gives
     * true; isCharge 0 or a null config gives false.
     */
    public static boolean isToll() {
        boolean is_city_free = (boolean) SPUtils.getParam("is_city_free", false);
        if (is_city_free) {
            return false;
        }
        String loginInfo = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginRes loginRes = new Gson().fromJson(loginInfo, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean config = loginRes.getUserVo().getConfig();
            if (null != config && 1 == config.getIsCharge()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShowVerification() {
        return (boolean) SPUtils.getParam("isShowVerification", false);
    }

    /**
     * Returns the "isPayPrompt" entry of the userVo map exactly as stored. It returns the string
     * "0" when there is no login info, no map, or no such key.
     */
    public static String getPayPrompt() {
        String loginInfo = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginRes loginRes = new Gson().fromJson(loginInfo, LoginRes.class);
            Map<String, String> configMap = loginRes.getUserVo().getMap();
            if (null != configMap && configMap.containsKey("isPayPrompt")) {
                return configMap.get("isPayPrompt");
            }
        }
        return "0";
    }

    /**
     * True only when the stored config's isAlipay value is exactly 1. An empty login info or a
     * null config gives false.
     */
    public static boolean isShowAlipay() {
        String loginInfo = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginRes loginRes = new Gson().fromJson(loginInfo, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean config = loginRes.getUserVo().getConfig();
            if (null != config && 1 == config.getIsAlipay()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as isShowAlipay, applied to the config's isWchat value.
     */
    public static boolean isShowWxPay() {
        String loginInfo = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginRes loginRes = new Gson().fromJson(loginInfo, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean config = loginRes.getUserVo().getConfig();
            if (null != config && 1 == config.getIsWchat()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored wxAppid unchanged, which may itself be null or empty. It returns an empty
     * string only when there is no login info or no config.
     */
    public static String getWXpayId() {
        String loginInfo = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginRes loginRes = new Gson().fromJson(loginInfo, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean config = loginRes.getUserVo().getConfig();
            if (null != config) {
                return config.getWxAppid();
            }
        }
        return "";
    }

    /**
     * An empty or null kfqq counts as missing, so the fixed fallback string below is returned as
     * well.
     */
    public static String getQQ() {
        String loginInfo = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginRes loginRes = new Gson().fromJson(loginInfo, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean config = loginRes.getUserVo().getConfig();
            if (null != config) {
                String qq = config.getKfqq();
                if (!TextUtils.isEmpty(qq)) {
                    return qq;
                }
            }
        }
        return "123456789";
    }

    /**
     * expireTime is compared with System.currentTimeMillis(), so it is read as epoch milliseconds.
     * A value equal to or earlier than now counts as expired. Example: expireTime of now minus
     * 1000 gives false.
     */
    public static boolean isVip() {
        String loginInfo = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginRes loginRes = new Gson().fromJson(loginInfo, LoginRes.class);
            LoginRes.UserVoBean.ProductFeatureBean productFeature = loginRes.getUserVo().getProductFeature();
            if (null != productFeature && productFeature.getExpireTime() > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The getters from here on read one key each and return the given default when the key was
     * never written.
     */
    public static String getHelpRemarks() {
        return (String) SPUtils.getParam("helpremarks", "紧急救助");
    }

    public static String getHelpPhone() {
        return (String) SPUtils.getParam("helpphone", "110");
    }

    public static String getUserName() {
        return (String) SPUtils.getParam("username", "");
    }

    public static String getUserPassword() {
        return (String) SPUtils.getParam("userpassword", "");
    }

    public static String getUserSex() {
        return (String) SPUtils.getParam("usersex", "保密");
    }

    public static String getUserAge() {
        return (String) SPUtils.getParam("userage", "18");
    }

    public static boolean isReadProtocol() {
        return (boolean) SPUtils.getParam("readprotocol", false);
    }

    public static boolean isReadFirstDialog() {
        return (boolean) SPUtils.getParam("first_help", false);
    }

    public static String getToken() {
        return (String) SPUtils.getParam("token", "");
    }

    /**
     * Only these four keys are reset. "token" and "logininfo" are left in place, so isToll, isVip
     * and the pay getters still read the last stored login.
     */
    public static void clear() {
        SPUtils.setParam("username", "");
        SPUtils.setParam("userpassword", "");
        // "savetime" is written as a long value (0L), not an int.
        SPUtils.setParam("savetime", 0l);
        SPUtils.setParam("readprotocol", false);
    }

    //ad
    public static boolean isShowAd() {
        // A VIP never sees ads. Otherwise the stored "isAd" value must equal the string "1".
        // Objects.equals lets a stored null simply compare unequal.
        if (isVip()) {
            return false;
        } else {
            return Objects.equals(SPUtils.getParam("isAd", "0"), "1");
        }
    }

}
