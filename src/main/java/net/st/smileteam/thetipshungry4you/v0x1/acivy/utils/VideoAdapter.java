/*
 * Shows Video rows with title, m:ss duration and a thumbnail loaded off the UI thread. getView
 * fills the texts at once, then takes the bitmap from an in-memory map keyed by thumbnail URL or
 * starts a download on AsyncTask's pool. The download hands the bitmap back through the activity's
 * UI thread, where it is cached and shown. Each image view's tag holds the URL it should show, so
 * a recycled row ignores a late bitmap meant for an earlier item.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class VideoAdapter extends ArrayAdapter<Video> {
    private Activity activity;
    /**
     * Read in getView and written only inside the runOnUiThread block, so all access stays on the
     * UI thread; entries are never removed while the adapter lives.
     */
    private HashMap<String, Bitmap> thumbnails = new HashMap<>();

    public VideoAdapter(Context context, Activity activity, ArrayList<Video> videos) {
        super(context, 0, videos);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_item, parent, false);
        }
        Video video = getItem(position);
        ((TextView) convertView.findViewById(R.id.videoTitle)).setText(video.getTitle());
        ((TextView) convertView.findViewById(R.id.videoDuration))
                .setText(String.format("%d:%02d", video.getDuration() / 60, video.getDuration() % 60));
        final ImageView thumb = (ImageView) convertView.findViewById(R.id.videoThumb);
        final String url = video.getThumbnail();
        // Clears whatever a recycled row was showing, so the previous item's thumbnail does not
        // linger while this one loads.
        thumb.setImageDrawable(null);
        // Records the URL this view now wants; the download checks it before showing its bitmap.
        thumb.setTag(url);
        // decodeStream gives null for data it cannot decode, and a stored null fails this check,
        // so such a URL is downloaded again on each bind.
        if (thumbnails.get(url) != null) {
            thumb.setImageBitmap(thumbnails.get(url));
            return convertView;
        }
        // Each bind without a cached bitmap starts its own download, so two rows or quick rebinds
        // with the same URL fetch it more than once.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            thumbnails.put(url, bitmap);
                            // If the view was rebound to another URL meanwhile, the bitmap is only
                            // cached, not shown.
                            if (url.equals(thumb.getTag())) {
                                thumb.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Network or read failures are only printed; the row keeps its cleared image.
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }
}
