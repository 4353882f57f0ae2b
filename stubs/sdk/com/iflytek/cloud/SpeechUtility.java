// Stand-in for the iFlytek speech SDK: the SDK set-up call. Speech is done by the device's own TextToSpeech
// (see SpeechSynthesizer), so there is no iFlytek account and the app id parameter is not used.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static final SpeechUtility UTILITY = new SpeechUtility();

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return UTILITY;
    }
}
