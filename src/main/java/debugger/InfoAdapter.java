/*
 * Backs a debug settings list. The constructor builds a fixed list of rows of five kinds: text,
 * text entry, toggle, dropdown and header. getView inflates and binds a layout for each kind. Text
 * rows copy their values once, at construction, while entry, toggle and dropdown rows read the
 * live settings from the TestConfigManager singleton on every bind. Edits flow back through the
 * inner listener classes, each writing one settings field. getViewTypeCount and getItemViewType
 * keep the list's view recycling matched to these row kinds.
 */
package debugger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import ads.MediationAdapter;
import config.Credentials;
import config.TestConfigManager;
import mediation.AdapterRegistry;
import network.NetworkManager;
import resources.ResourceUtil;
import status.StatusHelper;

/**
 * The base ArrayAdapter gets no data and a zero resource id. getCount and getView are overridden
 * to work from items, so the base class's own list and layout are never consulted.
 */
public class InfoAdapter extends ArrayAdapter {
    /**
     * Rows in display order; a ListView position indexes straight into this list in getCount,
     * getItemViewType and getView.
     */
    public ArrayList<InfoItem> items;

    /**
     * Choices for the rating dropdown; the selected string itself is stored in the settings and is
     * matched back to a position by indexOf in getView.
     */
    public static final String[] RATINGS = {"", "G", "PG", "T", "MA"};
    /**
     * Choices shared by the status-style dropdowns: spinner position p shows StatusHelper.label(p
     * + 1), and getView turns a stored value back into a position by finding its label here.
     */
    public static final String[] CONSENT_OPTIONS = {StatusHelper.label(1), StatusHelper.label(2), StatusHelper.label(3)};

    /**
     * Which of value, options and the three listeners a row uses depends on type. getView casts
     * clickListener to UserIdListener for type 1 and spinnerListener to SpinnerListener for type
     * 3, so rows of those types must carry those listeners.
     */
    public class InfoItem {
        public int type;//0 = text, 1 = edit_text, 2 = toggle, 3 = dropdown, 4 = header
        public String title, value;
        public String[] options;
        public AdapterView.OnItemSelectedListener spinnerListener;
        public CompoundButton.OnCheckedChangeListener checkedListener;
        public View.OnClickListener clickListener;

        public InfoItem(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public InfoItem(int type, String title, String value) {
            this.type = type;
            this.title = title;
            this.value = value;
        }

        public InfoItem(int type, String title, String[] options) {
            this.type = type;
            this.title = title;
            this.options = options;
        }
    }

    /**
     * Status and credentials are copied into text rows here, so those rows keep showing the values
     * read when the adapter was built. Each header row (type 4) opens a group that runs until the
     * next header.
     */
    public InfoAdapter(Context context) {
        super(context, 0);
        items = new ArrayList<>();
        items.clear();
        items.add(new InfoItem(0, "SDK Version", "7.9.1"));
        Objects.requireNonNull(TestConfigManager.getInstance().getSettings());
        items.add(new InfoItem(0, "Plugin Version", (String) null));

        String sdkStatus;
        // Maps status ordinals 0 to 3 onto labels; any other ordinal shows "Unknown".
        switch (StatusHelper.ordinal(TestConfigManager.getInstance().getStatus())) {
            case 0:
                sdkStatus = "Disabled";
                break;
            case 1:
                sdkStatus = "Waiting";
                break;
            case 2:
                sdkStatus = "Initialised";
                break;
            case 3:
                sdkStatus = "Failed to initialise";
                break;
            default:
                sdkStatus = "Unknown";
                break;
        }
        items.add(new InfoItem(0, "SDK Status", sdkStatus));

        String appIdValue = Credentials.appId;
        items.add(new InfoItem(0, "AppId", appIdValue));

        String clientKeyValue = Credentials.clientKey;
        items.add(new InfoItem(0, "Client Key", clientKeyValue));

        items.add(new InfoItem(4, "User ID"));
        InfoItem userIdRow = new InfoItem(1, "UserId");
        // getView gives this listener the row's EditText, and the row's button triggers it.
        userIdRow.clickListener = new UserIdListener();
        items.add(userIdRow);

        InfoItem forwardIdRow = new InfoItem(2, "Forward UserId");
        // getView tells toggle rows apart by the class of their checked listener, so each toggle
        // needs its own listener class to show the right flag.
        forwardIdRow.checkedListener = new ForwardUserIdListener();
        items.add(forwardIdRow);

        items.add(new InfoItem(4, "Tapdaq Settings"));
        InfoItem tdSettingsRow = new InfoItem(2, "Auto Reload");
        tdSettingsRow.checkedListener = new AutoReloadListener();
        items.add(tdSettingsRow);
        InfoItem muteRow = new InfoItem(2, "Mute");
        muteRow.checkedListener = new MuteListener();
        items.add(muteRow);

        items.add(new InfoItem(4, "Privacy"));
        InfoItem gdprSubjectRow = new InfoItem(3, "User Subject To GDPR", CONSENT_OPTIONS);
        // The key must match one of the keys tested in getView and onItemSelected. A key matching
        // none shows the default label(3) entry and ignores selections.
        gdprSubjectRow.spinnerListener = new SpinnerListener("UserSubjectToGdpr");
        items.add(gdprSubjectRow);
        InfoItem gdprConsentRow = new InfoItem(3, "Consent", CONSENT_OPTIONS);
        gdprConsentRow.spinnerListener = new SpinnerListener("GdprConsent");
        items.add(gdprConsentRow);
        InfoItem ageRestrictRow = new InfoItem(3, "Age Restricted User", CONSENT_OPTIONS);
        ageRestrictRow.spinnerListener = new SpinnerListener("AgeRestrictedUser");
        items.add(ageRestrictRow);
        InfoItem contentRatingRow = new InfoItem(3, "AdMob Content Rating", RATINGS);
        contentRatingRow.spinnerListener = new SpinnerListener("AdMobContentRating");
        items.add(contentRatingRow);

        InfoItem ccpaSubjectRow = new InfoItem(3, "User Subject To US Privacy", CONSENT_OPTIONS);
        ccpaSubjectRow.spinnerListener = new SpinnerListener("UserSubjectToUSPrivacy");
        items.add(ccpaSubjectRow);
        InfoItem ccpaRow = new InfoItem(3, "US Privacy Do Not Sell", CONSENT_OPTIONS);
        ccpaRow.spinnerListener = new SpinnerListener("USPrivacy");
        items.add(ccpaRow);
    }

    @Override
    public int getViewTypeCount() {
        // Row kinds use codes 0 to 4, and the ListView requires every getItemViewType result to
        // lie between 0 and this count minus one.
        return 5;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the row kind makes the ListView pass getView only recycled views inflated for
        // the same kind, so the casts below match the layout.
        return items.get(position).type;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        final int type = items.get(position).type;

        //first check to see if the view is null. if so, we have to inflate it.
        if (v == null) {
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            if (type == 0)
                v = li.inflate(ResourceUtil.getId(getContext(), "layout", "debugger_info_text_item"), null);
            else if (type == 1)
                v = li.inflate(ResourceUtil.getId(getContext(), "layout", "debugger_info_textentry_item"), null);
            else if (type == 2)
                v = li.inflate(ResourceUtil.getId(getContext(), "layout", "debugger_info_toggle_item"), null);
            else if (type == 3)
                v = li.inflate(ResourceUtil.getId(getContext(), "layout", "debugger_info_spinner_item"), null);
            else if (type == 4)
                v = li.inflate(ResourceUtil.getId(getContext(), "layout", "debugger_info_header_item"), null);
        }

        InfoItem item = items.get(position);
        // All kinds share this title lookup; the title is set only when the inflated layout
        // contains an item_title view.
        TextView titleText = (TextView) v.findViewById(ResourceUtil.getId(getContext(), "id", "item_title"));
        if (titleText != null)
            titleText.setText(item.title);

        if (type == 0) {
            TextView valueText = (TextView) v.findViewById(ResourceUtil.getId(getContext(), "id", "item_text"));
            valueText.setText(item.value);
        }

        else if (type == 1) {
            EditText editText = (EditText) v.findViewById(ResourceUtil.getId(getContext(), "id", "item_edittext"));
            // The one listener object is rebound to whichever EditText this bind uses, so a click
            // reads the field currently on screen. The field is refilled from settings.userId on
            // each bind.
            UserIdListener listener = (UserIdListener)item.clickListener;
            listener.editText = editText;
            editText.setText(TestConfigManager.getInstance().getSettings().userId);
            v.findViewById(ResourceUtil.getId(getContext(), "id", "item_button")).setOnClickListener(listener);
        }

        else if (type == 2) {
            // The listener's class picks which settings flag the toggle shows; any other listener
            // class leaves it unchecked.
            boolean toggle = false;
            if (item.checkedListener instanceof AutoReloadListener)
                toggle = TestConfigManager.getInstance().getSettings().autoReload;
            else if (item.checkedListener instanceof ForwardUserIdListener)
                toggle = TestConfigManager.getInstance().getSettings().shouldForwardUserId();
            else if (item.checkedListener instanceof MuteListener)
                toggle = TestConfigManager.getInstance().getSettings().muted;

            ToggleButton toggleBox = (ToggleButton) v.findViewById(ResourceUtil.getId(getContext(), "id", "item_toggle"));
            // A reused view still holds its last row's listener, so it is taken off before
            // setChecked; restoring state on bind then writes nothing back to the settings.
            toggleBox.setOnCheckedChangeListener(null);
            toggleBox.setChecked(toggle);
            toggleBox.setOnCheckedChangeListener(item.checkedListener);
        }

        else if (type == 3) {
            SpinnerListener listener = (SpinnerListener)item.spinnerListener;

            // A fresh ArrayAdapter over the row's options is built on every bind, so a recycled
            // spinner never keeps another row's choices.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>
                    (this.getContext(), android.R.layout.simple_spinner_item, item.options);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            Spinner spinner = (Spinner)v.findViewById(ResourceUtil.getId(getContext(), "id", "item_spinner"));
            spinner.setAdapter(spinnerArrayAdapter);
            // The listener is attached before setSelection below, so restoring the selection can
            // reach onItemSelected, which writes the same value back and, for status keys, saves
            // the settings.
            spinner.setOnItemSelectedListener(listener);

            String currentSelection = StatusHelper.label(3);
            if (listener.key.equalsIgnoreCase("UserSubjectToGdpr"))
                currentSelection = StatusHelper.label(TestConfigManager.getInstance().getSettings().userSubjectToGdpr);
            else if (listener.key.equalsIgnoreCase("GdprConsent"))
                currentSelection = StatusHelper.label(TestConfigManager.getInstance().getSettings().gdprConsent);
            else if (listener.key.equalsIgnoreCase("AgeRestrictedUser"))
                currentSelection = StatusHelper.label(TestConfigManager.getInstance().getSettings().ageRestrictedUser);
            else if (listener.key.equalsIgnoreCase("AdMobContentRating"))
                currentSelection = TestConfigManager.getInstance().getSettings().adMobContentRating;
            else if (listener.key.equalsIgnoreCase("UserSubjectToUSPrivacy"))
                currentSelection = StatusHelper.label(TestConfigManager.getInstance().getSettings().userSubjectToUsPrivacy);
            else if (listener.key.equalsIgnoreCase("USPrivacy"))
                currentSelection = StatusHelper.label(TestConfigManager.getInstance().getSettings().usPrivacy);

            // Stored values become positions by list lookup: a stored "PG" gives index 2 in
            // RATINGS, and a value present in no option gives -1.
            spinner.setSelection(Arrays.asList(item.options).indexOf(currentSelection));
        }
        return v;
    }

    /**
     * Saves the typed user id into the settings. editText stays null until getView has bound the
     * row, and a click before that does nothing.
     */
    public class UserIdListener implements View.OnClickListener {
        public EditText editText;

        @Override
        public void onClick(View view) {
            if (editText != null) {
                TestConfigManager config = TestConfigManager.getInstance();
                config.getSettings().userId = editText.getText().toString();
                if (config.isInitialised() && config.getSettings().shouldForwardUserId()) {
                    Objects.requireNonNull(NetworkManager.getInstance().adapterManager);
                    for (MediationAdapter adapter : new ArrayList<>(AdapterRegistry.adapters.values())) {
                        Objects.requireNonNull(adapter);
                    }
                }
            }
        }
    }

    /**
     * Each toggle listener changes only the in-memory settings field and makes no saveSettings
     * call.
     */
    public class MuteListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            TestConfigManager.getInstance().getSettings().muted = isChecked;
        }
    }

    public class AutoReloadListener implements CompoundButton.OnCheckedChangeListener  {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            TestConfigManager.getInstance().getSettings().autoReload = isChecked;
        }
    }

    public class ForwardUserIdListener implements CompoundButton.OnCheckedChangeListener  {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            TestConfigManager.getInstance().getSettings().forwardUserId = isChecked;
        }
    }

    /**
     * Routes a dropdown choice to the settings field named by key. Status keys convert the
     * position through StatusHelper.fromIndex and then call saveSettings. The rating key stores
     * RATINGS[position] directly, with no save.
     */
    public class SpinnerListener implements AdapterView.OnItemSelectedListener {
        public String key;

        public SpinnerListener(String key) {
            this.key = key;
        }

        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (key.equalsIgnoreCase("UserSubjectToGdpr")) {
                TestConfigManager config = TestConfigManager.getInstance();
                config.getSettings().userSubjectToGdpr = StatusHelper.fromIndex(position);
                config.saveSettings(getContext());
            }
            else if (key.equalsIgnoreCase("GdprConsent")) {
                TestConfigManager config = TestConfigManager.getInstance();
                config.getSettings().gdprConsent = StatusHelper.fromIndex(position);
                config.saveSettings(getContext());
            }
            else if (key.equalsIgnoreCase("AgeRestrictedUser")) {
                TestConfigManager config = TestConfigManager.getInstance();
                config.getSettings().ageRestrictedUser = StatusHelper.fromIndex(position);
                config.saveSettings(getContext());
            }
            else if (key.equalsIgnoreCase("AdMobContentRating"))
                TestConfigManager.getInstance().getSettings().adMobContentRating = RATINGS[position];
            else if (key.equalsIgnoreCase("UserSubjectToUSPrivacy")) {
                TestConfigManager config = TestConfigManager.getInstance();
                config.getSettings().userSubjectToUsPrivacy = StatusHelper.fromIndex(position);
                config.saveSettings(getContext());
            }
            else if (key.equalsIgnoreCase("USPrivacy")) {
                TestConfigManager config = TestConfigManager.getInstance();
                config.getSettings().usPrivacy = StatusHelper.fromIndex(position);
                config.saveSettings(getContext());
            }
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
