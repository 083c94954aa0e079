/*
 * Shows all tutorial entries from MainActivity.javadb in a ListView and opens Reading with the
 * "tutorialtable" extras for the tapped one. A floating button toggles a search bar, and each
 * change to the query rebuilds the TCustomAdapter over either the search results or the full list.
 * The stlist field ties these together. It holds the current search results and is reset to null
 * whenever the full list is shown, so the click handler indexes whichever list is on screen. It
 * also stores two string arguments through newInstance and forwards URIs to an optional
 * interaction listener.
 */
package sh.eagletech.java;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class Tutorial extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayout linearSearchView;
    SearchView tsearchView;
    ListView lview;
    ArrayList<DicGetSet> tutorList;
    ArrayList<DicGetSet> stlist;
    TCustomAdapter t_customAdapter;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public Tutorial() {
        // Required empty public constructor
    }
    /**
     * The list, the search views and fabt are looked up on the activity, so its layout must
     * already be set when this runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Get all content from db file.
        tutorList = MainActivity.javadb.getTTutorials();
        //Set data to listview
        lview = getActivity().findViewById(R.id.tutor_list);
        t_customAdapter = new TCustomAdapter(getActivity(), tutorList, lview);
        lview.setAdapter(t_customAdapter);
        //Set item click listener on listview.
        lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Use the search results while they are the ones shown
                ArrayList<DicGetSet> shown = stlist != null ? stlist : tutorList;
                // Position i refers to the adapter's list; with search hits shown, row 0 is
                // stlist.get(0) even if that entry sits later in tutorList.
                DicGetSet d = shown.get(i);
                int id = d.getId();
                String title = d.getTitle();
                String tlink = d.getLink();
                //Open detail view using intent
                Intent tintent = new Intent(getActivity(), Reading.class);
                tintent.putExtra("idzz", id);
                // Reading's switch uses this value to load the page from java/tutorial, using the
                // tlink file name and the ttitle title.
                tintent.putExtra("tname", "tutorialtable");
                tintent.putExtra("ttitle", title);
                tintent.putExtra("tlink", tlink);
                startActivity(tintent);
            }
        });
        linearSearchView = getActivity().findViewById(R.id.tlinearSearchView);
        tsearchView = getActivity().findViewById(R.id.tsearchView);
        FloatingActionButton fabt = getActivity().findViewById(R.id.fabt);
        fabt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: the first press reveals and expands the search field; the second hides
                // it, closes the keyboard and restores the full list with stlist cleared.
                if(linearSearchView.getVisibility() == View.GONE){
                    linearSearchView.setVisibility(View.VISIBLE);
                    tsearchView.setIconified(false);
                }else {
                    linearSearchView.setVisibility(View.GONE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(tsearchView.getWindowToken(), 0);
                    stlist = null;
                    t_customAdapter = new TCustomAdapter(getActivity(), tutorList, lview);
                    lview.setAdapter(t_customAdapter);
                }
            }
        });
        // SearchView on query
        tsearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true tells the SearchView the submit is handled; results already
                // update on each text change.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                //searchView has always a listener, so when u don't have typed any value in the searchbox
                //the listener is active, the search results are not filterered --> add empty check

                if(newText.length() > 0){
                    stlist = MainActivity.javadb.findTutorial(newText);
                    t_customAdapter = new TCustomAdapter(getActivity(), stlist, lview);
                    lview.setAdapter(t_customAdapter);
                }else{
                    stlist = null;
                    t_customAdapter = new TCustomAdapter(getActivity(), tutorList, lview);
                    lview.setAdapter(t_customAdapter);
                }
                return false;
            }
        });
    }

    /**
     * Arguments go into the fragment's Bundle rather than into fields, so onCreate can read them
     * back after the system recreates the fragment.
     */
    public static Tutorial newInstance(String param1, String param2) {
        Tutorial fragment = new Tutorial();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.t_fragment, container, false);
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while no listener is set, which includes any time after onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener avoids keeping a reference to the old host after detachment.
        mListener = null;
    }

    /**
     * Callback for interactions coming from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
