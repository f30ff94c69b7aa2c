/*
 * Builds a reusable Android dialog with an optional title, a message and up to two text buttons,
 * all inflated in initView and hidden until a setter reveals them. Callers construct it, call the
 * setters for title, content, buttons and dialog type, and then call show(). show() picks button
 * backgrounds by how many buttons are visible and applies colours for the current type. Both
 * buttons report to onClick, which passes the click and the current dialogType to the registered
 * listener, or dismisses when no listener is set. dialogType is read by both show() and onClick,
 * so it should be set before showing.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gloryking.teenpatti.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private LinearLayout contentLayout;

    private TextView titleText, contentText;

    /**
     * Kept so the setters and show() can resolve string resources and colours after construction.
     */
    private Context context;

    private RelativeLayout titleLayout;

    private LinearLayout buttonLayout;

    private View rootView;

    private TextView negativeButton, positiveButton;

    private PositiveClickListener positiveListener;

    private NegativeClickListener negativeListener;

    private View marginView;

    /**
     * Defaults to MESSAGE_DIALOG, which has no case in show(), so a dialog that never calls
     * setDialogType keeps the layout's own colours.
     */
    private DialogType dialogType = DialogType.MESSAGE_DIALOG;

    public CommonDialog(Context context) {
        super(context);
        this.context = context;
        // Both constructors run initView, so every view field is assigned before any setter can be
        // called.
        initView();
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(R.layout.dialog_common_abroad, null);
        setContentView(rootView);
        titleLayout = rootView.findViewById(R.id.dialog_my_title_rl_abroad_id);
        buttonLayout = rootView.findViewById(R.id.ll_my_btn_abroad_id);
        marginView = rootView.findViewById(R.id.view_my_margin_abroad_id);
        // Every optional region starts GONE; the setters make each one visible only when given
        // content, and show() decides whether the margin view appears.
        marginView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        titleText = rootView.findViewById(R.id.my_dialog_title_to_tv_abroad_id);
        contentLayout = rootView.findViewById(R.id.dialog_my_content_ll_abroad_id);
        contentLayout.setVisibility(View.GONE);
        contentText = rootView.findViewById(R.id.dialog_my_content_tv_abroad_id);
        negativeButton = rootView.findViewById(R.id.negative_my_btn_tv_abroad_id);
        positiveButton = rootView.findViewById(R.id.positive_my_btn_tv_abroad_id_abroad_id);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);

        // One handler serves both buttons, and onClick tells them apart by view id.
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);

    }

    /**
     * This and setPositiveButtonColor are overwritten by show() for EXIT_DIALOG, PHONE_DIALOG and
     * CASH_PASSWORD.
     */
    public void setNegativeButtonColor(int color) {
        negativeButton.setTextColor(color);
    }

    public void setContentText(int resourceId) {
        // Unlike the String overload, this shows the region unconditionally; getString throws
        // Resources.NotFoundException for an unknown id.
        contentLayout.setVisibility(View.VISIBLE);
        contentText.setText(context.getString(resourceId));

    }

    public void setContentText(String content) {
        // A null or "" argument leaves the content region as it was, so after initView a call to
        // setContentText("") still shows nothing.
        if (content != null && !"".equals(content)) {
            contentLayout.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }
    }
    /**
     * 确定 需要注意一点，弹窗调用者，必须执行点击事件，完成真正的退出
     *
     * @param textId                  名称
     * @param positiveClickListener 监听
     */
    public void setPositiveButton(int textId, PositiveClickListener positiveClickListener) {
        // Making the button visible is what show() later counts; a null listener is allowed, and
        // then a click only dismisses.
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(context.getString(textId));
        this.positiveListener = positiveClickListener;
    }

    /**
     * 确定 需要注意一点，弹窗调用者，必须执行点击事件，完成真正的退出
     *
     * @param text                    名称
     * @param positiveClickListener 监听
     */
    public void setPositiveButton(String text, PositiveClickListener positiveClickListener) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        this.positiveListener = positiveClickListener;
    }

    public void setPositiveButtonColor(int color) {
        positiveButton.setTextColor(color);
    }

    /**
     * Read by show() for colours and passed to both listeners on click, so changing it after
     * show() alters the click argument but not colours already applied.
     */
    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setContentGravityLeft() {
        // Only the text alignment inside the content TextView changes; the region's position in
        // the layout stays the same.
        contentText.setGravity(Gravity.LEFT);
    }
    public String landscapeThreeProperly() {
        return "asdfasdfghjfghasdf";
    }
    @Override
    public void onClick(View v) {
        // Compared against the two button ids found in initView; a click from any other view
        // matches neither branch and does nothing.
        int i = v.getId();
        if (i == R.id.negative_my_btn_tv_abroad_id) {
            // With a listener set, the dialog stays open until that listener dismisses it; without
            // one, the click closes it here.
            if (negativeListener != null) {
                negativeListener.onNegativeClick(this, dialogType);
            } else {
                dismiss();
            }

        } else if (i == R.id.positive_my_btn_tv_abroad_id_abroad_id) {
            if (positiveListener != null) {
                positiveListener.onPositiveClick(this, dialogType);
            } else {
                dismiss();
            }
        }
    }

    /**
     * 监听 确定 点击事件
     */
    public interface PositiveClickListener {
        void onPositiveClick(CommonDialog dialog, DialogType dialogType);
    }

    /**
     * 监听 取消 点击事件
     */
    public interface NegativeClickListener {
        void onNegativeClick(CommonDialog dialog, DialogType dialogType);
    }
    /**
     * 弹窗类型
     */
    public enum DialogType {
        /**
         * These constants select colour schemes in show(); MESSAGE_DIALOG and BLUE_POSITIVE set no
         * colours there.
         */
        EXIT_DIALOG,//退出弹窗
        MESSAGE_DIALOG,//消息弹窗
        PHONE_DIALOG,
        CASH_PASSWORD, //提现登录密码
        BLUE_POSITIVE,
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing beyond the superclass; the content view was already set in the constructor.
        super.onCreate(savedInstanceState);
    }


    /**
     * Same rule as setPositiveButton: once a listener is given, the click leaves dismissal to it.
     */
    public void setNegativeButton(int textId, NegativeClickListener negativeClickListener) {
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(context.getString(textId));
        this.negativeListener = negativeClickListener;
    }

    public void setNegativeButton(String text, NegativeClickListener negativeClickListener) {
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
        this.negativeListener = negativeClickListener;
    }


    public void setTitleText(int resourceId) {
        // Shows the title region unconditionally, like the int overload of setContentText.
        titleLayout.setVisibility(View.VISIBLE);
        titleText.setText(context.getString(resourceId));
    }

    public void setTitleText(String title) {
        if (title != null && !"".equals(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    @Override
    public void show() {
        // The superclass shows the dialog first, so the changes below apply to a dialog that is
        // already visible, based on whichever setters ran before.
        super.show();
        // Empty branch: with both buttons visible, the layout's own button backgrounds are kept.
        if (negativeButton.getVisibility() == View.VISIBLE &&
                positiveButton.getVisibility() == View.VISIBLE) {
        } else if (negativeButton.getVisibility() == View.VISIBLE ||
                positiveButton.getVisibility() == View.VISIBLE) {
            // With exactly one button visible, both get the same rounded selector; the hidden one
            // simply doesn't draw it.
            positiveButton.setBackgroundResource(R.drawable.my_radius_bg_to_selector);
            negativeButton.setBackgroundResource(R.drawable.my_radius_bg_to_selector);
        } else {
            // With no buttons, the whole row collapses and the margin view is shown in its place.
            buttonLayout.setVisibility(View.GONE);
            marginView.setVisibility(View.VISIBLE);
        }
        // Colours set in the cases below replace any set through the colour setters; types without
        // a case keep them.
        switch (dialogType) {
            case EXIT_DIALOG:
                negativeButton.setTextColor(ContextCompat.getColor(context, R.color.color_3CC771));
                positiveButton.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
            case PHONE_DIALOG:
                negativeButton.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                positiveButton.setTextColor(ContextCompat.getColor(context, R.color.color_3CC771));
                contentText.setTextColor(ContextCompat.getColor(context, R.color.color_0076FF));
                // TextView.setTextSize(float) takes scaled pixels, so the phone text becomes 24sp.
                contentText.setTextSize(24);
                break;
            case CASH_PASSWORD:
                negativeButton.setTextColor(ContextCompat.getColor(context, R.color.color_3CC771));
                positiveButton.setTextColor(ContextCompat.getColor(context, R.color.color_3CC771));
                break;
            case BLUE_POSITIVE:
                break;
        }
    }


    public void setCardMessage(String cardNumber,String amount){
        // TextUtils.isEmpty treats null and "" alike; if either value is missing, the content
        // region is left unchanged.
        if (TextUtils.isEmpty(cardNumber)||TextUtils.isEmpty(amount)){
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // Both values are placed into the markup as given, inside font tags, so Html.fromHtml
        // renders them in the highlight colour within the fixed sentence.
        contentText.setText(Html.fromHtml("请确保尾号为"+"<font color='#FE5E6A'>"+cardNumber+"</font>"+"的银行卡余额大于"+"<font color='#FE5E6A'>"+amount+"</font>"+"元"));

    }

    public DialogType getDialogType(){
        return dialogType;
    }

}
