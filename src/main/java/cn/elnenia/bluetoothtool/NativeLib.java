/*
 * Holds one NativeLib instance whose two native methods return strings from the "app-native"
 * library; the static initializer loads that library, so it is loaded before any call through
 * INSTANCE can run.
 */
package cn.elnenia.bluetoothtool;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(
   parameters = 1
)
public final class NativeLib {
   public static final int $stable = 0;
   @NonNull
   public static final NativeLib INSTANCE;

   @NonNull
   public final native String getAppAesKey();

   @NonNull
   public final native String getAppAesIv();

   private NativeLib() {
   }

   static {
      NativeLib instance = new NativeLib();
      INSTANCE = instance;
      System.loadLibrary("app-native");
   }
}
