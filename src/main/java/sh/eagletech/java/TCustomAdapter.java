/*
 * Adapts a list of DicGetSet tutorial entries to ListView rows that show each entry's serial
 * number and title.
 */
package sh.eagletech.java;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class TCustomAdapter extends BaseAdapter {

    Context context;
    /**
     * Static, so every adapter instance shares this one list, and each constructor call replaces
     * it with its own argument.
     */
    public static ArrayList<DicGetSet> tutorlist = new ArrayList<>();
    LayoutInflater inflater=null;
    MyDB tdata;
    ListView lv;

    public TCustomAdapter(Context cxt, ArrayList<DicGetSet> list, ListView lview) {
        this.context = cxt;
        lv = lview;
        tutorlist = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tdata = new MyDB(cxt);
    }
    @Override
    public int getCount() {
        return tutorlist.size();
    }
    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the position itself, not the entry, so callers index
        // their own list.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public class Holder {
        TextView serial, title;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DicGetSet d = tutorlist.get(position);
        double ser = d.getSerial();
        String title = d.getTitle();
        Holder holder = new Holder();
        View rowView;
        // Every call inflates a new row and ignores convertView, so no row views are reused while
        // scrolling.
        rowView = inflater.inflate(R.layout.view, null);
        rowView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        holder.serial = rowView.findViewById(R.id.viewSer);
        holder.title = rowView.findViewById(R.id.viewTitle);
        //set value
        holder.serial.setText("" + ser);
        holder.title.setText(title);
        return rowView;
    }
}
