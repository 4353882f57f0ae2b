/*
 * Builds one shared OkHttp client whose signing interceptor adds common parameters, an HMAC sign
 * and a bearer token to every request, and turns failures into ApiException. getOkHttpClient
 * creates the client on its first call and reuses it afterwards. Each request passes through the
 * logging interceptor and then the interceptor from getInterceptor. That interceptor gathers the
 * common and request parameters into a key-sorted map, serialises and signs it, and hands the sign
 * to addParam, which writes the same common values and the sign into the URL. One timestamp is
 * shared by the signed JSON and the URL.
 */
package com.lorvevel.hemu.merchant.net.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.utils.ApiSecurityExample;
import com.lorvevel.hemu.merchant.utils.GUtil;
import com.lorvevel.hemu.merchant.utils.HttpUtil;
import com.lorvevel.hemu.merchant.utils.JacksonUtil;

import java.io.IOException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp3工具类
 */
public class OkHttp3Utils {
    /**
     * Built lazily by getOkHttpClient and kept for the life of the process; the timeouts and
     * interceptors are fixed when it is built.
     */
    private static OkHttpClient mOkHttpClient;

    /**
     * Seconds, applied separately to connect, write and read. It is read only when the client is
     * built, so changing it afterwards leaves an existing client as it was.
     */
    private static int TIME_OUT = 15;// 设置超时时间
    /**
     * Key passed to ApiSecurityExample.hmacSha256 for the sign of every request.
     */
    private static final String SECRETKEY="YOUR_API_SECRET";//秘钥
    /*****
     * 获取okHttp实例
     * @return
     */
    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // Interceptors run in the order added, so the logging interceptor sees the request
            // before signing. Its log therefore shows no sign, timestamp or Authorization header,
            // and the signing interceptor's exceptions pass back through it.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(getLoggingLevel()))
                    .addInterceptor(getInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    private static HttpLoggingInterceptor.Level getLoggingLevel() {
        // Bodies are logged only when the OkHttp tag is loggable at DEBUG, e.g. after setprop
        // log.tag.OkHttp DEBUG; otherwise nothing is logged.
        return Log.isLoggable("OkHttp", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE;
    }
    /*****
     * 拦截器
     */
    public static Interceptor getInterceptor() {
        // The sign covers the common parameters and the query, form and upload parameters
        // collected into commonParamsMap, which are copied into basicParams before signing.
        Interceptor interceptor = new Interceptor() {
            // Runs once per call: it builds the signed request, checks connectivity, then proceeds
            // and screens the response code.
            @Override
            public Response intercept(Chain chain) throws IOException {
//        定义好需要自定义设置的参数 timestamp 、sign 、params
                Request oldRequest = chain.request();
                String method = oldRequest.method();
                // One value per request, used both in the signed map and in the URL that addParam
                // builds, so the two carry the same timestamp.
                String timeMillis = String.valueOf(System.currentTimeMillis());
                //自动从小到大排序
                 //compare表示重写比较器，这里比较的是key值，从小到大
//                排序后的将被存入在TreeMap中，最终执行接口请求时从TreeMap顺序获取参数和其他参数一起组装发送请求。
                Map<String, String> commonParamsMap = new TreeMap<>(new Comparator<String>() {
                    // String.compareTo orders by UTF-16 code, so uppercase keys sort before
                    // lowercase: "Z" comes before "a".
                    @Override
                    public int compare(String obj1, String obj2) {
                        // 升序排列
                        return obj1.compareTo(obj2);
                    }
                });
                // Sorted order here is app_id, app_ver, device_id, device_os, device_ver,
                // timestamp. A request parameter with one of these names is put later and
                // overwrites it in the signed map.
                commonParamsMap.put("app_id", "merchant"); // 应用标识
                commonParamsMap.put("app_ver", "1.0.0");//app版本 1.0.0
                // device_id is signed only once the push service has stored a client id; addParam
                // makes the same null check when it builds the URL.
                if (GApplication.getInstance().getSharedPreferencesUtil().getClientId() != null) {
                    commonParamsMap.put("device_id", GApplication.getInstance().getSharedPreferencesUtil().getClientId());//getui推送client_id
                }
                        commonParamsMap.put("device_os", "android"); //系统来源
                        commonParamsMap.put("timestamp", timeMillis); //时间戳
                        commonParamsMap.put("device_ver", GUtil.getDeviceVerCode()); //设备版本
                // This is the map that gets serialised; by the time of signing it holds every
                // entry of commonParamsMap.
                Map<String, String> basicParams = new TreeMap<>(new Comparator<String>() {
                    @Override
                    public int compare(String obj1, String obj2) {
                        // 升序排列
                        return obj1.compareTo(obj2);
                    }
                });
                // This copy is taken before request parameters are added; they are copied in
                // after they are collected below.
                basicParams.putAll(commonParamsMap);
                 /**
                 * 收集请求参数
                 * GET/DELETE 类型的请求为 URL 后所有参数
                 * POST/PUT 类型的请求为表单参数或上传图片参数
                 */
//GET DELETE 类型的请求为 URL 后所有参数
                if (method.equals("GET") || method.equals("DELETE")){
                    HttpUrl httpUrl = oldRequest.url();
                 // queryParameterNames gives each name once and queryParameter returns its first
                 // value, so for ?id=3&id=4 only id=3 is signed.
                 for (String key : httpUrl.queryParameterNames()) {  ///获取所有参数的key
                     // Empty values and the string "0" are left out of the sign but stay in the
                     // URL: for ?page=2&status=0 only page=2 is added.
                     if (!TextUtils.isEmpty(httpUrl.queryParameter(key))&&!TextUtils.equals("0",httpUrl.queryParameter(key))){
                         commonParamsMap.put(key, httpUrl.queryParameter(key));//放入Map
                     }
                 }
                }
             //POST PUT 类型的请求为表单参数或上传图片参数
                else if (method.equals("POST") || method.equals("PUT")){
                 // A body that is neither FormBody nor MultipartBody adds nothing to the sign.
                 RequestBody requestBody = oldRequest.body();
                    if (requestBody instanceof FormBody) {//表单格式请求
                        for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                            if (!TextUtils.isEmpty(((FormBody) requestBody).value(i))&&!TextUtils.equals("0",((FormBody) requestBody).value(i))) {
                                commonParamsMap.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));//放入Map
                            }
                        }
                    }
                    // Multipart parts are not read; the signed parameters come from JSON saved in
                    // preferences, which has to be stored before the upload request is made.
                    if (requestBody instanceof MultipartBody){
                        //上传图片 参数从本地保存的json中读取
                        String updpicStr = GApplication.getInstance().getSharedPreferencesUtil().getUpdPic();
                        if (!TextUtils.isEmpty(updpicStr)) {
                            Map<String, String>  updParams =JacksonUtil.getInstance().readValue(updpicStr, new TypeReference<Map<String, String>>() {
                            });
                            if (updParams != null && updParams.size() > 0) {
                                for (Map.Entry<String, String> entry : updParams.entrySet()) {
                                    if (!TextUtils.isEmpty(entry.getValue())&&!TextUtils.equals("0",entry.getValue())) {
                                        commonParamsMap.put(entry.getKey(), entry.getValue());//放入Map
                                    }
                                }
                            }
                            // Cleared after one use, so the next multipart request does not sign
                            // the same parameters again.
                            GApplication.getInstance().getSharedPreferencesUtil().setUpdPic("");//清空
                        }
                    }
                }
                    // Copies the request parameters into basicParams; the common ones are
                    // rewritten with the same values.
                    for (String key : commonParamsMap.keySet()) {
                        basicParams.put(key, commonParamsMap.get(key));
                    }
                // Jackson writes map entries in the TreeMap's key order, so the same parameters
                // give the same JSON whatever order they were added in.
                String paramsJson = JacksonUtil.getInstance().writeValueAsString(basicParams);//对json进行序列化
                // The sign is an HMAC-SHA256 over the JSON of the sorted common and request
                // parameters, keyed with SECRETKEY.
                String sign = ApiSecurityExample.hmacSha256(SECRETKEY, paramsJson);//签名算法
                Request newRequest = addParam(oldRequest, sign, timeMillis);
                // Checked after signing but before the call, so an offline device fails with
                // ApiException without touching the network.
                if (!HttpUtil.isConnected()) {//判断网络是否可用
                    throw new ApiException("暂无网络！");
                }
                Response response = null;
                try {
                    // A non-200 code is thrown just below and handled by the catch, which still
                    // holds this response and so can tell 401 apart.
                    response = chain.proceed(newRequest);
                    /** 非200的响应视为错误 */
                    if (response.code() != 200) {
                        throw new ApiException(response.code()+":网络错误！");
                    }
                } catch (Exception e) {
                    // A 401 response is returned to the caller instead of raising an error; any
                    // other is closed and its status error raised; every other failure, including
                    // an IOException with no response, becomes ApiException with it as the cause.
                    if (response != null && response.code() == 401) {//401未认证，返回原响应
                    } else {
                        if (response != null) {
                            response.close();
                        }
                        throw e instanceof ApiException ? (ApiException) e : new ApiException("服务连接异常", e);
                    }
                }
                // Reached with a 200 response, or with a 401 response left open for the caller.
                return response;
            }
        };
        // Each call returns a new interceptor instance; it keeps no state between requests.
        return interceptor;
    }

    /***
     *addParam
     * 为请求追加公共参数、签名和认证头
     * sign 对公共参数json进行hmacSha256签名的结果
     */
    private static Request addParam(Request oldRequest, String sign, String timeMillis) {
        Request newRequest;
        String clientId = GApplication.getInstance().getSharedPreferencesUtil().getClientId();
        // The two branches differ only in device_id, matching the null check used when signing.
        if (clientId != null) {//已拿到getui的clientId
            //添加新的参数
            HttpUrl newHttpUrl = oldRequest.url()
                    .newBuilder()
                    .setEncodedQueryParameter("timestamp", timeMillis)//在原有参数基础上追加
                    .setEncodedQueryParameter("app_ver", "1.0.0")
                    .setEncodedQueryParameter("app_id", "merchant") // 应用标识
                    .setEncodedQueryParameter("device_id", clientId) // 设备id（string）
                        .setEncodedQueryParameter("device_os", "android")
                        .setEncodedQueryParameter("device_ver", GUtil.getDeviceVerCode())
                    .setEncodedQueryParameter("sign", sign)
                    .build();//end
            // setEncodedQueryParameter replaces any existing parameter of the same name, so a
            // timestamp already in the URL gives way to the signed one. The method and body are
            // carried over unchanged, and the stored access token goes into the Authorization
            // header.
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(newHttpUrl)
                    .addHeader("Authorization", "Bearer " + GApplication.getInstance().getSharedPreferencesUtil().getAccessToken())//自定义认证信息key-value添加到头部
                    .build();
        }else{//未拿到getui的clientId
            //添加新的参数
            HttpUrl newHttpUrl = oldRequest.url()
                    .newBuilder()
                    .setEncodedQueryParameter("timestamp", timeMillis)//在原有参数基础上追加
                    .setEncodedQueryParameter("app_ver", "1.0.0")
                    .setEncodedQueryParameter("app_id", "merchant")
                    //无device_id
                    .setEncodedQueryParameter("device_os", "android")
                    .setEncodedQueryParameter("device_ver", GUtil.getDeviceVerCode())
                    .setEncodedQueryParameter("sign", sign)
                    .build();//end
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(newHttpUrl)
                    .addHeader("Authorization", "Bearer " + GApplication.getInstance().getSharedPreferencesUtil().getAccessToken())//自定义认证信息key-value添加到头部
                    .build();
        }
        return newRequest;
    }



}
