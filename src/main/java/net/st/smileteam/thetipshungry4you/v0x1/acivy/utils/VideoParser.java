/*
 * Turns the API's JSON answer into Video objects, keeping the order of the list array.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class VideoParser {

    // {"list":[{"id", "title", "thumbnail_360_url", "duration"}, ...]}
    public ArrayList<Video> create(String json) throws JSONException {
        // A body that is not a JSON object, or one without a list array, throws JSONException.
        JSONArray list = new JSONObject(json).getJSONArray("list");
        ArrayList<Video> videos = new ArrayList<Video>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject video = list.getJSONObject(i);
            // id is required and throws when absent; optString and optInt give an empty string and
            // 0 for a missing title, thumbnail or duration.
            videos.add(new Video(video.getString("id"), video.optString("title"),
                    video.optString("thumbnail_360_url"), video.optInt("duration")));
        }
        return videos;
    }
}
