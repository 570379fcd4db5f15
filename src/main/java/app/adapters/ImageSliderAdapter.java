package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.R;

import java.util.List;

import slider.SliderAdapter;

/**
 * Holds the slider's articles by reference. ItemClickListener's non-zero branch expects this
 * adapter as its first argument.
 */
public class ImageSliderAdapter extends SliderAdapter<ImageSliderAdapter.ImageSliderViewHolder> {
    public List<NewsDataModel.Article> articles;
    public Context context;

    public ImageSliderAdapter(List<NewsDataModel.Article> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ImageSliderViewHolder extends SlideViewHolder {
        public ImageView image;

        public ImageSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            // The slide layout must contain iv_auto_image_slider, or image is null.
            image = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
