/*
 * Downloads an update package from the URL passed in an intent, shows its progress in a status-bar
 * notification, and opens the package installer once the file is complete. onHandleIntent builds
 * the notification and hands the URL to downFile, which streams the response to a file on a
 * separate thread. That thread never touches the views itself; it posts TYPE_UPDATE, TYPE_INSTALL
 * or TYPE_CANCEL messages to handler, which updates or cancels the notification, launches the
 * install or shows a failure toast. downloadPercent, tempFile and cancelUpdate are written by the
 * download thread and read by the handler.
 */
package com.lorvevel.hemu.merchant.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.constant.Constant;
import com.lorvevel.hemu.merchant.utils.LogUtil;
import com.lorvevel.hemu.merchant.utils.ToastUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateService extends IntentService {
    private static final String TAG = LogUtil.makeLogTag(UpdateService.class);

    /**
     * Message codes that the download thread sends and handleMessage switches on.
     */
    public static final int TYPE_INSTALL = 0x02; // 下载完成，安装
    public static final int TYPE_UPDATE = 0x03; // 更新进度
    public static final int TYPE_CANCEL = 0x04; // 下载失败，取消通知

    private Context context;
    private String url;
    private File tempFile = null;
    private boolean cancelUpdate = false;
    /**
     * Last whole percentage reported; the download loop posts an update only when the new value is
     * at least one point higher, and TYPE_INSTALL resets it to 0.
     */
    private int downloadPercent = 0;
    /**
     * A fixed id, so each notify call replaces the same progress notification and cancel removes
     * it.
     */
    private int notificationId = 1234;

    private NotificationManager notificationManager;// 状态栏通知的管理类
    private Notification notification;// 下载进度通知
    private RemoteViews downloadView;

    public UpdateService() {
        super(TAG);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onHandleIntent(Intent intent) {
        context = this;
        url = intent.getStringExtra("url");
        // Without a non-empty "url" extra, nothing is shown or downloaded.
        if (!TextUtils.isEmpty(url)) {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification();
            notification.icon = android.R.drawable.stat_sys_download;
            notification.tickerText = getString(R.string.app_name) + "更新";
            notification.when = System.currentTimeMillis();
            notification.defaults = Notification.DEFAULT_LIGHTS;
            downloadView = new RemoteViews(getPackageName(), R.layout.view_update);
            notification.contentView = downloadView;
            notificationManager.notify(notificationId, notification);
            // Posts an update straight away so the bar and the "0%" text appear before any bytes
            // arrive.
            handler.sendEmptyMessage(TYPE_UPDATE);
            downFile(url);
        }

    }

    private void downFile(final String url) {
        new Thread() {
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    DefaultHttpClient client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse response = client.execute(get);
                    // Any status other than 200 is turned into an exception, so it ends in the
                    // TYPE_CANCEL branches below.
                    if (response.getStatusLine().getStatusCode() != 200) {
                        throw new HttpResponseException(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
                    }
                    HttpEntity entity = response.getEntity();
                    // This is -1 when the server sends no length; the percentage then comes out
                    // negative and no progress update is posted.
                    long length = entity.getContentLength();
                    is = entity.getContent();
                    if (is != null) {
                        File rootFile = new File(Constant.SDCARD_PATH);
                        if (!rootFile.exists() && !rootFile.isDirectory()) {
                            rootFile.mkdir();
                        }
                        // The file takes the last path segment of the URL, so a URL ending in
                        // /merchant.apk saves as merchant.apk; an older file of that name is
                        // deleted first.
                        tempFile = new File(Constant.SDCARD_PATH, url.substring(url.lastIndexOf("/") + 1));
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        tempFile.createNewFile();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        fos = new FileOutputStream(tempFile);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        long count = 0;
                        byte[] buffer = new byte[1024];
                        int len = -1;
                        // Stops at end of stream, or as soon as cancelUpdate becomes true.
                        while ((len = bis.read(buffer)) != -1 && !cancelUpdate) {
                            bos.write(buffer, 0, len);
                            count += len;
                            // For example, with a length of 2,048,000 bytes, reading 20,480 bytes
                            // gives 1, which is 1 above 0 and triggers one update.
                            int process = (int) (((double) count / (double) length) * 100);
                            if (process - downloadPercent >= 1) {
                                downloadPercent = process;
                                handler.sendEmptyMessage(TYPE_UPDATE);
                            }
                        }
                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                        is.close();
                        bis.close();
                    }
                    // A cancelled download leaves a partial file, so that file is removed instead
                    // of installed.
                    if (!cancelUpdate) {
                        Message message = new Message();
                        message.obj = tempFile;
                        message.what = TYPE_INSTALL;
                        handler.sendMessage(message);
                    } else {
                        tempFile.delete();
                    }
                } catch (ClientProtocolException e) {
                    LogUtil.e(TAG, e.toString());
                    Message message = new Message();
                    message.obj = "更新失败";
                    message.what = TYPE_CANCEL;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    LogUtil.e(TAG, e.toString());
                    Message message = new Message();
                    message.obj = "更新失败";
                    message.what = TYPE_CANCEL;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                    Message message = new Message();
                    message.obj = "更新失败";
                    message.what = TYPE_CANCEL;
                    handler.sendMessage(message);
                } finally {
                    // Closes the raw streams again in case an exception skipped the closes above;
                    // errors while closing are ignored.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                }
            };
        }.start();

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service context
     * rather than an activity. The APK MIME type routes the view intent to the package installer.
     */
    private void install(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Created when the service is constructed, so it is bound to the looper of that thread, which
     * for a service is the main thread; all notification and toast work therefore happens there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_UPDATE:
                    downloadView.setTextViewText(R.id.update_tvProcess, "已下载" + downloadPercent + "%");
                    downloadView.setProgressBar(R.id.update_pbDownload, 100, downloadPercent, false);
                    notification.contentView = downloadView;
                    notificationManager.notify(notificationId, notification);
                    break;
                // Clears progress, removes the notification, starts the installer with the
                // downloaded file, then stops the service.
                case TYPE_INSTALL:
                    downloadPercent = 0;
                    notificationManager.cancel(notificationId);
                    install((File) msg.obj, context);
                    stopSelf();
                    break;
                // Removes the progress notification and shows the failure text carried in msg.obj.
                case TYPE_CANCEL:
                    notificationManager.cancel(notificationId);
                    ToastUtil.showToast(context, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }

        ;
    };



}
