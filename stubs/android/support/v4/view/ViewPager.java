// Stand-in for the support library's ViewPager as Jetifier maps it to AndroidX (neither is had here): the page
// transformer type that ViewPagerTransforms implements, made one with the AndroidX ViewPager's own.
package android.support.v4.view;

public class ViewPager {

    public interface PageTransformer extends androidx.viewpager.widget.ViewPager.PageTransformer {
    }
}
