/*
 * Shows the list of program entries loaded from MainActivity.javadb in a ListView and opens
 * Reading for the tapped entry. A floating button toggles a search bar, and each change to the
 * query either swaps in a fresh PCustomAdapter over the search results or restores the full list.
 * The field pslist is the state that the search listener, the button and the click listener share.
 * It holds the results while they are displayed and is reset to null whenever the full list is
 * restored, so the click handler can map a row position to the right list. All wiring happens in
 * onActivityCreated, after the activity's views exist.
 */
package sh.eagletech.java;

import android.content.Context;
import android.content.Intent;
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

public class Programs extends Fragment {
    SearchView psearchView;
    ListView lviewp;
    ArrayList<DicGetSet> progList;
    PCustomAdapter pcustomAdapter;
    ArrayList<DicGetSet> pslist;
    LinearLayout plinearout;

    public Programs() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.p_fragment, container, false);
    }

    /**
     * Views are looked up through getActivity(), so this must run after the activity's layout
     * holding prog_list, the search views and fabp is set; onActivityCreated is the point where
     * that holds.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Get all programming tutorials from db file.
        progList = MainActivity.javadb.getPTutorials();
        //Set data to listview
        lviewp = getActivity().findViewById(R.id.prog_list);
        pcustomAdapter = new PCustomAdapter(getActivity(), progList, lviewp);
        lviewp.setAdapter(pcustomAdapter);
        //Set item click listener on listview.
        lviewp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Use the search results while they are the ones shown
                ArrayList<DicGetSet> shown = pslist != null ? pslist : progList;
                // Row position i indexes whichever list the adapter was built on; for example,
                // with three search hits shown, tapping row 1 reads pslist.get(1), not
                // progList.get(1).
                DicGetSet d = shown.get(i);
                int id = d.getId();
                String plink = d.getLink();
                String ptitle = d.getTitle();
                String poutput = d.getOut();
                //Open programming details
                Intent pintent = new Intent(getActivity(), Reading.class);
                pintent.putExtra("idzz", id);
                // Reading switches on this "tname" value to pick its programs branch, which reads
                // the plink, ptitle and poutput extras set below.
                pintent.putExtra("tname", "progtable");
                pintent.putExtra("plink", plink);
                pintent.putExtra("ptitle", ptitle);
                pintent.putExtra("poutput", poutput);
                startActivity(pintent);
            }
        });
        plinearout = getActivity().findViewById(R.id.plinearSearchView);
        psearchView = getActivity().findViewById(R.id.psearchView);
        FloatingActionButton fabp = getActivity().findViewById(R.id.fabp);
        fabp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first press shows the search bar and expands the SearchView; the next press
                // hides it, dismisses the keyboard and puts back the full list, clearing pslist so
                // clicks index progList again.
                if(plinearout.getVisibility() == View.GONE){
                    plinearout.setVisibility(View.VISIBLE);
                    psearchView.setIconified(false);
                }else {
                    plinearout.setVisibility(View.GONE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(psearchView.getWindowToken(), 0);
                    pslist = null;
                    pcustomAdapter = new PCustomAdapter(getActivity(), progList, lviewp);
                    lviewp.setAdapter(pcustomAdapter);
                }
            }
        });
        // SearchView on query
        psearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so the SearchView starts no search
                // of its own; filtering already happens as the text changes.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                //searchView has always a listener, so when u don't have typed any value in the searchbox
                //the listener is active, the search results are not filterered --> add empty check

                if(newText.length() > 0){
                    pslist = MainActivity.javadb.findPrograms(newText);
                    pcustomAdapter = new PCustomAdapter(getActivity(), pslist, lviewp);
                    lviewp.setAdapter(pcustomAdapter);
                }else{
                    // Clearing the box, for example by deleting the last character, restores the
                    // full list and resets pslist.
                    pslist = null;
                    pcustomAdapter = new PCustomAdapter(getActivity(), progList, lviewp);
                    lviewp.setAdapter(pcustomAdapter);
                }
                return false;
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
