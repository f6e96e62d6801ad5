/*
 * RecyclerView adapter that shows MoreAppItem entries as cards. Each bound card takes one of five
 * label colors and background drawables by its position. Its image loads through ImageLoader into
 * the card's LabelImageView. Tapping a card opens the item's link through LinkClickListener, which
 * reads this adapter's context.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import bodyshape.retouch.weightloss.bodyworkout.R;

import com.lid.lib.LabelImageView;

import imageloader.ImageLoader;
import imageloader.ImageRequestBuilder;
import util.MainThreadUtil;

import java.util.ArrayList;

public class ImageCardAdapter extends RecyclerView.Adapter {
   /**
    * Context used for resources and image loading, and by LinkClickListener to start the link
    * activity.
    */
   public Context context;
   public ArrayList<MoreAppItem> items;

   public ImageCardAdapter(ArrayList<MoreAppItem> items, Context context) {
      this.items = items;
      this.context = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
      return new ImageCardAdapter.ImageCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ImageCardAdapter.ImageCardHolder holder = (ImageCardAdapter.ImageCardHolder)viewHolder;
      MoreAppItem item = this.items.get(position);
      // Positions cycle through five styles. For example, position 7 gives 7 % 5 = 2, so the third
      // color and card_bg_3. Positions are never negative, so one of the five cases always
      // matches.
      int colorIndex = position % 5;
      if(colorIndex == 0) {
         holder.image.setLabelBackgroundColor(Color.parseColor("#2fb9e6"));
         holder.background.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg_1));
      } else if(colorIndex == 1) {
         holder.image.setLabelBackgroundColor(Color.parseColor("#afd66d"));
         holder.background.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg_2));
      } else if(colorIndex == 2) {
         holder.image.setLabelBackgroundColor(Color.parseColor("#ee6b61"));
         holder.background.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg_3));
      } else if(colorIndex == 3) {
         holder.image.setLabelBackgroundColor(Color.parseColor("#5f7dca"));
         holder.background.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg_4));
      } else if(colorIndex == 4) {
         holder.image.setLabelBackgroundColor(Color.parseColor("#f07f40"));
         holder.background.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg_5));
      }

      // Starts an image request for item.image in this context; the steps below choose its fit and
      // view target before into is called.
      ImageRequestBuilder request = ImageLoader.with(this.context).load(item.image);
      ImageView target = holder.image;
      // onBindViewHolder runs on the main thread under RecyclerView, so this check passes during
      // normal binding.
      MainThreadUtil.assertMainThread();
      if(target == null) {
         throw new IllegalArgumentException("You must pass in a non null View");
      }
      // Without an explicit transformation, pick one matching the view's scale type
      if(!request.transformationSet && target.getScaleType() != null) {
         // CENTER_CROP maps to an optional center crop and the three FIT_ scale types to an
         // optional fit center; other scale types, such as CENTER or FIT_XY, get no
         // transformation.
         switch(target.getScaleType()) {
            case CENTER_CROP:
               request.optionalCenterCrop();
               break;
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
               request.optionalFitCenter();
               break;
            default:
               break;
         }
      }
      // Wraps the ImageView in a view target for the request's transcode class and starts loading
      // into it.
      request.into(request.loader.imageContext.buildViewTarget(target, request.transcodeClass));
      // A new listener is set on each bind, so a recycled holder always opens the link of the item
      // it now shows.
      holder.itemView.setOnClickListener(new LinkClickListener(this, item));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Holder that caches the card's label image and background views, looked up once when the view
    * is created.
    */
   public class ImageCardHolder extends RecyclerView.ViewHolder {

      public LabelImageView image;
      public RelativeLayout background;

      public ImageCardHolder(View view) {
         super(view);
         this.image = (LabelImageView)view.findViewById(R.id.app_image);
         this.background = (RelativeLayout)view.findViewById(R.id.app_background);
      }
   }
}
