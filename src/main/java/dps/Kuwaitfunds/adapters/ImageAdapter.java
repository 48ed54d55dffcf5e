/*
 * Supplies a ViewPager with a fixed slideshow of three drawables. The page count comes from
 * sliderImageId, and instantiateItem uses the page position as an index into that array. Positions
 * 0 to 2 therefore map to fi1, fi2 and fi3.
 */
package dps.Kuwaitfunds.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dps.Kuwaitfunds.R;

public class ImageAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    Context mContext ;
    /**
     * The order of this array is the page order. Adding or removing an entry changes getCount with
     * it.
     */
    private int[] sliderImageId = new int[]{
            R.drawable.fi1,
            R.drawable.fi2,
            R.drawable.fi3,

    };

    public ImageAdapter(Context context) {
        mContext = context;
        // The inflater is created once here and reused for every page.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        View viewItem = inflater.inflate(R.layout.slidingimages_layout, container, false);
        ImageView imageView = viewItem.findViewById(R.id.image);
        imageView.setImageResource(sliderImageId[position]);
        ((ViewPager) container).addView(imageView, 0);

        return viewItem;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        // The count is tied to the array length, so a position passed to instantiateItem always
        // falls inside the array.
        return sliderImageId.length;
    }
}
