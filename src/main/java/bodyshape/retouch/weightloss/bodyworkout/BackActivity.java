/*
 * Screen that SelectionActivity.onBackPressed opens. It loads a medium-rectangle banner ad, wires
 * the close, rate and yes buttons to outside listener classes, and sets up a horizontal list of
 * other apps. A POST request fetches the list data. Its response and error listeners are given
 * this activity and can reach moreAppsAdapter through the static accessors.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import app.AppConfig;
import app.AppUtils;
import app.BackAdCallback;
import app.BackClickListener;
import app.BackCollectionRequest;
import app.BackErrorListener;
import app.BackMoreAppsListener;
import app.BackSelectionListener;
import app.ImageCardAdapter;
import app.MoreAppItem;
import app.RateAppListener;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;

import java.util.ArrayList;

public class BackActivity extends AppCompatActivity {
    public ArrayList<MoreAppItem> items;
    public ImageCardAdapter moreAppsAdapter;
    public RecyclerView recyclerView;
    public ImageView closeButton, rateButton, yesButton;

    public String moreAppUrl = "https://apps.example/moreapp/moreapp.php";

    /**
     * Static accessors so outside listener classes can reach moreAppsAdapter. The setter returns
     * the value it stored.
     */
    public static ImageCardAdapter getMoreAppsAdapter(BackActivity backActivity) {
        return backActivity.moreAppsAdapter;
    }

    public static ImageCardAdapter setMoreAppsAdapter(BackActivity backActivity, ImageCardAdapter adapter) {
        backActivity.moreAppsAdapter = adapter;
        return adapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_back);
        closeButton = (ImageView) findViewById(R.id.back_btn_close);
        rateButton = (ImageView) findViewById(R.id.back_btn_rate);
        yesButton = (ImageView) findViewById(R.id.back_btn_yes);

        // The ad view is built in code and added to the container, then gets its unit id, size and
        // listener before loadAd runs, so the listener is in place for this load's result.
        AdView adView = new AdView(BackActivity.this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ad_view_container);
        layout.addView(adView);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        adView.setAdListener(new BackAdCallback(BackActivity.this));
        adView.loadAd(adRequest);

        closeButton.setOnClickListener(new BackClickListener(BackActivity.this));
        rateButton.setOnClickListener(new RateAppListener(BackActivity.this));
        yesButton.setOnClickListener(new BackSelectionListener(BackActivity.this));
        recyclerView = (RecyclerView) findViewById(R.id.list_more_app);
        // One horizontal row, not reversed, so items run from left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(BackActivity.this, LinearLayout.HORIZONTAL, false));

        // No adapter is set on the list here; the list stays empty until BackMoreAppsListener
        // handles the response, and failures go to BackErrorListener.
        AppUtils.getRequestQueue(this).add(new BackCollectionRequest(BackActivity.this, Request.Method.POST, moreAppUrl, new BackMoreAppsListener(BackActivity.this), new BackErrorListener(BackActivity.this)));
    }
}
