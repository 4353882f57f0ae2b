// Stand-in for the Getui push SDK: the result of a command sent to the push service; the action code tells the kind
// (10009 set-tag result, 10006 feedback result, as the app's GTPushIntentService reads them).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
