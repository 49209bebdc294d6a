/*
 * Debug screen for A/B tests with two modes. In manual mode, the selected experiment codes are
 * kept as a comma-separated string in local config. Remote mode lists the experiments reported by
 * two sources. The switch stores its state through AbTestConfig.setUseLocal and rebuilds the view:
 * manual mode shows a group list, the code input and a clear-all button, while remote mode shows a
 * text summary. Every change to the stored codes is followed by AbTestHelper.initChannel and
 * AbTestManager.refreshChannel, then a repaint; group taps open ABTestChooseDialog, whose
 * callbacks return into modifySelectedCodes.
 */
package com.elrovio.beautyplus.setting.abtest;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.data.AbConfig;
import com.elrovio.beautyplus.databinding.ActivityAbtestSettingBinding;
import com.elrovio.beautyplus.util.AbTestHelper;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.util.MainThread2;
import com.renvozo.library.abtest.ABTestingManager;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import app.settings.AbTestConfig;
import app.settings.AppSettings;
import app.core.context.AppContext;
import frame.kit.core.adapter.holder.RecyclerViewHolder;
import app.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;

public class ABTestSettingActivity extends AppCompatActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreate before initViews runs; every view update in this class goes through it.
     */
    private ActivityAbtestSettingBinding binding;
    /**
     * Created lazily by setupAdapter the first time manual mode is shown, so it stays null while
     * only remote mode has been used.
     */
    private ABTestGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.begin(26828);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_abtest_setting);
        initViews();
        ANRTrace.end(26828);
    }

    private void initViews() {
        ANRTrace.begin(26829);
        findViewById(ResID.ibtn_left).setOnClickListener(this);
        // Each identifier is written only when it is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(AnalyticsAgent2.getAdId())) {
            TextView textView = findViewById(ResID.tv_gid);
            textView.setText(AnalyticsAgent2.getAdId());
        }
        if (!TextUtils.isEmpty(AnalyticsAgent2.getSessionId())) {
            TextView textView = findViewById(ResID.tv_oversea_gid);
            textView.setText(AnalyticsAgent2.getSessionId());
        }
        if (!TextUtils.isEmpty(AppSettings.getFirebaseId(this))) {
            TextView textView = findViewById(ResID.tv_firebase_id);
            textView.setText(AppSettings.getFirebaseId(this));
        }
        ContentResolver contentResolver = AppContext.getContext().getContentResolver();
        // "android_id" is the key behind Settings.Secure.ANDROID_ID.
        String androidId = Settings.Secure.getString(contentResolver, "android_id");
        if (!TextUtils.isEmpty(androidId)) {
            TextView textView = findViewById(ResID.tv_android_id);
            textView.setText(androidId);
        }
        // Lets the summary text scroll when it outgrows the view.
        binding.tvAbInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        boolean isLocal = AbTestConfig.isUseLocal(this);
        if (isLocal) {
            binding.llManualInput.setVisibility(View.VISIBLE);
            showManualMode();
            setupAdapter();
        } else {
            binding.llManualInput.setVisibility(View.GONE);
            showExperimentSummary();
        }
        updateCloseButtonVisibility(isLocal);
        // Checked before the listener is attached, so restoring the saved mode does not call
        // onCheckedChanged and rewrite the setting.
        binding.swManualMode.setChecked(isLocal);
        binding.swManualMode.setOnCheckedChangeListener(this);
        binding.tvToggleTest.setOnClickListener(v -> enableTestByCode(v));
        binding.etAbCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ANRTrace.begin(37511);
                ANRTrace.end(37511);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ANRTrace.begin(37512);
                // The toggle appears only for input of 4 or 5 characters. For the text "1234", its
                // label offers to close when "1234" occurs in the stored code string and to open
                // otherwise, matching what enableTestByCode will then do.
                if (s.length() == 5 || s.length() == 4) {
                    binding.tvToggleTest.setVisibility(View.VISIBLE);
                    if (getTestCodes(true).contains(s.toString())) {
                        binding.tvToggleTest.setTextColor(Color.RED);
                        binding.tvToggleTest.setText("关闭该实验");
                    } else {
                        binding.tvToggleTest.setTextColor(Color.BLACK);
                        binding.tvToggleTest.setText("开启该实验");
                    }
                } else {
                    binding.tvToggleTest.setVisibility(View.GONE);
                }
                ANRTrace.end(37512);
            }

            @Override
            public void afterTextChanged(Editable s) {
                ANRTrace.begin(37513);
                ANRTrace.end(37513);
            }
        });
        ANRTrace.end(26829);
    }

    /**
     * Manual mode returns the stored code string, otherwise the data held by AbTestManager; the
     * only call here passes false, from showRemoteData.
     */
    private String getGroupIdentity(boolean isUseLocal) {
        ANRTrace.begin(26834);
        String identity;
        if (isUseLocal) {// 手动
            identity = AbTestConfig.getLocalConfig(this);
        } else {
            identity = AbTestManager.INSTANCE.getAbTestData();
        }
        ANRTrace.end(26834);
        return identity;
    }


    /**
     * true reads the manual code string from local config; false asks the library ABTestingManager
     * for its remote codes. Most callers here pass true.
     */
    private String getTestCodes(boolean isUseLocal) {
        ANRTrace.begin(26833);
        String testCodes;
        if (isUseLocal) {
            testCodes = AbTestConfig.getLocalConfig(this);
        } else {
            testCodes = com.renvozo.library.abtesting.ABTestingManager.getABTestCodes(this);
        }
        ANRTrace.end(26833);
        return testCodes;
    }

    /**
     * 关闭实验
     */
    private void removeSelectedCodes(List<ABTestDataEnum> optionList) {
        // Finds the group option whose code text occurs in the stored string, keeping the last
        // such match, and removes it through modifySelectedCodes. When none matches, 0 is passed
        // as the code.
        ANRTrace.begin(26841);
        int currentSelectedCode = 0;
        for (ABTestDataEnum item : optionList) {
            if (getTestCodes(true).contains(String.valueOf(item.getCode()))) {
                currentSelectedCode = item.getCode();
            }
        }
        modifySelectedCodes(currentSelectedCode, true);
        ANRTrace.end(26841);
    }

    /**
     * 开启/关闭 实验
     *
     * @param abCode   实验码
     * @param isSwitch 为 true 时关闭该实验，否则开启
     */
    private void modifySelectedCodes(int abCode, boolean isSwitch) {
        // When isSwitch is false, the code is appended: "" plus 1001 gives "1001", then 1002 gives
        // "1001,1002". When isSwitch is true, the code text is deleted: removing 1002 from
        // "1001,1002,1003" leaves "1001,,1003", which collapses to "1001,1003". Removing 1003 then
        // leaves "1001,", whose trailing comma is cut, and removing a leading code cuts the
        // leading comma.
        ANRTrace.begin(26836);
        String testCodes;
        if (!isSwitch) {
            String currentCodes = getTestCodes(true);
            testCodes = currentCodes + (TextUtils.isEmpty(currentCodes) ? "" : ",") + abCode;
            AbTestConfig.setLocalConfig(this, testCodes);
            // The same sequence of write, initChannel and refreshChannel follows every change to
            // the stored codes in this class.
            AbTestHelper.initChannel(this);
            AbTestManager.INSTANCE.refreshChannel();
        } else {
            testCodes = getTestCodes(true).replace(String.valueOf(abCode), "").replace(",,", ",");
            if (testCodes.endsWith(",")) {
                testCodes = testCodes.substring(0, testCodes.length() - 1);
            }
            if (testCodes.startsWith(",")) {
                testCodes = testCodes.substring(1);
            }
            AbTestConfig.setLocalConfig(this, testCodes);
            AbTestHelper.initChannel(this);
            AbTestManager.INSTANCE.refreshChannel();
        }
        // Repaints the info text, the adapter selection and the close button from the string just
        // stored.
        showManualMode();
        ANRTrace.end(26836);
    }

    private void setupAdapter() {
        ANRTrace.begin(26831);
        // Groups are built once from ABTestDataEnum.divide2Groups, and each item takes its name
        // from its first option, so every group must be non-empty.
        if (adapter == null) {
            List<ABTestItem> items = new ArrayList<>();
            for (List<ABTestDataEnum> group : ABTestDataEnum.divide2Groups()) {
                ABTestItem item = new ABTestItem();
                item.setOptions(group);
                item.setName(group.get(0).getGroupName());
                items.add(item);
            }
            adapter = new ABTestGroupAdapter(this, items);
            binding.rvAbGroups.setAdapter(adapter);
            // Row clicks open the choose dialog for that position, and the group-selected callback
            // turns off that group's active code.
            adapter.setOnItemClickListener((view, holder, groupId, position) ->
                    openGroupDialog(items, view, holder, groupId, position));
            adapter.setOnGroupSelectedListener(groupTestList -> removeSelectedCodes(groupTestList));
        }

        // Runs on every call, not just the first, so re-entering manual mode picks up codes
        // changed in the meantime.
        adapter.setSelectedCodes(getTestCodes(true));
        adapter.notifyDataSetChanged();
        ANRTrace.end(26831);
    }

    /**
     * 显示实验情况
     */
    private void showExperimentSummary() {
        // Builds the remote-mode text from the domestic list given by AbTestHelper and the
        // overseas JSON parsed into AbConfig, skipping codes that have no ABTestDataEnum entry. A
        // newline precedes each entry whenever the builder is non-empty, which is always the case
        // after a header, giving for example "国内Meepo：\nName -code：1001 -count:3". A blank line
        // separates the two sections.
        ANRTrace.begin(26830);
        StringBuilder sb = new StringBuilder();
        // 显示国内ABTEST
        List<AbConfig.AbCode> insideCodes = AbTestHelper.fetchAbTestItems(this);
        // A non-null list adds the header even when it is empty, and that text keeps the red
        // placeholder from showing.
        if (insideCodes != null) {
            sb.append("国内Meepo：");
            for (AbConfig.AbCode abCode : insideCodes) {
                ABTestDataEnum data = ABTestDataEnum.findAbTextByCode(abCode.getCode());
                if (data != null) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append("\n");
                    }
                    sb.append(data.getName()).append(" -code：").append(data.getCode()).append(" -count:").append(abCode.getCount());
                }
            }
        }
        // 显示海外ABTEST
        String abConfigResult = ABTestingManager.getABTestCodes(this);
        if (!TextUtils.isEmpty(abConfigResult)) {
            // The overseas section is added only if the JSON parses to an AbConfig with a
            // non-empty code list.
            AbConfig abConfig = (AbConfig) com.renvozo.webview.utils.GsonUtils.fromJson6(abConfigResult, AbConfig.class);
            if (abConfig != null && abConfig.getAbCodes() != null && !abConfig.getAbCodes().isEmpty()) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("\n\n");
                }
                sb.append("海外Meepo：");
                for (AbConfig.AbCode abCode : abConfig.getAbCodes()) {
                    ABTestDataEnum data = ABTestDataEnum.findAbTextByCode(abCode.getCode());
                    if (data != null) {
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.append("\n");
                        }
                        sb.append(data.getName()).append(" -code：").append(data.getCode()).append(" -count:").append(abCode.getCount());
                    }
                }
            }
        }
        // The red placeholder shows when neither source contributed any text.
        if (TextUtils.isEmpty(sb.toString())) {
            binding.tvAbInfo.setTextColor(Color.RED);
            binding.tvAbInfo.setText("暂无实验");
        } else {
            binding.tvAbInfo.setTextColor(Color.BLACK);
            binding.tvAbInfo.setText(sb.toString());
        }
        ANRTrace.end(26830);
    }

    private void showManualMode() {
        // Replaces whatever summary was shown with the manual-mode marker, and resyncs the adapter
        // only if it already exists.
        ANRTrace.begin(26837);
        binding.tvAbInfo.setTextColor(Color.BLUE);
        binding.tvAbInfo.setText("手动模式（下表）");
        String testCodes = getTestCodes(true);
        if (adapter != null) {
            adapter.setSelectedCodes(testCodes);
            adapter.notifyDataSetChanged();
        }
        // Passes true whatever the switch state is, so the clear button depends only on whether
        // codes are stored.
        updateCloseButtonVisibility(true);
        ANRTrace.end(26837);
    }

    @Override
    public void onClick(View v) {
        ANRTrace.begin(26832);
        // Only the back button is registered with this listener, and it closes the screen.
        if (v.getId() == ResID.ibtn_left) {
            finish();
        }
        ANRTrace.end(26832);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ANRTrace.begin(26835);
        // The mode flag is stored before the views are rebuilt, so the isUseLocal read in
        // initViews restores this choice the next time the screen opens.
        AbTestConfig.setUseLocal(this, isChecked);
        updateCloseButtonVisibility(isChecked);
        if (isChecked) {
            // setupAdapter runs first, so the adapter exists when showManualMode resyncs its
            // selection.
            setupAdapter();
            showManualMode();
            binding.llManualInput.setVisibility(View.VISIBLE);
            binding.rvAbGroups.setVisibility(View.VISIBLE);
        } else {
            showExperimentSummary();
            binding.llManualInput.setVisibility(View.GONE);
            binding.rvAbGroups.setVisibility(View.GONE);
        }
        ANRTrace.end(26835);
    }

    private void updateCloseButtonVisibility(boolean isChecked) {
        ANRTrace.begin(26838);
        Button btnCloseTest = findViewById(ResID.btn_close_test);
        // Visible only in manual mode, and only while the stored code string is non-empty.
        btnCloseTest.setVisibility((isChecked && !TextUtils.isEmpty(getTestCodes(true))) ? View.VISIBLE : View.GONE);
        ANRTrace.end(26838);
    }

    /**
     * 关闭实验，直接将直接getTestCodes(true) 原来的值设置为空
     */
    public void close_all_text(View v) {
        // Has the public void (View) shape of an android:onClick handler. It empties the stored
        // codes, runs the channel refresh, then rebuilds the list and the marker so every group
        // shows as unselected.
        ANRTrace.begin(26839);
        AbTestConfig.setLocalConfig(this, "");
        AbTestHelper.initChannel(this);
        AbTestManager.INSTANCE.refreshChannel();
        setupAdapter();
        showManualMode();
        ANRTrace.end(26839);
    }

    public void showRemoteData(View view) {
        // The dialog gets both remote values pretty-printed by JsonFormatter: the library's remote
        // codes under INTERNAL_MEEPO and AbTestManager's data under OVERSEAS_MEEPO.
        ANRTrace.begin(26840);
        ABTestRemoteDialog dialog = new ABTestRemoteDialog();
        Bundle args = new Bundle();
        args.putString(ABTestRemoteDialog.INTERNAL_MEEPO, JsonFormatter.format(getTestCodes(false)));
        args.putString(ABTestRemoteDialog.OVERSEAS_MEEPO, JsonFormatter.format(getGroupIdentity(false)));
        dialog.setArguments(args);
        dialog.show();
        ANRTrace.end(26840);
    }

    /**
     * 启动/关闭 实验
     * 如果能跟当前真实编号一致，则关闭，否则开启
     */
    private void enableTestByCode(View v) {
        ANRTrace.begin(26843);
        try {
            String abCodeText = binding.etAbCode.getText().toString();
            // Integer.valueOf throws NumberFormatException for empty or non-numeric input, which
            // the catch below logs without storing anything. A code with no enum entry gets a
            // toast instead.
            ABTestDataEnum abText = ABTestDataEnum.findAbTextByCode(Integer.valueOf(abCodeText));
            if (abText == null) {
                ToastUtils.postShortText("该实验码尚未配置");
                // Closes the trace opened above before the early return, so each begin stays
                // matched by an end.
                ANRTrace.end(26843);
                return;
            }
            String testCodes = getTestCodes(true);
            String replaceCodes;
            // Uses the same toggle rule as the input label: the text "1234" when absent from
            // "1001" gives "1001,1234". When present in "1001,1234", it is cut to give "1001,",
            // and then the trailing comma goes. replaceAll treats ",," as a regex, which here
            // matches the literal pair.
            if (!testCodes.contains(abCodeText)) {
                replaceCodes = testCodes + (TextUtils.isEmpty(testCodes) ? "" : ",") + abCodeText;
            } else {
                replaceCodes = testCodes.replace(abCodeText, "").replaceAll(",,", ",");
            }
            if (replaceCodes.endsWith(",")) {
                replaceCodes = replaceCodes.substring(0, replaceCodes.length() - 1);
            }
            if (replaceCodes.startsWith(",")) {
                replaceCodes = replaceCodes.substring(1);
            }
            AbTestConfig.setLocalConfig(this, replaceCodes);
            AbTestHelper.initChannel(this);
            AbTestManager.INSTANCE.refreshChannel();
            setupAdapter();
            showManualMode();
            ToastUtils.showShortCentered(abText.getName() + "开启成功");
            // The input is cleared 200 ms later on the main thread.
            MainThread2.postToMainDelayed(() -> clearInput(), 200L);

        } catch (Exception e) {
            Debug.printThrowable(e);
        }
        ANRTrace.end(26843);
    }

    /**
     * 清空输入框并收起键盘
     */
    private void clearInput() {
        // Blanking the text also fires onTextChanged with length 0. The toggle is then hidden, the
        // keyboard is closed through the input's window token, and focus is dropped.
        ANRTrace.begin(26844);
        binding.etAbCode.setText("");
        binding.tvToggleTest.setVisibility(View.GONE);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.etAbCode.getWindowToken(), 0);
        binding.etAbCode.clearFocus();
        ANRTrace.end(26844);
    }

    private void openGroupDialog(final List<ABTestItem> items, View view, RecyclerViewHolder viewHolder, int groupId, int position) {
        ANRTrace.begin(26842);
        // The group is taken by adapter position from the list built in setupAdapter. Passing it
        // through the Bundle requires the list implementation to be Serializable, since it is cast
        // here and read back under "data".
        final List<ABTestDataEnum> gList = items.get(position).getOptions();
        ABTestChooseDialog dialog = new ABTestChooseDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) gList);
        dialog.setArguments(args);
        dialog.show();
        // The listener is attached after show(). fresh maps straight to isSwitch, so true removes
        // a code and false appends it.
        dialog.setOnTestChosenListener((code, fresh) -> modifySelectedCodes(code, fresh));
        ANRTrace.end(26842);
    }

    /** The secure-setting read itself, for ABTestSettingClosure when an around advice proceeds. */
    static String getSecureSetting(ABTestSettingActivity activity, ContentResolver resolver, String name, JoinPoint joinPoint) {
        // Settings.Secure.getString returns null when the name has no value.
        return Settings.Secure.getString(resolver, name);
    }
}
