// Stand-in for the vivo ad SDK (no ad is ever loaded here): the SDK's init settings.
package com.vivo.mobilead.model;

public class VAdConfig {
}
