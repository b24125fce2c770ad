/*
 * Backs a ViewPager with one WebView per entry of imageUrls, in array order: the pager asks
 * instantiateItem for a page, gets that view back as the page key, and passes the key to
 * destroyItem to remove it.
 */
package calendar.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per month image. Each page is a WebView, which loads a file:///android_asset/ URL as
 * it is.
 */
public class CalendarPagerAdapter extends PagerAdapter {

    public final Context context;
    public final String[] imageUrls;

    public CalendarPagerAdapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the very WebView it added to the
        // container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView page = new WebView(context);
        page.loadUrl(imageUrls[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
