/*
 * Share screen for the saved image. It shows the image from AppConfig.shareImageUri, loads a large
 * banner ad, and builds a share text from a string resource followed by a store details link with
 * this app's package name. Each share button goes to a listener class that is given this activity.
 * shareVia is the static route from those classes into shareImage. shareImage copies the image
 * file into MediaStore and sends an ACTION_SEND with the text and the new content URI.
 */
package bodyshape.retouch.weightloss.bodyworkout;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import app.AppConfig;
import app.ShareAdCallback;
import app.ShareAdClickListener;
import app.ShareAltListener;
import app.ShareCloseListener;
import app.ShareDefaultListener;
import app.ShareHikeListener;
import app.ShareInstagramListener;
import app.ShareWhatsAppListener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileNotFoundException;

public class ShareActivity extends Activity {
    public ImageView backButton;
    public ImageView emailButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    /**
     * Set in onCreate, and shareImage uses its path as a file path, so it must name a readable
     * file.
     */
    public Uri imageUri = null;
    public ImageView messengerButton;
    public ImageView previewImage;
    /**
     * Built in onCreate; shareImage reads it for the text extra.
     */
    public String shareText;
    public ImageView twitterButton;
    public ImageView whatsappButton;


    /**
     * Static entry so classes outside this one can trigger shareImage.
     */
    public static void shareVia(ShareActivity shareActivity, String str) {
        shareActivity.shareImage(str);
    }

    public final void shareImage(String packageName) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        String insertedUri = null;
        try {
            // insertImage copies the file at that path into the media store with an empty title
            // and no description. It returns the new content URI string, or null, and each call
            // adds another copy.
            insertedUri = MediaStore.Images.Media.insertImage(ShareActivity.this.getContentResolver(), imageUri.getPath(), "", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Without a copy in MediaStore (the file is gone or the insert failed) there is nothing to share.
        if (insertedUri == null) {
            return;
        }
        Uri sharedUri = Uri.parse(insertedUri);
        // The value "1.4" leaves the intent without a package, so any app that handles image sends
        // can receive it. Any other value limits the intent to that package, and startActivity
        // throws ActivityNotFoundException if no activity there matches.
        if (!"1.4".equals(packageName)) {
            intent.setPackage(packageName);
        }
        intent.putExtra("android.intent.extra.STREAM", sharedUri);
        intent.setType("image/*");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // requestWindowFeature must run before setContentView or it throws, and here it runs even
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        // Same empty VM policy as SelectionActivity, which turns off any VM checks set earlier for
        // the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AdView adView = new AdView(ShareActivity.this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ad_view_container);
        layout.addView(adView);
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        adView.setAdSize(AdSize.LARGE_BANNER);

        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        adView.setAdListener(new ShareAdCallback(ShareActivity.this));
        adView.loadAd(adRequest);

        previewImage = (ImageView) findViewById(R.id.share_image);
        facebookButton = (ImageView) findViewById(R.id.btn_fb);
        instagramButton = (ImageView) findViewById(R.id.btn_insta);
        whatsappButton = (ImageView) findViewById(R.id.btn_whatsapp);
        twitterButton = (ImageView) findViewById(R.id.btn_twitter);
        messengerButton = (ImageView) findViewById(R.id.btn_messenger);
        emailButton = (ImageView) findViewById(R.id.btn_email);
        backButton = (ImageView) findViewById(R.id.btn_back);
        imageUri = Uri.parse(AppConfig.shareImageUri);
        previewImage.setImageURI(imageUri);
        backButton.setOnClickListener(new ShareCloseListener(ShareActivity.this));
        facebookButton.setOnClickListener(new ShareAdClickListener(ShareActivity.this));
        // The description resource, the store details link and the package name are joined
        // directly, with no separator added by this code.
        StringBuilder sb = new StringBuilder(String.valueOf(getResources().getString(R.string.share_text_description)));
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append(getApplicationContext().getPackageName());
        shareText = sb.toString();
        whatsappButton.setOnClickListener(new ShareDefaultListener(ShareActivity.this));
        twitterButton.setOnClickListener(new ShareWhatsAppListener(ShareActivity.this));
        messengerButton.setOnClickListener(new ShareInstagramListener(ShareActivity.this));
        instagramButton.setOnClickListener(new ShareAltListener(ShareActivity.this));
        emailButton.setOnClickListener(new ShareHikeListener(ShareActivity.this));
    }
}
