// Replacement for the maker's cn.wandersnail.commons PermissionsRequester2 (not available): asks for
// runtime permissions through the activity's result registry (usable at any lifecycle state).
package cn.wandersnail.commons.helper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionsRequester2 extends BasePermissionsRequester {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final ComponentActivity activity;

    public PermissionsRequester2(ComponentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void request(List<String> all, List<String> missing) {
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("PermissionsRequester2#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    deliver(refused(all));
                });
        holder[0].launch(missing.toArray(new String[0]));
    }
}
