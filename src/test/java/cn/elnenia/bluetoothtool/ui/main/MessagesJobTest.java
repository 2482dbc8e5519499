/*
 * Starts the main screen, switches to the second bottom tab and waits until the fragment tagged
 * "Message" lists at least two messages. It then lays the list out so its rows exist as views and
 * finds one row by its text. The badge is read from the data binding by reflection and must be
 * visible until the mark-all-read entry is clicked.
 */
package cn.elnenia.bluetoothtool.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.AppHost;
import cn.elnenia.bluetoothtool.AppTestRunner;
import cn.elnenia.bluetoothtool.MainScreen;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.databinding.MainActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The messages of the server's data file are listed, the unread badge shows, and "mark all read" clears it. */
@RunWith(AppTestRunner.class)
public class MessagesJobTest {
    @Test
    public void listedBadgedAndMarkedAllRead() throws Exception {
        Activity main = MainScreen.start();
        View root = main.getWindow().getDecorView();
        MainActivityBinding binding = DataBindingUtil.findBinding(main.findViewById(R.id.drawerLayout));
        // field() throws NoSuchFieldException when the binding class declares no field of that
        // name, which fails the test.
        View badge = field(binding, "unreadBadge");
        ((ViewGroup) main.findViewById(R.id.layoutBottom)).getChildAt(1).performClick();
        RecyclerView list = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Message").requireView().findViewById(R.id.recyclerView);
        assertTrue("messages listed", AppHost.until(() -> list.getAdapter().getItemCount() >= 2, 15000));
        // A RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at 1080 by 4000 pixels before MainScreen.text searches it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertNotNull(MainScreen.text(list, "欢迎使用"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        View markAll = MainScreen.text(root, "全部已读");
        assertNotNull("mark all read shown", markAll);
        markAll.performClick();
        assertTrue("badge cleared", AppHost.until(() -> badge.getVisibility() != View.VISIBLE, 10000));
        // The mark-all-read entry itself must also disappear once everything is read.
        assertTrue(MainScreen.text(root, "全部已读") == null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
