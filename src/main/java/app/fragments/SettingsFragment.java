/*
 * Settings screen whose rows open a dialog, an activity or an external action, all dispatched
 * through one onClick on the row ids. onViewCreated fills in the night-mode label and theme name
 * from Prefs, and sets the version label to a fixed string. The theme dialog wires a tick image
 * and sixteen theme swatches to listeners that share a one-element index holder with the Ok
 * button's listener.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.telmelio.downloader.activity.HowToUseActivity;
import com.pinterestdownloder.videoforpinterest.R;

import app.common.AppActions;
import app.ui.AppUtils;
import app.ui.LayoutClickListener;
import app.ui.NightModeClickListener;
import app.ui.Prefs;
import app.ui.ThemeClickListener;

import java.util.ArrayList;
import java.util.Collections;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    public MaterialTextView nightModeStatus;
    public MaterialTextView themeName;
    public MaterialTextView versionText;

    public SettingsFragment() {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nightModeStatus = view.findViewById(R.id.tvNightModeStatus);
        themeName = view.findViewById(R.id.tvThemeName);
        versionText = view.findViewById(R.id.tvVersion);

        view.findViewById(R.id.llNightMode).setOnClickListener(this);
        view.findViewById(R.id.llTheme).setOnClickListener(this);
        view.findViewById(R.id.llShare).setOnClickListener(this);
        view.findViewById(R.id.llRate).setOnClickListener(this);
        view.findViewById(R.id.llHowToUse).setOnClickListener(this);
        view.findViewById(R.id.llMailUs).setOnClickListener(this);
        view.findViewById(R.id.llPolicy).setOnClickListener(this);
        view.findViewById(R.id.llVersionInfo).setOnClickListener(this);


        // Saved value 0 shows Night, 1 shows Day and anything else shows Auto. The default of 2
        // yields Auto when nothing has been saved.
        int nightMode = Prefs.getInt("nightMode", 2);
        String nightModePreference = nightMode == 0 ? "Night" : nightMode == 1 ? "Day" : "Auto";
        nightModeStatus.setText(nightModePreference);

        // The saved index picks an entry from AppUtils.themes. The default 0 is the first theme.
        int currentThemeIndex = Prefs.getInt("appThemeIndex", 0);
        themeName.setText(AppUtils.themes.get(currentThemeIndex).name);

        // The version label is a fixed string, not a value read from the package.
        versionText.setText("5.0");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llNightMode:

                Context context = requireContext();
                // Items and the listener are set directly on the builder's params. Their order
                // (Night, Day, Auto) matches the 0, 1, 2 mapping read in onViewCreated. The
                // listener is a shared single instance.
                AlertDialog.Builder nightModeDialog = new MaterialAlertDialogBuilder(context).setTitle("Night Mode");
                String[] modes = new String[]{"Night", "Day", "Auto"};
                NightModeClickListener nightModeClickListener = NightModeClickListener.INSTANCE;
                nightModeDialog.P.mItems = modes;
                nightModeDialog.P.mOnClickListener = nightModeClickListener;
                nightModeDialog.show();
                break;
            case R.id.llTheme:
                Context mContext = requireContext();
                int currentThemeIndex = Prefs.getInt("appThemeIndex", 0);
                final View child = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_theme, null);
                // position for selected theme
                final int[] selectedThemeIndex = new int[]{-1};

                AppCompatImageView ttv = child.findViewById(R.id.ivTick);
                ConstraintLayout cl = child.findViewById(R.id.clParent);
                AlertDialog.Builder dialog = new MaterialAlertDialogBuilder(mContext).setTitle("Choose Theme").setView(child);
                // The Ok listener receives the shared holder, which starts at -1, along with the
                // current index and the context.
                ThemeClickListener mPositiveClickListener = new ThemeClickListener(selectedThemeIndex, currentThemeIndex, mContext);
                dialog.P.mPositiveButtonText = "Ok";
                dialog.P.mPositiveButtonListener = mPositiveClickListener;
                dialog.P.mNegativeButtonText = "Cancel";
                // With a null listener, Cancel only dismisses the dialog.
                dialog.P.mNegativeButtonListener = null;
                // The dialog is shown before the swatches are wired. This works because child was
                // inflated above, so its views already exist.
                dialog.show();
                // Sixteen ids in display order. A position in this array is the same index that
                // Prefs stores and that AppUtils.themes uses.
                Integer[] themeViewIds = {
                        R.id.ivTheme1,
                        R.id.ivTheme2,
                        R.id.ivTheme3,
                        R.id.ivTheme4,
                        R.id.ivTheme5,
                        R.id.ivTheme6,
                        R.id.ivTheme7,
                        R.id.ivTheme8,
                        R.id.ivTheme9,
                        R.id.ivTheme10,
                        R.id.ivTheme11,
                        R.id.ivTheme12,
                        R.id.ivTheme13,
                        R.id.ivTheme14,
                        R.id.ivTheme15,
                        R.id.ivTheme16};
                c.c.b.d.a_2.g(16, "arraySize");
                // capacity: 5 + size + size / 10, saturated to int
                long requestedCapacity = 16 + 5L + 1;
                // With 16 ids this gives 5 + 16 + 1 = 22. The clamping to the int range never
                // triggers at this size.
                int capacity = requestedCapacity > Integer.MAX_VALUE ? Integer.MAX_VALUE
                        : requestedCapacity < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) requestedCapacity;
                ArrayList<Integer> list = new ArrayList<>(capacity);
                Collections.addAll(list, themeViewIds);

                // place the tick on the current theme
                int currentThemeViewId = list.get(currentThemeIndex);
                // Constraining all four edges to the current swatch centers the tick over it.
                // currentThemeIndex must lie in 0..15, or list.get throws.
                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) ttv.getLayoutParams();
                p.topToTop = currentThemeViewId;
                p.startToStart = currentThemeViewId;
                p.endToEnd = currentThemeViewId;
                p.bottomToBottom = currentThemeViewId;
                ttv.setLayoutParams(p);


                for (int themeViewId : list) {
                    // Each swatch gets its own listener holding the tick, its own id, the parent
                    // layout, the shared index holder and the full id list.
                    child.findViewById(themeViewId).setOnClickListener(new LayoutClickListener(ttv, themeViewId, cl, selectedThemeIndex, list));
                }
                break;
            case R.id.llShare:
                AppActions.shareApp(requireActivity());
                break;
            case R.id.llRate:
                AppActions.rateApp(requireActivity());
                break;
            case R.id.llHowToUse:
                startActivity(new Intent(requireContext(), HowToUseActivity.class));
                break;
            case R.id.llMailUs:
                AppActions.mailUs(requireActivity());
                break;
            case R.id.llPolicy:
                AppActions.openPolicy(requireActivity());
                break;
            // The version row is clickable but does nothing.
            case R.id.llVersionInfo:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }
}
