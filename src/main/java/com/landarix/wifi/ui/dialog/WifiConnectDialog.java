/*
 * Asks for a Wi-Fi password in a dialog and hands an accepted entry to a confirm listener.
 * onCreate sets the layout, looks up the views, attaches the listeners and shows the title, in
 * that order because each later step reads fields that the earlier steps fill. show opens the
 * dialog and, shortly after, focuses the password field and raises the keyboard. Confirm and
 * cancel each notify their listener if one is set, then dismiss.
 */
package com.landarix.wifi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landarix.wifi.R;
import com.landarix.wifi.network.StringUtils;
import com.landarix.wifi.network.ToastUtils;

public class WifiConnectDialog extends Dialog {

    private EditText pwdEdit;
    private Button confirmButton;
    private Button cancelButton;
    private ImageView pwdVisibleIcon;
    /**
     * Optional heading; when it is null, the layout's own title text stays.
     */
    private String title;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private ActionListener actionListener;
    private TextView titleView;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(String pwd);
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ActionListener {
        void onAction();
    }


    public WifiConnectDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public WifiConnectDialog(Context context, String title) {
        super(context, R.style.Dialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_connect);
        // A tap outside dismisses the dialog without calling the cancel listener, which only the
        // cancel button triggers.
        setCanceledOnTouchOutside(true);
        findViews();
        bindListeners();
        showTitle();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs only when a confirm listener is set; without one, the button
                // just dismisses. An empty entry, or one shorter than 6 characters such as a
                // five-character entry, shows a toast and returns early, which leaves the dialog
                // open. A six-character entry reaches onConfirm.
                if (confirmListener != null) {
                    String pwd = pwdEdit.getText().toString();
                    if (StringUtils.isEmpty(pwd)) {
                        ToastUtils.show(getContext(), "请输入无线密码");
                        return;
                    } else {
                        if (pwd.length() < 6) {
                            ToastUtils.show(getContext(), "密码错误，请重试");
                            return;
                        }
                        confirmListener.onConfirm(pwd);
                    }
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });


        pwdVisibleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state records whether the password is visible. Selected
                // means plain text, so a tap switches back to masked characters and the hidden
                // icon.
                if (pwdVisibleIcon.isSelected()) {
                    pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor at the end of the text after the transformation change.
                    pwdEdit.setSelection(pwdEdit.getText().length());
                    pwdVisibleIcon.setSelected(false);
                    pwdVisibleIcon.setImageResource(R.mipmap.ic_wifi_gone);
                } else {
                    pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdEdit.setSelection(pwdEdit.getText().length());
                    pwdVisibleIcon.setSelected(true);
                    pwdVisibleIcon.setImageResource(R.mipmap.ic_wifi_show);
                }
            }
        });
    }

    private void showTitle() {
        if (title != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();
        // The Handler is tied to the calling thread's looper, so show must run on a thread that
        // has one. The 50 ms delay makes the focus and keyboard request run after the window is
        // shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestInputFocus(pwdEdit);
            }
        }, 50);

    }

    public void requestInputFocus(EditText input) {
        if (input != null) {
            // Making the field focusable in touch mode lets requestFocus succeed when the user has
            // been touching the screen.
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, 0);
        }
    }

    /**
     * Each id must exist in dialog_wifi_connect, because bindListeners and showTitle use these
     * fields without null checks.
     */
    private void findViews() {
        confirmButton = findViewById(R.id.btnYes);
        cancelButton = findViewById(R.id.btnNo);
        pwdEdit = findViewById(R.id.etPwd);
        pwdVisibleIcon = findViewById(R.id.ivPwdVisible);
        titleView = findViewById(R.id.tvTitle);


    }
}
