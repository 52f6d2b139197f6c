/*
 * Declares Retrofit endpoints that all POST to index.php relative to the configured base URL, each
 * sending the same six values app_id, action, m, sig, param and token, where the Java parameter
 * data becomes the param field. Methods differ only in encoding (form or multipart) and in the
 * type the response body is converted into, so picking a method picks the parser, not the route;
 * with path and field names shared, the server can tell requests apart only by the values sent and
 * the file part. Each returns a cold Flowable: nothing is sent until it is subscribed, and each
 * subscription issues a fresh call. Null arguments are left out of the request body.
 */
package com.dalrodex.zmrapp.iApiService;

import com.dalrodex.zmrapp.entity.AddressBean;
import com.dalrodex.zmrapp.entity.ChoiceSnBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.entity.MyOrderListBean;
import com.dalrodex.zmrapp.entity.MyRepertoryListBean;
import com.dalrodex.zmrapp.entity.RepertoryDetailBean;
import com.dalrodex.zmrapp.entity.RepertoryInfoBean;
import com.dalrodex.zmrapp.entity.RepertoryListBean;
import com.dalrodex.zmrapp.entity.RepertorySortBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.entity.RespMineBean;
import com.dalrodex.zmrapp.entity.SnListBean;
import com.dalrodex.zmrapp.entity.SnSortDetailBean;
import com.dalrodex.zmrapp.entity.SortRecordBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * Form-encoded call; the response body is converted into RespBean by whichever converter the
     * Retrofit instance registered, so a body that does not fit RespBean's shape reaches the
     * subscriber as an error rather than as a partly filled object.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<RespBean> getZmrInfo(@Field("app_id") String app_id,
                                  @Field("action") String action,
                                  @Field("m") String m,
                                  @Field("sig") String sig,
                                  @Field("param") String data,
                                  @Field("token") String token
    );

    /**
     * Sends the same form as getZmrInfo, but the body comes back unparsed as a String that the
     * caller must parse itself; this only works if the Retrofit instance has a converter able to
     * produce String.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<String> getCommonInfo(@Field("app_id") String app_id,
                                   @Field("action") String action,
                                   @Field("m") String m,
                                   @Field("sig") String sig,
                                   @Field("param") String data,
                                   @Field("token") String token
    );

    /**
     * Multipart variant: each text value becomes its own part, and the file part carries its own
     * name and filename, which is why its annotation gives no name. The reply is returned as the
     * raw body String.
     */
    @Multipart
    @POST(value = "index.php")
    Flowable<String> getZmrUploadPic(@Part("app_id") String app_id,
                                     @Part("action") String action,
                                     @Part("m") String m,
                                     @Part("sig") String sig,
                                     @Part("param") String data,
                                     @Part("token") String token,
                                     @Part MultipartBody.Part file
    );

    /**
     * Identical request and result type to getZmrUploadPic; since a null part is omitted, passing
     * a null file sends the text parts alone.
     */
    @Multipart
    @POST(value = "index.php")
    Flowable<String> getCommonMultipartInfo(@Part("app_id") String app_id,
                                            @Part("action") String action,
                                            @Part("m") String m,
                                            @Part("sig") String sig,
                                            @Part("param") String data,
                                            @Part("token") String token,
                                            @Part MultipartBody.Part file);

    /**
     * Multipart request shaped like getZmrUploadPic, but the reply is converted into RespBean
     * instead of handed back as text, giving callers the same typed result as getZmrInfo after
     * sending a file.
     */
    @Multipart
    @POST(value = "index.php")
    Flowable<RespBean> getZmrInfo2(@Part("app_id") String app_id,
                                   @Part("action") String action,
                                   @Part("m") String m,
                                   @Part("sig") String sig,
                                   @Part("param") String data,
                                   @Part("token") String token,
                                   @Part MultipartBody.Part file
    );

    /**
     * Same form request as getZmrInfo except that the body is converted into RespMineBean; choose
     * it when the reply for the given action has that shape.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<RespMineBean> getZmrMineInfo(@Field("app_id") String app_id,
                                          @Field("action") String action,
                                          @Field("m") String m,
                                          @Field("sig") String sig,
                                          @Field("param") String data,
                                          @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into AddressBean. As with every method here, a transport or
     * conversion failure reaches the subscriber through onError, never as a null item, because
     * RxJava does not emit nulls.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<AddressBean> getAddressInfo(@Field("app_id") String app_id,
                                         @Field("action") String action,
                                         @Field("m") String m,
                                         @Field("sig") String sig,
                                         @Field("param") String data,
                                         @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into EquipmentBean. The sig and token strings are only
     * form-encoded before sending, so any signature the server checks must be computed by the
     * caller beforehand.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<EquipmentBean> getEquipmentInfo(@Field("app_id") String app_id,
                                             @Field("action") String action,
                                             @Field("m") String m,
                                             @Field("sig") String sig,
                                             @Field("param") String data,
                                             @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into GoodsDetailsBean. Structured request data has to be
     * serialised into the single param string first, since there is no other field to carry it.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<GoodsDetailsBean> getGoodsDetails(@Field("app_id") String app_id,
                                               @Field("action") String action,
                                               @Field("m") String m,
                                               @Field("sig") String sig,
                                               @Field("param") String data,
                                               @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into RepertoryInfoBean. Removing the Content-Type header would
     * fall back to Retrofit's default form content type, which has no explicit charset.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<RepertoryInfoBean> getRepertoryInfo(@Field("app_id") String app_id,
                                                 @Field("action") String action,
                                                 @Field("m") String m,
                                                 @Field("sig") String sig,
                                                 @Field("param") String data,
                                                 @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into RepertoryListBean. The field annotations are per method,
     * so renaming one here changes only this endpoint's requests even though the others use the
     * same names.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<RepertoryListBean> getRepertoryList(@Field("app_id") String app_id,
                                                 @Field("action") String action,
                                                 @Field("m") String m,
                                                 @Field("sig") String sig,
                                                 @Field("param") String data,
                                                 @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into SnListBean. The Flowable emits at most one item, the
     * converted body, then completes; a non-2xx status arrives as an error instead.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<SnListBean> getSnList(@Field("app_id") String app_id,
                                   @Field("action") String action,
                                   @Field("m") String m,
                                   @Field("sig") String sig,
                                   @Field("param") String data,
                                   @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into ChoiceSnBean. For equal arguments the form sent is the
     * same as getSnList's; only the parsing of the reply differs.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<ChoiceSnBean> getChoiceBoxList(@Field("app_id") String app_id,
                                            @Field("action") String action,
                                            @Field("m") String m,
                                            @Field("sig") String sig,
                                            @Field("param") String data,
                                            @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into SnSortDetailBean. Fields are written in parameter order,
     * app_id, action, m, sig, param, token, so a server reading the raw body sees them in that
     * order.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<SnSortDetailBean> getSnSortDetail(@Field("app_id") String app_id,
                                               @Field("action") String action,
                                               @Field("m") String m,
                                               @Field("sig") String sig,
                                               @Field("param") String data,
                                               @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into RepertoryDetailBean. Calling the method only builds the
     * Flowable, and cancelling the subscription cancels the underlying HTTP call.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<RepertoryDetailBean> getRepertoryDetail(@Field("app_id") String app_id,
                                                     @Field("action") String action,
                                                     @Field("m") String m,
                                                     @Field("sig") String sig,
                                                     @Field("param") String data,
                                                     @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into RepertorySortBean. Subscribing twice sends two requests,
     * so a result needed in several places should come from one shared subscription.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<RepertorySortBean> getRepertorySorting(@Field("app_id") String app_id,
                                                    @Field("action") String action,
                                                    @Field("m") String m,
                                                    @Field("sig") String sig,
                                                    @Field("param") String data,
                                                    @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into MyRepertoryListBean, a separate type from
     * RepertoryListBean, so the two list calls are not interchangeable even with the same
     * arguments.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<MyRepertoryListBean> getMyRepertoryList(@Field("app_id") String app_id,
                                                     @Field("action") String action,
                                                     @Field("m") String m,
                                                     @Field("sig") String sig,
                                                     @Field("param") String data,
                                                     @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into MyOrderListBean. The token travels as an ordinary form
     * field in the body, not as an HTTP header.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<MyOrderListBean> getMyOrderList(@Field("app_id") String app_id,
                                             @Field("action") String action,
                                             @Field("m") String m,
                                             @Field("sig") String sig,
                                             @Field("param") String data,
                                             @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into CommonBean, a different type from getZmrInfo's RespBean
     * even though the request has an identical shape.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<CommonBean> getMachineManageInfo(@Field("app_id") String app_id,
                                              @Field("action") String action,
                                              @Field("m") String m,
                                              @Field("sig") String sig,
                                              @Field("param") String data,
                                              @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into SortRecordBean. Which thread runs the call and delivers
     * the result depends on the call adapter and on the schedulers the caller applies; nothing
     * here switches threads.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<SortRecordBean> getSortRecordInfo(@Field("app_id") String app_id,
                                               @Field("action") String action,
                                               @Field("m") String m,
                                               @Field("sig") String sig,
                                               @Field("param") String data,
                                               @Field("token") String token
    );

    /**
     * Form-encoded; reply converted into MachineBindBean. Because RetrofitHelper implements this
     * interface, adding an endpoint here also requires a matching delegating method there, or that
     * class stops compiling.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("index.php")
    Flowable<MachineBindBean> getMachineBindInfo(@Field("app_id") String app_id,
                                                 @Field("action") String action,
                                                 @Field("m") String m,
                                                 @Field("sig") String sig,
                                                 @Field("param") String data,
                                                 @Field("token") String token
    );

}
