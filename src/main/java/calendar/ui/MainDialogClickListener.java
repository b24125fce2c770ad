package calendar.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.privaria.MainActivity;
import com.privaria.R;

/**
 * The action is fixed per instance by kind.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    /** Shared callback for the main-screen dialogs. */
    public MainDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Routes by [kind]: 0 = forwards to the activity's handler, else = opens the app page at R.string.appUrl. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is never read, so every button on the dialog triggers the same action for a given
        // kind.
        switch (this.kind) {
            case 0: {
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                // Any kind other than 0 lands here. The address is the appUrl string followed
                // directly by the package name.
                Uri uri = Uri.parse(activity.getString(R.string.appUrl) + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        }
    }
}
