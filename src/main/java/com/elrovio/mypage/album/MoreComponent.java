/*
 * Runs the album screen's overflow menu and its multi-select delete mode. Tapping the menu icon
 * opens a cached popup. Its items lead to a column-count popup, a date-grouping popup, or edit
 * mode. Each choice is saved to AlbumPrefs and pushed to the album adapter. Edit mode switches the
 * adapter to select mode 1, reshapes the toolbar, and observes the adapter's selection state to
 * keep the select-all and remove controls current. A confirm dialog then hands the selected images
 * to the view model for deletion. Back presses close the overflow menu first, then leave edit
 * mode.
 */
package com.elrovio.mypage.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.toast.ToastUtils;
import app.tips.TipsPopup;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.mypage.AlbumPrefs;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import android.annotation.SuppressLint;

public class MoreComponent extends BaseAlbumComponent {
    /**
     * Each popup is created on first open, kept in its field, and reused. isBackHandled also
     * checks moreMenu so back can close it.
     */
    private TipsPopup moreMenu;
    private TipsPopup gridMenu;
    private TipsPopup sortMenu;

    public MoreComponent(@NonNull BpAlbumActivity activity) {
        super(activity);
    }

    // 排序
    private void showSortMenu() {
        if (sortMenu == null) {
            sortMenu = new TipsPopup(getActivity());
            if (sortMenu != null) {
                sortMenu.setTexts(getActivity().getString(ResSTRING.layout_day),
                        getActivity().getString(ResSTRING.layout_month),
                        getActivity().getString(ResSTRING.layout_year),
                        getActivity().getString(ResSTRING.no_preference));
            }

            if (sortMenu != null) {

                sortMenu.setItemListener(position -> {
                    // Positions 1 to 3 map directly to the saved grouping mode. Any other
                    // position, such as 0 or 4, keeps the default of 0.
                    int sort = 0;
                    switch (position){
                        case 1 :
                            sort= 1;
                            break;
                        case 2 :
                            sort = 2;
                            break;
                        case 3 :
                            sort = 3;
                            break;
                    }
                    // The mode is stored first so it survives restarts, then applied to the
                    // adapter. A full notifyDataSetChanged then redraws every row under the new
                    // mode.
                    AlbumPrefs.setLayoutDate(getActivity(), sort);
                        getActivity().getAlbumAdapter().setViewMode(sort);
                        getActivity().getAlbumAdapter().notifyDataSetChanged();
                        if (sortMenu != null) {
                            sortMenu.dismiss();
                        }

                });
            }
        }
        if (sortMenu != null) {
            sortMenu.showAtTopRight(getActivity().getViewBinding().ivMenu);
        }
    }

    //分栏
    private void showGridMenu() {
        if (gridMenu == null) {
            gridMenu = new TipsPopup(getActivity());
            gridMenu.setTexts(
                    getActivity().getString(ResSTRING.x_grids, "3"),
                    getActivity().getString(ResSTRING.x_grids, "4"),
                    getActivity().getString(ResSTRING.x_grids, "5")
            );

            gridMenu.setItemListener(position -> {
                // Shifts the position so the entries map to 3, 4 and 5 columns; the first entry,
                // position 1, becomes 3. That same value is applied, saved, and sent as the Gid
                // parameter.
                position = position + 2;
                getActivity().getAlbumAdapter().setSpanCount(position);
                AlbumPrefs.setColumnCount(getActivity(),position);
                gridMenu.dismiss();

                AnalyticsAgent2.trackEventWithParam("album_page_grid_choose", "Gid", String.valueOf(position)+"");
            });
        }
        gridMenu.showAtTopRight(getActivity().getViewBinding().ivMenu);
    }

    private void handleDirectHdShare() {

    }


    /**
     * Switches the adapter between select mode 1 and normal mode 0, toggling the toolbar views in
     * opposite directions. The exit branch resets the list padding and scrollbar margin that
     * updateSelectionState may have raised to 50dp.
     */
    private void setEditMode(boolean editMode) {
        if (editMode) {
            getActivity().getViewBinding().tvTryFeatureTips.setVisibility(View.GONE);
            getActivity().getAlbumAdapter().setSelectMode(1);
            getActivity().getViewBinding().tvAll.setVisibility(View.VISIBLE);
            getActivity().getViewBinding().flAdLayoutContainer.setVisibility(View.GONE);
            getActivity().getViewBinding().ivBack.setVisibility(View.GONE);
            ViewUtils.gone(getActivity().getViewBinding().ifvBack);
            getActivity().getViewBinding().ivCancel.setVisibility(View.VISIBLE);
            getActivity().getViewBinding().rlFunction.setVisibility(View.GONE);
            // Selection changes reach updateSelectionState only while edit mode is on, and the
            // observer is bound to the activity's lifecycle.
            getActivity().getAlbumAdapter().getSelectState().observe(getActivity(), MoreComponent.this::updateSelectionState);
            getActivity().getViewBinding().llPuzzle.setVisibility(View.GONE);
        } else {
            getActivity().getAlbumAdapter().setSelectMode(0);
            getActivity().getViewBinding().tvAll.setVisibility(View.GONE);
            getActivity().getViewBinding().tvRemove.setVisibility(View.GONE);
            getActivity().getViewBinding().flAdLayoutContainer.setVisibility(View.VISIBLE);
            // The album setting picks the back icon: ivBack when the back icon means home,
            // otherwise ifvBack.
            if (getActivity().getViewModel().getAlbumSetting().getBackIconIsHome()) {
                ViewUtils.visible(getActivity().getViewBinding().ivBack);
                ViewUtils.gone(getActivity().getViewBinding().ifvBack);
            } else {
                ViewUtils.gone(getActivity().getViewBinding().ivBack);
                ViewUtils.visible(getActivity().getViewBinding().ifvBack);
            }
            getActivity().getViewBinding().ivCancel.setVisibility(View.GONE);
            getActivity().getViewBinding().rlFunction.setVisibility(View.VISIBLE);
            getActivity().getViewBinding().hdSelectedView.setVisibility(View.GONE);
            getActivity().getViewBinding().albumList.setPadding(0, 0, 0, 0);
            ViewUtils2.setBottomMargin(getActivity().getViewBinding().scrollBar, 0);

            // Removes every observer the activity owns on the selection LiveData, so entering edit
            // mode again does not stack a second observer.
            getActivity().getAlbumAdapter().getSelectState().removeObservers(getActivity());
            // The puzzle row comes back only when the album setting asks for it.
            getActivity().getViewBinding().llPuzzle.setVisibility(getActivity().getViewModel().getAlbumSetting().getNeedPuzzle() ? View.VISIBLE : View.GONE);
        }
    }

    private void showMoreMenu() {
        if (moreMenu == null) {
            moreMenu = new TipsPopup(getActivity());
            // When deletion is unsupported, the third entry is left out, so position 3, which
            // opens delete edit mode, is never offered.
            if (StoragePaths.isDeleteUnsupported()) {
                moreMenu.setTextIds(2131690875, 2131690873);
            } else {
                moreMenu.setTextIds(2131690875, 2131690873, 2131690041);
            }
            moreMenu.setItemListener(position -> {
                // Position 1 opens the column popup and 3 enters delete edit mode. Any other
                // position, such as 2, opens the grouping popup. Every branch closes this menu
                // first.
                switch (position) {
                    case 1 :
                        moreMenu.dismiss();
                        showGridMenu();
                        AnalyticsAgent2.trackEvent("album_page_grid");
                        break;
                    case 3 :

                        moreMenu.dismiss();
                        setEditMode(true);
                        AnalyticsAgent2.trackEvent("album_page_del");
                        break;
                    default :

                        moreMenu.dismiss();
                        showSortMenu();
                        break;

                }
            });
            moreMenu.setOnDismissListener(NoOpRunnable.instance);
        }

        // This runs on every open because the popup is cached. An empty album disables entries 1
        // to 3, and a non-empty one re-enables them.
        boolean checkAll = getActivity().getAlbumAdapter().getItemCount() == 0;
        if (checkAll) {
            moreMenu.disableItem(1);
            moreMenu.disableItem(2);
            moreMenu.disableItem(3);
        } else {
            moreMenu.enableItem(1);
            moreMenu.enableItem(2);
            moreMenu.enableItem(3);
        }
        moreMenu.showAtTopRight(getActivity().getViewBinding().ivMenu);
        AnalyticsAgent2.trackEvent("album_page_more");
    }

    private void showDeleteConfirm() {
        // Ignores rapid repeated taps so only one confirmation dialog opens.
        if(ClickDebouncer.isRepeatClick()){
            return;
        }
        new CommonDialog.Builder()
                .setMessage(getActivity().getString(ResSTRING.are_you_sure_delete_photo))
                .setNegativeText(getActivity().getString(ResSTRING.cancel))
                .setPositiveText(getActivity().getString(ResSTRING.dialog_confirm)).setCancelable(true)
                .setPositiveListener(dialog -> {
                    // On confirm, runOnUiThreadTask runs before deleteImages receives the
                    // adapter's selected images, and then the dialog closes. Cancel uses the
                    // shared DismissListener instead.
                    getActivity().runOnUiThreadTask();
                    getActivity().getViewModel().deleteImages(getActivity().getAlbumAdapter().getSelectedImages(false));
                    ((CommonDialog) dialog).dismiss();
                }).setNegativeListener(DismissListener.instance).build().showDialog();

    }

    /**
     * A null state is ignored. With no items, select-all is dimmed to half alpha and made
     * unclickable. Otherwise it shows the checked icon only when every item is selected. For
     * example, 3 of 10 selected keeps the plain icon, shows remove as the delete label plus "
     * (3)", and adds 50dp of bottom list padding and scrollbar margin. Both drop back to 0 when
     * nothing is selected.
     */
    @SuppressLint("SetTextI18n")
    private void updateSelectionState(CommonAlbumAdapter.SelectionState selectionState) {
        if (selectionState == null) {
            return;
        }
        if (selectionState.getTotalCount() == 0) {
            getActivity().getViewBinding().tvAll.setAlpha(0.5f);
            getActivity().getViewBinding().tvAll.setClickable(false);
            getActivity().getViewBinding().tvAll.setImageResource(ResDRAWABLE.edit_select_all_icon);
        } else {
            getActivity().getViewBinding().tvAll.setAlpha(1f);
            getActivity().getViewBinding().tvAll.setClickable(true);
            if (selectionState.getSelectedCount() == selectionState.getTotalCount()) {
                getActivity().getViewBinding().tvAll.setImageResource(ResDRAWABLE.edit_select_all_icon_checked);
            } else {
                getActivity().getViewBinding().tvAll.setImageResource(ResDRAWABLE.edit_select_all_icon);
            }
            getActivity().getViewBinding().albumList.setPadding(0, 0, 0, selectionState.getSelectedCount() > 0 ? DeviceUtils.dp2px(50f) : 0);
            ViewUtils2.setBottomMargin(getActivity().getViewBinding().scrollBar, selectionState.getSelectedCount() > 0 ? DeviceUtils.dp2px(50f) : 0);
            TextView tvRemove = getActivity().getViewBinding().tvRemove;
            tvRemove.setVisibility(selectionState.getSelectedCount() > 0 ? View.VISIBLE : View.GONE);
            tvRemove.setText(getActivity().getString(ResSTRING.cloud_album_delete) + " (" + selectionState.getSelectedCount() + ")");
        }
    }

    /**
     * Back first closes an open overflow menu, otherwise it leaves edit mode. It returns false
     * only when neither applies, so the activity handles back itself only then.
     */
    @Override
    public boolean isBackHandled() {
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
            return true;
        } else if (getActivity().getAlbumAdapter().getSelectMode() == 1) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Remove opens the delete confirmation, and select-all toggles every item through the
        // adapter.
        getActivity().getViewBinding().tvRemove.setOnClickListener(view -> showDeleteConfirm());
        getActivity().getViewBinding().tvRemove.setOnClickListener(view -> showDeleteConfirm());
        getActivity().getViewBinding().tvAll.setOnClickListener(view -> getActivity().getAlbumAdapter().toggleSelectAll());
        // The menu icon is wired only when the setting enables the extra functions. Otherwise the
        // icon is hidden and none of the popups can open.
        if (getActivity().getViewModel().getAlbumSetting().getNeedShowMoreFunction()) {
            getActivity().getViewBinding().ivMenu.setOnClickListener(view -> showMoreMenu());
        } else {
            ViewUtils2.hide(getActivity().getViewBinding().ivMenu);
        }
        // Each value emitted by the view model's count shows a toast with that number and returns
        // the screen to normal mode.
        getActivity().getViewModel().getSelectedCount().observe(getActivity(), integer -> {
            ToastUtils.show(getActivity().getString(ResSTRING.x_photo_remove, String.valueOf(integer.intValue()) + ""));
            setEditMode(false);
        });



        if (getActivity().getViewModel().getAlbumSetting().getDirectToHDShare()) {
            handleDirectHdShare();
        }
    }
}
