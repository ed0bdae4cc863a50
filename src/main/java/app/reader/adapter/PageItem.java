/*
 * Pairs one pager page's root view, which the pager adds and later removes, with the image view
 * that shows and zooms the page, and keeps the owning adapter.
 */
package app.reader.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import databinding.ComicItemBinding;
import kr.co.belrolor.lib.viewer.comicview.ComicImageView;

public final class PageItem {
    public final ComicPagerAdapter adapter;
    public final View view;
    public final ComicImageView image;

    public PageItem(ComicPagerAdapter adapter, ComicItemBinding binding) {
        this.adapter = adapter;
        var frameLayout = binding.root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        this.view = frameLayout;
        this.image = binding.image;
    }
}
