/*
 * Lists walkthrough chapters in a grid built from the string array R.array.titles and opens
 * ArticleBook for the tapped one. Each array entry holds a title and a subtitle separated by a
 * comma, which are split into two parallel arrays for PictureAdapter; a banner is added at the
 * bottom.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class ArticleGroup extends AdViewActivity {

    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcticle_group);
        gridView = (GridView) findViewById(R.id.gridView);

        TextView title = (TextView) findViewById(R.id.txt_title);
        title.setText("WALKTHROUGH");


        String[] temps = this.getResources().getStringArray(R.array.titles);
        String[] titles = new String[temps.length];
        String[] subTitles = new String[temps.length];
        for (int i = 0; i < temps.length; i++) {
            // Every entry must contain a comma, or temp[1] throws; text after a second comma is
            // dropped, so "Basics,First steps" gives title "Basics" and subtitle "First steps".
            String[] temp = temps[i].split(",");
            titles[i] = temp[0];
            subTitles[i] = temp[1];
        }
        PictureAdapter pictureAdapter = new PictureAdapter(this, titles, subTitles, R.drawable.titles);
        gridView.setAdapter(pictureAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ArticleGroup.this, ArticleBook.class);
                // Grid positions start at 0 but page files start at 1, so the first cell opens
                // text1.html.
                intent.putExtra("tag", position + 1);
                startActivity(intent);
            }
        });

        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        setParentLayout(parentLayout);
        showAdView();
    }

}
