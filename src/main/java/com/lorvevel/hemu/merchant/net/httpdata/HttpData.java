package com.lorvevel.hemu.merchant.net.httpdata;

import com.lorvevel.hemu.merchant.activity.PayQRCodeData;
import com.lorvevel.hemu.merchant.application.GApplication;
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
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.api.MovieService;
import com.lorvevel.hemu.merchant.net.api.SwitchSchedulers;
import com.lorvevel.hemu.merchant.net.retrofit.RetrofitUtils;
import com.lorvevel.hemu.merchant.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class HttpData extends RetrofitUtils {

    /**
     * Returns the single shared instance. It is built lazily and thread-safely through the holder
     * class below the first time this method runs.
     */
    public static HttpData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Created once when the class loads, from the shared getRetrofit() configuration, and used by
     * every wrapper below. Each wrapper only switches delivery to the main thread with
     * SwitchSchedulers.toMainThread() and subscribes the given observer, so results and errors
     * arrive on the UI thread.
     */
    protected static final MovieService service = getRetrofit().create(MovieService.class);


    /**
     * 发送验证码
     *
     * @param map
     */
    public void postMobile(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.postMobile(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取验证码
     *
     * @param map
     */
    public void getCode(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.getCode(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 提交验证码
     *
     * @param map
     */
    public void submitCode(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.submitCode(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 提交新密码
     *
     * @param map
     */
    public void submitNewPwd(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.submitNewPwd(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 登陆请求
     *
     * @param map
     */
    public void postLoginPwd(Map<String, String> map, BaseObserver<LoginEntity> observer) {
        service.postLoginPwd(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 增加下级商户
     *
     * @param map
     */
    public void submitAddClient(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.submitAddClient(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 搜索网点下的客户
     *
     * @param map
     */
    public void searchSite(Map<String, String> map, BaseObserver<SiteData> observer) {
        service.searchSite(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取产品分类
     * @param page
     * @param customer_id
     * @param observer
     */
    public void productCats(String page, String customer_id, BaseObserver<ChooseProductData> observer) {
        // The wrapper takes page before customer_id, but the service method takes them in the
        // reverse order (customer_id, page). Swapping either signature alone would send the values
        // in the wrong positions.
        service.productCats(customer_id, page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 根据用户和品牌分类id获取产品列表
     * @param page
     * @param customerId
     * @param baseObserver
     */
    public void getProductByCustomer(String page, String customerId, BaseObserver<RightData> baseObserver) {
        // Arguments are passed in reverse of this method's parameter order: customerId comes first
        // for the service.
        service.getProductByCustomer(customerId,page).compose(SwitchSchedulers.toMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 根据客户和产品，获取产品详情
     * @param customerId
     * @param productId
     * @param baseObserver
     */
    public void getProductInfoByCustomer(String customerId, String productId, BaseObserver<ProductDetailData> baseObserver) {
        // Unlike the neighbouring product calls, this one passes customerId before productId, in
        // the same order as the wrapper's parameters.
        service.getProductInfoByCustomer(customerId,productId).compose(SwitchSchedulers.toMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 根据ID获取商户下系列
     * @param id
     * @param page
     * @param baseObserver
     */
    public void getProductDetail(String page, String id, BaseObserver<RightData> baseObserver) {
        // The service takes id before page, the reverse of this wrapper's parameters.
        service.getProductDetail(id,page).compose(SwitchSchedulers.toMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取厂商服务数据
     * @param page
     * @param baseObserver
     */
    public void getCompanyServices(String page, BaseObserver<CompanyServiceData> baseObserver) {
        service.getCompanyServices(page).compose(SwitchSchedulers.toMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取厂商服务下方式列表
     * @param id
     * @param page
     * @param baseObserver
     */
    public void getCompanyModes(String id, String page, BaseObserver<CompanyModesData> baseObserver) {
        service.getCompanyModes(id,page).compose(SwitchSchedulers.toMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 根据产品获取故障列表
     * @param productId
     * @param page
     * @param baseObserver
     */
    public void getCompanyMalfunctions(String productId, String page, BaseObserver<MalfunctionData> baseObserver) {
        service.getCompanyMalfunctions(productId, page).compose(SwitchSchedulers.toMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 编辑订单
     * @param type
     * @param map
     * @param observer
     */
    public void editOrder(String type, Map<String, String> map, BaseObserver<OrderInfoData> observer) {
        // The service takes the map before type, the reverse of this wrapper's parameter order.
        service.editOrder(map,type).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 创建新订单
     * @param map
     * @param observer
     */
    public void createOrder(Map<String, String> map, BaseObserver<OrderInfoData> observer) {
        service.createOrder(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单列表
     *
     * @param observer
     */
    public void getOrderList(String page,BaseObserver<OrderListData> observer) {
        // The second argument is always the fixed value "index"; callers cannot choose another
        // list.
        service.getOrderList(page, "index").compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取个人信息
     *
     * @param observer
     */
    public void getUserInfo(BaseObserver<LoginUserInfo> observer) {
        service.getUserInfo().compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取平台分类信息
     *
     * @param observer
     */
    public void getPlatform(BaseObserver<PlatformData> observer) {
        service.getPlatform().compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 根据网点获取工程或维修列表
     *
     * @param url
     * @param page
     * @param observer
     */
    public void getOrder(String url, String page, BaseObserver<OrderListData> observer) {
        // url is handed straight to the service together with page. Getting the right address
        // is left to the caller.
        service.getOrder(url, page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单详情
     *
     * @param id
     * @param observer
     */
    public void getOrderDetail(String id, BaseObserver<OrderDetailData> observer) {
        // This overload sends only the order id. The overload below also sends msg_id.
        service.getOrderDetail(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单详情
     *
     * @param id
     * @param observer
     */
    public void getOrderDetail(String id, String msg_id, BaseObserver<OrderDetailData> observer) {
        // Same endpoint family as the single-id overload, with msg_id passed as a second argument
        // to the service.
        service.getOrderDetail(id, msg_id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 厂商处理算法
     *
     * @param page
     * @param observer
     */
    public void getSupport(String page, BaseObserver<SupportData> observer) {
        service.getSupport(page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 处理订单
     *
     * @param id
     * @param map
     * @param observer
     */
    public void handleOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.handleOrder(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取第三方列表
     * @param page
     * @param observer
     */
    public void getThirdList(String page, BaseObserver<ThirdListData> observer) {
        service.getThirdList(page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 师傅修改密码
     * @param map
     * @param observer
     */
    public void postWorkerRepwd(Map<String, String> map, BaseObserver<LoginEntity> observer) {
        service.postWorkerRepwd(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 分配工单
     *
     * @param id
     * @param map
     * @param observer
     * @param align
     */
    public void dispatchOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer, int align) {
        // align picks the endpoint: -1 sends the order through dispatchOrder and 1 sends it
        // through dispatchOrderToThird. Any other value makes no request at all and only shows a
        // toast, so the observer is never subscribed and gets neither a result nor an error; a
        // caller waiting on its callbacks to hide a loading state will wait forever.
        if (align == -1) {
            service.dispatchOrder(id, map).compose(SwitchSchedulers.toMainThread())
                    .subscribe(observer);
        } else if (align == 1) {
            service.dispatchOrderToThird(id, map).compose(SwitchSchedulers.toMainThread())
                    .subscribe(observer);
        } else {
            // This toast is the only response to a bad align value; the request is dropped without
            // reaching the observer.
            ToastUtil.showToast(GApplication.getInstance(), "参数错误");
        }
    }

    /**
     * 重新分单
     * @param id
     * @param map
     * @param observer
     * @param align
     */
    public void resetDispatchOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer, int align) {
        // Same align rule as dispatchOrder, but only -1 uses a re-dispatch endpoint. For align 1
        // the call goes to the same dispatchOrderToThird used by a first dispatch, so
        // re-dispatching to a third party and dispatching to one send an identical request. Any
        // other value only shows a toast and leaves the observer unsubscribed.
        if (align == -1) {
            service.resetDispatchOrder(id, map).compose(SwitchSchedulers.toMainThread())
                    .subscribe(observer);
        } else if (align == 1) {
            service.dispatchOrderToThird(id, map).compose(SwitchSchedulers.toMainThread())
                    .subscribe(observer);
        } else {
            // This toast is the only response to a bad align value; the request is dropped without
            // reaching the observer.
            ToastUtil.showToast(GApplication.getInstance(), "参数错误");
        }
    }

    /**
     * 指派工单
     * @param id
     * @param map
     * @param observer
     */
    public void assignOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.assignOrder(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 从新指派工单
     * @param id
     * @param map
     * @param observer
     */
    public void resetAssignOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.resetAssignOrder(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 师傅预约
     *
     * @param id
     * @param map
     * @param observer
     */
    public void bookOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.bookOrder(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 师傅取消工单
     *
     * @param id
     * @param map
     * @param observer
     */
    public void cancelOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.cancelOrder(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 师傅开始服务
     *
     * @param id
     * @param observer
     */
    public void startService(String id, BaseObserver<IsOk> observer) {
        service.startService(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 删除工单
     *
     * @param id
     * @param observer
     */
    public void deleteOrder(String id, BaseObserver<IsOk> observer) {
        service.deleteOrder(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 网点工程重点关注
     *
     * @param id
     * @param observer
     */
    public void starOrder(String id, BaseObserver<IsOk> observer) {
        service.starOrder(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 网点工程或维修取消重点关注
     *
     * @param id
     * @param observer
     */
    public void delStarOrder(String id, BaseObserver<IsOk> observer) {
        service.delStarOrder(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 根据厂商和品牌分类获取配件
     *
     * @param productId
     * @param page
     * @param observer
     */
    public void getPartList(String productId, String page, BaseObserver<PartListData> observer) {
        service.getPartList(productId, page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 申请配件
     *
     * @param id
     * @param map
     * @param observer
     */
    public void applyParts(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.applyParts(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 根据厂商获取服务项目
     *
     * @param orderId
     * @param page
     * @param observer
     */
    public void getServiceProject(String orderId, String page, BaseObserver<ServiceItemData> observer) {
        // Same name as the map-based getServiceProject further down, but a different endpoint and
        // result type. Overload resolution picks one by the argument types.
        service.getServiceProject(orderId, page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 申请服务项目
     *
     * @param id
     * @param map
     * @param observer
     */
    public void applyProject(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.applyProject(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取其他费用类型
     *
     * @param page
     * @param observer
     */
    public void getCompanyFee(String page, BaseObserver<OtherFeeData> observer) {
        service.getCompanyFee(page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 申请费用
     *
     * @param id
     * @param map
     * @param observer
     */
    public void applyFee(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.applyFee(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 厂商确认配件
     *
     * @param id
     * @param map
     * @param observer
     */
    public void confirmPart(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.confirmPart(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 厂商确认费用
     *
     * @param id
     * @param map
     * @param observer
     */
    public void confirmFee(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.confirmFee(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 厂商确认项目
     *
     * @param id
     * @param map
     * @param observer
     */
    public void confirmProject(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.confirmProject(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 师傅确认配件信息
     *
     * @param id
     * @param map
     * @param observer
     */
    public void workerConfirmPart(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.workerConfirmPart(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 厂商确认回访信息
     *
     * @param id
     * @param observer
     */
    public void backConfirm(String id, BaseObserver<IsOk> observer) {
        service.backConfirm(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 网点确认厂商验收信息
     *
     * @param id
     * @param observer
     */
    public void workerConfirm(String id, BaseObserver<IsOk> observer) {
        service.workerConfirm(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 删除配件列表元素
     *
     * @param id
     * @param observer
     */
    public void delPart(String id, BaseObserver<IsOk> observer) {
        service.delPart(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 添加反馈信息
     *
     * @param map
     * @param observer
     */
    public void postFeedback(Map<String, String> map, BaseObserver<IsOk> observer) {
        service.postFeedback(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取客服，网点热线
     *
     * @param observer
     */
    public void getSysInfo(BaseObserver<SysInfo> observer) {
        service.getSysInfo().compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 厂商删除项目
     *
     * @param id
     * @param observer
     */
    public void delProject(String id, BaseObserver<IsOk> observer) {
        service.delProject(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);

    }

    /**
     * 删除费用列表元素
     *
     * @param id
     * @param observer
     */
    public void delFee(String id, BaseObserver<IsOk> observer) {
        service.delFee(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取物流信息
     *
     * @param observer
     */
    public void getCompanyExpress(BaseObserver<List<String>> observer) {
        service.getCompanyExpress().compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取重点关注工单
     *
     * @param page
     * @param observer
     */
    public void getStarOrder(String page, BaseObserver<OrderListData> observer) {
        service.getStarOrder(page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 根据分类id获取安装方式
     *
     * @param page
     * @param productId
     * @param type
     * @param observer
     */
    public void getInstallMethod(String page, String productId, String type, BaseObserver<InstallMethodData> observer) {
        // Reordered for the service: productId comes first, then page, then type.
        service.getInstallMethod(productId, page, type).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 厂商确认网点提交的工单
     *
     * @param id
     * @param map
     * @param observer
     */
    public void confirmOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        // Sends the order id together with a form map. The single-argument confirmOrder below uses
        // a different service method.
        service.confirmOrder(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单跟踪
     *
     * @param id
     * @param observer
     */
    public void getTrack(String id, BaseObserver<TrackDataModelRoot> observer) {
        // The second argument is always fixed to "log".
        service.getTrack(id, "log").compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 编辑订单
     * @param id
     * @param observer
     */
    public void getEditOrder(String id, BaseObserver<EditOrderData> observer) {
        service.getEditOrder(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 编辑保存
     * @param id
     * @param map
     * @param observer
     */
    public void postEditOrder(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.postEditOrder(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 搜索订单
     * @param map
     * @param observer
     */
    public void searchOrder(Map<String, String> map, BaseObserver<WorkBenchData> observer) {
        service.searchOrder(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取消息列表
     * @param page
     * @param type
     * @param observer
     */
    public void getMsg(String page, String type, BaseObserver<SystemMsgData> observer) {
        service.getMsg(page, type).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取支付二维码
     * @param map
     * @param observer
     */
    public void getPayQR(String id, Map<String, String> map, BaseObserver<PayQRCodeData> observer) {
        // The caller supplies both the order id and the form map.
        service.getPayQR(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取支付情况
     * @param no
     * @param id
     * @param observer
     */
    public void getPayResult(String no, String id, BaseObserver<IsOk> observer) {
        service.getPayResult(no, id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单留言
     * @param id
     * @param observer
     */
    public void getMessageList(String id, BaseObserver<MessageListData> observer) {
        service.getMessageList(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 发表订单留言
     * @param map
     * @param observer
     */
    public void postMessage(String id, Map<String, String> map, BaseObserver<IsOk> observer) {
        service.postMessage(id, map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取升级信息
     *
     * @param channel
     * @param observer
     */
    public void getUpgrade(String channel, BaseObserver<UpgradeData> observer) {
        // The platform argument is always "android"; only the channel varies between callers.
        service.getUpgrade("android", channel).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取分类品牌
     * @param observer
     */
    public void getCates( BaseObserver<List<Cates>> observer) {
        service.getCates().compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 根据品牌获取产品型号
     * @param map
     * @param observer
     */
    public void getStandards( Map<String, String> map, BaseObserver<List<ProductStandards>> observer) {
        service.getStandards(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 根据品牌获取服务项目
     *
     * @param map
     * @param observer
     */
    public void getServiceProject(Map<String, String> map, BaseObserver<List<ServiceProjectData>> observer) {
        // This overload takes a query map and yields a list of ServiceProjectData, not
        // ServiceItemData.
        service.getServiceProject(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 首页统计数据接口
     *
     * @param page
     * @param observer
     */
    public void getHomeData(String page, BaseObserver<HomeData> observer) {
        service.getHomeData(page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 确认订单
     *
     * @param id
     * @param observer
     */
    public void confirmOrder(String id, BaseObserver<IsOk> observer) {
        // Calls the single-argument service method, separate from the one that takes a map.
        service.confirmOrder(id).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取余额
     */
    public void getConsume(String page, BaseObserver<ConsumeData> observer) {
        service.getConsume(page).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * 获取微信充值
     *
     * @param map
     */
    public void getWeChatInfo(Map<String, String> map, BaseObserver<WeChatData> observer) {
        service.getWeChatInfo(map).compose(SwitchSchedulers.toMainThread())
                .subscribe(observer);
    }

    /**
     * The JVM initializes this holder only on first access to INSTANCE, which gives lazy creation
     * without explicit locking.
     */
    private static class SingletonHolder {
        private final static HttpData INSTANCE = new HttpData();
    }


}
