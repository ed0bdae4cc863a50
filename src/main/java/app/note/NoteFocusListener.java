/*
 * Undoes a row's edit-mode layout when that row loses focus while the note dialog is in edit mode.
 * Three translate animations, each lasting the adapter's animDuration, run together. The delete
 * container slides right by readnote_del_width and is hidden, and the edit icon slides in from
 * -100 px and is shown. The row's content view slides from -readnote_del_width back to 0. Gaining
 * focus, or losing it outside edit mode, does nothing.
 */
package app.note;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.belrolor.epubreader.R;

/** 선택된 메모 항목이 포커스를 잃었을 때 편집 모드를 해제하고 애니메이션을 되돌립니다. */
public final class NoteFocusListener implements View.OnFocusChangeListener {
    public final NoteListAdapter holder;
    public final ConstraintLayout deleteLayout;
    public final ImageView editIcon;
    public final View targetView;

    public NoteFocusListener(
            final NoteListAdapter holderRef,
            final ConstraintLayout dl,
            final ImageView ii,
            final View vv) {
        this.holder = holderRef;
        this.deleteLayout = dl;
        this.editIcon = ii;
        this.targetView = vv;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // 포커스가 해제될 때 삭제 버튼과 수정 아이콘 애니메이션을 역재생한다.
        final NoteListAdapter holderRef = this.holder;
        final int duration = holderRef.animDuration;

        if (!hasFocus && holderRef.owner.isEditMode) {
            Activity rootActivity = NoteDialog.getCallerActivity(holderRef.owner);
            Resources resources = rootActivity.getResources();
            int deleteWidth = resources.getDimensionPixelOffset(R.dimen.readnote_del_width);

            // Translation is in pixels along x only; with a 120 px width the container moves from
            // 0 to 120 px. Visibility is set to GONE right after the animation starts.
            Animation slideLeft = new TranslateAnimation(0.0F, deleteWidth, 0.0F, 0.0F);
            slideLeft.setDuration((long) duration);
            ConstraintLayout deleteContainer = this.deleteLayout;
            deleteContainer.setAnimation(slideLeft);
            deleteContainer.startAnimation(slideLeft);
            deleteContainer.setVisibility(View.GONE);

            Animation iconIn = new TranslateAnimation(-100.0F, 0.0F, 0.0F, 0.0F);
            iconIn.setDuration((long) duration);
            ImageView iconView = this.editIcon;
            iconView.setAnimation(iconIn);
            iconView.startAnimation(iconIn);
            iconView.setVisibility(View.VISIBLE);

            // Starts at -deleteWidth and ends at 0, so the content moves right by the same
            // distance the delete container moved.
            Animation slideRight = new TranslateAnimation(-deleteWidth, 0.0F, 0.0F, 0.0F);
            slideRight.setDuration((long) duration);
            this.targetView.startAnimation(slideRight);
        }
    }
}
