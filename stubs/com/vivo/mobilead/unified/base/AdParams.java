// Stand-in for the vivo ad SDK (no ad is ever loaded here): the settings of one ad request.
package com.vivo.mobilead.unified.base;

public class AdParams {
}
