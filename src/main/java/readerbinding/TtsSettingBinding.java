/*
 * Holds the views of the read-aloud settings screen, so callers reach each one by field instead of
 * looking it up. These are the scroll root, the close header, speed and tone controls, six setting
 * switches and the narrator choices. The constructor only stores what it is given, and getRoot
 * returns the scroll view. Nothing is inflated, checked or wired here, so whoever builds this must
 * pass views already found in one layout, in parameter order.
 */
package readerbinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.HeaderBinding;

import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.lib.widget.SettingItemK;

/** View binding of the read-aloud settings (layout tts_setting). */
public final class TtsSettingBinding implements ViewBinding {
    /**
     * The layout's root. getRoot returns this one, so attaching the binding attaches this scroll
     * view and everything under it.
     */
    public final ScrollView rootView;
    public final AppCompatTextView aiTtsVoiceTitle;
    /**
     * A nested binding rather than a view: the header's own views are reached through it.
     */
    public final HeaderBinding closeHeader;
    /**
     * Outer and inner layouts of the eng-changer section, kept as two fields so each can be
     * reached on its own.
     */
    public final ConstraintLayout readOnTtsSettingEngChangerLayout;
    public final LinearLayoutCompat readOnTtsSettingEngChangerSubLayout;
    public final LinearLayoutCompat readOnTtsSettingReadingOptionContainer;
    /**
     * The speed controls come as a set of down button, value text, up button and wheel. They are
     * independent fields, so keeping the text in step with the wheel is left to whoever drives
     * them.
     */
    public final AppCompatImageButton readOnTtsSettingSpeedDownBtn;
    public final AppCompatTextView readOnTtsSettingSpeedText;
    public final AppCompatImageButton readOnTtsSettingSpeedUpBtn;
    public final WheelView readOnTtsSettingSpeedWheelView;
    /**
     * The tone controls mirror the speed set: container, down button, text, up button and wheel,
     * with no link between them here.
     */
    public final LinearLayoutCompat readOnTtsSettingToneContainer;
    public final AppCompatImageButton readOnTtsSettingToneDownBtn;
    public final AppCompatTextView readOnTtsSettingToneText;
    public final AppCompatImageButton readOnTtsSettingToneUpBtn;
    public final WheelView readOnTtsSettingToneWheelView;
    /**
     * Six SettingItemK rows follow, and the binding holds them with no state of its own.
     */
    public final SettingItemK readOnTtsSwitchDisplayTTSOnScreen;
    public final SettingItemK readOnTtsSwitchLocalContinueReading;
    public final SettingItemK readOnTtsSwitchOtherMediaPlaying;
    public final SettingItemK readOnTtsSwitchSettingEngChanger;
    public final SettingItemK readOnTtsSwitchSettingSkipch;
    public final SettingItemK readOnTtsSwitchSettingSplit;
    /**
     * An image button named ttsSettingGomainsetting; the binding attaches no click handling to it.
     */
    public final AppCompatImageButton ttsSettingGomainsetting;
    public final AppCompatTextView ttsSettingNoticeSamsungTts;
    /**
     * Container of the narrator choices that follow.
     */
    public final LinearLayoutCompat ttsSpeakerSelectionContainer;
    /**
     * The TTSNarratorRadioBtn fields are separate, with no shared group object here, so making
     * them act as a single choice is up to their user.
     */
    public final TTSNarratorRadioBtn ttsSpeakerSelectionInner;
    public final ConstraintLayout ttsSpeakerSelectionInnerSetting;
    public final TTSNarratorRadioBtn ttsSpeakerSelectionMan2;
    public final TTSNarratorRadioBtn ttsSpeakerSelectionWoman;
    public final TTSNarratorRadioBtn ttsSpeakerSelectionWoman2;
    public final TTSNarratorRadioBtn ttsSpeakerSelectionWoman3;

    /**
     * Takes thirty views in field order and stores each one unchanged. Arguments are not checked,
     * so a null passed here stays null in its final field.
     */
    public TtsSettingBinding(ScrollView rootView, AppCompatTextView aiTtsVoiceTitle, HeaderBinding closeHeader,
            ConstraintLayout readOnTtsSettingEngChangerLayout, LinearLayoutCompat readOnTtsSettingEngChangerSubLayout,
            LinearLayoutCompat readOnTtsSettingReadingOptionContainer, AppCompatImageButton readOnTtsSettingSpeedDownBtn,
            AppCompatTextView readOnTtsSettingSpeedText, AppCompatImageButton readOnTtsSettingSpeedUpBtn,
            WheelView readOnTtsSettingSpeedWheelView, LinearLayoutCompat readOnTtsSettingToneContainer,
            AppCompatImageButton readOnTtsSettingToneDownBtn, AppCompatTextView readOnTtsSettingToneText,
            AppCompatImageButton readOnTtsSettingToneUpBtn, WheelView readOnTtsSettingToneWheelView,
            SettingItemK readOnTtsSwitchDisplayTTSOnScreen, SettingItemK readOnTtsSwitchLocalContinueReading,
            SettingItemK readOnTtsSwitchOtherMediaPlaying, SettingItemK readOnTtsSwitchSettingEngChanger,
            SettingItemK readOnTtsSwitchSettingSkipch, SettingItemK readOnTtsSwitchSettingSplit,
            AppCompatImageButton ttsSettingGomainsetting, AppCompatTextView ttsSettingNoticeSamsungTts,
            LinearLayoutCompat ttsSpeakerSelectionContainer, TTSNarratorRadioBtn ttsSpeakerSelectionInner,
            ConstraintLayout ttsSpeakerSelectionInnerSetting, TTSNarratorRadioBtn ttsSpeakerSelectionMan2,
            TTSNarratorRadioBtn ttsSpeakerSelectionWoman, TTSNarratorRadioBtn ttsSpeakerSelectionWoman2,
            TTSNarratorRadioBtn ttsSpeakerSelectionWoman3) {
        this.rootView = rootView;
        this.aiTtsVoiceTitle = aiTtsVoiceTitle;
        this.closeHeader = closeHeader;
        this.readOnTtsSettingEngChangerLayout = readOnTtsSettingEngChangerLayout;
        this.readOnTtsSettingEngChangerSubLayout = readOnTtsSettingEngChangerSubLayout;
        this.readOnTtsSettingReadingOptionContainer = readOnTtsSettingReadingOptionContainer;
        this.readOnTtsSettingSpeedDownBtn = readOnTtsSettingSpeedDownBtn;
        this.readOnTtsSettingSpeedText = readOnTtsSettingSpeedText;
        this.readOnTtsSettingSpeedUpBtn = readOnTtsSettingSpeedUpBtn;
        this.readOnTtsSettingSpeedWheelView = readOnTtsSettingSpeedWheelView;
        this.readOnTtsSettingToneContainer = readOnTtsSettingToneContainer;
        this.readOnTtsSettingToneDownBtn = readOnTtsSettingToneDownBtn;
        this.readOnTtsSettingToneText = readOnTtsSettingToneText;
        this.readOnTtsSettingToneUpBtn = readOnTtsSettingToneUpBtn;
        this.readOnTtsSettingToneWheelView = readOnTtsSettingToneWheelView;
        this.readOnTtsSwitchDisplayTTSOnScreen = readOnTtsSwitchDisplayTTSOnScreen;
        this.readOnTtsSwitchLocalContinueReading = readOnTtsSwitchLocalContinueReading;
        this.readOnTtsSwitchOtherMediaPlaying = readOnTtsSwitchOtherMediaPlaying;
        this.readOnTtsSwitchSettingEngChanger = readOnTtsSwitchSettingEngChanger;
        this.readOnTtsSwitchSettingSkipch = readOnTtsSwitchSettingSkipch;
        this.readOnTtsSwitchSettingSplit = readOnTtsSwitchSettingSplit;
        this.ttsSettingGomainsetting = ttsSettingGomainsetting;
        this.ttsSettingNoticeSamsungTts = ttsSettingNoticeSamsungTts;
        this.ttsSpeakerSelectionContainer = ttsSpeakerSelectionContainer;
        this.ttsSpeakerSelectionInner = ttsSpeakerSelectionInner;
        this.ttsSpeakerSelectionInnerSetting = ttsSpeakerSelectionInnerSetting;
        this.ttsSpeakerSelectionMan2 = ttsSpeakerSelectionMan2;
        this.ttsSpeakerSelectionWoman = ttsSpeakerSelectionWoman;
        this.ttsSpeakerSelectionWoman2 = ttsSpeakerSelectionWoman2;
        this.ttsSpeakerSelectionWoman3 = ttsSpeakerSelectionWoman3;
    }

    /**
     * Returns rootView typed as View, as the ViewBinding interface requires.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
