/*
 * Turns the more-apps JSON reply into MoreAppItem entries on BackActivity and attaches a new
 * ImageCardAdapter over them to the activity's recyclerView. Parsing, list filling and adapter
 * setup all happen inside one try block.
 */
package app;

import bodyshape.retouch.weightloss.bodyworkout.BackActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class BackMoreAppsListener implements Response.Listener {
    public final BackActivity activity;

    public BackMoreAppsListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // StringRequest delivers its body as a String, so the cast holds for replies from those
        // requests.
        String response1 = (String) response;
        // items is replaced before parsing, so a malformed response leaves it empty or partly
        // filled and no adapter is set.
        this.activity.items = new ArrayList<MoreAppItem>();
        try {
            // The expected shape is {"moreapp":[{"appname":...,"appimage":...,"applink":...}]}. A
            // missing key or array throws a JSONException, which is caught below.
            JSONArray moreapp = new JSONObject(response1).getJSONArray("moreapp");
            for (int i = 0; i < moreapp.length(); i++) {
                JSONObject jo = moreapp.getJSONObject(i);
                this.activity.items.add(new MoreAppItem(jo.getString("appname"), jo.getString("appimage"), jo.getString("applink")));
            }
            // The adapter is stored through the static setter and then read back for the
            // recyclerView, so both point at the same instance.
            BackActivity.setMoreAppsAdapter(this.activity, new ImageCardAdapter(this.activity.items, activity));
            this.activity.recyclerView.setAdapter(BackActivity.getMoreAppsAdapter(this.activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
