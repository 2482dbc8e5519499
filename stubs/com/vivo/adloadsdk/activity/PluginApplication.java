// Stand-in for the vivo ad SDK (no ad is ever loaded here): the application of a downloaded ad plugin.
package com.vivo.adloadsdk.activity;

public class PluginApplication {
}
