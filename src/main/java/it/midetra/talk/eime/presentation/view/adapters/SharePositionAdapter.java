/*
 * Lists places from a search result, each showing its name, vicinity and an icon loaded by URL.
 * Tapping a row puts that place's coordinates, name and vicinity into the hosting activity's
 * result as RESULT_OK and finishes the activity. setPoiList replaces the list and posts
 * notifyDataSetChanged to the UI thread, so it can be called from a background callback.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.modules.generic.messages.location.poi.PoiResultsResponse;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;

import java.util.ArrayList;
import java.util.List;

public class SharePositionAdapter extends BaseAdapter {

    /**
     * Starts empty, so the list shows no rows until setPoiList is called.
     */
    private List<PoiResultsResponse> mPoiList;

    Fragment mFragment;


    public SharePositionAdapter(Fragment fragment) {
        this.mFragment = fragment;
        this.mPoiList = new ArrayList<>();
    }

    /**
     * RecyclerView change notifications must run on the main thread, so they are posted there
     * whatever thread the caller is on.
     */
    private void notifyData() {
        UtilsApp.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPoiList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SharePositionViewHolder viewHolder = (SharePositionViewHolder) holder;
        final PoiResultsResponse item = mPoiList.get(position);

        // The listener captures this row's item, so a tap returns the place that was bound to the
        // row.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller reads the result under the extras keys "lat", "lng", "title" and
                // "snippet".
                Intent data = new Intent();
                data.putExtra("lat", item.getGeometry().getLocation().getLat());
                data.putExtra("lng", item.getGeometry().getLocation().getLng());
                data.putExtra("title", item.getName());
                data.putExtra("snippet", item.getVicinity());
                // Without a fragment, a tap builds the Intent but neither sets a result nor closes
                // anything.
                if (mFragment != null) {
                    mFragment.getActivity().setResult(Activity.RESULT_OK, data);
                    mFragment.getActivity().finish();
                }

            }
        });




        String mPoiImageURL = item.getIcon();
        String name = item.getName();
        String via = item.getVicinity();

        // When the name or vicinity is null, the TextView keeps whatever text it already had.
        if (name != null) {
            viewHolder.mTextViewName.setText(name);
        }
        if (via != null) {
            viewHolder.mTextViewVia.setText(via);
        }

        // The icon comes from a URL, with a generic-place drawable as the placeholder.
        ImageLoader.loadImage(viewHolder.mImageViewPoi, mPoiImageURL, ImageLoader.ImageLoaderType.URL, R.drawable.eime_ic_generic_poi, false, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eime_item_poi, parent, false);

        // This empty listener is replaced in onBindViewHolder, because the holder's mView is this
        // same view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return new SharePositionViewHolder(view);
    }


    /**
     * The list is kept as given, not copied, and must not be null because getItemCount calls size
     * on it.
     */
    public void setPoiList(List<PoiResultsResponse> poiList) {
        mPoiList = poiList;
        notifyData();
    }



    /**
     * Caches the row's icon, name and vicinity views and the row view itself, which receives the
     * click listener.
     */
    public class SharePositionViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextViewName, mTextViewVia;
        private ImageView mImageViewPoi;
        private View mView;

        public SharePositionViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mImageViewPoi = itemView.findViewById(R.id.image_view_poi);
            mTextViewName = itemView.findViewById(R.id.text_view_name);
            mTextViewVia = itemView.findViewById(R.id.text_view_via);
        }
    }

}
