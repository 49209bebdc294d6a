/*
 * Bottom panel for montage adjustment: a single row of group tabs kept in sync with a ViewPager of
 * group pages. The list of groups comes from the activity-scoped MontageDressUpViewModel, filtered
 * to supported parts, with one built-in item added at the end. Tapping a tab moves the pager, and
 * a page swipe moves the tab selection. Each time the panel is shown, setupPager rebuilds the
 * items and the pager adapter and selects the group matching MontageViewModel's current index.
 * runWhenActive and runWhenVisible slide the panel in from and out to half the maximum screen
 * side.
 */
package com.elrovio.camera.montage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.databinding.FragmentMontageAdjustBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResLAYOUT;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding for the panel, set in onCreateView and read by every later callback.
 */
public class MontageAdjustFragment extends ViewCacheFragment {

    private FragmentMontageAdjustBinding binding;

    private MontageItemAdapter adapter;
    private MontagePagerAdapter pagerAdapter;

    private MontageDressUpViewModel montageViewModel;
    private MontageViewModel adjustViewModel;

    private List<MontageGroup> items;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_montage_adjust, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both view models come from the host activity, so their state is shared with other
        // screens of that activity rather than kept per fragment.
        montageViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(MontageDressUpViewModel.class);
        adjustViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(MontageViewModel.class);

        adapter = new MontageItemAdapter();
        // A tab tap moves only the pager; the tab highlight then follows through the page-change
        // listener.
        adapter.setListener(this::showPage);

        pagerAdapter = new MontagePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.selectGroup(position);
                binding.viewPager.setCurrentItem(position);
            }
        });

        updateItems(montageViewModel.getMontageItems());

        if (binding.recyclerView.getAdapter() == null) {
            // A vertical grid whose span count equals the item count lays all tabs out in one row;
            // the appended built-in item keeps the span count at least 1.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), items.size(), RecyclerView.VERTICAL, false));
            binding.recyclerView.setAdapter(adapter);
        }
        adapter.setGroups(items);
    }

    @Override
    public void runWhenActive(@NonNull Function0<Unit> action) {
        super.runWhenActive(action);
        // Clears any listener left by an earlier slide-out before cancelling, so a pending exit
        // action does not fire while sliding back in.
        binding.getRoot().animate().setListener(null).cancel();
        binding.getRoot().setTranslationY(DeviceUtils.getMaxScreenSide() / 2f);
        binding.getRoot().animate().translationY(0).setInterpolator(new EaseInterpolator()).setDuration(BottomFunction.BOTTOM_DURATION).start();
    }

    @Override
    public void runWhenVisible(@NonNull Function0<Unit> action) {
        binding.getRoot().animate().setListener(null).cancel();
        binding.getRoot().animate().setDuration(BottomFunction.BOTTOM_DURATION).translationY(DeviceUtils.getMaxScreenSide() / 2f)
                .setInterpolator(new ExitInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                action.invoke();
            }
        }).start();
    }

    @Override
    public void onShow() {
        super.onShow();
        if (binding != null) {
            // Posted to the RecyclerView so the pager is rebuilt only after the view is attached;
            // skipped when no view has been created.
            binding.recyclerView.post(this::setupPager);
        }
    }

    private void setupPager() {
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(adapter);
        }

        int selectIndex = 0;

        updateItems(montageViewModel.getMontageItems());
        for (int i = 0; i < items.size(); i++) {
            // Matches on group type, not position; if no type matches, the first tab stays
            // selected.
            if (items.get(i).getType() == adjustViewModel.getCurrentIndex()) {
                selectIndex = i;
                break;
            }
        }

        // A new adapter is created on every show so the pager reloads its pages from the rebuilt
        // item list.
        MontagePagerAdapter pagerAdapter = new MontagePagerAdapter(getChildFragmentManager());
        this.pagerAdapter = pagerAdapter;
        binding.viewPager.setAdapter(pagerAdapter);
        adapter.selectGroup(selectIndex);
        pagerAdapter.setGroups(items, false);
        binding.viewPager.setCurrentItem(selectIndex);
    }

    private void showPage(String name, int index) {
        // The name argument is ignored; only the index selects the page.
        binding.viewPager.setCurrentItem(index);
    }

    private void updateItems(List<MontageGroup> items) {
        // The same list object is reused and cleared instead of being replaced.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.clear();
        for (MontageGroup item : items) {
            if (MontageConfigManager.isSupportedPart(item.getType())) {
                this.items.add(item);
            }
        }
        // 末尾追加一个固定的额外项
        MontageGroup more = new MontageGroup();
        // Appended after the filter, so this item is always last and is never removed by
        // isSupportedPart.
        more.setType(909);
        more.setBuiltIn(true);
        this.items.add(more);
    }
}
