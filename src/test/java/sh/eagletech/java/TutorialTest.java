/*
 * Drives the tutorials list of the launched MainActivity: its rows, filtering with the floating
 * button and SearchView, and opening a row. The serial is a double, so rows read "1.0 ..." and
 * "2.5 ...". Ordering by serial puts 2.5 between 2.0 and 3.0.
 */
package sh.eagletech.java;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    private MainActivity main;
    private ListView list;

    @Before
    public void launch() throws ClassNotFoundException {
        main = Screen.launch();
        list = main.findViewById(R.id.tutor_list);
    }

    /**
     * Reads the "ttitle" extra from the started Intent, without building Reading.
     */
    private String tappedTitle(int position) {
        list.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity().getStringExtra("ttitle");
    }

    @Test
    public void listShowsEveryTutorialInSerialOrder() {
        // Type Casting, with serial 2.5, sits between serials 2.0 and 3.0.
        assertEquals(Arrays.asList("1.0 Introduction to Java", "2.0 Variables and Data Types",
                "2.5 Type Casting", "3.0 Operators", "4.0 Control Statements"), Screen.rows(list));
    }

    @Test
    public void searchFiltersTheListUntilClearedOrClosed() {
        View fab = main.findViewById(R.id.fabt);
        View box = main.findViewById(R.id.tlinearSearchView);
        SearchView search = main.findViewById(R.id.tsearchView);
        assertEquals(View.GONE, box.getVisibility());
        fab.performClick();
        assertEquals(View.VISIBLE, box.getVisibility());

        // "Cast" matches "Type Casting" anywhere in the title.
        search.setQuery("Cast", false);
        assertEquals(Arrays.asList("2.5 Type Casting"), Screen.rows(list));
        // The tap resolves against the filtered list, so position 0 is Type Casting.
        assertEquals("Type Casting", tappedTitle(0));

        search.setQuery("", false);
        // Clearing the query restores all five tutorials.
        assertEquals(5, list.getCount());

        search.setQuery("Data", false);
        fab.performClick();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(5, list.getCount());
        // Closing the box with "Data" still typed drops the filter, so position 0 is the first
        // tutorial again.
        assertEquals("Introduction to Java", tappedTitle(0));
    }

    @Test
    public void tapOpensTheTutorialInReading() {
        list.performItemClick(null, 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Reading reading = Robolectric.buildActivity(Reading.class, intent).setup().get();
        assertEquals("Type Casting", reading.getTitle());
        // Tutorial pages load from the java/tutorial asset folder.
        assertEquals("file:///android_asset/java/tutorial/casting.html", shadowOf(reading.webView).getLastLoadedUrl());
        // A tutorial has no output, so the output view is hidden.
        assertEquals(View.GONE, reading.output.getVisibility());
    }
}
