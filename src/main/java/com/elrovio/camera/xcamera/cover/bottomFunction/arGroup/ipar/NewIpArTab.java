/*
 * Inflates the IP AR tab lazily from a view stub on its first show. It then wires a horizontal
 * group row and a view pager of group panels that follow each other. Tapping a group moves the
 * pager. A page change marks that group in the row and publishes it as the current group of the
 * activity-scoped ArGroupViewModel. The IP group list is always read fresh from that view model,
 * so currentPosition is only an index into whatever list it holds now. selectPosition may run
 * before inflation; the stored position is applied once ensureInflated builds the views.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.databinding.IparFragmentBinding;
import com.elrovio.camera.mvp.helper.ViewStubUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewHolder;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialGroupFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArGroupPagerAdapter;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.List;

/**
 * The IP AR tab of the AR panel: a row of the IP groups over a pager of their panels, inflated
 * from the panel's view stub the first time the tab is shown.
 */
public class NewIpArTab {
    private final ViewStubProxy viewStub;
    private final ArMaterialGroupFragment fragment;
    /**
     * Stays null until the stub is inflated and bound. hide and selectPosition do nothing while it
     * is null.
     */
    private IparFragmentBinding binding;
    private MultiTypeAdapter groupAdapter;
    private ArGroupPagerAdapter pagerAdapter;
    /**
     * Kept across inflation, so a position chosen before the first show is applied then.
     */
    private int currentPosition;

    public NewIpArTab(ViewStubProxy viewStub, ArMaterialGroupFragment fragment) {
        this.viewStub = viewStub;
        this.fragment = fragment;
    }

    public void show() {
        // If the stub cannot be inflated or bound, binding stays null and the tab stays hidden; a
        // later show tries again.
        if (ensureInflated()) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (binding != null) {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The IP group whose page is shown, or null before the IP groups are known.
     */
    public ArMaterialGroup getCurrentGroup() {
        List<ArMaterialGroup> groups = getIpGroups();
        // With three groups, positions 0 to 2 return a group, while -1 or 3 give null, as does a
        // list not yet published.
        if (groups == null || currentPosition < 0 || currentPosition >= groups.size()) {
            return null;
        }
        return groups.get(currentPosition);
    }

    /**
     * Shows the page of the IP group at this position of the IP group list.
     */
    public void selectPosition(int position) {
        currentPosition = position;
        ArMaterialGroup group = getCurrentGroup();
        // Before inflation, only currentPosition is stored here; ensureInflated later uses it.
        if (binding == null || group == null) {
            return;
        }
        if (binding.viewPager.getCurrentItem() != position) {
            // The pager animates only when the pager adapter's current position is not -1;
            // otherwise it jumps.
            binding.viewPager.setCurrentItem(position, pagerAdapter.getCurrentPosition() != -1);
        }
        groupAdapter.selectByData(group);
        binding.recyclerView.smoothScrollToPosition(position);
    }

    private ArGroupViewModel getViewModel() {
        // Scoped to the activity, so every caller of this in that activity shares one view model
        // and its live data.
        return ViewModelProviders.of(fragment.getFragmentActivity()).get(ArGroupViewModel.class);
    }

    private List<ArMaterialGroup> getIpGroups() {
        // Returns what the live data holds right now, which is null before the groups are
        // published.
        return getViewModel().getIpGroupsLiveData().getValue();
    }

    private boolean ensureInflated() {
        if (binding != null) {
            return true;
        }
        View root = ViewStubUtils.getOrInflate(viewStub);
        if (root == null) {
            return false;
        }
        ViewDataBinding stubBinding = viewStub.getBinding();
        // A stub inflated through data binding already carries its binding; otherwise the inflated
        // root is bound directly.
        binding = stubBinding instanceof IparFragmentBinding ? (IparFragmentBinding) stubBinding : (IparFragmentBinding) DataBindingUtil.bind(root);
        if (binding == null) {
            return false;
        }
        FragmentActivity activity = fragment.getFragmentActivity();
        final ArGroupViewModel viewModel = getViewModel();
        // The group list is read once here, and the row and pager below are filled from this
        // snapshot.
        List<ArMaterialGroup> groups = getIpGroups();

        groupAdapter = new MultiTypeAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(groupAdapter);
        // Without an item animator, selection changes redraw the chips with no change animation.
        binding.recyclerView.setItemAnimator(null);
        groupAdapter.registerInterceptor(ArMaterialGroup.class, (index, group) -> {
            // A tapped IP group becomes the current group; the pager follows below.
            binding.viewPager.setCurrentItem(index);
            return false;
        });

        pagerAdapter = new ArGroupPagerAdapter(activity, fragment);
        pagerAdapter.setListener(viewModel);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, whether from a tap in the row, a swipe or
                // selectPosition. This keeps the row highlight and the shared current group in
                // step with the pager.
                currentPosition = position;
                pagerAdapter.setCurrentPosition(position);
                ArMaterialGroup group = getCurrentGroup();
                if (group != null) {
                    groupAdapter.selectByData(group);
                    // The identity check sets the live data only when the group differs, so
                    // observers are not notified again for the group it already holds.
                    if (viewModel.getCurrentGroupLiveData().getValue() != group) {
                        viewModel.getCurrentGroupLiveData().setValue(group);
                    }
                }
            }
        });

        // An absent or empty list shows the empty view and leaves the row and pager unfilled.
        boolean empty = groups == null || groups.isEmpty();
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            groupAdapter.applyItems(ItemListBuilder.create().addTyped(groups, ArGroupViewHolder.class).getItems(), false);
            pagerAdapter.setGroups(groups);
            // A stored position that no longer fits falls back to the first group; for example,
            // position 4 with three groups becomes 0.
            if (currentPosition >= groups.size()) {
                currentPosition = 0;
            }
            // The page-change callback may not fire when the page is already current, so the
            // adapter position and row highlight are set directly below.
            binding.viewPager.setCurrentItem(currentPosition, false);
            pagerAdapter.setCurrentPosition(currentPosition);
            groupAdapter.selectByData(groups.get(currentPosition));
        }
        return true;
    }
}
