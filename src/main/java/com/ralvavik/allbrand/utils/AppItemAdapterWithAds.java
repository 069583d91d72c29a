/*
 * Feeds a RecyclerView with AppItem rows and puts a banner ad slot after every ten rows.
 * getItemCount, getItemViewType and getRealPosition share the LIST_AD_DELTA spacing, so they agree
 * on which adapter positions are ads and which data index each content position shows.
 * onCreateViewHolder inflates a layout for each view type. onBindViewHolder then fills the row
 * with a fresh AdMob or AppLovin banner, chosen by AppItem.adType, or with the row's name and
 * asset image. A click on a content row's button goes to the listener set through
 * setOnItemClickListner.
 */
package com.ralvavik.allbrand.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralvavik.allbrand.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AppItemAdapterWithAds extends RecyclerView.Adapter<AppItemAdapterWithAds.MyViewHolder> {


    /**
     * Caches the views of every row layout; a field is null when the inflated layout lacks its id,
     * so each bind path uses only the fields of its own row type.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView appImage;
        public Button btnBrand;
        public RelativeLayout adViewREl,maxAdView;

        public MyViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.app_title);
            appImage = v.findViewById(R.id.app_image);
            btnBrand = v.findViewById(R.id.btnGoToApp);
            adViewREl = v.findViewById(R.id.adView);
            maxAdView = v.findViewById(R.id.maxAdView);
        }
    }
    public List<AppItem> mDataset;
    public OnItemClickListner onItemClickListner;
    private ColorDrawable background;
    private final AssetManager assetManager;
    /**
     * Used for the ad views and resources; the AppLovin path casts it to Activity, so the adapter
     * must be built with an Activity for that path.
     */
    private Context context;

    /**
     * Keeps the given list itself, not a copy, so later changes to it appear once the adapter is
     * notified.
     */
    public AppItemAdapterWithAds(ArrayList<AppItem> myDataset, Context context)

    {
        mDataset = myDataset;
        this.context = context;
        this.assetManager = context.getAssets();
    }

    @Override
    public AppItemAdapterWithAds.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // create a new view
        View v;
        // The ad layout is chosen from AppItem.adType when the holder is created, so the container
        // it holds is the one that the same adType check in onBindViewHolder fills.
        if (viewType == AppItemAdapterWithAds.AD) {
            if(AppItem.adType.equals("admob")){
                v =  LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_ad_list_item, parent, false);
            }else {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_ad_list_item_applovin, parent, false);
            }
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.brand_list_item_big, parent, false);
        }
        return new MyViewHolder(v);
    }

    public static final int AD = 1;
    public static final int CONTENT = 0;
    /**
     * Every eleventh adapter position is an ad, so ten content rows sit between ads.
     */
    private static final int LIST_AD_DELTA = 11;


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A new ad view is created each time the row is bound, and replaces the holder's old one.
        if (getItemViewType(position) == AD) {
            // MobileAds.initialize is called on every AdMob bind with an empty completion
            // listener, and the banner uses the medium rectangle size with the admob_banner unit
            // id.
            if(AppItem.adType.equals("admob")){
                // Create a new ad view.
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                AdView adView = new AdView(context);

// Create an ad request.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AppItem.admob_banner);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

// Start loading the ad in the background.
                adView.loadAd(adRequest);
                // Clearing the container first keeps only the newest banner when a recycled holder
                // is bound again.
                holder.adViewREl.removeAllViews();
                holder.adViewREl.addView(adView);
                holder.adViewREl.setVisibility(View.VISIBLE);

            }else {
                MaxAdView adView = new MaxAdView( AppItem.applovin_banner, context);

// Stretch to the width of the screen
                int width = ViewGroup.LayoutParams.MATCH_PARENT;

                // Casting the context throws ClassCastException unless the adapter got an
                // Activity. The adaptive banner height is passed through dpToPx, and the result
                // sets the layout height at full parent width.
                int heightPx = MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight();

                int heightDp = AppLovinSdkUtils.dpToPx((Activity) context, heightPx);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( width,heightDp);
                adView.setLayoutParams( params );

                adView.setExtraParameter( "adaptive_banner", "true" );
                // Asks AppLovin for an adaptive banner and passes a width of 400 as a local
                // parameter.
                adView.setLocalExtraParameter( "adaptive_banner_width", 400 );

                adView.loadAd();
                holder.maxAdView.removeAllViews();
                holder.maxAdView.addView(adView);
                holder.maxAdView.setVisibility(View.VISIBLE);
            }

        } else {
            // Content positions are shifted back by the number of ad slots before them to index
            // mDataset.
            final AppItem appItem = mDataset.get(getRealPosition(position));

            InputStream imageStream = null;
            try {
                String imageName = mDataset.get(getRealPosition(position)).getAppImage();

                // Reads the asset under app-images/ fully into memory in 1024-byte chunks, then
                // lets Glide decode the bytes into the image view; an IOException, such as a
                // missing asset, is only logged.
                imageStream = assetManager.open("app-images/" + imageName);

                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int nRead;
                byte[] data = new byte[1024];
                while ((nRead = imageStream.read(data, 0, data.length)) != -1) {
                    buffer.write(data, 0, nRead);
                }
                imageStream.close();
                Glide.with(holder.itemView.getContext())
                        .load(buffer.toByteArray())
                        .into(holder.appImage);
            } catch (IOException ex) {
                Log.e("", ex.getMessage());
            }
            

            // A null name shows the ic_more_apps drawable and the text "Unknown" instead.
            if(appItem.getAppName() != null){
                holder.title.setText(mDataset.get(getRealPosition(position)).getAppName());
            }else {
                holder.appImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_more_apps));
                holder.title.setText("Unknown");
            }

            holder.btnBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click maps the position captured at bind time, and does nothing while no
                    // listener is set.
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(mDataset.get(getRealPosition(position)));
                    }
                }
            });
        }
    }

    /**
     * Subtracts the ad slots that come before the position: 9 maps to 9, ad slot 10 is never
     * looked up, 11 maps to 10, and 22 maps to 20.
     */
    private int getRealPosition(int position) {
        return position - position / LIST_AD_DELTA;
    }

    @Override
    public int getItemCount() {
        // Fewer than 11 items get no ad. For 11 items, (11 + 1) / 11 gives one ad and 12
        // positions. For 21 items, (21 + 1) / 11 gives two ads, at positions 10 and 21, and
        // position 22 shows item 20.
        int extraAds = mDataset.size() > 0 && mDataset.size() >= LIST_AD_DELTA ? (mDataset.size() + mDataset.size() / LIST_AD_DELTA) / LIST_AD_DELTA : 0;
        return mDataset.size() + extraAds;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 10, 21, 32 and so on are ads; position 0 is never one.
        return position > 0 && (position + 1) % LIST_AD_DELTA == 0 ? AD : CONTENT;
    }


    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }
    public interface OnItemClickListner {
        void onItemClick(AppItem appItem);
    }
}
