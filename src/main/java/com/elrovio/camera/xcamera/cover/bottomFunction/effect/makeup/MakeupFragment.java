/*
 * Builds the makeup tab's views and drives them from an activity-scoped MakeupViewModel. The group
 * list live data fills both the group row and the title row and resizes the page pager. The
 * selected-group live data switches the decoration between row and page mode and moves the pager.
 * User actions only call the view model; the views themselves change inside its observers.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrovio.beautyplus.databinding.FragmentNewMakeupBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;

import java.util.List;

/**
 * The camera's makeup tab: the makeup groups in a row (rvMakeup). A tapped group opens its page
 * (MakeupChildFragment at the group's position) under the groups' names (rvTitle), and the shrink
 * button goes back to the row; MakeupItemDecoration switches between the two.
 */
public final class MakeupFragment extends ViewCacheFragment {

    /**
     * Set in onCreateView; onViewCreated and the decoration read it afterwards.
     */
    private FragmentNewMakeupBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNewMakeupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the activity scope means every fragment of this activity asking for
        // MakeupViewModel gets this same instance.
        MakeupViewModel viewModel = new ViewModelProvider(requireActivity()).get(MakeupViewModel.class);
        // There are two adapters over the same groups, one per row, each filled below with its own
        // view holder type.
        MakeupAdapter groupAdapter = new MakeupAdapter(requireContext(), viewModel);
        MakeupAdapter titleAdapter = new MakeupAdapter(requireContext(), viewModel);
        MakeupItemDecoration decoration = new MakeupItemDecoration(binding, viewModel, groupAdapter);
        binding.rvMakeup.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvMakeup.addItemDecoration(decoration);
        binding.rvMakeup.setAdapter(groupAdapter);
        binding.rvTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvTitle.setAdapter(titleAdapter);
        // The tab starts in row mode, with titles, pages and the shrink button hidden until a
        // group is selected.
        ViewUtils.gone(binding.rvTitle);
        ViewUtils.gone(binding.vp);
        ViewUtils.gone(binding.flMakeupShrink);
        FragmentStateAdapter pages = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The page count follows the current group list and is 0 before it loads. The list
                // observer calls notifyDataSetChanged so the pager rereads it.
                List<MakeupGroup> groups = viewModel.getGroupListLive().getValue();
                return groups == null ? 0 : groups.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is created from its position alone, so page i corresponds to group i
                // of the list.
                return MakeupChildFragment.Companion.newInstance(position);
            }
        };
        // Swiping is disabled, so pages change only through setCurrentItem in the selection
        // observer.
        binding.vp.setUserInputEnabled(false);
        binding.vp.setAdapter(pages);
        // Both rows share this interceptor, so a tap in either one selects the group through the
        // view model.
        MultiTypeAdapter.TypeInterceptor<MakeupGroup> openGroup = (position, group) -> {
            viewModel.selectMakeupGroup(group, true);
            return false;
        };
        groupAdapter.registerInterceptor(MakeupGroup.class, openGroup);
        titleAdapter.registerInterceptor(MakeupGroup.class, openGroup);
        // Clearing the selection to null is what returns the tab to the row, through the selection
        // observer.
        binding.flMakeupShrink.setOnClickListener(v -> viewModel.setSelectedGroup(null));
        viewModel.getGroupListLive().observe(getViewLifecycleOwner(), groups -> {
            // Each new list replaces both rows and makes the pager recount and rebuild its pages.
            groupAdapter.setItems(ItemListBuilder.create().addTyped(groups, MakeupGroupViewHolder.class).getItems());
            titleAdapter.setItems(ItemListBuilder.create().addTyped(groups, MakeupGroupTitleViewHolder.class).getItems());
            pages.notifyDataSetChanged();
        });
        viewModel.getSelectedGroupLive().observe(getViewLifecycleOwner(), group -> {
            // The decoration hears every selection, null included, before the title row and pager
            // are updated.
            decoration.onGroupSelected(group);
            if (group != null) {
                titleAdapter.selectByData(group);
                // The page index is the group's index in the current list; for example, with
                // groups [A, B, C], selecting C shows page 2 without animation.
                binding.vp.setCurrentItem(viewModel.getGroupListLive().getValue().indexOf(group), false);
            }
        });
    }
}
