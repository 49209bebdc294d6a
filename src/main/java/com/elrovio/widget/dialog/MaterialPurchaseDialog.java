/*
 * Shows a full-screen dialog that unlocks a piece of material either by watching a rewarded ad or
 * by buying a product, with a restore-purchases button and, in one style, a premium entry. A
 * Builder or initArguments packs the image URL, product id, ad id, style flag and texts into the
 * fragment arguments. onCreateView picks the layout from the style flag, then onViewCreated reads
 * the rest, starts the product query and ad load on an UnlockViewModel, and observes its LiveData.
 * Clicks, the back key and those observers update views or close the dialog, reporting outcomes
 * through ResultListener, ActionListener and an optional dismiss callback.
 */
package com.elrovio.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.R;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ShapeDrawables;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.LoadingDialog;
import com.elrovio.widget.PressRelativeLayout;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;
import framework.dialog.BaseDialog;
import app.settings.AdConfig;
import app.settings.CameraConfig2;
import app.settings.SubscribeManager;
import app.toast.ToastUtils;

/**
 * 功能：素材购买弹窗，支持看广告解锁、购买商品解锁
 */
public class MaterialPurchaseDialog extends CommonDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
	/**
	 * Bundle keys shared by Builder.build, initArguments, onCreateView and onViewCreated; a value
	 * written under one key is read back only under the same constant.
	 */
	public static final String MATERIAL_DES_KEY = "KEY_MATERIAL_DES";
	public static final String STYLE_KEY = "KEY_STYLE";
	public static final String AD_ID_KEY = "KEY_AD_ID";
	public static final String IAP_ID_KEY = "KEY_IAP_ID";
	public static final String PAID_URL_KEY = "KEY_PAID_URL";
	public static final String EXTRA_INFO_KEY = "KEY_EXTRA_INFO";
	
	private ImageView firstFrameView;
	private TextView purchaseButton;
	private TextView watchVideoText;
	private PressRelativeLayout watchVideoContainer;
	private PressRelativeLayout purchaseContainer;
	private RotateLoadingView loadingView;
	private TextView materialDescription;
	
	/**
	 * Set only by show(), so onResume reports feature details only for an instance opened through
	 * this class's show.
	 */
	private boolean shown = false;
	private String materialDes;
	/**
	 * Read from the arguments in onCreateView, which runs before onViewCreated, so the layout
	 * choice and every later materialStyle branch agree.
	 */
	private boolean materialStyle; 
	private int adId; 
	private String extraInfo;
	/**
	 * True when the purchase area opens the premium entry instead of a one-off purchase; onClick
	 * relies on it to skip startPurchase.
	 */
	private boolean premium;
	
	private UnlockViewModel viewModel;  
	private RequestOptions requestOptions;
	private ResultListener resultListener;
	private ActionListener actionListener;
	private Runnable dismissCallback;
	/**
	 * Captured in onAttach and used for the rewarded ad, tip dialogs and result dialogs; it stays
	 * null until the fragment is attached.
	 */
	private Activity activity;
	private LoadingDialog loadingDialog;
	
	/**
	 * The host must forward its activity results here so the view model can finish a purchase
	 * flow; it needs viewModel, so it only works after onCreate has run.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		ANRTrace.e(34994);
		viewModel.handleActivityResult(requestCode, resultCode, data);
		ANRTrace.a(34994);
	}
	
	/** Same as {@link #handleActivityResult}: a result the host page received for this dialog. */
	public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
		handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Collects settings and turns them into arguments; anything not set defaults to null strings,
	 * ad id 0 and style false.
	 */
	public static class Builder {
		private ResultListener resultListener;
		private ActionListener actionListener;
		private String paidUrl;
		private String iapId;
		private int adId;
		private boolean style;
		private String extraInfo;
		private String materialDes;
		
		public Builder setResultListener(ResultListener listener) {
			ANRTrace.e(42209);
			this.resultListener = listener;
			ANRTrace.a(42209);
			return this;
		}
		
		public Builder setActionListener(ActionListener listener) {
			ANRTrace.e(42210);
			this.actionListener = listener;
			ANRTrace.a(42210);
			return this;
		}
		
		public Builder setIapId(@NonNull String iapId) {
			ANRTrace.e(42211);
			this.iapId = iapId;
			ANRTrace.a(42211);
			return this;
		}
		
		public Builder setAdId(@NonNull  int adId) {
			ANRTrace.e(42212);
			this.adId = adId;
			ANRTrace.a(42212);
			return this;
		}
		
		public Builder setPaidUrl(String paidUrl) {
			ANRTrace.e(42213);
			this.paidUrl = paidUrl;
			ANRTrace.a(42213);
			return this;
		}
		
		public Builder setStyle(boolean style) {
			ANRTrace.e(42214);
			this.style = style;
			ANRTrace.a(42214);
			return this;
		}
		
		public Builder setMaterialDes(String materialDes) {
			ANRTrace.e(42215);
			this.materialDes = materialDes;
			ANRTrace.a(42215);
			return this;
		}

		public Builder setExtraInfo(String extraInfo) {
			ANRTrace.e(42216);
			this.extraInfo = extraInfo;
			ANRTrace.a(42216);
			return this;
		}
		
		/**
		 * Listeners are set directly on the new instance rather than stored in the Bundle, so only
		 * the listed strings, ad id and style survive in the arguments.
		 */
		public MaterialPurchaseDialog build() {
			ANRTrace.e(42217);
			Bundle bundle = new Bundle();
			bundle.putString(MaterialPurchaseDialog.PAID_URL_KEY, paidUrl);
			bundle.putString(MaterialPurchaseDialog.IAP_ID_KEY, iapId);
			bundle.putInt(MaterialPurchaseDialog.AD_ID_KEY, adId);
			bundle.putBoolean(MaterialPurchaseDialog.STYLE_KEY, style);
			bundle.putString(MaterialPurchaseDialog.MATERIAL_DES_KEY, materialDes);
			bundle.putString(MaterialPurchaseDialog.EXTRA_INFO_KEY, extraInfo);
			MaterialPurchaseDialog dialog = new MaterialPurchaseDialog();
			dialog.setResultListener(resultListener);
			dialog.setActionListener(actionListener);
			dialog.setArguments(bundle);
			ANRTrace.a(42217);
			return dialog;
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		ANRTrace.e(34981);
		super.onAttach(activity);
		this.activity = activity;
		ANRTrace.a(34981);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ANRTrace.e(34982);
		super.onCreate(savedInstanceState);
		// Must run in onCreate, before the dialog is created, for the no-title full-screen style
		// to apply.
		setStyle(STYLE_NO_TITLE, ResSTYLE.fullScreenDialog);
		// The view model is scoped to this fragment, so it lives as long as the dialog fragment
		// and is released in dismissAllowingStateLoss.
		viewModel = ViewModelProviders.of(this).get(UnlockViewModel.class);
		//首帧图加载设置
		requestOptions = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
		ANRTrace.a(34982);
	}
	
	@Override
	public void dismissAllowingStateLoss() {
		// Every method that starts with ANRTrace.e has a matching ANRTrace.a with the same number
		// on each return path, including early returns.
		ANRTrace.e(34990);
		super.dismissAllowingStateLoss();
		// Releases the view model first and only then runs the dismiss callback, so the callback
		// sees the dialog already closed.
		viewModel.release();
		if (dismissCallback != null) {
			dismissCallback.run();
		}
		ANRTrace.a(34990);
	}

	/**
	 * Run after the dialog closes, on every close path.
	 */
	public void setDismissCallback(Runnable callback) {
		dismissCallback = callback;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		ANRTrace.e(34983);
		// Without arguments or with style false, the fallback style2 layout below is inflated.
		if (getArguments() != null) {
			materialStyle = getArguments().getBoolean(STYLE_KEY, false);
			if (materialStyle) {
			
			        View view =  inflater.inflate(ResLAYOUT.dialog_purchase_prompt_style3, container, false);
				ANRTrace.a(34983);
				return view;
			}
		}
		
	View view =  inflater.inflate(ResLAYOUT.dialog_purchase_prompt_style2, container, false);
		ANRTrace.a(34983);
		return view;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		ANRTrace.e(34984);
		firstFrameView = view.findViewById(ResID.dialog_first_frame);
		loadingView = view.findViewById(ResID.loading);
		watchVideoContainer = view.findViewById(ResID.watch_video_container);
		watchVideoText = view.findViewById(ResID.watch_video_tv);
		purchaseContainer = view.findViewById(ResID.purchase_container);
		// Only the material style gets a radial gradient background on the purchase area.
		if (materialStyle) {
			
			purchaseContainer.setBackgroundDrawable(ShapeDrawables.INSTANCE.createRadialGradient(20.0f, 100.0f));
		}
		
		purchaseButton = view.findViewById(ResID.btn_purchase);
		TextView restoreButton = view.findViewById(ResID.btn_restore);
		ImageView cancelButton = view.findViewById(ResID.btn_cancel);

		// Click listeners are wired before the argument check, so the buttons still respond even
		// when the method returns early below.
		watchVideoContainer.setOnClickListener(this);
		purchaseContainer.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		Bundle bundle = getArguments();
		if (bundle == null || getContext() == null) {
			ANRTrace.a(34984);
			return;
		}
		
		// The material style enables press feedback and uses press mode 1; the other style
		// disables it and uses mode 2.
		purchaseContainer.setPressEnabled(materialStyle);
		watchVideoContainer.setPressEnabled(materialStyle);
		purchaseContainer.setPressMode(materialStyle ? 1 : 2);
		watchVideoContainer.setPressMode(materialStyle ? 1 : 2);
		
		String iapId = bundle.getString(IAP_ID_KEY);
		adId = bundle.getInt(AD_ID_KEY);
		extraInfo = bundle.getString(EXTRA_INFO_KEY);
		String url = bundle.getString(PAID_URL_KEY);
		
		//首帧图高度按590:780比例计算
		int itemHeight = DeviceUtils.getMinScreenSide() * 590 / 780;
		ViewUtils2.setViewHeight(firstFrameView, itemHeight);
		GlideProxy.createBuilder(getActivity()).load(url).placeholder(ResCOLOR.Gray_PlaceHolder).override(itemHeight, itemHeight).apply(requestOptions).into(firstFrameView);
		if (materialStyle) {
			materialDescription = view.findViewById(ResID.material_description);
			materialDes = bundle.getString(MATERIAL_DES_KEY);
			materialDescription.setText(materialDes);
		}
		
		// The product query and ad load start before the observers are registered; LiveData then
		// delivers the latest value to each observer once it is attached.
		viewModel.startQuery(iapId);
		viewModel.loadRewardedAd(adId);
		getDialog().setOnKeyListener(this);
		// Shows the no-price text until a price arrives.
		setPriceText("");
		
		
		viewModel.getAdStatus().observe(getViewLifecycleOwner(), code -> onAdStatusChanged(iapId, code));
		//会员样式直接显示订阅入口，否则监听商品价格
		if (materialStyle  && SubscribeManager.isSubFeatureEnabled()) {
			premium = true;
			
			purchaseButton.setText(ResSTRING.join_beautyPlus_premium);
		} else {  premium = false;
			
			viewModel.getQueryStatus().observe(getViewLifecycleOwner(), price -> onPriceChanged(price));
		}
		
		viewModel.getUnlockedState().observe(getViewLifecycleOwner(), purchaseResult -> onPurchaseResult(purchaseResult));
		
		viewModel.getPurchaseResult().observe(getViewLifecycleOwner(), result -> onRestoreResult(result));
		
		viewModel.getLoadingState().observe(getViewLifecycleOwner(), showLoading -> onLoadingChanged(showLoading));
		ANRTrace.a(34984);
	}

	public void setActionListener(ActionListener listener) {
		ANRTrace.e(34996);
		this.actionListener = listener;
		ANRTrace.a(34996);
	}

	public void setResultListener(ResultListener listener) {
		ANRTrace.e(34995);
		this.resultListener = listener;
		ANRTrace.a(34995);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		ANRTrace.e(34988);
		super.show(manager, tag);
		shown = true;
		ANRTrace.a(34988);
	}

	//初始化内容
	public void initArguments(String paidUrl, String iapId, int adId, String extraInfo) {
	    ANRTrace.e(34985);
		Bundle bundle = new Bundle();
		bundle.putBoolean(STYLE_KEY, materialStyle);
		if (materialStyle) {
			bundle.putString(MATERIAL_DES_KEY, materialDes);
		}
		
		bundle.putString(EXTRA_INFO_KEY, extraInfo);
		bundle.putString(PAID_URL_KEY, paidUrl);
		bundle.putString(IAP_ID_KEY, iapId);
		bundle.putInt(AD_ID_KEY, adId);
		setArguments(bundle);
	    ANRTrace.a(34985);
	}

	@Override
	public void onResume() {
		ANRTrace.e(34987);
		super.onResume();
		if (shown) {
			// The first argument is 1 only when adId equals that specific string resource value,
			// otherwise 0.
			viewModel.reportFeatureDetail(adId == ResSTRING.ad_slot_mosaic_rewardedvideo_ad ? 1 : 0, extraInfo);
		}
		
		ANRTrace.a(34987);
	}
	
	@Override
	public void onClick(View v) {
		ANRTrace.e(34989);
		// Repeated taps within the debouncer's window are dropped, so a double tap cannot start
		// two ads or purchases.
		if (ClickDebouncer.isRepeatClick()) {
			ANRTrace.a(34989);
			return;
		}

		switch (v.getId()) {
			case R.id.btn_restore:
				viewModel.restorePurchases();
				break;
			case R.id.btn_cancel:
				dismissAllowingStateLoss();
				if (resultListener != null) {
					resultListener.onResult(false);
				}
				break;
			case R.id.watch_video_container:
				if (actionListener != null) {
					// The action codes sent here, 1, 2 and 3, are the same values as the
					// DialogMode constants.
					actionListener.onAction(1);
				}
				viewModel.onPause();
				// The ad is shown on the activity captured in onAttach; its outcome comes back
				// through the ad status observer, not here.
				viewModel.showRewardedAd(activity);
				break;
			case R.id.purchase_container:
				// In premium mode only action 3 is reported and no purchase starts; the listener
				// is expected to open the subscription page.
				if (premium) {
					if (actionListener != null) {
						actionListener.onAction(3);
					}
					break;
				}
				
				if (actionListener != null) {
					actionListener.onAction(2);
				}
				viewModel.onResume();
				// The result arrives later through the unlocked-state observer, which either
				// closes the dialog or shows a failure dialog.
				viewModel.startPurchase(getActivity());
				break;
			default:
				break;
		}
		
		ANRTrace.a(34989);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		ANRTrace.e(34993);
		switch (keyCode) {
			// Back is consumed: the dialog closes and reports not unlocked; any other key returns
			// false so default handling continues.
			case KeyEvent.KEYCODE_BACK:
				dismissAllowingStateLoss();
				if (resultListener != null) {
					resultListener.onResult(false);
				}
				ANRTrace.a(34993);
				return true;
			default:
				ANRTrace.a(34993);
				return false;
		}
	}
	
	private void setPriceText(String price) {
		ANRTrace.e(34986);
		// Null and empty both show the no-price text.
		if (TextUtils.isEmpty(price)) {
			String noPriceValue = ResourceUtil.getString3(ResSTRING.buy_ar_just_one_no_price);
			purchaseButton.setText(noPriceValue);
			ANRTrace.a(34986);
			return;
		}
		String value = ResourceUtil.getString3(ResSTRING.buy_ar_just_one).replace("\u00a5", price);
		purchaseButton.setText(value);
		ANRTrace.a(34986);
	}
	
	public interface ActionListener {
		void onAction(int actionCode);
	}
	
	/**
	 * Holds the action codes onClick passes to ActionListener.onAction.
	 */
	public @interface DialogMode {
		int MODE_WATCH_VIDEO = 1;
		int MODE_PURCHASE = 2;
		int MODE_PREMIUM = 3;
	}
	
	/**
	 * Gets true after a successful purchase or a confirmed restore, false on cancel or back, and
	 * the stored watched state after an ad finishes.
	 */
	public interface ResultListener {
		void onResult(boolean isUnlocked);
	}
	
	private void showLoading() {
		ANRTrace.e(34991);
		if (loadingDialog == null) {
			// Created lazily and dropped again in dismissLoading, so each show after a dismiss
			// builds a fresh loading dialog.
			loadingDialog = new LoadingDialog.LoadingDialogBuilder(getActivity()).create();
		}
		
		loadingDialog.show();
		ANRTrace.a(34991);
	}
	
	private void dismissLoading() {
		ANRTrace.e(34992);
		// Only a loading dialog that is still showing is dismissed and cleared; one that was
		// hidden some other way is kept and shown again by the next showLoading.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		ANRTrace.a(34992);
	}
	
	private void onAdStatusChanged(String iapId, Integer code) {
		ANRTrace.e(35001);
		if (code == null) {
			ANRTrace.a(35001);
			return;
		}
		
		// Code 2 closes the dialog and reports whether the stored state marks this product id as
		// watched; codes not handled below change nothing.
		if (code == 2) {
			dismissAllowingStateLoss();
			if (resultListener != null) {
				resultListener.onResult(CameraConfig2.isWatched(iapId));
			}
		} else if (code == 4) {
			AdConfig.setNeedShowLaunchAd(getActivity(), false);
		} else if (code == 1) {
			//显示看广告按钮
			watchVideoContainer.setClickable(true);
			watchVideoText.setVisibility(View.VISIBLE);
			watchVideoContainer.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		} else if (code == 5) {
			//隐藏看广告按钮
			loadingView.setVisibility(View.GONE);
			watchVideoContainer.setClickable(false);
			watchVideoContainer.setVisibility(View.GONE);
		} else if (code == -2) {
			//显示看广告按钮，并提示加载失败
			loadingView.setVisibility(View.GONE);
			watchVideoContainer.setClickable(true);
			watchVideoText.setVisibility(View.VISIBLE);
			watchVideoContainer.setVisibility(View.VISIBLE);
			// The failure tip is skipped when the activity is finishing, so no dialog is opened on
			// a dead window.
			if (!CommonDialog.isActivityFinished(activity)) {
				CommonDialog.showTipDialog(activity.getString(ResSTRING.failed_to_load), activity.getString(ResSTRING.ok), null, true);
			}
		} else if (code == 0) {
			//显示看广告按钮
			loadingView.setVisibility(View.GONE);
			watchVideoContainer.setClickable(true);
			watchVideoContainer.setVisibility(View.VISIBLE);
			watchVideoText.setVisibility(View.VISIBLE);
		} else if (code == -1) {
			//显示看广告按钮和loading动画，不可点击
			loadingView.setVisibility(View.VISIBLE);
			watchVideoContainer.setClickable(false);
			watchVideoContainer.setVisibility(View.VISIBLE);
			watchVideoText.setVisibility(View.VISIBLE);
		}
		
		ANRTrace.a(35001);
	}
	
	private void onPriceChanged(String price) {
		ANRTrace.e(35000);
		// A null price still allows purchase with the no-price text, while QUERYING blocks clicks
		// until a real price or null arrives.
		if (price == null) {
			setPriceText(null);
			purchaseButton.setVisibility(View.VISIBLE);
			purchaseContainer.setClickable(true);
		} else if (price.equals("QUERYING")) {
			setPriceText("");
			purchaseButton.setVisibility(View.VISIBLE);
			purchaseContainer.setClickable(false);
		} else {
			purchaseButton.setVisibility(View.VISIBLE);
			setPriceText(price);
			purchaseContainer.setClickable(true);
		}
		
		ANRTrace.a(35000);
	}

	private void onRestoreResult(Pair result) {
		ANRTrace.e(34998);
		// The Pair holds a success flag first and a status code second; success or an active
		// subscription shows the restored message, whose button closes this dialog, reports true
		// and closes the message itself.
		if ((Boolean) result.first || SubscribeManager.isSubscribed()) {
			showMessageDialog(activity, ResourceUtil.getString3(ResSTRING.restored), new DialogClickListener() {
				@Override
				public void onClick(BaseDialog dialog) {
					ANRTrace.e(40423);
					dismissAllowingStateLoss();
					if (resultListener != null)
						resultListener.onResult(true);
					((CommonDialog) dialog).dismiss();
					ANRTrace.a(40423);
				}
			});
		} else {
			// Only statuses 0, 1, 4, 5 and 6 produce feedback; any other status is ignored.
			int status = (Integer) result.second;
			switch (status) {
				case 0:
					showFailedDialog(activity, viewModel.getProductTitle());
					break;
				case 1:
					showMessageDialog(activity, ResourceUtil.getString3(ResSTRING.half_restored), null);
					break;
				case 4:
					showMessageDialog(activity, ResourceUtil.getString3(ResSTRING.not_subs_no_restore), null);
					break;
				case 5:
					ToastUtils.postShortRes(ResSTRING.wait);
					break;
				case 6:
					ToastUtils.postShortRes(ResSTRING.web_net_error);
					break;
				default:
					break;
			}
		}
		
		ANRTrace.a(34998);
	}
	
	private void onPurchaseResult(Boolean purchaseResult) {
		ANRTrace.e(34999);
		// Null is ignored; false keeps this dialog open and shows the failure dialog so the user
		// can retry.
		if (purchaseResult != null) {
			if (purchaseResult) {
				dismissAllowingStateLoss();
				
				if (resultListener != null) {
					resultListener.onResult(true);
				}
			} else {
				showFailedDialog(activity, viewModel.getProductTitle());
			}
		}
		
		ANRTrace.a(34999);
	}
	
	private void onLoadingChanged(Boolean showLoading) {
		ANRTrace.e(34997);
		// Mirrors the view model's loading flag onto a separate loading dialog; null values are
		// ignored.
		if (showLoading != null) {
			if (showLoading) {
				showLoading();
			} else {
				dismissLoading();
			}
		}
		
		ANRTrace.a(34997);
	}
	
}
