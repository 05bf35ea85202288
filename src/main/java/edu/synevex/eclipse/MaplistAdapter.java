/*
 * An ArrayAdapter that draws each MapItem as a row with a title, a description and a thumbnail.
 * Both text fields use a font loaded once from assets. Thumbnails are loaded through Glide.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MaplistAdapter extends ArrayAdapter<MaplistActivity.MapItem> {
    private Typeface typeface;
    /**
     * Field initializers run after the super constructor has stored the context, so getContext()
     * already returns the context that was passed in.
     */
    private Context context = getContext();

    private List<MaplistActivity.MapItem> items;

    public MaplistAdapter(Context context, int textViewResourceId, ArrayList<MaplistActivity.MapItem> objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        // Loading the typeface once here lets every row share it instead of reading the font asset
        // on each getView call.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Explo-Medi.otf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        MaplistActivity.MapItem i = items.get(position);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row from maplist_row and does not reuse convertView. Passing a
        // null root means the row's own root layout parameters are not taken from the list.
        v = vi.inflate(R.layout.maplist_row, null);
        TextView name = (TextView) v.findViewById(R.id.name);
        TextView description = (TextView) v.findViewById(R.id.description);
        ImageView thumb = (ImageView) v.findViewById(R.id.video_thumb);
        //Set custom font
        name.setTypeface(typeface);
        description.setTypeface(typeface);
        //set text and image
        name.setText(i.getTitle());
        description.setText(i.getDescription());
        // Glide loads the image asynchronously and sets it on the row's ImageView once it arrives.
        Glide.with(getContext())
                .load(i.getThumbnailUrl())
                .into(thumb);
        return v;
    }

}
