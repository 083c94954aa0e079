package sh.eagletech.java;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's start: opens the database, then shows the Tutorial and Programs fragments together.
 */
public class MainActivity extends AppCompatActivity {
    /** The app's database, read by both fragments. */
    public static MyDB javadb;
    /** 0 means not paid: Reading shows ads. */
    public static int paidORnot = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which can recreate the fragments that read it.
        javadb = new MyDB(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
