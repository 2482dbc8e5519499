package cn.elnenia.bluetoothtool;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull2;

@StabilityInferred(
   parameters = 1
)
public final class NativeLib {
   public static final int $stable = 0;
   @NonNull2
   public static final NativeLib INSTANCE;

   @NonNull2
   public final native String getAppAesKey();

   @NonNull2
   public final native String getAppAesIv();

   private NativeLib() {
   }

   static {
      NativeLib instance = new NativeLib();
      INSTANCE = instance;
      // The library loads during class initialization, so both native getters are bound before any
      // caller can reach INSTANCE.
      System.loadLibrary("app-native");
   }
}
