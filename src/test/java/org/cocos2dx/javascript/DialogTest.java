/*
 * Tests CommonDialog on a started activity: the text, gravity, colours and visibility it shows for
 * a dialog type, the margin view that replaces an empty button row, and what clicks on each button
 * do.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gloryking.teenpatti.R;

import org.cocos2dx.javascript.CommonDialog.DialogType;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DialogTest extends AppTestBase {

    private AppActivity activity;

    private CommonDialog dialog;

    @Before
    public void createDialog() {
        activity = startApp().get();
        dialog = new CommonDialog(activity);
    }

    private TextView text(int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void showsTextButtonsAndTheColoursOfItsType() {
        dialog.setTitleText("Withdraw");
        // Both values are placed into one fixed message, as the expected content text shows.
        dialog.setCardMessage("6789", "500");
        dialog.setContentGravityLeft();
        // The button accepts a string resource id as well as plain text, and a null listener.
        dialog.setPositiveButton(R.string.app_name, null);
        dialog.setNegativeButton("Cancel", null);
        dialog.setDialogType(DialogType.PHONE_DIALOG);
        dialog.show();

        TextView content = text(R.id.dialog_my_content_tv_abroad_id);
        TextView positive = text(R.id.positive_my_btn_tv_abroad_id_abroad_id);
        TextView negative = text(R.id.negative_my_btn_tv_abroad_id);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_my_title_rl_abroad_id).getVisibility());
        assertEquals("Withdraw", text(R.id.my_dialog_title_to_tv_abroad_id).getText().toString());
        assertEquals("请确保尾号为6789的银行卡余额大于500元", content.getText().toString());
        // Masking keeps only the horizontal part of the gravity, so vertical bits don't affect the
        // comparison.
        assertEquals(Gravity.LEFT, content.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(activity.getString(R.string.app_name), positive.getText().toString());
        assertEquals("Cancel", negative.getText().toString());
        // The three ARGB colours expected for PHONE_DIALOG: positive, negative and content text.
        assertEquals(0xFF3CC771, positive.getCurrentTextColor());
        assertEquals(0xFF999999, negative.getCurrentTextColor());
        assertEquals(0xFF0076FF, content.getCurrentTextColor());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_my_btn_abroad_id).getVisibility());
        // With buttons set the margin view is hidden; the next test shows the reverse.
        assertEquals(View.GONE, dialog.findViewById(R.id.view_my_margin_abroad_id).getVisibility());
    }

    @Test
    public void withoutButtonsTheMarginViewTakesTheButtonRowsPlace() {
        // Content only, with no buttons set.
        dialog.setContentText("Saved");
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.ll_my_btn_abroad_id).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_my_margin_abroad_id).getVisibility());
    }

    @Test
    public void aClickCallsItsListenerOrDismisses() {
        List<DialogType> clicked = new ArrayList<>();
        // The listener receives the dialog and the type set on it.
        dialog.setPositiveButton("OK", (clickedDialog, type) -> clicked.add(type));
        dialog.setNegativeButton("Cancel", null);
        dialog.setDialogType(DialogType.EXIT_DIALOG);
        dialog.show();

        text(R.id.positive_my_btn_tv_abroad_id_abroad_id).performClick();
        assertEquals(List.of(DialogType.EXIT_DIALOG), clicked);
        // The positive listener ran and the dialog stayed open; the click did not dismiss it.
        assertTrue(dialog.isShowing());

        text(R.id.negative_my_btn_tv_abroad_id).performClick();
        // The negative button had a null listener, and its click dismissed the dialog.
        assertFalse(dialog.isShowing());
    }
}
