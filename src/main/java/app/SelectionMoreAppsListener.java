/*
 * Parses the more-apps JSON reply into MoreAppItem entries on SelectionActivity. It then attaches
 * a new ImageCardAdapter over them to the activity's recyclerView. Any JSONException stops the
 * work before an adapter is set.
 */
package app;

import bodyshape.retouch.weightloss.bodyworkout.SelectionActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class SelectionMoreAppsListener implements Response.Listener {

    public final SelectionActivity activity;

    public SelectionMoreAppsListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // StringRequest delivers the reply body as a String, so this cast holds for those
        // requests.
        String jsonString = (String) o;

        // items is replaced first, so a malformed response leaves it empty or partial and no
        // adapter is set.
        activity.items = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsonString);
            // The reply must hold a "moreapp" array. Each element needs the string keys appname,
            // appimage and applink, or getString throws.
            JSONArray moreappArray = object.getJSONArray("moreapp");
            for (int i = 0; i < moreappArray.length(); i++) {
                JSONObject jsonObject = moreappArray.getJSONObject(i);
                activity.items.add(new MoreAppItem(jsonObject.getString("appname"),
                        jsonObject.getString("appimage"), jsonObject.getString("applink")));
            }

            // The adapter goes through the static setter and is read back with the getter, so the
            // recyclerView and the activity share one instance.
            SelectionActivity.setMoreAppsAdapter(activity, new ImageCardAdapter(activity.items,activity));
            activity.recyclerView.setAdapter(SelectionActivity.getMoreAppsAdapter(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
