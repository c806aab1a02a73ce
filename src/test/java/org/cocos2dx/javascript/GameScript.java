package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

// Plays the game's side: starts AppActivity and calls the static methods named in the file -Dscript gives,
// one a line, "Class.Method" or "Class.Method argument"; blank lines and lines starting with # are passed over.
@RunWith(RobolectricTestRunner.class)
public class GameScript {
    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] call = line.trim().split(" ", 2);
            int dot = call[0].lastIndexOf('.');
            Class<?> type = Class.forName("org.cocos2dx.javascript." + call[0].substring(0, dot));
            String method = call[0].substring(dot + 1);
            Object result = call.length == 1 ? type.getMethod(method).invoke(null)
                    : type.getMethod(method, String.class).invoke(null, call[1]);
            System.out.println(line + " -> " + result);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
