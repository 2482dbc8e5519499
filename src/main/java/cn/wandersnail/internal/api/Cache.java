/*
 * Keeps at most one object per class in a concurrent map and mirrors it as Gson JSON in the SDK's
 * MMKV, keyed by the prefix plus the class name. get reads memory first, then falls back to MMKV
 * and refills memory; cache writes both stores; clean removes from both. While the MMKV handle is
 * null, only memory is used.
 */
package cn.wandersnail.internal.api;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One object per class (login, user info, app config), kept in memory and as JSON in the SDK's MMKV so it
 * outlives a restart.
 */
public class Cache {
    private static final String PREFIX = "api_cache:";
    private final API api;
    private final Map<Class<?>, Object> memory = new ConcurrentHashMap<>();

    Cache(API api) {
        this.api = api;
    }

    public <T> T get(Class<T> cls) {
        Object obj = memory.get(cls);
        if (obj == null) {
            MMKV mmkv = api.getInnerMMKV();
            String json = mmkv == null ? null : mmkv.decodeString(PREFIX + cls.getName());
            if (json != null) {
                try {
                    // A stored string that fails to parse counts as absent and is not kept in
                    // memory, so get returns null for it.
                    obj = api.getGson().fromJson(json, cls);
                } catch (Exception e) {
                    obj = null;
                }
                if (obj != null) {
                    memory.put(cls, obj);
                }
            }
        }
        return cls.cast(obj);
    }

    public void cache(Object obj) {
        // Keyed by the runtime class, so a later get must pass that exact class, not a supertype
        // or interface.
        memory.put(obj.getClass(), obj);
        MMKV mmkv = api.getInnerMMKV();
        if (mmkv != null) {
            mmkv.encode(PREFIX + obj.getClass().getName(), api.getGson().toJson(obj));
        }
    }

    public void clean(Class<?> cls) {
        memory.remove(cls);
        MMKV mmkv = api.getInnerMMKV();
        if (mmkv != null) {
            mmkv.removeValueForKey(PREFIX + cls.getName());
        }
    }
}
