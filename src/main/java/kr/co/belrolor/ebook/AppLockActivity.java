package kr.co.belrolor.ebook;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;

import app.reader.adapter.DialogActionListener;
import kr.co.belrolor.ebook.ui.module.BaseActivity;
import kr.co.belrolor.ebook.ui2.R;
import lockbinding.AppLockBinding;

/**
 * Four-digit app lock screen. The intent's EXTRA_LOCK_MODE picks what it does: 0 sets a new code,
 * 1 changes the code, 2 unlocks the app, 3 turns the lock off. The code is kept by
 * tracking.Tracker; each digit key runs DialogActionListener kind 10, which checks full entries.
 */
public class AppLockActivity extends BaseActivity {
    public static final int LOCK_LENGTH = 4;
    public static final String EXTRA_LOCK_MODE = "lock_mode";

    private final ArrayList<String> inputList = new ArrayList<>();
    public Context context;
    public AppLockBinding binding;
    public int lockMode;
    /** The first entry of a new code (modes 0 and 1), or the entry being checked (2 and 3). */
    public String inputPassword = "";
    /** Mode 1: the current code was entered correctly, the new one is asked for. */
    public boolean changeVerified;

    public final ArrayList<String> getInputList() {
        return inputList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.lockMode = getIntent().getIntExtra(EXTRA_LOCK_MODE, 2);
        AppLockBinding binding = AppLockBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        // Portrait shows the prompt above the keypad; landscape lays the screen out in a row with
        // the prompt after the keypad.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        binding.getRoot().setOrientation(landscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        binding.top.root.setVisibility(landscape ? View.GONE : View.VISIBLE);
        binding.bottom.root.setVisibility(landscape ? View.VISIBLE : View.GONE);
        int prompt = lockMode == 1 ? R.string.app_lock_input_current : R.string.app_lock_input_Instruction;
        binding.top.instructionText.setText(prompt);
        binding.bottom.instructionText.setText(prompt);

        // Keys 1 to 9, a blank cell and 0 go in front of the delete key.
        GridLayout keypad = binding.keypad;
        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= 10; i++) {
            if (i == 10) {
                keypad.addView(new Space(this), keypad.getChildCount() - 1, new ViewGroup.LayoutParams(size, size));
            }
            String digit = String.valueOf(i % 10);
            Button key = new Button(this, null, android.R.attr.borderlessButtonStyle);
            key.setText(digit);
            key.setTextSize(24);
            key.setOnClickListener(new DialogActionListener(10, this, digit));
            keypad.addView(key, keypad.getChildCount() - 1, new ViewGroup.LayoutParams(size, size));
        }
        binding.deleteButton.setOnClickListener(v -> {
            if (!inputList.isEmpty()) {
                inputList.remove(inputList.size() - 1);
                updateIndicators();
            }
        });
        updateIndicators();
    }

    /** Tells the user the entry did not match, in red on both panels. */
    public final void showWrongInput() {
        for (AppLockBinding.Panel panel : new AppLockBinding.Panel[]{binding.top, binding.bottom}) {
            panel.instructionText.setText(R.string.app_lock_input_wrong);
            panel.instructionText.setTextColor(getResources().getColor(R.color.al_font_applock_instruction));
        }
    }

    /** One filled dot per digit entered, empty dots for the rest. */
    public final void updateIndicators() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < LOCK_LENGTH; i++) {
            dots.append(i < inputList.size() ? '\u25CF' : '\u25CB');
        }
        binding.top.indicatorText.setText(dots);
        binding.bottom.indicatorText.setText(dots);
    }

    /** Back does not get past the unlock screen: it leaves the app instead. */
    @Override
    public void onBackPressed() {
        if (lockMode == 2) {
            finishAffinity();
            return;
        }
        super.onBackPressed();
    }
}
