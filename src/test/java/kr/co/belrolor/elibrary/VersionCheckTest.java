/*
 * Checks how MainActivity reacts at launch to the app info served by a local ElibServer, and that
 * its app log is posted to that server. Each test writes its own app.json into a fresh temporary
 * folder, starts the server on that folder, sets the server URL property and only then launches
 * the activity. The server field carries the running server to stopServer and to the log test's
 * checks.
 */
package kr.co.belrolor.elibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import elibserver.ElibServer;
import kr.co.belrolor.host.Host;
import kr.co.belrolor.library.common.R;
import kr.co.belrolor.lib.ui.SystemPopupCustomDlg;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** MainActivity's version check and app log against the web server stand-in (the app is at version 1.0). */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ElibServer server;

    /**
     * server stays null if a test fails before launchAgainst starts it, hence the null check.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop();
        System.clearProperty("elib.server.url");
    }

    /**
     * Makes a new folder named data each call; TemporaryFolder refuses an existing name, so one
     * test can call this only once.
     */
    private FragmentActivity launchAgainst(String appJson) throws Exception {
        Path data = folder.newFolder("data").toPath();
        Files.write(data.resolve("app.json"), appJson.getBytes(StandardCharsets.UTF_8));
        server = new ElibServer(0, data, null);
        server.start();
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
        return (FragmentActivity) Host.launch(MainActivity.class);
    }

    @Test
    public void newerLatestVersionShowsUpdateDialog() throws Exception {
        // Latest 1.2 is above the app's 1.0 while the usable 1.0 is met, so the update message
        // appears.
        FragmentActivity main = launchAgainst("{\"LatestVersion\":\"1.2\",\"UsableVersion\":\"1.0\",\"PopupType\":2}");
        String message = main.getString(R.string.message_update_available);
        Host.waitFor(() -> Host.texts(main).contains(message));
        assertTrue(Host.texts(main).contains(message));
    }

    @Test
    public void maintenanceShowsSystemPopup() throws Exception {
        // With a maintenance block, the system popup is shown instead of the update message, with
        // its start and end written as dotted dates and times on two lines.
        FragmentActivity main = launchAgainst("{\"LatestVersion\":\"1.2\",\"UsableVersion\":\"1.0\",\"PopupType\":2,"
                + "\"maintenance\":{\"message\":\"점검 중\",\"details\":\"서버 점검\","
                + "\"maintenance_start\":\"2026-01-01T00:00:00\",\"maintenance_end\":\"2026-01-01T06:00:00\"}}");
        Host.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SystemPopupCustomDlg") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("SystemPopupCustomDlg") != null);
        assertTrue(Host.texts(main).contains("2026.01.01 00:00 ~\n2026.01.01 06:00"));
        assertTrue(!Host.texts(main).contains(main.getString(R.string.message_update_available)));

        // made again by the system, its confirm still closes the app
        FragmentActivity again = (FragmentActivity) Host.recreate(main);
        // the one made again, not the one that the new screen's own check may have shown since
        DialogFragment popup = (DialogFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SystemPopupCustomDlg).findFirst().get();
        popup.getDialog().findViewById(R.id.confirmButton).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void appLogReachesTheServer() throws Exception {
        MainActivity main = (MainActivity) launchAgainst("{\"LatestVersion\":\"1.0\",\"UsableVersion\":\"1.0\",\"PopupType\":2}");
        // The log is sent in the background, so the test waits until the server has received one
        // before reading its fields.
        main.sendAppLog("shelf opened");
        Host.waitFor(() -> !server.getLogs().isEmpty());
        assertEquals("android", server.getLogs().get(0).get("os_type"));
        assertEquals("elibrary", server.getLogs().get(0).get("app_Type"));
    }
}
