package version;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.Unit;
import kr.co.belrolor.ebook.data.remote.model.noti.MaintenanceNotice;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.elibrary.data.VersionCheck;
import kr.co.belrolor.lib.ui.SystemPopupCustomDlg;
import kr.co.belrolor.library.common.R;

/**
 * Receives a server answer, by kind. 6: MainActivity's version check. A maintenance notice is
 * shown in the system popup, and the app closes when it is confirmed. A version answer asks for
 * an update: one the app must have (below UsableVersion, or PopupType 1) closes the app when it
 * is refused; otherwise the update can be put off. No answer (null) shows nothing.
 */
public final class VersionCheckCallback {
    private static final int POPUP_FORCED = 1;

    public final int kind;
    public final Object target;

    public VersionCheckCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResult(Object answer) {
        if (kind != 6) {
            return;
        }
        MainActivity activity = (MainActivity) target;
        if (answer == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        if (answer instanceof MaintenanceNotice) {
            SystemPopupCustomDlg.Companion.newInstance((MaintenanceNotice) answer, () -> {
                activity.finishAffinity();
                return Unit.INSTANCE;
            }).show(activity.getSupportFragmentManager(), "SystemPopupCustomDlg");
        } else if (answer instanceof VersionCheck) {
            VersionCheck check = (VersionCheck) answer;
            String current = currentVersion(activity);
            if (compareVersions(current, check.getUsableVersion()) < 0) {
                showUpdate(activity, true);
            } else if (compareVersions(current, check.getLatestVersion()) < 0) {
                showUpdate(activity, check.getPopupType() == POPUP_FORCED);
            }
        }
    }

    private static void showUpdate(MainActivity activity, boolean forced) {
        new AlertDialog.Builder(activity)
                .setMessage(forced ? R.string.message_update_required : R.string.message_update_available)
                .setCancelable(false)
                .setPositiveButton("확인", (dialog, which) -> {
                    openStore(activity);
                    if (forced) {
                        activity.finishAffinity();
                    }
                })
                .setNegativeButton("취소", (dialog, which) -> {
                    if (forced) {
                        activity.finishAffinity();
                    }
                })
                .show();
    }

    private static void openStore(MainActivity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // no store app
        }
    }

    private static String currentVersion(MainActivity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Compares dotted versions number by number ("1.10" > "1.9"); a missing part counts as 0. A
     * version that is null or not numeric compares equal, so it asks for nothing.
     */
    static int compareVersions(String a, String b) {
        if (a == null || b == null) {
            return 0;
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
                int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
                if (x != y) {
                    return Integer.compare(x, y);
                }
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return 0;
    }
}
