package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendServer;

/**
 * The start command (README): starts the stand-in backend, launches the manifest's launcher activity,
 * follows the program's own flow as a user would (accepting the agreement), and prints what each screen
 * shows, saving a PNG of it under target/screens. Run by `mvn -B test -Pstart`, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.startDefault();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            String launcher = found.isEmpty() ? null : found.get(0).activityInfo.name;
            System.out.println("launcher: " + launcher);
            Intent next = new Intent(launch).setClassName(RuntimeEnvironment.getApplication(), launcher);
            for (int screen = 1; next != null && screen <= 8; screen++) {
                Class<? extends Activity> type;
                try {
                    type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("screen " + screen + ": " + next.getComponent().getClassName()
                            + " is not in the build");
                    return;
                }
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                show(screen, activity, "");
                View accept = find(activity.getWindow().getDecorView(), "agree");
                if (accept != null) {
                    accept.performClick();
                    settle();
                    show(screen, activity, "-accepted");
                }
                // The next screen may wait on the stand-in's answer (the device login): a busy machine needs longer.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                for (int wait = 0; next == null && wait < 6; wait++) {
                    settle();
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper run, and the background requests answer, for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Prints the screen and saves its picture; the suffix tells a later picture of the same screen from the first. */
    private static void show(int screen, Activity activity, String suffix) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Laid out at the screen's size first, so the picture holds what was added since the last layout (a popup).
        DisplayMetrics screenSize = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screenSize.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenSize.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screenSize.widthPixels, screenSize.heightPixels);
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s%s.png", screen, activity.getClass().getSimpleName(), suffix));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    /** The shown, clickable view whose id name ends with the word, e.g. the agreement's accept button. */
    private static View find(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() != View.NO_ID && view.isClickable()) {
            try {
                String name = view.getResources().getResourceEntryName(view.getId());
                if (name.endsWith(word) && !name.contains("dis") && !name.contains("no")) return view;
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }
}
