// Stands in for the Moxie SDK's MoxieContext: the running import; finish() ends it (no further steps are reported).
package com.moxie.client.manager;

public class MoxieContext {
    boolean finished;

    public void finish() { finished = true; }
}
