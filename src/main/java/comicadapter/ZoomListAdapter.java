package comicadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.comiccontrol.BitmapProcessor;

/**
 * Pages of the CPUB scroll mode, one full-width image per page. Pages are decoded off the main
 * thread; each row is sized from itemWidth and the page's aspect ratio.
 */
public final class ZoomListAdapter extends RecyclerView.Adapter<ZoomListAdapter.PageHolder> {
    public final Context context;
    public BitmapProcessor bitmapProcessor;
    public float itemWidth;
    private ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ZoomListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (decoder.isShutdown()) {
            decoder = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        decoder.shutdown();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        PageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    @Override
    public int getItemCount() {
        return bitmapProcessor == null ? 0 : bitmapProcessor.pageCount;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatImageView image = new AppCompatImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) itemWidth));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        holder.image.setImageDrawable(null);
        holder.image.setTag(position);
        BitmapProcessor processor = bitmapProcessor;
        // The row takes the page's height from its size alone before it is laid out, so a jump
        // places the page by the heights the rows keep once their pages show.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(processor.pages.get(position).getPath(), bounds);
        holder.image.getLayoutParams().height = bounds.outWidth > 0 ? (int) (itemWidth * bounds.outHeight / bounds.outWidth) : (int) itemWidth;
        decoder.execute(() -> {
            Bitmap bitmap = processor.decodePage(position, false);
            // Not the row's own post: a row that is not attached keeps it in a queue that attaching may drop.
            mainHandler.post(() -> {
                // The row may have been rebound to another page meanwhile.
                if (bitmap == null || !Integer.valueOf(position).equals(holder.image.getTag())) {
                    return;
                }
                holder.image.setImageBitmap(bitmap);
            });
        });
    }
}
