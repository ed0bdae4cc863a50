package kr.co.belrolor.ebook;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.keph.crema.module.db.object.FontInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import app.logon.LogonPresenter;
import app.util.AppPreferences;
import app.viewer.callbacks.DialogClickListener2;
import databinding.ShareImageBinding;
import fontpicker.FontPicker;
import kr.co.belrolor.ebook.ui.module.BaseActivity;
import kr.co.belrolor.epubreader.definition.FontStyle;

/**
 * Shares a passage of a book as a picture: the text with the book's title and author on a card.
 * The intent's "share_bundle" holds dialog_text, dialog_book_title and dialog_author. The font
 * row opens a FontPicker, which can also ask for a background picture (contentPicker).
 */
public class ShareImageActivity extends BaseActivity {
    private static final int REQUEST_STORAGE = 1;
    public ShareImageBinding binding;
    /** Presenter of this screen for its FontPicker; its target is this activity. */
    public final LogonPresenter presenter = new LogonPresenter(this);
    private FontStyle fontStyle = new FontStyle();
    /** Picks a file; a picture becomes the card's background. */
    public final ActivityResultLauncher<Intent> contentPicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    setBackground(result.getData().getData());
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("share_bundle");
        if (bundle == null) {
            finish();
            return;
        }
        binding = ShareImageBinding.inflate(getLayoutInflater());
        binding.textView.setText(bundle.getString("dialog_text"));
        binding.sourceView.setText(bundle.getString("dialog_book_title") + " / " + bundle.getString("dialog_author"));
        binding.shareButton.setOnClickListener(v -> share());
        binding.fontNameView.setOnClickListener(v -> new FontPicker(this, presenter, fontStyle).show());
        setContentView(binding.getRoot());

        // The font picked last time, if it is still one of the fonts.
        int index = Arrays.asList(FontInfo.DEFAULT_FONT_NAMES).indexOf(AppPreferences.getString("AL_LAST_SELECTED_FONT_TYPE_2022"));
        index = Math.max(index, 0);
        binding.fontNameView.setText(FontInfo.DEFAULT_FONT_NAMES[index]);
        setFont(FontInfo.DEFAULT_FONT_NAMES[index], FontPicker.builtInFont(index));
    }

    /** Writes the card in the font; a font without a file is the system's. */
    public void setFont(String fontName, FontInfo info) {
        fontStyle = new FontStyle(fontName, info.fontFamily, info.path);
        Typeface typeface = TextUtils.isEmpty(info.path) ? Typeface.DEFAULT : Typeface.createFromFile(info.path);
        binding.textView.setTypeface(typeface);
        binding.sourceView.setTypeface(typeface);
    }

    /** Puts the picked picture behind the card's text; a file that is no picture is ignored. */
    private void setBackground(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture != null) {
                binding.card.setBackground(new BitmapDrawable(getResources(), picture));
            }
        } catch (IOException e) {
            // unreadable: the card keeps its background
        }
    }

    /** Saves the card as a picture and hands it to the share chooser; storage permission is needed before Android 10. */
    private void share() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(binding.card.getWidth(), binding.card.getHeight(), Bitmap.Config.ARGB_8888);
        binding.card.draw(new Canvas(bitmap));
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "share", null);
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        startActivity(Intent.createChooser(intent, null));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share();
        } else {
            // Denied: offer the app's settings page, where the permission can be given.
            new AlertDialog.Builder(this)
                    .setMessage("사진을 저장하려면 저장공간 권한이 필요합니다.")
                    .setPositiveButton(android.R.string.ok, new DialogClickListener2(8, this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
