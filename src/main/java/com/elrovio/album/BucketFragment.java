/*
 * A fragment that lists album buckets in a vertical RecyclerView. It takes BucketViewModel from
 * the activity scope, so other fragments of the same activity see the same bucket data. It
 * observes that LiveData for as long as its view lives and replaces the adapter's items with the
 * new list. Bucket clicks are meant to reach onBucketClick, which forwards them to the host's
 * listener.
 */
package com.elrovio.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class BucketFragment extends BaseFragment {
    public interface BucketSelectListener {
        void onBucketSelected(int position, BucketInfo bucketInfo);
    }

    public static final String TAG = "BucketFragment";
    /**
     * Set by the host; when null, clicks are dropped.
     */
    public BucketSelectListener listener;
    public BucketViewModel viewModel;
    View rootView;
    private MultiTypeAdapter adapter;

    /**
     * Always returns false, whether or not a listener is set.
     */
    private boolean dispatchBucketClick(int position, BucketInfo bucketInfo) {
        ANRTrace.enter(40289);
        if (listener != null) {
            listener.onBucketSelected(position, bucketInfo);
        }
        ANRTrace.exit(40289);
        return false;
    }

    public static BucketFragment newInstance() {
        ANRTrace.enter(40287);
        BucketFragment fragment = new BucketFragment();
        ANRTrace.exit(40287);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ANRTrace.enter(40288);
        rootView = inflater.inflate(ResLAYOUT.album_list, container, false);
        // Scoped to the activity rather than the fragment, so the data outlives this fragment's
        // view.
        viewModel = ViewModelProviders.of(getFragmentActivity()).get(BucketViewModel.class);

        adapter = new MultiTypeAdapter(getContext());
        RecyclerView recyclerView = rootView.findViewById(ResID.album_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The interceptor for BucketInfo items is given this fragment.
        adapter.registerInterceptor(BucketInfo.class, new AdsorbentScrollListener(BucketFragment.this));
        // Bound to the view's lifecycle, so the observer goes away with the view and a recreated
        // view does not observe twice.
        viewModel.getBucketData().observe(this.getViewLifecycleOwner(), new Observer<List<BucketInfo>>() {
            @Override
            public void onChanged(List<BucketInfo> buckets) {
                ANRTrace.enter(8098);
                onBucketsChanged(buckets);
                ANRTrace.exit(8098);
            }

            public void onBucketsChanged(List<BucketInfo> buckets) {
                ANRTrace.enter(8097);
                // A null or empty list is ignored, so the previously shown buckets stay on screen.
                if (buckets != null && !buckets.isEmpty()) {
                    adapter.setItems(ItemListBuilder.create()
                            .addTyped(buckets, AlbumListViewHolder.class)
                            .getItems());
                }
                ANRTrace.exit(8097);
            }
        });
        View view = this.rootView;
        ANRTrace.exit(40288);
        return view;
    }

    public boolean onBucketClick(int position, BucketInfo bucketInfo) {
        return dispatchBucketClick(position, bucketInfo);
    }
}
