/*
 * An ArrayAdapter that draws each playlist VideoItem as a row with its name, description and
 * thumbnail. Both text fields use one font loaded from assets in the constructor. The thumbnail
 * URL is switched to HTTPS before Glide loads it asynchronously into the row.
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

/**
 * Custom adapter to show the list of videos of a playlist
 */
public class VideoPlaylistAdapter extends ArrayAdapter<VideoPlaylistActivity.VideoItem> {

    private Typeface typeface;
    /**
     * This initializer runs after the super constructor, so getContext() already returns the
     * passed-in context.
     */
    private Context context = getContext();

    private List<VideoPlaylistActivity.VideoItem> items;

    public VideoPlaylistAdapter(Context context, int textViewResourceId, ArrayList<VideoPlaylistActivity.VideoItem> objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        // Created once and shared by every row rather than reloaded from assets in getView.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Explo-Medi.otf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        VideoPlaylistActivity.VideoItem i = items.get(position);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every call inflates a fresh videoplaylist_row without reusing convertView. Because the
        // root is null, the layout's root parameters are not resolved against the list.
        v = vi.inflate(R.layout.videoplaylist_row, null);
        TextView name = (TextView) v.findViewById(R.id.name);
        TextView description = (TextView) v.findViewById(R.id.description);
        ImageView thumb = (ImageView) v.findViewById(R.id.video_thumb);
        //Set custom font
        name.setTypeface(typeface);
        description.setTypeface(typeface);
        //set text and image
        name.setText(i.getName());
        description.setText(i.getDescription());
            String imgUrl = i.getThumbnail();
            // load thumbnails over https
            String httpsImgUrl = imgUrl.replace("http://", "https://");
             Glide.with(getContext())
                .load(httpsImgUrl)
                .into(thumb);
        return v;
    }

}
