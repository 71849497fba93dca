/*
 * Searches an online video API for guide videos, lists the results, and opens VideoViewPlay for a
 * tapped item. VideoViewTask builds the query URL, fetches it with HttpServer and parses it with
 * VideoParser off the main thread. Back on the main thread, it swaps in a new VideoAdapter and
 * copies the results into arrayList, which the click listener indexes by position. One
 * ProgressDialog covers both the first load and every later search, and it is closed when results
 * arrive.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.st.smileteam.thetipshungry4you.v0x1.R;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.ConnectNetwork;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.HttpServer;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.Video;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.VideoAdapter;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.VideoParser;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.VideoViewPlay;

public class VideoBook extends AdViewActivity {

    /**
     * Shared by every instance; running tasks on this cached pool with executeOnExecutor lets
     * several searches run at once instead of queueing on AsyncTask's default serial executor.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    ListView listView;
    EditText editText;
    private Button button;
    public ArrayList<Video> arrayList = new ArrayList<Video>();
    ProgressDialog progressDialog;
    /**
     * The default term, used for the first load when the activity opens.
     */
    private String searchText = "video";
    int offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolists);
        TextView title = (TextView) findViewById(R.id.txt_title);
        title.setText("VIDEO");
        listView = (ListView) this.findViewById(R.id.list);
        editText = (EditText) findViewById(R.id.seachEdit);
        button = (Button) findViewById(R.id.seachBtn);
        editText.clearFocus();
        // The dialog is indeterminate and a touch outside dismisses it, so the user can clear it
        // before results load.
        progressDialog = ProgressDialog.show(this, "", "", true);
        progressDialog.setCanceledOnTouchOutside(true);
        // When the device is offline at creation, no first search runs and no item click listener
        // is registered, so the dialog is closed right away.
        if (new ConnectNetwork().isConnected(this)) {
            new VideoViewTask(searchText).executeOnExecutor(FULL_TASK_EXECUTOR);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String link = arrayList.get(position).getLink();
                    if (link != null && !link.trim().equals("")) {
                        Intent intent = new Intent(VideoBook.this, VideoViewPlay.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoID", link);
                        intent.putExtras(bundle);
                        VideoBook.this.startActivity(intent);
                    }
                }
            });
        } else {
            progressDialog.dismiss();
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSeach(view);
            }
        });
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        setParentLayout(parentLayout);
        // 使用默认
        showAdView();
    }

    public void onSeach(View view) {
        progressDialog.show();
        searchText = editText.getText().toString();
        // An empty box falls back to the term "video"; whitespace is not trimmed, so a single
        // space is sent as the term.
        if (searchText.equals("")) {
            new VideoViewTask("video").executeOnExecutor(FULL_TASK_EXECUTOR);
        } else {
            new VideoViewTask(searchText).executeOnExecutor(FULL_TASK_EXECUTOR);
        }
    }

    public class VideoViewTask extends AsyncTask<Object, Void, ArrayList<Video>> {
        ListActivity listActivity;
        String param;

        public VideoViewTask(String s) {
            param = s;
        }

        @Override
        protected ArrayList<Video> doInBackground(Object... params) {
            ArrayList<Video> arrays = null;
            try {
                // The video.api.root system property, if set, replaces the API host. The term is
                // URL-encoded and appended after the fixed phrase, so "great white" becomes
                // great+white, and at most 30 results are requested.
                String url = System.getProperty("video.api.root", "https://api.dailymotion.com")
                        + "/videos?fields=duration,id%2Cthumbnail_360_url%2Ctitle%2C"
                        + "&languages=en&search=hungry+shark+guide+" + URLEncoder.encode(param, "UTF-8")
                        + "&sort=relevance&limit=30";
                String cont = HttpServer.get(url);
                arrays = new VideoParser().create(cont);
            } catch (Exception e) {
                e.printStackTrace();
                arrays = new ArrayList<Video>();
            }
            return arrays;
        }

        @Override
        protected void onPostExecute(ArrayList<Video> result) {
            VideoAdapter adapter = new VideoAdapter(VideoBook.this, VideoBook.this, result);
            listView.setAdapter(adapter);
            // arrayList is refilled on the main thread right after the adapter changes, which
            // keeps click positions aligned with the rows on screen.
            arrayList.clear();
            arrayList.addAll(result);
            progressDialog.dismiss();
        }
    }
}
