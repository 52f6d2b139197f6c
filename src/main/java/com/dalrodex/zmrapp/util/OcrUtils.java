/*
 * Sends card and license images to a remote OCR service over HTTP and hands the raw reply text
 * back through an ITwoClickListener. Each recognition method puts the base64 image (and for ID
 * cards the side) into a JSON string and builds a new Retrofit client. It then creates the
 * matching service interface and enqueues a POST whose Authorization header is "APPCODE " +
 * APP_CODE. A readable reply body goes to onOneClick, and HTTP error text or exception messages go
 * to onTwoClick. bitmapToBase64 and base64ToNoHeaderBase64 are chained to turn a Bitmap into
 * header-free base64 for the request.
 */
package com.dalrodex.zmrapp.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.dalrodex.zmrapp.contract.ITwoClickListener;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class OcrUtils {

    /**
     * Every request method sends this as the Authorization header value in the form "APPCODE " +
     * APP_CODE.
     */
    private static final String APP_CODE = "YOUR_APP_CODE";

    public static void main(String[] args) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "APPCODE " + APP_CODE);
        headers.put("Content-Type", "application/json; charset=UTF-8");
        Map<String, String> querys = new HashMap<String, String>();

    }

    /**
     * OCR营业执照识别
     *
     * @param base64Data 图片的 base64 数据
     * @param listener
     */
    public static void businessLicenseRecognition(String base64Data, ITwoClickListener<String> listener) {
        // base64Data goes between the quotes unescaped, and the base64 alphabet has no quote or
        // backslash, so the text stays valid JSON; a data URI prefix would be sent as part of the
        // image value.
        String jsonData = "{\"image\":\"" + base64Data + "\"}";
        // Passing an OkHttp RequestBody makes Retrofit send these bytes as they are, so the Gson
        // converter is not involved in the request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonData);

        // A new Retrofit instance is built on each call; the base URL has no path, so the @POST
        // path is resolved from the host root.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl("https://cardpack.market.alicloudapi.com")
                .build();
        BusinessLicenseService service = retrofit.create(BusinessLicenseService.class);
        // Nothing is sent until enqueue, which runs the call in the background; on Android,
        // Retrofit delivers both callbacks on the main thread.
        Call<ResponseBody> call = service.getTestResult(body, "APPCODE " + APP_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The catch also covers exceptions thrown by onOneClick itself, so one reply can
                // reach both onOneClick and onTwoClick.
                try {
                    if (listener != null) {
                        // A non-2xx reply has a null body(). HTTP errors therefore reach
                        // onTwoClick with the error body or status message.
                        if (response != null && response.body() != null) {
                            // string() reads and closes the body. If it throws, the exception is
                            // logged and reported to onTwoClick.
                            listener.onOneClick(response.body().string());
                        } else if (response != null && !response.isSuccessful()) {
                            listener.onTwoClick(response.errorBody() != null ? response.errorBody().string() : response.message());
                        } else {
                            // Reached for a successful reply without a body, such as a 204, so the
                            // caller gets an empty string, not an error.
                            listener.onOneClick("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onTwoClick(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onTwoClick(t.getMessage());
                }
            }
        });
    }

    /**
     * OCR银行卡识别
     *
     * @param base64Data 图片的 base64 数据
     * @param listener
     */
    public static void bankCardRecognition(String base64Data, ITwoClickListener<String> listener) {
        // Same body format, callback routing and error handling as businessLicenseRecognition;
        // only the service interface and thus the endpoint path differ.
        String jsonData = "{\"image\":\"" + base64Data + "\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonData);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl("https://cardpack.market.alicloudapi.com")
                .build();
        BankCardService service = retrofit.create(BankCardService.class);
        Call<ResponseBody> call = service.getTestResult(body, "APPCODE " + APP_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (listener != null) {
                        if (response != null && response.body() != null) {
                            listener.onOneClick(response.body().string());
                        } else if (response != null && !response.isSuccessful()) {
                            listener.onTwoClick(response.errorBody() != null ? response.errorBody().string() : response.message());
                        } else {
                            listener.onOneClick("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onTwoClick(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onTwoClick(t.getMessage());
                }
            }
        });
    }

    /**
     * OCR身份证识别
     *
     * @param base64Data 图片的 base64 数据
     * @param side       识别的一面，如 face
     * @param listener
     */
    public static void idCardRecognition(String base64Data, String side, ITwoClickListener<String> listener) {
        // side is inserted unescaped into a nested configure object; with side "face" the body is
        // {"image":"<base64>","configure":{"side":"face"}}.
        String jsonData = "{\"image\":\"" + base64Data + "\",\"configure\":{\"side\":\"" + side + "\"}}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonData);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl("https://cardpack.market.alicloudapi.com")
                .build();
        IdService service = retrofit.create(IdService.class);

        Call<ResponseBody> call = service.getTestResult(body, "APPCODE " + APP_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response != null && response.body() != null) {
                        listener.onOneClick(response.body().string());
                    } else if (response != null && !response.isSuccessful()) {
                        listener.onTwoClick(response.errorBody() != null ? response.errorBody().string() : response.message());
                    } else {
                        listener.onOneClick("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onTwoClick(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onTwoClick(t.getMessage());
                }
            }
        });
    }

    /**
     * OCR身份证识别（正面），结果不做处理
     *
     * @param bitmap
     */
    public static void idCardRecognition(Bitmap bitmap) {
        // The bitmap becomes JPEG base64 with the data URI prefix, then the prefix is stripped so
        // only raw base64 fills the image field; the side is fixed to face.
        String jsonData = "{\"image\":\"" + base64ToNoHeaderBase64(bitmapToBase64(bitmap)) + "\"" + ",\"configure\":{\"side\":\"face\"}}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonData);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl("https://cardpack.market.alicloudapi.com")
                .build();
        IdService service = retrofit.create(IdService.class);

        Call<ResponseBody> call = service.getTestResult(body, "APPCODE " + APP_CODE);
        // Both callbacks are empty, so the reply and any failure are discarded.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Compresses to JPEG at quality 40 out of 100 to shrink the payload; NO_WRAP keeps the base64
     * on one line, because a raw newline is not allowed inside a JSON string. The result starts
     * with the data:image/jpeg;base64, prefix.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        return "data:image/jpeg;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Removes every occurrence of the exact JPEG data URI prefix; a string with any other prefix,
     * such as a PNG one, comes back unchanged.
     */
    public static String base64ToNoHeaderBase64(String base64) {
        base64 = base64.replace("data:image/jpeg;base64,", "");
        return base64;
    }

    /**
     * Retrofit builds the ID card POST from this interface; the authorization argument becomes the
     * request's Authorization header.
     */
    public interface IdService {
        @POST("/rest/160601/ocr/ocr_idcard.json")
        Call<ResponseBody> getTestResult(
                @Body RequestBody body,
                @Header("Authorization") String authorization
        );
    }

    /**
     * Bank card endpoint, with the same body and header handling as IdService.
     */
    public interface BankCardService {
        @POST("/rest/160601/ocr/ocr_bank_card.json")
        Call<ResponseBody> getTestResult(
                @Body RequestBody body,
                @Header("Authorization") String authorization
        );
    }

    /**
     * Business license endpoint, with the same body and header handling as IdService.
     */
    public interface BusinessLicenseService {
        @POST("/rest/160601/ocr/ocr_business_license.json")
        Call<ResponseBody> getTestResult(
                @Body RequestBody body,
                @Header("Authorization") String authorization
        );
    }
}
