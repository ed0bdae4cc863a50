package kr.co.belrolor.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import elibserver.ElibServer;

import kr.co.belrolor.elibrary.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the server replacement on this machine and points the app at it, launches the
 * program as Android would, prints the texts on the main screen and writes its screenshot to
 * app/target/main-screen.png. Left out of the test run; run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        ElibServer server = new ElibServer(0, java.nio.file.Paths.get("../stubs/elibserver/data"), java.nio.file.Paths.get("target/server-logs"));
        server.start();
        System.setProperty("elib.server.url", "http://127.0.0.1:" + server.getPort());
        System.setProperty("elib.service.url", "http://127.0.0.1:" + server.getPort());
        Activity main = Host.launch(MainActivity.class);
        System.out.println("Showing: " + main.getClass().getName());
        for (String text : Host.texts(main)) System.out.println("  " + text);
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : Host.roots(main)) {
            // A dialog's window is drawn centred over the activity's, as Android shows it.
            canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
