// Stand-in for the Getui push SDK: no push service or network connection. initialize() marks the SDK started,
// registerPushIntentService() creates the app's GTIntentService subclass and, once both have happened, hands it a
// client id two seconds later (random, kept in this app's preferences so it stays the same across runs). A push is delivered with
// PushManager.deliver(context, payload), which does what the push service does for a pass-through message.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private static final String PREFS = "getui_standin";
    private static final String KEY_CLIENT_ID = "client_id";
    static final long CONNECT_DELAY_MS = 2000;

    private Context appContext;
    private boolean initialized;
    private GTIntentService intentService;
    private boolean clientIdSent;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK. The service class is the app's own push service; nothing runs in it here. */
    public void initialize(Context context, Class<?> userServiceClass) {
        synchronized (this) {
            bindTo(appContext(context));
            initialized = true;
        }
        connect();
    }

    /** Registers the service that receives the push callbacks; the same class registered again keeps its instance. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        synchronized (this) {
            bindTo(appContext(context));
            if (intentService == null || intentService.getClass() != serviceClass) {
                GTIntentService service;
                try {
                    service = serviceClass.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalArgumentException("cannot create " + serviceClass.getName(), e);
                }
                service.attachForPush(appContext);
                intentService = service;
                clientIdSent = false;
            }
        }
        connect();
    }

    /** Reports that a message was received; the result comes back to the service as a FeedbackCmdMessage. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        final GTIntentService service;
        final Context ctx;
        synchronized (this) {
            if (!initialized || taskid == null || messageid == null) {
                return false;
            }
            service = intentService;
            ctx = appContext;
        }
        if (service != null) {
            final FeedbackCmdMessage msg = new FeedbackCmdMessage("", taskid, String.valueOf(actionid), "ok",
                    System.currentTimeMillis(), clientId(ctx));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    service.onReceiveCommandResult(ctx, msg);
                }
            });
        }
        return true;
    }

    /**
     * Delivers a pass-through push to the registered service (onReceiveMessageData on the calling thread), as the
     * push service does. Returns false, delivering nothing, until initialize and registerPushIntentService have run
     * in this context's application.
     */
    public static boolean deliver(Context context, byte[] payload) {
        PushManager pm = getInstance();
        GTIntentService service;
        Context ctx;
        synchronized (pm) {
            if (!pm.initialized || pm.intentService == null || pm.appContext != appContext(context)) {
                return false;
            }
            service = pm.intentService;
            ctx = pm.appContext;
        }
        GTTransmitMessage msg = new GTTransmitMessage("", UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                ctx.getPackageName(), clientId(ctx), payload);
        service.onReceiveMessageData(ctx, msg);
        return true;
    }

    /** A different Application is a new process: nothing started or registered carries over. */
    private void bindTo(Context app) {
        if (appContext != app) {
            appContext = app;
            initialized = false;
            intentService = null;
            clientIdSent = false;
        }
    }

    private void connect() {
        GTIntentService service;
        Context ctx;
        synchronized (this) {
            if (!initialized || intentService == null || clientIdSent) {
                return;
            }
            clientIdSent = true;
            service = intentService;
            ctx = appContext;
        }
        final GTIntentService target = service;
        final Context app = ctx;
        // The client id comes back once the SDK has reached its push service, a moment after start.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                target.onReceiveServicePid(app, Process.myPid());
                target.onReceiveClientId(app, clientId(app));
                target.onReceiveOnlineState(app, true);
            }
        }, CONNECT_DELAY_MS);
    }

    private static synchronized String clientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String cid = prefs.getString(KEY_CLIENT_ID, null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, cid).commit();
        }
        return cid;
    }

    private static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
