// Replacement for the maker's cn.wandersnail.commons BasePermissionsRequester (not available).
package cn.wandersnail.commons.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePermissionsRequester {
    public interface Callback {
        /** @param refusedPermissions the permissions still denied; empty when all are granted */
        void onRequestResult(List<String> refusedPermissions);
    }

    private final Context context;
    private Callback callback;

    protected BasePermissionsRequester(Context context) {
        this.context = context;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public boolean hasPermissions(List<String> permissions) {
        return refused(permissions).isEmpty();
    }

    protected List<String> refused(List<String> permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) list.add(p);
        }
        return list;
    }

    public void checkAndRequest(List<String> permissions) {
        List<String> missing = refused(permissions);
        if (missing.isEmpty()) {
            deliver(missing);
        } else {
            request(permissions, missing);
        }
    }

    /** Asks for the missing permissions, then calls {@link #deliver} with those still refused. */
    protected abstract void request(List<String> all, List<String> missing);

    protected void deliver(List<String> refused) {
        Callback cb = callback;
        if (cb != null) cb.onRequestResult(refused);
    }
}
