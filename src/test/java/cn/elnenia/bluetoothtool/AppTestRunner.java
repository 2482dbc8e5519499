package cn.elnenia.bluetoothtool;

import android.os.SystemClock;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * The host for every Robolectric test and for the start: the replacement server runs once per JVM outside the
 * sandbox (on the real clock), the app reaches it through api.base.url, the personal QR code's key and IV are
 * set, and the device's clock is set to the real time before the app is created.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        try {
            System.setProperty("api.base.url", server.Server.start(0, "stubs/server"));
            // the personal QR code's AES key and IV (app-native), made for this run when not given
            if (System.getProperty("app.aes.key") == null) System.setProperty("app.aes.key", randomBase64(32));
            if (System.getProperty("app.aes.iv") == null) System.setProperty("app.aes.iv", randomBase64(16));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomBase64(int size) {
        byte[] bytes = new byte[size];
        new java.security.SecureRandom().nextBytes(bytes);
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(SystemClock.class).getMethod("setCurrentTimeMillis", long.class)
                .invoke(null, System.currentTimeMillis());
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
