/*
 * An ArrayAdapter that shows a list of StringPair values, each as a row with a label and a value
 * from the videolist_row layout.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class VideoInfoAdapter extends ArrayAdapter<StringPair> {
    private final Context context;
    private final ArrayList<StringPair> items;

    public VideoInfoAdapter(Context context, ArrayList<StringPair> items) {
        super(context, R.layout.videolist_row, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false lets the row take layout parameters from the
        // list without being attached to it twice. A new row is inflated on each call.
        View rowView = inflater.inflate(R.layout.videolist_row, parent, false);
        TextView labelView = (TextView) rowView.findViewById(R.id.label);
        TextView valueView = (TextView) rowView.findViewById(R.id.value);
        // The pair's first string becomes the label and its second becomes the value.
        labelView.setText(items.get(position).getFirst());
        valueView.setText(items.get(position).getSecond());

        return rowView;
    }

}
