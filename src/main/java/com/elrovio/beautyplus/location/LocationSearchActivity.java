/*
 * Lets the user pick a nearby waypoint name: it asks LocationSearchViewModel to load names around
 * the longitude and latitude passed in the intent, renders whichever list the model posts, and
 * narrows it as the user types. Both the full-list and filtered-list LiveData feed the same
 * showWaypoints, while the loading LiveData shows or dismisses a lazily created dialog. Tapping an
 * item sets RESULT_OK with the name under SELECT_WAYPOINT_NAME and finishes.
 */
package com.elrovio.beautyplus.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.LocationSearchBinding;
import com.elrovio.widget.LoadingDialog;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class LocationSearchActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_LONGITUDE = "LONGITUDE";
    public static final String EXTRA_LATITUDE = "LATITUDE";
    public static final String EXTRA_SELECT_WAYPOINT_NAME = "SELECT_WAYPOINT_NAME";

    private LocationSearchBinding binding;

    private LocationSearchViewModel viewModel;

    private MultiTypeAdapter adapter;

    private InputMethodManager inputMethodManager;

    private LoadingDialog loadingDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(18668);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_location_search);
        setupListeners();
        setupViewModel();
        // readIntentExtras calls viewModel.loadNearby, so it must run after setupViewModel has
        // assigned viewModel.
        readIntentExtras();
        ANRTrace.a(18668);
    }

    private void setupListeners() {
        ANRTrace.e(18669);
        binding.hintText.setOnClickListener(this);
        ((EditText)binding.searchInput).setOnEditorActionListener(this::hideKeyboardOnSearch);
        ((EditText)binding.searchInput).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ANRTrace.e(13425);
                ANRTrace.a(13425);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ANRTrace.e(13426);
                ANRTrace.a(13426);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ANRTrace.e(13427);
                // Runs on every edit, so clearing the field re-posts the full list and each
                // keystroke re-filters from the unfiltered names.
                viewModel.filterWaypoints(editable.toString());
                ANRTrace.a(13427);
            }
        });
        ANRTrace.a(18669);
    }

    private void setupViewModel() {
        ANRTrace.e(18670);
        Lifecycle lifecycle = getLifecycle();
        // ViewModelProviders keeps returning the same scoped instance for this activity, so a
        // recreated activity reattaches to the same model and its data.
        viewModel = ViewModelProviders.of(this).get(LocationSearchViewModel.class);
        lifecycle.addObserver(viewModel);
        viewModel.getWaypointsLiveData().observe(this, this::showWaypoints);
        viewModel.getLoadingLiveData().observe(this, this::setLoading);
        viewModel.getFilteredLiveData().observe(this, this::showWaypoints);
        ANRTrace.a(18670);
    }

    private void readIntentExtras() {
        ANRTrace.e(18671);
        Intent intent = getIntent();
        // Missing extras default to 0.0; longitude is passed first, then latitude.
        viewModel.loadNearby(
                intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0),
                intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
        );
        ANRTrace.a(18671);
    }

    private void showWaypoints(List<String> list) {
        ANRTrace.e(18673);
        // A null list arrives when the load failed and an empty one when no names matched; either
        // way the list is hidden and cancelText is shown instead.
        if (list == null || list.isEmpty()) {
            binding.cancelText.setVisibility(View.VISIBLE);
            binding.resultList.setVisibility(View.GONE);
        } else {
            binding.cancelText.setVisibility(View.GONE);
            binding.resultList.setVisibility(View.VISIBLE);
            // The adapter, layout manager and click interceptor are set up once, on the first
            // non-empty list, and reused afterwards.
            if (adapter == null) {
                adapter = new MultiTypeAdapter(this);
                binding.resultList.setAdapter(adapter);
                binding.resultList.setLayoutManager(new LinearLayoutManager(this,
                        RecyclerView.VERTICAL, false));
                // Clicks on String items are routed to finishWithResult with the item's position
                // and value.
                adapter.registerInterceptorLegacy(this::finishWithResult, String.class);
            }
            adapter.addItemsWithType(list, NearbyViewHolder.class, false);
        }
        ANRTrace.a(18673);
    }

    private void setLoading(boolean loading) {
        ANRTrace.e(18674);
        if (loading) {
            showLoading2();
        } else {
            dismissLoading();
        }
        ANRTrace.a(18674);
    }

    private void showLoading2() {
        ANRTrace.e(18675);
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog.LoadingDialogBuilder(this).create();
        }
        // The dialog is shown only when it is not already visible and isResumed2() returns true.
        if (!loadingDialog2.isShowing()
                && isResumed2()) {
            loadingDialog2.show();
        }
        ANRTrace.a(18675);
    }

    public void dismissLoading() {
        ANRTrace.e(18676);
        // Nulling the reference after dismissing makes the next showLoading2 build a new dialog; a
        // dialog that is not showing is left as is.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
        ANRTrace.a(18676);
    }

    @Override
    public void onClick(View v) {
        ANRTrace.e(18672);
        if (v.getId() == ResID.tv_cancel) {
            finish();
        }
        ANRTrace.a(18672);
    }

    private boolean hideKeyboardOnSearch(TextView v, int actionId, KeyEvent event) {
        ANRTrace.e(18678);
        // Only the search IME action is consumed (returns true) and hides the keyboard; any other
        // action, or a missing viewModel, returns false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (viewModel != null) {
                if (inputMethodManager == null) {
                    inputMethodManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager
                        .hideSoftInputFromWindow(((EditText)binding.searchInput).getWindowToken(), 0);
                ANRTrace.a(18678);
                return true;
            }
        }
        ANRTrace.a(18678);
        return false;
    }

    /**
     * Sets the chosen name as the RESULT_OK payload before finishing, so the caller receives it in
     * its result; false is returned to the adapter.
     */
    private boolean finishWithResult(int position, String waypoint) {
        ANRTrace.e(18677);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECT_WAYPOINT_NAME, waypoint));
        finish();
        ANRTrace.a(18677);
        return false;
    }
}
