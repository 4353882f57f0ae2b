/*
 * Shows a list of images in a ViewPager with a position title, lets the user remove the current
 * one when deletion is enabled, and hands the edited list back on exit. currentPosition tracks the
 * shown page and is updated both by the page listener and by deleteCurrent. The adapter reads the
 * same list, so after a removal it reports the new count and rebuilds every page. Both the back
 * button and the system back go through onBackPressed, which sets the result only when at least
 * one image was removed.
 */
package com.lorvevel.hemu.merchant.main.picview.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.main.picview.bean.ImageItem;
import com.lorvevel.hemu.merchant.main.picview.loader.ImageLoader;

import java.util.ArrayList;

/**
 * Pages through the images of EXTRA_IMAGE_ITEMS starting at EXTRA_SELECTED_IMAGE_POSITION. With
 * EXTRA_DEL_IMAGE true a delete button removes the current image; leaving then returns RESULT_OK
 * with the remaining items under EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    public static final String EXTRA_DEL_IMAGE = "extra_del_image";

    /**
     * List shown by the adapter and edited in place by deleteCurrent; it is what the result
     * carries.
     */
    private ArrayList<ImageItem> imageItems;
    private int currentPosition;
    /**
     * Set only by deleteCurrent; without it leaving sets no result, so the caller gets the default
     * cancelled result.
     */
    private boolean deleted;
    private TextView titleView;
    private ViewPager viewPager;
    private PreviewAdapter adapter;
    private final ImageLoader imageLoader = new GlideImageLoader();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);

        Intent intent = getIntent();
        // The images always come from the intent here, whatever extra_from_items says.
        imageItems = (ArrayList<ImageItem>) intent.getSerializableExtra(EXTRA_IMAGE_ITEMS);
        // A missing extra becomes an empty list so the size and isEmpty calls below stay valid;
        // the title then reads "0/0".
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }
        currentPosition = intent.getIntExtra(EXTRA_SELECTED_IMAGE_POSITION, 0);
        boolean canDelete = intent.getBooleanExtra(EXTRA_DEL_IMAGE, false);

        titleView = findViewById(R.id.image_preview_title);
        viewPager = findViewById(R.id.image_preview_pager);
        View delView = findViewById(R.id.image_preview_del);
        // Routed through onBackPressed so a tap on back also returns the edited list.
        findViewById(R.id.image_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        delView.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });

        adapter = new PreviewAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTitle();
            }
        });
        // An out-of-range start, e.g. 5 with three images, falls back to the first page.
        if (currentPosition < 0 || currentPosition >= imageItems.size()) {
            currentPosition = 0;
        }
        viewPager.setCurrentItem(currentPosition, false);
        // Called directly because onPageSelected does not fire when the pager is already on the
        // requested page, such as page 0.
        updateTitle();
    }

    private void updateTitle() {
        if (imageItems.isEmpty()) {
            titleView.setText("0/0");
        } else {
            // Shown 1-based, e.g. index 2 of five images reads "3/5".
            titleView.setText((currentPosition + 1) + "/" + imageItems.size());
        }
    }

    private void deleteCurrent() {
        if (imageItems.isEmpty()) {
            return;
        }
        imageItems.remove(currentPosition);
        deleted = true;
        // Removing the only image leaves at once, returning the empty list.
        if (imageItems.isEmpty()) {
            onBackPressed();
            return;
        }
        // Removing the last page moves back one, e.g. deleting index 2 of three leaves two images
        // and shows index 1 as "2/2".
        if (currentPosition >= imageItems.size()) {
            currentPosition = imageItems.size() - 1;
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentPosition, false);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        if (deleted) {
            Intent data = new Intent();
            data.putExtra(EXTRA_IMAGE_ITEMS, imageItems);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on a page shows or hides the bar.
                    View bar = findViewById(R.id.image_preview_bar);
                    bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageItem item = imageItems.get(position);
            // The screen size caps the decoded image so a large photo is not loaded at full
            // resolution.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            imageLoader.displayImage(ImagePreviewDelActivity.this, item.path, imageView, width, height);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a deletion so each shows the right image.
            return POSITION_NONE;
        }
    }

    /**
     * Loads preview images with Glide.
     */
    private static class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // Skips loading when there is no path or the activity is closing.
            if (path == null || activity.isFinishing()) {
                return;
            }
            Glide.with(activity).load(path).fitCenter().override(width, height).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }
}
