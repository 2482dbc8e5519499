// Stand-in for the vivo ad SDK (no ad is ever loaded here): a downloaded ad plugin, named by a.
package com.vivo.adloadsdk.manager.entity;

public class f {
    public String a;
}
