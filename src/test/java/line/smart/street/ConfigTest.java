/*
 * Robolectric tests of APPConfig against logins stored as JSON. They cover whether the app
 * charges, VIP expiry, defaults for the pay prompt and QQ, clear, and App's SDK setup.
 */
package line.smart.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import line.smart.street.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    /**
     * Stores a login whose userVo is the given JSON, in the shape LoginRes describes, under
     * "logininfo".
     */
    private static void login(String userVo) {
        SPUtils.setParam("logininfo", "{\"userVo\":" + userVo + "}");
    }

    @Test
    public void initThreeSdkStartsTheMapAndLocation() {
        // Sets a different coordinate type first, so the GCJ02 check below proves that
        // initThreeSDK changed it.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        App app = (App) RuntimeEnvironment.getApplication();
        app.initThreeSDK();
        assertEquals(CoordType.GCJ02, SDKInitializer.getCoordType());
        assertNotNull(app.locationService);
    }

    @Test
    public void tollNeedsAChargingLoginAndNoCityFree() {
        assertFalse(APPConfig.isToll());
        login("{\"config\":{\"isCharge\":0}}");
        assertFalse(APPConfig.isToll());
        login("{\"config\":{\"isCharge\":1}}");
        assertTrue(APPConfig.isToll());
        // A stored city-free flag makes the app free even for a charging login.
        SPUtils.setParam("is_city_free", true);
        assertFalse(APPConfig.isToll());
    }

    @Test
    public void vipUntilTheExpiryTime() {
        // An expiry equal to now already counts as expired. One minute ahead, 60,000 ms, counts as
        // VIP.
        login("{\"productFeature\":{\"expireTime\":" + System.currentTimeMillis() + "}}");
        assertFalse(APPConfig.isVip());
        login("{\"productFeature\":{\"expireTime\":" + (System.currentTimeMillis() + 60000) + "}}");
        assertTrue(APPConfig.isVip());
    }

    @Test
    public void payPromptAndQqFallBackToTheirDefaults() {
        assertEquals("0", APPConfig.getPayPrompt());
        assertEquals("123456789", APPConfig.getQQ());
        // An empty kfqq and a map without isPayPrompt still give the defaults. Only present values
        // replace them.
        login("{\"config\":{\"kfqq\":\"\"},\"map\":{}}");
        assertEquals("0", APPConfig.getPayPrompt());
        assertEquals("123456789", APPConfig.getQQ());
        login("{\"config\":{\"kfqq\":\"10001\"},\"map\":{\"isPayPrompt\":\"1\"}}");
        assertEquals("1", APPConfig.getPayPrompt());
        assertEquals("10001", APPConfig.getQQ());
    }

    @Test
    public void clearResetsTheUserAndKeepsTheLogin() {
        login("{\"config\":{\"isCharge\":1}}");
        SPUtils.setParam("username", "traveller");
        SPUtils.setParam("userpassword", "secret");
        SPUtils.setParam("readprotocol", true);
        SPUtils.setParam("token", "t-1");
        APPConfig.clear();
        assertEquals("", APPConfig.getUserName());
        assertEquals("", APPConfig.getUserPassword());
        assertFalse(APPConfig.isReadProtocol());
        // clear wipes the name, password and protocol flag but keeps the token and the login. This
        // is why isToll still holds for the charging login.
        assertEquals("t-1", APPConfig.getToken());
        assertTrue(APPConfig.isToll());
    }
}
