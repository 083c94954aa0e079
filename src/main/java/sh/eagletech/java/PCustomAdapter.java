package sh.eagletech.java;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter for program rows showing number (id) and title; callers build a new adapter for
 * each list.
 */
public class PCustomAdapter extends BaseAdapter {

    Context context;
    /**
     * Static, so each new adapter replaces the list every other instance reads as well; apart from
     * TCustomAdapter's, since both lists are on screen together.
     */
    public static ArrayList<DicGetSet> proglist = new ArrayList<>();
    LayoutInflater inflater=null;
    MyDB pdata;
    ListView lv;

    public PCustomAdapter(Context cxt, ArrayList<DicGetSet> list, ListView lview) {
        this.context = cxt;
        lv = lview;
        proglist = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pdata = new MyDB(cxt);
    }
    @Override
    public int getCount() {
        return proglist.size();
    }
    @Override
    public Object getItem(int position) {
        // Gives the position, not the row; the row itself is proglist.get(position).
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public class Holder {
        TextView number, title;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DicGetSet d = proglist.get(position);
        Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.view, null);
        holder.number = rowView.findViewById(R.id.viewSer);
        holder.title = rowView.findViewById(R.id.viewTitle);
        // Made into text first, since setText with a bare int would look it up as a string
        // resource.
        holder.number.setText("" + d.getId());
        holder.title.setText(d.getTitle());
        return rowView;
    }
}
