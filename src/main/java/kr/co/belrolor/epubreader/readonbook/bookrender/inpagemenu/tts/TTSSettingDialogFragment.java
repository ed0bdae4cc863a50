/*
 * Builds a full-screen dialog for text-to-speech settings: voice choice, speed and tone wheels,
 * and on/off switches, all filled from ViewerSettings and AppPreferences when the view is created.
 * getFragmentBinding inflates the layout and checks that every required view is there.
 * onViewCreated wires listeners to the binding and loads the current values, and onResume
 * refreshes the built-in engine label. Voice samples play either through a TextToSpeech instance
 * or a MediaPlayer on a bundled asset, held in fields that playTtsSample, stopSample and onDismiss
 * replace or release, while updatePlayState keeps samplePlaying, playingVoice and the play/stop
 * icons in step.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts;

import app.viewer.callbacks.ActionClickListener;
import app.viewer.callbacks.SettingClickListener;
import app.viewer.callbacks.UtteranceListener;

import app.reader.ui.CheckedChangeListener;
import app.reader.ui.FragmentTouchListener;

import app.ui.binding.HeaderBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.Q_2;
import androidx.viewbinding.ViewBinding;

import app.library.listeners.ButtonClickListener;

import app.reader.adapter.DialogActionListener;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import readerbinding.TtsSettingBinding;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kr.co.belrolor.ebook.ui.custom.TTSNarratorRadioBtn;
import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.widget.SettingItemK;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import wheel.WheelTextAdapter;

import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;

import config.ReaderConfig;

import tracking.Tracker;

import app.audio2.ViewerSettings;

import app.tts.event.TtsStartedEvent;
import app.tts.event.TtsSampleState;
import ttssettings.NoteFocusListener;
import ttssettings.NoteHelper;
import ttssettings.TtsDismissListener;
import ttssettings.TtsInitListener;
import ttssettings.TtsItem;
import ttssettings.TtsListener;
import ttssettings.TtsModelLoadAction;
import ttssettings.TtsSampleInitListener;
import app.tts.event.TtsStatusEvent;
import ttssettings.WheelScrollListener;

import kotlin.text.StringsKt;

/**
 * Callers set listener before the dialog is shown; onViewCreated dismisses at once if it is still
 * null. State is kept in public fields, and many of the listener objects created below are handed
 * a reference to this fragment.
 */
public final class TTSSettingDialogFragment extends XBaseDialogFragment {
    /**
     * Sentinel stored in playingVoice when no sample is playing; updatePlayState writes it
     * whenever it handles a TtsStatusEvent.
     */
    public final int noSelection = -1;
    public TtsDismissListener listener;
    /**
     * Currently selected voice id. The default of 21 lasts only until onViewCreated reloads it
     * from ViewerSettings and normalizes it: 99 when AI voices are off, at least 21 otherwise.
     */
    public int voiceId = 21;
    /**
     * Created lazily by isGoogleEngine and replaced by every TextToSpeech sample in playTtsSample;
     * onDismiss stops it, shuts it down and clears it.
     */
    public TextToSpeech tts;
    /**
     * Holds only the player for the current asset sample. playTtsSample releases the old one
     * before creating a new one, and stopSample and onDismiss release it and set it to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Voice id whose sample is playing, or noSelection (-1); updatePlayState keeps it up to date.
     */
    public int playingVoice = -1;
    public boolean sampleStarted;
    /**
     * True between a TtsStartedEvent and the next TtsStatusEvent passed to updatePlayState.
     */
    public boolean samplePlaying;
    /**
     * ORed with settingsChanged in onDismiss to form the single flag passed to the listener.
     */
    public boolean speechChanged;
    public boolean settingsChanged;

    /**
     * Reports whether the default engine's name contains "google", ignoring case. It also creates
     * the shared tts object on the first call. On API 34 and above that object is created, but the
     * answer comes only from the secure setting.
     */
    public final boolean isGoogleEngine() {
        if (this.tts == null) {
            Context requireContext = requireContext();
            this.tts = new TextToSpeech(requireContext, new TtsInitListener());
        }
        // From API 34 the default engine is read from the secure setting "tts_default_synth"
        // rather than from the engine object. A null setting is passed to StringsKt.contains as an empty string.
        if (Build.VERSION.SDK_INT >= 34) {
            Context context = getContext();
            String string2 = Settings.Secure.getString(context != null ? context.getContentResolver() : null, "tts_default_synth");
            return StringsKt.contains(string2 == null ? "" : string2, "google", true);
        }
        // Below API 34 the engine object is asked directly, and a null engine name counts as not
        // Google.
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            String defaultEngine = textToSpeech.getDefaultEngine();
            if (defaultEngine != null && StringsKt.contains(defaultEngine, "google", true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the tone rows and the reading options interactive. Only direct children of the tone
     * container and grandchildren of the option container are changed; views deeper down keep
     * their state.
     */
    public final void setupChildListeners() {
        ((TtsSettingBinding) getBinding()).readOnTtsSettingToneContainer.setBackground(requireContext().getDrawable(R.drawable.rounded_corner_rect_setting));
        // Each direct child of the tone container becomes clickable and gets a
        // FragmentTouchListener bound to this fragment.
        ViewGroup root = ((TtsSettingBinding) getBinding()).readOnTtsSettingToneContainer;
        for (int i = 0; i < root.getChildCount(); i++) {
            View childAt = root.getChildAt(i);
            // getChildAt returns null only for an index outside 0..count-1, which the loop bound
            // excludes; the same guard appears in every child loop in this class.
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            childAt.setClickable(true);
            childAt.setOnTouchListener(new FragmentTouchListener(this));
        }
        ViewGroup optionContainer = ((TtsSettingBinding) getBinding()).readOnTtsSettingReadingOptionContainer;
        for (int i2 = 0; i2 < optionContainer.getChildCount(); i2++) {
            View childAt2 = optionContainer.getChildAt(i2);
            if (childAt2 == null) {
                throw new IndexOutOfBoundsException();
            }
            // Only ConstraintLayout rows of the option container are inspected, and only their
            // direct children are changed.
            if (childAt2 instanceof ConstraintLayout) {
                ViewGroup viewGroup = (ViewGroup) childAt2;
                for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
                    View childAt3 = viewGroup.getChildAt(i3);
                    if (childAt3 == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // ConstraintLayout grandchildren are hidden (8 is View.GONE) yet still receive
                    // a SettingClickListener bound to this fragment.
                    if (childAt3 instanceof ConstraintLayout) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) childAt3;
                        constraintLayout.setVisibility(8);
                        constraintLayout.setOnClickListener(new SettingClickListener(this));
                    }
                    // SettingItemK grandchildren are forced fully opaque, clickable and enabled,
                    // then redrawn, whatever state the layout gave them.
                    if (childAt3 instanceof SettingItemK) {
                        SettingItemK settingItemK = (SettingItemK) childAt3;
                        settingItemK.setAlpha(1.0f);
                        settingItemK.setClickable(true);
                        settingItemK.setDisable(false);
                        settingItemK.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Inflates tts_setting and looks up each required view id in turn. The variable i always holds
     * the id being looked up, so when the chain stops at the first missing view, the exception
     * after the chain names exactly that resource. Several ids, such as the displayTTSOnScreen,
     * localContinueReading, otherMediaPlaying and skipch layouts, the speed and tone labels and
     * the wheel containers, are only checked for presence and are not passed to TtsSettingBinding.
     */
    @Override
    public final ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.tts_setting, container, false);
        int i = R.id.ai_tts_voice_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
        if (appCompatTextView != null) {
            i = R.id.close_header;
            View closeHeaderView = ViewBindings.findChildViewById(inflate, i);
            if (closeHeaderView != null) {
                // The close header is bound as a nested binding, which gives access to its cancel
                // button, icon button and title in onViewCreated.
                HeaderBinding headerBinding = HeaderBinding.bind(closeHeaderView);
                i = R.id.read_on_tts_setting_displayTTSOnScreen;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.read_on_tts_setting_eng_changer_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                    if (constraintLayout != null) {
                        i = R.id.read_on_tts_setting_eng_changer_sub_layout;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayoutCompat != null) {
                            i = R.id.read_on_tts_setting_layout;
                            if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.read_on_tts_setting_localContinueReading;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = R.id.read_on_tts_setting_otherMediaPlaying;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = R.id.read_on_tts_setting_reading_option_container;
                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
                                        if (linearLayoutCompat2 != null) {
                                            i = R.id.read_on_tts_setting_skipch_layout;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                i = R.id.read_on_tts_setting_speed;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                    i = R.id.read_on_tts_setting_speed_down_btn;
                                                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, i);
                                                    if (appCompatImageButton != null) {
                                                        i = R.id.read_on_tts_setting_speed_text;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (appCompatTextView2 != null) {
                                                            i = R.id.read_on_tts_setting_speed_up_btn;
                                                            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, i);
                                                            if (appCompatImageButton2 != null) {
                                                                i = R.id.read_on_tts_setting_speed_wheel_view;
                                                                WheelView wheelView = (WheelView) ViewBindings.findChildViewById(inflate, i);
                                                                if (wheelView != null) {
                                                                    i = R.id.read_on_tts_setting_speed_wheel_view_container;
                                                                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                        i = R.id.read_on_tts_setting_tone;
                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                            i = R.id.read_on_tts_setting_tone_container;
                                                                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
                                                                            if (linearLayoutCompat3 != null) {
                                                                                i = R.id.read_on_tts_setting_tone_down_btn;
                                                                                AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, i);
                                                                                if (appCompatImageButton3 != null) {
                                                                                    i = R.id.read_on_tts_setting_tone_text;
                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (appCompatTextView3 != null) {
                                                                                        i = R.id.read_on_tts_setting_tone_up_btn;
                                                                                        AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (appCompatImageButton4 != null) {
                                                                                            i = R.id.read_on_tts_setting_tone_wheel_view;
                                                                                            WheelView wheelView2 = (WheelView) ViewBindings.findChildViewById(inflate, i);
                                                                                            if (wheelView2 != null) {
                                                                                                i = R.id.read_on_tts_setting_tone_wheel_view_container;
                                                                                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                                    i = R.id.read_on_tts_switch_displayTTSOnScreen;
                                                                                                    SettingItemK settingItemK = (SettingItemK) ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (settingItemK != null) {
                                                                                                        i = R.id.read_on_tts_switch_localContinueReading;
                                                                                                        SettingItemK settingItemK2 = (SettingItemK) ViewBindings.findChildViewById(inflate, i);
                                                                                                        if (settingItemK2 != null) {
                                                                                                            i = R.id.read_on_tts_switch_otherMediaPlaying;
                                                                                                            SettingItemK settingItemK3 = (SettingItemK) ViewBindings.findChildViewById(inflate, i);
                                                                                                            if (settingItemK3 != null) {
                                                                                                                i = R.id.read_on_tts_switch_setting_eng_changer;
                                                                                                                SettingItemK settingItemK4 = (SettingItemK) ViewBindings.findChildViewById(inflate, i);
                                                                                                                if (settingItemK4 != null) {
                                                                                                                    i = R.id.read_on_tts_switch_setting_skipch;
                                                                                                                    SettingItemK settingItemK5 = (SettingItemK) ViewBindings.findChildViewById(inflate, i);
                                                                                                                    if (settingItemK5 != null) {
                                                                                                                        i = R.id.read_on_tts_switch_setting_split;
                                                                                                                        SettingItemK settingItemK6 = (SettingItemK) ViewBindings.findChildViewById(inflate, i);
                                                                                                                        if (settingItemK6 != null) {
                                                                                                                            i = R.id.tts_setting_gomainsetting;
                                                                                                                            AppCompatImageButton appCompatImageButton5 = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, i);
                                                                                                                            if (appCompatImageButton5 != null) {
                                                                                                                                i = R.id.tts_setting_notice_samsung_tts;
                                                                                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                if (appCompatTextView4 != null) {
                                                                                                                                    i = R.id.tts_speaker_selection_container;
                                                                                                                                    LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                    if (linearLayoutCompat4 != null) {
                                                                                                                                        i = R.id.tts_speaker_selection_inner;
                                                                                                                                        TTSNarratorRadioBtn tTSNarratorRadioBtn = (TTSNarratorRadioBtn) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                        if (tTSNarratorRadioBtn != null) {
                                                                                                                                            i = R.id.tts_speaker_selection_inner_setting;
                                                                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                            if (constraintLayout2 != null) {
                                                                                                                                                i = R.id.tts_speaker_selection_man2;
                                                                                                                                                TTSNarratorRadioBtn tTSNarratorRadioBtn2 = (TTSNarratorRadioBtn) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                if (tTSNarratorRadioBtn2 != null) {
                                                                                                                                                    i = R.id.tts_speaker_selection_woman;
                                                                                                                                                    TTSNarratorRadioBtn tTSNarratorRadioBtn3 = (TTSNarratorRadioBtn) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                    if (tTSNarratorRadioBtn3 != null) {
                                                                                                                                                        i = R.id.tts_speaker_selection_woman2;
                                                                                                                                                        TTSNarratorRadioBtn tTSNarratorRadioBtn4 = (TTSNarratorRadioBtn) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                        if (tTSNarratorRadioBtn4 != null) {
                                                                                                                                                            i = R.id.tts_speaker_selection_woman3;
                                                                                                                                                            TTSNarratorRadioBtn tTSNarratorRadioBtn5 = (TTSNarratorRadioBtn) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                            if (tTSNarratorRadioBtn5 != null) {
                                                                                                                                                                // The root is cast to ScrollView, so a layout with
                                                                                                                                                                // another root type throws here. After the root, the
                                                                                                                                                                // constructor takes the resolved views in the same
                                                                                                                                                                // order as their ids were checked above.
                                                                                                                                                                return new TtsSettingBinding((ScrollView) inflate, appCompatTextView, headerBinding, constraintLayout, linearLayoutCompat, linearLayoutCompat2, appCompatImageButton, appCompatTextView2, appCompatImageButton2, wheelView, linearLayoutCompat3, appCompatImageButton3, appCompatTextView3, appCompatImageButton4, wheelView2, settingItemK, settingItemK2, settingItemK3, settingItemK4, settingItemK5, settingItemK6, appCompatImageButton5, appCompatTextView4, linearLayoutCompat4, tTSNarratorRadioBtn, constraintLayout2, tTSNarratorRadioBtn2, tTSNarratorRadioBtn3, tTSNarratorRadioBtn4, tTSNarratorRadioBtn5);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the failing id
        // held in i into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Chooses the full-screen dialog theme, with a separate variant when Tracker.isEinkDevice is
     * true. Style 1 is DialogFragment.STYLE_NO_TITLE. setStyle has to be called here, before the
     * dialog is built.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AladinElibApplication application = AppHolder.application;
        if (!Tracker.isEinkDevice()) {
            setStyle(1, kr.co.belrolor.ebook.ui2.R.style.FullScreenDialog);
        } else {
            setStyle(1, kr.co.belrolor.ebook.ui2.R.style.FullScreenDialogEink);
        }
    }

    /**
     * Re-evaluates the default engine on every resume, so the built-in voice label and the notice
     * follow the current system setting. The notice shows only on API 35 and above with a
     * non-Google engine (0 is VISIBLE, 8 is GONE). Each isGoogleEngine call may create the shared
     * tts object if it is null.
     */
    @Override
    public final void onResume() {
        ((TtsSettingBinding) getBinding()).ttsSpeakerSelectionInner.setName(isGoogleEngine() ? "내장TTS (구글)" : "내장TTS (삼성)");
        ((TtsSettingBinding) getBinding()).ttsSettingNoticeSamsungTts.setVisibility((Build.VERSION.SDK_INT < 35 || isGoogleEngine()) ? 8 : 0);
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no listener, the dialog dismisses itself before any view is wired; onDismiss then
        // finds listener null and reports nothing.
        if (this.listener == null) {
            dismiss();
            return;
        }
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // -1 is MATCH_PARENT, which stretches the dialog window over the whole screen in both
        // directions.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -1;
            window.setAttributes(attributes);
        }
        TtsSettingBinding ttsSettingBinding = (TtsSettingBinding) getBinding();
        // The cancel button, the header icon button and the main-settings button each get a
        // NoteHelper bound to this fragment. The int tells them apart: 0 for cancel, 1 for the
        // icon, 2 for main settings.
        ttsSettingBinding.closeHeader.cancelButton.setVisibility(0);
        ttsSettingBinding.closeHeader.cancelButton.setText("취소");
        ttsSettingBinding.closeHeader.cancelButton.setOnClickListener(new NoteHelper(this, 0));
        TextView vHeaderTextView = ttsSettingBinding.closeHeader.title;
        int i4 = R.string.tts_dialog_title_setting;
        Context requireContext = requireContext();
        String string2 = requireContext.getResources().getString(i4);
        vHeaderTextView.setText(string2);
        // When set, only the built-in engine voice is offered
        boolean z = ReaderConfig.isAiVoiceRestricted() || !AppPreferences.isAiVoiceEnabled();
        TtsSettingBinding ttsSettingBinding2 = (TtsSettingBinding) getBinding();
        HeaderBinding headerBinding = ttsSettingBinding2.closeHeader;
        WheelView vSpeedWheelView = ttsSettingBinding2.readOnTtsSettingSpeedWheelView;
        AppCompatTextView vSpeedText = ttsSettingBinding2.readOnTtsSettingSpeedText;
        WheelView vToneWheelView = ttsSettingBinding2.readOnTtsSettingToneWheelView;
        AppCompatTextView vToneText = ttsSettingBinding2.readOnTtsSettingToneText;
        SettingItemK switchEngChanger = ttsSettingBinding2.readOnTtsSwitchSettingEngChanger;
        headerBinding.iconButton.setVisibility(0);
        headerBinding.iconButton.setOnClickListener(new NoteHelper(this, 1));
        // The engine-changer row is always hidden here, although its switch is still loaded and
        // given a listener below.
        ttsSettingBinding2.readOnTtsSettingEngChangerLayout.setVisibility(8);
        // In this mode the AI voice title and the woman, woman2, woman3 and man2 buttons are
        // removed from the layout (GONE).
        if (z) {
            ttsSettingBinding2.aiTtsVoiceTitle.setVisibility(8);
            ttsSettingBinding2.ttsSpeakerSelectionWoman.setVisibility(8);
            ttsSettingBinding2.ttsSpeakerSelectionWoman2.setVisibility(8);
            ttsSettingBinding2.ttsSpeakerSelectionWoman3.setVisibility(8);
            ttsSettingBinding2.ttsSpeakerSelectionMan2.setVisibility(8);
        }
        // Same engine label and notice rule as in onResume, applied when the view is first built.
        ttsSettingBinding2.ttsSpeakerSelectionInner.setName(isGoogleEngine() ? "내장TTS (구글)" : "내장TTS (삼성)");
        ttsSettingBinding2.ttsSettingNoticeSamsungTts.setVisibility((Build.VERSION.SDK_INT < 35 || isGoogleEngine()) ? 8 : 0);
        SettingItemK settingItemK = switchEngChanger;
        requireContext();
        boolean flag = AppPreferences.getBoolean("AL_TTS_ENG_CHANGER");
        settingItemK.setChecked(flag, false);
        // The CheckedChangeListener is attached only after setChecked has loaded the stored value,
        // so that initial load cannot reach it.
        switchEngChanger.setCheckListener(new CheckedChangeListener(5, this));
        // Normalizes the stored speaker. Restricted mode forces 99 and writes it back; otherwise
        // any stored value below 21 is raised to 21 and written back. Example: a stored 0 becomes
        // 21, and a stored 25 stays 25 unless AI voices are off, in which case it becomes 99.
        this.voiceId = ViewerSettings.getTtsSpeaker();
        if (z) {
            this.voiceId = 99;
            ViewerSettings.setTtsSpeaker(99);
        } else if (ViewerSettings.getTtsSpeaker() < 21) {
            ViewerSettings.setTtsSpeaker(21);
            this.voiceId = 21;
        }
        // Each TTSNarratorRadioBtn child carries its voice id as a tag string. That string drives
        // the download check, the row click, the sample button and the download button. A child
        // without a tag would fail at getTag().toString().
        ViewGroup tts_speaker_selection_container = ttsSettingBinding2.ttsSpeakerSelectionContainer;
        for (int i5 = 0; i5 < tts_speaker_selection_container.getChildCount(); i5++) {
            View childAt = tts_speaker_selection_container.getChildAt(i5);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt instanceof TTSNarratorRadioBtn) {
                TTSNarratorRadioBtn tTSNarratorRadioBtn = (TTSNarratorRadioBtn) childAt;
                String voice = tTSNarratorRadioBtn.getTag().toString();
                updateModelStatus(tTSNarratorRadioBtn, voice);
                childAt.setOnClickListener(new ButtonClickListener(voice, this, childAt, ttsSettingBinding2, 2));
                // The inner radio button takes neither clicks nor focus, so taps reach the row,
                // whose ButtonClickListener gets the voice, this fragment, the row and the
                // binding.
                tTSNarratorRadioBtn.getBinding().radioButton.setClickable(false);
                tTSNarratorRadioBtn.getBinding().radioButton.setFocusable(false);
                // The sample button gets a DialogActionListener with the voice and the binding.
                // The download button gets an ActionClickListener with the voice and the row. Both
                // are bound to this fragment.
                tTSNarratorRadioBtn.getBinding().samplePlayButton.setOnClickListener(new DialogActionListener(this, voice, ttsSettingBinding2));
                tTSNarratorRadioBtn.getBinding().downloadButton.setOnClickListener(new ActionClickListener(this, voice, childAt, 3));
            }
        }
        // Starts TtsModelLoadAction after every voice row has been checked and wired.
        loadVoiceModels();
        // Each TtsItem holds the binding and an int that selects its action: 4 and 5 for the speed
        // buttons, 0 and 1 for the tone buttons, and 2 and 3 for taps on the speed and tone labels
        // below.
        ttsSettingBinding2.readOnTtsSettingSpeedDownBtn.setOnClickListener(new TtsItem(ttsSettingBinding2, 4));
        ttsSettingBinding2.readOnTtsSettingSpeedUpBtn.setOnClickListener(new TtsItem(ttsSettingBinding2, 5));
        ttsSettingBinding2.readOnTtsSettingToneDownBtn.setOnClickListener(new TtsItem(ttsSettingBinding2, 0));
        ttsSettingBinding2.readOnTtsSettingToneUpBtn.setOnClickListener(new TtsItem(ttsSettingBinding2, 1));
        // The remaining switches come from two stores. Split and on-screen display come from
        // ViewerSettings. Skip-char, local continue reading and other-media-playing come from
        // AppPreferences through three differently named getters.
        ttsSettingBinding2.readOnTtsSwitchSettingSplit.setChecked(ViewerSettings.isTtsSplit(), false);
        SettingItemK settingItemK2 = ttsSettingBinding2.readOnTtsSwitchSettingSkipch;
        AladinElibApplication application = AppHolder.application;
        boolean flag2 = AppPreferences.getBooleanPref("AL_TTS_SKIP_CHAR");
        settingItemK2.setChecked(flag2, false);
        requireContext();
        ttsSettingBinding2.readOnTtsSwitchDisplayTTSOnScreen.setChecked(ViewerSettings.isTtsDisplayOnScreen(), false);
        ttsSettingBinding2.readOnTtsSwitchLocalContinueReading.setChecked(AppPreferences.getBooleanPref("AL_TTS_LOCALCONTINUEREADING"), false);
        SettingItemK settingItemK3 = ttsSettingBinding2.readOnTtsSwitchOtherMediaPlaying;
        requireContext();
        boolean flag3 = AppPreferences.getBooleanOption("AL_TTS_OTHERMEDIAPLAYING");
        settingItemK3.setChecked(flag3, false);
        vSpeedText.setOnClickListener(new TtsItem(ttsSettingBinding2, 2));
        vToneText.setOnClickListener(new TtsItem(ttsSettingBinding2, 3));
        ttsSettingBinding2.ttsSettingGomainsetting.setOnClickListener(new NoteHelper(this, 2));
        // The label arrays feed both the wheel adapters and the text views below. Entry i of a
        // label array must therefore match entry i of the corresponding value array in
        // AppPreferences.
        String[] strArr = AppPreferences.ttsSpeedLabels;
        WheelTextAdapter wheelAdapter = new WheelTextAdapter(requireContext(), strArr);
        String[] strArr2 = AppPreferences.ttsToneLabels;
        WheelTextAdapter wheelAdapter2 = new WheelTextAdapter(requireContext(), strArr2);
        wheelAdapter.textColor = requireContext().getColor(R.color.font_black);
        wheelAdapter2.textColor = requireContext().getColor(R.color.font_black);
        vSpeedWheelView.setViewAdapter(wheelAdapter);
        vToneWheelView.setViewAdapter(wheelAdapter2);
        // Both wheels start hidden (GONE). Each scroll listener gets the binding plus 0 for speed
        // or 1 for tone.
        vSpeedWheelView.setVisibility(8);
        vToneWheelView.setVisibility(8);
        vSpeedWheelView.addScrollListener(new WheelScrollListener(ttsSettingBinding2, 0));
        vToneWheelView.addScrollListener(new WheelScrollListener(ttsSettingBinding2, 1));
        // Index 9 is the fallback position. A stored speed of 0 skips the search; otherwise the
        // first 50 entries of ttsSpeedValues are compared with ==, and the first exact match moves
        // the wheel and sets the label. Example: a stored speed equal to ttsSpeedValues[12]
        // selects item 12 and shows ttsSpeedLabels[12], while a value matching no entry leaves the
        // wheel at 9 and the label as the layout set it. Both speed tables must hold at least 50
        // entries.
        vSpeedWheelView.setCurrentItem(9);
        float ttsSpeed = ViewerSettings.getTtsSpeed();
        if (ttsSpeed != 0.0f) {
            for (int i7 = 0; i7 < 50; i7++) {
                if (AppPreferences.ttsSpeedValues[i7] == ttsSpeed) {
                    vSpeedWheelView.setCurrentItem(i7);
                    vSpeedText.setText(strArr[i7]);
                    break;
                }
            }
        }
        // Tone follows the same rule with the same fallback index 9, searching 11 entries of
        // ttsToneValues and showing the matching ttsToneLabels entry.
        vToneWheelView.setCurrentItem(9);
        float ttsTone = ViewerSettings.getTtsTone();
        if (ttsTone != 0.0f) {
            for (int i8 = 0; i8 < 11; i8++) {
                if (AppPreferences.ttsToneValues[i8] == ttsTone) {
                    vToneWheelView.setCurrentItem(i8);
                    vToneText.setText(strArr2[i8]);
                    break;
                }
            }
        }
        ViewerSettings.isTtsSplit();
    }

    /**
     * Frees both sample players before reporting, then tells the listener whether either change
     * flag was set. Example: settingsChanged false and speechChanged true gives onDismiss(true).
     * The player and engine fields are set to null, so a later release step finds nothing to free.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            this.tts = null;
        }
        boolean z = this.settingsChanged;
        boolean z2 = this.speechChanged;
        int logLevel = BuildConstants.logLevel;
        TtsDismissListener ttsDismissListener = this.listener;
        if (ttsDismissListener != null) {
            ttsDismissListener.onDismiss(z || z2);
        }
        // super.onDismiss runs last, after the players are released and the listener has been
        // told.
        super.onDismiss(dialog);
    }

    // engineFlag 1001 speaks through TextToSpeech, 1002 plays the bundled mp3 sample
    public final void playTtsSample(final float speed, final float tone, int engineFlag, final int voiceId) {
        String str;
        // Each TextToSpeech sample shuts down the previous engine instance and builds a new one.
        // Speed and tone go to TtsSampleInitListener, which the engine calls once initialization
        // finishes, and an UtteranceListener with mode 1 is attached for progress. Any exception
        // is swallowed without changing the play state.
        if (engineFlag == 1001) {
            try {
                if (this.tts != null) {
                    this.tts.shutdown();
                }
                TextToSpeech textToSpeech = new TextToSpeech(requireContext(), new TtsSampleInitListener(this, speed, tone));
                this.tts = textToSpeech;
                textToSpeech.setOnUtteranceProgressListener(new UtteranceListener(1, this));
                return;
            } catch (Exception unused) {
                return;
            }
        }
        // Any flag other than 1001 or 1002 does nothing.
        if (engineFlag != 1002) {
            return;
        }
        try {
            // Picks the asset by voice id: 22 gives woman2.mp3, 23 gives woman3.mp3, 25 gives
            // man2.mp3, and any other id, such as 21 or 24, falls back to woman1.mp3.
            str = "woman1.mp3";
            if (voiceId == 22) {
                str = "woman2.mp3";
            } else if (voiceId != 23) {
                str = voiceId != 25 ? str : "man2.mp3";
            } else {
                str = "woman3.mp3";
            }
            // The previous player is stopped and released before the new one is created, so this
            // fragment holds at most one MediaPlayer at a time.
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            this.mediaPlayer = null;
            MediaPlayer mediaPlayer3 = new MediaPlayer();
            // MediaPlayer no longer needs the asset descriptor once setDataSource returns. The
            // finally block closes it even when setDataSource throws.
            AssetFileDescriptor openFd = requireContext().getAssets().openFd(str);
            try {
                mediaPlayer3.setDataSource(openFd);
            } finally {
                openFd.close();
            }
            // Usage 1 is USAGE_MEDIA and content type 1 is CONTENT_TYPE_SPEECH. The completion and
            // error listeners each receive this fragment and the voice id.
            mediaPlayer3.setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(1).build());
            mediaPlayer3.setOnCompletionListener(new NoteFocusListener(this, voiceId));
            mediaPlayer3.setOnErrorListener(new TtsListener(this, voiceId));
            // prepare() is synchronous, so start() can follow directly. The field is assigned only
            // after start succeeds, so a failed sample leaves mediaPlayer null.
            mediaPlayer3.prepare();
            mediaPlayer3.start();
            this.mediaPlayer = mediaPlayer3;
            updatePlayState(new TtsStartedEvent(voiceId));
        } catch (Exception e) {
            e.getMessage();
            int logLevel = BuildConstants.logLevel;
            updatePlayState(new TtsStatusEvent(voiceId));
        }
    }

    /**
     * Applies a sample state to the fields and the voice rows. A TtsStartedEvent sets
     * samplePlaying and playingVoice and shows the stop icon on the row whose tag equals the
     * voice. A TtsStatusEvent clears both fields and shows the play icon on the row matching its
     * voiceId. Other rows are left alone, so with voice 23 playing only the row tagged "23"
     * changes. Tags must parse as integers. The fields change even when get_binding() returns
     * null, and in that case null is returned instead of Unit.INSTANCE.
     */
    public final Unit updatePlayState(TtsSampleState state) {
        View childAt;
        if (state instanceof TtsStartedEvent) {
            this.samplePlaying = true;
            int i = ((TtsStartedEvent) state).voiceId;
            this.playingVoice = i;
            TtsSettingBinding ttsSettingBinding = (TtsSettingBinding) get_binding();
            if (ttsSettingBinding == null) {
                return null;
            }
            ViewGroup tts_speaker_selection_container = ttsSettingBinding.ttsSpeakerSelectionContainer;
            for (int i2 = 0; i2 < tts_speaker_selection_container.getChildCount(); i2++) {
                childAt = tts_speaker_selection_container.getChildAt(i2);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                if (childAt instanceof TTSNarratorRadioBtn) {
                    TTSNarratorRadioBtn tTSNarratorRadioBtn = (TTSNarratorRadioBtn) childAt;
                    String tagName = tTSNarratorRadioBtn.getTag().toString();
                    int i3 = Integer.parseInt(tagName);
                    if (i == i3) {
                        tTSNarratorRadioBtn.getBinding().samplePlayButton.setImageResource(R.drawable.vic_stop_tts_sample);
                        tTSNarratorRadioBtn.getBinding().samplePlayButton.invalidate();
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // Only TtsStartedEvent and TtsStatusEvent are accepted; any other state throws.
        if (!(state instanceof TtsStatusEvent)) {
            throw new NoWhenBranchMatchedException();
        }
        // noSelection is written whichever voice stopped, so a stop event for any voice clears
        // playingVoice.
        this.samplePlaying = false;
        this.playingVoice = this.noSelection;
        TtsSettingBinding ttsSettingBinding2 = (TtsSettingBinding) get_binding();
        if (ttsSettingBinding2 == null) {
            return null;
        }
        ViewGroup tts_speaker_selection_container2 = ttsSettingBinding2.ttsSpeakerSelectionContainer;
        for (int i4 = 0; i4 < tts_speaker_selection_container2.getChildCount(); i4++) {
            childAt = tts_speaker_selection_container2.getChildAt(i4);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt instanceof TTSNarratorRadioBtn) {
                TTSNarratorRadioBtn tTSNarratorRadioBtn2 = (TTSNarratorRadioBtn) childAt;
                String tagName2 = tTSNarratorRadioBtn2.getTag().toString();
                int i5 = Integer.parseInt(tagName2);
                if (((TtsStatusEvent) state).voiceId == i5) {
                    tTSNarratorRadioBtn2.getBinding().samplePlayButton.setImageResource(R.drawable.vic_play_tts_sample);
                    tTSNarratorRadioBtn2.getBinding().samplePlayButton.invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stops the sample that belongs to currentSpeaker, choosing the path by the value Q_2.f
     * returns for it. With 1001, the shared TextToSpeech is stopped only if it is speaking, and
     * the instance is kept. With 1002, the MediaPlayer is stopped, released and cleared. Every
     * path, including any other value, then posts a TtsStatusEvent so the row icon and the playing
     * fields reset.
     */
    public final void stopSample(int currentSpeaker) {
        int engineType = Q_2.f(currentSpeaker);
        if (engineType != 1001) {
            if (engineType == 1002) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                this.mediaPlayer = null;
            }
        } else {
            TextToSpeech textToSpeech = this.tts;
            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                TextToSpeech textToSpeech2 = this.tts;
                if (textToSpeech2 != null) {
                    textToSpeech2.stop();
                }
            }
        }
        updatePlayState(new TtsStatusEvent(currentSpeaker));
    }

    /**
     * launch returns at once without waiting for the work; TtsModelLoadAction receives this
     * fragment and null.
     */
    public final void loadVoiceModels() {
        kotlinx.coroutines.CoroutineDispatcher coroutineContext = Dispatchers.getDefault();
        // Runs TtsModelLoadAction in a new coroutine scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TtsModelLoadAction(this, null));
    }

    /**
     * Shows the download button only when a voice's model is missing. Ids 21 and 99 always count
     * as ready. Any other id maps to a file under filesDir/tts_models (22 woman2, 23 woman3, 25
     * man2, anything else woman1) that must exist with a nonzero length. Example: tag "23" with an
     * empty tts_models/woman3 file keeps the button visible. A non-integer tag makes parseInt
     * throw. Every call also starts loadVoiceModels.
     */
    public final void updateModelStatus(TTSNarratorRadioBtn ttsRadioBtn, String tagName) {
        boolean modelReady;
        boolean z = true;
        if (Integer.parseInt(tagName) != 21 && Integer.parseInt(tagName) != 99) {
            Context requireContext = requireContext();
            int parseInt = Integer.parseInt(tagName);
            File file = new File(new File(requireContext.getFilesDir(), "tts_models"), parseInt != 22 ? parseInt != 23 ? parseInt != 25 ? "woman1" : "man2" : "woman3" : "woman2");
            if (!file.exists() || file.length() <= 0) {
                z = false;
            }
            modelReady = z;
        } else {
            modelReady = true;
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        ttsRadioBtn.getBinding().downloadButton.setVisibility(modelReady ? 8 : 0);
        loadVoiceModels();
    }
}
