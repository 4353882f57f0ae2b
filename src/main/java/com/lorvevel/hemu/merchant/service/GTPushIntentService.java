/*
 * Receives push SDK callbacks: it stores the client id that OkHttp3Utils signs and sends as
 * device_id, and turns transmitted messages into notifications, speech and logout. Each message is
 * acknowledged first. Then, only while an access token is stored, its payload is parsed into
 * PushTypeData and handled by type: 1005 posts a notification and may speak, while 1000 posts one,
 * clears the token and, in the foreground, broadcasts the action MyExitReceiver handles. Command
 * results for tag setting and feedback are logged, and other callbacks only log or do nothing.
 */
package com.lorvevel.hemu.merchant.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.constant.Constant;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.entity.PushTypeData;
import com.lorvevel.hemu.merchant.utils.GUtil;
import com.lorvevel.hemu.merchant.utils.JacksonUtil;
import com.lorvevel.hemu.merchant.utils.NotificationUtil;

/**
 * IGtPushService，第三方应用需要继承GTIntentService类,
 * 并在Manifest.xml中配置Service 声明
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收cid
 * onReceiveOnlineState cid离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
/**
 * @Description: 推送服务
 */
public class GTPushIntentService extends GTIntentService {

    /**
     * Static, so it collects every handled payload, each followed by a newline, across service
     * instances for as long as the process lives.
     */
    public static StringBuilder payloadData = new StringBuilder();

    public GTPushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        // Without a stored access token the payload is neither recorded nor parsed, and the else
        // branch logs the same line as for a missing payload.
        if (payload != null && !TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {
            // new String uses the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            payloadData.append(data);
            payloadData.append("\n");
            PushTypeData pushTypeData = JacksonUtil.getInstance().readValue(data, PushTypeData.class);
            boolean isPush = GApplication.getInstance().getSharedPreferencesUtil().getIsPush();
            // With 设置's 消息推送 switch off (isPush) an order push posts and speaks nothing.
            if (TextUtils.equals("1005", (pushTypeData.getType())) && isPush) {//订单
                // The cast keeps the low 32 bits of the millisecond clock, so pushes in different
                // milliseconds get different request codes; e.g. 4,294,967,297 ms becomes 1.
                int requestCode = (int) System.currentTimeMillis();
                NotificationUtil.setNotification(context, "禾木到家商家", pushTypeData, requestCode);
                boolean isVoice = SharedPreferencesUtil.getInstance(getApplicationContext()).getIsVoice();
                // Speech needs both the payload's speaker flag "1" and the stored voice setting.
                if ("1".equals(pushTypeData.speaker) && isVoice) {//接单语音提示 语音合成通知
                    // The speech SDK is initialised ahead of createSynthesizer, and this runs
                    // again for each spoken push.
                    SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APPID"); // 初始化语音合成
                    // 1.创建SpeechSynthesizer对象, 第二个参数： 本地合成时传InitListener
                    SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this, null);
                    // A new synthesizer is created for each spoken push and kept only in this
                    // local; playback reports to mSynListener.
                    mTts.setParameter("voice_name", "xiaoyan"); // 设置发音人
                    mTts.setParameter("speed", "50");           // 设置语速
                    mTts.setParameter("volume", "80");          // 设置音量，范围0~100
                    mTts.setParameter("engine_type", "cloud");
                    //2.合成并播放
                    mTts.startSpeaking(pushTypeData.speaker_text, mSynListener);
                }
            }
            // Checked independently of isPush, so this notice and the logout happen even with push
            // messages switched off.
            if (TextUtils.equals("1000", (pushTypeData.getType()))) {//重要提醒
                int requestCode = (int) System.currentTimeMillis();
                NotificationUtil.setNotification(context, "禾木到家商家", pushTypeData, requestCode);
                // The token is cleared whether or not the app is in the foreground, so later
                // requests carry an empty bearer token and later payloads are skipped by the token
                // check above.
                SharedPreferencesUtil.getInstance(context).setAccessToken("");
                // Only a foreground app gets the exit broadcast; in the background the
                // notification and the cleared token are all that remain.
                if (GUtil.isForeground(context)) {
                    Intent intent = new Intent();
                    intent.setAction(Constant.HEMU_MERCHANT_PUSH_EXIT);//用来控制退出
                    intent.putExtra("content", pushTypeData.getContent());//提示文字
                    sendBroadcast(intent);
                }
            }

        } else {
            Log.e("GTIntentService", "receiver payload = null");
        }

        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        SharedPreferencesUtil sharedPreferencesUtil = GApplication.getInstance().getSharedPreferencesUtil();
        // OkHttp3Utils reads this on each request, so only requests made after it has run carry
        // device_id in the sign and the URL.
        sharedPreferencesUtil.setClientId(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GTIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        // Only actions 10009 and 10006 are handled, cast to the set-tag and feedback message
        // types; any other action is just logged above.
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Notification arrivals and clicks from the SDK are ignored here.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // Integer.valueOf needs a numeric code; codes not listed keep the initial text, the same
        // text as 20005.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登录成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;

            default:
                break;
        }

        Log.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        // Only logs the fields; nothing acts on the feedback result.
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * 语音合成监听对象
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        // Every callback of this listener is empty, so speech runs with no reaction to completion,
        // errors or progress.
        @Override
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        @Override
        public void onSpeakBegin() {
        }

        //暂停播放
        @Override
        public void onSpeakPaused() {
        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调接口
        @Override
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };
}
