/*
 * Adapts the Retrofit ApiService to an ordinary object: it implements the same interface, and each
 * method fetches the RetrofitManager singleton, asks createRs for an ApiService and returns that
 * service's Flowable for the same arguments. The lookup happens when the method is called, but the
 * HTTP request starts only when the returned Flowable is subscribed. Because it implements
 * ApiService it can stand in wherever that interface is expected, and each endpoint added there
 * needs a matching method here. It holds no state besides the shared instance.
 */
package com.dalrodex.zmrapp.model;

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
import com.dalrodex.zmrapp.iApiService.ApiService;
import com.dalrodex.zmrapp.util.RetrofitManager;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public class RetrofitHelper implements ApiService {
    /**
     * Holder idiom: the JVM initialises Inner, and so creates the instance, only on the first
     * getInstance call, and class initialisation makes that thread-safe without locking.
     */
    private static class Inner {
        private static final RetrofitHelper instance = new RetrofitHelper();
    }

    public static RetrofitHelper getInstance() {
        return Inner.instance;
    }

    /**
     * Delegates unchanged; the Flowable yields the raw response body as a String for the caller to
     * parse.
     */
    @Override
    public Flowable<String> getCommonInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getCommonInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards the multipart upload, passing the prepared file part through as given; a null part
     * sends the text fields only.
     */
    @Override
    public Flowable<String> getZmrUploadPic(String app_id, String action, String m, String sig, String data, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrUploadPic(app_id, action, m, sig, data, token, file);
    }

    /**
     * Same forwarding as getZmrUploadPic, reaching an ApiService method with identical request and
     * result shape.
     */
    @Override
    public Flowable<String> getCommonMultipartInfo(String app_id, String action, String m, String sig, String data, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getCommonMultipartInfo(app_id, action, m, sig, data, token, file);
    }

    /**
     * Forwards the form-encoded call; the result arrives already converted into RespBean.
     */
    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards the form-encoded call; the result arrives converted into RespMineBean rather than
     * RespBean.
     */
    @Override
    public Flowable<RespMineBean> getZmrMineInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrMineInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; a conversion failure into AddressBean surfaces as an error on the
     * returned Flowable.
     */
    @Override
    public Flowable<AddressBean> getAddressInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getAddressInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Multipart forward whose reply, unlike getZmrUploadPic's, arrives converted into RespBean.
     */
    @Override
    public Flowable<RespBean> getZmrInfo2(String app_id, String action, String m, String sig, String data, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getZmrInfo2(app_id, action, m, sig, data, token, file);
    }

    /**
     * Every parameter is a String, so swapping for example sig and data here would still compile
     * and silently send the wrong fields.
     */
    @Override
    public Flowable<EquipmentBean> getEquipmentInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getEquipmentInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards in the same argument order; the reply becomes GoodsDetailsBean.
     */
    @Override
    public Flowable<GoodsDetailsBean> getGoodsDetails(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getGoodsDetails(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; nothing is sent until the caller subscribes to the returned Flowable.
     */
    @Override
    public Flowable<RepertoryInfoBean> getRepertoryInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getRepertoryInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; the reply becomes RepertoryListBean, distinct from getMyRepertoryList's
     * type.
     */
    @Override
    public Flowable<RepertoryListBean> getRepertoryList(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getRepertoryList(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; the reply becomes SnListBean.
     */
    @Override
    public Flowable<SnListBean> getSnList(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getSnList(app_id, action, m, sig, data, token);
    }

    /**
     * Sends the same form as getSnList would for equal arguments; only the result type,
     * ChoiceSnBean, differs.
     */
    @Override
    public Flowable<ChoiceSnBean> getChoiceBoxList(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getChoiceBoxList(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; the reply becomes SnSortDetailBean.
     */
    @Override
    public Flowable<SnSortDetailBean> getSnSortDetail(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getSnSortDetail(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; cancelling the subscription cancels the HTTP call started for it.
     */
    @Override
    public Flowable<RepertoryDetailBean> getRepertoryDetail(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getRepertoryDetail(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; each subscription to the result sends a separate request.
     */
    @Override
    public Flowable<RepertorySortBean> getRepertorySorting(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getRepertorySorting(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; the reply becomes MyRepertoryListBean.
     */
    @Override
    public Flowable<MyRepertoryListBean> getMyRepertoryList(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getMyRepertoryList(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; the reply becomes MyOrderListBean.
     */
    @Override
    public Flowable<MyOrderListBean> getMyOrderList(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getMyOrderList(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; the reply becomes CommonBean even though the request matches
     * getZmrInfo's.
     */
    @Override
    public Flowable<CommonBean> getMachineManageInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getMachineManageInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; no scheduler is applied here, so threading is left to the caller.
     */
    @Override
    public Flowable<SortRecordBean> getSortRecordInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getSortRecordInfo(app_id, action, m, sig, data, token);
    }

    /**
     * Forwards unchanged; the reply becomes MachineBindBean.
     */
    @Override
    public Flowable<MachineBindBean> getMachineBindInfo(String app_id, String action, String m, String sig, String data, String token) {
        return RetrofitManager.getInstance()
                .createRs(ApiService.class)
                .getMachineBindInfo(app_id, action, m, sig, data, token);
    }
}
