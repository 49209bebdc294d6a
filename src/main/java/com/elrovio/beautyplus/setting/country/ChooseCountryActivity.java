/*
 * Shows a scrollable, searchable list of countries read from a bundled JSON asset and records the
 * one the user taps as the app's location. onCreate reads the saved location, builds the views and
 * creates the handler, then starts loadCountryList. That task fills countryList and filteredList
 * inside a TaskExecutor task and posts a message so CountryHandler refreshes the adapter. The
 * adapter always draws filteredList, which the search box rebuilds from countryList on each edit,
 * and it marks the row whose country matches currentLocation. Tapping a row replaces
 * currentLocation and pushes its country code to several stores.
 */
package com.elrovio.beautyplus.setting.country;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.setting.country.github.CountryItem;
import com.elrovio.beautyplus.setting.country.github.PinyinHelper;
import com.elrovio.beautyplus.setting.country.github.SearchEditText;
import com.elrovio.beautyplus.setting.country.github.StickyHeaderDecoration;
import com.elrovio.beautyplus.setting.country.github.WaveSideBarView;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import app.location.country.PushHelper;
import app.settings.AppSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 为用户展示所有支持的国家，让用户选择所属国家、地区
 */
public class ChooseCountryActivity extends BaseActivity {

    /**
     * Holds the activity only weakly so a pending refresh message does not keep a finished
     * activity alive; it handles messages on the looper of the thread that built it, which is the
     * thread running onCreate.
     */
    private static final class CountryHandler extends Handler {

        private WeakReference<ChooseCountryActivity> activityRef;

        CountryHandler(ChooseCountryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChooseCountryActivity activity = activityRef.get();
            // Drops the refresh if the activity was collected or is finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.notifyListChanged();
            }
        }
    }

    /**
     * Binds rows from filteredList, not countryList, so positions refer to the current search
     * result.
     */
    private class CountryAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CountryViewHolder countryViewHolder = new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResLAYOUT.item_country_list, null));
            return countryViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CountryItem item = filteredList.get(position);

            CountryViewHolder vh = (CountryViewHolder) holder;
            // Shows a letter header only where a group starts: for indexes A, A, B the header is
            // visible at positions 0 and 2 and gone at 1.
            if (position == 0 || !filteredList.get(position - 1).getIndex().equals(item.getIndex())) {
                vh.indexView.setVisibility(View.VISIBLE);
                vh.indexView.setText(item.getIndex());
            } else {
                vh.indexView.setVisibility(View.GONE);
            }
            // Shows the check mark on every row whose country equals that of currentLocation; with
            // no saved location no row is marked.
            if (currentLocation != null && currentLocation.getCountry().equals(item.getLocation().getCountry())) {
                vh.selectView.setVisibility(View.VISIBLE);
            } else {
                vh.selectView.setVisibility(View.GONE);
            }
            vh.nameView.setText(item.getName());
        }


        @Override
        public int getItemCount() {
            return filteredList.size();
        }

        private class CountryViewHolder extends RecyclerView.ViewHolder {
            TextView indexView;
            TextView nameView;
            ImageView selectView;

            public CountryViewHolder(View itemView) {
                super(itemView);
                indexView = itemView.findViewById(ResID.tv_index);
                nameView = itemView.findViewById(ResID.tv_name);
                selectView = itemView.findViewById(ResID.iv_select);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores a click whose position is no longer valid, such as -1 while the
                        // row is being removed, or a position past the end after the list was
                        // re-filtered.
                        if (filteredList == null || filteredList.isEmpty() || getAdapterPosition() < 0 || getAdapterPosition() >= filteredList.size()) {
                            return;
                        }
                        // currentLocation is replaced before the null check, so tapping an item
                        // with no location clears the mark without saving anything or redrawing.
                        currentLocation = filteredList.get(getAdapterPosition()).getLocation();
                        if (currentLocation != null) {
                            // Stores the chosen code in the business SDK, the push binding and the
                            // local caches, marks the localizer type as TIMEZONE and flags that
                            // the user-set location is in use, then redraws so the check mark
                            // moves.
                            HWBusinessSDK.setLocationCountryCode(currentLocation.getCountry_code());
                            PushHelper.bindCountry(ChooseCountryActivity.this, currentLocation.getCountry_code());
                            LocationUtils.cacheLocationSecondary(ChooseCountryActivity.this, currentLocation);
                            LocationUtils.saveLocalizerType(ChooseCountryActivity.this, Localizer.Type.TIMEZONE);
                            AppSettings.setUseSettingLocation(ChooseCountryActivity.this, true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }

        }
    }

    private RecyclerView recyclerView;
    private CountryAdapter adapter;
    private CountryHandler handler;
    /**
     * The full country set from the asset; it is filled by loadCountryList and serves as the
     * source for search and the side bar.
     */
    private List<CountryItem> countryList = new ArrayList<>();
    /**
     * The rows the adapter shows; it starts as the full set and is rebuilt on each search edit.
     */
    private List<CountryItem> filteredList = new ArrayList<>();
    private WaveSideBarView sideBarView;
    private SearchEditText searchEditText;
    /**
     * The location whose country gets the check mark; it is read in onCreate and replaced on each
     * row tap.
     */
    private LocationBean currentLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.activity_choose_country);
        currentLocation = LocationUtils.getLocation(this);
        initViews();
        // The handler must exist before loadCountryList starts, since the task posts to it when
        // the list is ready.
        handler = new CountryHandler(this);
        loadCountryList();
    }

    private void initViews() {
        adapter = new CountryAdapter();
        recyclerView = findViewById(ResID.main_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StickyHeaderDecoration decor = new StickyHeaderDecoration();
        // Registers a callback for view type 1 that reports every position as sticky.
        decor.registerViewType(1, new StickyHeaderDecoration.StickyHeaderCallback() {
            @Override
            public boolean isSticky(RecyclerView parent, int pos) {
                return true;
            }
        });
        recyclerView.addItemDecoration(decor);
        recyclerView.setAdapter(adapter);
        sideBarView = findViewById(ResID.main_side_bar);
        sideBarView.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans countryList for the first entry with the chosen index letter and scrolls
                // that position to the top; an index with no entries does nothing.
                for (int i = 0; i < countryList.size(); i++) {
                    if (countryList.get(i).getIndex().equals(index)) {
                        //滚动到指定位置
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        searchEditText = findViewById(ResID.main_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable key) {
                // An empty key matches every name, because contains of an empty string is true, so
                // clearing the box restores the full list. A name matches when its pinyin form or
                // the name itself contains the typed text exactly as typed, so case must match.
                filteredList.clear();
                for (CountryItem item : countryList) {
                    if (PinyinHelper.getPinyin(item.getName()).contains(key.toString())
                            || item.getName().contains(key.toString())) {
                        filteredList.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(ResID.ibtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadCountryList() {
        // Runs the asset read as a named task handed to TaskExecutor; the result reaches the
        // adapter only through the handler message.
        TaskExecutor.execute(new NamedTask("LoadCountryList") {
            @Override
            public void execute() {
                InputStream is = null;
                try {
                    List<LocationBean> cs = new ArrayList<>();

                    is = getAssets().open("location/location_iso.json");

                    byte[] buffer = new byte[1024 * 4];
                    int len;
                    ByteArrayOutputStream builder = new ByteArrayOutputStream();
                    // The read loop stops on a return of -1 or 0; the bytes are collected first and
                    // decoded once, so a multi-byte character split across two chunks stays whole.
                    while ((len = is.read(buffer)) > 0) {
                        builder.write(buffer, 0, len);
                    }
                    JSONObject response = new JSONObject(new String(builder.toByteArray(), Charset.defaultCharset()));

                    // Each top-level value is read as a string and parsed by Gson into a
                    // LocationBean; the keys are discarded and only the values become list
                    // entries.
                    Iterator<String> it = response.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = response.getString(key);
                        LocationBean config = GsonUtils.getGson().fromJson(value, LocationBean.class);
                        cs.add(config);
                    }
                    // fromLocations is called once for each list, so filteredList starts with the
                    // same entries as countryList and the screen shows everything before any
                    // search.
                    countryList.addAll(CountryItem.fromLocations(cs));
                    filteredList.addAll(CountryItem.fromLocations(cs));
                    handler.obtainMessage().sendToTarget();
                } catch (Exception e) {
                    Debug.logException(e);
                } finally {
                    IoUtils.closeQuietly(is);
                }
            }
        });
    }

    /**
     * Skips the redraw when nothing was loaded.
     */
    private void notifyListChanged() {
        if (filteredList != null && !filteredList.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
    }
}
