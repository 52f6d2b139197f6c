/*
 * Covers an agent's notifications: the Mine tab badge shows unread messages from the home reply,
 * the message screen shows per-type unread counts on its tabs, and mark-all-read clears the tab
 * counts, the store's counts and the badge.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.MessageListActivity;
import com.dalrodex.zmrapp.view.fragment.MessageFragment;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import org.junit.Test;

import stubserver.Store;

/** Notifications: opened from the Mine tab, listed per type with unread counts, all marked read. */
public class MessageTest extends ScreenTest {

    @Test
    public void messagesListedThenAllMarkedRead() {
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        // The home reply is cached under sp_main_data and carries the unread count the badge
        // shows.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = shownFragment(main).getView();
        View badge = mine.findViewById(R.id.tv_mine_message_num);
        assertEquals(View.VISIBLE, badge.getVisibility()); // 3 unread from the home reply

        mine.findViewById(R.id.iv_mine_message).performClick();
        // The message icon only queues an intent; AppLauncher.start then creates the list screen
        // from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        MessageListActivity list = (MessageListActivity) AppLauncher.start(next);
        SlidingTabLayout tabs = list.findViewById(R.id.tb_message);
        waitFor("unread counts", () -> tabs.getMsgView(0).getVisibility() == View.VISIBLE);
        // Tab 0 shows 2 and tab 1 shows 1 unread, making up the 3 behind the badge.
        assertEquals("2", tabs.getMsgView(0).getText().toString());
        assertEquals("1", tabs.getMsgView(1).getText().toString());
        // Fragment 0 is the first tab's list, whose rows are waited for before marking all read.
        RecyclerView system = ((MessageFragment) list.getSupportFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.rv_message);
        waitFor("system list", () -> system.getAdapter().getItemCount() >= 2);

        list.findViewById(R.id.iv_message_all_read).performClick();
        // Waiting on tab 0 is enough; tab 1's count is cleared in the same refresh.
        waitFor("marked read", () -> tabs.getMsgView(0).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, tabs.getMsgView(1).getVisibility());
        Store.Agent a = server.store().agentByPhone("13800000001");
        synchronized (server.store()) {
            // Message types 1 and 2 must both have no unread left in the store.
            assertEquals(0, server.store().unreadCount(a, 1) + server.store().unreadCount(a, 2));
        }
        // The badge is the view found on the Mine page before leaving it, so this checks that page
        // was refreshed too.
        assertEquals(View.GONE, badge.getVisibility());
    }
}
