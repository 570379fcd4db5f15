/*
 * Feeds news articles into an image slider, with one slide per article showing only its image and
 * the logo as placeholder. Taps go through ItemClickListener with type 1, which opens the
 * article's details when its id is positive. The article list is held by reference, so
 * getItemCount and onBindViewHolder reflect any change to it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.R;

import java.util.List;

import images.ImageLoader;
import slider.SliderAdapter;

public class ImageSliderAdapter extends SliderAdapter<ImageSliderAdapter.ImageSliderViewHolder> {
    public List<NewsDataModel.Article> articles;
    public Context context;

    public ImageSliderAdapter(List<NewsDataModel.Article> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageSliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder holder, int position) {
        NewsDataModel.Article article = articles.get(position);
        // Unlike the list adapters, this passes the URL to the loader without a null or empty
        // check.
        ImageLoader.get().load(article.getImageUrl()).placeholder(R.drawable.logo).into(holder.image, null);
        // Any type other than 0 selects the slider branch of ItemClickListener, which casts the
        // first argument back to ImageSliderAdapter.
        holder.itemView.setOnClickListener(new ItemClickListener(this, article, 1));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ImageSliderViewHolder extends SlideViewHolder {
        public ImageView image;

        public ImageSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
