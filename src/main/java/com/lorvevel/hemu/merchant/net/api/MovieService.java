/*
 * Declares the HTTP endpoints the app calls as a Retrofit service, where each method describes one
 * request through its annotations. Every method returns an RxJava Observable of HttpResult, so
 * Retrofit needs an RxJava 2 call adapter on its builder, and a request is sent only when
 * something subscribes. BaseObserver fits this return type: it is an Observer of HttpResult and
 * unwraps the result code and payload. Form posts pass their fields as a string map, ids go into
 * the path through @Path, and paging and filters go into the query string. Paths without a leading
 * slash resolve against the base URL, which must end with a slash.
 */
package com.lorvevel.hemu.merchant.net.api;

import com.lorvevel.hemu.merchant.activity.PayQRCodeData;
import com.lorvevel.hemu.merchant.entity.HttpResult;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.entity.SysInfo;
import com.lorvevel.hemu.merchant.entity.UpgradeData;
import com.lorvevel.hemu.merchant.main.home.HomeData;
import com.lorvevel.hemu.merchant.main.home.msg.SystemMsgData;
import com.lorvevel.hemu.merchant.main.home.search.WorkBenchData;
import com.lorvevel.hemu.merchant.main.my.consume.ConsumeData;
import com.lorvevel.hemu.merchant.main.my.recharge.WeChatData;
import com.lorvevel.hemu.merchant.main.order.add.Cates;
import com.lorvevel.hemu.merchant.main.order.add.CompanyModesData;
import com.lorvevel.hemu.merchant.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.merchant.main.order.add.EditOrderData;
import com.lorvevel.hemu.merchant.main.order.add.MalfunctionData;
import com.lorvevel.hemu.merchant.main.order.add.ProductStandards;
import com.lorvevel.hemu.merchant.main.order.add.ServiceProjectData;
import com.lorvevel.hemu.merchant.main.order.allot.SiteData;
import com.lorvevel.hemu.merchant.main.order.allot.ThirdListData;
import com.lorvevel.hemu.merchant.main.order.appoint.AppointData;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.merchant.main.order.detail.OrderInfoData;
import com.lorvevel.hemu.merchant.main.order.fee.OtherFeeData;
import com.lorvevel.hemu.merchant.main.order.handle.SupportData;
import com.lorvevel.hemu.merchant.main.order.install.InstallMethodData;
import com.lorvevel.hemu.merchant.main.order.item.ServiceItemData;
import com.lorvevel.hemu.merchant.main.order.message.MessageListData;
import com.lorvevel.hemu.merchant.main.order.parts.PartListData;
import com.lorvevel.hemu.merchant.main.order.product.ChooseProductData;
import com.lorvevel.hemu.merchant.main.order.product.ProductDetailData;
import com.lorvevel.hemu.merchant.main.order.product.RightData;
import com.lorvevel.hemu.merchant.main.order.track.TrackDataModelRoot;
import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.main.work.PlatformData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MovieService {


    /**
     * 手机验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/auth/sms")
    Observable<HttpResult<IsOk>> getCode(@FieldMap Map<String, String> map);

    /**
     * 手机号是否存在
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("api/v1/merchant/auth/mobileverify")
    Observable<HttpResult<IsOk>> postMobile(@FieldMap Map<String, String> map);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/auth/login")
    Observable<HttpResult<LoginEntity>> postLoginPwd(@FieldMap Map<String, String> map);

    /**
     * 获取系统信息
     * @return
     */
    @GET("api/v1/auth/sysinfo")
    Observable<HttpResult<SysInfo>> getSysInfo();

    /**
     * 客户列表(选择产品)
     * @param page
     * @return
     */
    @GET("api/v1/company/productcats")
    Observable<HttpResult<ChooseProductData>> productCats(@Query("customer_id") String customerId,
                                                          @Query("page") String page);

    /**
     * 获取产品的子目录
     * @param catId
     * @param page
     * @return
     */
    @GET("api/v1/company/{catId}/products")
    Observable<HttpResult<RightData>> getProductDetail(@Path("catId") String catId, @Query("page") String page);

    /**
     * 获取安装指导的子目录及子文章列表
     * @param productId
     * @param page
     * @return
     */
    @GET("api/v1/company/{productId}/docs")
    Observable<HttpResult<InstallMethodData>> getInstallMethod(@Path("productId") String productId, @Query("page") String page,@Query("type") String type);

    /**
     * 维修配件列表
     * @param productId
     * @param page
     * @return
     */
    @GET("api/v1/company/{productId}/parts")
    Observable<HttpResult<PartListData>> getPartList(@Path("productId") String productId, @Query("page") String page);

    /**
     * 重设密码
     * @param map {(mobile,password)}
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/auth/repwd")
    Observable<HttpResult<IsOk>> submitNewPwd(@FieldMap Map<String, String> map);

    /**
     * 用户重设密码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/user/repwd")
    Observable<HttpResult<LoginEntity>> postWorkerRepwd(@FieldMap Map<String, String> map);

    /**
     * 工单列表
     * @param page
     * @param type
     * @return
     */
    @GET("api/v1/orders/lists")
    Observable<HttpResult<OrderListData>> getOrderList(@Query("page") String page, @Query("type") String type);

     /**
     * 待派单(conform)
     * 待处理(handle)
     * 处理中(platform)
     * 已处理(delivery)
     * 修改取消工单（cancel）
     * @param id
     * @return
     */
    @GET("api/v1/merchant/order/show/{id}")
    Observable<HttpResult<OrderDetailData>> getOrderDetail(@Path("id") String id);
    /**
     * 付后派单(已关联收钱吧，生成二维码)
     * @param id
     * @param map {customer_id,service_cat_id,price_title,website_type_id(网点公司id),type(1),third_company_id(第三方公司id),push(drop,免拒单，direct为直接派单)
     * (收钱吧)source_order_no（二维码扫出来的订单id），wxAppId（扫码成功时的返回结果的appid），wxOpenId（扫码成功时的返回结果的openid）}
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/payment")
    Observable<HttpResult<PayQRCodeData>> getPayQR(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 查询是否已付款
     * @param requestNo
     * @return
     */
    @GET("api/v1/order/payment/polling")
    Observable<HttpResult<IsOk>> getPayResult(@Query("request_no") String requestNo,@Query("order_id") String orderId);

    /**
     * 修改密码
     * @param map{mobile,code}
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/auth/code")
    Observable<HttpResult<IsOk>> submitCode(@FieldMap Map<String, String> map);

    /**
     * 获取平台数据
     * @return
     */
    @GET("api/v1/merchant/work/list")
    Observable<HttpResult<PlatformData>> getPlatform();
    /**
     * 获取案子列表
     * @param url
     * @param page
     * @return
     */
    @GET
    Observable<HttpResult<OrderListData>> getOrder(@Url String url, @Query("page") String page);

    /**
     * 消费记录
     * @param page
     * @return
     */
    @GET("api/v1/merchant/bills")
    Observable<HttpResult<ConsumeData>> getConsume(@Query("page") String page);

    /**
     * 关注案子
     * @param id
     * @return
     */
    @GET("api/v1/order/{id}/star")
    Observable<HttpResult<IsOk>> starOrder(@Path("id") String id);

    /**
     * 取消关注
     * @param id
     * @return
     */
    @GET("api/v1/order/{id}/delstar")
    Observable<HttpResult<IsOk>> delStarOrder(@Path("id") String id);

    /**
     * 获取已关注案子列表
     * @param page
     * @return
     */
    @GET("api/v1/orders/starlists")
    Observable<HttpResult<OrderListData>> getStarOrder(@Query("page") String page);

    /**
     * 删除工单
     * @param id
     * @return
     */
    @GET("api/v1/order/{id}/del")
    Observable<HttpResult<IsOk>> deleteOrder(@Path("id") String id);

    /**
     * 系统消息
     * @param page
     * @return
     */
    @GET("api/v1/merchant/messages")
    Observable<HttpResult<SystemMsgData>> getMsg(@Query("page") String page, @Query("type") String type);

    /**
     * 我的微信，根据传的金额获取微信二维码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/recharge")
    Observable<HttpResult<WeChatData>> getWeChatInfo(@FieldMap Map<String, String> map);

    /**
     * 案子处理中,待家政确认(ordered)，转二网(allocate),已完成(finished),待派单(wait)
     * @param id
     * @param type
     * @return
     */
    @GET("api/v1/merchant/order/{id}/processing")
    Observable<HttpResult<TrackDataModelRoot>> getTrack(@Path("id") String id, @Query("type") String type);

    /**
     * 服务项目
     * @param page
     * @return
     */
    @GET("api/v1/company/{orderId}/service-project")
    Observable<HttpResult<ServiceItemData>> getServiceProject(@Path("orderId") String orderId, @Query("page") String page);

    /**
     * 工单详情留言信息
     * @param id
     * @return
     */
    @GET("api/v1/order/{id}/message")
    Observable<HttpResult<MessageListData>> getMessageList(@Path("id") String id);

    /**
     * 支持技术
     * @param page
     * @return
     */
    @GET("api/v1/company/service-technicals")
    Observable<HttpResult<SupportData>> getSupport(@Query("page") String page);

    /**
     * 留言信息
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/message")
    Observable<HttpResult<IsOk>> postMessage(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 此次处理中的第三方(thirdItems),已分配的网点列表(sites),网点或三方详情(show)
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/handle")
    Observable<HttpResult<IsOk>> handleOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 预约工单
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/booking")
    Observable<HttpResult<IsOk>> bookOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 开始服务
     * @param id
     * @return
     */
    @GET("api/v1/order/{id}/start")
    Observable<HttpResult<IsOk>> startService(@Path("id") String id);

    /**
     * 第三方列表
     * @param page
     * @return
     */
    @GET("api/v1/company/third-services")
    Observable<HttpResult<ThirdListData>> getThirdList(@Query("page") String page);

    /**
     * 申请费用
     * @param id
     * @param map {order_service_project_id}
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/fee/{id}/apply")
    Observable<HttpResult<IsOk>> applyFee(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 费用同意
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/fee/{id}/confirm")
    Observable<HttpResult<IsOk>> confirmFee(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 其他费用列表
     * @param page
     * @return
     */
    @GET("api/v1/company/fees")
    Observable<HttpResult<OtherFeeData>> getCompanyFee(@Query("page") String page);

    /**
     * 删除费用
     * @param id
     * @return
     */
    @GET("api/v1/fee/{id}/del")
    Observable<HttpResult<IsOk>> delFee(@Path("id") String id);

    /**
     * 申请配件(order_id,product_id,cause_id,fault_id,work_remark,work_type_id)
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/part/{id}/apply")
    Observable<HttpResult<IsOk>> applyParts(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 申请派工(order_id,product_id,service_project_id,malfunction_id,work_remark,work_type_id,standard_id)
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/project/{id}/apply")
    Observable<HttpResult<IsOk>> applyProject(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     *派工确认
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/project/{id}/confirm")
    Observable<HttpResult<IsOk>> confirmProject(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 删除派工
     * @param id
     * @return
     */
    @GET("api/v1/project/{id}/del")
    Observable<HttpResult<IsOk>> delProject(@Path("id") String id);

    /**
     * 配件同意
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/part/{id}/confirm")
    Observable<HttpResult<IsOk>> confirmPart(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 删除配件
     * @param id
     * @return
     */
    @GET("api/v1/part/{id}/del")
    Observable<HttpResult<IsOk>> delPart(@Path("id") String id);

    /**
     * 配件拒收
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/part/{id}/back")
    Observable<HttpResult<IsOk>> workerConfirmPart(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 配件返还确认
     * @param id
     * @return
     */
    @POST("api/v1/part/{id}/back-confirm")
    Observable<HttpResult<IsOk>> backConfirm(@Path("id") String id);

    /**
     * 技术员确认配件
     * @param id
     * @return
     */
    @POST("api/v1/part/{id}/worker-confirm")
    Observable<HttpResult<IsOk>> workerConfirm(@Path("id") String id);

    /**
     * 案子转二网列表
     * @param map{product_id(选中),malfunction_id(选中),customer_category_id(customer_id)}
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/user/search")
    Observable<HttpResult<SiteData>> searchSite(@FieldMap Map<String, String> map);

    /**
     * 转二网(post)
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/dispatch")
    Observable<HttpResult<IsOk>> dispatchOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 转第三方
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/dispatch-third")
    Observable<HttpResult<IsOk>> dispatchOrderToThird(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 重新转二网
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/reset-dispatch")
    Observable<HttpResult<IsOk>> resetDispatchOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 重新转三网
     * @param id
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("api/v1/order/{id}/reset-assign")
    Observable<HttpResult<IsOk>> resetAssignOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 三网维修确认
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/assign")
    Observable<HttpResult<IsOk>> assignOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 取消工单 order_cancel_id：原因id，remark:备注
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/cancel")
    Observable<HttpResult<IsOk>> cancelOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 修改接口管理
     * @param id
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/edit")
    Observable<HttpResult<IsOk>> postEditOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 获取修改的信息
     * @param id(customer_id)
     * @return
     */
    @GET("api/v1/order/{id}/edit")
    Observable<HttpResult<EditOrderData>> getEditOrder(@Path("id") String id);

    /**
     * 新增工单
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("api/v1/merchant/order/create")
    Observable<HttpResult<OrderInfoData>> createOrder(@FieldMap Map<String, String> map);

    /**
     * 编辑工单
     * @param map
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/order/edit/{id}")
    Observable<HttpResult<OrderInfoData>> editOrder(@FieldMap Map<String, String> map, @Path("id") String id);

    /**
     * 获取当前用户信息
     * @return
     */
    @GET("api/v1/merchant/myself")
    Observable<HttpResult<LoginUserInfo>> getUserInfo();

    /**
     * 根据id找到产品(返回厂商列表(customer))
     * @param customerId
     * @param page
     * @return
     */
    @GET("api/v1/customer/{customerId}/products")
    Observable<HttpResult<RightData>> getProductByCustomer(@Path("customerId") String customerId, @Query("page") String page);

    /**
     * 根据id找到产品(返回客户的产品信息)
     * @param id
     * @param product_id
     * @return
     */
    @GET("api/v1/customer/{id}/productinfo")
    Observable<HttpResult<ProductDetailData>> getProductInfoByCustomer(@Path("id") String id, @Query("product_id") String product_id);

    /**
     * 所有家政维修项目
     * @return
     */
    @POST("api/v1/merchant/cates")
    Observable<HttpResult<List<Cates>>> getCates();

    /**
     * 添加厂商
     * @param map{name,innerMobile(inner_mobile),mobile}
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/customer/create")
    Observable<HttpResult<IsOk>> submitAddClient(@FieldMap Map<String, String> map);

    /**
     * 通过(merchant)
     * @param id
     * @return
     */
    @PUT("api/v1/merchant/order/conform/{id}")
    Observable<HttpResult<IsOk>> confirmOrder(@Path("id") String id);

    /**
     * 回访确认
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/order/{id}/confirm")
    Observable<HttpResult<IsOk>> confirmOrder(@Path("id") String id, @FieldMap Map<String, String> map);

    /**
     * 服务项目价格
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/service_projects")
    Observable<HttpResult<List<ServiceProjectData>>> getServiceProject(@FieldMap Map<String, String> map);

    /**
     * 故障，原因
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/standards")
    Observable<HttpResult<List<ProductStandards>>> getStandards(@FieldMap Map<String, String> map);

    /**
     *意见反馈
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/feedback")
    Observable<HttpResult<IsOk>> postFeedback(@FieldMap Map<String, String> map);

    /**
     * 企业的所有故障模式
     * @param id
     * @return
     */
    @GET("api/v1/company/{contentId}/modes")
    Observable<HttpResult<CompanyModesData>> getCompanyModes(@Path("contentId") String id, @Query("page") String page);

    /**
     * 故障
     * @return
     */
    @GET("api/v1/company/{productCatsId}/malfunctions")
    Observable<HttpResult<MalfunctionData>> getCompanyMalfunctions(@Path("productCatsId") String id, @Query("page") String page);

    /**
     * 企业服务项目
     * @param page
     * @return
     */
    @GET("api/v1/company/services")
    Observable<HttpResult<CompanyServiceData>> getCompanyServices(@Query("page") String page);

    /**
     * A GET with no parameters whose data field is parsed straight into a list of strings rather
     * than a wrapper object. An observer for it is a BaseObserver<List<String>> and receives the
     * list itself in onSuccess.
     */
    @GET("api/v1/company/expresses")
    Observable<HttpResult<List<String>>> getCompanyExpress();

    /**
     * 关键字查询工单(key,page,company_data_type_id(0为工单数据，1位入住的数据))
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/merchant/search/orders")
    Observable<HttpResult<WorkBenchData>> searchOrder(@FieldMap Map<String, String> map);

    /**
     * 获取技术员列表
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/user/search")
    Observable<HttpResult<AppointData>> searchWorker(@FieldMap Map<String, String> map);

    /**
     * 首页
     * @return
     */
    @GET("api/v1/merchant/home")
    Observable<HttpResult<HomeData>> getHomeData(@Query("page") String page);

    /**
     * Both arguments go into the query string as device_os and channel. A null for either is
     * dropped from the URL rather than sent empty, so the server sees that parameter as absent.
     * Through BaseObserver, the UpgradeData payload reaches onSuccess only when the result code is
     * 0.
     */
    @GET("api/v1/merchant/auth/upgrade")
    Observable<HttpResult<UpgradeData>> getUpgrade(@Query("device_os") String device_os,@Query("channel") String channel);

    /**
     * Overload of the single-argument getOrderDetail with a different route. This one requests
     * api/v1/order/{id} and adds msg_id to the query, while the other reads
     * api/v1/merchant/order/show/{id}; both parse into OrderDetailData. A null msg_id only omits
     * the query parameter and still uses this route, so the choice of overload, not the argument,
     * selects the endpoint.
     */
    @GET("api/v1/order/{id}")
    Observable<HttpResult<OrderDetailData>> getOrderDetail(@Path("id") String id,@Query("msg_id") String msg_id);

}
