/*
 * Command-line entry that runs the launch check as a JUnit test, so the Robolectric runner and the
 * server reset in AppTestSupport both apply. It resolves the manifest's launcher activity and
 * starts it visibly. It idles the main looper for about two seconds, prints all visible text and
 * writes a PNG screenshot. The process exit code reports whether the test passed.
 */
package com.example.lmsmobileapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric against the stand-in
 * server, lets the screen settle, prints its text and writes a screenshot to target/screenshot.png.
 */
public final class StartApp {

    public static void main(String[] args) {
        // Running the nested class through JUnitCore is what brings in the @RunWith runner and the
        // @Before reset inherited from AppTestSupport.
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 on success and 1 on any failure, so a calling script can check the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Canvas drawing produce real pixels for the screenshot.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch extends AppTestSupport {

        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher intent is resolved from the manifest rather than naming an activity, so
            // whatever the manifest starts is what gets shown.
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> type =
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, giving the decor view the size the bitmap is created
            // from.
            Activity activity = Robolectric.buildActivity(type, launcher).setup().visible().get();

            // let the server's answers arrive and the screen settle
            for (int i = 0; i < 40; i++) {
                // A condition that is always true makes waitUntil idle the main looper exactly
                // once. Forty rounds with 50 ms sleeps allow about two seconds for answers.
                waitUntil("the main looper", () -> true);
                Thread.sleep(50);
            }

            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + type.getSimpleName() + " ==");
            System.out.print(textOf(screen));

            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }
}
