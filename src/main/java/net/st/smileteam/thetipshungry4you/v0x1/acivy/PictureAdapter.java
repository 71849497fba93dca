/*
 * Binds three inputs to grid cells: the title at each position comes from the adapter's own array,
 * the subtitle from subTitles at the same index, and every cell shows the same image resource.
 * Cells are recycled when the framework passes one back.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class PictureAdapter extends ArrayAdapter<String> {
    /**
     * Indexed by the same position as the titles, so it must be at least as long as them or
     * getView throws.
     */
    private String[] subTitles;
    private int image;

    public PictureAdapter(Context context, String[] titles, String[] subTitles, int image) {
        // The count comes from titles, and layout id 0 is never inflated because getView is
        // overridden.
        super(context, 0, titles);
        this.subTitles = subTitles;
        this.image = image;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is given; attachToRoot false takes parent's
            // layout params but leaves adding the view to the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.picture_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.picImage)).setImageResource(image);
        ((TextView) convertView.findViewById(R.id.picTitle)).setText(getItem(position));
        ((TextView) convertView.findViewById(R.id.picSubTitle)).setText(subTitles[position]);
        return convertView;
    }
}
