/*
 * Picks one ad network at random per placement from a shared JSON config and loads that network's
 * banner, rectangle, native or interstitial ad. Each load method reads an array of network keys
 * under config's "networks" object for its placement, picks one entry, and either builds the ad
 * inline or hands off to a nested helper class. The helpers use findActivity to reach the hosting
 * Activity. config must be filled and initSdks called before any load method, because every path
 * chains into provider sections such as "admob" or "yandex" without null checks. Interstitial
 * paths show a blocking progress dialog and pass it, with the follow-up Intent, to a listener that
 * ends the wait.
 */
package com.lantedor.managerhelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.tapdaq.sdk.TDLifecycleObserver;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class Controller$Pub {

	/**
	 * Shared by every method here. It starts empty, so calling a load method before it is
	 * populated makes optJSONObject return null and the chained call throw.
	 */
	public static JSONObject config = new JSONObject();

	/**
	 * Walks down the ContextWrapper chain until it reaches an Activity. For example, a
	 * ContextThemeWrapper wrapping an Activity returns that Activity after one recursive step. An
	 * application Context ends at a base that is not a wrapper, so it yields null, and so does a
	 * null input. Callers that pass the result to ad SDKs get null in those cases.
	 */
	public static Activity findActivity(Context context) {
		if (context == null) {
			return null;
		} else if (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			} else {
				ContextWrapper contextWrapper = (ContextWrapper) context;
				return findActivity(contextWrapper.getBaseContext());
			}
		}

		return null;
	}

	public static void loadBanner(final RelativeLayout layout) {
		// The index is uniform over the array, so a duplicated key raises its odds: with
		// ["admob","admob","yandex"], admob wins two times in three. For example, with length 3
		// and random 0.7, the index is floor(2.1) = 2. An empty array gives index 0, optString
		// returns "", no branch matches and nothing is loaded.
		String networkTitle = config.optJSONObject("networks").optJSONArray("banner")
				.optString((int) Math.floor(Math.random() * config.optJSONObject("networks").optJSONArray("banner").length()));
		if ("facebook".equals(networkTitle)) {
			// The ad view is attached before loading, so the layout holds the view even if the
			// request later fails.
			com.facebook.ads.AdView banner = new com.facebook.ads.AdView(layout.getContext(), config.optJSONObject("facebook").optString("banner"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			layout.addView(banner);
			banner.loadAd();
		} else if ("admob".equals(networkTitle)) {
			com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(layout.getContext());
			banner.setAdUnitId(config.optJSONObject("admob").optString("banner"));
			banner.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
			banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			// The view is added right after the request is issued, not from a load callback.
			layout.addView(banner);
		} else if ("ironsrc".equals(networkTitle)) {
			IronSourceBanners.loadBanner(layout);
		} else if ("yandex".equals(networkTitle)) {
			Yandex.loadBanner(layout);
		} else if ("startapp".equals(networkTitle)) {
			StartAppBanners.loadBanner(layout);
		}
	}

	public static void loadInterstitial(final Context context, final Intent intent) {
		// Same random pick as loadBanner, over the "interstitial" array. Here a key that matches
		// no branch, including the "" from an empty array, falls through to the final else and
		// simply starts the intent.
		String networkTitle = config.optJSONObject("networks").optJSONArray("interstitial")
				.optString((int) Math.floor(Math.random() * config.optJSONObject("networks").optJSONArray("interstitial").length()));
		if ("facebook".equals(networkTitle)) {
			// The dialog cannot be cancelled by back press or an outside touch, so only the
			// listener that receives it can close it.
			final ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage("Page Loading Please Wait...");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			InterstitialAd interstitial = new InterstitialAd(context, config.optJSONObject("facebook").optString("interstitial"));
			interstitial.loadAd(interstitial.buildLoadAdConfig()
					.withAdListener(new FbInterstitialListener(dialog, intent, context, interstitial))
					.build());
		} else if ("admob".equals(networkTitle)) {
			final ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage("Page Loading Please Wait...");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			// The load callback receives the context, intent and dialog. It is the only place this
			// path can dismiss the dialog or move on to the intent.
			com.google.android.gms.ads.interstitial.InterstitialAd.load(context, config.optJSONObject("admob").optString("interstitial"), new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialLoadCallback(context, intent, dialog));
		} else if ("ironsrc".equals(networkTitle)) {
			final ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage("Page Loading Please Wait...");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			// The listener is set globally on IronSource before loadInterstitial, so it replaces
			// any listener set by an earlier call.
			IronSource.setInterstitialListener(new IronSourceInterstitialListener(dialog, intent, context));
			IronSource.loadInterstitial();
		} else if ("tapdaq".equals(networkTitle)) {
			final ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage("Page Loading Please Wait...");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			// The dialog and intent go to DialogDismissCallback. The placement tag "default" is
			// passed alongside the Activity found from the context.
			t4.h_2.c().e(findActivity(context), "default", new DialogDismissCallback(context, dialog, intent));
		} else if ("yandex".equals(networkTitle)) {
			final ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage("Page Loading Please Wait...");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

			// The inline listener below captures this instance and the shown dialog. Both must be
			// effectively final for the anonymous class to use them.
			com.yandex.mobile.ads.interstitial.InterstitialAd interstitial = new com.yandex.mobile.ads.interstitial.InterstitialAd(context);
			interstitial.setBlockId(config.optJSONObject("yandex").optString("interstitial"));
			interstitial.setInterstitialAdEventListener(new com.yandex.mobile.ads.interstitial.InterstitialAdEventListener() {
				@Override
				public void onAdLoaded() {
					// The ad is shown first, then the dialog is removed. The isShowing check keeps
					// a second dismiss from running if another callback already closed it.
					interstitial.show();
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}

				@Override
				public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError prm) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}

					// A null intent means no navigation is wanted, so a failed load only clears
					// the dialog.
					if (intent != null) {
						context.startActivity(intent);
					}
				}

				@Override
				public void onAdShown() {}

				@Override
				public void onAdDismissed() {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}

					if (intent != null) {
						context.startActivity(intent);
					}
				}

				@Override
				public void onLeftApplication() {}

				@Override
				public void onReturnedToApplication() {}
			});

			interstitial.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
		} else if ("startapp".equals(networkTitle)) {
			// Unlike the other networks, this path navigates at once and shows no dialog. The ad
			// is then loaded in the background by a listener that holds the ad object.
			if (intent != null) {
				context.startActivity(intent);
			}

			com.startapp.sdk.adsbase.StartAppAd startAppAd = new com.startapp.sdk.adsbase.StartAppAd(context);
			startAppAd.loadAd(new StartAppLoadListener(startAppAd));
		} else {
			// Reached for unknown keys and for an empty network list, so navigation still happens
			// when no interstitial is configured.
			if (intent != null) {
				context.startActivity(intent);
			}
		}
	}

	public static void loadMediumRectangle(final RelativeLayout layout) {
		// Picks from the "mediumrectangle" array in the same way; an empty array or an unknown key
		// loads nothing.
		String networkTitle = config.optJSONObject("networks").optJSONArray("mediumrectangle")
				.optString((int) Math.floor(Math.random() * config.optJSONObject("networks").optJSONArray("mediumrectangle").length()));
		if ("facebook".equals(networkTitle)) {
			com.facebook.ads.AdView banner = new com.facebook.ads.AdView(layout.getContext(), config.optJSONObject("facebook").optString("mediumrectangle"), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
			layout.addView(banner);
			banner.loadAd();
		} else if ("admob".equals(networkTitle)) {
			AdMobMediumRectangle.load(layout);
		} else if ("ironsrc".equals(networkTitle)) {
			IronSourceBanners.loadRectangle(layout);
		} else if ("yandex".equals(networkTitle)) {
			com.yandex.mobile.ads.banner.BannerAdView banner = new com.yandex.mobile.ads.banner.BannerAdView(layout.getContext());
			// This branch reads the "banner" block id, not "mediumrectangle". The view is added to
			// the layout only once onAdLoaded fires, so a failed load leaves the layout untouched.
			banner.setBlockId(config.optJSONObject("yandex").optString("banner"));
			banner.setAdSize(com.yandex.mobile.ads.banner.AdSize.flexibleSize(-1, 320));
			banner.setBannerAdEventListener(new com.yandex.mobile.ads.banner.BannerAdEventListener() {
				@Override
				public void onAdLoaded() {
					layout.addView(banner);
				}

				@Override
				public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError prm) {}

				@Override
				public void onLeftApplication() {}

				@Override
				public void onReturnedToApplication() {}
			});

			banner.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
		} else if ("startapp".equals(networkTitle)) {
			StartAppBanners.loadMrec(layout);
		}
	}

	public static void loadNative(final RelativeLayout layout) {
		// The "admob" and "ironsrc" keys fall back to rectangle-sized ads, and "startapp" falls
		// back to an Mrec. Only the "facebook" and "yandex" keys request true native ads.
		String networkTitle = config.optJSONObject("networks").optJSONArray("native")
				.optString((int) Math.floor(Math.random() * config.optJSONObject("networks").optJSONArray("native").length()));
		if ("facebook".equals(networkTitle)) {
			final NativeAd nativeAd = new NativeAd(layout.getContext(), config.optJSONObject("facebook").optString("native"));
			// FbNativeAdListener gets both the layout and the ad, so it can act on the layout once
			// a load callback arrives.
			nativeAd.loadAd(nativeAd.buildLoadAdConfig()
					.withAdListener(new FbNativeAdListener(layout, nativeAd))
					.build());
		} else if ("admob".equals(networkTitle)) {
			AdMobMediumRectangle.load(layout);
		} else if ("ironsrc".equals(networkTitle)) {
			IronSourceBanners.loadRectangle(layout);
		} else if ("yandex".equals(networkTitle)) {
			com.yandex.mobile.ads.nativeads.NativeAdLoader nativeAdLoader = new com.yandex.mobile.ads.nativeads.NativeAdLoader(layout.getContext());
			// Images are set to load automatically. YandexNativeBannerListener receives the layout
			// for whatever it does once the ad arrives.
			nativeAdLoader.setNativeAdLoadListener(new YandexNativeBannerListener(layout));
			nativeAdLoader.loadAd(new com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration.Builder(config.optJSONObject("yandex").optString("native"))
					.setShouldLoadImagesAutomatically(true)
					.build());
		} else if ("startapp".equals(networkTitle)) {
			StartAppBanners.loadMrec(layout);
		}
	}

	public static void loadNativeBanner(final RelativeLayout layout) {
		// Several branches reuse the plain banner helpers, so a native-banner slot can end up
		// holding a standard banner.
		String networkTitle = config.optJSONObject("networks").optJSONArray("nativebanner")
				.optString((int) Math.floor(Math.random() * config.optJSONObject("networks").optJSONArray("nativebanner").length()));
		if ("facebook".equals(networkTitle)) {
			final NativeBannerAd nativeBannerAd = new NativeBannerAd(layout.getContext(), config.optJSONObject("facebook").optString("nativebanner"));
			nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig()
					.withAdListener(new FbNativeBannerListener(layout, nativeBannerAd))
					.build());
		} else if ("admob".equals(networkTitle)) {
			com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(layout.getContext());
			// This path reads the "largebanner" unit id, while loadBanner's admob path reads
			// "banner"; both use LARGE_BANNER size.
			banner.setAdUnitId(config.optJSONObject("admob").optString("largebanner"));
			banner.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
			banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			layout.addView(banner);
		} else if ("yandex".equals(networkTitle)) {
			Yandex.loadBanner(layout);
		} else if ("startapp".equals(networkTitle)) {
			StartAppBanners.loadBanner(layout);
		} else if ("ironsrc".equals(networkTitle)) {
			IronSourceBanners.loadBanner(layout);
		}
	}

	/**
	 * Must run before any load method. Each guarded block needs its section to exist and hold a
	 * non-empty "app" string. isNull is true for a missing key as well as an explicit JSON null,
	 * so absent sections are skipped without throwing.
	 */
	public static void initSdks(Context context) {
		AudienceNetworkAds.initialize(context);

		MobileAds.initialize(context);

		if (!config.isNull("startapp") && !config.optJSONObject("startapp").optString("app").isEmpty()) {
			StartAppSDK.init(context, config.optJSONObject("startapp").optString("app"), true);
		}
		// These two calls run whether or not the StartApp SDK was initialised above.
		StartAppAd.disableSplash();
		StartAppSDK.setTestAdsEnabled(true);

		if (!config.isNull("ironsrc") && !config.optJSONObject("ironsrc").optString("app").isEmpty()) {
			// IronSource is given the Activity found from context, which is null when the context
			// is not backed by an Activity.
			IronSource.init(findActivity(context), config.optJSONObject("ironsrc").optString("app"), IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL);
		}

		// Yandex initialisation runs on every call, with no config check.
		com.yandex.mobile.ads.common.MobileAds.initialize(context, YandexInitListener.INSTANCE);

		// Both "app" and "client" must be non-empty before any Tapdaq setup runs.
		if (!config.isNull("tapdaq") && !config.optJSONObject("tapdaq").optString("app").isEmpty() && !config.optJSONObject("tapdaq").optString("client").isEmpty()) {
			t4.i_2 tapdaqConfig = t4.h_2.c().b();
			tapdaqConfig.d = 1;
			t4.h_2 tapdaq = t4.h_2.c();
			Activity activity = findActivity(context);
			String appId = config.optJSONObject("tapdaq").optString("app");
			String clientKey = config.optJSONObject("tapdaq").optString("client");
			// Both callbacks are empty, so initialisation results are not acted on here.
			c5.b_2 initListener = new c5.b_2() {
				@Override
				public void a(ads.AdNode error) {

				}

				@Override
				public void b() {

				}
			};
			// Tapdaq initialisation, only when it is not already running or done
			if (tapdaq.d() != 2 && tapdaq.d() != 3) {
				// Besides the earlier config check, this requires a non-null Activity, an app id
				// accepted by a5.d_2.b and a non-empty client key.
				if (activity != null && a5.d_2.b(appId) && clientKey != null && !clientKey.isEmpty()) {
					ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
					boolean connected;
					// With no ConnectivityManager the device is treated as connected, so setup
					// proceeds. Only a present manager reporting no connected network stops it.
					if (connectivityManager != null) {
						NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
						connected = networkInfo != null && networkInfo.isConnected();
					} else {
						connected = true;
					}
					if (connected) {
						tapdaq.a = tapdaqConfig;
						// The observer is created once and reused, and is then registered with the
						// process-wide lifecycle.
						if (TDLifecycleObserver.a == null) {
							TDLifecycleObserver.a = new TDLifecycleObserver();
						}
						ProcessLifecycleOwner.get().getLifecycle().addObserver(TDLifecycleObserver.a);
						// The holder is built only on the first call, so the Activity and listener
						// captured then stay in use on later calls.
						if (n.a_2.a == null) {
							n.a_2.a = new u4.l_2(new w4.d_2(activity), new u4.d_2(initListener));
						}
						u4.d_2 adapterManager = n.a_2.a.a;
						// Every network in u4.j_2.a with an adapter from u4.i_2.a receives
						// handleInitState with state 4 and a 301 "Adapter version mismatch" node.
						for (u4.g_2 network : u4.j_2.a) {
							ads.MediationAdapter adapter = u4.i_2.a(network);
							if (adapter != null) {
								Objects.requireNonNull(n.a_2.h());
								adapter.handleInitState(null, 4, new ads.AdNode(301, "Adapter version mismatch"));
							}
						}
						// The loop runs over the same list as above. Where tapdaqConfig.l has an
						// entry for an index, that list is copied onto the adapter at that index.
						// Missing entries and null adapters are skipped.
						for (int index = 0; index < u4.j_2.a.size(); index++) {
							List<String> testDevices;
							if (tapdaqConfig.l.containsKey(index)) {
								testDevices = tapdaqConfig.l.get(index);
							} else {
								testDevices = null;
							}
							if (testDevices != null) {
								ads.MediationAdapter adapter = n.a_2.h().b(index);
								if (adapter != null) {
									adapter.networks = testDevices;
								}
							}
						}
						// adapterManager.a is set to 2 and a fresh random UUID is stored before
						// the init task is queued, so both are in place when the task runs.
						adapterManager.a = 2;
						e.i_2.a = UUID.randomUUID().toString();
						l5.a_2 executorHolder = l5.a_2.a();
						u4.c_2 initTask = new u4.c_2(adapterManager, activity, appId, clientKey);
						// The single-thread scheduled pool is created lazily and kept, so repeated
						// initialisations run one after another on the same thread.
						if (executorHolder.a == null) {
							executorHolder.a = Executors.newScheduledThreadPool(1);
						}
						executorHolder.a.execute(initTask);
					}
				}
			}
		}
	}

	public static class StartAppBanners {
		/**
		 * The banner is added to the container only after an ad arrives. A failure leaves the
		 * container as it was.
		 */
		public static void loadBanner(final RelativeLayout container) {
			final Context context = container.getContext();
			final Activity activity = findActivity(context);
			final Banner banner = new Banner(activity);
			banner.setBannerListener(new BannerListener() {
				@Override
				public void onReceiveAd(View view) {
					container.addView(banner);
				}

				@Override
				public void onFailedToReceiveAd(View view) {}

				@Override
				public void onClick(View view) {}

				@Override
				public void onImpression(View view) {}
			});
			banner.loadAd();
		}

		/**
		 * Same pattern as loadBanner, with an Mrec view instead of a Banner.
		 */
		public static void loadMrec(final RelativeLayout container) {
			final Context context = container.getContext();
			final Activity activity = findActivity(context);
			final Mrec mrec = new Mrec(activity);
			mrec.setBannerListener(new BannerListener() {
				@Override
				public void onReceiveAd(View view) {
					container.addView(mrec);
				}

				@Override
				public void onFailedToReceiveAd(View view) {}

				@Override
				public void onClick(View view) {}

				@Override
				public void onImpression(View view) {}
			});
			mrec.loadAd();
		}
	}

	public static class Yandex {
		public static void loadBanner(final RelativeLayout layout) {
			// Nothing happens when the "banner" block id is empty. A missing "yandex" section
			// still throws, because optJSONObject returns null.
			if (!config.optJSONObject("yandex").optString("banner").isEmpty()) {
				final BannerAdView view = new BannerAdView(layout.getContext());
				view.setBlockId(config.optJSONObject("yandex").optString("banner"));
				view.setAdSize(com.yandex.mobile.ads.banner.AdSize.flexibleSize(-1, 90));
				view.setBannerAdEventListener(new BannerAdEventListener() {
					@Override
					public void onAdLoaded() {
						// Clearing first means a repeated successful load replaces the previous
						// view rather than stacking a second one.
						layout.removeAllViews();
						layout.addView(view);

					}

					@Override
					public void onAdFailedToLoad(AdRequestError error) {}

					@Override
					public void onLeftApplication() {}

					@Override
					public void onReturnedToApplication() {}
				});

				view.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
			}
		}
	}

	public static class AdMobMediumRectangle {
		/**
		 * The view is added at once with MEDIUM_RECTANGLE size and the "mediumrectangle" unit id.
		 * Both loadMediumRectangle and loadNative use this helper.
		 */
		public static void load(final RelativeLayout layout) {
			com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(layout.getContext());
			banner.setAdUnitId(config.optJSONObject("admob").optString("mediumrectangle"));
			banner.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
			banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			layout.addView(banner);
		}
	}

	public static class IronSourceBanners {
		/**
		 * The banner view is attached before loading. On success the container is made visible. On
		 * failure a ContainerClearTask with argument 1 is posted to the UI thread of the Activity
		 * found from the context.
		 */
		public static void loadBanner(final RelativeLayout container) {
			final Context context = container.getContext();
			final Activity activity = findActivity(context);
			IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
			container.addView(banner);
			banner.setBannerListener(new com.ironsource.mediationsdk.sdk.BannerListener() {
				@Override
				public void onBannerAdLoaded() {
					container.setVisibility(View.VISIBLE);
				}

				@Override
				public void onBannerAdLoadFailed(IronSourceError error) {
					final Activity activity = findActivity(context);
					activity.runOnUiThread(new ContainerClearTask(container, 1));
				}

				@Override
				public void onBannerAdClicked() {}

				@Override
				public void onBannerAdScreenPresented() {}

				@Override
				public void onBannerAdScreenDismissed() {}

				@Override
				public void onBannerAdLeftApplication() {}
			});

			IronSource.loadBanner(banner);
		}

		/**
		 * Mirrors loadBanner with a RECTANGLE size and argument 0 to ContainerClearTask on
		 * failure.
		 */
		public static void loadRectangle(final RelativeLayout container) {
			final Context context = container.getContext();
			final Activity activity = findActivity(context);
			IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
			container.addView(banner);
			banner.setBannerListener(new com.ironsource.mediationsdk.sdk.BannerListener() {
				@Override
				public void onBannerAdLoaded() {
					container.setVisibility(View.VISIBLE);
				}

				@Override
				public void onBannerAdLoadFailed(IronSourceError error) {
					final Activity activity = findActivity(context);
					// runOnUiThread posts the task to the UI thread, so the view change happens
					// there whichever thread delivered the failure.
					activity.runOnUiThread(new ContainerClearTask(container, 0));
				}

				@Override
				public void onBannerAdClicked() {}

				@Override
				public void onBannerAdScreenPresented() {}

				@Override
				public void onBannerAdScreenDismissed() {}

				@Override
				public void onBannerAdLeftApplication() {}
			});

			IronSource.loadBanner(banner);
		}
	}
}
