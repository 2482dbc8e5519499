// Stand-in for the vivo ad SDK (no ad is ever loaded here): the receiver of the plugin loader's events.
package com.vivo.adloadsdk.datareporter;

import java.util.HashMap;

public abstract class b {
    public abstract void a(String eventId, HashMap<String, String> data);
}
