/*
 * Shows every image listed in Constants.IMAGES as a two-column grid of thumbnails, and opens
 * MainActivity at the tapped image's index. onCreate builds one FeedItem per image into feedsList.
 * The adapter, the span lookup and the click listener all read that same list, so positions, view
 * types and span sizes come from one place. A tap on a content item starts MainActivity for a
 * result and shows an interstitial ad if one has loaded. Advertisement checks run on a main-thread
 * Handler that reschedules itself with a growing delay until MyApp.appList has entries, and
 * onDestroy clears any pending check.
 */
package com.dorvilia.glitterwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivityNew extends AppCompatActivity {
AVLoadingIndicatorView indicatorView;
InterstitialAd mInterstitialAd;
    int max=0;
    Typeface typeFace;
    private ProgressBar progressBar;
    Activity activity;
    private MyRecyclerViewAdapter adapter;
    /**
     * Shared by reference with the adapter, the span lookup and the click listener, so grid
     * position p is feedsList.get(p) in every one of them.
     */
    private List<FeedItem> feedsList = new ArrayList<FeedItem>();
    private RecyclerView mRecyclerView;
    /**
     * AD_TYPE and CONTENT_TYPE are the adapter's view types; they stay final, because
     * onBindViewHolder switches on them.
     */
    final int AD_TYPE=1,CONTENT_TYPE=0;
    int AD_FACTOR=10,spanCounter=0;
    /**
     * Set to true once updateAdvertisement succeeds; after that, pending checks return without
     * doing anything.
     */
    public boolean isAdvertismentUpdate=false;
    private Handler advertismentHandler = new Handler();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its request or result code, posts a check with no delay;
        // if an earlier check already succeeded, the posted run does nothing.
        updateAdvertismentWithDelay(0);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity=this;
        setContentView(R.layout.activitygallery);

       typeFace = Typeface.createFromAsset(getAssets(),
                "font/HarabaraMaisDemo.otf");

        max=Constants.IMAGES.length;
        for (int  i=0;i<Constants.IMAGES.length;i++)
        {
            // Every item built here is a content item, and its index equals its list position. The
            // index names the same Constants.IMAGES entry as its thumbnail, so tapping position 3
            // passes index 3 to MainActivity.
            FeedItem feedItem=new FeedItem(false);
            feedItem.setIndex(i);
            feedItem.setThumbnail(Constants.IMAGES[i]);
            feedsList.add(feedItem);
        }

mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobIntrestial));
        // Loads the first interstitial before any tap; onAdClosed then loads a replacement, so a
        // later tap can show a fresh ad.
        requestNewInterstitial();
    mInterstitialAd.setAdListener(new AdListener() {

        @Override
        public void onAdClosed() {
        requestNewInterstitial();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }
    });
        indicatorView = findViewById(R.id.indicator);
        // Starts hidden; showProgrssForDelay shows it only for a while.
        indicatorView.smoothToHide();
        mRecyclerView = findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRecyclerViewAdapter(this, feedsList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Ad items take the full row width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(feedsList.get(position).getIsAD())
                    return 2;
                else
                    return 1;
            }
        });
        // This grid manager replaces the LinearLayoutManager set earlier. With two spans, content
        // items of span 1 sit two to a row.
        mRecyclerView.setLayoutManager(gridLayoutManager);


        mRecyclerView.addOnItemTouchListener(
         new RecyclerItemClickListener(activity, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
          @Override public void onItemClick(View view, int currentPosition)
            {
               // currentPosition indexes feedsList directly, matching the adapter's order.
               FeedItem item= feedsList.get(currentPosition);
                if (!item.getIsAD())
                {
                    Intent intent = new Intent();
                    intent.setClass(GalleryActivityNew.this, MainActivity.class);
                    intent.putExtra("index", item.getIndex());
                    startActivityForResult(intent, 1);
                    // The interstitial is shown right after MainActivity is started, and only if
                    // one has finished loading; otherwise this tap shows no ad.
                    if (mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                }
                else
                {
                    // A tap on an ad row only shows the loading indicator for two seconds.
                    showProgrssForDelay(2000);
                }
           }
          @Override public void onLongItemClick(View view, int position) {
           }
      })
        );

        // The first advertisement check runs 4 s after start; if it fails, later checks follow
        // after 6 s, 8 s, and so on.
        updateAdvertismentWithDelay(4000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending check, so the self-rescheduling chain stops with the activity.
        advertismentHandler.removeCallbacksAndMessages(null);
    }
    // Retries with a growing delay until the advertisement list is available or the screen is
    // destroyed
    public void updateAdvertismentWithDelay(final int delay) {
        // The handler was made with the activity, so the checks run on the main thread.
        advertismentHandler.postDelayed(new Runnable() {
            public void run() {
                // Once a check has succeeded, later runs, including ones queued from
                // onActivityResult, skip both the check and the rescheduling.
                if (!isAdvertismentUpdate)
                    isAdvertismentUpdate = updateAdvertisement();
                // Each failure posts the next try 2000 ms later than the last: a chain started at
                // 0 goes on to 2000 and 4000, and the one from onCreate goes 4000, 6000, 8000.
                if (!isAdvertismentUpdate)
                    updateAdvertismentWithDelay(delay + 2000);
            }
        }, delay);

    }
    private void requestNewInterstitial() {
        // Each call builds a new default AdRequest and starts a load; isLoaded() reports false
        // until that load finishes.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Shows the indicator, then hides it delay ms later. The new Handler uses the calling thread's
     * looper, which is the main thread when this is called from the click listener.
     */
    public void showProgrssForDelay(final int delay) {
        indicatorView.smoothToShow();
        new Handler().postDelayed(new Runnable() {
      public void run() {
          indicatorView.smoothToHide();
        }},delay);

    }
    /**
     * One grid cell: whether it is an ad row, fixed at construction, plus the image index and
     * thumbnail path used when binding.
     */
    public class FeedItem {
        private String thumbnail;
        private boolean isAD;
        private int index;
        FeedItem(boolean isAD)
        {
            this.isAD=isAD;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean getIsAD() {
            return isAD;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
    /**
     * Returns true only when MyApp.appList is non-null with at least one entry, after rebinding
     * every row and redrawing the list. A null or empty list returns false, so
     * updateAdvertismentWithDelay tries again.
     */
    public boolean updateAdvertisement() {
        MyApp.refreshAppList();
        if (MyApp.appList != null && MyApp.appList.size() != 0) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            if (mRecyclerView != null)
                mRecyclerView.invalidate();
            return true;
        }
        return false;
    }
    /**
     * Grid adapter over the activity's items; getItemViewType picks between the ad layout and the
     * thumbnail layout for each position.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        private List<FeedItem> feedItemList;
        private AdapterView.OnItemClickListener onItemClickListener;

        private Context mContext;

        public AdapterView.OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public MyRecyclerViewAdapter(Context context, List<FeedItem> feedItemList) {
            // Keeps the caller's list rather than a copy, so later changes to feedsList followed
            // by a notify call show up in the grid.
            this.feedItemList = feedItemList;
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            // viewType comes from getItemViewType, so ad items get row_nativead and all others get
            // row_recycleview.
            if (viewType == AD_TYPE)
            {
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nativead, parent, false);
                return new AdViewHolder(menuItemLayoutView);
            }
            else {
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycleview, parent, false);
                return new ContentViewHolder(menuItemLayoutView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeedItem feedItem = feedItemList.get(position);

            switch (holder.getItemViewType()) {
                // The cast below relies on onCreateViewHolder having made the matching holder for
                // that type.
                case CONTENT_TYPE:
                    final ContentViewHolder CHolder = (ContentViewHolder) holder;
                    if (getItemViewType(position) == CONTENT_TYPE) {
                        // Picasso shows the placeholder while loading and on error. fit() scales
                        // the image to the ImageView's measured size and waits for layout if the
                        // view has not been measured yet.
                        Picasso.with(mContext).load(feedItem.getThumbnail())
                                .error(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder)
                                .fit()
                                .noFade()
                                .into(CHolder.imageView);
                        // Appending an empty string turns the int into text; setText(int) would
                        // instead look up a string resource with that id.
                        CHolder.textView.setText(feedItem.getIndex()+"");
                    }

                    break;
                case AD_TYPE:
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return feedItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's ad flag decides both which layout onCreateViewHolder inflates and which
            // case onBindViewHolder takes.
            if(feedItemList.get(position).getIsAD())
                return AD_TYPE;
            else
                return CONTENT_TYPE;
        }

        class AdViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageViewWide;
            protected ImageView imageView;
            protected TextView textViewTitle;
            protected TextView textViewDescription;
            public AdViewHolder(View view) {
                super(view);
                this.imageViewWide = view.findViewById(R.id.imageVieWide);
                this.imageView = view.findViewById(R.id.iconImageView);
                this.textViewTitle = view.findViewById(R.id.textViewTitle);
                this.textViewDescription = view.findViewById(R.id.textViewDescription);
                // setTextSize(float) is in sp, so titles are 15sp and descriptions 10sp.
                this.textViewTitle.setTextSize(15);
                this.textViewDescription.setTextSize(10);

            }
        }
        class ContentViewHolder extends RecyclerView.ViewHolder {

            protected ImageView imageView;
            protected TextView textView;

            public ContentViewHolder(View view) {
                super(view);
                // Both ids must exist in row_recycleview, because onBindViewHolder uses these
                // views without null checks.
                this.imageView = view.findViewById(R.id.thumbnail);
                this.textView = view.findViewById(R.id.title);
            }
        }
    }
 }
