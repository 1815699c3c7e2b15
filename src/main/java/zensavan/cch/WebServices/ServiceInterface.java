/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps to one POST endpoint
 * under a relative "myapp/app/" path and sends its arguments as named multipart form parts.
 * Callers wrap every value in an okhttp3 RequestBody and Retrofit builds the request from the
 * annotations. Nothing is sent until the returned Call is executed or enqueued, and each Call can
 * run only once. The reply body is then converted into the bean named by the Call's type argument.
 * Most methods take "language" first, and most of those take "securecode" second. No state is held
 * here, so the order of calls is left to the code that uses them.
 */
package zensavan.cch.WebServices;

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

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ServiceInterface {

    /**
     * The login call sends three parts, language, phone and password, and has no securecode part.
     * The password goes out as whatever bytes its RequestBody holds, since nothing in this
     * interface transforms it.
     */
    @Multipart
    @POST("myapp/app/user_signin.php")
    Call<userSignin> UserSigninCall(@Part("language") RequestBody language,
                                    @Part("phone") RequestBody phone,
                                    @Part("password") RequestBody password);


    /**
     * Sends only language and phone, and parses the reply into ForgotPassword. verifyOTP uses the
     * same response type, so a change to that bean affects both calls.
     */
    @Multipart
    @POST("myapp/app/user_forgot_password.php")
    Call<ForgotPassword> UserForgotPassword(@Part("language") RequestBody language,
                                            @Part("phone") RequestBody phone);


    /**
     * Takes exactly the same two parts as UserForgotPassword and shares its ForgotPassword
     * response type. Only the endpoint path differs between the two.
     */
    @Multipart
    @POST("myapp/app/send_otp.php")
    Call<ForgotPassword> verifyOTP(@Part("language") RequestBody language,
                                   @Part("phone") RequestBody phone);

    /**
     * Registration sends six parts in this order: language, fullname, email, phone, username,
     * password. Callers must match that order, because all six arguments are RequestBody and a
     * swap would still compile.
     */
    @Multipart
    @POST("myapp/app/new_user_registration.php")
    Call<NewUserRegistration> NewUserRegistrationCall(@Part("language") RequestBody language,
                                                      @Part("fullname") RequestBody fullname,
                                                      @Part("email") RequestBody email,
                                                      @Part("phone") RequestBody phone,
                                                      @Part("username") RequestBody username,
                                                      @Part("password") RequestBody password);

    /**
     * Identifies the account by a "userid" part rather than by phone, so the caller needs the user
     * id. The reply reuses NewPassword, which updateDefaultAddress, deleteAddress and
     * updateNameEmailcall also return.
     */
    @Multipart
    @POST("myapp/app/new_password.php")
    Call<NewPassword> UserNewPassword(@Part("language") RequestBody language,
                                      @Part("userid") RequestBody userid,
                                      @Part("password") RequestBody password);

    /**
     * Fetches categories with only the two common parts. getcategoryfull posts to a different path
     * with an extra catlevel part, yet parses into the same GetCategory type.
     */
    @Multipart
    @POST("myapp/app/getcategory.php")
    Call<GetCategory> getcategory(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode);

    /**
     * The banner request takes only language and securecode and yields a GetbannerModel.
     */
    @Multipart
    @POST("myapp/app/getbannerimg.php")
    Call<GetbannerModel> getbannerimagecall(@Part("language") RequestBody language,
                                            @Part("securecode") RequestBody securecode);


    /**
     * Has the same parts and response type as getProdBycategory, differing only in the endpoint
     * path. Switching between the two changes only the URL requested, not the code that reads the
     * result.
     */
    @Multipart
    @POST("myapp/app/getcategory_product_limit.php")
    Call<GetProdByCat> getProdBycategoryLimit(@Part("language") RequestBody language,
                                              @Part("securecode") RequestBody securecode,
                                              @Part("catid") RequestBody catid);

    /**
     * Lists products for one catid and parses them into GetProdByCat. getProdBycategoryLimit,
     * getDiscountProd and getRecentView return this type too, so the same parsing code handles all
     * four.
     */
    @Multipart
    @POST("myapp/app/getcategory_product.php")
    Call<GetProdByCat> getProdBycategory(@Part("language") RequestBody language,
                                         @Part("securecode") RequestBody securecode,
                                         @Part("catid") RequestBody catid);


    /**
     * Product details are keyed by a part named "prodid", while the cart and wishlist calls use
     * "prod_id". Each spelling has to match its own endpoint.
     */
    @Multipart
    @POST("myapp/app/getproductdetails_sec.php")
    Call<ProdDetails_Res_Sec> getProddetails_Sec(@Part("language") RequestBody language,
                                             @Part("securecode") RequestBody securecode,
                                             @Part("prodid") RequestBody prodid);

    // Add Product into Cart
    @Multipart
    @POST("myapp/app/add_prod_into_cart_refer.php")
    Call<AddtoCart> addtocartcall(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("prod_id") RequestBody prod_id,
                                  @Part("size") RequestBody size,
                                  @Part("color") RequestBody color,
                                  @Part("user_id") RequestBody user_id,
                                  @Part("prod_price") RequestBody prod_price,
                                  @Part("qty") RequestBody qty,
                                  @Part("referid") RequestBody referid);


    /**
     * Posts user_id together with parentreferid and returns ReferParentSuccess. The add-to-cart
     * call, by contrast, carries its referral value in a part named "referid".
     */
    @Multipart
    @POST("myapp/app/addbonustoparentrefer.php")
    Call<ReferParentSuccess> addBounsToReferParent(@Part("language") RequestBody language,
                                                   @Part("securecode") RequestBody securecode,
                                                   @Part("user_id") RequestBody user_id,
                                                   @Part("parentreferid") RequestBody parentreferid);




    // Add Product into wishlist
    @Multipart
    @POST("myapp/app/add_prod_into_wishlist.php")
    Call<AddtoCart> addtowishlist(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("prod_id") RequestBody prod_id,
                                  @Part("size") RequestBody size,
                                  @Part("color") RequestBody color,
                                  @Part("user_id") RequestBody user_id,
                                  @Part("prod_price") RequestBody prod_price,
                                  @Part("qty") RequestBody qty);


    /**
     * Adds a catlevel part to the two common parts. Its accepted values are not defined in this
     * interface. The result is parsed as GetCategory, the same type getcategory returns.
     */
    @Multipart
    @POST("myapp/app/getcategory_full.php")
    Call<GetCategory> getcategoryfull(@Part("language") RequestBody language,
                                      @Part("securecode") RequestBody securecode,
                                      @Part("catlevel") RequestBody catlevel);

    /**
     * Takes a catid like the category product calls and reuses the GetProdByCat response type.
     */
    @Multipart
    @POST("myapp/app/get_discountprod.php")
    Call<GetProdByCat> getDiscountProd(@Part("language") RequestBody language,
                                       @Part("securecode") RequestBody securecode,
                                       @Part("catid") RequestBody catid);


    /**
     * Takes only the common parts and returns NewProdResopnce. getNewPorduct has the same
     * signature shape, so the two differ only in path.
     */
    @Multipart
    @POST("myapp/app/getbestsellingprod_sec.php")
    Call<NewProdResopnce> getBestSelling(@Part("language") RequestBody language,
                                         @Part("securecode") RequestBody securecode);

    /**
     * Same parts and response type as getBestSelling, posted to a different endpoint.
     */
    @Multipart
    @POST("myapp/app/getnewproduct_sec.php")
    Call<NewProdResopnce> getNewPorduct(@Part("language") RequestBody language,
                                        @Part("securecode") RequestBody securecode);


    /**
     * The search term travels as a multipart part named "search", not as a URL query. Multipart
     * form values are not URL-encoded, so the caller does not need to encode the text.
     */
    @Multipart
    @POST("myapp/app/getsearch.php")
    Call<GetSearch> getSearchcall(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("search") RequestBody search);


    /**
     * Posts to the same getstoredetails.php path as getAboutUS. The reply is parsed into
     * GetStoreSetting here and into getAboutUS there, so any change to that endpoint's reply
     * affects both beans.
     */
    @Multipart
    @POST("myapp/app/getstoredetails.php")
    Call<GetStoreSetting> getStoresetting(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode);


    /**
     * Sends a user_id, an amount and three identifiers: txn_id, orderid and bank_txn. All go as
     * text parts, so the amount's format (for example "100" versus "100.00") is exactly the string
     * the caller put into the RequestBody.
     */
    @Multipart
    @POST("myapp/app/addwalletmoney.php")
    Call<AddWallet> addintowallet(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("user_id") RequestBody user_id,
                                  @Part("amount") RequestBody amount,
                                  @Part("txn_id") RequestBody txn_id,
                                  @Part("orderid") RequestBody orderid,
                                  @Part("bank_txn") RequestBody bank_txn);

    /**
     * Reads the wallet of one user_id into GetUserWallet.
     */
    @Multipart
    @POST("myapp/app/getuserwallet.php")
    Call<GetUserWallet> getUserwalletcall(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode,
                                          @Part("user_id") RequestBody user_id);


    /**
     * Returns the wishlist of a user_id as getWishlist. Entries are added with addtowishlist and
     * removed with deleteWIshlistProd, and both of those answer with AddtoCart.
     */
    @Multipart
    @POST("myapp/app/getuserwishlist.php")
    Call<getWishlist> getuserwihslistcall(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode,
                                          @Part("user_id") RequestBody user_id);

    /**
     * Needs qoute_id and then user_id after the common parts. getOrderSummerycall takes the same
     * two values in the opposite order, user_id then qoute_id, so each call's order must be kept
     * separately.
     */
    @Multipart
    @POST("myapp/app/getusercartdetails.php")
    Call<getCartDetails> getusercartcall(@Part("language") RequestBody language,
                                         @Part("securecode") RequestBody securecode,
                                         @Part("qoute_id") RequestBody qoute_id,
                                         @Part("user_id") RequestBody user_id);


    /**
     * Lists the order history of one user_id. getorderHistoryRefundcall adds an order_id part to
     * fetch a single order's data.
     */
    @Multipart
    @POST("myapp/app/getorderhistory.php")
    Call<OrderHistoryAPI> getorderHistorycall(@Part("language") RequestBody language,
                                              @Part("securecode") RequestBody securecode,
                                              @Part("user_id") RequestBody user_id);

    /**
     * Same parts as getorderHistorycall plus order_id, parsed into GetOrderHistoryrefund.
     */
    @Multipart
    @POST("myapp/app/getorderhistoryproddetails2.php")
    Call<GetOrderHistoryrefund> getorderHistoryRefundcall(@Part("language") RequestBody language,
                                                          @Part("securecode") RequestBody securecode,
                                                          @Part("user_id") RequestBody user_id,
                                                          @Part("order_id") RequestBody order_id);

    /**
     * Names the user "userid" and the order "orderid", without underscores, where
     * getorderHistoryRefundcall uses "user_id" and "order_id". It also sends a prodid part.
     */
    @Multipart
    @POST("myapp/app/order_cancel.php")
    Call<OrderCancelReq> cancelordercall(@Part("language") RequestBody language,
                                         @Part("securecode") RequestBody securecode,
                                         @Part("userid") RequestBody userid,
                                         @Part("orderid") RequestBody orderid,
                                         @Part("prodid") RequestBody prodid);

    /**
     * Edits a cart entry by user_id and prod_id. Besides prod_qty, the caller must supply
     * prod_qtyname and prod_qtyprice, each as its own text part.
     */
    @Multipart
    @POST("myapp/app/editcartitem2.php")
    Call<EditCartItem> editCartQty(@Part("language") RequestBody language,
                                   @Part("securecode") RequestBody securecode,
                                   @Part("user_id") RequestBody user_id,
                                   @Part("prod_id") RequestBody prod_id,
                                   @Part("prod_qty") RequestBody prod_qty,
                                   @Part("prod_qtyname") RequestBody prod_qtyname,
                                   @Part("prod_qtyprice") RequestBody prod_qtyprice);


    /**
     * Removes a cart entry by user_id and prod_id only, with no size or color parts, even though
     * addtocartcall sends both. The reply reuses AddtoCart.
     */
    @Multipart
    @POST("myapp/app/deletecartitem.php")
    Call<AddtoCart> deleteCartProd(@Part("language") RequestBody language,
                                   @Part("securecode") RequestBody securecode,
                                   @Part("user_id") RequestBody user_id,
                                   @Part("prod_id") RequestBody prod_id);


    /**
     * Takes the same parts and returns the same AddtoCart type as deleteCartProd, but posts to the
     * wishlist deletion path.
     */
    @Multipart
    @POST("myapp/app/deletewishlistitem.php")
    Call<AddtoCart> deleteWIshlistProd(@Part("language") RequestBody language,
                                       @Part("securecode") RequestBody securecode,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("prod_id") RequestBody prod_id);

    /**
     * Sends fifteen parts. Part names such as "bussiness", "gst" and "anynote" go out exactly as
     * written in the annotations, so renaming the Java parameters leaves the request unchanged.
     */
    @Multipart
    @POST("myapp/app/add_address.php")
    Call<AddNewAddress> addnewAddresscall(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode,
                                          @Part("user_id") RequestBody user_id,
                                          @Part("fullname") RequestBody fullname,
                                          @Part("email") RequestBody email,
                                          @Part("address1") RequestBody address1,
                                          @Part("address2") RequestBody address2,
                                          @Part("city") RequestBody city,
                                          @Part("state") RequestBody state,
                                          @Part("pincode") RequestBody pincode,
                                          @Part("area") RequestBody area,
                                          @Part("phone") RequestBody phone,
                                          @Part("bussiness") RequestBody bussiness,
                                          @Part("gst") RequestBody gst,
                                          @Part("anynote") RequestBody anynote);


    /**
     * Sends the chosen default_addressid together with a pincode and parses the reply as
     * NewPassword.
     */
    @Multipart
    @POST("myapp/app/update_defaultaddress.php")
    Call<NewPassword> updateDefaultAddress(@Part("language") RequestBody language,
                                           @Part("securecode") RequestBody securecode,
                                           @Part("user_id") RequestBody user_id,
                                           @Part("default_addressid") RequestBody default_addressid,
                                           @Part("pincode") RequestBody pincode);

    /**
     * Deletes one address by address_id for a user_id. The reply is again the NewPassword bean.
     */
    @Multipart
    @POST("myapp/app/delete_address.php")
    Call<NewPassword> deleteAddress(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("address_id") RequestBody address_id);


    /**
     * The order summary takes user_id before qoute_id, the reverse of getusercartcall.
     */
    @Multipart
    @POST("myapp/app/getordersummery.php")
    Call<OrderSummery> getOrderSummerycall(@Part("language") RequestBody language,
                                           @Part("securecode") RequestBody securecode,
                                           @Part("user_id") RequestBody user_id,
                                           @Part("qoute_id") RequestBody qoute_id);

    /**
     * Besides user_id, this call sends a subtotal part, so the caller needs that value before it
     * can request the address list.
     */
    @Multipart
    @POST("myapp/app/getUserAddress.php")
    Call<GetAddress> getUserAddress(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("subtotal") RequestBody subtotal);


    /**
     * The only call sending neither language nor securecode. It posts key, txnid, amount,
     * productinfo, firstname and email to a payupay path and declares Call<String>. The reply is
     * therefore handed back as a String by whatever converter the Retrofit instance registers, not
     * as one of the beanResponse types.
     */
    @Multipart
    @POST("myapp/app/payupay/new_hash.php")
    Call<String> getHashCall(@Part("key") RequestBody key,
                             @Part("txnid") RequestBody txnid,
                             @Part("amount") RequestBody amount,
                             @Part("productinfo") RequestBody productinfo,
                             @Part("firstname") RequestBody firstname,
                             @Part("email") RequestBody email);

    /**
     * Places an order with fifteen parts. Because every argument is a RequestBody, a transposed
     * pair such as discountvalue and discountid would compile and be sent under each other's
     * names. Argument order must match this declaration exactly.
     */
    @Multipart
    @POST("myapp/app/placeorderapi_refer.php")
    Call<PlaceOrder> PlaceOrderCall(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("paymentorder_id") RequestBody paymentorder_id,
                                    @Part("payment_id") RequestBody payment_id,
                                    @Part("address_id") RequestBody address_id,
                                    @Part("total_price") RequestBody total_price,
                                    @Part("qoute_id") RequestBody qoute_id,
                                    @Part("deliverymode") RequestBody deliverymode,
                                    @Part("extraship") RequestBody extraship,
                                    @Part("deliveryid") RequestBody deliveryid,
                                    @Part("walletcoins") RequestBody walletcoins,
                                    @Part("discountvalue") RequestBody discountvalue,
                                    @Part("discountid") RequestBody discountid,
                                    @Part("shipping") RequestBody shipping);

    /**
     * recentarray is a single part, so the caller must turn any list of recently viewed items into
     * one string before wrapping it. The reply is GetProdByCat, like the other product-list calls.
     */
    @Multipart
    @POST("myapp/app/getrecentview.php")
    Call<GetProdByCat> getRecentView(@Part("language") RequestBody language,
                                     @Part("securecode") RequestBody securecode,
                                     @Part("recentarray") RequestBody recentarray);


    /**
     * The state list takes a user_id along with the common parts and parses into StateList.
     */
    @Multipart
    @POST("myapp/app/getstatelist.php")
    Call<StateList> getStatelist(@Part("language") RequestBody language,
                                 @Part("securecode") RequestBody securecode,
                                 @Part("user_id") RequestBody user_id);


    /**
     * Reuses the AddNewAddress response type for a different form. This one sends fullname, two
     * address lines, city and phone for a user_id.
     */
    @Multipart
    @POST("myapp/app/deliveryboyform.php")
    Call<AddNewAddress> deliveryfomrcall(@Part("language") RequestBody language,
                                         @Part("securecode") RequestBody securecode,
                                         @Part("user_id") RequestBody user_id,
                                         @Part("fullname") RequestBody fullname,
                                         @Part("address1") RequestBody address1,
                                         @Part("address2") RequestBody address2,
                                         @Part("city") RequestBody city,
                                         @Part("phone") RequestBody phone);

    /**
     * Sends a coupancode together with orderprice, so the caller supplies the order amount being
     * discounted. The reply is ApplyCoupan.
     */
    @Multipart
    @POST("myapp/app/apply_coupan.php")
    Call<ApplyCoupan> applycoupan(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("user_id") RequestBody user_id,
                                  @Part("coupancode") RequestBody coupancode,
                                  @Part("orderprice") RequestBody orderprice);


    /**
     * Sends name and email together with an updatetype part. The accepted values of updatetype are
     * not defined in this interface.
     */
    @Multipart
    @POST("myapp/app/edit_name_email.php")
    Call<NewPassword> updateNameEmailcall(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode,
                                          @Part("userid") RequestBody userid,
                                          @Part("name") RequestBody name,
                                          @Part("email") RequestBody email,
                                          @Part("updatetype") RequestBody updatetype);

    /**
     * Takes user_id and orderprice, mirroring applycoupan without a code, and parses the reply
     * into ApplyWallet.
     */
    @Multipart
    @POST("myapp/app/applywalletcoins.php")
    Call<ApplyWallet> applywalletcoins(@Part("language") RequestBody language,
                                       @Part("securecode") RequestBody securecode,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("orderprice") RequestBody orderprice);


    /**
     * Sends a single part named "random", although the Java parameter is called id. There is no
     * language or securecode part.
     */
    @Multipart
    @POST("myapp/app/get_app_update.php")
    Call<AppVersion> checkAppVersion(@Part("random") RequestBody id);


    /**
     * Shares its endpoint with getStoresetting but parses the reply into the getAboutUS bean.
     */
    @Multipart
    @POST("myapp/app/getstoredetails.php")
    Call<getAboutUS> getAboutUS(@Part("language") RequestBody language,
                                @Part("securecode") RequestBody securecode);

    /**
     * The product request form sends fullname, email and phone with a "prodid" part, the same
     * spelling getProddetails_Sec uses.
     */
    @Multipart
    @POST("myapp/app/reqproduct_form.php")
    Call<ReqProductRes> reqProductCall(@Part("language") RequestBody language,
                                       @Part("securecode") RequestBody securecode,
                                       @Part("fullname") RequestBody fullname,
                                       @Part("email") RequestBody email,
                                       @Part("phone") RequestBody phone,
                                       @Part("prodid") RequestBody prodid);

    /**
     * Sends one part named "code" with no common parts and returns getPincode.
     */
    @Multipart
    @POST("myapp/app/getpincode.php")
    Call<getPincode> getPinCode(@Part("code") RequestBody code);


    /**
     * Like checkAppVersion, this sends a "random" part from a parameter called id, and also sends
     * a zoneid.
     */
    @Multipart
    @POST("myapp/app/get_notification.php")
    Call<NotificationAPI> getNotification(@Part("random") RequestBody id, @Part("zoneid") RequestBody zoneid);

    /**
     * Sends eight parts. rating goes as a text part like the rest, so its numeric format is
     * whatever string the caller wraps.
     */
    @Multipart
    @POST("myapp/app/add_review.php")
    Call<ReviewSubmit> submitReview(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("prod_id") RequestBody prod_id,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("user_name") RequestBody user_name,
                                    @Part("rating") RequestBody rating,
                                    @Part("title") RequestBody title,
                                    @Part("feedback") RequestBody feedback);

}
