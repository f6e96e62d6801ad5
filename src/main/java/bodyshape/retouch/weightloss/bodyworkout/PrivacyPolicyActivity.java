package bodyshape.retouch.weightloss.bodyworkout;

import app.PrivacyPolicyBackClickListener;
import app.PrivacyPolicyBackListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;

/**
 * Shows the hosted privacy policy in a WebView. Toolbar navigation and the accept button are both
 * handled by listener classes.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    public Button acceptButton;
    public Toolbar toolbar;
    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.privacy));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Handles the up arrow enabled just above. Without it, the arrow would show but do
        // nothing.
        toolbar.setNavigationOnClickListener(new PrivacyPolicyBackListener(PrivacyPolicyActivity.this));
        webView = (WebView) findViewById(R.id.web_view);
        acceptButton = (Button) findViewById(R.id.btn_accept);
        webView.loadUrl("https://policy.example/p/privacy-policy-this-privacy-policy.html");
        webView.requestFocus();
        // JavaScript is turned on before the page has a chance to render, so scripts on the policy
        // page run.
        webView.getSettings().setJavaScriptEnabled(true);
        acceptButton.setOnClickListener(new PrivacyPolicyBackClickListener(PrivacyPolicyActivity.this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
