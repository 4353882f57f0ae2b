// Stand-in for the iFlytek speech SDK: text-to-speech through android.speech.tts.TextToSpeech (the device's engine).
// startSpeaking queues the text; the SynthesizerListener hears onSpeakBegin and onCompleted (null error when spoken).
// "speed" and "volume" (0-100, 50 = normal speed) are applied; "voice_name" and "engine_type" have no equivalent.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    private static final int ERROR_EMPTY_TEXT = 1;
    private static final int ERROR_ENGINE = 2;
    private static final int ERROR_PLAY = 3;

    private static SpeechSynthesizer instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, SynthesizerListener> sessions = new HashMap<>();
    private final List<String> waiting = new ArrayList<>();
    private final TextToSpeech tts;
    private InitListener initListener;
    private boolean ready;
    private boolean failed;
    private int nextId;

    private SpeechSynthesizer(Context context, InitListener listener) {
        this.context = context;
        this.initListener = listener;
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                // Can come from inside the constructor, so it is handled once the constructor has returned.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        engineReady(status == TextToSpeech.SUCCESS);
                    }
                });
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            // onSpeakBegin and onCompleted are the only listener calls in this stub;
            // onBufferProgress, onSpeakProgress, onSpeakPaused and onSpeakResumed never fire,
            // whereas the iFlytek SDK reports buffering and speaking progress during a session.
            @Override
            public void onStart(String utteranceId) {
                final SynthesizerListener l = session(utteranceId, false);
                if (l != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onSpeakBegin();
                        }
                    });
                }
            }

            @Override
            public void onDone(String utteranceId) {
                finish(session(utteranceId, true), null);
            }

            @Override
            public void onError(String utteranceId) {
                finish(session(utteranceId, true), new SpeechError(ERROR_PLAY, "playback failed"));
            }
        });
    }

    /** One synthesizer per application; the text-to-speech engine is started on first use. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.tts.shutdown();
            }
            instance = new SpeechSynthesizer(app, listener);
        } else if (listener != null) {
            synchronized (instance) {
                if (instance.ready || instance.failed) {
                    listener.onInit(instance.ready ? 0 : ERROR_ENGINE);
                } else {
                    instance.initListener = listener;
                }
            }
        }
        return instance;
    }

    public synchronized boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** Returns 0 when the text was taken; the outcome reaches the listener. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (TextUtils.isEmpty(text)) {
            return ERROR_EMPTY_TEXT;
        }
        String id;
        synchronized (this) {
            if (failed) {
                return ERROR_ENGINE;
            }
            id = "tts-" + (++nextId);
            sessions.put(id, listener);
        }
        // Before the engine is bound speak() refuses; such text waits for it.
        if (!speak(id, text)) {
            synchronized (this) {
                if (ready) {
                    finish(session(id, true), new SpeechError(ERROR_PLAY, "speak refused"));
                } else {
                    waiting.add(id);
                    waiting.add(text);
                }
            }
        }
        return 0;
    }

    private synchronized boolean speak(String id, String text) {
        tts.setSpeechRate(number("speed", 50) / 50f);
        float volume = number("volume", 100) / 100f;
        int result;
        if (Build.VERSION.SDK_INT >= 21) {
            Bundle b = new Bundle();
            b.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
            result = tts.speak(text, TextToSpeech.QUEUE_ADD, b, id);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(volume));
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id);
            result = tts.speak(text, TextToSpeech.QUEUE_ADD, map);
        }
        return result == TextToSpeech.SUCCESS;
    }

    private void engineReady(boolean ok) {
        List<String> queued;
        InitListener l;
        synchronized (this) {
            ready = ok;
            failed = !ok;
            queued = new ArrayList<>(waiting);
            waiting.clear();
            l = initListener;
            initListener = null;
        }
        if (l != null) {
            l.onInit(ok ? 0 : ERROR_ENGINE);
        }
        for (int i = 0; i + 1 < queued.size(); i += 2) {
            String id = queued.get(i);
            if (!ok || !speak(id, queued.get(i + 1))) {
                finish(session(id, true), new SpeechError(ERROR_ENGINE, "text-to-speech engine not available"));
            }
        }
    }

    private synchronized SynthesizerListener session(String id, boolean remove) {
        return remove ? sessions.remove(id) : sessions.get(id);
    }

    private void finish(final SynthesizerListener l, final SpeechError error) {
        if (l != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    l.onCompleted(error);
                }
            });
        }
    }

    private int number(String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
