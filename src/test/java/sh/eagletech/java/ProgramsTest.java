/*
 * Drives the programs list of the launched MainActivity through Robolectric: the rows it shows,
 * filtering with the floating button and SearchView, and opening a row in Reading. The expected
 * rows come from the java.sql asset, which holds four programs and five tutorials; each row reads
 * as number, then title, as Screen.rows joins them.
 */
package sh.eagletech.java;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
public class ProgramsTest {
    private MainActivity main;
    private ListView list;

    @Before
    public void launch() throws ClassNotFoundException {
        main = Screen.launch();
        list = main.findViewById(R.id.prog_list);
    }

    /**
     * Clicks with no view, using the position as the id. It then builds Reading from the Intent
     * that MainActivity started, so Reading sees exactly the extras the click put in.
     */
    private Reading open(int position) {
        list.performItemClick(null, position, position);
        return Robolectric.buildActivity(Reading.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listShowsEveryProgram() {
        // Programs are numbered and ordered by id.
        assertEquals(Arrays.asList("1 Hello World", "2 Sum of Two Numbers", "3 Even or Odd", "4 Declare a Class"),
                Screen.rows(list));
    }

    @Test
    public void searchFiltersTheListUntilClearedOrClosed() {
        View fab = main.findViewById(R.id.fabp);
        View box = main.findViewById(R.id.plinearSearchView);
        SearchView search = main.findViewById(R.id.psearchView);
        assertEquals(View.GONE, box.getVisibility());
        fab.performClick();
        assertEquals(View.VISIBLE, box.getVisibility());

        search.setQuery("Odd", false);
        assertEquals(Arrays.asList("3 Even or Odd"), Screen.rows(list));
        // The tutorials, on screen too, keep their own list.
        assertEquals(5, ((ListView) main.findViewById(R.id.tutor_list)).getAdapter().getCount());
        // Position 0 of the filtered list opens the filtered row, not the first program.
        assertEquals("Even or Odd", open(0).getTitle());

        // An empty query brings back all four rows.
        search.setQuery("", false);
        assertEquals(4, list.getCount());

        search.setQuery("Sum", false);
        // Closing the box while "Sum" is still typed drops the filter, so position 0 is Hello
        // World again.
        fab.performClick();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(4, list.getCount());
        assertEquals("Hello World", open(0).getTitle());
    }

    @Test
    public void tapOpensTheProgramWithItsOutput() {
        Reading reading = open(2);
        assertEquals("Even or Odd", reading.getTitle());
        assertEquals("file:///android_asset/java/programs/evenodd.html", shadowOf(reading.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, reading.textView.getVisibility());
        assertEquals(View.VISIBLE, reading.output.getVisibility());
        // A program with an output file shows both the label and the output text.
        assertEquals("1 is odd\n2 is even\n3 is odd\n", reading.output.getText().toString());

        reading = open(3);
        assertEquals("Declare a Class", reading.getTitle());
        // A program with no output hides both.
        assertEquals(View.GONE, reading.textView.getVisibility());
        assertEquals(View.GONE, reading.output.getVisibility());
    }
}
