/*
 * Builds one Retrofit client on top of OkHttp and exposes one typed method per server endpoint,
 * each wrapping its String arguments as text/plain request bodies before handing them to the
 * ServiceInterface proxy. The constructor builds the client once, and every later call goes
 * through the proxy it creates. Most methods first send the app language, read from
 * SharePreferenceUtils at the moment of the call, so a language change applies to the next request
 * without rebuilding the wrapper. Every method returns a Call that has not run yet; nothing goes
 * over the network until the caller executes or enqueues it.
 */
package zensavan.cch.WebServices;

import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.beanResponse.AddNewAddress;
import zensavan.cch.beanResponse.AddWallet;
import zensavan.cch.beanResponse.AddtoCart;
import zensavan.cch.beanResponse.AppVersion;
import zensavan.cch.beanResponse.ApplyCoupan;
import zensavan.cch.beanResponse.ApplyWallet;
import zensavan.cch.beanResponse.EditCartItem;
import zensavan.cch.beanResponse.ForgotPassword;
import zensavan.cch.beanResponse.GetAddress;
import zensavan.cch.beanResponse.GetCategory;
import zensavan.cch.beanResponse.GetOrderHistoryrefund;
import zensavan.cch.beanResponse.GetProdByCat;
import zensavan.cch.beanResponse.GetSearch;
import zensavan.cch.beanResponse.GetStoreSetting;
import zensavan.cch.beanResponse.GetUserWallet;
import zensavan.cch.beanResponse.GetbannerModel;
import zensavan.cch.beanResponse.NewPassword;
import zensavan.cch.beanResponse.NewProdResopnce;
import zensavan.cch.beanResponse.NewUserRegistration;
import zensavan.cch.beanResponse.NotificationAPI;
import zensavan.cch.beanResponse.OrderCancelReq;
import zensavan.cch.beanResponse.OrderHistoryAPI;
import zensavan.cch.beanResponse.OrderSummery;
import zensavan.cch.beanResponse.PlaceOrder;
import zensavan.cch.beanResponse.ProdDetails_Res_Sec;
import zensavan.cch.beanResponse.ReferParentSuccess;
import zensavan.cch.beanResponse.ReqProductRes;
import zensavan.cch.beanResponse.ReviewSubmit;
import zensavan.cch.beanResponse.StateList;
import zensavan.cch.beanResponse.getAboutUS;
import zensavan.cch.beanResponse.getCartDetails;
import zensavan.cch.beanResponse.getPincode;
import zensavan.cch.beanResponse.getWishlist;
import zensavan.cch.beanResponse.userSignin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance owns its own OkHttpClient, built in the constructor, so separate ServiceWrapper
 * instances do not share connection pools or interceptors.
 */
public class ServiceWrapper {
    /**
     * Retrofit generates this proxy from ServiceInterface in the constructor, and every wrapper
     * method below delegates to it. It is assigned only there, so it is set before any public
     * method can run.
     */
    private ServiceInterface mServiceInterface;

    /**
     * The optional interceptor is the only per-instance setting. Passing null gives a client that
     * has only the logging interceptor, and requests go out with whatever headers ServiceInterface
     * declares.
     */
    public ServiceWrapper(Interceptor  mInterceptorheader) {
        mServiceInterface = getRetrofit( mInterceptorheader).create(ServiceInterface.class);
    }

    /**
     * A new OkHttpClient and Retrofit are built on every invocation. Calling this method again,
     * beyond the single call the constructor makes, creates a separate client that shares no
     * connections with the one behind mServiceInterface.
     */
    public Retrofit getRetrofit(Interceptor mInterceptorheader) {
        //logging
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At BODY level the interceptor writes the request line, the headers and the full bodies
        // of both requests and responses. That includes every text part these methods build, such
        // as the password fields.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //setup connection
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both timeouts are read from Constant and interpreted in seconds. The connect timeout
        // limits opening the connection, and the read timeout limits the wait between bytes of a
        // response, not the whole call.
        builder.connectTimeout(Constant.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(Constant.API_READ_TIMEOUT, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order they are added. Logging comes first,
        // so it records each request before the caller's interceptor changes it, and headers that
        // interceptor adds do not appear in the logged request.
        builder.addInterceptor(loggingInterceptor);
        // The null check lets callers skip the extra interceptor; without it,
        // builder.addInterceptor would be handed null.
        if (mInterceptorheader != null)
            builder.addInterceptor(mInterceptorheader);
        OkHttpClient mOkHttpClient = builder.build();

        // Lenient mode lets Gson accept responses that strict JSON would reject, such as unquoted
        // names or single-quoted strings, rather than failing the Call with a parse error.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        // Relative paths declared in ServiceInterface resolve against Constant.BASE_URL. Retrofit
        // rejects a base URL that does not end in a slash, so build() throws if that constant
        // lacks one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(mOkHttpClient)
                .build();
        return retrofit;
    }

    //list of functions below

    public Call<NewUserRegistration> newUserRegistrationCall(String fullname, String email,
                                                             String phone, String username, String password) {
        // Arguments reach the interface strictly by position: language, then full name, email,
        // phone, username and password. Swapping two Strings still compiles but sends each value
        // under the other field's part, and the same positional rule holds for every method below.
        return mServiceInterface.NewUserRegistrationCall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(fullname),
                convertPlainString(email),
                convertPlainString(phone),
                convertPlainString(username),
                convertPlainString(password));
    }

    //verification otp
    public Call<ForgotPassword> verifyOTP(String phone) {
        // Sends only the stored language and the phone number. The response is read into the same
        // ForgotPassword type that UserForgotPassword uses.
        return mServiceInterface.verifyOTP(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(phone));
    }

    /**
     * Sign-in sends the stored language, the phone and the password as three text parts. Nothing
     * is checked here, so empty strings are sent as empty parts.
     */
    public Call<userSignin> UserSigninCall(String phone, String password) {
        return mServiceInterface.UserSigninCall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(phone),
                convertPlainString(password));
    }

    /**
     * Shares the ForgotPassword response type with verifyOTP and sends the same two parts,
     * language then phone, to a different interface method.
     */
    public Call<ForgotPassword> UserForgotPassword(String phone) {
        return mServiceInterface.UserForgotPassword(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(phone));
    }

    /**
     * Sends user id and new password after the language. The NewPassword response type is reused
     * by the address and profile update methods further down.
     */
    public Call<NewPassword> UserNewPassword(String userid, String password) {
        return mServiceInterface.UserNewPassword(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(userid),
                convertPlainString(password));
    }

    /**
     * Like getCategory, but adds catlevel as a third part, passed through unchanged as text.
     */
    public Call<GetCategory> getCategoryfull(String securcode, String catlevel) {
        return mServiceInterface.getcategoryfull(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(catlevel));
    }


    /**
     * The simplest shape used across this class: stored language plus the caller's securcode, and
     * no other fields.
     */
    public Call<GetCategory> getCategory(String securcode) {
        return mServiceInterface.getcategory(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode));
    }


    /**
     * getProdbyCategory, getDiscountProd and getProdbyCategoryLimit all take the same three parts
     * (language, securcode, catid) and return GetProdByCat. They differ only in the
     * ServiceInterface method they call.
     */
    public Call<GetProdByCat> getProdbyCategory(String securcode, String catid) {
        return mServiceInterface.getProdBycategory(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(catid));
    }

    /**
     * Uses the same argument order and response type as getProdbyCategory, so a caller can bind
     * either result to the same product list code.
     */
    public Call<GetProdByCat> getDiscountProd(String securcode, String catid) {
        return mServiceInterface.getDiscountProd(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(catid));
    }


    /**
     * Identical inputs to getProdbyCategory; only the interface method it delegates to differs.
     */
    public Call<GetProdByCat> getProdbyCategoryLimit(String securcode, String catid) {
        return mServiceInterface.getProdBycategoryLimit(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(catid));
    }

    /**
     * Sends the product id after language and securcode and returns ProdDetails_Res_Sec.
     */
    public Call<ProdDetails_Res_Sec> getProdDetails_sec(String securcode, String prodid) {
        return mServiceInterface.getProddetails_Sec(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(prodid));
    }

    /**
     * Unlike most methods, the language comes from the caller rather than from preferences, so the
     * caller decides which language is sent. Price and quantity travel as text exactly as given,
     * for example "2" and "199.50", with no numeric checks here.
     */
    public Call<AddtoCart> addtoCartCall(String language, String securcode, String prod_id, String size, String color,
                                         String user_id, String prod_price, String qty, String referid) {
        return mServiceInterface.addtocartcall(
                convertPlainString(language),
                convertPlainString(securcode),
                convertPlainString(prod_id),
                convertPlainString(size),
                convertPlainString(color),
                convertPlainString(user_id),
                convertPlainString(prod_price),
                convertPlainString(qty),
                convertPlainString(referid));
    }


    /**
     * Takes the same fields as addtoCartCall except referid, with the language again supplied by
     * the caller, and returns the same AddtoCart type.
     */
    public Call<AddtoCart> addtowishlistcall(String language, String securcode, String prod_id, String size, String color,
                                             String user_id, String prod_price, String qty) {
        return mServiceInterface.addtowishlist(
                convertPlainString(language),
                convertPlainString(securcode),
                convertPlainString(prod_id),
                convertPlainString(size),
                convertPlainString(color),
                convertPlainString(user_id),
                convertPlainString(prod_price),
                convertPlainString(qty));
    }


    /**
     * Note the argument order: the quote id comes before the user id here. getOrderSummerycall
     * takes them the other way round, so callers must match each method's own order.
     */
    public Call<getCartDetails> getCartDetailsCall(String securcode, String qoute_id, String user_id) {
        return mServiceInterface.getusercartcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(qoute_id),
                convertPlainString(user_id));
    }


    /**
     * Sends language, securcode and user id, and returns the wishlist contents as getWishlist.
     */
    public Call<getWishlist> getuserWisshlistCall(String securcode, String user_id) {
        return mServiceInterface.getuserwihslistcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id));
    }

    /**
     * Removal sends user id then product id, and returns the AddtoCart type also used by the add
     * methods.
     */
    public Call<AddtoCart> deleteWishlistprod(String securcode, String user_id, String prod_id) {
        return mServiceInterface.deleteWIshlistProd(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(prod_id));
    }


    /**
     * Same three caller parts and response type as deleteWishlistprod, delegated to the cart
     * removal endpoint instead.
     */
    public Call<AddtoCart> deletecartprod(String securcode, String user_id, String prod_id) {
        return mServiceInterface.deleteCartProd(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(prod_id));
    }

    /**
     * Quantity, its name and its price are all passed as text. The server receives whatever
     * strings the caller built, so they must stay consistent with one another before this is
     * called.
     */
    public Call<EditCartItem> editcartcartprodqty(String securcode, String user_id, String prod_id, String prod_qty, String prod_qtyname, String prod_qtyprice) {
        return mServiceInterface.editCartQty(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(prod_id),
                convertPlainString(prod_qty),
                convertPlainString(prod_qtyname),
                convertPlainString(prod_qtyprice));
    }

    /**
     * User id comes before the quote id here, the reverse of getCartDetailsCall.
     */
    public Call<OrderSummery> getOrderSummerycall(String securcode, String user_id, String qoute_id) {
        return mServiceInterface.getOrderSummerycall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(qoute_id));
    }

    /**
     * Sends the chosen address id together with a pincode, so the caller must supply both for the
     * new default address.
     */
    public Call<NewPassword> updateDefaultAddress(String securcode, String user_id, String defaultaddressid, String pincode) {
        return mServiceInterface.updateDefaultAddress(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(defaultaddressid),
                convertPlainString(pincode));
    }

    /**
     * Sends user id and address id after language and securcode, and reuses the NewPassword
     * response type.
     */
    public Call<NewPassword> deleteAddress(String securcode, String user_id, String addressid) {
        return mServiceInterface.deleteAddress(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(addressid));
    }


    //addAddress
    public Call<AddNewAddress> addNewAddressCall(String securcode, String user_id, String fullname, String email,
                                                 String address1, String adress2, String city, String state, String pincode, String area,
                                                 String phone, String businessname, String gst, String anynote) {
        // Fifteen parts in total: language, securcode and thirteen address fields. Optional fields
        // such as gst or anynote still need a non-null String from the caller, because
        // convertPlainString wraps every value it is given.
        return mServiceInterface.addnewAddresscall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(fullname),
                convertPlainString(email),
                convertPlainString(address1),
                convertPlainString(adress2),
                convertPlainString(city),
                convertPlainString(state),
                convertPlainString(pincode),
                convertPlainString(area),
                convertPlainString(phone),
                convertPlainString(businessname),
                convertPlainString(gst),
                convertPlainString(anynote));
    }


    //get user address
    public Call<GetAddress> getUserAddresscall(String securcode, String user_id, String subtotal) {
        // The subtotal is sent along with the user id, so the address list request also carries
        // the current order amount as text.
        return mServiceInterface.getUserAddress(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(subtotal));
    }

    //place order
    public Call<PlaceOrder> placceOrdercall(String securcode, String user_id, String paymentorder_id, String payment_id, String address_id,
                                            String total_price, String qoute_id, String delivermode, String extraship, String deliveryid,
                                            String walletcoins, String discountvalue, String discountcoupanid, String shippingcharge) {
        // Fifteen parts in total: the stored language plus fourteen caller values. All amounts,
        // including total price, wallet coins, discount and shipping charge, go as text with no
        // formatting or arithmetic here, so the caller must compute and format them, for example
        // "499.00".
        return mServiceInterface.PlaceOrderCall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(paymentorder_id),
                convertPlainString(payment_id),
                convertPlainString(address_id),
                convertPlainString(total_price),
                convertPlainString(qoute_id),
                convertPlainString(delivermode),
                convertPlainString(extraship),
                convertPlainString(deliveryid),
                convertPlainString(walletcoins),
                convertPlainString(discountvalue),
                convertPlainString(discountcoupanid),
                convertPlainString(shippingcharge));
    }

    //order Hisotry
    public Call<OrderHistoryAPI> getorderhistorycall(String securcode, String user_id) {
        // Sends language, securcode and user id to fetch the order list.
        return mServiceInterface.getorderHistorycall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id));
    }

    public Call<GetOrderHistoryrefund> getOrderHistoryrefundCall(String securcode, String user_id, String order_id) {
        // Adds an order id to the order-history call, narrowing the request to one order.
        return mServiceInterface.getorderHistoryRefundcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(order_id));
    }


    public Call<ReviewSubmit> submitReviewCall(String securcode, String prodid, String userid, String username, String rating, String title, String feedback) {
        // The rating travels as text like every other field, so the caller must format it, for
        // example "4".
        return mServiceInterface.submitReview(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(prodid),
                convertPlainString(userid),
                convertPlainString(username),
                convertPlainString(rating),
                convertPlainString(title),
                convertPlainString(feedback));
    }

    public Call<GetSearch> getSeachCall(String securcode, String search) {
        // The search term is passed exactly as typed, wrapped as text/plain with no trimming.
        return mServiceInterface.getSearchcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(search));
    }

    public Call<NewPassword> updateUserNameEmailCall(String securcode, String userid, String name, String email, String type) {
        // The type argument is sent as its own part after name and email. Both name and email are
        // sent on every call, whatever type is given.
        return mServiceInterface.updateNameEmailcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(userid),
                convertPlainString(name),
                convertPlainString(email),
                convertPlainString(type));
    }

    public Call<GetbannerModel> getbannerModelCall(String securcode) {
        // Sends only language and securcode, the same shape as getStoreSetting and getAboutUs.
        return mServiceInterface.getbannerimagecall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode));
    }

    public Call<GetStoreSetting> getStoreSetting(String securcode) {
        // Sends only language and securcode and returns the store settings as GetStoreSetting.
        return mServiceInterface.getStoresetting(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode));
    }

    public Call<OrderCancelReq> cancelReqCall(String securcode, String user_id, String order_id, String prodid) {
        // A product id is sent alongside the order id, so the request names one product within an
        // order.
        return mServiceInterface.cancelordercall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(order_id),
                convertPlainString(prodid));
    }

    public Call<getAboutUS> getAboutUs(String securcode) {
        // Sends language and securcode only.
        return mServiceInterface.getAboutUS(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode));
    }

    public Call<AddNewAddress> deliveryFormCall(String securcode, String user_id, String fullname, String address1, String adress2, String city, String phone) {
        // A shorter address form than addNewAddressCall: no email, state, pincode or area, yet it
        // returns the same AddNewAddress type.
        return mServiceInterface.deliveryfomrcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(fullname),
                convertPlainString(address1),
                convertPlainString(adress2),
                convertPlainString(city),
                convertPlainString(phone));
    }


    public Call<NewProdResopnce> getNewProductRes(String securcode) {
        // getNewProductRes and getBestselling take the same input and share the NewProdResopnce
        // response type; only the endpoint differs.
        return mServiceInterface.getNewPorduct(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode));
    }


    public Call<NewProdResopnce> getBestselling(String securcode) {
        // Same two parts as getNewProductRes, sent to the best-selling endpoint.
        return mServiceInterface.getBestSelling(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode));
    }


    public Call<StateList> getStatelist(String securcode, String user_id) {
        // Sends user id together with securcode and returns StateList.
        return mServiceInterface.getStatelist(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id));
    }

    public Call<getPincode> getPincodecall(String securcode) {
        // No language part is sent; the request carries securcode alone.
        return mServiceInterface.getPinCode(
                convertPlainString(securcode));
    }

    public Call<AppVersion> checkAppVersion(String random) {
        // Sends only the caller's random value; neither language nor securcode is included.
        return mServiceInterface.checkAppVersion(
                convertPlainString(random));
    }

    public Call<GetProdByCat> getRecentView(String securcode, String recentarray) {
        // The recent-items value is sent as one text part, so a list must be serialised into a
        // single string by the caller first.
        return mServiceInterface.getRecentView(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(recentarray));
    }

    public Call<NotificationAPI> getNotification(String random, String zoneid) {
        // No language part is sent here; just the random value and the zone id.
        return mServiceInterface.getNotification(
                convertPlainString(random),
                convertPlainString(zoneid));
    }

    public Call<ReqProductRes> requestProduct(String fullname, String email, String phone, String prodid) {
        // The securcode position gets a fixed literal instead of a caller argument, so every
        // product request sends the same value there.
        return mServiceInterface.reqProductCall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString("3232323"),
                convertPlainString(fullname),
                convertPlainString(email),
                convertPlainString(phone),
                convertPlainString(prodid));
    }

    public Call<String> newHashCall(String key, String txtid, String amount, String productinfo, String fullname, String email) {
        // The only method whose result is Call<String>; the lenient Gson converter reads the
        // response body into a String. No language part is sent, only the six caller values in
        // this order.
        return mServiceInterface.getHashCall(
                convertPlainString(key),
                convertPlainString(txtid),
                convertPlainString(amount),
                convertPlainString(productinfo),
                convertPlainString(fullname),
                convertPlainString(email));
    }

    public Call<ApplyCoupan> applycoupan(String securcode, String user_id, String coupan, String ordervalue) {
        // The order value is sent with the coupon code, so the caller provides the amount the
        // coupon applies to.
        return mServiceInterface.applycoupan(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(coupan),
                convertPlainString(ordervalue));
    }

    public Call<ApplyWallet> applyWalletCall(String securcode, String userid, String orderprice) {
        // The order price is sent with the user id when applying wallet coins.
        return mServiceInterface.applywalletcoins(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(userid),
                convertPlainString(orderprice));
    }


    public Call<ReferParentSuccess> addBounsToReferParent(String securcode, String userid, String parentid) {
        // Sends the user id and the parent id after language and securcode.
        return mServiceInterface.addBounsToReferParent(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(userid),
                convertPlainString(parentid));
    }


    public Call<GetUserWallet> getUserWallet(String securcode, String user_id) {
        // Sends language, securcode and user id to read the wallet.
        return mServiceInterface.getUserwalletcall(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id));
    }


    public Call<AddWallet> addintowallet(String securcode, String user_id, String amount, String txnid, String orderid, String banktxn) {
        // Three payment identifiers (txnid, orderid, banktxn) are sent with the amount, all as
        // plain text parts.
        return mServiceInterface.addintowallet(
                convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(securcode),
                convertPlainString(user_id),
                convertPlainString(amount),
                convertPlainString(txnid),
                convertPlainString(orderid),
                convertPlainString(banktxn));
    }

    //convert to plain string
    public RequestBody convertPlainString(String data) {
        // The media type has no charset, so OkHttp encodes the string as UTF-8 and adds that
        // charset to the content type. A new body is created for each value, and each wrapper
        // method builds its own bodies per call.
        RequestBody plainString = RequestBody.create(MediaType.parse("text/plain"), data);
        return plainString;
    }

}
