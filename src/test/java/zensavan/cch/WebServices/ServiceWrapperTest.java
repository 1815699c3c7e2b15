/*
 * Calls ServiceWrapper directly against the stub server, then checks both the parsed reply and the
 * form the server recorded. A call that takes a language adds the saved one, and the notification
 * call sends only its own fields. An interceptor given to the constructor sees the request.
 */
package zensavan.cch.WebServices;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import zensavan.cch.ShopTestSupport;
import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.beanResponse.ApplyCoupan;
import zensavan.cch.beanResponse.NotificationAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ServiceWrapperTest extends ShopTestSupport {

    @Test
    public void postsTheFormWithTheSavedLanguageAndParsesTheReply() throws Exception {
        SharePreferenceUtils.getInstance().saveString(Constant.LANGUAGE, Constant.HINDI);
        // null adds no extra interceptor. execute runs the call synchronously on the test thread,
        // so no looper pumping is needed.
        Response<ApplyCoupan> response = new ServiceWrapper(null).applycoupan("1234", "1", "SAVE10", "1,000").execute();
        // For an order price of 1,000 and SAVE10, the stub replies with 900.00 after 100.00 off.
        assertEquals(1, response.body().getStatus());
        assertEquals("900.00", response.body().getNewprice());
        assertEquals("100.00", response.body().getDiscountvalue());
        assertEquals("7", response.body().getDiscountid());

        Map<String, String> form = received("apply_coupan.php").get(0);
        assertEquals("hindi", form.get("language"));
        assertEquals("1234", form.get("securecode"));
        assertEquals("1", form.get("user_id"));
        assertEquals("SAVE10", form.get("coupancode"));
        // The order price is sent as given, comma included, and is not parsed to a number.
        assertEquals("1,000", form.get("orderprice"));
    }

    @Test
    public void aCallWithoutLanguageSendsOnlyItsOwnParts() throws Exception {
        Response<NotificationAPI> response = new ServiceWrapper(null).getNotification("1234", "KOLKATA").execute();
        assertEquals("Delivery update", response.body().getInformation().get(0).getTitle());
        assertEquals("KOLKATA", response.body().getInformation().get(0).getZoneId());
        Map<String, String> form = received("get_notification.php").get(0);
        // The first argument goes out under the key random, not securecode.
        assertEquals("1234", form.get("random"));
        assertFalse(form.containsKey("language"));
    }

    @Test
    public void aHeaderInterceptorIsAddedToTheClient() throws Exception {
        List<String> seen = new ArrayList<>();
        new ServiceWrapper(chain -> {
            seen.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).getNotification("1234", "KOLKATA").execute();
        // The interceptor runs once for the single call and sees the full encoded path.
        assertEquals(List.of("/myapp/app/get_notification.php"), seen);
    }
}
