/*
 * Handles taps on the setting rows of the font settings dialog in one of two ways, chosen by
 * Tracker.isBusy(). When it returns false, the tap toggles the inline wheel panel of that row and
 * closes the other panels, leaving at most one open. When it returns true, the tap opens an
 * AlertDialog single-choice list of the row's values with the current one checked, and
 * FontSettingDialogClickListener applies the choice. Both paths read and write the panels and the
 * list dialog field of the shared FontSettingDialog.
 */
package app.fontsetting;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;

import tracking.Tracker;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.R;

public final class FontSettingsClickListener implements View.OnClickListener {
    /**
     * The dialog whose style, panels and list dialog this listener uses.
     */
    public final FontSettingDialog fontSettingsView;

    public FontSettingsClickListener(FontSettingDialog fontSettingsView) {
        this.fontSettingsView = fontSettingsView;
    }

    @Override
    public final void onClick(View view) {

        if (!Tracker.isBusy()) {
            // without a view every panel is closed
            if (view == null) {
                this.fontSettingsView.fontSizeFixed.setVisibility(8);
                this.fontSettingsView.fontSizeCustom.setVisibility(8);
                this.fontSettingsView.lineHeightPanel.setVisibility(8);
                this.fontSettingsView.marginPanel.setVisibility(8);
                this.fontSettingsView.indentPanel.setVisibility(8);
                this.fontSettingsView.paragraphPanel.setVisibility(8);
                return;
            }
            if (view.getId() == R.id.inpage_allset_fontsize_layout) {
                int fontSizeLevel = this.fontSettingsView.fontStyle.mFontSizeLevel;
                int logLevel = BuildConstants.logLevel;
                // Font size has two panels and counts as closed only when both are gone. Opening
                // shows the custom panel when the wheel group's check index is above 0, and the
                // fixed one otherwise. Example: index 1 with both gone shows fontSizeCustom.
                if (this.fontSettingsView.fontSizeFixed.getVisibility() == View.GONE  &&
                        this.fontSettingsView.fontSizeCustom.getVisibility() == View.GONE) {
                        if(this.fontSettingsView.wheelGroup.getCheckIndex() > 0)
                        {
                            this.fontSettingsView.fontSizeCustom.setVisibility(View.VISIBLE);
                            this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                        }
                        else
                        {
                            this.fontSettingsView.fontSizeFixed.setVisibility(View.VISIBLE);
                            this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                        }
                } else {
                    // If either size panel is open, the tap closes both.
                    this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                    this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                }

                // The four other panels are closed whatever the toggle did.
                this.fontSettingsView.lineHeightPanel.setVisibility(View.GONE);
                this.fontSettingsView.marginPanel.setVisibility(View.GONE);
                this.fontSettingsView.indentPanel.setVisibility(View.GONE);
                this.fontSettingsView.paragraphPanel.setVisibility(View.GONE);

            } else if (view.getId() == R.id.inpage_allset_lineheight_layout) {
                // The line height, margin, indent and paragraph rows follow one pattern: each
                // flips its own panel between gone and visible, then closes the other five panels.
                if (this.fontSettingsView.lineHeightPanel.getVisibility() == View.GONE) {
                    this.fontSettingsView.lineHeightPanel.setVisibility(View.VISIBLE);
                } else {
                    this.fontSettingsView.lineHeightPanel.setVisibility(View.GONE);
                }

                this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                this.fontSettingsView.marginPanel.setVisibility(View.GONE);
                this.fontSettingsView.indentPanel.setVisibility(View.GONE);
                this.fontSettingsView.paragraphPanel.setVisibility(View.GONE);

            } else if (view.getId() == R.id.inpage_allset_margin_layout) {
                if (this.fontSettingsView.marginPanel.getVisibility() == View.GONE) {
                    this.fontSettingsView.marginPanel.setVisibility(View.VISIBLE);
                } else {
                    this.fontSettingsView.marginPanel.setVisibility(View.GONE);
                }

                this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                this.fontSettingsView.lineHeightPanel.setVisibility(View.GONE);
                this.fontSettingsView.indentPanel.setVisibility(View.GONE);
                this.fontSettingsView.paragraphPanel.setVisibility(View.GONE);

            } else if (view.getId() == R.id.inpage_allset_textindent_layout) {
                if (this.fontSettingsView.indentPanel.getVisibility() == View.GONE) {
                    this.fontSettingsView.indentPanel.setVisibility(View.VISIBLE);
                } else {
                    this.fontSettingsView.indentPanel.setVisibility(View.GONE);
                }

                this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                this.fontSettingsView.lineHeightPanel.setVisibility(View.GONE);
                this.fontSettingsView.marginPanel.setVisibility(View.GONE);
                this.fontSettingsView.paragraphPanel.setVisibility(View.GONE);

            } else if (view.getId() == R.id.inpage_allset_paragraph_height_layout) {
                if (this.fontSettingsView.paragraphPanel.getVisibility() == View.GONE) {
                    this.fontSettingsView.paragraphPanel.setVisibility(View.VISIBLE);
                } else {
                    this.fontSettingsView.paragraphPanel.setVisibility(View.GONE);
                }

                this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                this.fontSettingsView.lineHeightPanel.setVisibility(View.GONE);
                this.fontSettingsView.marginPanel.setVisibility(View.GONE);
                this.fontSettingsView.indentPanel.setVisibility(View.GONE);

            } else if (view.getId() == R.id.inpage_allset_textalign_layout) {
                // Text alignment has no inline panel here, so its tap only closes them all, as
                // does any unknown id.
                this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                this.fontSettingsView.lineHeightPanel.setVisibility(View.GONE);
                this.fontSettingsView.marginPanel.setVisibility(View.GONE);
                this.fontSettingsView.indentPanel.setVisibility(View.GONE);
                this.fontSettingsView.paragraphPanel.setVisibility(View.GONE);

            } else {
                this.fontSettingsView.fontSizeFixed.setVisibility(View.GONE);
                this.fontSettingsView.fontSizeCustom.setVisibility(View.GONE);
                this.fontSettingsView.lineHeightPanel.setVisibility(View.GONE);
                this.fontSettingsView.marginPanel.setVisibility(View.GONE);
                this.fontSettingsView.indentPanel.setVisibility(View.GONE);
                this.fontSettingsView.paragraphPanel.setVisibility(View.GONE);
            }
        } else {

            // Index of the row to show checked; -1 checks none.
            int valueIndex = 0;

            // Stays null for an id that matches no row.
            String[] values = null;

            if (view.getId() == R.id.inpage_allset_fontsize_layout) {
                if (this.fontSettingsView.wheelGroup.getCheckIndex() == 0) {
                    values = FontSettingDialog.fontSizeValues;
                    // Searches the first 43 entries of fontSizeValues for one whose value,
                    // negated, equals mFontSizeLevel. Example: a level of -12 would match an entry
                    // reading 12. A level that matches none leaves the index at 43, which becomes
                    // -1.
                    for (valueIndex = 0; valueIndex < 43; valueIndex++) {
                        if (this.fontSettingsView.fontStyle.mFontSizeLevel == -Integer.parseInt(FontSettingDialog.fontSizeValues[valueIndex]))
                            break;
                    }
                    if (valueIndex >= 43) {
                        valueIndex = -1;
                    }
                } else {
                    // In the custom list the size level is itself the row index.
                    values = FontSettingDialog.fontSizeCustomValues;
                    valueIndex = this.fontSettingsView.fontStyle.mFontSizeLevel;
                }
            } else if (view.getId() == R.id.inpage_allset_lineheight_layout) {
                values = FontSettingDialog.lineHeightValues;
                valueIndex = this.fontSettingsView.fontStyle.mLineHeightLevel;
                // The row is the level plus one: level -1 is row 0, and level 2 is row 3.
                valueIndex++;
            } else if (view.getId() == R.id.inpage_allset_margin_layout) {
                values = FontSettingDialog.marginValues;
                valueIndex = this.fontSettingsView.fontStyle.mMarginLevel;
                // The row is the level plus three, so level -3 is row 0 and level 0 is row 3.
                valueIndex += 3;
            } else if (view.getId() == R.id.inpage_allset_textindent_layout) {
                values = FontSettingDialog.indentValues;
                valueIndex = this.fontSettingsView.fontStyle.mTextIndentLevel;
                // Uses the same plus-one shift as line height.
                valueIndex++;
            } else if (view.getId() == R.id.inpage_allset_paragraph_height_layout) {
                values = FontSettingDialog.paragraphHeightValues;
                valueIndex = this.fontSettingsView.fontStyle.mParagraphHeightLevel;
                // Uses the same plus-one shift again.
                valueIndex++;
            } else if (view.getId() == R.id.inpage_allset_textalign_layout) {
                values = FontSettingDialog.textAlignValues;
                // The row of the style's alignment; -1 (none checked) for one not in the list.
                valueIndex = Arrays.asList(values).indexOf(this.fontSettingsView.fontStyle.mTextAlign);
            }


            AlertDialog.Builder builder = new AlertDialog.Builder(this.fontSettingsView.context);
            // The listener gets the row's view id so it can pick the setter.
            builder.setSingleChoiceItems(values, valueIndex,
                    new FontSettingDialogClickListener(this, view.getId()));
            // A list dialog that is still showing is dismissed before it is replaced, so only the
            // newest stays on screen.
            if (this.fontSettingsView.settingsDialog != null
                    && this.fontSettingsView.settingsDialog.isShowing()) {
                this.fontSettingsView.settingsDialog.dismiss();
            }
            this.fontSettingsView.settingsDialog = builder.create();
            this.fontSettingsView.settingsDialog.show();

            // After show(), the window attributes are copied, only the width is changed to 300 dp
            // converted to pixels, and the copy is written back.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(this.fontSettingsView.settingsDialog.getWindow().getAttributes());
            layoutParams.width = AppPreferences.dpToPx(300.0F);
            this.fontSettingsView.settingsDialog.getWindow().setAttributes(layoutParams);
        }
    }
}
