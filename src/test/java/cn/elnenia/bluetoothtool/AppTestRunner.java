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
            java.security.SecureRandom random = new java.security.SecureRandom();
            for (String[] p : new String[][]{{"app.aes.key", "32"}, {"app.aes.iv", "16"}}) {
                byte[] bytes = new byte[Integer.parseInt(p[1])];
                random.nextBytes(bytes);
                if (System.getProperty(p[0]) == null) System.setProperty(p[0], java.util.Base64.getEncoder().encodeToString(bytes));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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
