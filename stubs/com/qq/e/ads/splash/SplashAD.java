// Stand-in for the GDT ad SDK (no ad is ever loaded here): only checked with instanceof.
package com.qq.e.ads.splash;

public class SplashAD {
}
