/*
 * Drives a debug screen for trying banner ads in two modes: a banner view inside the layout and a
 * floating banner window. A radio group shows one mode's controls. Every spinner change, radio
 * change and input edit leads to refreshBannerState, which rewrites the size and position inputs
 * from the chosen size and position, then calls updateWindowPosition to redraw a translucent
 * preview popup at those coordinates. Button listeners load, show, hide and destroy banners keyed
 * by getPlacementTag() and log each action. Width and height inputs are density-independent units
 * scaled by screen density, while the x and y inputs are raw pixels.
 */
package debugger;

import ads.BannerSizes;
import ads.MediationAdapter;
import util.DisplayUtils;
import util.ResourceUtil;
import popup.PopupFactory;
import model.AdSize;
import banner.AdManagerBase;
import banner.BannerAd;
import banner.HideBannerRunnable;
import banner.ShowBannerRunnable;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import java.util.Locale;

/**
 * All widget fields are assigned in onCreateView, and the listeners and helpers below read them
 * without null checks, so they rely on the view having been created.
 */
public class BannerTestFragment extends AdDebugFragment {

    /**
     * The last entry takes its name from BannerSizes so that it matches what fromName resolves. The
     * load and text-watcher branches compare the selected item to the literal "custom" with
     * case-sensitive equals, so that name must stay exactly "custom" for them to take the custom
     * path.
     */
    public static String[] sizeNames = new String[]{  "standard", "large", "medium", "leaderboard", "full", "smart", BannerSizes.custom(0,0).name};
    /**
     * These strings are compared with exact equals to "TOP", "BOTTOM" and "CUSTOM" in
     * ShowClickListener, SizeTextWatcher and the custom-size branch of refreshBannerState, so
     * renaming an entry means changing those comparisons too.
     */
    public static String[] positionNames = new String[]{  "TOP", "BOTTOM", "CUSTOM" };
    /**
     * At load time this view's current pixel size, divided by density, becomes the custom banner
     * size.
     */
    public TDBannerAdViewDebugger bannerView;
    public RelativeLayout bannerViewLayout;
    public RelativeLayout bannerWindowLayout;
    public Spinner bannerSpinner;
    public Spinner windowTypeSpinner;
    public Spinner windowPositionSpinner;
    public EditText bannerXInput;
    public EditText bannerYInput;
    public EditText bannerWidthInput;
    public EditText bannerHeightInput;
    public TextView bannerXLabel;
    public TextView bannerYLabel;
    public CheckBox fullscreenCheckBox;

    /**
     * Preview overlay owned by this fragment, separate from the banner's own popup kept in
     * AdManagerBase.bannerWindows; updateWindowPosition replaces it on each call, and onDestroy
     * dismisses it.
     */
    public PopupWindow popupWindow;


    public BannerTestFragment(){
        super();
    }

    /**
     * LoadClickListener takes its adapter path whenever adapter is non-null and logs
     * adapterInfo.name with each load.
     */
    public BannerTestFragment(MediationAdapter adapter){
        super(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before any listener is attached, so every load call made from the buttons
        // receives this same holder built over logAdapter.
        resultHolder = new NativeResultHolder(logAdapter);
        // With a non-null root, the two-argument inflate attaches the layout to that root and
        // returns the root, so view is the new FrameLayout wrapping the inflated layout. Resource
        // ids are looked up by name, so each name used below must exist in that layout.
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_banner_fragment"), new FrameLayout(this.getActivity()));

        RadioGroup radioGroup = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_radiogroup"));
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener());

        fullscreenCheckBox = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "fullscreen_checkbox"));
        bannerViewLayout = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_view_layout"));
        bannerView = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_view"));

        View btn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_banner_btn"));
        // Action 0 makes the load and destroy listeners act on the in-layout banner view; the
        // window buttons below pass 1.
        btn.setOnClickListener(new LoadClickListener(0));

        btn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "destroy_banner_btn"));
        btn.setOnClickListener(new DestroyClickListener(0));

        bannerSpinner = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_spinner"));

        // The two size spinners share sizeNames but each gets its own ArrayAdapter.
        ArrayAdapter<String> sizeSpinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, sizeNames);
        sizeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bannerSpinner.setAdapter(sizeSpinnerAdapter);
        bannerSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        bannerWindowLayout = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_layout"));

        btn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_banner_window_btn"));
        btn.setOnClickListener(new LoadClickListener(1));

        btn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "show_banner_window_btn"));
        btn.setOnClickListener(new ShowClickListener());

        btn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "hide_banner_window_btn"));
        btn.setOnClickListener(new HideClickListener());

        btn = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "destroy_banner_window_btn"));
        btn.setOnClickListener(new DestroyClickListener(1));

        windowTypeSpinner = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_type_spinner"));
        ArrayAdapter<String> sizeSpinnerAdapter2 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, sizeNames);
        sizeSpinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        windowTypeSpinner.setAdapter(sizeSpinnerAdapter2);
        windowTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        windowPositionSpinner = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_position_spinner"));
        ArrayAdapter<String> sizeSpinnerAdapter3 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, positionNames);
        sizeSpinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        windowPositionSpinner.setAdapter(sizeSpinnerAdapter3);
        windowPositionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        bannerXInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_x_input"));
        bannerYInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_y_input"));
        bannerXLabel = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_x_label"));
        bannerYLabel = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_y_label"));

        bannerWidthInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_width_input"));
        bannerHeightInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_height_input"));

        // refreshBannerState and SizeTextWatcher call setText on these inputs, which fires these
        // watchers in turn, so one change can redraw the preview several times.
        bannerXInput.addTextChangedListener(new PositionTextWatcher());
        bannerYInput.addTextChangedListener(new PositionTextWatcher());
        bannerWidthInput.addTextChangedListener(new SizeTextWatcher());
        bannerHeightInput.addTextChangedListener(new SizeTextWatcher());

        // Runs only after every field above is assigned; its catch-all swallows any exception, so
        // a missing view id would quietly leave the inputs unset.
        refreshBannerState();

        return view;
    }

    /**
     * The banner named "default" is destroyed here, not the one under getPlacementTag(). The preview
     * popup is its own window, so it has to be dismissed explicitly or it stays on screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManagerBase.destroyBanner(getActivity(), "default");
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Resizes the in-layout banner from the width and height inputs, read as dp and scaled by
     * density: for example 320 at density 2.0 gives 640 px. Empty or non-numeric text throws
     * inside the try, which is swallowed, and the view keeps its size. Setting the layout params
     * again makes the view lay out with the changed values.
     */
    public final void applyCustomSize(){
        try {
            int width = Integer.parseInt(bannerWidthInput.getText().toString());
            int height = Integer.parseInt(bannerHeightInput.getText().toString());

            bannerView.getLayoutParams().width = (int) (width * DisplayUtils.getDensity(getActivity()));
            bannerView.getLayoutParams().height = (int)(height * DisplayUtils.getDensity(getActivity()));
            bannerView.setLayoutParams(bannerView.getLayoutParams());
        }catch (Exception ex){}
    }

    /**
     * Rebuilds the preview overlay from the four inputs. Parsing comes first, so if any input
     * fails to parse, the old popup is neither dismissed nor replaced. Otherwise any showing popup
     * is dismissed, and a new one is created only while the window controls are visible.
     */
    public final void updateWindowPosition() {
        final float density = DisplayUtils.getDensity(getActivity());
        final int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        final int x;
        final int y;
        final int width;
        final int height;

        try {
            x =   Integer.parseInt(bannerXInput.getText().toString());
            y =   Integer.parseInt(bannerYInput.getText().toString());
            width =   (int)(Integer.parseInt(bannerWidthInput.getText().toString()) * density);
            height =   (int) (Integer.parseInt(bannerHeightInput.getText().toString())* density);

            // A width of 0 or less falls back to the full screen width: width "0" on a 1080-px
            // screen gives a 1080-px preview. Height has no such fallback.
            int windowWidth = width > 0 ? width : screenWidth;

            if(popupWindow!=null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }

            if (bannerWindowLayout.getVisibility() == View.VISIBLE) {
                FrameLayout view = new FrameLayout(getActivity());
                ViewGroup.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(flp);
                // Alpha 155 out of 255 makes a gray overlay about 60% opaque. Together with
                // setTouchable(false) below, the popup does not take touches.
                view.setBackgroundColor(Color.argb(155, 155, 155, 155));
                view.setClickable(false);

                popupWindow = PopupFactory.createPopup(getActivity(), view, windowWidth, height);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(windowWidth, height);
                popupWindow.getContentView().setLayoutParams(layoutParams);
                popupWindow.setTouchable(false);

                // The runnable reads the popupWindow field when it runs, not when it is posted.
                // With Gravity.NO_GRAVITY, x and y are pixel offsets from the top-left of the
                // decor view's root.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAtLocation( getActivity().getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y );
                    }
                });
            }
        }catch (Exception ex){}
    }

    /**
     * Disables all four inputs first, then re-enables them according to the visible mode and the
     * chosen size and position. It ends by redrawing the preview. The whole body sits in a
     * catch-all, so any failure part-way leaves the inputs as far as they got.
     */
    public final void refreshBannerState(){
        final float density = DisplayUtils.getDensity(getActivity());
        final int screenWidth = DisplayUtils.getScreenWidth(getActivity());

        try {
            bannerXInput.setEnabled(false);
            bannerYInput.setEnabled(false);

            bannerWidthInput.setEnabled(false);
            bannerHeightInput.setEnabled(false);

            if (bannerViewLayout.getVisibility() == View.VISIBLE) {
                bannerXInput.setVisibility(View.GONE);
                bannerYInput.setVisibility(View.GONE);
                bannerXLabel.setVisibility(View.GONE);
                bannerYLabel.setVisibility(View.GONE);

                // The size name is resolved through BannerSizes.fromName, and the custom check
                // below ignores case.
                String selectedSizeStr = (String) bannerSpinner.getSelectedItem();
                AdSize selectedSize = BannerSizes.fromName(selectedSizeStr);

                if(selectedSize.name.equalsIgnoreCase("custom")){
                    bannerWidthInput.setEnabled(true);
                    bannerHeightInput.setEnabled(true);

                    // For a custom size the inputs show the view's current size in dp: a view 960
                    // px wide at density 3.0 shows "320".
                    bannerWidthInput.setText(String.format(Locale.ENGLISH,"%s" , (int)(bannerView.getWidth()/density )));
                    bannerHeightInput.setText(String.format(Locale.ENGLISH,"%s", (int)(bannerView.getHeight()/density )));
                }else{
                    // Text is written only when it differs, because each setText fires
                    // SizeTextWatcher and, through it, another preview redraw.
                    if(!bannerWidthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH,"%s", selectedSize.width))){
                        bannerWidthInput.setText(String.format(Locale.ENGLISH,"%s", selectedSize.width ));
                    }

                    if(!bannerHeightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH,"%s", selectedSize.height))){
                        bannerHeightInput.setText(String.format(Locale.ENGLISH,"%s", selectedSize.height));
                    }

                    // Resizes the view to the preset's dp size, scaled by density.
                    applyCustomSize();
                }

            }else{
                bannerXInput.setVisibility(View.VISIBLE);
                bannerYInput.setVisibility(View.VISIBLE);
                bannerXLabel.setVisibility(View.VISIBLE);
                bannerYLabel.setVisibility(View.VISIBLE);

                //WINDOW SIZE

                String selectedPositionStr = (String) windowTypeSpinner.getSelectedItem();
                // In window mode the size comes from windowTypeSpinner instead of bannerSpinner.
                AdSize selectedSize = BannerSizes.fromName(selectedPositionStr);

                if(selectedSize.name.equalsIgnoreCase("custom")){
                    bannerWidthInput.setEnabled(true);
                    bannerHeightInput.setEnabled(true);

                    // For a custom window size, only "CUSTOM" unlocks x and y. "TOP" sets y to 0,
                    // and "BOTTOM" sets y to the screen height minus the size height in pixels.
                    // Both leave x as it was.
                    if(windowPositionSpinner.getSelectedItem().equals("CUSTOM")){
                        bannerXInput.setEnabled(true);
                        bannerYInput.setEnabled(true);
                    }else if(windowPositionSpinner.getSelectedItem().equals("TOP")){
                        bannerYInput.setText(String.format(Locale.ENGLISH,"%d", 0));
                    }else if(windowPositionSpinner.getSelectedItem().equals("BOTTOM")){
                        // Uses DisplayUtils.getScreenHeight: a 1920-px screen with height 50 at
                        // density 3.0 gives 1920 − 150 = 1770.
                        int top = (int)(DisplayUtils.getScreenHeight(getActivity()) - (selectedSize.height * density));
                        bannerYInput.setText(String.format(Locale.ENGLISH,"%d", top ));
                    }
                }else{
                    String selectedPositionStrX = (String) windowPositionSpinner.getSelectedItem();

                    if(!bannerWidthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH,"%s", selectedSize.width))){
                        bannerWidthInput.setText(String.format(Locale.ENGLISH,"%s", selectedSize.width ));
                    }

                    if(!bannerHeightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH,"%s", selectedSize.height))){
                        bannerHeightInput.setText(String.format(Locale.ENGLISH,"%s", selectedSize.height));
                    }

                    // A preset width of 0 or less means full screen width. For example, width 320
                    // at density 3.0 on a 1080-px screen gives 960 px, so leftDefault is (1080 −
                    // 960) / 2 = 60, which centres the banner.
                    int widthOfView = selectedSize.width > 0 ? (int)(selectedSize.width * density) : screenWidth;

                    int leftDefault = (screenWidth - widthOfView) / 2;

                    if(selectedPositionStrX.equalsIgnoreCase("TOP")){
                        bannerXInput.setText(String.format(Locale.ENGLISH,"%d", leftDefault ));
                        bannerYInput.setText(String.format(Locale.ENGLISH,"%d", 0 ));
                    }else if(selectedPositionStrX.equalsIgnoreCase("BOTTOM")){
                        // This branch measures from the decor view's height instead of the screen
                        // height: a decor height of 2000 with height 50 at density 3.0 puts y at
                        // 1850.
                        int windowHeight = getActivity().getWindow().getDecorView().getHeight();
                        int top = (int)(windowHeight - (selectedSize.height * density));

                        bannerXInput.setText(String.format(Locale.ENGLISH,"%d", leftDefault ));
                        bannerYInput.setText(String.format(Locale.ENGLISH,"%d", top ));
                    }else{
                        // Any other position, which here means "CUSTOM", unlocks x and y and keeps
                        // whatever the user typed.
                        bannerXInput.setEnabled(true);
                        bannerYInput.setEnabled(true);
                    }
                }
            }

            // Runs after the inputs are rewritten, so the preview matches the values just set.
            updateWindowPosition();
        }catch (Exception e){}
    }

    /**
     * For TOP or BOTTOM, the position is recomputed from the loaded ad's own size, and the x/y
     * inputs are ignored. Nothing is shown if no ad is stored under getPlacementTag().
     */
    public class ShowClickListener implements View.OnClickListener {
        public ShowClickListener(){}

        @Override
        public void onClick(View view) {

            // Log text uses the position spinner's current item.
            log(String.format(Locale.ENGLISH, "Show Banner at %s", windowPositionSpinner.getSelectedItem()));
            if (windowPositionSpinner.getSelectedItem().equals("TOP") || windowPositionSpinner.getSelectedItem().equals("BOTTOM")) {
                if (fullscreenCheckBox.isChecked()) {
                    // The flags are only added, never cleared: unchecking the box later leaves the
                    // fragment's root view in fullscreen.
                    BannerTestFragment.this.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }

                final Activity activity = getActivity();
                String name = getPlacementTag();
                String positionStr = (String) windowPositionSpinner.getSelectedItem();

                if (AdManagerBase.bannerAds.containsKey(name)) {
                    BannerAd ad = AdManagerBase.bannerAds.get(name);

                    if (ad != null) {
                        int height = activity.getWindow().getDecorView().getHeight();


                        // The cast applies to the subtraction before integer division: a 1080-px
                        // screen, density 3.0 and ad width 320 give (1080 − 960) / 2 = 60.
                        int leftDefault = (int) (DisplayUtils.getScreenWidth(activity) - DisplayUtils.getDensity(activity) * ad.getSize().width) / 2;
                        float top;
                        if (positionStr.equalsIgnoreCase("TOP")) {
                            top = 0;
                        } else {
                            // "BOTTOM" places the ad's top edge one ad height above the decor
                            // view's bottom: 2000 − 3.0 × 50 = 1850.
                            top = height - (DisplayUtils.getDensity(activity) * ad.getSize().height);
                        }
                        // Coordinates are in pixels; showing is handed to ShowBannerRunnable on
                        // the UI thread.
                        activity.runOnUiThread(new ShowBannerRunnable(name, activity, leftDefault, (int) top));

                    }
                }
            } else {

                final Activity activity = getActivity();
                final String name = getPlacementTag();
                // In custom position, x and y are passed as pixels exactly as entered; an empty
                // one shows nothing.
                final int x;
                final int y;
                try {
                    x = Integer.parseInt(bannerXInput.getText().toString());
                    y = Integer.parseInt(bannerYInput.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                activity.runOnUiThread(new ShowBannerRunnable(name, activity, x, y));
            }
        }
    }

    /**
     * Hides the window banner stored under getPlacementTag() by passing its popup to
     * HideBannerRunnable. When there is no stored ad or popup for that tag, the click only logs.
     */
    public class HideClickListener implements View.OnClickListener{
        public HideClickListener(){}

        @Override
        public void onClick(View view) {
            // Writes straight to the top of logAdapter instead of going through log().
            logAdapter.insert("Hide Banner", 0);
            final Activity activity = getActivity();
            String name = getPlacementTag();


            if (AdManagerBase.bannerAds.containsKey(name)) {
                BannerAd ad = AdManagerBase.bannerAds.get(name);

                // bannerWindows is keyed by the BannerAd object, not by the placement name, and
                // the value is cast to PopupWindow.
                PopupWindow popup = (PopupWindow) AdManagerBase.bannerWindows.get(ad);

                if (popup != null && ad != null) {
                    activity.runOnUiThread(new HideBannerRunnable(popup));
                }
            }
        }
    }

    /**
     * Action 0 loads into the in-layout bannerView. Action 1 loads the window banner through
     * BannerDebugHelper when an adapter is set, and through AdManagerBase otherwise.
     */
    public class LoadClickListener implements View.OnClickListener {
        public int action; // 0 - view, 1 - window
        public LoadClickListener(int action){
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            if(action == 0){
                if (adapter != null) {
                    log(String.format(Locale.ENGLISH,"Load Banner %s with %s", bannerSpinner.getSelectedItem(), adapter.adapterInfo.name));

                    // A custom size is taken from the view's current pixel size divided by
                    // density, not from the width and height inputs: 960 × 150 px at density 3.0
                    // becomes 320 × 50.
                    if (bannerSpinner.getSelectedItem().equals("custom") ) {
                        bannerView.loadFromAdapter(getActivity(), getPlacementTag(),
                                BannerSizes.custom((int)(bannerView.getWidth()/DisplayUtils.getDensity(getActivity())),
                                        (int)(bannerView.getHeight()/DisplayUtils.getDensity(getActivity()))),
                                adapter, resultHolder);
                    } else {
                        bannerView.loadFromAdapter(getActivity(), getPlacementTag(), BannerSizes.fromName((String) bannerSpinner.getSelectedItem()), adapter, resultHolder);
                    }

                } else {
                    log(String.format(Locale.ENGLISH,"Load Banner %s", bannerSpinner.getSelectedItem()));
                    if (bannerSpinner.getSelectedItem().equals("custom") ) {
                        bannerView.load(getActivity(), getPlacementTag(),
                                BannerSizes.custom((int)(bannerView.getWidth()/DisplayUtils.getDensity(getActivity())),
                                        (int)(bannerView.getHeight()/DisplayUtils.getDensity(getActivity()))),
                                resultHolder);
                    } else {

                        bannerView.load(getActivity(), getPlacementTag(), BannerSizes.fromName((String) bannerSpinner.getSelectedItem()), resultHolder);
                    }
                }
            }else if(action == 1){
                // Defaults of 0 only matter when parsing fails, and for preset sizes the parsed
                // values are ignored anyway.
                int width = 0, height = 0;

                // Both inputs are parsed before branching, though only the custom branch uses them;
                // an empty one loads nothing for a custom size.
                try {
                    width = Integer.parseInt(bannerWidthInput.getText().toString());
                    height = Integer.parseInt(bannerHeightInput.getText().toString());
                } catch (NumberFormatException e) {
                    if (windowTypeSpinner.getSelectedItem().equals("custom"))
                        return;
                }

                if (adapter != null) {
                    log(String.format(Locale.ENGLISH, "Load Banner %s with %s", windowTypeSpinner.getSelectedItem(), adapter.adapterInfo.name));
                    if (windowTypeSpinner.getSelectedItem().equals("custom") ) {
                        // With an adapter set, loading goes through BannerDebugHelper.showBanner,
                        // which also receives the adapter; without one, AdManagerBase.loadBanner
                        // is called below.
                        BannerDebugHelper.showBanner(getActivity(), getPlacementTag(), BannerSizes.custom(width, height), adapter, resultHolder);
                    } else {
                        // The preset is resolved by BannerSizes.fromName, then passed through
                        // AdManagerBase.nameOfSize and back through sizeForName, so the size
                        // handed over is the one AdManagerBase maps to that name.
                        BannerDebugHelper.showBanner(getActivity(), getPlacementTag(), AdManagerBase.sizeForName( AdManagerBase.nameOfSize(BannerSizes.fromName((String) windowTypeSpinner.getSelectedItem()))), adapter, resultHolder);
                    }

                } else {
                    log(String.format(Locale.ENGLISH, "Load Banner %s", windowTypeSpinner.getSelectedItem()));

                    if (windowTypeSpinner.getSelectedItem().equals("custom") ) {
                        AdManagerBase.loadBanner(getActivity(), getPlacementTag(), BannerSizes.custom(width, height), resultHolder);
                    } else {
                        AdManagerBase.loadBanner(getActivity(), getPlacementTag(), AdManagerBase.sizeForName(AdManagerBase.nameOfSize(BannerSizes.fromName((String) windowTypeSpinner.getSelectedItem()))), resultHolder);
                    }
                }
            }
        }
    }

    /**
     * Action 0 destroys the in-layout view. Action 1 destroys the stored window banner for
     * getPlacementTag() and then logs whether it still counts as ready.
     */
    public class DestroyClickListener implements View.OnClickListener {
        public int action;
        public DestroyClickListener(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            // Only action 1 logs this flag; for action 0 it is never read.
            boolean isReady = false;
            logAdapter.insert("Destroy Banner", 0);
            if(action == 0) {
                bannerView.destroy(getActivity());
            }else if(action == 1) {
                // Click callbacks run on the main thread, where runOnUiThread runs the action at
                // once, so the readiness check below sees the state after destroyBanner has run.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManagerBase.destroyBanner(getActivity(), getPlacementTag());
                    }
                });
                String name = getPlacementTag();
                // ready means the banner still has an ad view and is in state 3
                if (AdManagerBase.bannerAds.containsKey(name)) {
                    BannerAd ad = AdManagerBase.bannerAds.get(name);
                    if (ad != null && ad.getAdView() != null && ad.state == 3) {
                        isReady = true;
                    }
                }
                log("IsReady: " + isReady);
            }
        }
    }

    /**
     * Shared by all three spinners. Any selection, including the first one Android reports after
     * an adapter is set, leads to refreshBannerState.
     */
    public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{
        public SpinnerSelectionListener(){}

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            refreshBannerState();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Hides both mode layouts and the fullscreen box, then shows only the part whose id matches
     * checkedId; an id matching neither leaves all three hidden. refreshBannerState runs last
     * because it branches on bannerViewLayout's visibility.
     */
    public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener{
        public RadioCheckListener(){}

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            bannerViewLayout.setVisibility(View.GONE);
            bannerWindowLayout.setVisibility(View.GONE);
            fullscreenCheckBox.setVisibility(View.GONE);

            if(checkedId == ResourceUtil.getResourceId(getContext(), "id", "banner_view_radiobutton")){
                bannerViewLayout.setVisibility(View.VISIBLE);
            }else if(checkedId == ResourceUtil.getResourceId(getContext(), "id", "banner_window_radiobutton")){
                bannerWindowLayout.setVisibility(View.VISIBLE);
                fullscreenCheckBox.setVisibility(View.VISIBLE);
            }

            refreshBannerState();
        }
    }

    /**
     * Watches the x and y inputs. Editing them in view mode also resizes a custom banner, and
     * every edit redraws the preview window.
     */
    public class PositionTextWatcher implements TextWatcher{
        public PositionTextWatcher(){}

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if(bannerViewLayout.getVisibility() == View.VISIBLE){
                // A custom view is resized only when both size inputs are non-empty.
                if(bannerView!=null && bannerSpinner.getSelectedItem().equals("custom")){
                    try {
                        if(!bannerWidthInput.getText().toString().isEmpty() && !bannerHeightInput.getText().toString().isEmpty()) {
                            applyCustomSize();
                        }
                    }catch (Exception e){}
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after each edit of x or y, including edits made by setText, so the preview is
            // rebuilt every time.
            updateWindowPosition();
        }
    }

    /**
     * Watches the width and height inputs. In view mode with a custom size it resizes the banner
     * view. In window mode it re-centres x for "TOP" and "BOTTOM" and then redraws the preview.
     */
    public class SizeTextWatcher implements TextWatcher{
        public SizeTextWatcher(){}

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            try {
                if (bannerViewLayout.getVisibility() == View.VISIBLE) {
                    if (bannerSpinner.getSelectedItem().equals("custom")) {
                        applyCustomSize();
                    }
                } else {

                    // For "TOP" and "BOTTOM" the new width re-centres x in pixels: width 300 at
                    // density 2.0 on a 1080-px screen gives 600 px, so x becomes 240. "CUSTOM"
                    // keeps the typed x.
                    if (!windowPositionSpinner.getSelectedItem().equals("CUSTOM")) {

                        final int screenWidth = DisplayUtils.getScreenWidth(getActivity());
                        final float density = DisplayUtils.getDensity(getActivity());

                        int widthOfView = (int) (Integer.parseInt(bannerWidthInput.getText().toString()) * density);
                        int leftDefault = (screenWidth - widthOfView) / 2;

                        // This setText fires PositionTextWatcher, which redraws the preview before
                        // the call below redraws it again.
                        bannerXInput.setText(String.format(Locale.ENGLISH, "%d", leftDefault));
                    }

                    // When width text is empty or not a number, the parse above throws into the
                    // catch, so this redraw is skipped.
                    updateWindowPosition();
                }
            }catch (Exception e){}
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

}
