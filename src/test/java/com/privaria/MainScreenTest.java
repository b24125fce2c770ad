/*
 * Checks the main screen's own controls. The menu button opens the navigation drawer, whose items
 * switch tabs and close it. The rating image opens the store page with a toast. The back key shows
 * an exit dialog in which No and Rate Us Now keep the app open while Yes finishes it. The helpers
 * step the drawer animation and press dialog buttons while flushing the main looper.
 */
package com.privaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.privaria";

    /** Lets the drawer's animation run until it is open or closed as asked. */
    private static void settleDrawer(MainActivity main, boolean open) {
        // Each pass advances 16 ms of looper time and asks the drawer to compute its scroll, since
        // the settle animation moves only through computeScroll; the cap of a hundred passes ends
        // the wait if the state is never reached.
        for (int i = 0; i < 100 && main.drawerLayout.isDrawerOpen(main.navigationView) != open; i++) {
            AppStart.idleFor(16);
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void menuOpensDrawerAndAnItemShowsItsTabAndClosesIt() throws Exception {
        MainActivity main = AppStart.mainActivity();

        main.menuButton.performClick();
        settleDrawer(main, true);
        assertTrue(main.drawerLayout.isDrawerOpen(main.navigationView));

        MenuBuilder menu = (MenuBuilder) main.navigationView.getMenu();
        assertEquals(3, menu.size());
        // Item 2, the last of three, selects the third tab; performItemAction returns true when
        // the item was handled.
        assertTrue(menu.performItemAction(menu.getItem(2), 0));
        settleDrawer(main, false);

        assertEquals(2, main.viewPager.getCurrentItem());
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    @Test
    public void ratingImageOpensTheStorePage() throws Exception {
        MainActivity main = AppStart.mainActivity();

        main.findViewById(R.id.ratingbar).performClick();

        Intent store = AppStart.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        assertEquals("Rate us 5 Star ", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog exitDialog(MainActivity main) {
        main.onBackPressed();
        // The latest dialog is the one onBackPressed just showed; the cast requires the AppCompat
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling for zero ms lets the tasks posted by the click, such as dismissing and starting
        // activities, run before the test checks them.
        AppStart.idleFor(0);
    }

    @Test
    public void backAsksInADialogWhoseButtonsStayRateOrLeave() throws Exception {
        MainActivity main = AppStart.mainActivity();

        AlertDialog dialog = exitDialog(main);
        assertEquals("Exit App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Do You Want To Exit This App ? ,please Rate us 5 star and exit app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // The screen is not finishing, so No only closes the dialog.
        assertFalse(main.isFinishing());

        dialog = exitDialog(main);
        assertEquals("Rate Us Now", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        // Rate Us Now starts the store page but leaves the screen open.
        assertEquals(STORE_PAGE, AppStart.nextStarted().getDataString());
        assertFalse(main.isFinishing());

        dialog = exitDialog(main);
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
