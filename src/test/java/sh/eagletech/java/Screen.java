/*
 * Test helper shared by the other test classes. launch() starts the app as the launcher would: it
 * takes the launch Intent from the manifest, loads that activity class by name and runs it through
 * setup. rows() renders each adapter row and joins its number and title. print() is a test only so
 * that the runner can start it.
 */
package sh.eagletech.java;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in Robolectric as Android's launcher would, and reads the rows its lists show.
 * Not a test of its own: run alone (mvn -q test -Dtest=Screen), it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen {

    static MainActivity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Throws if the manifest's launcher class is not an Activity; the cast below fails if it
        // is not MainActivity.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(start, intent).setup().get();
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter render every row, not only the rows laid out on
            // screen.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.viewSer)).getText() + " "
                    + ((TextView) row.findViewById(R.id.viewTitle)).getText());
        }
        return rows;
    }

    @Test
    public void print() throws ClassNotFoundException {
        MainActivity main = launch();
        // Prints the activity title, then both lists under their headings.
        System.out.println(main.getTitle() + "\n\nTutorials");
        rows(main.findViewById(R.id.tutor_list)).forEach(System.out::println);
        System.out.println("\nPrograms");
        rows(main.findViewById(R.id.prog_list)).forEach(System.out::println);
    }
}
